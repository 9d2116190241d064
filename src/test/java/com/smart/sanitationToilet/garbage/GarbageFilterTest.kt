/*
 * Checks the garbage-can filter screen. A name typed into its search box, plus one type button and
 * one specification button, narrows the list once the filter is confirmed and the list reloads on
 * return. The screen keeps its choices in process-wide values (GARBAGE_NAME, GARBAGE_TYPE_ID,
 * GARBAGE_SPECIFICATION_ID) and allows only one type and one spec at a time. Both tests rely on
 * the base class resetting those values before each test, because the values outlive every
 * activity.
 */
package com.smart.sanitationToilet.garbage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_NAME
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_SPECIFICATION_ID
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_TYPE_ID
import com.smart.sanitationToilet.ui.home.filter.garbagecan.GarbageCanFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The filter screen that the list opens, and its one-type, one-spec rule. */
class GarbageFilterTest : GarbageTest() {

    /**
     * Waits until the grid has bound a view holder at [position] before reading it, because
     * RecyclerView lays out only once the looper runs. The clickable button is the view
     * R.id.overflow inside the row, not the row itself.
     */
    private fun GarbageCanFilterActivity.button(grid: Int, position: Int): Button {
        val rv = findViewById<RecyclerView>(grid)
        waitUntil("button $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.overflow)
    }

    @Test
    fun nameTypeAndSpecFilterTheList() {
        openList()
        val filter = openFromList(R.id.garbageCanSearchLayout, GarbageCanFilterActivity::class.java)
        filter.findViewById<SearchView>(R.id.searchViewGarbageCanName).setQuery("LJT-00", false)
        // apply clicks the button and still returns it, so one line both selects the first type
        // and checks its label.
        assertEquals("分类垃圾桶", filter.button(R.id.TypeRecyclerView, 0).apply { performClick() }.text.toString())
        assertEquals("120L", filter.button(R.id.specificationRecyclerView, 0).apply { performClick() }.text.toString())
        // Confirming only finishes the filter screen. The list reloads with the stored filter only
        // after backToList restarts it.
        filter.findViewById<Button>(R.id.btnMust).performClick()
        assertTrue(filter.isFinishing)
        backToList()
        // With the name LJT-00, the first type and the first spec, only these two cans in the
        // backend data match.
        assertEquals(listOf("LJT-001", "LJT-007"), cans().map { it.name })
    }

    @Test
    fun onlyOneTypeAndOneSpecAtATimeAndResetClearsAll() {
        login()
        // The screen is built directly rather than through the list, since this test only checks
        // the stored values and the toasts.
        val filter = Robolectric.buildActivity(GarbageCanFilterActivity::class.java).setup().get()
        filter.button(R.id.TypeRecyclerView, 0).performClick()
        // A second type while one is selected is refused with a toast, and the stored id stays at
        // the first button's id, 1.
        filter.button(R.id.TypeRecyclerView, 1).performClick()
        assertEquals("只能选择一条垃圾桶类型，请先取消！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, GARBAGE_TYPE_ID)
        // Tapping the selected type again clears it, which lets position 1 be chosen; its id is 2.
        filter.button(R.id.TypeRecyclerView, 0).performClick()
        filter.button(R.id.TypeRecyclerView, 1).performClick()
        assertEquals(2, GARBAGE_TYPE_ID)

        filter.button(R.id.specificationRecyclerView, 2).performClick()
        filter.button(R.id.specificationRecyclerView, 0).performClick()
        assertEquals("只能选择一条垃圾桶规格，请先取消！", ShadowToast.getTextOfLatestToast())
        // Here the ids are the position plus one: position 2 gave 3, and position 1 later gives 2.
        assertEquals(3, GARBAGE_SPECIFICATION_ID)
        filter.button(R.id.specificationRecyclerView, 2).performClick()
        assertNull(GARBAGE_SPECIFICATION_ID)
        filter.button(R.id.specificationRecyclerView, 1).performClick()
        assertEquals(2, GARBAGE_SPECIFICATION_ID)

        filter.findViewById<SearchView>(R.id.searchViewGarbageCanName).setQuery("LJT", false)
        assertEquals("LJT", GARBAGE_NAME)
        // Reset empties the name, both ids and the search box text together.
        filter.findViewById<Button>(R.id.btnReset).performClick()
        assertEquals("", GARBAGE_NAME)
        assertNull(GARBAGE_TYPE_ID)
        assertNull(GARBAGE_SPECIFICATION_ID)
        assertEquals("", filter.findViewById<SearchView>(R.id.searchViewGarbageCanName).query.toString())
        // The highlight is redrawn after the reset, so the test polls until the type button's
        // background is back to the unselected colour.
        waitUntil("type highlight cleared") {
            (filter.button(R.id.TypeRecyclerView, 1).background as ColorDrawable).color == Color.parseColor("#E5F2FB")
        }
    }
}
