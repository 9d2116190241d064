package com.smart.sanitationToilet.garbage

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.smart.sanitationToilet.AppTest
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.TestBackend
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.model.home.GarbageCanDataModel
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_NAME
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_SPECIFICATION_ID
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_TYPE_ID
import com.smart.sanitationToilet.ui.home.features.garbagecan.GarbageCanActivity
import com.smart.sanitationToilet.ui.home.features.garbagecan.GarbageCanAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import sanitation.backend.Request

/** Drives the garbage-can screens: the list kept as a controller so that returning to it runs its onStart. */
abstract class GarbageTest : AppTest() {
    lateinit var list: ActivityController<GarbageCanActivity>

    @Before
    fun noFilter() {
        GARBAGE_NAME = ""
        GARBAGE_TYPE_ID = null
        GARBAGE_SPECIFICATION_ID = null
    }

    /** Logs in and opens the list with its first page shown. */
    fun openList(): GarbageCanActivity {
        login()
        list = Robolectric.buildActivity(GarbageCanActivity::class.java).setup()
        waitRows(10)
        return list.get()
    }

    val rows: RecyclerView get() = list.get().findViewById(R.id.garbageCanRecyclerView)

    fun cans(): List<GarbageCanDataModel> = (rows.adapter as GarbageCanAdapter).snapshot().items

    fun waitRows(n: Int) = waitUntil("$n rows") { rows.adapter?.itemCount == n }

    /** Taps [id] on the list and opens the screen it starts; the list goes to the background. */
    fun <T : Activity> openFromList(id: Int, cls: Class<T>): T {
        list.get().findViewById<View>(id).performClick()
        return follow(list.get(), cls).also { list.pause().stop() }
    }

    fun <T : Activity> openRow(position: Int, cls: Class<T>): T {
        waitUntil("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.garbageCanRow).performClick()
        return follow(list.get(), cls).also { list.pause().stop() }
    }

    /** Back on the list as a user comes back to it: it starts again and reloads. */
    fun backToList() {
        var presented = false
        val listener = { presented = true }
        val adapter = rows.adapter as GarbageCanAdapter
        adapter.addOnPagesUpdatedListener(listener)
        list.restart().resume()
        waitUntil("reload") { presented }
        adapter.removeOnPagesUpdatedListener(listener)
    }

    /** Another client removes can [id] on the server meanwhile. */
    fun deletedElsewhere(id: Int) {
        val request = Request("DELETE", "/admin/garbage/can/$id", emptyMap(), mapOf("authorization" to globalData.token), "")
        assertEquals(0, JsonParser.parseString(TestBackend.server.backend.handle(request).body).asJsonObject["code"].asInt)
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
