/*
 * Supplies a RecyclerView with four rows. Each row is inflated from the adapter_meeting_sort
 * layout, and binding does nothing, so every row shows only what that layout holds.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R

class AdapterMeetingSort : RecyclerView.Adapter<AdapterMeetingSort.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_meeting_sort,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        // A fixed count that does not depend on any data.
        return 4
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
