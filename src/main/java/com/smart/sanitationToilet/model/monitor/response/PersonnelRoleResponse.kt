package com.smart.sanitationToilet.model.monitor.response

/**
 * 人员岗位（角色）
 */
data class PersonnelRoleResponse(
    var roleName: String?,
    var roleId: String?
)
