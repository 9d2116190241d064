/*
 * Shows each garbage-can type as a button in a RecyclerView and lets the user select at most one
 * of them through the shared GARBAGE_TYPE_ID value. ListAdapter diffs each submitted list with
 * DIFFCALLBACK. onCreateViewHolder inflates a button cell, and onBindViewHolder passes the item at
 * the position to CellViewHolder.bindWithItem. That method paints the button selected or
 * unselected from GARBAGE_TYPE_ID and installs a click handler that toggles the selection. The
 * selection lives only in GARBAGE_TYPE_ID, so other buttons already on screen keep their colours
 * until they are bound again.
 */
package com.smart.sanitationToilet.ui.home.filter.garbagecan

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_TYPE_ID

/**
 * Looks the button up by the id overflow on every access, so each cell layout used here must
 * contain a view with that id.
 */
private val View.overflow: androidx.appcompat.widget.AppCompatButton get() = findViewById(R.id.overflow)

/**
 *  垃圾桶类型过滤适配器
 */
class GarbageCanTypeAdapter : ListAdapter<PickerViewInfoPO, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    // Rows are matched by code, and a matched row is redrawn only when equals reports a change.
    // For example, an item whose name changed but whose code did not keeps its row and is bound
    // again.
    object DIFFCALLBACK : DiffUtil.ItemCallback<PickerViewInfoPO>() {
        override fun areItemsTheSame(oldItem: PickerViewInfoPO, newItem: PickerViewInfoPO): Boolean {
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: PickerViewInfoPO, newItem: PickerViewInfoPO): Boolean {
            // Just to compare object values
            return oldItem == newItem
        }

    }

    class CellViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Resets to the unselected colours first because holders are recycled and may still show
         * the selected colours of another item. item.code.toInt() needs code to be numeric text,
         * or it throws.
         */
        fun bindWithItem(item: PickerViewInfoPO) {
            itemView.run {
                this.overflow.visibility = View.VISIBLE
                this.overflow.text = item.name
                this.overflow.setTextColor(Color.parseColor("#4CA9EC"))
                this.overflow.setBackgroundColor(Color.parseColor("#E5F2FB"))

                if (GARBAGE_TYPE_ID != null && GARBAGE_TYPE_ID==item.code.toInt()) {
                    this.overflow.setBackgroundColor(Color.parseColor("#4CA9EC"))
                    this.overflow.setTextColor(Color.parseColor("#E5F2FB"))
                }
                // There are three cases. Tapping the selected item clears GARBAGE_TYPE_ID. Tapping
                // any item while nothing is selected selects it. Tapping another item while one is
                // selected keeps the old selection and only shows a toast. For example, with
                // GARBAGE_TYPE_ID = 3, tapping the item with code "5" changes nothing.
                this.overflow.setOnClickListener {
                    if (GARBAGE_TYPE_ID!=null && GARBAGE_TYPE_ID==item.code.toInt()) {
                        this.overflow.setBackgroundColor(Color.parseColor("#E5F2FB"))
                        this.overflow.setTextColor(Color.parseColor("#4CA9EC"))
                        GARBAGE_TYPE_ID=null
                    }else if (GARBAGE_TYPE_ID == null) {
                        this.overflow.setBackgroundColor(Color.parseColor("#4CA9EC"))
                        this.overflow.setTextColor(Color.parseColor("#E5F2FB"))
                        GARBAGE_TYPE_ID=item.code.toInt()
                        LogUtils.v("空选中后的垃圾桶类型ID：：：====》${GARBAGE_TYPE_ID}")
                    } else {
                        ToastUtils.showShort("只能选择一条垃圾桶类型，请先取消！")
                    }
                }

            }

        }


        companion object {
            /**
             * Inflates with attachToRoot false because the RecyclerView attaches the cell view
             * itself.
             */
            fun newInstance(parent: ViewGroup): CellViewHolder {
                return CellViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_garbage_can_type_button, parent, false
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as CellViewHolder).bindWithItem(item)

    }
}
