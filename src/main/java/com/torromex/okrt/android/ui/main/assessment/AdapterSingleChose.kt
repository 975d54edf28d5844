/*
 * Supplies string rows to a ListView-style widget, one CheckedTextView per item. Recycled row
 * views are reused through a holder kept in the view tag. Each bind sets only the text, not the
 * checked state.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.torromex.okrt.android.R

class AdapterSingleChose(val context: Context,val lists:List<String>) : BaseAdapter() {
    var lastposition : Int = 0
    var itemCLick: ((Int) -> Unit)? = null
    override fun getCount(): Int {
        return lists.size
    }

    override fun getItem(position: Int): Any {
        return lists[position]
    }

    /**
     * Ids are the positions themselves, so an item's id changes if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        var hold: ViewHold? = null
        // A fresh row gets a new holder stored as its tag. A recycled row reads that same holder
        // back and skips findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_single_chose, null)
            hold = ViewHold()
            hold.tv_text =view.findViewById(R.id.child_repeat_way)

            view.tag = hold
        } else {
            view = convertView
            hold = view.tag as ViewHold
        }
        hold.tv_text?.text=lists[position]

        return view!!
    }
    class ViewHold {
        var tv_text: CheckedTextView? = null
    }
}
