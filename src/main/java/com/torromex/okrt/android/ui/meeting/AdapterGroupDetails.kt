package com.torromex.okrt.android.ui.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R

/**
 * Inflates adapter_group_details for every row. The count is fixed at four and onBindViewHolder
 * sets nothing, so the list always shows four copies of the layout as inflated, whatever the data.
 */
class AdapterGroupDetails : RecyclerView.Adapter<AdapterGroupDetails.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_group_details, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
