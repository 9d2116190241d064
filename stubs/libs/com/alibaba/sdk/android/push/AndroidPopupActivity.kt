// Stand-in for Aliyun push's AndroidPopupActivity (com.alibaba.sdk.android.push): the activity a vendor
// channel's notification opens; it hands the notification's extras (as for MessageReceiver) to
// onSysNoticeOpened.
package com.alibaba.sdk.android.push

import android.app.Activity
import android.os.Bundle

abstract class AndroidPopupActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!intent.hasExtra(MessageReceiver.EXTRA_TITLE)) return
        onSysNoticeOpened(
            intent.getStringExtra(MessageReceiver.EXTRA_TITLE).orEmpty(),
            intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY).orEmpty(),
            MessageReceiver.extraMap(intent.getStringExtra(MessageReceiver.EXTRA_MAP))
        )
    }

    abstract fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>)
}
