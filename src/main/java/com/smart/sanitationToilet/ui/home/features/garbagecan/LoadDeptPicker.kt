/*
 * Fetches departments for paramObjectForTable, then opens a picker that fills the department name
 * and id fields.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

internal suspend fun GarbageCanDetailActivity.loadDeptPicker() {
    val list = pickerViewModel.getDeptList(paramObjectForTable)
    showDataPicker(
        list,
        binding.deptName,
        binding.deptNameId,
        "请选择部门"
    )
}
