@file:JvmName("HomePageFragmentKt")

package com.smart.sanitationToilet.ui.home

import com.smart.sanitationToilet.model.login.ChildrenData
import com.smart.sanitationToilet.model.login.PermissionModel

/**
 * Top-level mutable state shared across screens for the whole process; it outlives fragment
 * recreation and has no synchronization.
 */
var MSG_NOTICE = false
var SEARCH_NAME = ""
var homActivity:HomePageFragment?= null
var VEHICLE_LIST: MutableList<String> = mutableListOf()

var PERMISSION_LIST: List<PermissionModel> = mutableListOf()
var SHOU_YE_PERMISSION_LIST:MutableList<ChildrenData> = mutableListOf()
var MINE_PERMISSION_LIST = java.util.ArrayList<String>()
var MENU_PERMISSION_LIST = java.util.ArrayList<String>()
