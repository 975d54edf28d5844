/*
 * Backs a list of custom-field choices for an AdapterView and tracks the user's pick in
 * selectedLists. Each tap on a row changes that list and calls notifyDataSetChanged, and getView
 * then redraws every check mark from the list. In single mode a new tap replaces the pick, in
 * multiple mode it adds to it, and tapping a picked row removes it.
 */
package com.torromex.okrt.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel

/**
 * mutiable chooses multiple selection when true and single selection when false; lists is only
 * read, never changed.
 */
class TaskFieldChoiceAdapter(var context: Context,var mutiable:Boolean,val lists:List<FieldsCustomFieldsChoicesModel>):BaseAdapter() {
    /**
     * Membership is checked with contains and remove, so it follows the model's equals.
     */
    val selectedLists :MutableList<FieldsCustomFieldsChoicesModel> = mutableListOf()
    override fun getCount(): Int {
        return lists.size
    }

    override fun getItem(position: Int): Any {
        return lists[position]
    }

    /**
     * The row position serves as the id, so ids are not stable if lists were reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var tempView :View
        var viewHolder:ViewHold
        // Uses the holder pattern: a new row stores its found views in its tag, and a recycled row
        // reads them back from there.
        if(convertView == null){
            tempView = LayoutInflater.from(context).inflate(R.layout.adapter_custom_muti_menus,parent,false)
            viewHolder = ViewHold()
            viewHolder.clItem = tempView.findViewById(R.id.cl_item)
            viewHolder.tvName = tempView.findViewById(R.id.item_name)
            viewHolder.ivSelected = tempView.findViewById(R.id.item_selected)
            tempView.tag = viewHolder
        }else{
            tempView = convertView
            viewHolder = tempView.tag as ViewHold
        }
        val itemModel = lists[position]
        viewHolder.tvName?.text = itemModel.value
        // INVISIBLE rather than GONE keeps the row width the same whether or not the mark is
        // shown.
        if(selectedLists.contains(itemModel)){
            viewHolder.ivSelected?.visibility = View.VISIBLE
        }else{
            viewHolder.ivSelected?.visibility = View.INVISIBLE
        }

        // The click listener is set again on every getView, so on a recycled row it always refers
        // to the model now bound there.
        viewHolder.clItem?.setOnClickListener {
            viewHolder.ivSelected?.visibility = View.VISIBLE
            if(selectedLists.contains(itemModel)){
                selectedLists.remove(itemModel)
            }else{
                if(mutiable){
                    selectedLists.add(itemModel)
                }else{
                    // Single mode: clear, then add, leaves at most one picked item.
                    selectedLists.clear()
                    selectedLists.add(itemModel)
                }
            }
            // A full redraw updates every row's mark from selectedLists, including the visibility
            // this handler just set.
            notifyDataSetChanged()
        }
        return tempView
    }

    class ViewHold{
        var clItem: ConstraintLayout?=null
        var ivSelected: ImageView?=null
        var tvName: TextView?=null
    }
}
