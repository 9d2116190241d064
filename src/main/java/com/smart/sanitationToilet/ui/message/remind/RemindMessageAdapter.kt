/*
 * Feeds paged remind messages into a RecyclerView and opens the detail screen when a row is
 * tapped. PagingDataAdapter uses DIFFCALLBACK to decide which rows changed when new PagingData
 * arrives. Each row is a CellViewHolder inflated from cell_remind_msg_row. Tapping a row's
 * xiangQingLayout packs that row's item into a Bundle and starts RemindDetailActivity with a scene
 * transition.
 */
package com.smart.sanitationToilet.ui.message.remind

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.message.RemindMessageModel

/**
 * 描述：违规事件报表消息
 */
class RemindMessageAdapter: PagingDataAdapter<RemindMessageModel, RecyclerView.ViewHolder>(DIFFCALLBACK){
    object DIFFCALLBACK: DiffUtil.ItemCallback<RemindMessageModel>(){
        override fun areItemsTheSame(
            oldItem: RemindMessageModel,
            newItem: RemindMessageModel
        ): Boolean {
            // Rows are matched by id, so a reloaded record with edited fields keeps its row and is
            // only rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RemindMessageModel,
            newItem: RemindMessageModel
        ): Boolean {
            // Relies on RemindMessageModel's equals to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet; such a row is left
        // unbound.
        val item = getItem(position)?: return
        (holder as CellViewHolder).bindWithItem(item)
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object{
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.cell_remind_msg_row, parent, false)
                return CellViewHolder(view)
            }
        }

        fun bindWithItem(item: RemindMessageModel) {
            itemView.apply {
                // Views are looked up again on every bind instead of being held by the holder.
                val remindTitleName = findViewById<TextView>(R.id.remindTitleName)
                val remindTime = findViewById<TextView>(R.id.remindTime)
                val remindObject = findViewById<TextView>(R.id.remindObject)
                val xiangQingLayout = findViewById<LinearLayout>(R.id.xiangQingLayout)

                // The title is assessmentStandardName followed by a fixed suffix, while the time
                // shown is createTime, not eventTime.
                remindTitleName.text = "${item.assessmentStandardName}事件"
                remindTime.text = item.createTime
                remindObject.text =item.eventContent

                // The listener is replaced on every bind, so a recycled row always opens the item
                // it currently shows.
                xiangQingLayout.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putParcelable("remindMessage",item)
                    val intent = Intent()
                    intent.putExtra("REMINDMESSAGE", bundle)
                    intent.setClass(it.context, RemindDetailActivity::class.java)

                    // The cast requires the row's context to be an Activity, because the
                    // transition options are built from it.
                    it.context.startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(it.context as Activity).toBundle());

                }
            }

        }
    }

}
