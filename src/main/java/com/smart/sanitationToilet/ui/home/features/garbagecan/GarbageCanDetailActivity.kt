/*
 * Shows and edits one garbage can with up to five sub-barrels. onCreate reads a
 * GarbageCanDataModel from the intent, initEvent sets up the click listeners and the response
 * observer, and initAssignment copies the model into paired text and id views. Picker callbacks
 * write a display text into one view and a code into its id twin. Save later parses the id views
 * with toInt, builds a GarbageCanSaveRequest with one ChildGarbageCan per barrel, and hands it to
 * GarbageCanViewModel. The count field decides how many barrels save validates and sends, the num
 * flag marks the barrel-count picker inside the shared showDataPicker callback, and a response
 * with code 0 closes the screen.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.databinding.ActivityGarbageCanDetailBinding
import com.smart.sanitationToilet.model.home.GarbageCanDataModel
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.model.home.request.ChildGarbageCan
import com.smart.sanitationToilet.model.home.request.GarbageCanSaveRequest
import com.smart.sanitationToilet.model.home.request.PickerViewRequest
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlinx.coroutines.launch

/**
 * State shared across callbacks lives in fields: num and count are written by the pickers and
 * initAssignment and read by save, so they must stay in step with the barrel rows on screen.
 */
class GarbageCanDetailActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before initEvent and initAssignment run, and every listener and picker
     * callback reads it afterwards; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGarbageCanDetailBinding

    /**
     * 为 1 时表示当前选择的是垃圾桶数量。
     * */
    private var num = 0

    /**
     * Built lazily by ViewModelLazy from the activity's store and default factory; it is first
     * touched when initEvent registers the response observer, so it exists from onCreate on.
     */
    private val mViewModel: GarbageCanViewModel by ViewModelLazy(GarbageCanViewModel::class, ActivityStoreProducer(this), DefaultFactoryProducer(this))

    /**
     * Uses the same store and factory as mViewModel; barrelDeviceOnClickListener reads it through
     * getDeviceList, and as a lazy delegate it is created on first access.
     */
    val pickerViewModel: PickerViewModel by ViewModelLazy(PickerViewModel::class, ActivityStoreProducer(this), DefaultFactoryProducer(this))

    /**
     * A single request object is reused by every save tap; the save listener overwrites each field
     * it sends before calling updateGarbageCanInfo.
     */
    private var paramObject = GarbageCanSaveRequest()

    /**
     * 子桶数量。
     * */
    private var count = "0"

    /**
     * PickerView分页。
     * */
    var paramObjectForTable = PickerViewRequest("", 1, 999999)

    /**
     * 垃圾桶类型 PickerView Request。
     * */
    var garbageTypeParamTable = PickerViewRequest("", 1, 999999)

    /**
     * Only the binding has an order constraint: it must be inflated and set as content before the
     * two init calls, because both of them read binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGarbageCanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the bundle or the parcelable is absent; initAssignment then leaves the views
        // empty, and save sends a null id and null child ids.
        val faciliDataModel = intent?.getBundleExtra("FACILITYINFO")
            ?.getParcelable<GarbageCanDataModel>("facilityInfo")

        LogUtils.v("faciliDataModel====$faciliDataModel")
        
        // 监听事件。
        initEvent(faciliDataModel)

        // 赋值。
        initAssignment(faciliDataModel)
    }

    /**
     * 返回按钮、选择按钮等 监听事件。
     *
     * @param data 所要修改的内容，设备基本信息。
     * */
    private fun initEvent(data: GarbageCanDataModel?) {
        // Closes the screen without saving, so nothing in paramObject is sent.
        binding.garbageCanDetailResultLayout.setOnClickListener {
            finish()
        }

        // The dept, type and spec pickers run inside lifecycleScope, so their work is cancelled if
        // the activity is destroyed before it finishes.
        binding.deptName.setOnClickListener {
            lifecycleScope.launch {
                loadDeptPicker()
            }
        }

        binding.garbageType.setOnClickListener {
            lifecycleScope.launch {
                loadGarbageTypePicker()
            }
        }

        binding.specification.setOnClickListener {
            lifecycleScope.launch {
                loadSpecificationPicker()
            }
        }

        // Counts are fixed at 1 to 5, one per barrel slot. garbageNumber is both the name target
        // and the id target, which works because each item's text and code are the same string.
        binding.garbageNumber.setOnClickListener {
            var list = mutableListOf<PickerViewInfoPO>()

            list.add(PickerViewInfoPO("1", "1"))
            list.add(PickerViewInfoPO("2", "2"))
            list.add(PickerViewInfoPO("3", "3"))
            list.add(PickerViewInfoPO("4", "4"))
            list.add(PickerViewInfoPO("5", "5"))

            showDataPicker(list, binding.garbageNumber, binding.garbageNumber, "请选择垃圾桶数量")

            // The flag is set after the picker opens, but the picker's callback only reads it when
            // the user confirms a choice, so it still applies. This flag and the target view tell
            // the shared showDataPicker callback that this picker is the barrel-count one.
            num = 1
        }

        // Each of the five barrel rows passes its own name and id views, so the shared picker
        // writes only into the row that was tapped.
        binding.barrelOneDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(binding.deviceOne, binding.deviceOneId, "请选择子桶1设备")
        }

        binding.barrelTwoDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(binding.deviceTwo, binding.deviceTwoId, "请选择子桶2设备")
        }

        binding.barrelThreeDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(binding.deviceThree, binding.deviceThreeId, "请选择子桶3设备")
        }

        binding.barrelFourDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(binding.deviceFour, binding.deviceFourId, "请选择子桶4设备")
        }

        binding.barrelFiveDeviceLayout.setOnClickListener {
            barrelDeviceOnClickListener(binding.deviceFive, binding.deviceFiveId, "请选择子桶5设备")
        }

        binding.delGarbageCan.setOnClickListener {
            XPopup.Builder(it.context)
                .asConfirm("提示","是否确定删除？") {
                    // Runs only after the user confirms the dialog; data?.id is null if the
                    // activity received no facility.
                    mViewModel.delFacility(this, data?.id)
                }
                .show()
        }

        binding.saveGarbageInfo.setOnClickListener {
            // Each id read below must be set first, with a device for every barrel shown.
            val devices = listOf(binding.deviceOneId, binding.deviceTwoId, binding.deviceThreeId, binding.deviceFourId, binding.deviceFiveId)
            // Worked example: count "3" checks deviceOneId to deviceThreeId. Count "0" is raised
            // to 1 by coerceAtLeast, so deviceOneId is still required. take stops at the five
            // device views. Only emptiness is checked here, so the toInt calls below need each id
            // to hold a decimal integer.
            if ((listOf(binding.specificationId, binding.garbageTypeId, binding.garbageNumber, binding.deptNameId) + devices.take(count.toInt().coerceAtLeast(1))).any { it.text.isEmpty() }) {
                ToastUtils.showShort("请完善垃圾桶信息！")
                return@setOnClickListener
            }
            // The facility id arrives as a string and is parsed here; it is null when no facility
            // came in.
            paramObject.id = data?.id?.toInt()
            paramObject.name = binding.garbageName.text.toString()
            paramObject.garbageCanSpecId = binding.specificationId.text.toString().toInt()
            paramObject.garbageCanTypeId = binding.garbageTypeId.text.toString().toInt()
            paramObject.count = binding.garbageNumber.text.toString().toInt()
            paramObject.deptId = binding.deptNameId.text.toString().toInt()
            // The coordinates, map type and position are fixed literals. The facilityLocaltion
            // view filled in initAssignment is not read back.
            paramObject.bdLatitude = "34.745900505239966"
            paramObject.bdLongitude = "113.66896592661737"
            paramObject.mapType = "BD"
            paramObject.position = "示例省示例市示例区示例街道1号"
            paramObject.remark = binding.beizhu.text.toString()


            var childList = mutableListOf<ChildGarbageCan>()

            // 新增的子桶没有 id，传 null。
            when (count) {
                "2" -> {
                    // Children are paired with the old list by position: with two old barrels and
                    // count "3", the ids sent are old[0].id, old[1].id and null.
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(0)?.id?.toInt(),binding.deviceOneId.text.toString().toInt(),binding.barrelOneName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(1)?.id?.toInt(),binding.deviceTwoId.text.toString().toInt(),binding.barrelTwoName.text.toString()))
                }
                "3" -> {
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(0)?.id?.toInt(),binding.deviceOneId.text.toString().toInt(),binding.barrelOneName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(1)?.id?.toInt(),binding.deviceTwoId.text.toString().toInt(),binding.barrelTwoName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(2)?.id?.toInt(),binding.deviceThreeId.text.toString().toInt(),binding.barrelThreeName.text.toString()))
                }
                "4" -> {
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(0)?.id?.toInt(),binding.deviceOneId.text.toString().toInt(),binding.barrelOneName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(1)?.id?.toInt(),binding.deviceTwoId.text.toString().toInt(),binding.barrelTwoName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(2)?.id?.toInt(),binding.deviceThreeId.text.toString().toInt(),binding.barrelThreeName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(3)?.id?.toInt(),binding.deviceFourId.text.toString().toInt(),binding.barrelFourName.text.toString()))
                }
                "5" -> {
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(0)?.id?.toInt(),binding.deviceOneId.text.toString().toInt(),binding.barrelOneName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(1)?.id?.toInt(),binding.deviceTwoId.text.toString().toInt(),binding.barrelTwoName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(2)?.id?.toInt(),binding.deviceThreeId.text.toString().toInt(),binding.barrelThreeName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(3)?.id?.toInt(),binding.deviceFourId.text.toString().toInt(),binding.barrelFourName.text.toString()))
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(4)?.id?.toInt(),binding.deviceFiveId.text.toString().toInt(),binding.barrelFiveName.text.toString()))
                }
                else -> {
                    // Reached for "0", "1" or any other text, so every branch sends at least one
                    // child.
                    childList.add(ChildGarbageCan(data?.childList?.getOrNull(0)?.id?.toInt(),binding.deviceOneId.text.toString().toInt(),binding.barrelOneName.text.toString()))
                }
            }

            // A barrel is shown as deviceId/name; save sends back its own name.
            childList.zip(data?.childList.orEmpty()) { child, old -> child.name = child.name?.removePrefix(old.deviceId + "/") }
            // Example: an old barrel with deviceId "D7" shown as "D7/North" goes back as "North".
            // zip stops at the shorter list, so barrels added beyond the old ones keep their typed
            // name, and a name whose prefix the user erased is left unchanged.
            paramObject.childList = childList

            // The view model receives the activity and the filled request; the outcome comes back
            // through the response observer below.
            mViewModel.updateGarbageCanInfo(this, paramObject)
        }

        // Registered once during onCreate. Any posted response with code 0 finishes the activity,
        // and other codes leave the form open for another try.
        mViewModel.response.observe(this) {
            if (it.code == 0) {
                finish()
            }
        }
    }

    /**
     * 为基本信息赋值。
     *
     * @param data 所要修改的内容，设备基本信息。
     * */
    private fun initAssignment(data: GarbageCanDataModel?) {
        // Id views receive the raw ids that the save listener later parses with toInt; the text
        // views beside them only display names.
        binding.deptNameId.text = data?.deptId
        binding.deptName.text = data?.deptName
        binding.garbageNameId.text = data?.id
        binding.garbageName.text = data?.name
        binding.facilityLocaltion.text = data?.position
        binding.garbageType.text = data?.garbageCanTypeName
        binding.garbageTypeId.text = data?.garbageCanTypeId
        binding.specification.text = data?.garbageCanSpecName
        binding.specificationId.text = data?.garbageCanSpecId
        binding.garbageNumber.text = data?.count
        binding.beizhu.text = data?.remark

        // count stays "0" when the model has no count, and save then treats it as one barrel.
        data?.count?.let { count = it }

        // The block runs only when childList is non-null. The zip fills at most five id views,
        // each from deviceChannelId, and the device picker later writes into the same views.
        data?.childList?.apply {
            // Each barrel keeps its device unless another is picked, so save can read every id.
            listOf(binding.deviceOneId, binding.deviceTwoId, binding.deviceThreeId, binding.deviceFourId, binding.deviceFiveId)
                .zip(this) { idView, child -> idView.text = child.deviceChannelId.toString() }
            // Sizes outside 1 to 5 match no branch, which leaves the name and device views unset.
            // Unlike showHide, this code only ever makes rows two to n visible and never hides
            // any.
            when (this.size) {
                1 -> {
                    // The name is shown as deviceId and name joined by "/".
                    binding.barrelOneName.text = this[0].deviceId + "/" + this[0].name
                    // The device view shows the channel name, while the id view set by the zip
                    // above holds deviceChannelId.
                    binding.deviceOne.text = this[0].deviceChannelName
                }
                2 -> {
                    binding.barrelOneName.text = this[0].deviceId + "/" + this[0].name
                    binding.deviceOne.text = this[0].deviceChannelName
                    binding.barrelTwoName.text = this[1].deviceId + "/" + this[1].name
                    binding.deviceTwo.text = this[1].deviceChannelName
                    // Barrel two's rows are made visible directly, the same rows showHide("2")
                    // makes visible.
                    binding.barrelTwoNameLayout.visibility = View.VISIBLE
                    binding.barrelTwoDeviceLayout.visibility = View.VISIBLE
                }
                3 -> {
                    binding.barrelOneName.text = this[0].deviceId + "/" + this[0].name
                    binding.deviceOne.text = this[0].deviceChannelName
                    binding.barrelTwoName.text = this[1].deviceId + "/" + this[1].name
                    binding.deviceTwo.text = this[1].deviceChannelName
                    binding.barrelThreeName.text = this[2].deviceId + "/" + this[2].name
                    binding.deviceThree.text = this[2].deviceChannelName
                    binding.barrelTwoNameLayout.visibility = View.VISIBLE
                    binding.barrelTwoDeviceLayout.visibility = View.VISIBLE
                    binding.barrelThreeNameLayout.visibility = View.VISIBLE
                    binding.barrelThreeDeviceLayout.visibility = View.VISIBLE
                }
                4 -> {
                    binding.barrelOneName.text = this[0].deviceId + "/" + this[0].name
                    binding.deviceOne.text = this[0].deviceChannelName
                    binding.barrelTwoName.text = this[1].deviceId + "/" + this[1].name
                    binding.deviceTwo.text = this[1].deviceChannelName
                    binding.barrelThreeName.text = this[2].deviceId + "/" + this[2].name
                    binding.deviceThree.text = this[2].deviceChannelName
                    binding.barrelFourName.text = this[3].deviceId + "/" + this[3].name
                    binding.deviceFour.text = this[3].deviceChannelName
                    binding.barrelTwoNameLayout.visibility = View.VISIBLE
                    binding.barrelTwoDeviceLayout.visibility = View.VISIBLE
                    binding.barrelThreeNameLayout.visibility = View.VISIBLE
                    binding.barrelThreeDeviceLayout.visibility = View.VISIBLE
                    binding.barrelFourNameLayout.visibility = View.VISIBLE
                    binding.barrelFourDeviceLayout.visibility = View.VISIBLE
                }
                5 -> {
                    binding.barrelOneName.text = this[0].deviceId + "/" + this[0].name
                    binding.deviceOne.text = this[0].deviceChannelName
                    binding.barrelTwoName.text = this[1].deviceId + "/" + this[1].name
                    binding.deviceTwo.text = this[1].deviceChannelName
                    binding.barrelThreeName.text = this[2].deviceId + "/" + this[2].name
                    binding.deviceThree.text = this[2].deviceChannelName
                    binding.barrelFourName.text = this[3].deviceId + "/" + this[3].name
                    binding.deviceFour.text = this[3].deviceChannelName
                    binding.barrelFiveName.text = this[4].deviceId + "/" + this[4].name
                    binding.deviceFive.text = this[4].deviceChannelName
                    binding.barrelTwoNameLayout.visibility = View.VISIBLE
                    binding.barrelTwoDeviceLayout.visibility = View.VISIBLE
                    binding.barrelThreeNameLayout.visibility = View.VISIBLE
                    binding.barrelThreeDeviceLayout.visibility = View.VISIBLE
                    binding.barrelFourNameLayout.visibility = View.VISIBLE
                    binding.barrelFourDeviceLayout.visibility = View.VISIBLE
                    binding.barrelFiveNameLayout.visibility = View.VISIBLE
                    binding.barrelFiveDeviceLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 子桶设备 监听事件。
     *
     * @param nameText 控件，选择完成后展示名称的。
     * @param nameIdText 控件，选择完成后展示id的。
     * @param titleName 标题，提示语。
     * */
    private fun barrelDeviceOnClickListener(nameText: TextView, nameIdText: TextView, titleName: String) {
        // Fetches the device list on every tap and then builds the picker, inside lifecycleScope
        // so the work stops with the activity.
        lifecycleScope.launch {
            var list = pickerViewModel.getDeviceList()

            var parentItems = mutableListOf<PickerViewInfoPO>()
            var childItems = mutableListOf<MutableList<PickerViewInfoPO>>()

            // childItems[i] must hold the sensors of parentItems[i], because the two-level picker
            // links the lists by index. A device with no sensors still adds an empty child list,
            // which keeps the indexes aligned.
            list.forEach {

                var type = mutableListOf<PickerViewInfoPO>()

                parentItems.add(PickerViewInfoPO(it.id, it.deviceId))

                it.sensorList.forEach { st ->
                    type.add(PickerViewInfoPO(st.id, st.name))
                }

                childItems.add(type)
            }

            showDataTwoLevelPicker(parentItems, childItems, nameText, nameIdText, titleName)
        }

    }

    /**
     * Builds and shows a new two-level picker on each call. The callback receives the chosen
     * device index in options1 and the sensor index in options2; options3 is not read because
     * there is no third level.
     */
    private fun showDataTwoLevelPicker(parentItems: MutableList<PickerViewInfoPO>, childItems : MutableList<MutableList<PickerViewInfoPO>>, nameText: TextView, nameIdText: TextView, titleName: String) {
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            // A device without sensors has no channel to bind, so its choice is ignored.
            if (options2 !in childItems[options1].indices) return@OptionsPickerBuilder

            var opt2Text = childItems[options1][options2].pickerViewText

            var opt2Id = childItems[options1][options2].pickerViewCode

            // The name view shows the device's text and the sensor's text joined by "/", and the
            // id view gets the sensor's code, which save later parses with toInt.
            nameText.text = parentItems[options1].pickerViewText + "/" + opt2Text
            nameIdText.text = opt2Id

        }.setTitleText(titleName) //标题
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20).build()

        // 二级联动效果
        pvOptions.setPicker(parentItems, childItems)


        pvOptions.show()
    }

    /**
     * 单项数据选择器 (一般是一个列表 进去 选择其中数据然后 点击回显)  用于 垃圾桶数量等单项数据选择。
     *
     * @param list 数据来源。
     * @param nameText 控件，选择完成后展示名称的。
     * @param nameIdText 控件，选择完成后展示id的。
     * @param titleName 标题，提示语。
     * */
    fun showDataPicker(list: List<PickerViewInfoPO>, nameText: TextView, nameIdText: TextView, titleName: String) {
        // One callback serves the count picker and any other caller of this method. It writes the
        // chosen item's text and code into the two views passed in.
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置

            val pickedText = list[options1].pickerViewText

            val pickedCode = list[options1].pickerViewCode

            nameText.text = pickedText
            nameIdText.text = pickedCode

            // Only the barrel-count picker sets num to 1, and a count picker closed without a choice
            // leaves it set, so the target view tells the dept, type and spec pickers apart. The
            // flag is cleared after one use, and count then drives how many children save builds.
            if (num == 1 && nameText === binding.garbageNumber) {
                showHide(pickedText)
                count = pickedText
                num = 0
            }

        }.setTitleText(titleName) //标题
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20).build()

        // Single-level picker, so only options1 carries a choice.
        pvOptions.setPicker(list)

        pvOptions.show()
    }

    /**
     * 根据选中的垃圾桶数量，来控制页签的目录展示。
     *
     * @param text 选中的数量 text
     * */
    private fun showHide(text: String) {
        // Example: "3" shows the name and device rows for barrels two and three and hides four and
        // five. Texts other than "1" to "5" change nothing. Hidden rows keep their values, but
        // save reads only as many barrels as count says.
        when (text) {
            "1" -> controlDisplay(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE)
            "2" -> controlDisplay(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE)
            "3" -> controlDisplay(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE)
            "4" -> controlDisplay(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE)
            "5" -> controlDisplay(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE)
        }
    }

    /**
     * The arguments are the four name-row visibilities for barrels two to five, then the four
     * device-row visibilities in the same order; barrel one's rows are never touched.
     */
    private fun controlDisplay(barrelTwoNameVisible: Int, barrelThreeNameVisible: Int,
                           barrelFourNameVisible: Int, barrelFiveNameVisible: Int,
                           barrelTwoDeviceVisible: Int, barrelThreeDeviceVisible: Int,
                           barrelFourDeviceVisible: Int, barrelFiveDeviceVisible: Int) {
        binding.barrelTwoNameLayout.visibility = barrelTwoNameVisible
        binding.barrelThreeNameLayout.visibility = barrelThreeNameVisible
        binding.barrelFourNameLayout.visibility = barrelFourNameVisible
        binding.barrelFiveNameLayout.visibility = barrelFiveNameVisible
        binding.barrelTwoDeviceLayout.visibility = barrelTwoDeviceVisible
        binding.barrelThreeDeviceLayout.visibility = barrelThreeDeviceVisible
        binding.barrelFourDeviceLayout.visibility = barrelFourDeviceVisible
        binding.barrelFiveDeviceLayout.visibility = barrelFiveDeviceVisible
    }

    /**
     * Factory producer for both ViewModelLazy delegates, so both view models come from the
     * activity's default factory.
     */
    private class DefaultFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        /**
         * Reads the activity's default factory on each call, not once at construction.
         * Resolved lazily, so the factory is looked up only when invoked.
         */
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    /**
     * Store producer for both delegates, so both view models are held in the activity's
     * ViewModelStore, which survives recreation of the activity on configuration change.
     */
    private class ActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
        /**
         * ViewModels held in this store are scoped to the activity's lifetime.
         * Returns the activity's own store, shared by ViewModels scoped to it.
         */
        override fun invoke() = activity.viewModelStore
    }
}
