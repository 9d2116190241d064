/*
 * Shows a paged list of garbage cans in a RecyclerView, one row per item, and opens a detail
 * screen when a row is tapped. Paging hands items to onBindViewHolder through getItem, and
 * DIFFCALLBACK decides which rows to keep, move or redraw. CellViewHolder.newInstance inflates
 * each row, and bindWithItem fills it and sets its tap handler. A tap wraps the item in a Bundle
 * under "facilityInfo", puts that Bundle in the Intent as "FACILITYINFO", and starts
 * GarbageCanDetailActivity.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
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
import com.smart.sanitationToilet.model.home.GarbageCanDataModel

class GarbageCanAdapter : PagingDataAdapter<GarbageCanDataModel, RecyclerView.ViewHolder>(
    DIFFCALLBACK
) {

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: GarbageCanDataModel? = getItem(position)
        // Paging can return null for a position whose data is not loaded yet; the holder is then
        // left as it was.
        if (item == null) {
            return
        }
        (holder as CellViewHolder).bindWithItem(item)
    }

    /**
     * 用于比较列表数据是否相同
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<GarbageCanDataModel>() {
        override fun areItemsTheSame(
            oldItem: GarbageCanDataModel,
            newItem: GarbageCanDataModel
        ): Boolean {
            // Rows with the same id count as the same entry, so an entry that changes position
            // keeps its view instead of being removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GarbageCanDataModel,
            newItem: GarbageCanDataModel
        ): Boolean {
            // Uses equals on the whole model; a false result makes the matched row bind again.
            return oldItem == newItem
        }
    }

    class CellViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun newInstance(parent: ViewGroup) =
                CellViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_garbage_can_row,
                        parent,
                        false
                    )
                )
        }

        fun bindWithItem(item: GarbageCanDataModel) {
            with(itemView) {
                findViewById<TextView>(R.id.garbageCanName).text = item.name
                findViewById<TextView>(R.id.channelsNumber).text = item.count
                findViewById<TextView>(R.id.garbageCanType).text = item.garbageCanTypeName
                // The listener is set again on every bind, so it always captures the item
                // currently shown in this recycled row.
                findViewById<LinearLayout>(R.id.garbageCanRow).setOnClickListener() { view ->
                    val bundle = Bundle()
                    // The item must be Parcelable to go into the Bundle.
                    bundle.putParcelable("facilityInfo", item)
                    val intent = Intent()
                    intent.putExtra("FACILITYINFO", bundle)
                    intent.setClass(
                        view.context,
                        GarbageCanDetailActivity::class.java
                    )
                    // The activity is started only inside this check, with a scene transition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val options =
                            ActivityOptions.makeSceneTransitionAnimation(view.context as Activity)
                        view.context.startActivity(
                            intent,
                            options.toBundle()
                        )
                    }
                }
            }
        }
    }
}
