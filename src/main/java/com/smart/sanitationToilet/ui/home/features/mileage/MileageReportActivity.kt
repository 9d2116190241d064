/*
 * Shows a paged list of per-vehicle mileage for a chosen date range. Filter values live in the
 * top-level FILTER_MILEAGE_* strings, where an empty string means not set. The adapter also reads
 * the two time strings. Each onStart rebuilds the shared request from those strings and the user's
 * dept, then starts a new load and feeds its Flow of pages to the adapter. Pull-to-refresh repeats
 * the load with the same request.
 */
package com.smart.sanitationToilet.ui.home.features.mileage

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityMileageReportBinding
import com.smart.sanitationToilet.model.home.request.MileageReportRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.VEHICLE_LIST
import com.smart.sanitationToilet.ui.home.filter.MileageReportFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import com.smart.sanitationToilet.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// 设备Id
var FILTER_MILEAGE_DEVICE_ID = ""

// 车牌号
var FILTER_MILEAGE_VEHICLE_NUMBER = ""

// 开始时间
var FILTER_MILEAGE_START_TIME = ""

// 结束时间
var FILTER_MILEAGE_END_TIME = ""

class MileageReportActivity : AppCompatActivity() {
    //页面绑定
    private lateinit var binding: ActivityMileageReportBinding
    //ViewModel
    private val mileageReportViewModel: MileageReportViewModel by viewModels()
    //表格适配器
    internal var mileageReportAdapter = MileageReportAdapter()
    // 表格参数对象
    private var paramObjectForTable = MileageReportRequest(deptId = null, deviceIds = null, startTime = "", endTime = "", pages = 1, limit = 10)
    /**
     * Holds the coroutine that collects the current page Flow, so a new load can cancel the
     * previous one first.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //页面绑定
        binding = ActivityMileageReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //加载事件
        initEvent()
    }

    override fun onStart() {
        // Runs on every return to the screen, including coming back from the filter page, so
        // changed filter strings are applied without recreating the activity.
        super.onStart()

        // 设定deviceIds
        paramObjectForTable.deviceIds = if (FILTER_MILEAGE_DEVICE_ID == "") null else listOf(FILTER_MILEAGE_DEVICE_ID)

        // 设定默认（筛选条件为空时 ， 取 前一天的数据）
        if (FILTER_MILEAGE_START_TIME == "") {
            // No start filter is set, so both dates default to yesterday and are written back to
            // the globals; the adapter rows then show the same range the request used.
            filterTime()
        } else {
            paramObjectForTable.startTime = FILTER_MILEAGE_START_TIME
            paramObjectForTable.endTime = FILTER_MILEAGE_END_TIME
        }
        // 参数绑定机构编号
        paramObjectForTable.deptId = globalData.user_info?.deptId

        // initEvent sets the same two click listeners again; each setOnClickListener call replaces
        // the earlier listener, so handlers do not stack.
        initEvent()
        initData()
        initRecyclerView()
    }

    // 取前一天的时间
    private fun filterTime() {
        val defaultStartTime = DateUtils.getBeforeOneDay(Date(), "yyyy-MM-dd")
        // ifBlank keeps a non-blank global and falls back only when it is empty or whitespace; on
        // any day D, an unset start becomes D minus one day in yyyy-MM-dd form.
        paramObjectForTable.startTime = FILTER_MILEAGE_START_TIME.ifBlank { defaultStartTime }
        FILTER_MILEAGE_START_TIME = paramObjectForTable.startTime.toString()
        val defaultEndTime = DateUtils.getBeforeOneDay(Date(), "yyyy-MM-dd")
        // The end date uses the same one-day-back value, so by default start equals end and the
        // range covers a single day.
        paramObjectForTable.endTime = FILTER_MILEAGE_END_TIME.ifBlank { defaultEndTime }
        FILTER_MILEAGE_END_TIME = paramObjectForTable.endTime.toString()
    }

    private fun initEvent() {
        //点击左上角返回按钮
        binding.mileageLayout.setOnClickListener {
            finish()
        }
        //点击右上角搜索按钮
        binding.mileageSearchLayout.setOnClickListener {
            CommonInitialUtils.jumpToActivity(this, this, MileageReportFilterActivity::class.java)
        }
    }

    private fun initData() {
        //初始化数据
        startLoadData(paramObjectForTable)

    }

    // 加载数据
    private fun startLoadData(paramObjectForTable: MileageReportRequest) {

        // Replaces the deviceIds set in onStart: a selected device gives a one-element list, and
        // otherwise the shared VEHICLE_LIST is sent instead of null.
        paramObjectForTable.deviceIds = if (FILTER_MILEAGE_DEVICE_ID.isNotBlank()) listOf(FILTER_MILEAGE_DEVICE_ID) else VEHICLE_LIST

        // Cancelling first stops the old collection, so two Flows never submit to the adapter at
        // once after a refresh or a repeated onStart.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // If the ViewModel returns null, nothing is collected and the list keeps its current
            // data; collectLatest drops a pending submitData when a newer PagingData arrives.
            mileageReportViewModel.getMileageReportList(this@MileageReportActivity, paramObjectForTable)?.collectLatest { mileageReportAdapter.submitData(it) }
        }
    }

    // 表格设置
    private fun initRecyclerView() {
        binding.mileageRecyclerView.let {
            it.adapter = mileageReportAdapter
            // A one-column grid lays the rows out like a vertical list.
            it.layoutManager = GridLayoutManager(it.context, 1)
        }
        //监听下拉刷新动作
        binding.mileageSwipeRefreshLayout.setOnRefreshListener {
            // 重新加载数据
            initData()
        }
        // Any refresh state other than Loading, NotLoading or Error, stops the swipe spinner, so a
        // failed load also clears it; while loading, only the state is logged.
        mileageReportAdapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                LogUtils.e(it.refresh.toString())

            } else {
                binding.mileageSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
