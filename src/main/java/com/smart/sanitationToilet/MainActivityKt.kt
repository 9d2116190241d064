@file:JvmName("MainActivityKt")

package com.smart.sanitationToilet

/**
 * Process-wide counter that starts at 0 and resets only when the process restarts.
 */
var FIRST_CLICK = 0
