/*
 * Shows a list of strings as single-line rows in a RecyclerView and reports the tapped row's
 * position through an optional itemClick lambda. Text is always vertically centred and combined
 * with a horizontal gravity that defaults to LEFT or comes from the secondary constructor.
 */
package com.torromex.okrt.android.ui.datePicker

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R

class StringAdapter(
    var context: Context,
    var listTitle: List<String>,
) : RecyclerView.Adapter<StringAdapter.ViewHolder>() {

    var itemClick: ((Int) -> Unit)? = null
    var gravity = Gravity.LEFT

    /**
     * Runs the primary constructor first, then replaces the default gravity with the given one.
     */
    constructor(context: Context, listTitle: List<String>, _gravity: Int) : this(context, listTitle) {
        gravity = _gravity
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_show: TextView

        init {
            tv_show = itemView.findViewById(R.id.tv_show)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_single_string, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listTitle.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = listTitle[position]
        holder.tv_show.text = title
        // Or-ing the flags keeps rows vertically centred while gravity picks the horizontal side,
        // e.g. CENTER_VERTICAL or RIGHT.
        holder.tv_show.gravity = Gravity.CENTER_VERTICAL or gravity

        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so the listener reports the index the row had
            // when it was last bound.
            itemClick?.invoke(position)
        }
    }
}
