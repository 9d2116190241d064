// Stand-in for Android-PickerView's builders (com.bigkoo.pickerview.builder).
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

/** The colours and text size are taken and left to the platform's list style. */
class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var title: CharSequence? = null

    fun setTitleText(text: String) = apply { title = text }

    fun setDividerColor(color: Int) = this

    fun setTextColorCenter(color: Int) = this

    fun setContentTextSize(size: Int) = this

    /** For `val v = builder.build()`, where nothing names the item type. */
    @JvmName("buildUntyped")
    fun build(): OptionsPickerView<Any?> = build<Any?>()

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(context, title, listener)
}

/** [setType] says which of year, month, day, hour, minute and second get a wheel. */
class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    private var type = BooleanArray(6) { true }
    private var cyclic = false

    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    fun setType(type: BooleanArray) = apply { this.type = type }

    fun build() = TimePickerView(context, listener, type, cyclic)
}
