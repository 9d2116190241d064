/*
 * Shows a paged list of garbage cans filtered by three public top-level variables, which any code
 * may change. Each onStart copies these into the request, restarts loading through
 * GarbageCanViewModel and submits each PagingData to GarbageCanAdapter. Pull to refresh takes the
 * same path. The add and search buttons open GarbageCanSaveActivity and GarbageCanFilterActivity,
 * and returning from either runs onStart and a fresh load.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.databinding.ActivityGarbageCanBinding
import com.smart.sanitationToilet.model.home.request.GarbageCanFilterRequest
import com.smart.sanitationToilet.ui.home.filter.garbagecan.GarbageCanFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * These sit outside the activity, so their values outlive it; an empty name and null ids are what
 * a first load sends.
 */
var GARBAGE_NAME = ""
var GARBAGE_SPECIFICATION_ID : Int? = null
var GARBAGE_TYPE_ID : Int? = null

class GarbageCanActivity : AppCompatActivity() {

    private lateinit var binding : ActivityGarbageCanBinding

    private val mViewModel: GarbageCanViewModel by viewModels()
    internal var mAdapter: GarbageCanAdapter = GarbageCanAdapter()

    /**
     * Built once per activity and overwritten field by field in initData, so each load sends the
     * current top-level filter values.
     */
    private var paramObjectForTable = GarbageCanFilterRequest("",null,null,1,10)

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGarbageCanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs on every return to the foreground, not only the first: listeners and the adapter are
     * set again and the list reloads, picking up filter changes made elsewhere.
     */
    override fun onStart() {
        super.onStart()
        initData()
        initEvent()
        initRecyclerView()
    }

    private fun initData() {
        paramObjectForTable.name = GARBAGE_NAME
        paramObjectForTable.garbageCanSpecId = GARBAGE_SPECIFICATION_ID
        paramObjectForTable.garbageCanTypeId = GARBAGE_TYPE_ID

        startLoadData(paramObjectForTable)
    }

    private fun startLoadData(paramObject: GarbageCanFilterRequest) {
        // Cancelling the previous job stops its collection, so an older load stops feeding the
        // adapter before the new one starts.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // A null flow skips collection and leaves the list as it was; collectLatest cancels a
            // submitData still running when newer PagingData arrives.
            mViewModel.getGarbageCanList(this@GarbageCanActivity, paramObject)?.collectLatest { data ->
                mAdapter.submitData(data)
            }
        }
    }

    private fun initEvent() {
        binding.garbageCanReturnLayout.setOnClickListener {
            finish()
        }
        binding.garbageCanAddLayout.setOnClickListener {
            CommonInitialUtils.jumpToActivity(this@GarbageCanActivity, this@GarbageCanActivity, GarbageCanSaveActivity::class.java)
        }
        binding.garbageCanSearchLayout.setOnClickListener {
            CommonInitialUtils.jumpToActivity(this@GarbageCanActivity, this@GarbageCanActivity, GarbageCanFilterActivity::class.java)
        }
    }

    private fun initRecyclerView() {
        val rv: RecyclerView = binding.garbageCanRecyclerView
        rv.adapter = mAdapter
        // A one-column grid lays out like a vertical list.
        rv.layoutManager =
            GridLayoutManager(rv.context, 1)
        binding.garbageCanSwipeRefreshLayout.setOnRefreshListener {
            // Refresh reruns initData, which reads the filter variables again and replaces the
            // load job.
            initData()
        }
        // The spinner turns off once the refresh state is no longer Loading, whether it ended as
        // NotLoading or as Error.
        mAdapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            if (loadStates.refresh !is LoadState.Loading) {
                binding.garbageCanSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
