/*
 * Shows the paged list of alarm messages and keeps its filter in top-level variables that other
 * screens can set. Each time the activity starts, it copies those variables into one reused
 * MessageRequest and defaults the time window to the current day. It then wires the clicks, starts
 * loading and attaches the adapter. Loading goes through MessageViewModel, whose paged flow is
 * submitted to MessageAdapter. Pull-to-refresh restarts the load with the same request, and the
 * adapter's refresh state turns the spinner off.
 */
package com.smart.sanitationToilet.ui.message.alarm

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import anet.channel.util.Utils
import com.smart.sanitationToilet.databinding.ActivityAlarmMsgBinding
import com.smart.sanitationToilet.model.message.request.MessageRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.HomePageFragment
import com.smart.sanitationToilet.ui.login.LOGIN_STATUS
import com.smart.sanitationToilet.ui.message.alarm.filter.MessageFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import com.smart.sanitationToilet.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Filter values live at file level, so they outlive this activity and are read again on every
 * onStart.
 */
var FILTER_MESSAGE_DEVICE_NAME = ""//筛选条件：设备名称
var FILTER_MESSAGE_VEHICLE_NUMBER = ""//筛选条件：车牌号
var FILTER_MESSAGE_VIOLATION_RULE: Int? = null//筛选条件：违规规则
var FILTER_MESSAGE_ALARM_TYPE: Int? = null//筛选条件：规则类型
var FILTER_MESSAGE_ALARM_TYPE_NAME = ""//筛选条件：规则类型name
var FILTER_MESSAGE_START_TIME = ""//筛选条件：开始时间
var FILTER_MESSAGE_END_TIME = ""//筛选条件： 结束时间

var JUMP_NOTICE: Boolean = false//点击通知跳转
class AlarmMsgActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAlarmMsgBinding
    private val messageViewModel: MessageViewModel by viewModels()
    internal var messageAdapter: MessageAdapter = MessageAdapter()
    /**
     * One request object is changed in place by onStart and reused by every load, pull-to-refresh
     * included.
     */
    private var paramObjectForTable = MessageRequest(null, null,  null, "", "", 1, 10)
    /**
     * Holds the current collection of the paged flow so that a new load can cancel it.
     */
    private var loadJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opened without a logged-in session, the activity closes itself.
        if (!LOGIN_STATUS) {
            LogUtils.v("点击通知跳转，未登录，请先登录！")
            this.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // An empty start time falls back to today's window. Otherwise both start and end are
        // copied, so a set start with an empty end sends an empty end time.
        when (FILTER_MESSAGE_START_TIME) {
            "" -> { filterTime() }
            else -> {
                paramObjectForTable.startTime = FILTER_MESSAGE_START_TIME
                paramObjectForTable.endTime = FILTER_MESSAGE_END_TIME
            }
        }
        when (FILTER_MESSAGE_DEVICE_NAME) {
            "" -> { paramObjectForTable.objectName = "" }
            else -> { paramObjectForTable.objectName = FILTER_MESSAGE_DEVICE_NAME }
        }

       // Alarm type 0 is sent as null, and null stays null; any other value, e.g. 3, is passed
       // through unchanged.
       paramObjectForTable.alarmType = when (FILTER_MESSAGE_ALARM_TYPE) {
            0 ->  null
            else -> { FILTER_MESSAGE_ALARM_TYPE }
        }
        // These run on every start, so a load after returning picks up filter variables changed
        // while the activity was stopped.
        initEvent()
        initData()
        initRecyclerView()
    }

    private fun initEvent() {
        binding.alarmMsgLayout.setOnClickListener {
            JUMP_NOTICE = false
            if (JUMP_NOTICE) {
                val intent = Intent(this, HomePageFragment::class.java)
                Utils.context.startActivity(intent)
            } else {
                finish()
            }
        }
        binding.alarmMsgSearchLayout.setOnClickListener {
            // Opens the filter screen; its effect shows only when onStart runs again.
            CommonInitialUtils.jumpToActivity(this, this, MessageFilterActivity::class.java)
        }
    }

    private fun filterTime() {
        // Builds a whole-day range for the current date from two format patterns with fixed time
        // parts.
        paramObjectForTable.startTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        paramObjectForTable.endTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
    }

    private fun initData() {
        startLoadData(paramObjectForTable)
    }
    private fun startLoadData(paramObjectForTable: MessageRequest) {
        // Cancelling first keeps at most one collector feeding the adapter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // collectLatest drops a page submission still in progress when newer PagingData
            // arrives. Each call cancels the older collector and starts its own in lifecycleScope,
            // which is cancelled when the activity is destroyed.
            messageViewModel.getViolationEventList(this@AlarmMsgActivity, paramObjectForTable)?.collectLatest { data ->
                messageAdapter.submitData(data)
            }
        }
    }

    private fun initRecyclerView() {
        binding.alarmMsgRecyclerView.apply {
            adapter = messageAdapter
            layoutManager = GridLayoutManager(context, 1)
        }
        // Refresh reuses paramObjectForTable as onStart last set it.
        binding.alarmMsgSwipeRefreshLayout.setOnRefreshListener {
            initData()
        }
        // The spinner stops once refresh leaves Loading, whether it ends in success or in error.
        messageAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                LogUtils.e(loadState.refresh.toString())
            } else {
                binding.alarmMsgSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
