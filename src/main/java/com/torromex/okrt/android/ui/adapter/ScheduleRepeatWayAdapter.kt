/*
 * Binds strings into CheckedTextView rows in the same way as RepeatWayAdapter, but inflates
 * item_checked_text_start instead. Rows are reused when offered, and their holder rides in the
 * view tag so the lookup happens once per inflated row.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.torromex.okrt.android.R

class ScheduleRepeatWayAdapter(
    context: Context, resource: Int,
    var list: List<String>
) :
    ArrayAdapter<String?>(context, resource, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_checked_text_start, parent, false)
            val textChecked = view.findViewById<CheckedTextView>(R.id.checktext)
            holder = ViewHolder(textChecked)
            view.tag = holder
        } else {
            view = convertView
            // The cast assumes convertView came from this method, the only place that sets a
            // ViewHolder tag.
            holder = view.tag as ViewHolder
        }
        val item: String? = getItem(position)
        holder.checkedTextView.text = item
        return view
    }

    inner class ViewHolder(val checkedTextView: CheckedTextView)
}
