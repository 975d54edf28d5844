/*
 * Binds CycleData rows, each with a checkbox and a title whose colour follows the row's check
 * flag. The adapter never changes the check flags itself. It reports a tapped position through
 * itemClick, and the caller must update the data and refresh the adapter.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CycleData
import com.torromex.okrt.android.ui.datePicker.ItemClick

class AdapterCycleChose(
    var context: Context,
    var list: List<CycleData>
) : RecyclerView.Adapter<AdapterCycleChose.ViewHolder>() {
    /**
     * While this is null, taps on rows do nothing.
     */
    var itemClick: ItemClick? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_anme: TextView
        val checkbox: CheckBox
        init {
            tv_anme=itemView.findViewById(R.id.tv_anme)
            checkbox=itemView.findViewById(R.id.checkbox)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_cycle_chose, parent, false)
        )
    }
    override fun getItemCount(): Int {
       return list.size
    }
    /**
     * The checkbox and the colour are set on both branches, so a recycled row does not keep the
     * state of the row it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
         val data =list[position]
         // A null check flag is treated as unchecked.
         if(data.check ==true){
             holder.checkbox.isChecked=true
             holder.tv_anme.setTextColor(context.resources.getColor(R.color.color_3068ff))
         }else{
             holder.checkbox.isChecked=false
             holder.tv_anme.setTextColor(context.resources.getColor(R.color.color_c6c6c8))
         }
         holder.tv_anme.setText(data.title)
         holder.itemView.setOnClickListener {
             // Reports the position captured when the row was bound.
             itemClick?.click(position)
         }
    }
}
