/*
 * Shows a paged list of parking records, filtered by the module-level FILTER_PARK_* values. Those
 * values are read again on every onStart. onStart copies them into one shared
 * ParkingReportRequest, filling in today's time range and the user's department. It then wires the
 * click handlers, starts loading and attaches the adapter. Loading collects the ViewModel's paging
 * flow into ParkingReportAdapter. The swipe-refresh spinner follows the adapter's refresh load
 * state.
 */
package com.smart.sanitationToilet.ui.home.features.parking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityParkingReportBinding
import com.smart.sanitationToilet.model.home.request.ParkingReportRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.VEHICLE_LIST
import com.smart.sanitationToilet.ui.home.filter.ParkingReportFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import com.smart.sanitationToilet.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Empty means no vehicle-number filter. The same rule applies to the string filters below;
 * FILTER_PARK_LENGTH_STAY uses null instead.
 */
var FILTER_PARK_VEHICLE_NUMBER = ""
var FILTER_PARK_START_TIME = ""
var FILTER_PARK_END_TIME = ""
var FILTER_PARK_DEVICE_ID = ""
var FILTER_PARK_LENGTH_STAY: Int? = null
var FILTER_PARK_LENGTH_STAY_NAME = ""

class ParkingReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityParkingReportBinding
    private val parkingReportViewModel: ParkingReportViewModel by viewModels()
    var parkingReportAdapter = ParkingReportAdapter()
    /**
     * Reused and changed in place on each onStart and refresh, so filter values carry into every
     * later load.
     */
    private var paramObjectForTable = ParkingReportRequest(null, null, null, "", 1, 10)
    /**
     * Holds the running collection so a new load can cancel it before starting another.
     */
    private var loadJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParkingReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // An empty device filter queries every id in VEHICLE_LIST; otherwise only the selected
        // device is queried.
        this.paramObjectForTable.deviceIds = if(FILTER_PARK_DEVICE_ID == ""){
            VEHICLE_LIST
        }else{
            listOf(FILTER_PARK_DEVICE_ID)
        }
        // The end time is taken from FILTER_PARK_END_TIME only when a start time is set; otherwise
        // filterTime decides both.
        if(FILTER_PARK_START_TIME == ""){
            filterTime()
        }else{
            this.paramObjectForTable.startTime = FILTER_PARK_START_TIME
            this.paramObjectForTable.endTime = FILTER_PARK_END_TIME
        }
        // Null when no user info is loaded, so the request then carries a null department.
        this.paramObjectForTable.deptId = globalData.user_info?.deptId
        // Order matters: the request must be complete before initData sends it.
        initEvent()
        initData()
        initRecyclerView()
    }

    //set default filter time for the request
    private fun filterTime(){
        val curTime =
            DateUtils.getCurrentTime(
                Date(),
                "yyyy-MM-dd 00:00:00"
            )
        // Reached only when the start filter is empty, so this always falls back to the current
        // day's midnight.
        this.paramObjectForTable.startTime = if(FILTER_PARK_START_TIME.isNotBlank()){
            FILTER_PARK_START_TIME
        }else{
            curTime
        }
        val currTimeEnd =
            DateUtils.getCurrentTime(
                Date(),
                "yyyy-MM-dd 23:59:59"
            )
        this.paramObjectForTable.endTime = if(FILTER_PARK_END_TIME.isNotBlank()){
            FILTER_PARK_END_TIME
        }else{
            currTimeEnd
        }
    }


    private fun initEvent() {
        binding.parkingReportLayout.setOnClickListener {
            finish()
        }
        binding.parkingReportSearchLayout.setOnClickListener {
            CommonInitialUtils.jumpToActivity(this, this, ParkingReportFilterActivity::class.java)
        }

    }

    private fun initData() {
        startLoadData(paramObjectForTable)
    }


    private fun startLoadData(paramObjectForTable: ParkingReportRequest) {

        // Repeats the onStart device choice but tests isBlank, so a whitespace-only id also means
        // all vehicles.
        paramObjectForTable.deviceIds = if(FILTER_PARK_DEVICE_ID.isBlank()){
            VEHICLE_LIST
        }else{
            listOf(FILTER_PARK_DEVICE_ID)
        }


        // Cancelling first keeps an older flow from submitting pages after a newer request.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // A null flow skips collection, so the list keeps its old data. collectLatest drops a
            // pending submit when newer PagingData arrives.
            parkingReportViewModel.getParkingReportList(this@ParkingReportActivity, paramObjectForTable)?.collectLatest {
                parkingReportAdapter.submitData(it)
            }
        }
    }

    private fun initRecyclerView() {
        binding.parkingReportRecyclerView.apply {
            adapter = parkingReportAdapter
            // A span count of 1 lays the rows out as a single column.
            layoutManager = GridLayoutManager(context, 1)


        }
        binding.parkingReportSwipeRefreshLayout.setOnRefreshListener { initData() }

        parkingReportAdapter.addLoadStateListener {
            // Any refresh state other than Loading, including errors, stops the spinner.
            if (it.refresh is LoadState.Loading) {
                LogUtils.e("${it.refresh}")
            } else {
                binding.parkingReportSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

}
