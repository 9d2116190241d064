package com.smart.sanitationToilet.model.home

/**
 * 选择器的一项：编码和显示名称
 */
data class PickerViewInfoPO(
    var code: String,
    var name: String
) {
    val pickerViewText: String get() = name
    val pickerViewCode: String get() = code
}
