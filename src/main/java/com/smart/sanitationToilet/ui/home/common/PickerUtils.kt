/*
 * Builds and shows option pickers from the bigkoo pickerview library and writes the chosen text
 * and code into two TextViews. vehicleAssembleData turns a flat vehicle list into a group list
 * plus a parallel list of child lists, then hands both to the private two-level picker.
 * showDataPicker is the one-level variant. Neither picker keeps state after show; each selection
 * writes straight into the views it was given.
 */
package com.smart.sanitationToilet.ui.home.common

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.model.home.VehiclePickerModel

object PickerUtils {

    /**
     * 单级联动
     *
     * @param list
     * @param context
     */
    fun showDataPicker(list: List<PickerViewInfoPO?>, nameText: TextView, nameIdText: TextView, titleName:String, context: Context) {
        // Nulls are dropped before both setPicker and the listener see the list, so the selected
        // index lines up with the rows shown; for [a, null, b], picking the second row gives b.
        val area = list.filterNotNull()
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val name = area[options1].pickerViewText
            val id = area[options1].pickerViewCode
            nameText.text= name
            nameIdText.text= id
        })
            .setTitleText(titleName)
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build<Any>()
        pvOptions.setPicker(area)
        pvOptions.show()
    }


    /**
     * 两级联动
     *
     * @param parentItems
     * @param childItems
     */
    private fun showDataTwoLevelPicker(parentItems: MutableList<PickerViewInfoPO>, childItems: MutableList<MutableList<PickerViewInfoPO>>, nameText: TextView, nameIdText: TextView, titleName:String, context: Context, mark: Boolean) {
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置

            // A group without vehicles has nothing to pick, so nothing is chosen.
            if (childItems[options1].isEmpty()) return@OnOptionsSelectListener

            val name = childItems[options1][options2].pickerViewText
            val id = childItems[options1][options2].pickerViewCode

            if (mark){
                // With mark set, the text joins the group label and the vehicle label with a
                // slash. vehicleAssembleData passes false, so its picker shows only the vehicle
                // label.
                nameText.text= parentItems[options1].pickerViewText + "/" + name
            }else{
                nameText.text= name
            }
            nameIdText.text= id
        })
            .setTitleText(titleName)
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build<Any>()


        // Data is set unless both lists are empty, and the picker is shown either way.
        if (!parentItems.isEmpty() || !childItems.isEmpty()) {
            pvOptions.setPicker(parentItems, childItems)
        }
        pvOptions.show()
    }

    /**
     * 车辆树级联
     *
     * @param nameText
     * @param context
     */
    fun vehicleAssembleData(vehicleList: List<VehiclePickerModel>, nameText: TextView, nameIdText: TextView, context: Context) {

        // groupList and deviceList must stay index-aligned, because setPicker pairs the parent at
        // position i with the child list at position i.
        val groupList = mutableListOf<PickerViewInfoPO>()
        val deviceList = mutableListOf<MutableList<PickerViewInfoPO>>()
        vehicleList.filter { it.isParent }
            .forEach { gInfo ->
                groupList.add(PickerViewInfoPO(gInfo.id.toString(), gInfo.label))//添加组
            }
        groupList.forEach { gInfo ->
            val subList = mutableListOf<PickerViewInfoPO>()
            // Matching is done on strings: a group with id 7 gets code "7", and a vehicle whose
            // parentId is 7 lands under it. Vehicles whose parentId matches no group are left out,
            // and a group with no vehicles gets an empty list.
            vehicleList.filter { !it.isParent && gInfo.code == it.parentId.toString() }
                .forEach { vInfo ->
                    subList.add(PickerViewInfoPO(vInfo.deviceId, vInfo.label))//添加子项
                }
            deviceList.add(subList)
        }
        showDataTwoLevelPicker(groupList, deviceList, nameText, nameIdText, "请选择车辆", context, false)
    }

}
