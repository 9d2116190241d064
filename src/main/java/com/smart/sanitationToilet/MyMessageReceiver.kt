/*
 * Handles push callbacks from the Alibaba Cloud push SDK. Most callbacks only log their arguments
 * through LogUtils, and onNotificationShow passes straight to the base class. Only
 * onNotificationOpened acts: it reads the shared globalData token to choose between the login
 * screen and the alarm message screen.
 */
package com.smart.sanitationToilet

import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.MSG_NOTICE
import com.smart.sanitationToilet.ui.login.LoginActivity
import com.smart.sanitationToilet.ui.message.alarm.AlarmMsgActivity

/**
 * 接收推送消息与通知
 */
class MyMessageReceiver : MessageReceiver() {
    // 消息接收部分的LOG_TAG
    private val TAG = "MyMessageReceiver"
    // 消息接收
    override fun onMessage(context: Context, cPushMessage: CPushMessage) {
        LogUtils.v(TAG,"收到一条推送消息 ： title：" + cPushMessage.messageId + ", content:" + cPushMessage.content)
    }


    /**
     * 推送通知的回调方法
     */
    override fun onNotification(context: Context, title: String, summary: String, extraMap: Map<String, String>) {
        LogUtils.v(TAG,"收到一条推送通知 ： $title, summary:$summary，extraMap：$extraMap")
    }
    /**
     * 推送的通知被打开之后的回调方法，未登录时跳转登录页，否则跳转报警消息页
     */
    override fun onNotificationOpened(context: Context, title: String, summary: String, extraMap: String) {
        LogUtils.v(TAG,"从通知栏打开通知的扩展处理 ：  title:  " + title + " summary: " + summary +" extraMap: "+ extraMap);
        LogUtils.v(TAG,"从通知栏打开通知的扩展处理 ：title: " + title + " summary: " + summary +" extraMap: "+ extraMap);
        // A token still equal to GlobalDataModel's default value means no login has replaced it.
        // The match is exact, so any other string, even an empty one, opens the alarm page.
        if (globalData.token == "Basic CLIENT_CREDENTIALS"){
            // MSG_NOTICE is cleared only on the login path; the alarm path leaves it unchanged.
            MSG_NOTICE = false
            val i = Intent(context, LoginActivity::class.java)
            // The context given to this receiver is not an Activity, so Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an Activity from it; without the flag, startActivity
            // throws.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }else{
            val i = Intent(context, AlarmMsgActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }

    }

    /**
     * 应用处于前台时通知到达的回调
     */
    override fun onNotificationReceivedInApp(
        context: Context,
        title: String,
        summary: String,
        extraMap: MutableMap<String, String>,
        openType: Int,
        openActivity: String,
        openUrl: String
    ) {
        LogUtils.v(TAG,"应用处于前台时通知到达回调 ： title:  " + title + " summary: " + summary +  "  extraMap: "+ extraMap
                + " openType:  "+ openType + " openActivity:  "+ openActivity + " openUrl:  "+ openUrl)
    }
    /**
     * 无动作通知点击回调
     */
    override fun onNotificationClickedWithNoAction(
        context: Context,
        title: String,
        summary: String,
        extraMap: String) {
        LogUtils.v(TAG,"无动作通知点击回调 ：title: $title summary: $summary extraMap: $extraMap")
    }

    /**
     * 推送通知删除回调
     */
    override fun onNotificationRemoved(context: Context, messageId: String) {
        LogUtils.v(TAG,"通知删除回调 ： $messageId")
    }

    /**
     * 通知展示回调
     */
    override fun onNotificationShow(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: MutableMap<String, String>?
    ) {
        // This only passes through, so the base class's display handling runs unchanged.
        super.onNotificationShow(context, title, summary, extraMap)
    }
}
