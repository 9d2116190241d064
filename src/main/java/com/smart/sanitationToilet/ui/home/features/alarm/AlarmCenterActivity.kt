/*
 * Hosts the alarm center screen. It inflates the view binding, reads an optional
 * AlarmReportRequest from the intent only to log it, and wires a back area that finishes the
 * activity and a search area that leads to AlarmCenterFilterActivity. The top-level FILTER_ALARM_
 * variables hold the filter choices for the whole process, outside any activity instance.
 */
package com.smart.sanitationToilet.ui.home.features.alarm

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.smart.sanitationToilet.databinding.ActivityAlarmCenterBinding
import com.smart.sanitationToilet.model.home.request.AlarmReportRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.filter.AlarmCenterFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils

/**
 * 首页，告警中心
 */
class AlarmCenterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAlarmCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the bundle or the parcelable is missing, the safe calls yield null, and that value is
        // only logged.
        val alarmReportFilterInfo = intent?.getBundleExtra("ALARMREPORTFILTER")?.getParcelable<AlarmReportRequest>("alarmReportFilter")
        LogUtils.v("alarm过滤条件::$alarmReportFilterInfo")
        initEvent()

    }

    private fun initEvent() {
        binding.alarmLayout.setOnClickListener {
            finish()
        }
        binding.alarmSearchLayout.setOnClickListener {
            // Passes this activity as both arguments, together with the filter activity class, to
            // CommonInitialUtils.jumpToActivity.
            CommonInitialUtils.jumpToActivity(this, this, AlarmCenterFilterActivity::class.java)
        }
    }
}

var FILTER_ALARM_START_TIME = ""
var FILTER_ALARM_END_TIME = ""
var FILTER_ALARM_VEHICLE_NUMBER = ""
var FILTER_ALARM_DEVICE_ID = ""
/**
 * Null means no alarm type is chosen. AlarmTypeAdapter sets and clears this value and compares it
 * with each item's value.toInt().
 */
var FILTER_ALARM_TYPE: Int? = null//选中的报警类型
