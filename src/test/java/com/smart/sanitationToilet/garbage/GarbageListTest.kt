/*
 * Covers the paged garbage-can list: opening it from the home grid, loading more pages as rows
 * scroll into view, reloading on pull-to-refresh, and a failed load. A page holds ten rows. The
 * helpers openList, rows and cans come from the base class; cans reads the PagingDataAdapter
 * snapshot rather than the bound views.
 */
package com.smart.sanitationToilet.garbage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.ui.home.HomeFunctionAdapter
import com.smart.sanitationToilet.ui.home.features.garbagecan.GarbageCanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The paged list, opened from the home grid. */
class GarbageListTest : GarbageTest() {

    @Test
    fun homeGridEntryOpensTheListWithItsFirstPage() {
        val main = login()
        val grid = main.findViewById<RecyclerView>(R.id.specificationRecyclerView)
        // A lambda, so each poll reads the adapter's current list afresh rather than a copy taken
        // before the grid filled.
        val entries = { (grid.adapter as HomeFunctionAdapter).currentList.map { it.label } }
        waitUntil("garbage entry") { "垃圾桶" in entries() }
        val position = entries().indexOf("垃圾桶")
        // The entry may be off screen, so scrolling to it first lets a view holder be bound for
        // it.
        grid.scrollToPosition(position)
        waitUntil("garbage cell") { grid.findViewHolderForAdapterPosition(position) != null }
        val cell = grid.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("垃圾桶", cell.findViewById<TextView>(R.id.functionText).text.toString())
        cell.findViewById<View>(R.id.functionPicture).performClick()
        val screen = follow(main, GarbageCanActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.garbageCanRecyclerView)
        // Waits for both the page size of 10 and a bound first row, because the item count can be
        // set before layout runs.
        waitUntil("first page") { rows.adapter?.itemCount == 10 && rows.findViewHolderForAdapterPosition(0) != null }
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("LJT-001", first.findViewById<TextView>(R.id.garbageCanName).text.toString())
        assertEquals("1", first.findViewById<TextView>(R.id.channelsNumber).text.toString())
        assertEquals("分类垃圾桶", first.findViewById<TextView>(R.id.garbageCanType).text.toString())
    }

    @Test
    fun scrollingLoadsPagesUntilAnEmptyOne() {
        openList()
        // Scrolling near the end of the first 10 rows triggers the next page. The backend holds 13
        // cans, so that page brings 3.
        rows.scrollToPosition(9)
        waitRows(13)
        // Reaching row 12 asks for a third page, which comes back empty, so the list stays at
        // LJT-001 to LJT-013.
        rows.scrollToPosition(12)
        settle()
        assertEquals((1..13).map { "LJT-%03d".format(it) }, cans().map { it.name })
    }

    @Test
    fun pullToRefreshReloads() {
        openList()
        val swipe = list.get().findViewById<SwipeRefreshLayout>(R.id.garbageCanSwipeRefreshLayout)
        // Removes can 1 on the server without the list knowing, so only a real reload can make
        // LJT-002 the first row.
        deletedElsewhere(1)
        pullToRefresh(swipe)
        waitUntil("reloaded") { cans().firstOrNull()?.name == "LJT-002" }
    }

    @Test
    fun aFailedLoadIsToldAndShowsNothing() {
        login()
        // The login fills globalData first, and then the token is replaced with one the backend
        // rejects. The first page fails, a toast reports it, and the adapter stays at 0 items.
        globalData.token = "Bearer expired"
        val screen = Robolectric.buildActivity(GarbageCanActivity::class.java).setup().get()
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() == "获取垃圾桶列表数据异常，请联系管理员。" }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.garbageCanRecyclerView).adapter?.itemCount)
    }
}
