/*
 * Sets up app-wide state at process start: it stores the Application in a companion singleton,
 * sets a debug flag when the process name matches, and initializes Alibaba Cloud push.
 * Registration with the push service, the Huawei, Xiaomi and vivo vendor channels, the
 * notification channel and the custom notification style all happen in initCloudChannel. onCreate
 * calls it only when the saved privacy-policy consent is true. initCloudChannel is public, so it
 * can be called later once consent is given, but PushServiceFactory.init in onCreate has to have
 * run first.
 */
package com.smart.sanitationToilet

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.notification.AdvancedCustomPushNotification
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.ThirdPushManager
import com.alibaba.sdk.android.push.register.VivoRegister

/**
 * Process-wide consent flag; it stays false until onCreate loads the saved value.
 */
var PRIVACY_AGREE = false

class MainApplication : MultiDexApplication() {
    private val TAG = "MainApplication"

    override fun onCreate() {
        super.onCreate()
        // Assigned first because initDebug and HuaWeiRegister read the lateinit instance; reading
        // it before this line would throw.
        instance = this@MainApplication

        //仅在主进程中判断是否为调试模式
        if ("com.smart.sanitation" == getProcessName(this, android.os.Process.myPid())) {
            initDebug()
        }

        /**
         * 推送初始化
         */
        PushServiceFactory.init(applicationContext) //阿里云推送
        /**
         * 获取隐私协议状态
         */
        val checkedPolicy = getSharedPreferences("my_Password", MODE_PRIVATE)
        if (checkedPolicy != null) {
            // A missing key reads as false, so on a first launch no push registration happens.
            PRIVACY_AGREE = checkedPolicy.getBoolean("checkedPrivacyPolicy", false)
        }
        /**
         * 隐私协议同意后才注册第三方推送，API默认没有同意
         */
        if (PRIVACY_AGREE) {
            initCloudChannel(this@MainApplication)
        }
    }

    fun initCloudChannel(applicationContext: Context) {
        //1.初始化CloudPushService并注册到阿里云推送平台
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.setLogLevel(2)
        //推送初始化
        pushService.register(applicationContext, object : CommonCallback {
            // Called asynchronously once registration completes, so deviceId is read here and not
            // right after register().
            override fun onSuccess(response: String) {
                Log.i(TAG, "初始化云推送通道成功：  " + pushService.deviceId)
                //3.华为厂商通道token上报
                ThirdPushManager.reportToken(
                    this@MainApplication,
                    ThirdPushManager.ThirdPushReportKeyword.HUAWEI.thirdTokenKeyword,
                    pushService.deviceId,
                    "3.7.7"
                )

                Log.e(TAG, "deviceId==========： " + pushService.deviceId)
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                Log.e(
                    TAG,
                    "初始化云推送通道失败： -- errorcode:$errorCode -- errorMessage:$errorMessage"
                )
                Log.d(
                    TAG,
                    "初始化云推送通道失败： -- errorcode:$errorCode -- errorMessage:$errorMessage"
                )
            }
        })
        //2.添加Push通道
        HuaWeiRegister.register(instance) //添加HuaWeiRegister通道

        //添加小米通道，参数1:上下文，参数2:AppId，参数3:AppKey
        MiPushRegister.register(this, "MI_PUSH_APP_ID", "MI_PUSH_APP_KEY")

        VivoRegister.register(this)//添加VIVO通道

        //创建notification channel
        registerNotificationChannel()
        registerChannel()
    }

    //注册自定义通知样式
    private fun registerChannel() {
        //1.自定义通知栏样式
        val builder = AdvancedCustomPushNotification(
            R.layout.notification_cus_notif, R.id.m_icon,
            R.id.m_title, R.id.m_text
        )
        builder.setServerOptionFirst(true) //设置推送设置中心参数优先
        builder.setBuildWhenAppInForeground(false) //设置在前台时不通知

        //第一个入参为要修改的通知样式类型，第二个为AdvancedCustomPushNotification的实例对象
        val res =
            CustomNotificationBuilder.getInstance().setCustomNotification(2, builder)
        Log.e(TAG, "res========： $res")
    }

    //创建通知渠道
    private fun registerNotificationChannel() {
        // 适配 Android 8 以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // 渠道的id，名称，重要级别
            val channel = NotificationChannel(
                "1111",
                "notification channel", NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "notification description"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // Alternating off/on durations in milliseconds, starting with a pause: wait 100,
            // vibrate 200, wait 300, and so on.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            // Once a channel with this id exists on a device, later calls with the same id leave
            // settings such as lights and vibration as they were first created.
            mNotificationManager.createNotificationChannel(channel)
        }
    }

    private fun initDebug() {
        // True only if the FLAG_DEBUGGABLE bit is set in the application flags, as in builds
        // marked debuggable.
        isDebugMode = instance.applicationInfo != null && (instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * 获取指定pid对应的进程名称
     */
    private fun getProcessName(cxt: Context, pid: Int): String {
        val am = cxt.getSystemService(ACTIVITY_SERVICE)
        if (am !is ActivityManager) {
            return ""
        }
        val runningApps = am.runningAppProcesses
        // Linear scan of running processes that returns the first name whose pid matches, or an
        // empty string when none does or the service is not an ActivityManager.
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return ""
    }

    companion object {
        /**
         * Set at the start of onCreate; because it is lateinit, any access before that throws.
         */
        lateinit var instance: MainApplication
        var isDebugMode = false
    }
}
