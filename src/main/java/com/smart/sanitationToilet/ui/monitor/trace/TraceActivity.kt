package com.smart.sanitationToilet.ui.monitor.trace

import com.smart.sanitationToilet.model.monitor.response.TreeVehicle

//当前选中的车辆
var TRACE_CURRENT_VEHICLE: TreeVehicle? = null
