package com.smart.sanitationToilet.ui.monitor.video

import com.smart.sanitationToilet.model.monitor.response.TreeVehicle

/**
 * Top-level, so one value is shared process-wide; null until a vehicle is assigned.
 */
var VIDEO_CURRENT_VEHICLE: TreeVehicle? = null
