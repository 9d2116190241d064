/*
 * Focus and text callbacks both funnel into updateClearIcon, which sets or removes the end
 * compound drawable. onTouchEvent then treats that drawable's presence as the signal that a
 * release over the end area should clear the text.
 */
package com.smart.sanitationToilet.expansion

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.smart.sanitationToilet.R

/**
 * 带清除按钮的输入框：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容
 */
class ClearEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_edit_text)

    private fun updateClearIcon() {
        val show = isFocused && !text.isNullOrEmpty()
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (show) clearDrawable else null, null)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called from the super constructor, before clearDrawable is set
        if (clearDrawable != null) updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the end slot, set only while the icon shows. totalPaddingEnd spans padding
        // plus the drawable, so with width 300 and totalPaddingEnd 60, a release at x 240 or more
        // clears the text.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - totalPaddingEnd
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
