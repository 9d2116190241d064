/*
 * Shows alarm types as buttons in a ListAdapter and lets the user pick at most one of them as a
 * filter. The chosen type lives in the top-level FILTER_ALARM_TYPE. bindWithItem reads it to
 * colour each button, and the click handler sets or clears it. DiffUtil treats two items as the
 * same row when their value.toInt() results match, and as unchanged when they are equal.
 */
package com.smart.sanitationToilet.ui.home.features.alarm

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.AlarmDataModel
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils

/**
 * 报警类型筛选列表
 */
class AlarmTypeAdapter :
    ListAdapter<AlarmDataModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    object DIFFCALLBACK : DiffUtil.ItemCallback<AlarmDataModel>() {
        override fun areItemsTheSame(
            oldItem: AlarmDataModel,
            newItem: AlarmDataModel
        ): Boolean {
            // Row identity uses the integer form of value, the same key that the selection stores.
            return oldItem.value.toInt() == newItem.value.toInt()
        }

        override fun areContentsTheSame(
            oldItem: AlarmDataModel,
            newItem: AlarmDataModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every row uses the same holder type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position) ?: return
        (holder as CellViewHolder).bindWithItem(currentItem)
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            /**
             * The view is inflated with attachToRoot false so that RecyclerView can attach it
             * itself.
             */
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_garbage_can_type_button, parent, false)
                return CellViewHolder(itemView)
            }
        }

        fun bindWithItem(item: AlarmDataModel) {
            itemView.findViewById<AppCompatButton>(R.id.overflow).visibility = View.VISIBLE
            itemView.findViewById<AppCompatButton>(R.id.overflow).text = item.description
            // The unselected colours are applied on every bind, before the selection check, so a
            // recycled holder that last showed a highlighted type is reset.
            itemView.findViewById<AppCompatButton>(R.id.overflow)
                .setTextColor(Color.parseColor("#4CA9EC"))
            itemView.findViewById<AppCompatButton>(R.id.overflow)
                .setBackgroundColor(Color.parseColor("#E5F2FB"))
            //根据选中的按钮，保留选中状态
            if (FILTER_ALARM_TYPE != null && FILTER_ALARM_TYPE == item.value.toInt()) {
                // A selected button swaps the two colours, giving a filled blue background with
                // light text.
                itemView.findViewById<AppCompatButton>(R.id.overflow)
                    .setBackgroundColor(Color.parseColor("#4CA9EC"))
                itemView.findViewById<AppCompatButton>(R.id.overflow)
                    .setTextColor(Color.parseColor("#E5F2FB"))
            }
            // Clicks work as a single-choice toggle. For example, with nothing chosen, tapping
            // value 3 stores 3 and highlights it; tapping 5 next only shows a toast; tapping 3
            // again clears the choice back to null.
            itemView.findViewById<AppCompatButton>(R.id.overflow).setOnClickListener {
                //如果FILTER_ALARM_TYPE为空，则选中后将报警类型存入FILTER_ALARM_TYPE
                when (FILTER_ALARM_TYPE == null) {
                    true -> {
                        itemView.findViewById<AppCompatButton>(R.id.overflow)
                            .setBackgroundColor(Color.parseColor("#4CA9EC"))
                        itemView.findViewById<AppCompatButton>(R.id.overflow)
                            .setTextColor(Color.parseColor("#E5F2FB"))
                        // The choice is stored globally, so it outlives this adapter and is read
                        // again on the next bind of any row.
                        FILTER_ALARM_TYPE = item.value.toInt()
                        LogUtils.v("空选中后的报警类型ID：：：====》$FILTER_ALARM_TYPE")
                    }
                    false -> {
                        //如果FILTER_ALARM_TYPE不为空，则再次点击相同按钮，将报警类型清空
                        if (FILTER_ALARM_TYPE != null && FILTER_ALARM_TYPE == item.value.toInt()) {
                            itemView.findViewById<AppCompatButton>(R.id.overflow)
                                .setBackgroundColor(Color.parseColor("#E5F2FB"))
                            itemView.findViewById<AppCompatButton>(R.id.overflow)
                                .setTextColor(Color.parseColor("#4CA9EC"))
                            // Clearing to null lets the next tap on any button take the selection.
                            FILTER_ALARM_TYPE = null
                        } else {
                            //否则(不为空且点击了其他按钮)，提示先取消已选中的类型
                            ToastUtils.showShort("只能选择一条报警类型，请先取消！")
                        }
                    }
                }
            }
        }
    }
}
