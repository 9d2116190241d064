/*
 * Edits the alarm-message filter, which is held in the shared FILTER_MESSAGE_* values of the alarm
 * package rather than passed back as a result. onCreate copies those shared values into the
 * fields, and initEvent wires the pickers and buttons. Confirm writes the fields back to the
 * shared values and closes the screen. Reset clears the fields and writes the cleared values back
 * at once, without closing. The time pickers and initDateTime also copy the chosen times into a
 * local MessageRequest.
 */
package com.smart.sanitationToilet.ui.message.alarm.filter

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.smart.sanitationToilet.databinding.ActivityMessageFilterBinding
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.model.message.request.MessageRequest
import com.smart.sanitationToilet.ui.home.common.PickerUtils
import com.smart.sanitationToilet.ui.home.common.VehiclePickerViewModel
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_ALARM_TYPE
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_ALARM_TYPE_NAME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_DEVICE_NAME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_END_TIME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_START_TIME
import com.smart.sanitationToilet.ui.message.alarm.FILTER_MESSAGE_VEHICLE_NUMBER
import com.smart.sanitationToilet.utils.DateUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class MessageFilterActivity: AppCompatActivity() {
    private lateinit var binding: ActivityMessageFilterBinding
    private val vehicleViewModel by viewModels<VehiclePickerViewModel>()
    /**
     * Only startTime and endTime of this request are changed here, by the two time pickers and by
     * initDateTime.
     */
    private var paramFilterObject : MessageRequest = MessageRequest(null,null,null,"","",1,10)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityMessageFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The vehicle number is always shown, but the device field is filled only when a device
        // name has been stored.
        binding.clearEditText1.setText(FILTER_MESSAGE_VEHICLE_NUMBER)
        if(FILTER_MESSAGE_DEVICE_NAME != ""){
            binding.clearEditTextId1.setText(FILTER_MESSAGE_DEVICE_NAME)
        }

        binding.clearEditText2.setText(FILTER_MESSAGE_ALARM_TYPE_NAME)
        // The stored alarm type is an Int? and appears here as its decimal text, which btnMust
        // parses back to an Int.
        if(FILTER_MESSAGE_ALARM_TYPE != null){
            binding.clearEditTextId2.setText(FILTER_MESSAGE_ALARM_TYPE.toString())
        }

        binding.startTime.setText(FILTER_MESSAGE_START_TIME)
        binding.endTime.setText(FILTER_MESSAGE_END_TIME)

        // With no stored times, both time fields show today's 00:00:00 to 23:59:59 range.
        if(FILTER_MESSAGE_START_TIME == "") initDateTime()

        initEvent()
    }

    private fun initEvent() {
        // Tapping the outer layout closes the screen without saving, so the shared values keep
        // whatever they held before.
        binding.accFilterLayout.setOnClickListener {
            finish()
        }

        binding.clearEditText1.setOnClickListener {
            vehicleEditOnClickListener(binding.clearEditText1, binding.clearEditTextId1)
        }

        binding.clearEditText2.setOnClickListener {
            // The id strings must stay integers, because btnMust converts clearEditTextId2 with
            // toInt.
            val pickerViewInfo = listOf(
                PickerViewInfoPO("0", "全部"),
                PickerViewInfoPO("2", "超时停留"),
                PickerViewInfoPO("3", "超速报警"))
            PickerUtils.showDataPicker(pickerViewInfo, binding.clearEditText2, binding.clearEditTextId2, "请选择报警类型", this)
        }

        binding.startTime.setOnClickListener {
            // The wheels cover year through second and wrap around. The result is formatted as
            // yyyy-MM-dd HH:mm:ss, the same shape that initDateTime and reset produce.
            TimePickerBuilder(this) { date, _ ->
                val timeText = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                binding.startTime.setText(timeText)
                paramFilterObject.startTime = timeText
            }.isCyclic(true)
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
                .show()
        }

        binding.endTime.setOnClickListener {
            TimePickerBuilder(this) { date, _ ->
                val timeText = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                binding.endTime.setText(timeText)
                paramFilterObject.endTime = timeText
            }.isCyclic(true)
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
                .show()
        }

        // Reset does not close the screen but still updates the shared values, so a later tap
        // outside keeps the cleared filter. The times fall back to the current day rather than to
        // empty.
        binding.btnReset.setOnClickListener {
            binding.startTime.setText(DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00"))
            binding.endTime.setText(DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59"))
            binding.clearEditText1.setText("")
            binding.clearEditTextId1.setText("")

            binding.clearEditText2.setText("")
            binding.clearEditTextId2.setText("")


            // This reads the id field that was just cleared, so the stored device name becomes
            // empty text.
            FILTER_MESSAGE_DEVICE_NAME = binding.clearEditTextId1.text.toString()
            FILTER_MESSAGE_VEHICLE_NUMBER = ""

            FILTER_MESSAGE_ALARM_TYPE = null
            FILTER_MESSAGE_ALARM_TYPE_NAME = ""

            FILTER_MESSAGE_START_TIME = binding.startTime.text.toString()
            FILTER_MESSAGE_END_TIME = binding.endTime.text.toString()
        }

        // The times are copied on every confirm, so the range on screen becomes the stored range.
        binding.btnMust.setOnClickListener {
            if(binding.clearEditTextId1.text != ""){
                FILTER_MESSAGE_DEVICE_NAME = binding.clearEditTextId1.text.toString()
                FILTER_MESSAGE_VEHICLE_NUMBER = binding.clearEditText1.text.toString()
            }


            if(binding.clearEditTextId2.text != ""){
                // toInt throws on text that is not an integer, such as a label copied into the id
                // field by mistake.
                FILTER_MESSAGE_ALARM_TYPE = binding.clearEditTextId2.text.toString().toInt()
                FILTER_MESSAGE_ALARM_TYPE_NAME = binding.clearEditText2.text.toString()
            }

            FILTER_MESSAGE_START_TIME = binding.startTime.text.toString()
            FILTER_MESSAGE_END_TIME = binding.endTime.text.toString()
            finish()
        }
    }

    private fun initDateTime() {
        // Both patterns fix the time part, so the two values bound the current day from its first
        // second to its last.
        val startTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        paramFilterObject.startTime = startTime
        binding.startTime.setText(startTime)

        val endTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        paramFilterObject.endTime = endTime
        binding.endTime.setText(endTime)
    }

    private fun vehicleEditOnClickListener(nameText: TextView, nameIdText: TextView) {
        // Load the department's vehicles and show them in a picker
        lifecycleScope.launch {
            // This runs in lifecycleScope, so if the activity is destroyed before the vehicles
            // arrive, the coroutine is cancelled and no picker appears.
            val vehicles = vehicleViewModel.getDeptVehicle()
            PickerUtils.vehicleAssembleData(vehicles,nameText,nameIdText,this@MessageFilterActivity)
        }
    }



}
