/*
 * Holds the request codes, fixed credential strings and the mutable globalData instance, which
 * other code such as the push receiver reads.
 */
package com.smart.sanitationToilet.config

import com.smart.sanitationToilet.model.GlobalDataModel

/**
 *   外部存储权限请求码
 */
const val REQ_PERM_EXTERNAL_STORAGE = 11004
/**
 *   二维码请求码
 */
const val REQ_QR_CODE = 11002
/**
 *   程序使用数据
 */
var globalData = GlobalDataModel()
/**
 *   密码空间
 */
val PASSWORD_STRING = "YOUR_16_CHAR_KEY"//密码空间，16位

/**
 * TTX账号
 */
val TTX_user = "YOUR_TTX_USER"
val TTX_password = "YOUR_TTX_PASSWORD"
