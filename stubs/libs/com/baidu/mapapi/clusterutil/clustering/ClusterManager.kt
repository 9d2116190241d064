// Stand-in for Baidu's point-clustering utility (com.baidu.mapapi.clusterutil): on each map move it
// groups the items that lie close together at the map's zoom, puts one marker per group on the
// BaiduMap, and routes taps on those markers to the group or item listeners.
package com.baidu.mapapi.clusterutil.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/** Items shown as one marker at their mean position. */
class Cluster<T : ClusterItem> internal constructor(val items: List<T>) {
    val size: Int get() = items.size
    val position = LatLng(items.sumOf { it.position.latitude } / size, items.sumOf { it.position.longitude } / size)
}

class ClusterManager<T : ClusterItem>(context: Context?, private val map: BaiduMap?) :
    BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private val items = mutableListOf<T>()
    private val shown = mutableMapOf<Marker, Cluster<T>>()
    private var clusterListener: OnClusterClickListener<T>? = null
    private var itemListener: OnClusterItemClickListener<T>? = null

    fun addItems(items: Collection<T?>) {
        this.items.addAll(items.filterNotNull())
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        clusterListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        itemListener = listener
    }

    override fun onMapStatusChangeFinish(status: MapStatus) = cluster(status.zoom)

    /** A lone item goes to the item listener, a group to the cluster listener. */
    override fun onMarkerClick(marker: Marker): Boolean {
        val cluster = shown[marker] ?: return false
        return if (cluster.size == 1) itemListener?.onClusterItemClick(cluster.items[0]) ?: false
        else clusterListener?.onClusterClick(cluster) ?: false
    }

    /** Each group takes the items within [DISTANCE_PX] world pixels, on both axes, of its first item. */
    private fun cluster(zoom: Float) {
        shown.keys.forEach { it.remove() }
        shown.clear()
        val map = map ?: return
        val scale = 256.0 * 2.0.pow(zoom.toDouble())
        var left: List<T> = items
        while (left.isNotEmpty()) {
            val (x, y) = pixels(left[0].position, scale)
            val (group, rest) = left.partition {
                val (ix, iy) = pixels(it.position, scale)
                abs(ix - x) <= DISTANCE_PX && abs(iy - y) <= DISTANCE_PX
            }
            left = rest
            val cluster = Cluster(group)
            val icon = if (group.size == 1) group[0].bitmapDescriptor else bubble(group.size)
            shown[map.addOverlay(MarkerOptions().icon(icon).position(cluster.position)) as Marker] = cluster
        }
    }

    /** Web Mercator pixel coordinates of [point] on a world [scale] pixels wide. */
    private fun pixels(point: LatLng, scale: Double): Pair<Double, Double> {
        val s = sin(Math.toRadians(point.latitude)).coerceIn(-0.9999, 0.9999)
        return Pair((point.longitude / 360 + 0.5) * scale, (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * scale)
    }

    /** A round badge with the group's size. */
    private fun bubble(count: Int): BitmapDescriptor {
        val bitmap = Bitmap.createBitmap(BUBBLE_PX, BUBBLE_PX, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F6FD8.toInt() }
        val r = BUBBLE_PX / 2f
        canvas.drawCircle(r, r, r, paint)
        paint.color = Color.WHITE
        paint.textSize = r * 0.8f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(count.toString(), r, r * 1.3f, paint)
        return BitmapDescriptor(0, bitmap)
    }

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    private companion object {
        const val DISTANCE_PX = 80.0
        const val BUBBLE_PX = 72
    }
}
