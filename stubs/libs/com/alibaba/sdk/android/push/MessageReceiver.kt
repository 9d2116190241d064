// Stand-in for Aliyun push's MessageReceiver (com.alibaba.sdk.android.push): a BroadcastReceiver that
// hands each push intent to the callback for its action, with the fields read from its extras
// (EXTRA_*; the extra map is JSON object text).
package com.alibaba.sdk.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.notification.CPushMessage
import org.json.JSONException
import org.json.JSONObject

abstract class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fun text(name: String) = intent.getStringExtra(name).orEmpty()
        val title = text(EXTRA_TITLE)
        val summary = text(EXTRA_SUMMARY)
        val extra = text(EXTRA_MAP)
        when (intent.action) {
            ACTION_MESSAGE -> onMessage(context, CPushMessage(text(EXTRA_MESSAGE_ID), title, text(EXTRA_CONTENT)))
            ACTION_NOTIFICATION -> onNotification(context, title, summary, extraMap(extra))
            ACTION_NOTIFICATION_IN_APP -> onNotificationReceivedInApp(
                context, title, summary, extraMap(extra), intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                text(EXTRA_OPEN_ACTIVITY), text(EXTRA_OPEN_URL)
            )
            ACTION_NOTIFICATION_SHOWN -> onNotificationShow(context, title, summary, extraMap(extra))
            ACTION_NOTIFICATION_OPENED -> onNotificationOpened(context, title, summary, extra)
            ACTION_NOTIFICATION_CLICKED -> onNotificationClickedWithNoAction(context, title, summary, extra)
            ACTION_NOTIFICATION_REMOVED -> onNotificationRemoved(context, text(EXTRA_MESSAGE_ID))
        }
    }

    open fun onMessage(context: Context, cPushMessage: CPushMessage) {}

    open fun onNotification(context: Context, title: String, summary: String, extraMap: Map<String, String>) {}

    open fun onNotificationReceivedInApp(
        context: Context, title: String, summary: String, extraMap: MutableMap<String, String>,
        openType: Int, openActivity: String, openUrl: String
    ) {}

    open fun onNotificationShow(context: Context?, title: String?, summary: String?, extraMap: MutableMap<String, String>?) {}

    open fun onNotificationOpened(context: Context, title: String, summary: String, extraMap: String) {}

    open fun onNotificationClickedWithNoAction(context: Context, title: String, summary: String, extraMap: String) {}

    open fun onNotificationRemoved(context: Context, messageId: String) {}

    companion object {
        const val ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE"
        const val ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED"
        const val ACTION_NOTIFICATION_IN_APP = "com.alibaba.push2.action.NOTIFICATION_RECEIVED_IN_APP"
        const val ACTION_NOTIFICATION_SHOWN = "com.alibaba.push2.action.NOTIFICATION_SHOWN"
        const val ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED"
        const val ACTION_NOTIFICATION_CLICKED = "com.alibaba.push2.action.NOTIFICATION_CLICKED_WITH_NO_ACTION"
        const val ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUMMARY = "summary"
        const val EXTRA_MAP = "extraMap"
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_CONTENT = "content"
        const val EXTRA_OPEN_TYPE = "openType"
        const val EXTRA_OPEN_ACTIVITY = "openActivity"
        const val EXTRA_OPEN_URL = "openUrl"

        /** The pairs of a JSON object's text; none when it is empty or not an object. */
        internal fun extraMap(json: String?): MutableMap<String, String> = try {
            JSONObject(json.orEmpty()).let { o -> o.keys().asSequence().associateWith { o.optString(it) }.toMutableMap() }
        } catch (e: JSONException) {
            mutableMapOf()
        }
    }
}
