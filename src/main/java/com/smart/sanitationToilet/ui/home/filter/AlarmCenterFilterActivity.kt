/*
 * Shows a filter screen where the user picks a vehicle and a start and end time and sees the alarm
 * types in a three-column grid, then opens AlarmCenterActivity. onCreate seeds the time range with
 * the current day and wires the click handlers. onStart, which the reset button also calls,
 * attaches the adapter and fetches the alarm type list. Chosen times are held both in the
 * TextViews and in paramFilterObject, which is parcelled into the launching intent. Vehicle and
 * time text is also copied into the top-level FILTER_ALARM_* properties imported from the alarm
 * package.
 */
package com.smart.sanitationToilet.ui.home.filter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.smart.sanitationToilet.databinding.ActivityAlarmCenterFilterBinding
import com.smart.sanitationToilet.model.home.request.AlarmReportRequest
import com.smart.sanitationToilet.ui.home.common.DictionaryConstant
import com.smart.sanitationToilet.ui.home.common.PickerUtils
import com.smart.sanitationToilet.ui.home.common.VehiclePickerViewModel
import com.smart.sanitationToilet.ui.home.features.alarm.AlarmCenterActivity
import com.smart.sanitationToilet.ui.home.features.alarm.AlarmTypeAdapter
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_DEVICE_ID
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_END_TIME
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_START_TIME
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_TYPE
import com.smart.sanitationToilet.ui.home.features.alarm.FILTER_ALARM_VEHICLE_NUMBER
import com.smart.sanitationToilet.ui.home.features.garbagecan.PickerViewModel
import com.smart.sanitationToilet.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class AlarmCenterFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAlarmCenterFilterBinding
    /**
     * Both view models come from viewModels(), so they are scoped to this activity and outlive
     * configuration changes.
     */
    private val vehiclePickerViewModel: VehiclePickerViewModel by viewModels()
    private val pickerViewModel: PickerViewModel by viewModels()

    /**
     * One adapter instance is kept for the activity's life, so every onStart re-attaches and
     * refills the same adapter.
     */
    private var alarmTypeAdapter = AlarmTypeAdapter()

    /**
     * This class writes only startTime and endTime on this object; initDateTime fills them before
     * any click handler can run.
     */
    private var paramFilterObject =
        AlarmReportRequest(null, null, "", "", 1, 20)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAlarmCenterFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDateTime()
        initEvent()
    }

    override fun onStart() {
        super.onStart()
        initRecyclerView()
        startAlarmTypeLoadData()
    }

    /**
     * 初始化获取当前日期时间
     */
    private fun initDateTime() {
        // The pattern's time part is literal digits rather than pattern letters, so whenever this
        // runs the range covers the whole current day, from 00:00:00 to 23:59:59.
        val startTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        paramFilterObject.startTime = startTime
        binding.startTime.text = startTime
        val endTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        paramFilterObject.endTime = endTime
        binding.endTime.text = endTime
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        //返回
        binding.alarmFilterLayout.setOnClickListener {
            // Clicking alarmFilterLayout closes the screen without changing any filter state.
            finish()
        }
        //选择车辆
        binding.clearEditText1.setOnClickListener {
            vehicleEditOnClickListener(
                binding.clearEditText1, binding.clearEditTextId1
            )
        }

        //选择开始时间
        binding.startTime.setOnClickListener {
            // A new picker is built on each click; the six true flags show year, month, day, hour,
            // minute and second columns, and isCyclic lets the wheels wrap around.
            TimePickerBuilder(this) { date: Date, v: View? ->
                    //选中回调
                    val time: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    // HH is 24-hour, so picking 8:05 pm yields text ending in 20:05:00; the view
                    // and paramFilterObject receive the same string.
                    binding.startTime.text = time
                    paramFilterObject.startTime = time
                }
                    .isCyclic(true)
                    .setType(booleanArrayOf(true, true, true, true, true, true))
                    .build()
                    .show()
        }
        //选择结束时间
        binding.endTime.setOnClickListener {
            TimePickerBuilder(this) { date: Date, view: View? ->
                    //选中回调
                    val time: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    binding.endTime.text = time
                    paramFilterObject.endTime = time
                }
                    .isCyclic(true)
                    .setType(booleanArrayOf(true, true, true, true, true, true))
                    .build()
                    .show()
        }
        //重置
        binding.btnReset.setOnClickListener {
            //更新参数
            binding.startTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
            binding.endTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
            binding.clearEditText1.text = ""
            binding.clearEditTextId1.text = ""
            // These read back the views cleared just above, so both vehicle properties become
            // empty strings.
            FILTER_ALARM_VEHICLE_NUMBER = binding.clearEditText1.text.toString()
            FILTER_ALARM_DEVICE_ID = binding.clearEditTextId1.text.toString()
            FILTER_ALARM_TYPE = null
            FILTER_ALARM_START_TIME = binding.startTime.text.toString()
            FILTER_ALARM_END_TIME = binding.endTime.text.toString()

            // Calling onStart directly re-attaches the adapter and layout manager and fetches the
            // alarm type list again.
            onStart()
        }
        //确定
        binding.btnMust.setOnClickListener { view ->
            if (binding.clearEditTextId1.text != "") {
                //更新参数
                FILTER_ALARM_VEHICLE_NUMBER = binding.clearEditText1.text.toString()
                FILTER_ALARM_DEVICE_ID = binding.clearEditTextId1.text.toString()
            }
            // Start and end are copied on every confirm, while the two vehicle properties above
            // change only when the id view's text differs from "", so confirming with no vehicle
            // keeps whatever an earlier confirm stored.
            FILTER_ALARM_START_TIME = binding.startTime.text.toString()
            FILTER_ALARM_END_TIME = binding.endTime.text.toString()
            //跳转
            val bundle = Bundle()
            // The request travels as a Parcelable inside a nested Bundle, key alarmReportFilter
            // within the extra ALARMREPORTFILTER, so a reader has to unwrap both levels.
            bundle.putParcelable("alarmReportFilter", paramFilterObject)

            val intent = Intent()
            intent.putExtra("ALARMREPORTFILTER", bundle)


            intent.setClass(view.context, AlarmCenterActivity::class.java)
            // The view's context is cast to Activity for the scene transition; this screen is not
            // finished here, so it stays on the back stack.
            view.context.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(view.context as Activity).toBundle()
            )
        }

    }

    /**
     * 加载告警类型列表
     */
    private fun startAlarmTypeLoadData() {
        // The fetch runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the list arrives.
        lifecycleScope.launch {
            alarmTypeAdapter.submitList(pickerViewModel.getAlarmTypeList(DictionaryConstant.ALARM_TYPE))
        }
    }

    /**
     * 车辆id编辑框集合点击事件
     */
    private fun vehicleEditOnClickListener(
        nameText: TextView,
        nameIdText: TextView,
    ) {
        lifecycleScope.launch {
            // The two views passed in are the ones btnReset clears and btnMust reads, and the
            // vehicle list is fetched again on every click.
            PickerUtils.vehicleAssembleData(vehiclePickerViewModel.getDeptVehicle(), nameText, nameIdText, this@AlarmCenterFilterActivity)
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // Runs from onStart, so the adapter and grid layout are set again on each start and on
        // each reset.
        val recyclerView: RecyclerView = binding.TypeRecyclerView
        recyclerView.adapter = alarmTypeAdapter
        // Three columns per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
    }


}
