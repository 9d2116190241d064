// Stand-in for Aliyun push's notification classes (com.alibaba.sdk.android.push.notification): the
// custom notification style the app registers, kept by id, and a pushed message.
package com.alibaba.sdk.android.push.notification

class CPushMessage(val messageId: String, val title: String, val content: String)

/** A style drawn from the layout [layoutId] with the given view ids for icon, title and text. */
class AdvancedCustomPushNotification(val layoutId: Int, val iconId: Int, val titleId: Int, val textId: Int) {
    var serverOptionFirst = false
        private set
    var buildWhenAppInForeground = true
        private set

    fun setServerOptionFirst(first: Boolean) {
        serverOptionFirst = first
    }

    fun setBuildWhenAppInForeground(build: Boolean) {
        buildWhenAppInForeground = build
    }
}

class CustomNotificationBuilder private constructor() {
    private val styles = mutableMapOf<Int, AdvancedCustomPushNotification>()

    val notifications: Map<Int, AdvancedCustomPushNotification> get() = styles.toMap()

    /** Keeps [notification] as style [id]; true once it is kept. */
    fun setCustomNotification(id: Int, notification: AdvancedCustomPushNotification): Boolean {
        styles[id] = notification
        return true
    }

    companion object {
        private val instance = CustomNotificationBuilder()

        fun getInstance() = instance
    }
}
