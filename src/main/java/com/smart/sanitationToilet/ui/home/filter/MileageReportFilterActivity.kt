/*
 * Edits the mileage report filter kept in the shared FILTER_MILEAGE_* values. onCreate copies
 * those values into the fields, and the date fields open date-only pickers. Tapping the vehicle
 * field loads department vehicles through VehiclePickerViewModel and PickerUtils. Confirm writes
 * the fields back into the shared values and closes, so the caller reads the values instead of
 * getting a result. Reset writes cleared vehicle fields and today's dates without closing.
 */
package com.smart.sanitationToilet.ui.home.filter

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.smart.sanitationToilet.databinding.ActivityMileageReportFilterBinding
import com.smart.sanitationToilet.model.home.request.MileageReportRequest
import com.smart.sanitationToilet.ui.home.common.PickerUtils
import com.smart.sanitationToilet.ui.home.common.VehiclePickerViewModel
import com.smart.sanitationToilet.ui.home.features.mileage.FILTER_MILEAGE_DEVICE_ID
import com.smart.sanitationToilet.ui.home.features.mileage.FILTER_MILEAGE_END_TIME
import com.smart.sanitationToilet.ui.home.features.mileage.FILTER_MILEAGE_START_TIME
import com.smart.sanitationToilet.ui.home.features.mileage.FILTER_MILEAGE_VEHICLE_NUMBER
import com.smart.sanitationToilet.utils.DateUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class MileageReportFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMileageReportFilterBinding
    private val vehiclePickerViewModel: VehiclePickerViewModel by viewModels()
    /**
     * Only startTime and endTime are changed here, by initDateTime and the pickers; the shared
     * values are written from the field text, not from this object.
     */
    private var paramFilterObject = MileageReportRequest(null, null,"", "", 1,10)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMileageReportFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mileageClearEditText1.setText(FILTER_MILEAGE_VEHICLE_NUMBER)
        // An empty saved device id leaves the id field as the layout set it.
        if (FILTER_MILEAGE_DEVICE_ID != ""){
            binding.mileageClearEditTextId1.setText(FILTER_MILEAGE_DEVICE_ID)
        }
        binding.mileageStartTime.setText(FILTER_MILEAGE_START_TIME)
        binding.mileageEndTime.setText(FILTER_MILEAGE_END_TIME)
        // Runs after the saved times are shown; a date that was not saved opens on today's date.
        initDateTime()
        initEvent()
    }

    private fun initEvent() {
        // Tapping the surrounding layout closes without writing the fields back, so any edits made
        // since opening are dropped.
        binding.mileageLayout.setOnClickListener {
            finish()
        }
        binding.mileageClearEditText1.setOnClickListener {
            vehicleEditOnClickListener(binding.mileageClearEditText1,binding.mileageClearEditTextId1)
        }

        binding.mileageStartTime.setOnClickListener {
            // The type array keeps only the year, month and day columns, and isCyclic makes each
            // column wrap around; the chosen date is written as yyyy-MM-dd with a zero-padded
            // month and day.
            TimePickerBuilder(this){date, _ ->
                val dateText: String = SimpleDateFormat("yyyy-MM-dd").format(date)
                binding.mileageStartTime.setText(dateText)
                paramFilterObject.startTime = dateText
            }
                .isCyclic(true)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
                .show()
        }

        binding.mileageEndTime.setOnClickListener {
            TimePickerBuilder(this){date, _ ->
                val dateText: String = SimpleDateFormat("yyyy-MM-dd").format(date)
                binding.mileageEndTime.setText(dateText)
                paramFilterObject.endTime = dateText
            }
                .isCyclic(true)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
                .show()
        }

        //里程筛选重置
        binding.mileageBtnReset.setOnClickListener {
            // Both dates go back to today, and the shared values are written at once, so the reset
            // holds even if the screen is then closed through the outer layout.
            binding.mileageStartTime.setText(DateUtils.getCurrentTime(Date(), "yyyy-MM-dd"))
            binding.mileageEndTime.setText(DateUtils.getCurrentTime(Date(), "yyyy-MM-dd"))
            binding.mileageClearEditText1.setText("")
            binding.mileageClearEditTextId1.setText("")
            FILTER_MILEAGE_START_TIME = binding.mileageStartTime.text.toString()
            FILTER_MILEAGE_END_TIME = binding.mileageEndTime.text.toString()
            FILTER_MILEAGE_DEVICE_ID = binding.mileageClearEditTextId1.text.toString()
            FILTER_MILEAGE_VEHICLE_NUMBER = ""
        }
        binding.mileageBtnMust.setOnClickListener {
            if(binding.mileageClearEditTextId1.text != ""){
                FILTER_MILEAGE_VEHICLE_NUMBER = binding.mileageClearEditText1.text.toString()
                FILTER_MILEAGE_DEVICE_ID = binding.mileageClearEditTextId1.text.toString()
            }
            // The dates are always saved from the field text, which initDateTime fills with today
            // when nothing was saved.
            FILTER_MILEAGE_START_TIME = binding.mileageStartTime.text.toString()
            FILTER_MILEAGE_END_TIME = binding.mileageEndTime.text.toString()
            finish()
        }
    }
    private fun initDateTime() {
        // ifBlank also treats saved text made only of spaces as missing and uses today's date
        // instead.
        paramFilterObject.startTime = FILTER_MILEAGE_START_TIME.ifBlank { DateUtils.getCurrentTime(Date(), "yyyy-MM-dd") }
        binding.mileageStartTime.setText(paramFilterObject.startTime)
        paramFilterObject.endTime = FILTER_MILEAGE_END_TIME.ifBlank { DateUtils.getCurrentTime(Date(), "yyyy-MM-dd") }
        binding.mileageEndTime.setText(paramFilterObject.endTime)
    }

    private fun vehicleEditOnClickListener(nameText:TextView, nameIdText:TextView){
        // The vehicle list is fetched in a coroutine tied to this activity's lifecycle, so
        // destroying the activity cancels it; PickerUtils gets the name and id fields and this
        // activity.
        lifecycleScope.launch {
            PickerUtils.vehicleAssembleData(vehiclePickerViewModel.getDeptVehicle(),nameText,nameIdText,this@MileageReportFilterActivity)
        }
    }
}
