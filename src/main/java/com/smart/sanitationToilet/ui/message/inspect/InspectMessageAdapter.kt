/*
 * Shows paged inspection event records in a RecyclerView. PagingDataAdapter receives PagingData
 * and uses DIFFCALLBACK to match rows by id and compare their contents. CellViewHolder inflates
 * each row from cell_inspect_msg_row and fills it with title, time and content text.
 */
package com.smart.sanitationToilet.ui.message.inspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.message.InspectMessageModel

/**
 * 巡检事件适配器
 */
class InspectMessageAdapter :
    PagingDataAdapter<InspectMessageModel, RecyclerView.ViewHolder>(
        DIFFCALLBACK
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        CellViewHolder.newInstance(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and such a row is left unbound.
        val item = getItem(position) ?: return

        (holder as CellViewHolder).bindWithItem(item)
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<InspectMessageModel>() {
        override fun areItemsTheSame(
            oldItem: InspectMessageModel,
            newItem: InspectMessageModel
        ): Boolean {
            // Rows match on id, so a record whose fields change keeps its row and is only rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: InspectMessageModel,
            newItem: InspectMessageModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindWithItem(item: InspectMessageModel) = itemView.run {
            findViewById<TextView>(R.id.inspectTitleName).text =
                "${item.assessmentStandardName}事件"
            findViewById<TextView>(R.id.inspectTime).text =
                item.createTime
            findViewById<TextView>(R.id.inspectObject).text = item.eventContent
        }

        companion object {
            fun newInstance(parent: ViewGroup): CellViewHolder =
                CellViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.cell_inspect_msg_row, parent, false)
                )
        }
    }
}
