// Stand-in for the Baidu map SDK's overlays (com.baidu.mapapi.map): markers, lines, icons, the info window
// and the location dot, kept as plain values.
package com.baidu.mapapi.map

import android.graphics.Bitmap
import android.view.View
import com.baidu.mapapi.model.LatLng

/** An icon: a drawable resource, or a drawn bitmap when [resourceId] is 0. */
class BitmapDescriptor internal constructor(val resourceId: Int, val bitmap: Bitmap? = null)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

abstract class Overlay internal constructor(private val map: BaiduMap) {
    fun remove() = map.remove(this)
}

class Marker internal constructor(map: BaiduMap, val position: LatLng, val icon: BitmapDescriptor?) : Overlay(map)

class Polyline internal constructor(map: BaiduMap, val points: List<LatLng>, val color: Int, val width: Int) : Overlay(map)

abstract class OverlayOptions {
    internal abstract fun create(map: BaiduMap): Overlay
}

class MarkerOptions : OverlayOptions() {
    private var icon: BitmapDescriptor? = null
    private var position: LatLng? = null

    fun icon(icon: BitmapDescriptor) = apply { this.icon = icon }

    fun position(position: LatLng) = apply { this.position = position }

    /**
     * Only a missing position throws here, and a marker may have no icon; Baidu's own
     * MarkerOptions also refuses a marker that has no icon.
     */
    override fun create(map: BaiduMap) = Marker(map, checkNotNull(position) { "a marker needs a position" }, icon)
}

class PolylineOptions : OverlayOptions() {
    private var width = 5
    private var color = 0xAA0000FF.toInt()
    private var points: List<LatLng> = emptyList()

    fun width(width: Int) = apply { this.width = width }

    fun color(color: Int) = apply { this.color = color }

    /**
     * Any number of points is taken, even fewer than two, which Baidu's PolylineOptions rejects.
     */
    fun points(points: List<LatLng>) = apply { this.points = points.toList() }

    override fun create(map: BaiduMap) = Polyline(map, points, color, width)
}

/** [view] is shown over the map at [position], [yOffset] pixels down. */
class InfoWindow(val view: View, val position: LatLng, val yOffset: Int)

class MapPoi

class MyLocationData internal constructor(
    val latitude: Double, val longitude: Double, val accuracy: Float, val direction: Float
) {
    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var accuracy = 0f
        private var direction = 0f

        fun latitude(latitude: Double) = apply { this.latitude = latitude }

        fun longitude(longitude: Double) = apply { this.longitude = longitude }

        fun accuracy(accuracy: Float) = apply { this.accuracy = accuracy }

        fun direction(direction: Float) = apply { this.direction = direction }

        fun build() = MyLocationData(latitude, longitude, accuracy, direction)
    }
}
