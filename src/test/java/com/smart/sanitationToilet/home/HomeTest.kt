/*
 * Tests the home tab: the dashboard counts and cards from the backend, fewer cards and grid
 * entries for a user with fewer rights, search text kept across tab switches, toasts after the
 * session token expires, and what several grid entries open. Each test logs in and reaches the
 * HomePageFragment through the nav host. visitHomeAgain leaves the home tab and comes back so that
 * the fragment loads again.
 */
package com.smart.sanitationToilet.home

import android.view.View
import android.widget.SearchView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smart.sanitationToilet.MainActivity
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.ui.home.SEARCH_NAME
import com.smart.sanitationToilet.ui.home.features.acc.AccReportActivity
import com.smart.sanitationToilet.ui.home.features.collecionevaluation.CollectionEvaluation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The home dashboard (counts, cards, the search box, an expired session) and its grid entries. */
class HomeTest : HomeAreaTest() {

    @Test
    fun dashboardShowsTheServersCountsAllCardsAndTheGrid() {
        val view = home(login()).requireView()
        // The counts arrive asynchronously. The test waits only for the first one and reads the
        // other six straight after, so all seven are expected in the same update.
        waitUntil("counts") { text(view, R.id.vehicleCount) == "12" }
        assertEquals(listOf("9", "3", "12", "9", "3", "13", "6"), listOf(R.id.vehicleOnlineCount, R.id.vehicleOfflineCount,
            R.id.userCount, R.id.userOnlineCount, R.id.userOfflineCount, R.id.garbageCanCount, R.id.garbageCanFullCount).map { text(view, it) })
        val grid = view.findViewById<RecyclerView>(R.id.specificationRecyclerView)
        // An administrator sees all 14 grid entries and all three cards.
        waitUntil("grid") { grid.adapter!!.itemCount == 14 }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(R.id.cardView1, R.id.cardView2, R.id.cardView3).map { view.findViewById<View>(it).visibility })
        assertEquals("admin", text(view, R.id.textView))
    }

    @Test
    fun fewerRightsShowFewerCardsAndEntries() {
        // A user with fewer rights gets three grid entries and only the middle card.
        val view = home(login("xuncha", "Xuncha@123")).requireView()
        val grid = view.findViewById<RecyclerView>(R.id.specificationRecyclerView)
        waitUntil("grid") { grid.adapter!!.itemCount == 3 }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(R.id.cardView1, R.id.cardView2, R.id.cardView3).map { view.findViewById<View>(it).visibility })
    }

    private fun visitHomeAgain(main: MainActivity) {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The bottom bar fills its four tabs after login, so selecting a tab earlier could name an
        // item that is not there yet.
        waitUntil("tabs") { bar.menu.size() == 4 }
        // Switching to the user tab and back rebuilds the home view; settle lets each navigation
        // run.
        bar.selectedItemId = R.id.navUser
        settle(100)
        bar.selectedItemId = R.id.navHome
        settle(100)
    }

    @Test
    fun searchTextIsKeptForTheNextVisit() {
        val main = login()
        home(main).requireView().findViewById<SearchView>(R.id.searchView).setQuery("豫A", false)
        // Clearing the box after typing does not overwrite the stored search. It stays at the
        // earlier text and is put back into the box on the next visit.
        home(main).requireView().findViewById<SearchView>(R.id.searchView).setQuery("", false)
        visitHomeAgain(main)
        assertEquals("豫A", SEARCH_NAME)
        assertEquals("豫A", home(main).requireView().findViewById<SearchView>(R.id.searchView).query.toString())
    }

    @Test
    fun anExpiredSessionIsToldOnTheDashboard() {
        val main = login()
        waitUntil("counts") { text(home(main).requireView(), R.id.vehicleCount) == "12" }
        // Replacing the token after the first load makes the reload on the next visit fail, for
        // both the overview request and the permissions request.
        globalData.token = "Bearer expired"
        visitHomeAgain(main)
        waitUntil("both failures told") {
            ShadowToast.showedToast("数据总览信息获取失败，请联系管理员。") && ShadowToast.showedToast("获取权限集合失败：HTTP 401 Unauthorized")
        }
        // After the failure the count view is empty rather than showing the earlier value.
        assertEquals("", text(home(main).requireView(), R.id.vehicleCount))
    }

    @Test
    fun gridEntriesOpenTheirScreens() {
        val main = login()
        // Each of these entries is checked by the activity its tap starts.
        tapEntry(main, "ACC报表")
        started(main, AccReportActivity::class.java)
        tapEntry(main, "收运考评")
        started(main, CollectionEvaluation::class.java)
        // This entry starts nothing and only shows a toast.
        tapEntry(main, "设备管理")
        assertEquals("设备管理功能暂未开放！", ShadowToast.getTextOfLatestToast())
        // This entry moves the nav host to the monitor destination instead of starting an
        // activity.
        tapEntry(main, "实时定位")
        settle(100)
        assertEquals(R.id.nvaMonitor, main.findNavController(R.id.navHostFragment).currentDestination?.id)
    }
}
