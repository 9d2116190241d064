package com.smart.sanitationToilet.ui.login

import com.smart.sanitationToilet.net.serverAddress

/**
 * Top-level mutable state shared by every screen in the process.
 */
var LOGIN_STATUS: Boolean = false

var USER_NAME: String = "全局账号"
var VIDEO_IP = "203.0.113.3".serverAddress()
