/*
 * Feeds a ListView of field choice options, each row showing the option value and a selection
 * mark. Selection is kept as a list of option value strings, not positions, so it is unaffected by
 * reordering of lists. Clicking a row toggles its value in selectedLists. In single mode (mutiable
 * false) a new pick replaces any earlier one. Each change calls notifyDataSetChanged, so every row
 * redraws its mark from selectedLists.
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

class ConclusionFieldChoiceAdapter(
    var context: Context, var mutiable: Boolean
) : BaseAdapter() {
    /**
     * Options in display order; setData and the secondary constructor replace the contents instead
     * of swapping the reference.
     */
    val lists: MutableList<FieldsCustomFieldsChoicesModel> = mutableListOf()
    /**
     * Values of the selected options, matched against each option's value when rows are drawn.
     */
    val selectedLists: MutableList<String> = mutableListOf()

    constructor(
        context: Context, mutiable: Boolean, lists: List<FieldsCustomFieldsChoicesModel>
    ) : this(context, mutiable) {
        this.lists.clear()
        this.lists.addAll(lists)
    }

    /**
     * Replaces all options and redraws. It does not touch selectedLists, so values picked earlier
     * stay selected if they still match.
     */
    fun setData(datas: List<FieldsCustomFieldsChoicesModel>) {
        lists.clear()
        lists.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return lists.size
    }

    override fun getItem(position: Int): Any {
        return lists[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        val retView: View?
        val holder: ViewHold
        // Inflates a row and caches its views in the tag only when no recycled view is given;
        // otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = ViewHold()
            retView = LayoutInflater.from(context).inflate(
                R.layout.adapter_custom_muti_menus, parent, false
            )
            holder.clItem = retView.findViewById(R.id.cl_item)
            holder.tvName = retView.findViewById(R.id.item_name)
            holder.ivSelected = retView.findViewById(R.id.item_selected)
            retView.tag = holder
        } else {
            retView = convertView
            holder = convertView.tag as ViewHold
        }
        val data = lists[position]
        holder.tvName?.text = data.value
        // Selected rows show the mark; others use INVISIBLE so the row keeps its layout space.
        if (selectedLists.contains(data.value)) {
            holder.ivSelected?.visibility = View.VISIBLE
        } else {
            holder.ivSelected?.visibility = View.INVISIBLE
        }
        // Toggles this option. In single mode with ["A"] selected, tapping B gives ["B"], and
        // tapping B again gives []. Setting the mark visible first is then overwritten by the
        // redraw, which follows selectedLists.
        holder.clItem?.setOnClickListener {
            holder.ivSelected?.visibility = View.VISIBLE
            if (selectedLists.contains(data.value)) {
                selectedLists.remove(data.value)
            } else {
                if (mutiable) {
                    selectedLists.add(data.value.toString())
                } else {
                    selectedLists.clear()
                    selectedLists.add(data.value.toString())
                }
            }
            notifyDataSetChanged()
        }
        // Assigned in both branches above, so it is set by this point.
        return retView!!
    }

    /**
     * Holds the row's views so recycled rows skip the findViewById lookups.
     */
    class ViewHold {
        var clItem: ConstraintLayout? = null
        var tvName: TextView? = null
        var ivSelected: ImageView? = null
    }
}
