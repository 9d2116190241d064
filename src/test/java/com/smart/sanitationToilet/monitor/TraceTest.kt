/*
 * Checks the history trace screen, reached from the monitor popup or from the home grid's 历史轨迹
 * entry. A query draws three overlays (start and end markers and one polyline), fills the address
 * timeline with 起点 and 终点, and sets the seek bar's max to the point count minus one. Playing moves
 * a car marker along the points at the chosen speed. With no vehicle, a query asks for one, an
 * empty range shows 无历史数据, and a new query replaces the old overlays.
 */
package com.smart.sanitationToilet.monitor

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.SearchView
import android.widget.SeekBar
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.AddressModel
import com.smart.sanitationToilet.ui.monitor.trace.AddressTimeLineAdapter
import com.smart.sanitationToilet.ui.monitor.trace.TraceActivity
import com.smart.sanitationToilet.ui.monitor.trace.filter.TraceFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Date

/** A vehicle's history trace, its time range, its vehicle picker and its guards. */
class TraceTest : MonitorAppTest() {

    private fun TraceActivity.map(): BaiduMap = findViewById<MapView>(R.id.bmapView).map

    private fun TraceActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun TraceActivity.query() = findViewById<View>(R.id.btnConfirm).performClick()

    /**
     * Rounds through Float to match marker positions, which hold float precision.
     */
    private fun point(lat: Double, lng: Double) = LatLng(lat.toFloat().toDouble(), lng.toFloat().toDouble())

    @Test
    fun todaysTraceOfThePopupsVehicleIsDrawnAndPlayed() {
        openMonitor()
        select(0)
        window().findViewById<View>(R.id.btn_trace).performClick()
        val trace = follow(main, TraceActivity::class.java)
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals("豫A·H3101", trace.text(R.id.plateNumber1))
        // The range opens on today, from 00:00:00 to 23:59:59.
        assertEquals("$today 00:00:00", trace.text(R.id.startTime))
        assertEquals("$today 23:59:59", trace.text(R.id.endTime))

        trace.query()
        waitUntil("route") { trace.map().overlays.size == 3 }
        val (start, end) = trace.map().markers
        assertEquals(R.drawable.icon_start_trace to point(34.725, 113.62), start.icon!!.resourceId to start.position)
        assertEquals(R.drawable.icon_end_trace to point(34.743, 113.656), end.icon!!.resourceId to end.position)
        // Ten points give a seek bar max of 9, one step per point after the first.
        assertEquals(10, trace.map().overlays.filterIsInstance<Polyline>().single().points.size)
        assertEquals(listOf(AddressModel("起点", "示例市金水路10号"), AddressModel("终点", "示例市黄河路73号")),
            (trace.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as AddressTimeLineAdapter).currentList)
        val seekBar = trace.findViewById<SeekBar>(R.id.seekBar)
        assertEquals(9, seekBar.max)

        trace.findViewById<View>(R.id.btnPlay).performClick()
        // At 慢速, one second advances one or two steps. At 快速, the rest finish within half a
        // second, ending on the last step.
        trace.speed(0)
        idle(1_000)
        assertTrue(seekBar.progress in 1..2)
        trace.speed(2)
        idle(500)
        assertEquals(9, seekBar.progress)
        val car = trace.map().markers.last()
        // The car uses the icon_zxcl icon, ends on the end marker's position, and its window shows
        // 33km/h.
        assertEquals(R.mipmap.icon_zxcl to end.position, car.icon!!.resourceId to car.position)
        assertEquals("33km/h", text(trace.map().infoWindow!!.view, R.id.speed))

        // Setting progress directly moves the car to step 4 and updates the window's address.
        seekBar.progress = 4
        assertEquals(point(34.734, 113.636), trace.map().markers.last().position)
        assertEquals("示例市经三路38号", text(trace.map().infoWindow!!.view, R.id.position))
    }

    /** Picks 慢速 (0), 正常 (1) or 快速 (2) from the speed list. */
    private fun TraceActivity.speed(choice: Int) {
        findViewById<View>(R.id.btnSpeed).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice)
    }

    @Test
    fun noVehicleAsksForOneAnEmptyRangeSaysSoAndANewQueryReplacesTheRoute() {
        openMonitor()
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.navHome
        homeEntry("历史轨迹")
        val opened = start(main, TraceActivity::class.java)
        val trace = opened.get()
        // With no vehicle chosen, the query must show a dialog with 请先选择车辆.
        trace.query()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请先选择车辆", shadowOf(ask).message)
        press(ask as android.app.AlertDialog, DialogInterface.BUTTON_POSITIVE)
        // The picker waits for its 12 vehicles and is searched with 3118. The first match becomes
        // the trace's vehicle once the screen returns.
        visit(opened, TraceFilterActivity::class.java) { picker ->
            val list = picker.findViewById<ListView>(R.id.listView)
            waitUntil("vehicles") { list.adapter?.count == 12 }
            picker.findViewById<SearchView>(R.id.searchViewPlateNumber).setQuery("3118", false)
            list.performItemClick(null, 0, 0)
        }
        assertEquals("豫A·H3118", trace.text(R.id.plateNumber1))

        // Tab 3's range has no data, so the notice shows and nothing is drawn.
        trace.findViewById<TabLayout>(R.id.tabLayoutTime).getTabAt(3)!!.select()
        trace.query()
        waitUntil("no data notice") { latestMessage() == "无历史数据" }
        assertTrue(trace.map().overlays.isEmpty())

        trace.findViewById<TabLayout>(R.id.tabLayoutTime).getTabAt(2)!!.select()
        trace.query()
        waitUntil("yesterday's route") { trace.map().overlays.size == 3 }
        assertEquals(point(34.745, 113.626), trace.map().markers.first().position)

        // Yesterday's overlays are kept aside. The new query must remove every one of them and
        // draw three new ones.
        val yesterdays = trace.map().overlays.toList()
        trace.findViewById<TabLayout>(R.id.tabLayoutTime).getTabAt(1)!!.select()
        trace.query()
        waitUntil("today's route") { trace.map().overlays.none { it in yesterdays } }
        assertEquals(3, trace.map().overlays.size)
    }
}
