package com.smart.sanitationToilet.ui.monitor

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapView
import com.smart.sanitationToilet.model.login.ChildrenData
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle

/**
 * Top-level, so one copy is shared by every fragment instance and outlives them; both stay null
 * until assigned.
 */
var bmapView: MapView? = null
var mBaiduMapMonitor: BaiduMap? = null

/**
 * 当前在监控界面中存储的车辆列表
 */
var VEHICLE_LIST_MONITOR: ArrayList<TreeVehicle> = arrayListOf()
//点击的车辆的索引
var MONITOR_CURRENTINDEX: Int = 0
//所选对象类型
var SELECT_OBJECT_TYPE: Int = 1
/**
 * 搜索标记点，正在搜索时为true
 */
var IS_SEARCH = false
//是否显示详情气泡框
var IS_SHOW_WINDOW = false
//拥有权限的权限列表
var JIAN_KONG_PERMISSION_LIST: List<ChildrenData> = arrayListOf()
//权限名称和权限对象的映射
var MAP = mapOf<String, ChildrenData>()
