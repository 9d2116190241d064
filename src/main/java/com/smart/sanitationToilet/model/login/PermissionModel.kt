package com.smart.sanitationToilet.model.login

/**
 * 一级菜单权限
 */
data class PermissionModel(
    var path: String,
    var children: List<ChildrenData>?
)
