/*
 * Binds parking records from a paging stream to single-row cells, one per record.
 * onCreateViewHolder always creates a CellViewHolder, which inflates the row layout and copies
 * five record fields into its text views. DIFFCALLBACK lets PagingDataAdapter match old and new
 * items by device id and compare their contents with equals.
 */
package com.smart.sanitationToilet.ui.home.features.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.ParkingReportModel

class ParkingReportAdapter :
    PagingDataAdapter<ParkingReportModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(
            parent
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items not yet loaded come back null, and the holder is then left unbound.
        val currentItem = getItem(position) ?: return
        (holder as CellViewHolder).bindWithItem(
            currentItem
        )
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindWithItem(
            item: ParkingReportModel,
        ) {
            itemView.apply {
                findViewById<TextView>(R.id.parkingVehicleNumber).text = item.vehicleNumber
                // The start column shows postTime and the end column shows createTime.
                findViewById<TextView>(R.id.parkingStartTime).text = item.postTime
                findViewById<TextView>(R.id.parkingEndTime).text = item.createTime
                findViewById<TextView>(R.id.parkingStay).text = item.duration
                findViewById<TextView>(R.id.parkingPosition).text = item.position

            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): CellViewHolder {
                // attachToRoot is false because the RecyclerView adds the row itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_parking_report_row,
                    parent, false)
                return CellViewHolder(view)
            }
        }

    }

    /**
     * Two records from the same device count as the same item, even when their times differ.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<ParkingReportModel>() {
        override fun areItemsTheSame(
            oldItem: ParkingReportModel,
            newItem: ParkingReportModel
        ): Boolean =
            oldItem.deviceId == newItem.deviceId

        override fun areContentsTheSame(
            oldItem: ParkingReportModel,
            newItem: ParkingReportModel
        ): Boolean =
            oldItem == newItem
    }
}
