/*
 * Exercises the ACC, mileage and parking report screens. Each list test waits for a first page of
 * 10 rows, checks the first row's texts, then scrolls to the tenth row so that the next page
 * loads. Filter tests open the report's filter activity, pick values and confirm. They then
 * restart the report so that it reloads with the saved criteria, which live in shared fields such
 * as FILTER_ACC_STATUS and FILTER_ACC_START_TIME. Expected dates come from the current calendar
 * day, so they follow the day the tests run.
 */
package com.smart.sanitationToilet.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.model.home.AccReportModel
import com.smart.sanitationToilet.model.home.MileageReportModel
import com.smart.sanitationToilet.model.home.ParkingReportModel
import com.smart.sanitationToilet.ui.home.VEHICLE_LIST
import com.smart.sanitationToilet.ui.home.features.acc.AccReportActivity
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_START_TIME
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_STATUS
import com.smart.sanitationToilet.ui.home.features.mileage.MileageReportActivity
import com.smart.sanitationToilet.ui.home.features.parking.ParkingReportActivity
import com.smart.sanitationToilet.ui.home.filter.AccReportFilterActivity
import com.smart.sanitationToilet.ui.home.filter.MileageReportFilterActivity
import com.smart.sanitationToilet.ui.home.filter.ParkingReportFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar

/** The ACC, mileage and parking reports, each with its filter. */
class ReportTest : HomeAreaTest() {

    /**
     * Today shifted by offset days, e.g. -1 for yesterday. Each call makes a new Calendar, so
     * shifting it leaves other calls alone.
     */
    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }

    /**
     * The shifted day as yyyy-MM-dd, the form the rows and filters show. For example, date(-1) is
     * yesterday.
     */
    private fun date(offset: Int) = SimpleDateFormat("yyyy-MM-dd").format(day(offset).time)

    /**
     * Texts of the given views in the list's first child, in the order of ids, so a single
     * assertEquals can compare them with a list.
     */
    private fun firstRow(rows: RecyclerView, vararg ids: Int) = ids.map { text(rows.getChildAt(0), it) }

    @Test
    fun accReportListsTodaysRowsPageByPage() {
        val list = open("ACC报表", AccReportActivity::class.java).get()
        val rows = list.findViewById<RecyclerView>(R.id.accRecyclerView)
        loaded<AccReportModel>(rows, 10)
        assertEquals(listOf("豫A·H3101", "ACC开启", "${date(0)} 06:00:00", "65分钟"),
            firstRow(rows, R.id.vehicleNumber, R.id.statusAcc, R.id.startTime, R.id.duration))
        // The tenth row is the last of the first page, and showing it must load the next page.
        // Thirteen distinct ids prove that the three extra rows are new rather than repeats.
        rows.scrollToPosition(9)
        assertEquals(13, loaded<AccReportModel>(rows, 13).map { it.id }.distinct().size)

        settle()
        // The number of dialogs shown so far is the baseline. A refresh counts as a new load once
        // another dialog has shown and the list again holds at least a page.
        val loads = ShadowAlertDialog.getShownDialogs().size
        pullToRefresh(list.findViewById(R.id.accSwipeRefreshLayout))
        waitUntil("a new load") { ShadowAlertDialog.getShownDialogs().size > loads && rows.adapter!!.itemCount >= 10 }
    }

    @Test
    fun accFilterNarrowsTheListToTheChosenStatus() {
        val screen = open("ACC报表", AccReportActivity::class.java)
        val rows = screen.get().findViewById<RecyclerView>(R.id.accRecyclerView)
        loaded<AccReportModel>(rows, 10)
        val filter = openFilter(screen, R.id.accSearchLayout, AccReportFilterActivity::class.java)
        // Tapping the status field opens a picker, and option 2 must show as ACC关闭.
        filter.findViewById<View>(R.id.clearEditText2).performClick()
        pick(2)
        assertEquals("ACC关闭", text(filter.window.decorView, R.id.clearEditText2))
        filter.findViewById<View>(R.id.btnMust).performClick()
        // Confirming must close the filter. Restarting the report afterwards makes it reload with
        // the chosen status.
        assertTrue(filter.isFinishing)

        screen.restart().resume()
        // ACC关闭 rows come back with statusAcc "1", six of them.
        assertTrue(loaded<AccReportModel>(rows, 6).all { it.statusAcc == "1" })
        // The models can be in before the list binds its first child, hence the wait on the shown
        // text.
        waitUntil("rows shown") { rows.childCount > 0 && text(rows.getChildAt(0), R.id.statusAcc) == "ACC关闭" }
    }

    @Test
    fun accStatusAllAsksForEveryStatus() {
        // The status is set directly on the shared field, so the first load gives the 6 rows of
        // that status. Picking option 0 must then widen the query.
        FILTER_ACC_STATUS = 1
        val screen = open("ACC报表", AccReportActivity::class.java)
        val rows = screen.get().findViewById<RecyclerView>(R.id.accRecyclerView)
        loaded<AccReportModel>(rows, 6)
        val filter = openFilter(screen, R.id.accSearchLayout, AccReportFilterActivity::class.java)
        filter.findViewById<View>(R.id.clearEditText2).performClick()
        pick(0)
        filter.findViewById<View>(R.id.btnMust).performClick()

        screen.restart().resume()
        // Both "0" and "1" in a 10-row load show that option 0 no longer narrows the query to one
        // status.
        assertEquals(setOf("0", "1"), loaded<AccReportModel>(rows, 10).map { it.statusAcc }.toSet())
    }

    @Test
    fun accFilterOpensOnTheSavedTimes() {
        val screen = open("ACC报表", AccReportActivity::class.java)
        val filter = openFilter(screen, R.id.accSearchLayout, AccReportFilterActivity::class.java)
        filter.findViewById<View>(R.id.startTime).performClick()
        // Yesterday is picked as the start, and the shown text is kept to compare after the
        // reopen.
        pickTime(day(-1))
        val start = text(filter.window.decorView, R.id.startTime)
        filter.findViewById<View>(R.id.btnMust).performClick()

        // The filter of the restarted report must open on the saved start. Confirming it unchanged
        // must leave FILTER_ACC_START_TIME equal to that same text.
        screen.restart().resume()
        val again = openFilter(screen, R.id.accSearchLayout, AccReportFilterActivity::class.java)
        assertEquals(start, text(again.window.decorView, R.id.startTime))
        again.findViewById<View>(R.id.btnMust).performClick()
        assertEquals(start, FILTER_ACC_START_TIME)
    }

    @Test
    fun anExpiredSessionIsToldOnTheReport() {
        val main = login()
        // A bad bearer token set after login makes the report's request fail. The screen must
        // toast the failure text and leave the list empty.
        globalData.token = "Bearer expired"
        tapEntry(main, "ACC报表")
        val list = started(main, AccReportActivity::class.java).get()
        waitUntil("failure told") { ShadowToast.getTextOfLatestToast() == "获取ACC报表数据异常，请联系管理员。" }
        assertEquals(0, list.findViewById<RecyclerView>(R.id.accRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun mileageReportShowsYesterdaysKilometresPageByPage() {
        val list = open("里程报表", MileageReportActivity::class.java).get()
        val rows = list.findViewById<RecyclerView>(R.id.mileageRecyclerView)
        loaded<MileageReportModel>(rows, 10)
        // The first mileage row runs from yesterday to yesterday, the range the filter opens on.
        assertEquals(listOf("豫A·H3101", date(-1), date(-1), "129.97（Km）"),
            firstRow(rows, R.id.mileageVehicleNumber, R.id.mileageStartTime, R.id.mileageEndTime, R.id.mileage))
        rows.scrollToPosition(9)
        // The second page adds two rows, 12 in all.
        loaded<MileageReportModel>(rows, 12)
    }

    @Test
    fun mileageFilterShowsTheChosenVehicleOverTheChosenDays() {
        val screen = open("里程报表", MileageReportActivity::class.java)
        val filter = openFilter(screen, R.id.mileageSearchLayout, MileageReportFilterActivity::class.java)
        // Both ends of the range start on yesterday.
        assertEquals(listOf(date(-1), date(-1)), listOf(R.id.mileageStartTime, R.id.mileageEndTime).map { text(filter.window.decorView, it) })
        filter.findViewById<View>(R.id.mileageClearEditText1).performClick()
        // The pick with 0, 0 must choose 豫A·H3101.
        pick(0, 0)
        assertEquals("豫A·H3101", text(filter.window.decorView, R.id.mileageClearEditText1))
        filter.findViewById<View>(R.id.mileageStartTime).performClick()
        pickTime(day(-1))
        assertEquals(date(-1), text(filter.window.decorView, R.id.mileageStartTime))
        filter.findViewById<View>(R.id.mileageEndTime).performClick()
        // The range runs from yesterday to today, so the one vehicle gives two rows.
        pickTime(day(0))
        filter.findViewById<View>(R.id.mileageBtnMust).performClick()

        screen.restart().resume()
        val rows = loaded<MileageReportModel>(screen.get().findViewById(R.id.mileageRecyclerView), 2)
        // Each row's mileage is its end reading minus its start reading: 129969.0 and 40000.0.
        assertEquals(listOf(129969.0, 40000.0), rows.map { it.mileageEnd - it.mileageStart })
    }

    @Test
    fun parkingReportCoversTheCachedVehiclesPageByPage() {
        val list = open("停车报表", ParkingReportActivity::class.java).get()
        // The parking report covers the cached vehicle list, which must hold 12 vehicles once the
        // screen is open.
        assertEquals(12, VEHICLE_LIST.size)
        val rows = list.findViewById<RecyclerView>(R.id.parkingReportRecyclerView)
        loaded<ParkingReportModel>(rows, 10)
        assertEquals(listOf("豫A·H3101", "${date(0)} 07:00:00", "${date(0)} 07:18:00", "18分钟", "示例市文化路24号"),
            firstRow(rows, R.id.parkingVehicleNumber, R.id.parkingStartTime, R.id.parkingEndTime, R.id.parkingStay, R.id.parkingPosition))
        rows.scrollToPosition(9)
        // The next page adds three rows, 13 in all.
        loaded<ParkingReportModel>(rows, 13)
    }

    @Test
    fun parkingFilterShowsTheChosenVehicleAndResetShowsThemAll() {
        val screen = open("停车报表", ParkingReportActivity::class.java)
        val filter = openFilter(screen, R.id.parkingReportSearchLayout, ParkingReportFilterActivity::class.java)
        filter.findViewById<View>(R.id.parkingReportFilterClearEditText1).performClick()
        pick(0, 0)
        filter.findViewById<View>(R.id.parkingReportFilterBtnMust).performClick()

        screen.restart().resume()
        val list = screen.get().findViewById<RecyclerView>(R.id.parkingReportRecyclerView)
        // With the first vehicle chosen, every row must belong to its device.
        assertFalse(loaded<ParkingReportModel>(list, 2).any { it.deviceId != "013305420449" })

        val again = openFilter(screen, R.id.parkingReportSearchLayout, ParkingReportFilterActivity::class.java)
        // Reset clears the vehicle choice, so once confirmed, the reloaded list spans more than
        // one device.
        again.findViewById<View>(R.id.parkingReportFilterBtnReset).performClick()
        again.findViewById<View>(R.id.parkingReportFilterBtnMust).performClick()
        screen.restart().resume()
        assertTrue(loaded<ParkingReportModel>(list, 10).map { it.deviceId }.distinct().size > 1)
    }
}
