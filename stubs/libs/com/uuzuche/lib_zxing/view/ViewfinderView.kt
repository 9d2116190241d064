// Stand-in for lib_zxing's ViewfinderView (com.uuzuche.lib_zxing.view): the square frame a code is held in.
package com.uuzuche.lib_zxing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws only a centred green square outline whose side is 60% of the view's shorter dimension.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val frame = Paint().apply { color = Color.GREEN; style = Paint.Style.STROKE; strokeWidth = 6f }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height) * 0.6f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(left, top, left + side, top + side, frame)
    }
}
