/*
 * Binds paged mileage records to table rows. Paging diffs incoming pages with DIFFCALLBACK,
 * creates rows through CellViewHolder.newInstance and binds each non-null item. Each row shows the
 * plate number, the shared filter start and end strings instead of per-item times, and the mileage
 * difference in kilometres.
 */
package com.smart.sanitationToilet.ui.home.features.mileage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.home.MileageReportModel
import java.math.RoundingMode
import java.text.DecimalFormat

class MileageReportAdapter : PagingDataAdapter<MileageReportModel, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions; such rows are left unbound and keep
        // whatever a recycled view last showed.
        val item = getItem(position) ?: return
        (holder as CellViewHolder).bindWithItem(item)
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<MileageReportModel>() {
        override fun areItemsTheSame(oldItem: MileageReportModel, newItem: MileageReportModel): Boolean {
            // Rows are matched by deviceId, so two records for the same device count as one item
            // when diffing.
            return oldItem.deviceId == newItem.deviceId
        }
        override fun areContentsTheSame(oldItem: MileageReportModel, newItem: MileageReportModel): Boolean {
            // == calls equals, so a row is rebound only when its record compares unequal.
            return oldItem == newItem
        }
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {

            /**
             * Inflated with attachToRoot false because RecyclerView attaches the view itself.
             */
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.cell_mileage_report_row, parent, false)

                return CellViewHolder(view)
            }
        }

        fun bindWithItem(item: MileageReportModel) {
            // 车牌号
            itemView.findViewById<TextView>(R.id.mileageVehicleNumber).text = item.vehicleNumber
            // 开始时间
            itemView.findViewById<TextView>(R.id.mileageStartTime).text = FILTER_MILEAGE_START_TIME
            // 结束时间
            itemView.findViewById<TextView>(R.id.mileageEndTime).text = FILTER_MILEAGE_END_TIME
            // 里程
            val decimalFormat = DecimalFormat("#.##")
            // CEILING rounds up at the second decimal, so 12.341 shows as 12.35 rather than 12.34.
            decimalFormat.roundingMode = RoundingMode.CEILING
            // The start-to-end difference is divided by 1000 to match the Km suffix; a quotient of
            // 2.501 is shown as 2.51（Km）.
            itemView.findViewById<TextView>(R.id.mileage).text = decimalFormat.format((item.mileageEnd -  item.mileageStart)/1000) + "（Km）"

        }
    }
}
