/*
 * Shows a paged list of notice messages with pull-to-refresh. Every onStart sets the close click,
 * starts collecting the view model's paging flow into noticeAdapter, and attaches that adapter to
 * the list. A swipe restarts the collection, and the adapter's load state turns the refresh
 * spinner off.
 */
package com.smart.sanitationToilet.ui.message.notice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.smart.sanitationToilet.databinding.ActivityNoticeBinding
import com.smart.sanitationToilet.model.message.request.NoticeMessageRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NoticeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNoticeBinding
    private val noticeViewModel: NoticeViewModel by viewModels()
    var noticeAdapter = NoticeMessageAdapter()
    /**
     * The same request object is passed on every load, refreshes included.
     */
    private var paramObjectForTable : NoticeMessageRequest = NoticeMessageRequest(null, 1, 10)
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        initEvent()
        initData()
        initRecyclerView()
    }

    private fun initData(){
        startLoadData(paramObjectForTable)
    }

    private fun startLoadData(paramObjectForTable: NoticeMessageRequest) {
        // Cancelling the previous job first keeps only one flow feeding the adapter, so a refresh
        // or a second onStart does not leave two collectors submitting data.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            (noticeViewModel.getNoticeMsgList(this@NoticeActivity, paramObjectForTable))?.collectLatest {pagingData ->
                noticeAdapter.submitData(pagingData)
            }
        }
    }

    private fun initEvent() {
        binding.noticeMsgLayout.setOnClickListener { finish() }
    }

    private fun initRecyclerView(){
        binding.noticeMsgRecyclerView.let {
            it.adapter = noticeAdapter
            it.layoutManager = GridLayoutManager(it.context,1)
        }
        binding.noticeMsgSwipeRefreshLayout.setOnRefreshListener { initData() }
        // While the refresh load is running, the state is only logged. Once it becomes NotLoading
        // or Error, the spinner started by a swipe is hidden.
        noticeAdapter.addLoadStateListener { loadState ->
            if(loadState.refresh is LoadState.Loading){
                LogUtils.e(loadState.refresh.toString())
            }else{
                binding.noticeMsgSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
