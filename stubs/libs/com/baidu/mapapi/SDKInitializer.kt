// Stand-in for the Baidu map SDK's start-up (com.baidu.mapapi): there is no map engine to load.
package com.baidu.mapapi

import android.content.Context

enum class CoordType { BD09LL }

object SDKInitializer {
    var coordType = CoordType.BD09LL
        private set

    fun initialize(context: Context) {}

    fun setCoordType(type: CoordType) {
        coordType = type
    }
}
