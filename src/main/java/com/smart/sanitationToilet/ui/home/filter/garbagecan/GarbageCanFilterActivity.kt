/*
 * Shows the garbage can filter screen: a name search box and two three-column button grids, one
 * for types and one for specifications, each filled by a coroutine that asks PickerViewModel for
 * its list. The chosen name, type id and specification id live in the shared top-level variables
 * GARBAGE_NAME, GARBAGE_TYPE_ID and GARBAGE_SPECIFICATION_ID. The search listener and the adapters
 * write these as the user acts. Confirming only closes the screen, while reset clears them and the
 * box and loads both lists again.
 */
package com.smart.sanitationToilet.ui.home.filter.garbagecan

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.smart.sanitationToilet.databinding.ActivityGarbageCanFilterBinding
import com.smart.sanitationToilet.model.home.request.PickerViewRequest
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_NAME
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_SPECIFICATION_ID
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_TYPE_ID
import com.smart.sanitationToilet.ui.home.features.garbagecan.PickerViewModel
import kotlinx.coroutines.launch

/**
 * FileName : GarbageCanFilterActivity
 * 垃圾桶筛选检索结果 Activity
 */
class GarbageCanFilterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGarbageCanFilterBinding
    private val pickerViewModel: PickerViewModel by viewModels()
    private val typeAdapter: GarbageCanTypeAdapter = GarbageCanTypeAdapter()
    private val specificationAdapter: GarbageCanSpecificationAdapter = GarbageCanSpecificationAdapter()

    //加载垃圾桶类型字典表的请求参数
    private val garbageTypeParamTable = PickerViewRequest("", 1, 99999)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGarbageCanFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //初始化  垃圾桶类型Recycler视图
        initRecyclerView()
        //绑定搜索框点击事件
        settingSearchView()
        //加载数据
        initData()
        //初始化按钮事件
        initEvent()
    }

    private fun initRecyclerView() {

        binding.TypeRecyclerView.apply {
            this.adapter = typeAdapter
            layoutManager = GridLayoutManager(this.context, 3)
        }
        binding.specificationRecyclerView.apply {
            this.adapter = specificationAdapter
            layoutManager = GridLayoutManager(this.context, 3)
        }
    }

    private fun settingSearchView() {
        // The search_plate view is looked up by name at run time; if the id is 0, findViewById
        // finds nothing and the ?. below skips the recoloring.
        val searchViewPlateId = binding.searchViewGarbageCanName.context.resources
            .getIdentifier("android:id/search_plate", null, null)
        val searchViewPlate: View? = binding.searchViewGarbageCanName.findViewById(searchViewPlateId)
        searchViewPlate?.setBackgroundColor(Color.TRANSPARENT)
        // Restores the name typed on an earlier visit; the listener is attached afterwards, so
        // this call does not pass through it.
        binding.searchViewGarbageCanName.setQuery(GARBAGE_NAME, false)
        binding.searchViewGarbageCanName.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Every keystroke is stored at once, so the name is already saved when the screen
                // closes; returning false keeps SearchView's own handling.
                GARBAGE_NAME = newText

                return false
            }
        })


    }

    private fun initData() {
        startGarbageTypeLoadData(garbageTypeParamTable)
        startGarbageSpecification()
    }

    //获取垃圾桶分类
    private fun startGarbageTypeLoadData(parameterObject: PickerViewRequest) {
        // Runs in lifecycleScope, so it is cancelled with the activity; the two loads run
        // independently and may finish in either order.
        lifecycleScope.launch {
            val list = pickerViewModel.getGarbageTypeList(parameterObject)
            typeAdapter.submitList(list)
        }
    }

    //垃圾桶规格
    private fun startGarbageSpecification() {
        lifecycleScope.launch {
            val list = pickerViewModel.getGarbageSpecificationList()
            specificationAdapter.submitList(list)
        }
    }

    private fun initEvent() {
        binding?.apply {
            // Selections reach the shared variables as they are made, so either tap only has to
            // close the screen.
            garbageCanSearchResultLayout.setOnClickListener { finish() }
            btnMust.setOnClickListener {
                finish()

            }
            btnReset.setOnClickListener {
                GARBAGE_NAME = ""
                GARBAGE_SPECIFICATION_ID = null
                GARBAGE_TYPE_ID = null
                // With the listener now attached, clearing the box also reaches onQueryTextChange,
                // which writes the same empty name.
                binding.searchViewGarbageCanName.setQuery("", false)
                GARBAGE_TYPE_ID = null
                GARBAGE_SPECIFICATION_ID = null
                initData()


            }
        }
    }


}
