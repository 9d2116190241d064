/*
 * Fetches garbage-can specifications without parameters, then opens a picker that fills the
 * specification name and id fields.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

internal suspend fun GarbageCanDetailActivity.loadSpecificationPicker() {
    val list = pickerViewModel.getGarbageSpecificationList()
    showDataPicker(
        list,
        binding.specification,
        binding.specificationId,
        "请选择垃圾桶规格"
    )
}
