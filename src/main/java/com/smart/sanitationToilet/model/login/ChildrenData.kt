package com.smart.sanitationToilet.model.login

/**
 * 子菜单权限
 */
data class ChildrenData(
    var id: Int?,
    var label: String?,
    var name: String,
    var path: String,
    var children: MutableList<ChildrenData>?
)
