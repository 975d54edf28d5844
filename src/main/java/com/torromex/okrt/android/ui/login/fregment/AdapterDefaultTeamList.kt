/*
 * Binds CompanyDefaultList rows, each showing a company name, a logo and a check icon that is
 * visible only for checked companies. A tap is passed on as a position through itemClick. The team
 * screen uses that position to pick the new default company from the same list it handed in here.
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
import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.util.BitmapManager

class AdapterDefaultTeamList(
    var context: Context,
    var lists: List<CompanyDefaultList>
) : RecyclerView.Adapter<AdapterDefaultTeamList.ViewHolder>() {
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
            iv_logo=itemView.findViewById(R.id.iv_logo)
        }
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
     * Each bind sets the name, the icon visibility and the logo, so a recycled holder shows only
     * this company's data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val  company=lists[position]
        holder.tv_company_name.setText(company.name)
        // A null checked flag hides the icon, the same as false.
        if(company.checked ==true){
            holder.is_check.visibility =View.VISIBLE
        }else{
            holder.is_check.visibility =View.GONE
        }
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time; the listener reads the matching entry of
            // the list it shared with this adapter.
            itemClick?.click(position)
        }
        // Runs on every bind, so the logo follows the company now shown in this row.
        BitmapManager.loadImage(context, company.logo, holder.iv_logo)
    }
}
