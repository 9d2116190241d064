/*
 * Fetches garbage-can types for garbageTypeParamTable, then opens a picker that fills the type
 * name and id fields.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

internal suspend fun GarbageCanDetailActivity.loadGarbageTypePicker() {
    val list = pickerViewModel.getGarbageTypeList(garbageTypeParamTable)
    showDataPicker(
        list,
        binding.garbageType,
        binding.garbageTypeId,
        "请选择垃圾桶类型"
    )
}
