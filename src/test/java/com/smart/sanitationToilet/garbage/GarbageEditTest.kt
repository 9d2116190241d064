/*
 * Adds, edits and deletes garbage cans through their real screens against the test backend. Each
 * test opens the list, opens the add or detail screen from it and fills fields through option
 * pickers. It then saves or deletes, checks the toast and returns to the list to read the changed
 * data. pick takes zero-based positions, one per picker wheel, and confirms the choice.
 */
package com.smart.sanitationToilet.garbage

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.ui.home.features.garbagecan.GarbageCanDetailActivity
import com.smart.sanitationToilet.ui.home.features.garbagecan.GarbageCanSaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Adding a can, viewing and editing one, deleting one: each ends back on the list, which shows the change. */
class GarbageEditTest : GarbageTest() {

    @Test
    fun addedCanWithTwoBarrelsIsInTheList() {
        openList()
        val save = openFromList(R.id.garbageCanAddLayout, GarbageCanSaveActivity::class.java)
        save.findViewById<EditText>(R.id.garbageName).setText("LJT-NEW")
        save.findViewById<View>(R.id.deptName).performClick()
        // Position 2 is the third department; the list later reads it as 城西作业队.
        pick("请选择部门", 2)
        save.findViewById<View>(R.id.garbageType).performClick()
        pick("请选择垃圾桶类型", 1)
        save.findViewById<View>(R.id.specification).performClick()
        pick("请选择垃圾桶规格", 2)
        save.findViewById<View>(R.id.garbageNumber).performClick()
        // Count position 1 means two barrels, so the second barrel's row shows and the third stays
        // hidden.
        pick("请选择垃圾桶数量", 1)
        assertEquals(View.VISIBLE, save.findViewById<View>(R.id.barrelTwoDeviceLayout).visibility)
        assertEquals(View.GONE, save.findViewById<View>(R.id.barrelThreeDeviceLayout).visibility)
        save.findViewById<EditText>(R.id.barrelOneName).setText("可回收物")
        save.findViewById<View>(R.id.barrelOneDeviceLayout).performClick()
        // The device picker has two wheels: device position 0, then channel position 1.
        pick("请选择子桶1设备", 0, 1)
        save.findViewById<EditText>(R.id.barrelTwoName).setText("其他垃圾")
        save.findViewById<View>(R.id.barrelTwoDeviceLayout).performClick()
        pick("请选择子桶2设备", 1, 0)
        // The chosen device and channel show together as device/channel.
        assertEquals("LJT-DEV-02/1号通道", text(save, R.id.deviceTwo))
        // Cancelling the count picker and picking the same type again must leave both barrels and
        // their devices as they were chosen.
        closeCountPickerUnpicked(save)
        save.findViewById<View>(R.id.garbageType).performClick()
        pick("请选择垃圾桶类型", 1)
        save.findViewById<View>(R.id.saveGarbageInfo).performClick()
        waitUntil("saved") { save.isFinishing }
        assertEquals("垃圾箱信息添加成功！", ShadowToast.getTextOfLatestToast())

        backToList()
        // Scrolling down lets the list load further rows until 14 are shown, with the new can
        // last.
        rows.scrollToPosition(9)
        waitRows(14)
        val added = cans().last()
        assertEquals(listOf("LJT-NEW", "城西作业队", "果皮箱", "660L", "2"),
            listOf(added.name, added.deptName, added.garbageCanTypeName, added.garbageCanSpecName, added.count))
        // The barrel names keep their order, and each carries the channel picked for it.
        assertEquals(listOf("可回收物" to "2号通道", "其他垃圾" to "1号通道"), added.childList!!.map { it.name to it.deviceChannelName })
    }

    @Test
    fun detailShowsTheCanAndSavesAChangedType() {
        openList()
        val detail = openRow(1, GarbageCanDetailActivity::class.java)
        // The detail screen fills every field from row 1, and each barrel name shows as
        // device/name.
        assertEquals(listOf("LJT-002", "城西作业队", "果皮箱", "120L", "2", "LJT-DEV-01/其他垃圾", "2号通道", "LJT-DEV-01/厨余垃圾", "3号通道"),
            listOf(R.id.garbageName, R.id.deptName, R.id.garbageType, R.id.specification, R.id.garbageNumber,
                R.id.barrelOneName, R.id.deviceOne, R.id.barrelTwoName, R.id.deviceTwo).map { text(detail, it) })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.barrelTwoNameLayout).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.barrelThreeNameLayout).visibility)

        // Cancelling the count picker without a choice must keep the two barrels.
        closeCountPickerUnpicked(detail)
        detail.findViewById<View>(R.id.garbageType).performClick()
        // Type position 2 is saved as 大型垃圾箱, while the barrels' channels and names stay unchanged.
        pick("请选择垃圾桶类型", 2)
        detail.findViewById<View>(R.id.saveGarbageInfo).performClick()
        waitUntil("saved") { detail.isFinishing }
        assertEquals("垃圾箱信息修改成功！", ShadowToast.getTextOfLatestToast())

        backToList()
        val edited = cans()[1]
        assertEquals("大型垃圾箱", edited.garbageCanTypeName)
        assertEquals(listOf(12, 13), edited.childList!!.map { it.deviceChannelId })
        assertEquals(listOf("其他垃圾", "厨余垃圾"), edited.childList!!.map { it.name })
    }

    @Test
    fun saveAsksForWhatIsNotPickedYet() {
        openList()
        val detail = openRow(1, GarbageCanDetailActivity::class.java)
        detail.findViewById<View>(R.id.garbageNumber).performClick()
        // Count position 2 adds a third barrel with nothing picked for it, so saving is refused.
        pick("请选择垃圾桶数量", 2)
        detail.findViewById<View>(R.id.saveGarbageInfo).performClick()
        assertEquals("请完善垃圾桶信息！", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // A blank add screen is refused with the same message.
        val save = Robolectric.buildActivity(GarbageCanSaveActivity::class.java).setup().get()
        save.findViewById<View>(R.id.saveGarbageInfo).performClick()
        assertEquals("请完善垃圾桶信息！", ShadowToast.getTextOfLatestToast())
        settle()
        // A refused save must not close either screen.
        assertFalse(detail.isFinishing || save.isFinishing)
    }

    /**
     * Opens the count picker and dismisses it with the negative button, so no choice is made.
     */
    private fun closeCountPickerUnpicked(screen: Activity) {
        screen.findViewById<View>(R.id.garbageNumber).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    /**
     * Taps delete, checks the dialog's question and then confirms it.
     */
    private fun confirmDelete(detail: GarbageCanDetailActivity) {
        detail.findViewById<View>(R.id.delGarbageCan).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("是否确定删除？", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun deleteAfterConfirmRemovesTheCan() {
        openList()
        val detail = openRow(0, GarbageCanDetailActivity::class.java)
        confirmDelete(detail)
        waitUntil("deleted") { detail.isFinishing }
        assertEquals("垃圾箱信息删除成功！", ShadowToast.getTextOfLatestToast())
        backToList()
        // With row 0 deleted, the former second can now heads the list.
        assertEquals("LJT-002", cans().first().name)
    }

    @Test
    fun aRefusedDeleteOrSaveKeepsTheScreenOpen() {
        openList()
        val detail = openRow(0, GarbageCanDetailActivity::class.java)
        // After deletedElsewhere, the backend refuses both the delete and the following save, each
        // with its own failure toast, and the detail screen stays open.
        deletedElsewhere(1)
        confirmDelete(detail)
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "垃圾箱信息删除失败！" }
        detail.findViewById<View>(R.id.saveGarbageInfo).performClick()
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "垃圾箱信息修改失败!" }
        settle()
        assertFalse(detail.isFinishing)
    }
}
