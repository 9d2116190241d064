/*
 * Receives location fixes from the Baidu location client and shows each one as the "my location"
 * point on the monitor map, then logs the longitude and latitude. It uses bmapView and
 * mBaiduMapMonitor, which are declared elsewhere in the monitor package.
 */
package com.smart.sanitationToilet.ui.monitor

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.MyLocationData
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.monitor.bmapView
import com.smart.sanitationToilet.ui.monitor.mBaiduMapMonitor

/**
 * 定位监听，有更新位置的时候，更新地图上的当前位置并输出经纬度日志
 */
class MyLocationListener : BDAbstractLocationListener() {

    override fun onReceiveLocation(location: BDLocation) {
        // While bmapView is null, the fix is dropped and nothing is drawn or logged.
        if (bmapView == null) {
            return
        }

        val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()

        mBaiduMapMonitor!!.setMyLocationData(locData)

        LogUtils.v("当前经纬度" + location.longitude + "," + location.latitude)
    }
}
