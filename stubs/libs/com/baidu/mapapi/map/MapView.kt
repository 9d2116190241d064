// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain frame with no tiles; it holds
// the BaiduMap and shows the info window's view.
package com.baidu.mapapi.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = BaiduMap(this)

    init {
        setBackgroundColor(0xFFE6EBE0.toInt())
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() = map.stopMoving()
}
