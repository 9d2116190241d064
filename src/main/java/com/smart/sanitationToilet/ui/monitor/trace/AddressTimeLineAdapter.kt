/*
 * Renders a two-row timeline of a trace's start and end addresses. Each AddressModel becomes a row
 * whose text is its Name, and its type (起点 or 终点) decides the marker icon and which line segment
 * is recoloured. ListAdapter diffs each submitted list against the previous one using
 * DIFFCALLBACK, so TraceActivity can keep submitting fresh two-item lists. Holders are always
 * built through TimeLineViewHolder.newInstance.
 */
package com.smart.sanitationToilet.ui.monitor.trace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.AddressModel

class AddressTimeLineAdapter :
        ListAdapter<AddressModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {

    class TimeLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindWithItem(item: AddressModel) {
            itemView.findViewById<TextView>(R.id.text_timeline).text = item.Name;

            // Any type other than 起点 gets the end icon.
            itemView.findViewById<TimelineView>(R.id.timeline).setMarker(
                    if (item.type == "起点") ContextCompat.getDrawable(itemView.context, R.drawable.icon_start)
                    else ContextCompat.getDrawable(itemView.context, R.drawable.icon_end)
            )

            // Only the start row recolours its start line, and only the end row its end line; rows
            // of any other type keep the view's default lines.
            if (item.type == "起点") {
                itemView.findViewById<TimelineView>(R.id.timeline).setStartLineColor(ContextCompat.getColor(itemView.context, R.color.white), 1);
            }

            if (item.type == "终点") {
                itemView.findViewById<TimelineView>(R.id.timeline).setEndLineColor(ContextCompat.getColor(itemView.context, R.color.white), 2);
            }

        }

        companion object {
            /**
             * Inflates the row without attaching it, because RecyclerView attaches the returned
             * view itself.
             */
            fun newInstance(parent: ViewGroup): TimeLineViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view =
                        inflater.inflate(R.layout.cell_monitor_trace_address, parent, false)
                return TimeLineViewHolder(view)
            }
        }
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<AddressModel>() {
        override fun areItemsTheSame(
                oldItem: AddressModel,
                newItem: AddressModel
        ): Boolean {
            // Rows are identified by type, so a new start row replaces the old start row in place;
            // only when contents differ under AddressModel's equals is the row rebound.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
                oldItem: AddressModel,
                newItem: AddressModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = TimeLineViewHolder.newInstance(parent)
        // The line setup is fixed once per holder from the viewType passed in at creation.
        holder.itemView.findViewById<TimelineView>(R.id.timeline).initLine(viewType)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TimeLineViewHolder.
        val item = getItem(position) ?: return

        (holder as TimeLineViewHolder).bindWithItem(item)
    }
}
