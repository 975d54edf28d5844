/*
 * Binds a list of RoleInfo rows into RecyclerView items, each showing the role's value text and a
 * checkbox. The check flag of each item sets both the checkbox state and the text colour. A tap on
 * a row passes its adapter position to the optional itemCLick. The adapter never changes check
 * itself, so the owner has to update the list and notify the adapter before a new state shows.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.RoleInfo
import com.torromex.okrt.android.ui.datePicker.ItemClick

class AdapterRoleChose(
    val context: Context,
    val lists: List<RoleInfo>,
) : RecyclerView.Adapter<AdapterRoleChose.ViewHolder>() {
    /**
     * Read when a row is tapped, so it can be set after rows are bound; while it is null, taps do
     * nothing.
     */
    var itemCLick: ItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_role_chose, null))
    }

    override fun getItemCount(): Int = lists.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = lists[position]
        holder.tv_name.text = value.value
        // Only an explicit true counts as checked, so a null check binds as unchecked with the
        // grey colour. Both branches set the checkbox, so a recycled row never keeps an older
        // state.
        if (value.check == true) {
            holder.checkbox.isChecked = true
            holder.tv_name.setTextColor(context.resources.getColor(R.color.color_3068ff))
        } else {
            holder.checkbox.isChecked = false
            holder.tv_name.setTextColor(context.resources.getColor(R.color.color_BBBBCB))
        }
        holder.itemView.setOnClickListener {
            itemCLick?.click(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView = itemView.findViewById(R.id.tv_name)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    }
}
