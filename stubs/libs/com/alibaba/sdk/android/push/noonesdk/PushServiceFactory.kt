// Stand-in for Aliyun push's PushServiceFactory (com.alibaba.sdk.android.push.noonesdk).
package com.alibaba.sdk.android.push.noonesdk

import android.content.Context
import anet.channel.util.Utils
import com.alibaba.sdk.android.push.CloudPushService

object PushServiceFactory {
    private var service: CloudPushService? = null

    /** Each start of the app gets a new, unregistered service. */
    fun init(context: Context) {
        Utils.context = context.applicationContext ?: context
        service = CloudPushService()
    }

    fun getCloudPushService() = checkNotNull(service) { "PushServiceFactory.init was not called" }
}
