/*
 * Displays garbage can specifications as buttons in a grid and lets the user pick at most one. The
 * pick is not held in the adapter but in the shared GARBAGE_SPECIFICATION_ID, which is compared
 * against each item's code converted with toInt. Binding paints a button from that value, and a
 * click changes both the value and that one button's colors. DiffUtil treats items with equal code
 * as the same entry and compares their contents with ==.
 */
package com.smart.sanitationToilet.ui.home.filter.garbagecan

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.ui.home.features.garbagecan.GARBAGE_SPECIFICATION_ID

/**
 * FileName : GarbageCanSpecificationAdapter
 * 垃圾桶规格适配器
 */
class GarbageCanSpecificationAdapter : ListAdapter<PickerViewInfoPO, RecyclerView.ViewHolder>(DIFFCALLBACK) {

    object DIFFCALLBACK : DiffUtil.ItemCallback<PickerViewInfoPO>() {
        override fun areItemsTheSame(oldItem: PickerViewInfoPO, newItem: PickerViewInfoPO): Boolean =
            oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: PickerViewInfoPO, newItem: PickerViewInfoPO): Boolean =
            oldItem == newItem
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CellViewHolder.newInstance(parent)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is skipped, leaving the holder showing whatever it had before.
        val item = getItem(position) ?: return
        (holder as CellViewHolder).bindWithItem(item, position)
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindWithItem(item: PickerViewInfoPO, position: Int) {
            with(itemView) {
                // Holders are recycled, so each bind first paints the unselected colors; without
                // this, a reused button could keep the highlight of the item it showed before.
                itemView.findViewById<AppCompatButton>(R.id.overflow).visibility = View.VISIBLE

                itemView.findViewById<AppCompatButton>(R.id.overflow).text = item.name

                itemView.findViewById<AppCompatButton>(R.id.overflow).setTextColor(Color.parseColor("#17C295"))
                itemView.findViewById<AppCompatButton>(R.id.overflow).setBackgroundColor(Color.parseColor("#E5F2FB"))
                /** 全局static 不为空时 */
                if (GARBAGE_SPECIFICATION_ID != null) {
                    /** 全局static 等于item.code 变色 */
                    if (GARBAGE_SPECIFICATION_ID == item.code.toInt()) {
                        // Only the button whose code matches the stored id gets the swapped
                        // colors.
                        itemView.findViewById<AppCompatButton>(R.id.overflow).setBackgroundColor(Color.parseColor("#17C295"))
                        itemView.findViewById<AppCompatButton>(R.id.overflow).setTextColor(Color.parseColor("#E5F2FB"))
                    }
                }
                // Clicks toggle a single choice. With nothing stored, tapping an item whose code
                // converts to 3 stores 3 and highlights it. Tapping it again clears the id and
                // restores the plain colors. Tapping another item while 3 is stored only shows a
                // toast. Only the clicked view is recolored; other holders are not redrawn.
                itemView.findViewById<AppCompatButton>(R.id.overflow).setOnClickListener {
                    if (GARBAGE_SPECIFICATION_ID == null) {
                        itemView.findViewById<AppCompatButton>(R.id.overflow).setBackgroundColor(Color.parseColor("#17C295"))
                        itemView.findViewById<AppCompatButton>(R.id.overflow).setTextColor(Color.parseColor("#E5F2FB"))
                        /** 空选中 */
                        GARBAGE_SPECIFICATION_ID = item.code.toInt()
                        LogUtils.v("空选中后的垃圾桶类型ID：：：====》$GARBAGE_SPECIFICATION_ID")
                    } else if (GARBAGE_SPECIFICATION_ID != null) {
                        if (GARBAGE_SPECIFICATION_ID == item.code.toInt()) {
                            itemView.findViewById<AppCompatButton>(R.id.overflow).setBackgroundColor(Color.parseColor("#E5F2FB"))
                            itemView.findViewById<AppCompatButton>(R.id.overflow).setTextColor(Color.parseColor("#17C295"))
                            GARBAGE_SPECIFICATION_ID = null
                        } else {
                            // The stored id and all colors stay as they are, so the user must
                            // deselect the current button first.
                            ToastUtils.showShort("只能选择一条垃圾桶规格，请先取消！")
                        }

                    }

                }

            }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView adds the cell itself; the layout must
             * hold a button with id overflow, which binding looks up.
             */
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val layoutView =
                    layoutInflater.inflate(R.layout.cell_garbage_can_type_button, parent, false)
                return CellViewHolder(layoutView)
            }
        }
    }

}
