/*
 * Lets the user edit the ACC report filter, which is kept in the shared FILTER_ACC_* variables
 * rather than in this screen. onCreate copies those variables into the name/id text pairs and the
 * time fields, initDateTime fills blank times with today's whole-day range, and initEvent wires
 * pickers that write only into the views. The shared variables change only when confirm copies the
 * views into them and closes the screen, or when reset clears both; tapping the outer layout
 * closes without saving.
 */
package com.smart.sanitationToilet.ui.home.filter

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.smart.sanitationToilet.databinding.ActivityAccReportFilterBinding
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.model.home.request.AccReportRequest
import com.smart.sanitationToilet.ui.home.common.PickerUtils
import com.smart.sanitationToilet.ui.home.common.VehiclePickerViewModel
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_DEVICE_ID
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_END_TIME
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_START_TIME
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_STATUS
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_STATUS_NAME
import com.smart.sanitationToilet.ui.home.features.acc.FILTER_ACC_VEHICLE_NUMBER
import com.smart.sanitationToilet.utils.DateUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class AccReportFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccReportFilterBinding
    /**
     * Created through viewModels(), so one instance survives configuration changes of this
     * activity; it supplies the vehicle list for the vehicle picker.
     */
    private val vehiclePickerViewModel: VehiclePickerViewModel by viewModels()
    // 过滤条件
    private var paramFilterObject : AccReportRequest = AccReportRequest(null,null,null,"","",1,10)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccReportFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.clearEditText1.setText(FILTER_ACC_VEHICLE_NUMBER)
        // An empty device id leaves the id field at its layout default instead of writing an empty
        // string into it.
        if (FILTER_ACC_DEVICE_ID != "") binding.clearEditTextId1.setText(FILTER_ACC_DEVICE_ID)
        binding.clearEditText2.setText(FILTER_ACC_STATUS_NAME)
        // Status is a nullable Int, and null means no status was confirmed, so the id field is
        // left unset.
        if (FILTER_ACC_STATUS != null) binding.clearEditTextId2.setText(FILTER_ACC_STATUS.toString())
        binding.startTime.setText(FILTER_ACC_START_TIME)
        binding.endTime.setText(FILTER_ACC_END_TIME)
        // This runs after the saved times are set; a time that was not saved shows today's
        // 00:00:00 or 23:59:59.
        initDateTime()
        initEvent()
    }
    private fun initEvent() {
        // Closes the screen without copying any edited view into the shared filter.
        binding.accFilterLayout.setOnClickListener {
            finish()
        }
        binding.clearEditText1.setOnClickListener {
            vehicleEditOnClickListener(binding.clearEditText1,binding.clearEditTextId1)
        }
        binding.clearEditText2.setOnClickListener {
            // The ids are the strings that confirm parses into FILTER_ACC_STATUS: "2" for all, "0"
            // for ACC on and "1" for ACC off.
            val pickerViewInfo : List<PickerViewInfoPO?> = listOf(
                PickerViewInfoPO("2", "全部"),
                PickerViewInfoPO("0", "ACC开启"),
                PickerViewInfoPO("1", "ACC关闭")
            )
            PickerUtils.showDataPicker(
                pickerViewInfo,
                binding.clearEditText2,
                binding.clearEditTextId2,
                "请选择ACC状态",
                this
            )
        }
        binding.startTime.setOnClickListener{
            // The pattern matches the defaults from initDateTime, and all six wheels are enabled,
            // so seconds are chosen too. The result goes to the view and to paramFilterObject, but
            // the shared filter only gets it on confirm.
            TimePickerBuilder(this
            ) { date, _ ->
                // 时间选择后回调
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                binding.startTime.setText(sdf.format(date))
                paramFilterObject.startTime = sdf.format(date)
            }.isCyclic(true).setType(booleanArrayOf(true, true, true, true, true, true)).build().show()
        }

        binding.endTime.setOnClickListener{
            TimePickerBuilder(this
            ) { date, _ ->
                // 时间选择后回调
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                binding.endTime.setText(sdf.format(date))
                paramFilterObject.endTime = sdf.format(date)
            }.isCyclic(true).setType(booleanArrayOf(true, true, true, true, true, true)).build().show()
        }

        binding.btnReset.setOnClickListener {
            //时间 reset
            binding.startTime.setText(DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00"))
            binding.endTime.setText(DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59"))
            binding.clearEditText1.setText("")
            binding.clearEditTextId1.setText("")
            binding.clearEditText2.setText("")
            binding.clearEditTextId2.setText("")

            // Reset writes the shared filter at once, so the cleared state stays even if the
            // screen is then left by the outer layout. The device id is read from the id field
            // that was just emptied, which gives an empty string.
            FILTER_ACC_DEVICE_ID =binding.clearEditTextId1.text.toString()
            FILTER_ACC_VEHICLE_NUMBER =""
            FILTER_ACC_STATUS =null
            FILTER_ACC_STATUS_NAME =""
            FILTER_ACC_START_TIME = binding.startTime.text.toString()
            FILTER_ACC_END_TIME = binding.endTime.text.toString()
        }
        // The times are always copied, while vehicle and status are copied only inside the text
        // checks below.
        binding.btnMust.setOnClickListener {
            if (binding.clearEditTextId1.text!=""){
                FILTER_ACC_DEVICE_ID =binding.clearEditTextId1.text.toString()
                FILTER_ACC_VEHICLE_NUMBER = binding.clearEditText1.text.toString()
            }
            if (binding.clearEditTextId2.text!="") {
                // The status picker's ids are numeric strings; for example "0" becomes status 0
                // with the name ACC开启.
                FILTER_ACC_STATUS = binding.clearEditTextId2.text.toString().toInt()
                FILTER_ACC_STATUS_NAME = binding.clearEditText2.text.toString()
            }
            FILTER_ACC_START_TIME = binding.startTime.text.toString()
            FILTER_ACC_END_TIME = binding.endTime.text.toString()
            finish()
        }
    }

    private fun initDateTime(){
        // ifBlank treats an empty or whitespace-only saved time as unset. For example, an empty
        // FILTER_ACC_START_TIME gives today's date followed by 00:00:00.
        val startDate = FILTER_ACC_START_TIME.ifBlank { DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00") }
        paramFilterObject.startTime = startDate
        binding.startTime.setText(startDate)
        val endDate = FILTER_ACC_END_TIME.ifBlank { DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59") }
        paramFilterObject.endTime = endDate
        binding.endTime.setText(endDate)
    }

    private fun vehicleEditOnClickListener(
        nameText: TextView,
        nameIdText: TextView,
    ) {
        // Runs in lifecycleScope, so the lookup is cancelled if the activity is destroyed first.
        // The vehicle list and both views are passed to PickerUtils, which fills the name and id.
        lifecycleScope.launch {
            PickerUtils.vehicleAssembleData(vehiclePickerViewModel.getDeptVehicle(), nameText, nameIdText, this@AccReportFilterActivity)
        }
    }
}
