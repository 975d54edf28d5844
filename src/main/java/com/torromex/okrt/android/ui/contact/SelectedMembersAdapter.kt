package com.torromex.okrt.android.ui.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.util.extension.load

/**
 * List rows of the members chosen on the contact screen. The list is shared with the caller, so
 * notifyDataSetChanged shows its changes. Tapping a row reports that member as unchecked.
 */
class SelectedMembersAdapter(context: Context, resource: Int, objects: MutableList<EmployeeItem>) :
    ArrayAdapter<EmployeeItem>(context, resource, objects) {

    interface OnChildCheckStatusChangeListener {
        fun onStatusChange(posi: Int, isChecked: Boolean)
    }

    var childStatusListener: OnChildCheckStatusChangeListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.contact_member_item_selected, parent, false)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.member_name).text = item?.name
        view.findViewById<TextView>(R.id.member_position).text = item?.jobTitle ?: ""
        view.findViewById<ImageFilterView>(R.id.member_head_img).load(item?.avatar)
        view.findViewById<View>(R.id.ll_member).setOnClickListener {
            childStatusListener?.onStatusChange(position, false)
        }
        return view
    }
}
