/*
 * Feeds paged MessageModel items into a RecyclerView, one cell_msg_row layout per item.
 * onBindViewHolder hands each item to a CellViewHolder, which fills three text views and makes the
 * detail area open AlarmMsgDetailActivity with that item.
 */
package com.smart.sanitationToilet.ui.message.alarm

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.message.MessageModel

/**
 * Each of these looks its view up by id on every access, so each bind repeats the lookups.
 */
private val View.messageCenterName get() = findViewById<android.widget.TextView>(R.id.messageCenterName)
private val View.messageCenterTime get() = findViewById<android.widget.TextView>(R.id.messageCenterTime)
private val View.messageCenterObject get() = findViewById<android.widget.TextView>(R.id.messageCenterObject)
private val View.alarmMsgDetailLayout get() = findViewById<View>(R.id.alarmMsgDetailLayout)

/**
 * @description : 报表列表适配器
 */
class MessageAdapter : PagingDataAdapter<MessageModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    // The cast below holds because onCreateViewHolder only ever creates CellViewHolder instances.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a placeholder not yet loaded, is skipped, and the holder is left as
        // it was.
        val item = getItem(position)
        if (item == null) {
            return
        } else {
            (holder as CellViewHolder).bindWithItem(item)
        }
    }

    // Rows count as the same message when their ids match, and equals then decides whether the row
    // is rebound.
    object DIFFCALLBACK : DiffUtil.ItemCallback<MessageModel>() {
        // 判断是否一个对象
        override fun areItemsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean =
            oldItem.id == newItem.id

        // 判断是否一个内容
        override fun areContentsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean =
            oldItem == newItem
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_msg_row, parent, false)
                return CellViewHolder(itemView)
            }
        }

        fun bindWithItem(item: MessageModel) = item.let {
            with(itemView) {
                messageCenterName.text = it.ruleName
                messageCenterTime.text = it.createTime
                // For objectName A, position B and violationEvent C, this shows "A - 于B - 存在C".
                messageCenterObject.text = "${it.objectName} - 于${it.position} - 存在${it.violationEvent}"

                alarmMsgDetailLayout.setOnClickListener { view ->
                    Bundle().apply {
                        // 传递设备详情数据
                        putParcelable("alarmMsgDetail", item)
                    }.also { bundle ->
                        Intent().apply {
                            // The item sits in a Bundle under "alarmMsgDetail", and that Bundle
                            // goes under "ALARMMSGDETAIL", so the receiver must unwrap both keys.
                            putExtra("ALARMMSGDETAIL", bundle)
                            setClass(view.context, AlarmMsgDetailActivity::class.java)
                            // The scene transition casts the view's context to Activity, which
                            // throws ClassCastException when the row sits in any other context.
                            view.context.startActivity(
                                this,
                                ActivityOptions.makeSceneTransitionAnimation(view.context as Activity).toBundle()
                            )
                        }
                    }
                }
            }

        }
    }
}
