/*
 * Binds paged AccReportModel items to rows built from cell_acc_report_row. PagingDataAdapter asks
 * onCreateViewHolder for CellViewHolder rows and passes loaded items to bindWithItem. DIFFCALLBACK
 * tells it which items are the same record by id and whether their contents changed, so that only
 * changed rows are redrawn.
 */
package com.smart.sanitationToilet.ui.home.features.acc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.AccReportModel
import com.smart.sanitationToilet.databinding.CellAccReportRowBinding

class AccReportAdapter : PagingDataAdapter<AccReportModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items not yet loaded come back null and leave the row as it is.
        getItem(position)?.let {
            (holder as CellViewHolder).bindWithItem(it)
        }
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindWithItem(item: AccReportModel) {
            with(CellAccReportRowBinding.bind(itemView)){
                vehicleNumber.text = item.vehicleNumber
                // Only "0" shows the ACC on label; every other value, including null, shows ACC
                // off.
                if (item.statusAcc=="0") statusAcc.text = "ACC开启" else statusAcc.text = "ACC关闭"
                startTime.text = item.postTimeStart
                endTime.text = item.postTimeEnd
                duration.text = item.duration
                positionStart.text = item.positionStart
                positionEnd.text = item.positionEnd
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): CellViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_acc_report_row,
                    parent,
                    false
                )
                return CellViewHolder(view)
            }
        }
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<AccReportModel>() {
        override fun areItemsTheSame(oldItem: AccReportModel, newItem: AccReportModel): Boolean {
            // Items count as the same record when their ids match.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AccReportModel,
            newItem: AccReportModel
        ): Boolean {
            // Contents compare by AccReportModel's equals.
            return oldItem == newItem
        }
    }
}
