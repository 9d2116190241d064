// Stand-in for TimelineView (com.github.vipulasri.timelineview): a marker with a line above it (start)
// and below it (end).
package com.github.vipulasri.timelineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var marker: Drawable? = null
    private val startLine = Paint().apply { color = Color.GRAY; strokeWidth = 4f }
    private val endLine = Paint().apply { color = Color.GRAY; strokeWidth = 4f }
    private var showStart = true
    private var showEnd = true

    fun setMarker(marker: Drawable?) {
        this.marker = marker
        invalidate()
    }

    fun setStartLineColor(color: Int, viewType: Int) {
        startLine.color = color
        initLine(viewType)
    }

    fun setEndLineColor(color: Int, viewType: Int) {
        endLine.color = color
        initLine(viewType)
    }

    /** [viewType] 0: an item in the middle, 1: the first (no start line), 2: the last (no end line), 3: the only one. */
    fun initLine(viewType: Int) {
        showStart = viewType == 0 || viewType == 2
        showEnd = viewType == 0 || viewType == 1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val size = minOf(width, height, (24 * resources.displayMetrics.density).toInt())
        val top = (height - size) / 2
        if (showStart) canvas.drawLine(x, 0f, x, top.toFloat(), startLine)
        if (showEnd) canvas.drawLine(x, (top + size).toFloat(), x, height.toFloat(), endLine)
        marker?.apply {
            setBounds((width - size) / 2, top, (width + size) / 2, top + size)
            draw(canvas)
        }
    }
}
