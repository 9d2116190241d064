/*
 * Shows a paged, pull-to-refresh list of ACC report records filtered by file-level filter values.
 * onStart copies those values into one mutable AccReportRequest, using today's full-day range when
 * no start time is set. It then wires click handlers, starts loading and attaches the
 * RecyclerView. The loader cancels any earlier collection job, asks AccReportViewModel for a
 * paging flow and feeds each PagingData into AccReportAdapter. A load-state listener stops the
 * refresh spinner once a refresh is no longer loading.
 */
package com.smart.sanitationToilet.ui.home.features.acc

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityAccReportBinding
import com.smart.sanitationToilet.model.home.request.AccReportRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.filter.AccReportFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import com.smart.sanitationToilet.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * File-level filter state that outlives this activity; an empty string means no device filter.
 */
var FILTER_ACC_DEVICE_ID = ""

var FILTER_ACC_VEHICLE_NUMBER = ""

/**
 * A null status means no status filter; the value 2 is also turned into no filter in onStart.
 */
var FILTER_ACC_STATUS: Int? = null

var FILTER_ACC_STATUS_NAME = ""

/**
 * An empty start time makes onStart fall back to today's range; the end time is only read when a
 * start time is set.
 */
var FILTER_ACC_START_TIME = ""

var FILTER_ACC_END_TIME = ""

class AccReportActivity : AppCompatActivity() {
    private val accReportViewModel: AccReportViewModel by viewModels()
    private lateinit var binding: ActivityAccReportBinding
    var accReportAdapter = AccReportAdapter()

    /**
     * A single request object that onStart overwrites field by field on each run, so filters
     * changed elsewhere apply when the user returns here.
     */
    private var paramObjectForTable = AccReportRequest(null, null, null, "", "", 1, 10)
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()

        // status 2 means no status filter
        paramObjectForTable.statusAcc = if (FILTER_ACC_STATUS == null || FILTER_ACC_STATUS != 2) FILTER_ACC_STATUS else null
        // A non-empty device id is wrapped in a one-item list; an empty one sends null.
        paramObjectForTable.deviceIds = if(FILTER_ACC_DEVICE_ID != "") listOf(FILTER_ACC_DEVICE_ID) else null
        paramObjectForTable.deptId = globalData.user_info?.deptId

        if (FILTER_ACC_START_TIME == "") {
            filterTime()
        } else {
            paramObjectForTable.startTime = FILTER_ACC_START_TIME
            paramObjectForTable.endTime = FILTER_ACC_END_TIME
        }
        // Running this in onStart rather than onCreate reloads the list each time the activity
        // becomes visible again, for example after the filter screen closes.
        initEvent()
        initData()
        initRecyclerView()
    }

    private fun initEvent() {
        binding.accLayout.setOnClickListener {
            finish()
        }
        binding.accSearchLayout.setOnClickListener{
            CommonInitialUtils.jumpToActivity(this, this, AccReportFilterActivity::class.java)
        }
    }
    /**
     * The pattern keeps today's date and fixes the time text, giving a 00:00:00 to 23:59:59 range.
     */
    private fun filterTime() {
        val startTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        val endTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        paramObjectForTable.startTime = startTime
        paramObjectForTable.endTime = endTime
    }

    private fun initData() {
        startLoadData(paramObjectForTable)
    }

    private fun startLoadData(paramObjectForTable: AccReportRequest) {
        // Cancelling first leaves only one collector submitting pages to the adapter; if the view
        // model returns null, nothing is collected.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            accReportViewModel.getAccReportList(this@AccReportActivity, paramObjectForTable)?.collectLatest {
                accReportAdapter.submitData(it)
            }
        }
    }

    private fun initRecyclerView() {
        binding.accRecyclerView.apply {
            adapter = accReportAdapter
            layoutManager = GridLayoutManager(context, 1)
        }
        // A pull-to-refresh starts a new load with the current request.
        binding.accSwipeRefreshLayout.setOnRefreshListener {
            initData()
        }
        accReportAdapter.addLoadStateListener {
            // Any refresh state other than Loading, including errors, hides the refresh spinner.
            if (it.refresh is LoadState.Loading) {
                LogUtils.e(  it.refresh.toString())
            } else {
                binding.accSwipeRefreshLayout.setRefreshing(false)
            }
        }
    }
}
