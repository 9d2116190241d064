@file:JvmName("AccReportActivityKt")

package com.smart.sanitationToilet.ui.home.features.acc

/**
 * Shared filter values read by AccReportActivity. An empty string or null means unset.
 */
var FILTER_ACC_DEVICE_ID = ""

var FILTER_ACC_VEHICLE_NUMBER = ""

var FILTER_ACC_STATUS: Int? = null

var FILTER_ACC_STATUS_NAME = ""

var FILTER_ACC_START_TIME = ""

var FILTER_ACC_END_TIME = ""
