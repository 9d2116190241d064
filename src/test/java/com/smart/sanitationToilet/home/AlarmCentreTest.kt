/*
 * Checks the alarm centre's filter screen. Alarm types arrive from the backend as three rows, a
 * type is a single choice stored in FILTER_ALARM_TYPE, and a vehicle is chosen through the vehicle
 * field and pick. Confirming starts the alarm centre with an AlarmReportRequest that covers today.
 * All filter state lives in process-wide values that HomeAreaTest resets before every test.
 */
package com.smart.sanitationToilet.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.request.AlarmReportRequest
import com.smart.sanitationToilet.ui.home.features.alarm.AlarmCenterActivity
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_DEVICE_ID
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_TYPE
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_VEHICLE_NUMBER
import com.smart.sanitationToilet.ui.home.filter.AlarmCenterFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The alarm centre and its filter (alarm types from the dictionary, vehicle, times). */
class AlarmCentreTest : HomeAreaTest() {

    private fun openAlarmFilter(): Pair<AlarmCenterFilterActivity, RecyclerView> {
        val filter = openFilter(open("报警中心", AlarmCenterActivity::class.java), R.id.alarmSearchLayout, AlarmCenterFilterActivity::class.java)
        val types = filter.findViewById<RecyclerView>(R.id.TypeRecyclerView)
        // The types arrive from the server after the screen starts, so the test waits for all
        // three rows before tapping any.
        waitUntil("alarm types") { types.childCount == 3 }
        return filter to types
    }

    @Test
    fun filterTakesOneTypeAndAVehicleAndOpensTheCentreWithTheTimes() {
        val (filter, types) = openAlarmFilter()
        assertEquals(listOf("作业区域越界", "超时停留", "超速报警"), (0..2).map { text(types.getChildAt(it), R.id.overflow) })
        // Row 1 is taken first. Row 0 is then refused with a toast, and the stored type stays 2,
        // one more than the position.
        types.getChildAt(1).performClick()
        types.getChildAt(0).performClick()
        assertEquals("只能选择一条报警类型，请先取消！", ShadowToast.getTextOfLatestToast())
        assertEquals(2, FILTER_ALARM_TYPE)
        // Tapping the vehicle field opens the chooser that pick answers.
        filter.findViewById<View>(R.id.clearEditText1).performClick()
        pick(0, 0)
        filter.findViewById<View>(R.id.btnMust).performClick()

        // Confirming starts a new centre activity, so the test reads the request from the intent
        // that the filter screen started, inside the bundle extra.
        val centre = shadowOf(filter).nextStartedActivity
        assertEquals(AlarmCenterActivity::class.java.name, centre.component?.className)
        val request = centre.getBundleExtra("ALARMREPORTFILTER")!!.getParcelable<AlarmReportRequest>("alarmReportFilter")!!
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // No times were set, so the request spans today from 00:00:00 to 23:59:59, using the
        // device's default time zone.
        assertEquals(listOf("$today 00:00:00", "$today 23:59:59"), listOf(request.startTime, request.endTime))
        // The chosen vehicle sets both the device id value and the plate value.
        assertEquals(listOf("013305420449", "豫A·H3101"), listOf(FILTER_ALARM_DEVICE_ID, FILTER_ALARM_VEHICLE_NUMBER))
    }

    @Test
    fun aSecondTapClearsTheTypeAndResetClearsTheFilter() {
        val (filter, types) = openAlarmFilter()
        types.getChildAt(0).performClick()
        assertEquals(1, FILTER_ALARM_TYPE)
        // A second tap on the selected type clears it to null.
        types.getChildAt(0).performClick()
        assertNull(FILTER_ALARM_TYPE)
        types.getChildAt(2).performClick()
        filter.findViewById<View>(R.id.clearEditText1).performClick()
        // Picking another vehicle replaces the text in the field.
        pick(1, 0)
        assertEquals("豫A·H3118", text(filter.window.decorView, R.id.clearEditText1))
        // Reset clears the type, the field text and the device id together.
        filter.findViewById<View>(R.id.btnReset).performClick()
        assertNull(FILTER_ALARM_TYPE)
        assertEquals(listOf("", ""), listOf(text(filter.window.decorView, R.id.clearEditText1), FILTER_ALARM_DEVICE_ID))
    }
}
