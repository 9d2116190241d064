/*
 * A form screen for entering a new garbage can record and saving it through the view model. Each
 * picker writes two TextViews: a visible label and a hidden id view that stores the picked code.
 * On save, those id views are read back as integers. Picking a count shows the matching sub-barrel
 * rows through showHide and controlDisplay, and stores the choice in count. The save handler then
 * uses count to decide how many device ids it checks and how many child entries it builds. The
 * activity closes once the save response reports code 0.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.smart.sanitationToilet.databinding.ActivityGarbageCanSaveBinding
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.model.home.request.ChildGarbageCan
import com.smart.sanitationToilet.model.home.request.GarbageCanSaveRequest
import com.smart.sanitationToilet.model.home.request.PickerViewRequest
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlinx.coroutines.launch

class GarbageCanSaveActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initEvent runs, so every listener and picker callback can use
     * it. Reading it before onCreate would throw.
     */
    private lateinit var binding: ActivityGarbageCanSaveBinding

    /**
     * Set to 1 just after the count picker opens and cleared in its selection callback. While it
     * is 1, a selection in the count picker is treated as the barrel count.
     */
    private var num: Int = 0 //标记当前是否在选择垃圾桶数量

    private val mViewModel: GarbageCanViewModel by viewModels()

    private val pickerViewModel: PickerViewModel by viewModels()// 部门、垃圾桶类型、规格

    /**
     * The same instance is reused on every save tap. Each save overwrites its fields, including
     * childList, so nothing from an earlier attempt survives.
     */
    private var paramObject: GarbageCanSaveRequest = GarbageCanSaveRequest()// 保存信息

    /**
     * Holds the text of the last count picked. It starts at "0". The save handler's
     * coerceAtLeast(1) turns that into one required device, and its when falls to else, which
     * builds one child.
     */
    private var count: String = "0" //已选择的垃圾桶数量

    /**
     * The same request object is passed on every department tap, so each fetch uses identical
     * arguments.
     */
    private var paramObjectForTable: PickerViewRequest =
        PickerViewRequest("", 1, 999999)// 部门
    private var garbageTypeParamTable: PickerViewRequest =
        PickerViewRequest("", 1, 999999)// 垃圾桶类型

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGarbageCanSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the listeners attach to the views actually on screen.
        initEvent()
    }

    private fun initEvent() {
        // 返回
        binding.garbageCanSaveResultLayout.setOnClickListener {
            finish()
        }
        // 部门名称
        binding.deptName.setOnClickListener {
            // Tied to the activity lifecycle, so a pending fetch is cancelled if the screen is
            // destroyed. Each tap fetches the list again before the picker opens.
            lifecycleScope.launch {
                val pickerViewInfoList: List<PickerViewInfoPO> =
                    pickerViewModel.getDeptList(paramObjectForTable)
                showDataPicker(
                    pickerViewInfoList,
                    binding.deptName,
                    binding.deptNameId,
                    "请选择部门"
                )
            }
        }
        // 垃圾桶类型
        binding.garbageType.setOnClickListener {
            lifecycleScope.launch {
                val pickerViewInfoList: List<PickerViewInfoPO> =
                    pickerViewModel.getGarbageTypeList(garbageTypeParamTable)
                showDataPicker(
                    pickerViewInfoList,
                    binding.garbageType,
                    binding.garbageTypeId,
                    "请选择垃圾桶类型"
                )
            }
        }
        // 垃圾桶规格
        binding.specification.setOnClickListener {
            lifecycleScope.launch {
                val pickerViewInfoList: List<PickerViewInfoPO> =
                    pickerViewModel.getGarbageSpecificationList()
                showDataPicker(
                    pickerViewInfoList,
                    binding.specification,
                    binding.specificationId,
                    "请选择垃圾桶规格"
                )
            }
        }
        // 垃圾桶数量
        binding.garbageNumber.setOnClickListener {
            // Built locally with code equal to text for each entry. This lets the same view serve
            // as both label and id target without a mismatch.
            val pickerViewInfoList: MutableList<PickerViewInfoPO> = mutableListOf()
            pickerViewInfoList.add(PickerViewInfoPO("1", "1"))
            pickerViewInfoList.add(PickerViewInfoPO("2", "2"))
            pickerViewInfoList.add(PickerViewInfoPO("3", "3"))
            pickerViewInfoList.add(PickerViewInfoPO("4", "4"))
            pickerViewInfoList.add(PickerViewInfoPO("5", "5"))
            // garbageNumber is both the label and the id target, so the picked code overwrites the
            // text with the same value.
            showDataPicker(
                pickerViewInfoList,
                binding.garbageNumber,
                binding.garbageNumber,
                "请选择垃圾桶数量"
            )
            // Set after the picker is shown, which is still before the user confirms. The
            // selection callback only fires later, so it sees 1.
            num = 1
        }
        // 桶1绑定设备
        binding.barrelOneDeviceLayout.setOnClickListener {
            // The five barrel rows share one helper and differ only in the view pair and title
            // they pass.
            barrelDeviceOnClickListener(
                binding.deviceOne,
                binding.deviceOneId,
                "请选择子桶1设备"
            )
        }
        // 桶2绑定设备
        binding.barrelTwoDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(
                binding.deviceTwo,
                binding.deviceTwoId,
                "请选择子桶2设备"
            )
        }
        // 桶3绑定设备
        binding.barrelThreeDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(
                binding.deviceThree,
                binding.deviceThreeId,
                "请选择子桶3设备"
            )
        }
        // 桶4绑定设备
        binding.barrelFourDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(
                binding.deviceFour,
                binding.deviceFourId,
                "请选择子桶4设备"
            )
        }
        // 桶5绑定设备
        binding.barrelFiveDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(
                binding.deviceFive,
                binding.deviceFiveId,
                "请选择子桶5设备"
            )
        }
        // 保存数据
        binding.saveGarbageInfo.setOnClickListener {
            // Each id read below must be picked first, with a device for every barrel shown.
            val devices = listOf(binding.deviceOneId, binding.deviceTwoId, binding.deviceThreeId, binding.deviceFourId, binding.deviceFiveId)
            // Example: with count "3", take(3) checks deviceOneId through deviceThreeId. With
            // count "0", coerceAtLeast(1) still requires deviceOneId. The barrel names and
            // garbageName are not checked.
            if ((listOf(binding.specificationId, binding.garbageTypeId, binding.garbageNumber, binding.deptNameId) +
                    devices.take(count.toInt().coerceAtLeast(1))).any { it.text.isEmpty() }) {
                ToastUtils.showShort("请完善垃圾桶信息！")
                return@setOnClickListener
            }
            paramObject.name = binding.garbageName.text.toString()
            // Each id field holds a picked code, so toInt() reads digits.
            paramObject.garbageCanSpecId = binding.specificationId.text.toString().toInt()
            paramObject.garbageCanTypeId = binding.garbageTypeId.text.toString().toInt()
            // Read from the view, while the when below switches on the count field. Both come from
            // the same picker selection, so they match.
            paramObject.count = binding.garbageNumber.text.toString().toInt()
            paramObject.deptId = binding.deptNameId.text.toString().toInt()
            paramObject.bdLatitude = "34.745900505239966"
            paramObject.bdLongitude = "113.66896592661737"
            paramObject.mapType = "BD"
            paramObject.position = "示例省示例市示例区示例路1号"
            paramObject.remark = binding.beizhu.text.toString()
            val list: MutableList<ChildGarbageCan> = mutableListOf()
            // Any text other than "2" to "5", including "1" and the initial "0", takes else and
            // yields one child. Device ids picked for barrels beyond the count are left out.
            // Example: count "4" adds barrels one to four in order.
            when (count) {
                "2" -> {
                    // run with list::add adds the new child to list, and the returned Boolean is
                    // discarded.
                    ChildGarbageCan(
                        null,
                        binding.deviceOneId.text.toString().toInt(),
                        binding.barrelOneName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceTwoId.text.toString().toInt(),
                        binding.barrelTwoName.text.toString()
                    ).run(list::add)
                }
                "3" -> {
                    ChildGarbageCan(
                        null,
                        binding.deviceOneId.text.toString().toInt(),
                        binding.barrelOneName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceTwoId.text.toString().toInt(),
                        binding.barrelTwoName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceThreeId.text.toString().toInt(),
                        binding.barrelThreeName.text.toString()
                    ).run(list::add)
                }
                "4" -> {
                    ChildGarbageCan(
                        null,
                        binding.deviceOneId.text.toString().toInt(),
                        binding.barrelOneName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceTwoId.text.toString().toInt(),
                        binding.barrelTwoName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceThreeId.text.toString().toInt(),
                        binding.barrelThreeName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceFourId.text.toString().toInt(),
                        binding.barrelFourName.text.toString(),
                    ).run(list::add)
                }
                "5" -> {
                    ChildGarbageCan(
                        null,
                        binding.deviceOneId.text.toString().toInt(),
                        binding.barrelOneName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceTwoId.text.toString().toInt(),
                        binding.barrelTwoName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceThreeId.text.toString().toInt(),
                        binding.barrelThreeName.text.toString()
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceFourId.text.toString().toInt(),
                        binding.barrelFourName.text.toString(),
                    ).run(list::add)
                    ChildGarbageCan(
                        null,
                        binding.deviceFiveId.text.toString().toInt(),
                        binding.barrelFiveName.text.toString()
                    ).run(list::add)
                }
                else -> {
                    ChildGarbageCan(
                        null,
                        binding.deviceOneId.text.toString().toInt(),
                        binding.barrelOneName.text.toString()
                    ).run(list::add)
                }
            }
            // Replaces the previous childList on paramObject rather than appending to it.
            paramObject.childList = list
            // The outcome is not returned here. It arrives through mViewModel.response, observed
            // below.
            mViewModel.saveGarbageCanInfo(this@GarbageCanSaveActivity, paramObject)
        }
        // 保存数据结果
        mViewModel.response.observe(this@GarbageCanSaveActivity) {
            // On any other code the form stays open with its entries kept, so the user can adjust
            // and save again.
            if (it.code == 0) {
                finish()
            }
        }
    }

    // 子桶x设备点击事件
    private fun barrelDeviceOnClickListener(
        nameText: TextView,
        nameIdText: TextView,
        titleName: String,
    ) {
        // 设备
        lifecycleScope.launch {
            // Suspends until the device list arrives. The two lists built below are parallel, with
            // one parent per device and that device's sensors at the same index.
            val deviceList = pickerViewModel.getDeviceList()
            val itemHasDeviceList = mutableListOf<PickerViewInfoPO>()
            val itemDeviceSensorList = mutableListOf<List<PickerViewInfoPO>>()
            deviceList.forEach { deviceInfo ->
                val sensorList = mutableListOf<PickerViewInfoPO>()
                // The parent entry is appended in the same iteration as its sensor list, so index
                // i in both lists refers to the same device.
                itemHasDeviceList.add(
                    PickerViewInfoPO(
                        deviceInfo.id,
                        deviceInfo.deviceId
                    )
                )
                deviceInfo.sensorList.forEach { sensor ->
                    sensorList.add(
                        PickerViewInfoPO(
                            sensor.id,
                            sensor.name
                        )
                    )
                }
                // Added even when empty, which keeps the parent and child lists aligned. The
                // picker callback relies on this alignment when it indexes childItems[options1].
                itemDeviceSensorList.add(sensorList)
            }
            showDataTwoLevelPicker(
                itemHasDeviceList,
                itemDeviceSensorList,
                nameText,
                nameIdText,
                titleName
            )
        }
    }

    /**
     * Maps a picked count to row visibility. "1" hides every row for barrels two to five, and "k"
     * shows the name and device rows for barrels two to k. The barrel-one rows are never touched.
     * Any other text leaves visibility unchanged.
     */
    private fun showHide(text: String) {
        when (text) {
            "1" -> controlDisplay(
                View.GONE, View.GONE, View.GONE,
                View.GONE, View.GONE, View.GONE, View.GONE, View.GONE
            )
            "2" -> controlDisplay(
                View.VISIBLE, View.GONE, View.GONE,
                View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE
            )
            "3" -> controlDisplay(
                View.VISIBLE, View.VISIBLE, View.GONE,
                View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE
            )
            "4" -> controlDisplay(
                View.VISIBLE, View.VISIBLE, View.VISIBLE,
                View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE
            )
            "5" -> controlDisplay(
                View.VISIBLE, View.VISIBLE, View.VISIBLE,
                View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE
            )
        }
    }

    // 子桶设备显示
    private fun controlDisplay(
        barrelTwoName: Int,
        barrelThreeName: Int,
        barrelFourName: Int,
        barrelFiveName: Int,
        barrelTwoDevice: Int,
        barrelThreeDevice: Int,
        barrelFourDevice: Int,
        barrelFiveDevice: Int,
    ) {
        // The first four arguments set the name rows for barrels two to five, and the last four
        // set their device rows. Each value goes straight onto visibility.
        binding.barrelTwoNameLayout.visibility = barrelTwoName
        binding.barrelThreeNameLayout.visibility = barrelThreeName
        binding.barrelFourNameLayout.visibility = barrelFourName
        binding.barrelFiveNameLayout.visibility = barrelFiveName
        binding.barrelTwoDeviceLayout.visibility = barrelTwoDevice
        binding.barrelThreeDeviceLayout.visibility = barrelThreeDevice
        binding.barrelFourDeviceLayout.visibility = barrelFourDevice
        binding.barrelFiveDeviceLayout.visibility = barrelFiveDevice
    }

    // 控件显示数据
    private fun showDataPicker(
        list: List<PickerViewInfoPO>,
        nameText: TextView,
        nameIdText: TextView,
        titleName: String,
    ) {
        // A copy of the list, so the callback indexes the same entries the picker was given.
        val options1Items: MutableList<PickerViewInfoPO> = list.toMutableList()
        val pvOptions: OptionsPickerView<PickerViewInfoPO> =
            OptionsPickerBuilder(this@GarbageCanSaveActivity) { options1, _, _, v ->
                val pickerViewText = options1Items[options1].pickerViewText
                val pickerViewCode = options1Items[options1].pickerViewCode
                nameText.text = pickerViewText
                nameIdText.text = pickerViewCode
                // 显示子桶名称和子桶设备
                // num stays 1 after a count picker closed without a choice, so the target view
                // tells the count picker from the others.
                if (num == 1 && nameText === binding.garbageNumber) {
                    // Runs before count is updated. It only changes which rows are visible and
                    // does not clear device ids picked earlier for rows it hides.
                    this@GarbageCanSaveActivity.showHide(pickerViewText)
                    // Example: picking "3" shows the rows for barrels two and three. The save
                    // handler then checks three device ids and builds three children.
                    count = pickerViewText
                    num = 0
                }
            }.setTitleText(titleName)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build()
        // Single-level picker: only options1 is meaningful in the callback.
        pvOptions.setPicker(options1Items)
        pvOptions.show()
    }

    // 控件级联显示数据
    private fun showDataTwoLevelPicker(
        parentItems: List<PickerViewInfoPO>,
        childItems: List<List<PickerViewInfoPO>>,
        nameText: TextView,
        nameIdText: TextView,
        titleName: String,
    ) {
        val pvOptions: OptionsPickerView<PickerViewInfoPO> =
            OptionsPickerBuilder(this@GarbageCanSaveActivity) { options1, options2, _, _ ->
                // A device without sensors has no channel to bind, so its choice is ignored.
                if (options2 !in childItems[options1].indices) return@OptionsPickerBuilder
                // The parent is used only for its label. The stored id is the sensor's code, not
                // the device's.
                val pickerViewInfoPo = parentItems[options1]
                val pickerViewText = childItems[options1][options2].pickerViewText
                val pickerViewCode = childItems[options1][options2].pickerViewCode
                // Example: if the parent's text is "A" and the chosen sensor's text is "B", the
                // label becomes "A/B" and the id view gets the sensor's code.
                nameText.text = "${pickerViewInfoPo.pickerViewText}/${pickerViewText}"
                nameIdText.text = pickerViewCode
            }.setTitleText(titleName)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build()
        // The two-level form expects childItems[i] to hold the options for parentItems[i], which
        // the parallel build above guarantees.
        pvOptions.setPicker(parentItems, childItems)
        pvOptions.show()
    }
}
