/*
 * Activity that the push SDK opens for popup notifications. onCreate logs before handing off to
 * the base class, and onSysNoticeOpened only logs the opened notice's title, summary and extras.
 */
package com.smart.sanitationToilet

import android.os.Bundle
import android.util.Log
import com.alibaba.sdk.android.push.AndroidPopupActivity

/**
 * 推送弹窗通知被打开时使用的Activity
 */
class PopupPushActivity : AndroidPopupActivity() {
    private val TAG = "PopupPushActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate, : ")
        super.onCreate(savedInstanceState)
    }
    override fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>) {
        // 通知弹窗打开后的逻辑
        Log.d(TAG, "实现通知打开回调方法, title: $title, content: $summary, extMap: $extMap")
    }
}
