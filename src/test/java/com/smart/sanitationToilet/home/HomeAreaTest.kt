package com.smart.sanitationToilet.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.AppTest
import com.smart.sanitationToilet.MainActivity
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.ui.home.HomeFunctionAdapter
import com.smart.sanitationToilet.ui.home.HomePageFragment
import com.smart.sanitationToilet.ui.home.SEARCH_NAME
import com.smart.sanitationToilet.ui.home.VEHICLE_LIST
import com.smart.sanitationToilet.ui.home.features.acc.*
import com.smart.sanitationToilet.ui.home.features.alarm.*
import com.smart.sanitationToilet.ui.home.features.mileage.*
import com.smart.sanitationToilet.ui.home.features.parking.*
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.Calendar

/**
 * Helpers for the home tab's tests: the home fragment, its grid, the screens it opens and their pickers. A phone
 * screen tall enough to show the whole grid, as the scene transitions of the opened screens hold its layout.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class HomeAreaTest : AppTest() {

    /** The home tab's process-wide values as a fresh process has them. */
    @Before
    fun freshHomeState() {
        SEARCH_NAME = ""
        VEHICLE_LIST = mutableListOf()
        FILTER_ACC_DEVICE_ID = ""; FILTER_ACC_VEHICLE_NUMBER = ""; FILTER_ACC_STATUS = null; FILTER_ACC_STATUS_NAME = ""
        FILTER_ACC_START_TIME = ""; FILTER_ACC_END_TIME = ""
        FILTER_MILEAGE_DEVICE_ID = ""; FILTER_MILEAGE_VEHICLE_NUMBER = ""; FILTER_MILEAGE_START_TIME = ""; FILTER_MILEAGE_END_TIME = ""
        FILTER_PARK_DEVICE_ID = ""; FILTER_PARK_VEHICLE_NUMBER = ""; FILTER_PARK_START_TIME = ""; FILTER_PARK_END_TIME = ""
        FILTER_ALARM_DEVICE_ID = ""; FILTER_ALARM_VEHICLE_NUMBER = ""; FILTER_ALARM_TYPE = null
        FILTER_ALARM_START_TIME = ""; FILTER_ALARM_END_TIME = ""
    }

    fun home(main: MainActivity): HomePageFragment =
        (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomePageFragment

    fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Scrolls the home grid to the entry labelled [label] and taps its icon. */
    fun tapEntry(main: MainActivity, label: String) {
        val grid = home(main).requireView().findViewById<RecyclerView>(R.id.specificationRecyclerView)
        val entries = grid.adapter as HomeFunctionAdapter
        waitUntil("grid entry $label") { entries.currentList.any { it.label == label } }
        grid.scrollToPosition(entries.currentList.indexOfFirst { it.label == label })
        var cell: View? = null
        waitUntil("cell of $label") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            cell = grid.children.firstOrNull { text(it, R.id.functionText) == label }
            cell != null
        }
        cell!!.findViewById<View>(R.id.functionPicture).performClick()
    }

    /** Logs in, taps the grid entry [label] and returns the controller of the screen it opens. */
    fun <T : Activity> open(label: String, cls: Class<T>): ActivityController<T> {
        val main = login()
        tapEntry(main, label)
        return started(main, cls)
    }

    /** Like [follow], but keeps the controller, so that a test can take the screen through stop and restart. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Taps the filter button [button] of the list screen [list], which stops while the filter screen shows. */
    fun <T : Activity> openFilter(list: ActivityController<*>, button: Int, cls: Class<T>): T {
        list.get().findViewById<View>(button).performClick()
        return started(list.get(), cls).get().also { list.pause().stop() }
    }


    /** The rows a report list has loaded, once [count] of them are there. */
    fun <T : Any> loaded(list: RecyclerView, count: Int): List<T> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.paging.PagingDataAdapter<T, *>
        waitUntil("$count rows") { adapter.itemCount == count }
        return adapter.snapshot().items
    }

    /** Sets the wheels of the time picker that is showing to [date] and confirms. */
    fun pickTime(date: Calendar) {
        var dialog: AlertDialog? = null
        waitUntil("time picker") {
            dialog = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && it.window!!.decorView.findViewWithTag<View>("year") != null }
            dialog != null
        }
        val wheels = mapOf("year" to Calendar.YEAR, "month" to Calendar.MONTH, "day" to Calendar.DAY_OF_MONTH, "hour" to Calendar.HOUR_OF_DAY)
        wheels.forEach { (tag, field) ->
            dialog!!.window!!.decorView.findViewWithTag<NumberPicker>(tag)?.value = date.get(field) + if (field == Calendar.MONTH) 1 else 0
        }
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
