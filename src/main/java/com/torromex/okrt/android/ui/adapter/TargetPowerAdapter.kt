/*
 * Shows each string of the list as one row of the checked_power_item layout, with the string as
 * the text of the row's CheckedTextView. A view holder stored in the row's tag lets a recycled row
 * be bound again without another view lookup.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.torromex.okrt.android.R

class TargetPowerAdapter(context: Context, resource: Int, list: List<String>) :
    ArrayAdapter<String>(context, resource, list) {
    /**
     * This field holds the constructor list, but getView reads rows through getItem, which uses
     * the data handed to ArrayAdapter.
     */
    var list: List<String> = mutableListOf()

    init {
        this.list = list

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // A new row is inflated only when there is no recycled view, and its holder is kept in the
        // tag.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.checked_power_item, parent, false)
            holder = ViewHolder(convertView!!.findViewById(R.id.checktext) as CheckedTextView)
            convertView.tag = holder
        } else {
            // A recycled view must have come from this method, or its tag is not a ViewHolder and
            // the cast throws.
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)
        holder.checkedTextView?.text = item
        return convertView
    }

    inner class ViewHolder(val checkedTextView: CheckedTextView)
}
