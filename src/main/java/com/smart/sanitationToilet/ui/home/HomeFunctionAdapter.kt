/*
 * Shows home-screen function buttons from a list of ChildrenData, diffed by id. Each cell looks up
 * its icon by label and its target by name in DictionaryConstant. Clicking an unmapped target
 * shows a toast. A mapped name containing "定位" navigates to the monitor destination, and any other
 * mapped name opens its activity through the fragment's activity.
 */
package com.smart.sanitationToilet.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.model.login.ChildrenData
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.ui.home.common.DictionaryConstant
import com.smart.sanitationToilet.utils.CommonInitialUtils

class HomeFunctionAdapter(fragment: HomePageFragment) : ListAdapter<ChildrenData, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    internal var fragment: HomePageFragment = fragment
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CellViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CellViewHolder, whatever the view
        // type.
        getItem(position)?.let { (holder as CellViewHolder).bindWithItem(it,fragment) }
    }

    class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindWithItem(item: ChildrenData,fragment: HomePageFragment) = with(itemView) {
            // The layout is made visible again on every bind, whatever state the recycled view
            // held.
            itemView.findViewById<LinearLayout>(R.id.functionLayout).visibility=View.VISIBLE
            itemView.findViewById<TextView>(R.id.functionText).text=item.label
            // A label with no icon entry passes null, which clears any image left from a previous
            // item.
            itemView.findViewById<ImageView>(R.id.functionPicture).setImageDrawable(DictionaryConstant.functionPhoto[item.label]?.let { resources.getDrawable(it) })
            // Only the picture handles clicks, not the whole cell.
            itemView.findViewById<ImageView>(R.id.functionPicture).setOnClickListener { view ->
                val activityClass = DictionaryConstant.functionActivity[item.name]
                if (activityClass == null) {
                    ToastUtils.showShort("${item.name}功能暂未开放！")
                }
                // Navigation is also skipped when the name has no mapping, so a "定位" entry still
                // needs one in functionActivity.
                activityClass?.let {
                    // The match ignores case and looks for "定位" anywhere in the name.
                    if(item.name.contains("定位", true)) {
                        Navigation.findNavController(view).navigate(R.id.nvaMonitor)
                    }else{
                        CommonInitialUtils.jumpToActivity(context,fragment.activity,
                            it.java
                        )
                    }
                }
            }
        }

        companion object {
            fun newInstance(parent: ViewGroup): CellViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_home_function_button, parent, false)
                return CellViewHolder(view)
            }
        }
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<ChildrenData>() {
        override fun areItemsTheSame(oldItem: ChildrenData, newItem: ChildrenData): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: ChildrenData, newItem: ChildrenData): Boolean {
            // This uses ChildrenData's equals, so the cell is redrawn whenever any compared field
            // changes.
            return oldItem==newItem
        }
    }

}
