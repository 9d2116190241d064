@file:JvmName("GarbageCanActivityKt")

package com.smart.sanitationToilet.ui.home.features.garbagecan

/**
 * File-level values live beyond any one activity instance and are read by GarbageCanActivity on
 * every onStart.
 */
var GARBAGE_NAME = ""
var GARBAGE_SPECIFICATION_ID : Int? = null
var GARBAGE_TYPE_ID : Int? = null
