/*
 * Drives the monitor tab, opened by openMonitor, through its markers, criteria dialogs, stepping,
 * plate search, marker popup, refresh timer and own location. Most checks read the shared
 * VEHICLE_LIST_MONITOR and MONITOR_CURRENTINDEX, which the fragment fills and moves, and read the
 * popup through the map's info window. Switching between the vehicle, personnel and facility tabs
 * reloads that list, so each switch waits for a known first label before going on. Two tests edit
 * the backend's data or hold its lock, to stage an object without a device and answers that come
 * late.
 */
package com.smart.sanitationToilet.monitor

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.TestBackend
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.ui.monitor.IS_SEARCH
import com.smart.sanitationToilet.ui.monitor.MONITOR_CURRENTINDEX
import com.smart.sanitationToilet.ui.monitor.MonitorFragment
import com.smart.sanitationToilet.ui.monitor.MonitorViewModel
import com.smart.sanitationToilet.ui.monitor.VEHICLE_LIST_MONITOR
import com.smart.sanitationToilet.ui.monitor.filter.FilterActivity
import com.smart.sanitationToilet.ui.monitor.trace.TraceActivity
import com.smart.sanitationToilet.ui.monitor.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import sanitation.backend.Backend

/** The monitor tab's map, filters, stepping, search, popup and own location. */
class MonitorTest : MonitorAppTest() {

    /**
     * Labels in list order: plates for vehicles, names for personnel.
     */
    private fun plates() = VEHICLE_LIST_MONITOR.map { it.label }

    @Test
    fun mapShowsTheServersObjectsByStatusAndTabsReload() {
        openMonitor()
        zoomTo(10f)
        // At zoom 10 objects share markers, and the one whose icon has resource id 0 is the
        // cluster. Clicking it must toast 有, a count and 车辆.
        val cluster = map.markers.first { it.icon!!.resourceId == 0 }
        map.clickMarker(cluster)
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("有\\d+车辆")))

        zoomTo()
        // At zoom 21 each of the 12 vehicles has its own marker, three for each of the four status
        // icons.
        assertEquals(12, map.markers.size)
        val icons = map.markers.map { it.icon!!.resourceId }
        for (icon in listOf(R.mipmap.icon_jzcl, R.mipmap.icon_zxcl, R.mipmap.icon_bjcl, R.mipmap.icon_lxcl)) {
            assertEquals(3, icons.count { it == icon })
        }

        click(R.id.tablePersonnel)
        // Waiting on the first label tells the new personnel list apart from the vehicle list
        // still in place.
        waitUntil("personnel") { VEHICLE_LIST_MONITOR.firstOrNull()?.label == "张伟" && map.markers.isNotEmpty() }
        zoomTo()
        assertEquals(setOf(R.mipmap.icon_jzry, R.mipmap.icon_zxry, R.mipmap.icon_bjry, R.mipmap.icon_lxry),
            map.markers.map { it.icon!!.resourceId }.toSet())

        click(R.id.tableFacility)
        waitUntil("facilities") { VEHICLE_LIST_MONITOR.firstOrNull()?.label == "公厕-01" && map.markers.isNotEmpty() }
        zoomTo()
        // Every facility is expected with the online icon.
        assertEquals(setOf(R.mipmap.ic_facility_status_online), map.markers.map { it.icon!!.resourceId }.toSet())
    }

    /**
     * Clicks a table and lets 100 ms pass so its dialog is shown before the latest alert dialog is
     * read.
     */
    private fun criteria(table: Int): AlertDialog {
        click(table)
        idle(100)
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun filterByTypeOrRoleReloadsTheMapAndResetClearsIt() {
        openMonitor()
        var dialog = criteria(R.id.vehicleTable)
        assertEquals(listOf("洒水车", "清扫车", "垃圾收运车", "压缩车"), (0..3).map { dialog.listView.adapter.getItem(it) })
        // Checking item 0 and confirming must toast the chosen names, each followed by a comma,
        // and reload only the three 洒水车 vehicles.
        dialog.listView.performItemClick(null, 0, 0)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals("您选择了：洒水车,", ShadowToast.getTextOfLatestToast())
        waitUntil("sprinklers only") { plates() == listOf("豫A·H3101", "豫A·H3169", "豫A·H3237") }

        dialog = criteria(R.id.vehicleTable)
        // The reopened dialog keeps item 0 checked. Its negative button clears the choice and
        // brings all 12 vehicles back.
        assertTrue(dialog.listView.isItemChecked(0))
        press(dialog, DialogInterface.BUTTON_NEGATIVE)
        waitUntil("all vehicles again") { VEHICLE_LIST_MONITOR.size == 12 }

        click(R.id.tablePersonnel)
        waitUntil("personnel") { VEHICLE_LIST_MONITOR.size == 12 && VEHICLE_LIST_MONITOR[0].label == "张伟" }
        // The vehicle dialog survives the tab switch, so clicking its table again returns the same
        // instance.
        assertSame(dialog, criteria(R.id.vehicleTable))
        dialog = criteria(R.id.personnelTable)
        dialog.listView.performItemClick(null, 0, 0)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        waitUntil("cleaners only") { plates() == listOf("张伟", "刘洋", "赵敏", "吴霞") }
    }

    @Test
    fun previousAndNextStepThroughTheObjectsAndCentreOnThem() {
        openMonitor()
        // From index 0, next moves to index 1, opens its popup and centres the map at zoom 21. The
        // 200 ms lets the animation end, and the target is rounded to three decimals before
        // comparing.
        click(R.id.next)
        assertEquals(VEHICLE_LIST_MONITOR[1].label, text(window(), R.id.plateNumber))
        idle(200)
        assertEquals(LatLng(34.755, 113.646), map.mapStatus.target!!.let { LatLng(round(it.latitude), round(it.longitude)) })
        assertEquals(21f, map.mapStatus.zoom)

        // Two steps back from index 1 wrap past 0 to the last of 12, index 11. Next from there
        // wraps to the first vehicle.
        click(R.id.previous)
        click(R.id.previous)
        assertEquals(11, MONITOR_CURRENTINDEX)
        assertEquals("豫A·H3288", text(window(), R.id.plateNumber))
        click(R.id.next)
        assertEquals("豫A·H3101", text(window(), R.id.plateNumber))
    }

    /**
     * Three decimals, e.g. 34.75512 becomes Math.round(34755.12) / 1000.0 = 34.755.
     */
    private fun round(v: Double) = Math.round(v * 1000) / 1000.0

    @Test
    fun searchByPlateJumpsToTheChosenVehicle() {
        openMonitor()
        click(R.id.btnFilter)
        // The filter screen runs while the main activity is stopped. visit restarts it afterwards,
        // so the chosen vehicle is applied on return.
        visit(mainController, FilterActivity::class.java) { filter ->
            val list = filter.findViewById<ListView>(R.id.listView)
            assertEquals(12, list.adapter.count)
            // Lower-case h3135 still matches 豫A·H3135, leaving one row.
            filter.findViewById<SearchView>(R.id.searchViewPlateNumber).setQuery("h3135", false)
            assertEquals(1, list.adapter.count)
            list.performItemClick(null, 0, 0)
            assertTrue(filter.isFinishing)
        }
        // 豫A·H3135 is the third vehicle, index 2. The search flag must be cleared on return.
        assertEquals(2, MONITOR_CURRENTINDEX)
        assertFalse(IS_SEARCH)
        assertEquals("豫A·H3135", text(window(), R.id.plateNumber))
    }

    @Test
    fun markerPopupShowsDetailsAndOpensTraceAndVideo() {
        openMonitor()
        zoomTo()
        // Marker positions hold float precision, so the expected coordinates are converted from
        // Float the same way.
        val marker = map.markers.first { it.position == LatLng(34.735f.toDouble(), 113.64f.toDouble()) }
        map.clickMarker(marker)
        val popup = window()
        assertEquals("豫A·H3101", text(popup, R.id.plateNumber))
        assertEquals("28km/h", text(popup, R.id.speed))
        assertEquals("示例市金水路10号", text(popup, R.id.position))
        popup.findViewById<View>(R.id.btn_trace).performClick()
        // follow takes the activity the button started, and both the trace and the video screen
        // must carry the popup's plate.
        assertEquals("豫A·H3101", text(follow(main, TraceActivity::class.java).window.decorView, R.id.plateNumber1))
        popup.findViewById<View>(R.id.btn_video).performClick()
        assertEquals("豫A·H3101", text(follow(main, VideoActivity::class.java).window.decorView, R.id.plateNumber))

        // A tap elsewhere on the map must close the popup.
        map.clickMap(LatLng(34.0, 113.0))
        assertNull(map.infoWindow)
    }

    @Test
    fun popupButtonsFollowTheTabAndThePermissions() {
        openMonitor()
        select(0)
        assertEquals(View.VISIBLE, window().findViewById<View>(R.id.btn_trace).visibility)
        assertEquals(View.VISIBLE, window().findViewById<View>(R.id.btn_video).visibility)

        // For personnel the first title reads 名称, trace stays and video is hidden.
        click(R.id.tablePersonnel)
        waitUntil("personnel") { VEHICLE_LIST_MONITOR.firstOrNull()?.label == "张伟" }
        select(0)
        assertEquals("名称", text(window(), R.id.title_text1))
        assertEquals(View.VISIBLE, window().findViewById<View>(R.id.btn_trace).visibility)
        assertEquals(View.GONE, window().findViewById<View>(R.id.btn_video).visibility)

        click(R.id.tableFacility)
        waitUntil("facilities") { VEHICLE_LIST_MONITOR.firstOrNull()?.label == "公厕-01" }
        select(0)
        assertEquals(View.GONE, window().findViewById<View>(R.id.btn_trace).visibility)
        // Facilities show neither trace nor the time row.
        assertEquals(View.GONE, window().findViewById<View>(R.id.timeLayout).visibility)

        // With the permission map emptied, the vehicle popup hides both buttons. This shows that
        // they follow the permissions and not just the tab.
        com.smart.sanitationToilet.ui.monitor.MONITOR_PERMISSION_MAP = emptyMap()
        click(R.id.tableVehicle)
        waitUntil("vehicles") { VEHICLE_LIST_MONITOR.firstOrNull()?.label == "豫A·H3101" }
        select(0)
        assertEquals(View.GONE, window().findViewById<View>(R.id.btn_trace).visibility)
        assertEquals(View.GONE, window().findViewById<View>(R.id.btn_video).visibility)
    }

    @Test
    fun theMapRefreshesEveryThirtySeconds() {
        openMonitor()
        // fragment.timerIsStart stays false at 29 s and turns true at 30 s, after which the list
        // reloads its 12 objects.
        idle(29_000)
        assertFalse(fragment.timerIsStart)
        idle(1_000)
        assertTrue(fragment.timerIsStart)
        waitUntil("markers again") { VEHICLE_LIST_MONITOR.size == 12 && map.markers.isNotEmpty() }
    }

    @Test
    fun ownLocationShowsOnTheMap() {
        // Reached through the home grid entry. The location client must be started and my-location
        // enabled on the map.
        openMonitor(viaHome = true)
        val client = fragment.mLocationClient!!
        assertTrue(client.isStarted && map.isMyLocationEnabled)
        // Hands a fix to every registered listener. The map's location data must then carry its
        // latitude, longitude and radius, the radius as accuracy.
        client.listeners.forEach { it.onReceiveLocation(BDLocation().apply { latitude = 34.76; longitude = 113.65; radius = 15f }) }
        assertEquals(34.76, map.myLocationData!!.latitude, 0.0)
        assertEquals(113.65, map.myLocationData!!.longitude, 0.0)
        assertEquals(15f, map.myLocationData!!.accuracy)
    }

    @Test
    fun aMarkerWithoutADeviceStillLetsPreviousStep() {
        // Reads the backend's private data field by reflection and strips the first vehicle's
        // deviceId before the tab loads.
        val data = Backend::class.java.getDeclaredField("data").apply { isAccessible = true }.get(TestBackend.server.backend) as JsonObject
        data.getAsJsonArray("vehicles")[0].asJsonObject.remove("deviceId")
        openMonitor()
        zoomTo()
        map.clickMarker(map.markers.first { it.position == LatLng(34.735f.toDouble(), 113.64f.toDouble()) })
        assertEquals("豫A·H3101", text(window(), R.id.plateNumber))
        // Previous must still step from that vehicle back to the last, 豫A·H3288.
        click(R.id.previous)
        assertEquals("豫A·H3288", text(window(), R.id.plateNumber))
    }

    @Test
    fun aFilterThatShortensTheListMovesThePopupToItsFirstVehicle() {
        openMonitor()
        // From a fresh tab, previous opens the last vehicle at index 11. The filter then leaves
        // only three vehicles, so the popup must move to the first of them.
        click(R.id.previous)
        assertEquals("豫A·H3288", text(window(), R.id.plateNumber))
        val dialog = criteria(R.id.vehicleTable)
        dialog.listView.performItemClick(null, 0, 0)
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        waitUntil("sprinklers only") { plates() == listOf("豫A·H3101", "豫A·H3169", "豫A·H3237") }
        assertEquals("豫A·H3101", text(window(), R.id.plateNumber))
    }

    /** Goes to the home tab and back to a new monitor tab while the server holds its answers; [block] runs before they come. */
    private fun reopenWhileTheServerWaits(before: () -> Unit = {}, block: () -> Unit) {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Everything up to the end of block runs while the backend is locked, ahead of its pending
        // answers.
        synchronized(TestBackend.server.backend) {
            before()
            bar.selectedItemId = R.id.navHome
            idle(0)
            bar.selectedItemId = R.id.nvaMonitor
            // The reopened tab is a new MonitorFragment, told apart from the old one by identity.
            // fragment is then replaced so that later helpers act on the new tab.
            waitUntil("new monitor tab") { shown().let { it is MonitorFragment && it !== fragment } }
            fragment = shown() as MonitorFragment
            block()
        }
    }

    @Test
    fun typeFilterTappedBeforeTheTypesArriveOpensWithoutThem() {
        openMonitor()
        // Tapping the type table before the types arrive must still open the dialog, titled
        // 请选择车辆类型 and with no items.
        reopenWhileTheServerWaits { click(R.id.vehicleTable) }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请选择车辆类型", shadowOf(dialog).title)
        assertEquals(0, dialog.listView.count)
    }

    @Test
    fun personnelTabReopenedDuringARefreshAsksForPersonnelOnly() {
        openMonitor()
        click(R.id.tablePersonnel)
        waitUntil("personnel") { VEHICLE_LIST_MONITOR.firstOrNull()?.label == "张伟" }
        val trees = mutableListOf<List<TreeVehicle>>()
        // Idling 30 s inside the lock lets the refresh timer fire while the answers are held, so a
        // refresh is pending when the personnel tab reopens.
        reopenWhileTheServerWaits(before = { idle(30_000) }) {
            ViewModelProvider(fragment)[MonitorViewModel::class.java].treeByDeptVehicle.observeForever { trees += it }
        }
        waitUntil("personnel again") { trees.isNotEmpty() }
        settle(500)
        // The extra settle gives any later answer time to arrive. No tree item may carry a
        // vehicleNumber.
        assertTrue(trees.flatten().none { it.vehicleNumber != null })
    }

    @Test
    fun aRecreatedMapStopsTheLocationClientItReplaces() {
        openMonitor()
        val old = fragment.mLocationClient!!
        // Detaching and attaching rebuilds the fragment's view. The old location client must be
        // stopped and the new one started.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertFalse(old.isStarted)
        assertTrue(fragment.mLocationClient!!.isStarted)
    }
}
