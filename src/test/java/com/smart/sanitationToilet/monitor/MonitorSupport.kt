package com.smart.sanitationToilet.monitor

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smart.sanitationToilet.AppTest
import com.smart.sanitationToilet.MainActivity
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.ui.monitor.IS_SEARCH
import com.smart.sanitationToilet.ui.monitor.IS_SHOW_WINDOW
import com.smart.sanitationToilet.ui.monitor.MONITOR_PERMISSION_MAP
import com.smart.sanitationToilet.ui.monitor.MONITOR_CURRENTINDEX
import com.smart.sanitationToilet.ui.monitor.MonitorFragment
import com.smart.sanitationToilet.ui.monitor.SELECT_OBJECT_TYPE
import com.smart.sanitationToilet.ui.monitor.VEHICLE_LIST_MONITOR
import com.smart.sanitationToilet.ui.monitor.trace.TRACE_CURRENT_VEHICLE
import com.smart.sanitationToilet.ui.monitor.video.VIDEO_CURRENT_VEHICLE
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.smart.sanitationToilet.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The monitor tab reached as a user reaches it: log in, the home tab loads the permissions, tap 监控. */
abstract class MonitorAppTest : AppTest() {
    lateinit var main: MainActivity
    lateinit var fragment: MonitorFragment
    val map: BaiduMap get() = fragment.requireView().findViewById<MapView>(R.id.bmapView).map

    /** The monitor's shared state starts as in a new process. */
    @Before
    fun freshMonitor() {
        SELECT_OBJECT_TYPE = 1
        IS_SEARCH = false
        IS_SHOW_WINDOW = false
        MONITOR_CURRENTINDEX = 0
        VEHICLE_LIST_MONITOR = mutableListOf()
        MONITOR_PERMISSION_MAP = emptyMap()
        TRACE_CURRENT_VEHICLE = null
        VIDEO_CURRENT_VEHICLE = null
    }

    lateinit var mainController: ActivityController<MainActivity>

    /** [viaHome]: through the home grid's 实时定位 entry instead of the bottom bar. */
    fun openMonitor(viaHome: Boolean = false) {
        consentGiven()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        typeLogin(login, "admin", "Admin@123")
        mainController = start(login, MainActivity::class.java)
        main = mainController.get()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        waitUntil("tabs and permissions") { bar.menu.size() == 4 && MONITOR_PERMISSION_MAP.isNotEmpty() }
        if (viaHome) homeEntry("实时定位") else bar.selectedItemId = R.id.nvaMonitor
        waitUntil("monitor tab") { shown() is MonitorFragment }
        fragment = shown() as MonitorFragment
        waitUntil("markers and criteria") { map.markers.isNotEmpty() && fragment.personnelMap != null && fragment.vehicleMap != null }
    }

    fun shown() = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.fragments.firstOrNull()

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Zooms the map as a user would; at 21 each object has its own marker. */
    fun zoomTo(zoom: Float = 21f) {
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(zoom).build()))
        idle(0)
    }

    fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    fun window(): View = map.infoWindow!!.view

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** From a fresh tab, selects the object at [index] with the next (and previous) buttons, which open its popup. */
    fun select(index: Int) {
        repeat(maxOf(index, 1)) { click(R.id.next) }
        if (index == 0) click(R.id.previous)
    }

    /** As [follow], keeping the started activity's controller so that it can go to the background and come back. */
    fun <T : Activity> start(from: Activity, cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.also { intent = it } != null
        }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Opens [cls] from [from] (which goes to the background meanwhile), runs [block] there, and comes back. */
    fun <T : Activity> visit(from: ActivityController<*>, cls: Class<T>, block: (T) -> Unit) {
        from.pause().stop()
        block(follow(from.get(), cls))
        from.restart().resume()
        idle(0)
    }

    /** Taps a dialog's button (the dialog answers on the main looper). */
    fun press(dialog: android.app.AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        idle(0)
    }

    /** Taps an entry of the home tab's function grid. */
    fun homeEntry(label: String) {
        fun find(v: View): View? = if (v is TextView && v.text == label) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        waitUntil("home entry $label") { find(main.window.decorView) != null }
        (find(main.window.decorView)!!.parent as View).findViewById<View>(R.id.functionPicture).performClick()
    }

    fun latestMessage(): String? =
        (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
