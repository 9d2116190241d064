// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): draws nothing, but keeps what the app
// puts on the map (overlays, info window, status, location) and its listeners, so a test can read them
// and tap markers or the map.
package com.baidu.mapapi.map

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baidu.mapapi.model.LatLng

class BaiduMap internal constructor(private val view: MapView) {
    private val overlayList = mutableListOf<Overlay>()
    private val main = Handler(Looper.getMainLooper())
    private var statusListener: OnMapStatusChangeListener? = null
    private var markerListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null

    var mapType = MAP_TYPE_NORMAL
    var isMyLocationEnabled = false
    var mapStatus = MapStatus(null, null)
        private set
    var myLocationData: MyLocationData? = null
        private set
    var infoWindow: InfoWindow? = null
        private set

    /** What is on the map, oldest first. */
    val overlays: List<Overlay> get() = overlayList.toList()
    val markers: List<Marker> get() = overlayList.filterIsInstance<Marker>()

    fun setOnMapStatusChangeListener(listener: OnMapStatusChangeListener?) {
        statusListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    /** Like the end of an animation, the move lands and is reported later, on the main looper. */
    fun animateMapStatus(update: MapStatusUpdate) {
        main.post {
            mapStatus = update.status.over(mapStatus)
            statusListener?.onMapStatusChangeFinish(mapStatus)
        }
    }

    internal fun stopMoving() = main.removeCallbacksAndMessages(null)

    fun setMyLocationData(data: MyLocationData) {
        myLocationData = data
    }

    fun addOverlay(options: OverlayOptions): Overlay = options.create(this).also { overlayList.add(it) }

    internal fun remove(overlay: Overlay) {
        overlayList.remove(overlay)
    }

    /** Takes every overlay and the info window off the map. */
    fun clear() {
        overlayList.clear()
        hideInfoWindow(infoWindow)
    }

    fun showInfoWindow(window: InfoWindow?) {
        hideInfoWindow(infoWindow)
        window ?: return
        (window.view.parent as? ViewGroup)?.removeView(window.view)
        view.addView(window.view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        infoWindow = window
    }

    fun hideInfoWindow(window: InfoWindow?) {
        if (window == null || window !== infoWindow) return
        view.removeView(window.view)
        infoWindow = null
    }

    /** A tap on [marker], as the user would make it. */
    fun clickMarker(marker: Marker): Boolean = markerListener?.onMarkerClick(marker) ?: false

    /** A tap on the map, away from any marker. */
    fun clickMap(point: LatLng) {
        mapClickListener?.onMapClick(point)
    }

    interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)

        fun onMapPoiClick(mapPoi: MapPoi)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapStatusChangeListener {
        fun onMapStatusChangeFinish(status: MapStatus)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}
