/*
 * Binds a list of strings into rows holding one CheckedTextView each, always inflating
 * checked_text_item in getView rather than the resource given to the constructor. Offered rows are
 * reused, and each inflated row keeps its ViewHolder in the view tag so the CheckedTextView is
 * found only once per row.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.torromex.okrt.android.R

class RepeatWayAdapter(
    context: Context, resource: Int,
    var list: List<String>
) :
    ArrayAdapter<String?>(context, resource, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.checked_text_item, parent, false)
            val textChecked = view.findViewById<CheckedTextView>(R.id.checktext)
            holder = ViewHolder(textChecked)
            view.tag = holder
        } else {
            view = convertView
            // The cast relies on every convertView having been built by this method, which is what
            // sets the tag.
            holder = view.tag as ViewHolder
        }
        // The adapter is typed String?, so the item can be null, which the TextView shows as empty
        // text.
        val item = getItem(position)
        if (holder.checkedTextView != null) {
            holder.checkedTextView.text = item
        }
        return view
    }

    inner class ViewHolder(val checkedTextView: CheckedTextView)
}
