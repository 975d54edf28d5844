/*
 * Inflates colleague rows and only sets the expand_or_close group's visibility by position; it
 * binds no item data.
 */
package com.torromex.okrt.android.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ColleeagueDeleBean

class AdapterInvitionList(
    val context: Context,
    val list: List<ColleeagueDeleBean>
) : RecyclerView.Adapter<AdapterInvitionList.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_colleague, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only position 5, the last of the six rows, shows the group. Every other position hides
        // it, which also resets a recycled row that showed it before.
        when (position) {
            5 -> {
                holder.expand_or_close.visibility = View.VISIBLE
            }
            else -> {
                holder.expand_or_close.visibility = View.GONE
            }
        }
    }

    /**
     * Fixed at six rows whatever the list size, so positions run from 0 to 5.
     */
    override fun getItemCount(): Int = 6

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val expand_or_close: Group = itemView.findViewById(R.id.expand_or_close)

    }

}
