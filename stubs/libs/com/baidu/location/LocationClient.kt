// Stand-in for the Baidu location SDK (com.baidu.location): there is no locator here, so the client only
// keeps its option, its started state and the listeners that fixes would go to.
package com.baidu.location

import android.content.Context

class BDLocation {
    var latitude = 0.0
    var longitude = 0.0
    var radius = 0f
    var direction = 0f
}

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation)
}

/** The method-style settings tune a real locator and are taken without effect. */
class LocationClientOption {
    var isOpenGps = false
    var isLocationNotify = false
    var isNeedAddress = false

    fun setCoorType(type: String) {}

    fun setScanSpan(millis: Int) {}

    fun setIgnoreKillProcess(ignore: Boolean) {}

    fun SetIgnoreCacheException(ignore: Boolean) {}

    fun setWifiCacheTimeOut(millis: Int) {}

    fun setEnableSimulateGps(enable: Boolean) {}
}

class LocationClient(context: Context?) {
    private val listenerList = mutableListOf<BDAbstractLocationListener>()
    var locOption: LocationClientOption? = null
    var isStarted = false
        private set

    /** Where a fix goes; a test can hand one to them. */
    val listeners: List<BDAbstractLocationListener> get() = listenerList.toList()

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        listenerList.add(listener)
    }

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }
}
