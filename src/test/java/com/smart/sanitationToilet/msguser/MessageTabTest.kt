/*
 * Exercises the Message tab: each test logs in, switches the bottom bar to the message tab and
 * opens one of the message centre's lists, then checks rows, detail screens, refresh, failures or
 * the alarm filter. The alarm filter keeps its choices in the top-level FILTER_MESSAGE_* values,
 * which outlive a test, so noFilter clears them before each one. alarmList returns a Robolectric
 * controller instead of an activity, so throughFilter can stop and restart the list around the
 * filter screen. The list helpers turn off item animations, and loads waits until paging settles
 * at an expected row count.
 */
package com.smart.sanitationToilet.msguser

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smart.sanitationToilet.AppTest
import com.smart.sanitationToilet.MainActivity
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.TestBackend
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.ui.login.LOGIN_STATUS
import com.smart.sanitationToilet.ui.message.alarm.AlarmMsgActivity
import com.smart.sanitationToilet.ui.message.alarm.AlarmMsgDetailActivity
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_ALARM_TYPE
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_ALARM_TYPE_NAME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_DEVICE_NAME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_END_TIME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_START_TIME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_VEHICLE_NUMBER
import com.smart.sanitationToilet.ui.message.alarm.filter.MessageFilterActivity
import com.smart.sanitationToilet.ui.message.inspect.InspectMsgActivity
import com.smart.sanitationToilet.ui.message.notice.NoticeActivity
import com.smart.sanitationToilet.ui.message.notice.NoticeDetailActivity
import com.smart.sanitationToilet.ui.message.remind.RemindActivity
import com.smart.sanitationToilet.ui.message.remind.RemindDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import sanitation.backend.Backend
import java.text.SimpleDateFormat
import java.util.Date

/** The Message tab: the message centre's entries, alarm messages with their filter and detail, inspection events, notices and reminders. */
class MessageTabTest : AppTest() {

    @Before
    fun noFilter() {
        // Runs before every test: a filter value left by an earlier test would narrow the alarm
        // list and change its row counts.
        FILTER_MESSAGE_DEVICE_NAME = ""
        FILTER_MESSAGE_VEHICLE_NUMBER = ""
        // The alarm type is the one nullable filter, so "no type" is null here, not an empty
        // string.
        FILTER_MESSAGE_ALARM_TYPE = null
        FILTER_MESSAGE_ALARM_TYPE_NAME = ""
        FILTER_MESSAGE_START_TIME = ""
        FILTER_MESSAGE_END_TIME = ""
    }

    private fun messageTab(): MainActivity {
        val main = login()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The test waits for the menu item to exist, because setting selectedItemId to an id that
        // is not in the menu selects nothing.
        waitUntil("message tab") { bar.menu.findItem(R.id.navMessage) != null }
        bar.selectedItemId = R.id.navMessage
        settle(100)
        return main
    }

    /** Logged in, the alarm list as the message centre opens it, kept with its controller to leave and return. */
    private fun alarmList(): ActivityController<AlarmMsgActivity> {
        val main = messageTab()
        main.findViewById<View>(R.id.alarm).performClick()
        // Robolectric records each startActivity call, and nextStartedActivity hands out one
        // intent per call until it returns null, which ends the sequence. first throws if none of
        // the recorded intents targets AlarmMsgActivity.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == AlarmMsgActivity::class.java.name }
        // Building from the recorded intent keeps any extras the centre put on it. setup runs
        // create, start, postCreate, resume and visible in that order.
        return Robolectric.buildActivity(AlarmMsgActivity::class.java, intent).setup()
    }

    /** Logged in, the list that the message centre's [entry] opens. */
    private fun <T : Activity> open(entry: Int, cls: Class<T>): T {
        val main = messageTab()
        main.findViewById<View>(entry).performClick()
        return follow(main, cls)
    }

    /** The list, without item animations: the test clock does not run them, so changed rows would stay on screen. */
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id).apply { itemAnimator = null }

    /** Scrolls to the end of the list until [count] rows have loaded and no more come. It scrolls back and forth,
     *  so that the end row is bound again after a return to the list starts another load at page 1. */
    private fun RecyclerView.loads(count: Int) {
        // Each pass alternates between the first row and the last row. Only a pass that ends at
        // the bottom may finish the wait.
        var up = false
        waitUntil("$count rows") {
            up = !up
            // maxOf keeps the position at 0 while the list is empty, where itemCount - 1 would be
            // -1.
            scrollToPosition(if (up) 0 else maxOf(adapter!!.itemCount - 1, 0))
            // The count is read once, then read again after settle. A page that is still arriving
            // and pushes the count past the target fails this pass instead of ending the wait
            // early. For 14, a bottom pass that sees 14, settles, and still sees 14 ends the wait.
            !up && adapter!!.itemCount == count && run { settle(); adapter!!.itemCount == count }
        }
        // Returning to the top gives the first rows view holders. row and text need these, because
        // they fail on a row that is not bound.
        scrollToPosition(0)
        settle(100)
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test at that point.
     */
    private fun RecyclerView.row(row: Int): View = findViewHolderForAdapterPosition(row)!!.itemView

    private fun RecyclerView.text(row: Int, id: Int) = row(row).findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()


    /**
     * The dialog Robolectric saw shown most recently. The cast fails if it is not a framework
     * AlertDialog.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog


    /** Taps 确定; the dialog hands the tap on through the main looper. */
    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the queued click handler right away, so the caller sees its effect as soon
        // as confirm returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun messageCentreEntriesOpenTheirLists() {
        val main = messageTab()
        mapOf(
            R.id.remind to RemindActivity::class.java, R.id.alarm to AlarmMsgActivity::class.java,
            R.id.inspectEvent to InspectMsgActivity::class.java, R.id.notice to NoticeActivity::class.java
        ).forEach { (entry, screen) ->
            main.findViewById<View>(entry).performClick()
            // nextStartedActivity takes the oldest intent not yet taken. Each tap is therefore
            // matched to the screen it started, as long as every tap starts exactly one.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun alarmMessagesPageThroughTodayAndRefresh() {
        val alarms = alarmList().get()
        val list = alarms.list(R.id.alarmMsgRecyclerView)
        // Waits until the list holds 14 rows and no further rows arrive.
        list.loads(14)
        assertEquals("作业区域越界", list.text(0, R.id.messageCenterName))
        assertEquals("豫A·H3101 - 于示例市纬五路45号 - 存在驶出作业区域", list.text(0, R.id.messageCenterObject))

        // Reads the running backend's private data through reflection and edits the first
        // violation event in place. The next request then serves the changed position without a
        // restart, because Backend.handle reads from this same object.
        val data = Backend::class.java.getDeclaredField("data").apply { isAccessible = true }.get(TestBackend.server.backend) as JsonObject
        data.getAsJsonArray("violationEvents")[0].asJsonObject.addProperty("position", "示例市农业路1号")
        val swipe: SwipeRefreshLayout = alarms.findViewById(R.id.alarmMsgSwipeRefreshLayout)
        // The refresh must fetch from the backend again rather than keep the loaded rows; the
        // changed position in row 0 is the proof.
        pullToRefresh(swipe)
        waitUntil("reloaded row") { list.text(0, R.id.messageCenterObject).contains("农业路") }
    }

    @Test
    fun alarmMessagesNeedALogin() {
        // The first build must not count as logged in, so the activity finishes during create.
        // Setting the global LOGIN_STATUS flag is enough for a second build to stay open.
        assertTrue(Robolectric.buildActivity(AlarmMsgActivity::class.java).create().get().isFinishing)
        LOGIN_STATUS = true
        assertFalse(Robolectric.buildActivity(AlarmMsgActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun failedLoadIsTold() {
        val alarms = alarmList().get()
        // A token the backend never issued: Backend.handle answers it with 401, and the list
        // reports that with the toast below.
        globalData.token = "Bearer expired"
        val swipe: SwipeRefreshLayout = alarms.findViewById(R.id.alarmMsgSwipeRefreshLayout)
        pullToRefresh(swipe)
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() == "获取违规事件报表数据异常，请联系管理员。" }
    }

    /** Opens the filter from the alarm list (which stops meanwhile), lets [use] work it, and returns to the list. */
    private fun ActivityController<AlarmMsgActivity>.throughFilter(use: MessageFilterActivity.() -> Unit): RecyclerView {
        get().list(R.id.alarmMsgRecyclerView).loads(14)
        get().findViewById<View>(R.id.alarmMsgSearchLayout).performClick()
        val filter = follow(get(), MessageFilterActivity::class.java)
        // Pausing and stopping the list before the filter acts, then restarting and resuming it,
        // gives the list the lifecycle calls it gets while another screen covers it. Any reload it
        // runs on return happens here too.
        pause().stop()
        filter.use()
        // Every filter action used with this helper must close the filter screen.
        assertTrue(filter.isFinishing)
        restart().resume()
        return get().list(R.id.alarmMsgRecyclerView)
    }

    @Test
    fun filterByVehicleTypeAndStartTimeReloadsTheList() {
        val list = alarmList().throughFilter {
            findViewById<View>(R.id.clearEditText1).performClick()
            // The picker dialog's wheels appear only after the tap, so the test waits until the
            // dialog holds the view tagged options2.
            waitUntil("vehicle picker") { dialog().window?.decorView?.findViewWithTag<View>("options2") != null }
            pick(1, 2)
            assertEquals("豫A·H3220", text(R.id.clearEditText1))
            findViewById<View>(R.id.clearEditText2).performClick()
            pick(1)
            assertEquals("超时停留", text(R.id.clearEditText2))
            findViewById<View>(R.id.startTime).performClick()
            dialog().window!!.decorView.apply {
                // Sets the time to 07:00:00; the date part must stay today, as the assertion after
                // confirm checks.
                findViewWithTag<NumberPicker>("hour").value = 7
                findViewWithTag<NumberPicker>("minute").value = 0
                findViewWithTag<NumberPicker>("second").value = 0
            }
            // confirm runs the positive button's handler through the main looper, so the
            // start-time field is filled before it is read.
            confirm(dialog())
            // The expected date is today, formatted with the default locale and time zone.
            assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 07:00:00", text(R.id.startTime))
            findViewById<View>(R.id.btnMust).performClick()
        }
        // The filtered list is expected to settle at exactly one row.
        list.loads(1)
        // Row 0 can briefly still be an unfiltered row or have no holder, so each pass scrolls to
        // it and retries until it shows the picked plate and type.
        waitUntil("the filtered row") {
            list.scrollToPosition(0)
            list.findViewHolderForAdapterPosition(0) != null && list.text(0, R.id.messageCenterObject).startsWith("豫A·H3220 - ") && list.text(0, R.id.messageCenterName) == "超时停留"
        }
    }

    @Test
    fun allTypesAndResetShowEveryAlarm() {
        val alarms = alarmList()
        alarms.throughFilter {
            findViewById<View>(R.id.clearEditText2).performClick()
            pick(0)
            findViewById<View>(R.id.btnMust).performClick()
        }
        // Set between the two visits, as if a device filter had been left behind; the reset has to
        // clear it.
        FILTER_MESSAGE_DEVICE_NAME = "013305420449"
        alarms.throughFilter {
            findViewById<View>(R.id.btnReset).performClick()
            // After the reset, this tap must close the filter, because throughFilter asserts that
            // the screen is finishing.
            findViewById<View>(R.id.accFilterLayout).performClick()
        }.loads(14)
        assertEquals("", FILTER_MESSAGE_DEVICE_NAME)
    }

    @Test
    fun reopenedFilterKeepsTheSavedTimes() {
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // The times are saved before the list opens, so the filter screen has to read them from
        // these globals.
        FILTER_MESSAGE_START_TIME = "$day 07:00:00"
        FILTER_MESSAGE_END_TIME = "$day 08:00:00"
        val alarms = alarmList().get()
        alarms.findViewById<View>(R.id.alarmMsgSearchLayout).performClick()
        val filter = follow(alarms, MessageFilterActivity::class.java)
        assertEquals("$day 07:00:00", filter.text(R.id.startTime))
        // Confirming without touching the times must write the same values back, the end time
        // included, although only the start time is checked on screen.
        filter.findViewById<View>(R.id.btnMust).performClick()
        assertEquals("$day 07:00:00", FILTER_MESSAGE_START_TIME)
        assertEquals("$day 08:00:00", FILTER_MESSAGE_END_TIME)
    }

    @Test
    fun alarmRowOpensItsDetail() {
        val alarms = alarmList().get()
        val list = alarms.list(R.id.alarmMsgRecyclerView)
        list.loads(14)
        // The tap goes to the row's alarmMsgDetailLayout, not to the row view itself.
        list.row(0).findViewById<View>(R.id.alarmMsgDetailLayout).performClick()
        val detail = follow(alarms, AlarmMsgDetailActivity::class.java)
        assertEquals("豫A·H3101", detail.text(R.id.chePaiHao))
        assertEquals("作业区域越界", detail.text(R.id.GuiZeMingCheng))
        assertEquals("5分钟", detail.text(R.id.ChiXuShiChang))
        assertEquals("示例市纬五路45号", detail.text(R.id.weiZhi))
        // Tapping the detail page's own layout closes it.
        detail.findViewById<View>(R.id.alarmMsgDetailLayout).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun inspectionEventsPageToTheEnd() {
        val list = open(R.id.inspectEvent, InspectMsgActivity::class.java).list(R.id.inspectMsgRecyclerView)
        list.loads(14)
        assertEquals("道路保洁事件", list.text(0, R.id.inspectTitleName))
        assertEquals("金水路路面有垃圾未清扫", list.text(0, R.id.inspectObject))
    }

    @Test
    fun noticeRowOpensItsDetail() {
        val notices = open(R.id.notice, NoticeActivity::class.java)
        val list = notices.list(R.id.noticeMsgRecyclerView)
        list.loads(14)
        // The test uses row 1, not row 0, so the detail must show the second notice's id.
        list.row(1).findViewById<View>(R.id.xiangQingLayout).performClick()
        val detail = follow(notices, NoticeDetailActivity::class.java)
        assertEquals("XC1002", detail.text(R.id.shiJianID))
        assertEquals("花园路垃圾未及时清运", detail.text(R.id.eventContent))
        assertEquals("赵敏", detail.text(R.id.responsibleName))
    }

    @Test
    fun reminderRowOpensItsDetail() {
        val reminders = open(R.id.remind, RemindActivity::class.java)
        val list = reminders.list(R.id.remindRecyclerView)
        list.loads(14)
        assertEquals("道路保洁事件", list.text(0, R.id.remindTitleName))
        list.row(0).findViewById<View>(R.id.xiangQingLayout).performClick()
        val detail = follow(reminders, RemindDetailActivity::class.java)
        assertEquals("XC1001", detail.text(R.id.shiJianID))
        assertEquals("张伟", detail.text(R.id.reportPersonName))
        assertEquals("已通知责任人", detail.text(R.id.remark))
    }
}
