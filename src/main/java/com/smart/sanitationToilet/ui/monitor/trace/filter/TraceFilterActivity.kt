/*
 * Shows the vehicles from the department vehicle tree as a list of plate numbers, lets the user
 * narrow it by typing, and on a tap stores the chosen vehicle in the shared TRACE_CURRENT_VEHICLE
 * and closes. The ViewModel's LiveData fills vehicleArray and plateNumberArray, which always hold
 * the same vehicles in the same order. Search text only changes what the adapter shows, and the
 * click handler maps the shown plate back to a vehicle.
 */
package com.smart.sanitationToilet.ui.monitor.trace.filter

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.databinding.ActivityMonitorTraceFilterBinding
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.ui.monitor.trace.TRACE_CURRENT_VEHICLE
import com.smart.sanitationToilet.utils.CommonInitialUtils

class TraceFilterActivity : AppCompatActivity() {
    private val mViewModel: TraceFilterViewModel by viewModels()
    private lateinit var binding: ActivityMonitorTraceFilterBinding
    private var adapter: ArrayAdapter<String>? = null
    private val plateNumberArray = arrayListOf<String>()
    /**
     * Holds only leaf vehicles and is the source both the search and the click handler rebuild
     * from.
     */
    private val vehicleArray = arrayListOf<TreeVehicle>()
    private var searchKeywords: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMonitorTraceFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonInitialUtils.initAnimation(window, this)
        CommonInitialUtils.backByFinish(binding.iconBack, binding.btnBack) {
            finish()
        }
        initEvent()
        initDataViewBinding()
        settingSearchView()
    }

    /**
     * 数据的绑定
     */
    private fun initDataViewBinding() {
        // An empty result is ignored, so the list keeps whatever it showed before.
        mViewModel.treeByDeptVehicle.observe(this) {
            if (it.isNotEmpty()) {
                plateNumberArray.clear()
                vehicleArray.clear()
                // A strict comparison with false, so entries whose isParent is null are also
                // dropped.
                it.filter { model -> model.isParent == false }.forEach { vehicle ->
                    plateNumberArray.add(vehicle.label.toString())
                    vehicleArray.add(vehicle)
                }
                initAdapter()
            }
        }

        mViewModel.getTreeByDeptVehicle()
    }

    /**
     * 相关事件
     */
    private fun initEvent() {
        binding.listView.setOnItemClickListener { parent, _, i, _ ->
            // The shown list may be filtered, so match the clicked plate number
            val plateNumber = parent.getItemAtPosition(i)
            // If two vehicles share a label, the first one wins; the position fallback is only
            // used when no label matches.
            TRACE_CURRENT_VEHICLE = vehicleArray.firstOrNull { it.label.toString() == plateNumber } ?: vehicleArray[i]
            finish()
        }
    }

    /**
     * 配置搜索框
     */
    private fun settingSearchView() {
        // Clears the background of the framework's inner search plate; if no such view is found,
        // nothing is changed.
        val searchPlateId = binding.searchViewPlateNumber.context.resources.getIdentifier("android:id/search_plate", null, null)
        binding.searchViewPlateNumber.findViewById<View>(searchPlateId)?.setBackgroundColor(Color.TRANSPARENT)
        binding.searchViewPlateNumber.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (!TextUtils.isEmpty(newText)) {
                    searchKeywords = newText
                    // The adapter wraps plateNumberArray itself, so its clear and addAll below
                    // overwrite this list with the filtered plates, and it must be rebuilt from
                    // vehicleArray on each change. For example, typing "ab" keeps "XAB123",
                    // because the match ignores case.
                    plateNumberArray.clear()
                    vehicleArray.forEach { model ->
                        plateNumberArray.add(model.label.toString())
                    }
                    val plateNumbers = plateNumberArray.filter { it ->
                        it.contains(searchKeywords, true)
                    }
                    adapter?.clear()
                    adapter?.addAll(plateNumbers)
                } else {
                    searchKeywords = ""
                    plateNumberArray.clear()
                    vehicleArray.forEach { model ->
                        plateNumberArray.add(model.label.toString())
                    }
                    // Empty text restores the full list through a fresh adapter.
                    initAdapter()
                }
                return false
            }
        })
    }

    /**
     * 初始化列表
     */
    private fun initAdapter() {
        adapter = null
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, plateNumberArray)
        binding.listView.adapter = adapter
    }
}
