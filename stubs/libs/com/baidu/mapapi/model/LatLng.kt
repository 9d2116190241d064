// Stand-in for the Baidu map SDK's LatLng (com.baidu.mapapi.model): a point in degrees.
package com.baidu.mapapi.model

data class LatLng(val latitude: Double, val longitude: Double)
