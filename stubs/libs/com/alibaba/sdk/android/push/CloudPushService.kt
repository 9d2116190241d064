// Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push): no push server here;
// registering gives the device a lasting id, and an account can be bound once registered.
package com.alibaba.sdk.android.push

import android.content.Context
import java.util.UUID

interface CommonCallback {
    fun onSuccess(response: String)

    fun onFailed(errorCode: String, errorMessage: String)
}

class CloudPushService internal constructor() {
    /** Empty until [register] succeeds. */
    var deviceId = ""
        private set
    var account: String? = null
        private set

    fun setLogLevel(level: Int) {}

    fun register(context: Context, callback: CommonCallback) {
        val prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE)
        deviceId = prefs.getString("deviceId", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("deviceId", it).apply() }
        callback.onSuccess(deviceId)
    }

    fun bindAccount(account: String, callback: CommonCallback) {
        if (deviceId.isEmpty()) return callback.onFailed("NOT_REGISTERED", "register the device first")
        this.account = account
        callback.onSuccess(account)
    }
}
