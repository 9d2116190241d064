/*
 * Writes verbose logs under a given or the default tag, and error logs under the default tag only.
 */
package com.smart.sanitationToilet.net.utils

import android.util.Log

/**
 * 日志工具
 */
object LogUtils {
    private const val TAG = "sanitationToilet"

    fun v(msg: String) = v(TAG, msg)

    fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
