/*
 * Renders a list of CalendarData as day-of-month cells in a RecyclerView and reports taps back
 * through an ItemClick listener. Each cell shows the two-digit day. A cell is enabled only when
 * its entry is flagged isCurrentMouth and selected when it is flagged isClickPosition. It forwards
 * its position only when isCanChose is true.
 */
package com.torromex.okrt.android.ui.datePicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import java.text.SimpleDateFormat

class DateAdapter(val context: Context, val listData: List<CalendarData>): RecyclerView.Adapter<DateAdapter.ViewHolder>() {


    var itemClick: ItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_calendar,null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val calendarData = listData[position]
        // The pattern "dd" pads to two digits, so the 5th prints as 05; a new formatter is built
        // on every bind.
        val sdf = SimpleDateFormat("dd")
        holder.tv_cancel_day?.text = sdf.format(calendarData.day)
        holder.tv_cancel_day?.isEnabled = calendarData.isCurrentMouth
        holder.tv_cancel_day?.isSelected = calendarData.isClickPosition
        holder.itemView.setOnClickListener {
            if (calendarData.isCanChose){
                itemClick?.click(position)
            }
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_cancel_day : TextView? = null

        init {
            tv_cancel_day = itemView.findViewById(R.id.tv_cancel_day)
        }
    }


}
