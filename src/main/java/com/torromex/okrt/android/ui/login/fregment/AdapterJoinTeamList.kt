/*
 * Binds CompanySimpleVoList rows with the same row layout as the default-team list. A checked
 * company is marked by both a visible check icon and a highlight colour on its name. Taps are
 * passed on as positions through itemClick, and any change to the checked flags must come from the
 * caller, followed by a refresh of this adapter.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CompanySimpleVoList
import com.torromex.okrt.android.ui.datePicker.ItemClick

class AdapterJoinTeamList(
    var context: Context,
    var lists: List<CompanySimpleVoList>
) : RecyclerView.Adapter<AdapterJoinTeamList.ViewHolder>() {
    /**
     * While this is null, taps on rows do nothing.
     */
    var itemClick: ItemClick? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_company_name: TextView
        val is_check: ImageView
        val iv_logo: ImageView
        init {
            tv_company_name=itemView.findViewById(R.id.tv_company_name)
            is_check=itemView.findViewById(R.id.is_check)
            iv_logo=itemView.findViewById(R.id.iv_logo) }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_join_term, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Icon visibility and text colour are set on every bind, so a recycled holder does not keep
     * the previous company's highlight.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val  company=lists[position]
        holder.tv_company_name.setText(company.name)
        // A null checked flag counts as unchecked, for both the icon and the colour below.
        holder.is_check.visibility =if(company.checked ==true) View.VISIBLE else View.GONE
        if(company.checked ==true){
            holder.tv_company_name.setTextColor(context.resources.getColor(R.color.color_3068ff))
        }else{
            holder.tv_company_name.setTextColor(context.resources.getColor(R.color.color_3b4644))
        }
        holder.itemView.setOnClickListener {
            // Reports the position captured when the row was bound.
            itemClick?.click(position)
        }
    }
}
