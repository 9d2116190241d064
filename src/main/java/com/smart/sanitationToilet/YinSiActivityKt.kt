@file:JvmName("YinSiActivityKt")

package com.smart.sanitationToilet

/**
 * Shared by the whole process; it returns to false only on a restart.
 */
var yy = false
