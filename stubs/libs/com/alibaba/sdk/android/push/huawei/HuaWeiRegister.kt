// Stand-in for Aliyun push's Huawei channel (com.alibaba.sdk.android.push.huawei): no Huawei push
// service on this device, so registering changes nothing.
package com.alibaba.sdk.android.push.huawei

import android.app.Application

object HuaWeiRegister {
    fun register(application: Application) {}
}
