/*
 * Lets the user pick filters for the parking report (a vehicle with its id, a start and end time)
 * and shows the saved stay length. The filter state is held in the shared FILTER_PARK_* values:
 * the screen reads them when it opens, the reset button clears the saved vehicle at once, and the
 * confirm button writes the vehicle and times back before closing. Defaults are set first in
 * initDateTime, and initEvent then overwrites the time views with any saved values. The vehicle
 * list is loaded in a coroutine through VehiclePickerViewModel and handed to PickerUtils.
 */
package com.smart.sanitationToilet.ui.home.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.smart.sanitationToilet.databinding.ActivityParkingReportFilterBinding
import com.smart.sanitationToilet.model.home.request.ParkingReportRequest
import com.smart.sanitationToilet.ui.home.common.PickerUtils
import com.smart.sanitationToilet.ui.home.common.VehiclePickerViewModel
import com.smart.sanitationToilet.ui.home.features.parking.FILTER_PARK_DEVICE_ID
import com.smart.sanitationToilet.ui.home.features.parking.FILTER_PARK_END_TIME
import com.smart.sanitationToilet.ui.home.features.parking.FILTER_PARK_LENGTH_STAY
import com.smart.sanitationToilet.ui.home.features.parking.FILTER_PARK_LENGTH_STAY_NAME
import com.smart.sanitationToilet.ui.home.features.parking.FILTER_PARK_START_TIME
import com.smart.sanitationToilet.ui.home.features.parking.FILTER_PARK_VEHICLE_NUMBER
import com.smart.sanitationToilet.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────
// 泊位信息-筛选
// ─────────────────────────────────────────────────────────
class ParkingReportFilterActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any helper runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityParkingReportFilterBinding
    /**
     * Created lazily on first use and scoped to this activity, so it survives configuration
     * changes.
     */
    private val vehiclePickerViewModel: VehiclePickerViewModel by viewModels()

    // 定义请求对象
    private var paramFilterObject = ParkingReportRequest(
        null,
        null,
        null,
        "",
        1,
        10
    )

    /**
     * Inflation must come before initDateTime and initEvent, because both write to views through
     * binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityParkingReportFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDateTime()
        initEvent()
    }

    /**
     * 设置默认时间
     */
    private fun initDateTime() {
        // 获取当前系统时间 - 年 - 月 - 日，并将时间定义为 00:00:00
        val startTime =
            DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        paramFilterObject.startTime = startTime
        binding.parkingReportFilterStartTime.text = startTime

        // 获取当前系统时间 - 年 - 月 - 日，并将时间定义为 23:59:59
        val endTime =
            DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        paramFilterObject.endTime = endTime
        binding.parkingReportFilterEndTime.text = endTime
    }

    /**
     * 初始化筛选事件
     */
    private fun initEvent() {
        // 车辆编号和设备编号不为空，直接赋值
        if (FILTER_PARK_DEVICE_ID.isNotBlank()) {
            // The check is on the device id only, but the vehicle number is shown with it, so the
            // pair is restored together.
            binding.parkingReportFilterClearEditText1.text = FILTER_PARK_VEHICLE_NUMBER
            binding.parkingReportFilterClearEditTextId1.text = FILTER_PARK_DEVICE_ID
        }

        // 首次默认值
        binding.parkingReportFilterStartTime.text = FILTER_PARK_START_TIME.ifBlank {
            // ifBlank also treats a whitespace-only saved value as unset, e.g. a saved start of ""
            // shows today at 00:00:00.
            DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        }
        binding.parkingReportFilterEndTime.text = FILTER_PARK_END_TIME.ifBlank {
            DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        }

        // 车辆编号
        binding.parkingReportFilterClearEditText1.setOnClickListener {
            // The picker is given both text views: one for the vehicle name and one for its id.
            vehicleEditOnClickListener(
                binding.parkingReportFilterClearEditText1,
                binding.parkingReportFilterClearEditTextId1
            )
        }



        // 开始时间
        binding.parkingReportFilterStartTime.setOnClickListener {
            // A new picker is built on each tap. The callback runs only when a date is confirmed,
            // so dismissing it leaves the old text.
            TimePickerBuilder(this) { date: Date, _: View? ->
                @SuppressLint("SimpleDateFormat")
                val formatDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(date)
                binding.parkingReportFilterStartTime.text = formatDate
                paramFilterObject.startTime = formatDate
            }.apply {
                isCyclic(true)
                // The six flags turn on year, month, day, hour, minute and second wheels, matching
                // the seconds in the format string.
                setType(booleanArrayOf(true, true, true, true, true, true))
            }.build().show()
        }

        // 结束时间
        binding.parkingReportFilterEndTime.setOnClickListener {
            // Works like the start picker; neither picker compares the end time with the start
            // time.
            TimePickerBuilder(this) { date: Date, _: View? ->
                @SuppressLint("SimpleDateFormat")
                val formatDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(date)
                binding.parkingReportFilterEndTime.text = formatDate
                paramFilterObject.endTime = formatDate
            }.apply {
                isCyclic(true)
                setType(booleanArrayOf(true, true, true, true, true, true))
            }.build().show()
        }

        // 重置筛选条件
        binding.parkingReportFilterBtnReset.setOnClickListener {
            // 获取当前系统时间 - 年 - 月 - 日，并将时间定义为 00:00:00
            binding.parkingReportFilterStartTime.text =
                DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
            // 获取当前系统时间 - 年 - 月 - 日，并将时间定义为 23:59:59
            binding.parkingReportFilterEndTime.text =
                DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
            // Reset clears the saved vehicle at once, as the mileage filter does; the times are
            // written when the filter is confirmed.
            binding.parkingReportFilterClearEditText1.text = ""
            // The id view is cleared as well, so a later confirm skips the vehicle branch and the
            // cleared values below stay empty.
            binding.parkingReportFilterClearEditTextId1.text = ""
            FILTER_PARK_DEVICE_ID = ""
            FILTER_PARK_VEHICLE_NUMBER = ""
            // Only the displayed stay length is cleared; FILTER_PARK_LENGTH_STAY itself keeps its
            // value.
            binding.parkingReportFilterClearEditTextId2.text = ""
        }

        // 停留时长回显
        FILTER_PARK_LENGTH_STAY_NAME.let {
            // The check is on the stay name, but the text shown is the stored numeric value turned
            // into a string.
            if (it.isNotBlank()) {
                // 停留时长不为空，进行数据回显
                binding.parkingReportFilterClearEditTextId2.text = FILTER_PARK_LENGTH_STAY.toString()
            }
        }

        // 返回列表
        binding.parkingReportFilterLayout.setOnClickListener { finish() }

        // 确认筛选
        binding.parkingReportFilterBtnMust.setOnClickListener {
            // The vehicle is saved only when the id view has text; otherwise the shared vehicle
            // values are left as they are.
            if (binding.parkingReportFilterClearEditTextId1.text != "") {
                FILTER_PARK_DEVICE_ID = binding.parkingReportFilterClearEditTextId1.text.toString()
                FILTER_PARK_VEHICLE_NUMBER = binding.parkingReportFilterClearEditText1.text.toString()
            }
            // Both times are always written, even when they are unchanged defaults.
            FILTER_PARK_START_TIME = binding.parkingReportFilterStartTime.text.toString()
            FILTER_PARK_END_TIME = binding.parkingReportFilterEndTime.text.toString()
            // Nothing is returned as an activity result, so the selection is passed on only
            // through the FILTER_PARK_* values.
            finish()
        }
    }

    /**
     * 部门车辆选择
     */
    private fun vehicleEditOnClickListener(nameText: TextView, nameIdText: TextView) {
        // lifecycleScope ties the loading to this activity, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            PickerUtils.vehicleAssembleData(vehiclePickerViewModel.getDeptVehicle(), nameText, nameIdText, this@ParkingReportFilterActivity)
        }
    }
}
