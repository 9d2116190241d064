@file:JvmName("MainApplicationKt")

package com.smart.sanitationToilet

/**
 * Stays false until onCreate reads the stored choice, and also when nothing was saved.
 */
var PRIVACY_AGREE = false
