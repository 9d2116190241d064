// Stand-in for Android-PickerView's listeners (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** The picked positions of the first, second and third level (0 where a level is absent). */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}
