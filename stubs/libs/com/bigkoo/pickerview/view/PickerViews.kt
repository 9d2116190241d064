// Stand-in for Android-PickerView's pickers (com.bigkoo.pickerview.view): an android.app.AlertDialog
// with one ListView or NumberPicker per wheel, tagged by name, and a 确定 button that reports the choice.
package com.bigkoo.pickerview.view

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.NumberPicker
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.interfaces.IPickerViewData
import java.util.Calendar

abstract class BasePickerView(protected val context: Context, private val title: CharSequence?) {
    var dialog: AlertDialog? = null
        private set

    protected abstract fun content(): View

    protected abstract fun confirm(content: View)

    fun show() {
        val content = content()
        dialog = AlertDialog.Builder(context).setTitle(title).setView(content)
            .setPositiveButton("确定") { _, _ -> confirm(content) }
            .setNegativeButton("取消", null).show()
    }
}

/** ListViews tagged "options1" and, with two levels, "options2"; the first item of each starts picked. */
class OptionsPickerView<in T> internal constructor(
    context: Context, title: CharSequence?, private val listener: OnOptionsSelectListener
) : BasePickerView(context, title) {
    private var options1: List<Any?> = emptyList()
    private var options2: List<List<Any?>>? = null
    private var picked1 = 0
    private var picked2 = 0

    fun setPicker(options1Items: List<T>) {
        options1 = options1Items
        options2 = null
    }

    /**
     * Only one or two levels can be set. The library's three-level setPicker has no match here, so
     * options3 is reported as 0 on every confirm.
     */
    fun setPicker(options1Items: List<T>, options2Items: List<List<T>>) {
        options1 = options1Items
        options2 = options2Items
    }

    override fun content(): View {
        val row = LinearLayout(context)
        picked1 = 0
        picked2 = 0
        var second: ListView? = null
        column(row, options1, "options1") { i ->
            picked1 = i
            picked2 = 0
            second?.let { fill(it, children(i)) }
        }
        second = options2?.let { column(row, children(0), "options2") { i -> picked2 = i } }
        return row
    }

    /** Nothing is reported while a level has nothing to pick. */
    override fun confirm(content: View) {
        if (options1.isEmpty() || (options2 != null && children(picked1).isEmpty())) return
        listener.onOptionsSelect(picked1, picked2, 0, content)
    }

    private fun children(position: Int) = options2?.getOrNull(position).orEmpty()

    private fun column(row: LinearLayout, items: List<Any?>, name: String, onPick: (Int) -> Unit): ListView {
        val list = ListView(context)
        list.tag = name
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.setOnItemClickListener { _, _, position, _ -> onPick(position) }
        fill(list, items)
        row.addView(list, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return list
    }

    private fun fill(list: ListView, items: List<Any?>) {
        val labels = items.map { (it as? IPickerViewData)?.pickerViewText ?: it.toString() }
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, labels)
        if (labels.isNotEmpty()) list.setItemChecked(0, true)
    }
}

/** NumberPickers tagged "year", "month" (1 to 12), "day", "hour", "minute" and "second", starting at now. */
class TimePickerView internal constructor(
    context: Context, private val listener: OnTimeSelectListener,
    private val type: BooleanArray, private val cyclic: Boolean
) : BasePickerView(context, null) {
    private val wheels = arrayOfNulls<NumberPicker>(FIELDS.size)
    private val calendar = Calendar.getInstance()

    override fun content(): View {
        val row = LinearLayout(context)
        for (i in FIELDS.indices) {
            wheels[i] = if (!type.getOrElse(i) { false }) null else NumberPicker(context).apply {
                tag = NAMES[i]
                minValue = RANGES[i].first
                maxValue = RANGES[i].last
                value = shown(i)
                wrapSelectorWheel = cyclic
                row.addView(this, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        return row
    }

    /** A day past the month's end falls on its last day; the hidden fields keep the time the picker opened at. */
    override fun confirm(content: View) {
        val values = IntArray(FIELDS.size) { i -> wheels[i]?.value ?: shown(i) }
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, values[0])
        calendar.set(Calendar.MONTH, values[1] - 1)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(values[2], calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        for (i in 3 until FIELDS.size) calendar.set(FIELDS[i], values[i])
        calendar.set(Calendar.MILLISECOND, 0)
        listener.onTimeSelect(calendar.time, content)
    }

    private fun shown(i: Int) = calendar.get(FIELDS[i]) + if (i == 1) 1 else 0

    private companion object {
        val FIELDS = intArrayOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
        )
        val NAMES = arrayOf("year", "month", "day", "hour", "minute", "second")
        /**
         * The day wheel runs from 1 to 31 whatever the month. The library's day wheel instead
         * follows the picked month's length, so here the day is clamped only on confirm.
         */
        val RANGES = arrayOf(1900..2100, 1..12, 1..31, 0..23, 0..59, 0..59)
    }
}
