/*
 * Lets the user pick a vehicle by plate from the shared VEHICLE_LIST_MONITOR, with a search box
 * that narrows the list by case-insensitive substring. Tapping a row stores that vehicle's index
 * in MONITOR_CURRENTINDEX, sets IS_SEARCH and IS_SHOW_WINDOW, and finishes, so the choice goes
 * back through these package-level variables rather than an intent result. plateNumberArray is the
 * list the ArrayAdapter wraps, so the adapter's clear and addAll change it directly.
 */
package com.smart.sanitationToilet.ui.monitor.filter

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.databinding.ActivityMonitorFilterBinding
import com.smart.sanitationToilet.ui.monitor.IS_SEARCH
import com.smart.sanitationToilet.ui.monitor.IS_SHOW_WINDOW
import com.smart.sanitationToilet.ui.monitor.MONITOR_CURRENTINDEX
import com.smart.sanitationToilet.ui.monitor.VEHICLE_LIST_MONITOR
import com.smart.sanitationToilet.utils.CommonInitialUtils

class FilterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMonitorFilterBinding
    private var adapter: ArrayAdapter<String>? = null
    private val plateNumberArray = mutableListOf<String>()
    private var searchKeywords: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMonitorFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        CommonInitialUtils.initAnimation(window, this)

        CommonInitialUtils.backByFinish(binding.iconBack, binding.btnBack) {
            finish()
        }

        this.initEvent()

        this.settingSearchView()
    }

    private fun initEvent() {
        for (vehicle in VEHICLE_LIST_MONITOR) {
            plateNumberArray.add(vehicle.label.toString())
        }
        initAdapter()

        binding.listView.setOnItemClickListener { parent, _, position, _ ->

            IS_SEARCH = true
            IS_SHOW_WINDOW = true

            // find returns the first vehicle whose label equals the tapped text, so duplicate
            // plates resolve to the earliest one; if nothing matches, curItem is null and indexOf
            // gives -1.
            val curItem = VEHICLE_LIST_MONITOR.find { it.label == parent.getItemAtPosition(position) }

            MONITOR_CURRENTINDEX = VEHICLE_LIST_MONITOR.indexOf(curItem)

            finish()
        }
    }

    private fun settingSearchView() {

        // Looks up the framework's search_plate view by resource name and makes its background
        // transparent; the ?. call skips this when no such view is found.
        val identifier = this.binding.searchViewPlateNumber.context.resources.getIdentifier("android:id/search_plate", null, null)
        this.binding.searchViewPlateNumber.findViewById<View>(identifier)?.setBackgroundColor(Color.TRANSPARENT)
        this.binding.searchViewPlateNumber.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each change rebuilds the full label list and then keeps only the matches; for
                // example, "b12" matches "AB123" because contains ignores case.
                if (!TextUtils.isEmpty(newText)) {
                    searchKeywords = newText
                    plateNumberArray.clear()
                    for (vehicle in VEHICLE_LIST_MONITOR) {
                        plateNumberArray.add(vehicle.label.toString())
                    }
                    val filterList = plateNumberArray.filter { it.contains(searchKeywords, true) }

                    // ArrayAdapter keeps the list it was given, so clear empties plateNumberArray
                    // itself; that is why the list is refilled from VEHICLE_LIST_MONITOR before
                    // every filter.
                    adapter?.clear()
                    adapter?.addAll(filterList)
                } else {
                    searchKeywords = ""
                    plateNumberArray.clear()
                    for (vehicle in VEHICLE_LIST_MONITOR) {
                        plateNumberArray.add(vehicle.label.toString())
                    }
                    // Clearing the query installs a fresh adapter over the complete label list.
                    initAdapter()
                }

                return false
            }
        })
    }

    private fun initAdapter() {
        // A new adapter is created each time and attached to listView, replacing the old one.
        adapter = null
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, plateNumberArray)
        binding.listView.adapter = adapter
    }

}
