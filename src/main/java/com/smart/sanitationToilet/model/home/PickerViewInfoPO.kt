/*
 * Pairs a code with a display name; the picker shows name through getPickerViewText, while
 * pickerViewCode returns code.
 */
package com.smart.sanitationToilet.model.home

import com.contrarywind.interfaces.IPickerViewData

/**
 * 选择器的一项：编码和显示名称
 */
class PickerViewInfoPO(
    var code: String,
    var name: String
) : IPickerViewData {
    override fun getPickerViewText(): String = name
    val pickerViewCode: String get() = code
}
