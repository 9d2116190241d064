/*
 * Binds pages of notice messages to list rows and opens the detail screen for a tapped row.
 * PagingDataAdapter uses DIFFCALLBACK to match rows across pages by id and to redraw only changed
 * ones. Each row holder fills three text views and, when its details area is clicked, packs the
 * item into a bundle under the keys NoticeDetailActivity reads.
 */
package com.smart.sanitationToilet.ui.message.notice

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
import com.smart.sanitationToilet.model.message.NoticeMessageModel

class NoticeMessageAdapter : PagingDataAdapter<NoticeMessageModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; such a row is left
        // unbound.
        val entity = getItem(position) ?: return
        (holder as CellViewHolder).bindWithItem(entity)
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<NoticeMessageModel>() {
        override fun areItemsTheSame(oldItem: NoticeMessageModel, newItem: NoticeMessageModel): Boolean {
            // Two entries are the same row when their ids match. areContentsTheSame then decides,
            // by ==, whether that row is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NoticeMessageModel, newItem: NoticeMessageModel): Boolean {
            return oldItem == newItem
        }
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_notice_msg_row, parent, false)
                return CellViewHolder(view)
            }
        }

        fun bindWithItem(item: NoticeMessageModel) = with(itemView) {
            // The title is the assessment standard name with 事件 appended.
            findViewById<TextView>(R.id.noticeTitleName).text = "${item.assessmentStandardName}事件"
            findViewById<TextView>(R.id.noticeTime).text = item.createTime
            findViewById<TextView>(R.id.noticeObject).text = item.eventContent
            // The listener is replaced on every bind, so a recycled row always opens the item it
            // currently shows.
            findViewById<LinearLayout>(R.id.xiangQingLayout).setOnClickListener {view ->
                Intent().let {
                    val bundle = Bundle().apply {
                        putParcelable("noticeMessage", item)
                    }
                    it.putExtra("NOTICEMESSAGE", bundle)
                    it.setClass(view.context, NoticeDetailActivity::class.java)
                    // The view's context must be an Activity for the scene transition, because any
                    // other context makes the cast throw.
                    view.context.startActivity(
                        it,
                        ActivityOptions.makeSceneTransitionAnimation(view.context as Activity).toBundle()
                    )
                }
            }
        }
    }
}
