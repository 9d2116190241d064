// Stand-in for Aliyun push's vendor channels (com.alibaba.sdk.android.push.register): this device has no
// vendor push service, so registering and reporting tokens change nothing.
package com.alibaba.sdk.android.push.register

import android.content.Context

object MiPushRegister {
    fun register(context: Context, appId: String, appKey: String) {}
}

object VivoRegister {
    fun register(context: Context) {}
}

object ThirdPushManager {
    fun reportToken(context: Context, keyword: String, token: String, version: String) {}

    enum class ThirdPushReportKeyword(val thirdTokenKeyword: String) {
        HUAWEI("HUAWEI_TOKEN")
    }
}
