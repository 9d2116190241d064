/*
 * Shows the inspection event list. onStart wires the close click, starts collecting PagingData
 * from InspectViewModel into inspectAdapter, and sets up the RecyclerView, pull-to-refresh and a
 * load-state listener. Each load cancels the previous collection job before it launches a new one
 * in lifecycleScope. A refresh reuses the same request object, and the swipe spinner is cleared by
 * the adapter's load state, not by the refresh call.
 */
package com.smart.sanitationToilet.ui.message.inspect

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager

import com.smart.sanitationToilet.databinding.ActivityInspectMsgBinding
import com.smart.sanitationToilet.model.message.request.InspectMessageRequest
import com.smart.sanitationToilet.net.utils.LogUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 巡检事件消息活动类
 */
class InspectMsgActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInspectMsgBinding
    private val inspectViewModel: InspectViewModel by viewModels()
    internal var inspectAdapter = InspectMessageAdapter()          // 巡检事件显示适配器
    private var paramObjectForTable = InspectMessageRequest(
        null, 1, 10          // 巡检事件接口的请求参数数据
    )
    /**
     * Holds the running collection so the next startLoadData call can cancel it.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInspectMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * This runs every time the activity returns to the foreground. Each time it replaces the
     * collection and adds another load-state listener.
     */
    override fun onStart() {
        super.onStart()
        initEvent()
        initData()
        initRecyclerView()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        binding.inspectMsgLayout.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化数据，加载巡检事件第一页数据
     */
    private fun initData() {
        startLoadData(paramObjectForTable)
    }

    /**
     * 加载巡检事件数据到适配器
     *
     * @param paramObjectForTable 巡检事件接口的请求参数数据，类型为 [InspectMessageRequest]
     */
    private fun startLoadData(paramObjectForTable: InspectMessageRequest) {
        // Cancelling first keeps a single flow submitting data to the adapter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // If the view model returns null, nothing is collected. collectLatest drops an
            // unfinished submitData when newer PagingData arrives.
            inspectViewModel.getInspectEventList(this@InspectMsgActivity, paramObjectForTable)?.collectLatest { pagingData ->
                    inspectAdapter.submitData(pagingData)
                }
        }
    }

    /**
     * 初始化巡检事件列表，异步从数据源加载数据
     */
    private fun initRecyclerView() {
        binding.inspectMsgRecyclerView.apply {
            adapter = inspectAdapter
            // A span count of 1 gives a single-column list.
            layoutManager = GridLayoutManager(context, 1)
        }
        // 下拉刷新操作
        binding.inspectMsgSwipeRefreshLayout.setOnRefreshListener {
            initData()
        }
        // 监听刷新状态
        inspectAdapter.addLoadStateListener { state ->
            if (state.refresh is LoadState.Loading) {
                LogUtils.e(state.refresh.toString())
            } else {
                // Any refresh state other than Loading, whether NotLoading or Error, stops the
                // spinner.
                binding.inspectMsgSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
