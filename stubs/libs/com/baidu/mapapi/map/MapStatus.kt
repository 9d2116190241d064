// Stand-in for the Baidu map SDK's map status (com.baidu.mapapi.map): centre and zoom, and the updates
// that move the map.
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

/** A status that leaves the target or zoom out keeps the map's current one when applied. */
class MapStatus internal constructor(val target: LatLng?, zoom: Float?) {
    private val givenZoom = zoom?.coerceIn(MIN_ZOOM, MAX_ZOOM)
    val zoom: Float get() = givenZoom ?: DEFAULT_ZOOM

    internal fun over(current: MapStatus) = MapStatus(target ?: current.target, givenZoom ?: current.zoom)

    class Builder {
        private var target: LatLng? = null
        private var zoom: Float? = null

        fun target(target: LatLng) = apply { this.target = target }

        fun zoom(zoom: Float) = apply { this.zoom = zoom }

        fun build() = MapStatus(target, zoom)
    }

    private companion object {
        const val MIN_ZOOM = 3f
        const val MAX_ZOOM = 21f
        const val DEFAULT_ZOOM = 12f
    }
}

class MapStatusUpdate internal constructor(internal val status: MapStatus)

object MapStatusUpdateFactory {
    fun newMapStatus(status: MapStatus) = MapStatusUpdate(status)
}
