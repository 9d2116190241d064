/*
 * Shows remind messages in a one-column list that can be pulled to refresh. Each onStart sets the
 * click handler, starts loading and attaches the adapter. Every load cancels the previous
 * collection job, collects the view model's paged flow and submits it to remindAdapter. The
 * adapter's load-state listener stops the refresh spinner once refresh is no longer loading.
 */
package com.smart.sanitationToilet.ui.message.remind

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager

import com.smart.sanitationToilet.databinding.ActivityRemindBinding
import com.smart.sanitationToilet.model.message.request.RemindMessageRequest
import com.smart.sanitationToilet.net.utils.LogUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RemindActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRemindBinding
    private val remindViewModel: RemindViewModel by viewModels()
    internal val remindAdapter = RemindMessageAdapter()
    private val paramObjectForTable = RemindMessageRequest(null, 1, 10)
    /**
     * Holds the running collection so that a reload can cancel it before starting a new one.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemindBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Because setup runs in onStart, each return to the foreground reloads the list.
        initEvent()
        initData()
        //初始化RecyclerView
        initRecyclerView()
    }

    private fun initEvent() {
        binding.apply {
            msgLayout.setOnClickListener {
                finish()
            }
        }
    }

    private fun initData() {
        startLoadData(paramObjectForTable)
    }

    private fun startLoadData(paramObjectForTable: RemindMessageRequest) {
        // Cancelling first keeps two flows from submitting data to the same adapter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            remindViewModel.getRemindMsgList(this@RemindActivity, paramObjectForTable)
                ?.collectLatest {
                    // collectLatest drops work on an older PagingData when a newer one arrives.
                    remindAdapter.submitData(it) }
        }
    }

    private fun initRecyclerView() {
        binding.remindRecyclerView.adapter = remindAdapter
        binding.remindRecyclerView.layoutManager =
            GridLayoutManager(binding.remindRecyclerView.context, 1)
        //设置下拉刷新
        binding.remindSwipeRefreshLayout.setOnRefreshListener {
            //重新加载数据
            initData()
        }

        remindAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                LogUtils.e(loadState.refresh.toString())
            } else {
                // Any refresh state other than loading, including an error, hides the
                // pull-to-refresh spinner.
                binding.remindSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
