/*
 * Shows each MyAssessmentBean as a row with the user's avatar and name, the performance title and
 * date range, an action label, a status label and a deadline countdown. onCreateViewHolder fills
 * three lookup lists from resource arrays. onBindViewHolder picks labels and colors from those
 * lists by process type and bean status, then overrides the text for special cases. The from field
 * switches between two labelling modes, and tapping a row reports its position through itemClick.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MyAssessmentBean
import com.torromex.okrt.android.util.BitmapManager
import com.torromex.okrt.android.util.UtileUseKt

class AdapterMyAssessment(val context: Context, val lists: List<MyAssessmentBean>, var from: Int) :
    RecyclerView.Adapter<AdapterMyAssessment.ViewHolder>() {
    /**
     * Called with the bound position when a row is tapped; while null, taps do nothing.
     */
    var itemClick: ((Int) -> Unit)? = null
    /**
     * Labels indexed by performanceProcess.type, matched index for index with assessmentcolor.
     */
    val assessmentStatus: MutableList<String> = ArrayList()
    val assessmentProcessStatus: MutableList<String> = ArrayList()
    val assessmentcolor: MutableList<Int> = ArrayList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_operation = itemView.findViewById<TextView>(R.id.tv_operation)
        val head_img = itemView.findViewById<ImageView>(R.id.head_img)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        val tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        val tv_remaining_day = itemView.findViewById<TextView>(R.id.tv_remaining_day)
        val tv_have_overdu = itemView.findViewById<TextView>(R.id.tv_have_overdu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each created holder appends another copy of the arrays, so the first copy stays at the
        // front and index lookups keep giving the same values.
        val list = parent.context.resources.getStringArray(R.array.assessment_type).toList()
        assessmentStatus.addAll(list)
        val list2 = parent.context.resources.getStringArray(R.array.assessment_status).toList()
        assessmentProcessStatus.addAll(list2)
        val list3 = parent.context.resources.getIntArray(R.array.assessment_color).toList()
        assessmentcolor.addAll(list3)
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_my_assessment,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val bean = lists[position]
        val user = lists[position].user
        val performance = lists[position].performance
        val performanceProcess = lists[position].performanceProcess
        BitmapManager.loadImage(context,user?.avatar,holder.head_img)
        holder.tv_name.text = user?.name
        holder.tv_title.text = performance?.name?:""
        val starbtime = UtileUseKt.timeFormatTools(time = performance?.startDate?:"")
        val startetime = UtileUseKt.timeFormatTools(time = performance?.endDate?:"")
        holder.tv_time.text = "$starbtime - $startetime"
        // A null process type falls back to index 0, the first label and color.
        holder.tv_operation.text = assessmentStatus[performanceProcess?.type?:0]

        holder.tv_operation.setTextColor(assessmentcolor[performanceProcess?.type?:0])
        // Assigning flags replaces every paint flag with underline alone; the branches below set
        // it to 0 where the label is not a link.
        holder.tv_operation.paint!!.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        val alayday = UtileUseKt.timeFormatToDayTools(time = performance?.endDate).toInt()
        UtileUseKt.timeFormatToDayTools(time = performance?.startDate).toInt()
        holder.tv_have_overdu.text = assessmentProcessStatus[bean.status ?: 0]
        // In mode 1 a finished item (status 1) reads "已审核" when type is 4, otherwise "已评分".
        if (from == 1) {
            if (performanceProcess?.type != 4 && bean.status==1) {
                holder.tv_have_overdu.text = "已评分"
            } else if ((performanceProcess?.type == 4 && bean.status==1)) {
                holder.tv_have_overdu.text = "已审核"
            }
        }

        // For pending items, the countdown is hidden beyond 3 days and 2 or 3 shows e.g. "2 天". A
        // value of -1 marks the row expired and blanks the action, and any other value (1, 0 or
        // below -1) shows the due-today text.
        if (bean.status == 0) {
            if (alayday > 3) {
                holder.tv_remaining_day.visibility = View.INVISIBLE
            } else if (alayday > 1) {
                holder.tv_remaining_day.visibility = View.VISIBLE
                holder.tv_remaining_day.text = "$alayday 天"
            } else if (alayday == -1) {
                holder.tv_have_overdu.text = "已过期"
                holder.tv_remaining_day.visibility = View.INVISIBLE
                holder.tv_operation.text = "  "
                holder.tv_operation.paint!!.flags = 0 //取消下划线
            } else {
                holder.tv_remaining_day.visibility = View.VISIBLE
                holder.tv_remaining_day.text = "今天截止"

            }
        } else {
            // Every branch sets visibility explicitly because a recycled holder keeps the previous
            // row's state.
            holder.tv_remaining_day.visibility = View.INVISIBLE
            // In mode 0 a finished item replaces the action link with score and grade in a fixed
            // color, e.g. "85 分 A".
            if(bean.status == 1 && ( from==0)){ //显示最终得分
                holder.tv_remaining_day.visibility = View.INVISIBLE
                holder.tv_operation.setTextColor(context.resources.getColor(R.color.color_ff9900))
                holder.tv_operation.text = "${bean.score} 分 ${bean.grade}"
                holder.tv_operation.paint!!.flags = 0 //取消下划线
            }

        }

        with(holder){
            // The callback gets the position captured when this row was last bound.
            itemView.setOnClickListener {
                if (itemClick != null)
                    itemClick?.invoke(position)
            }
        }
    }


    override fun getItemCount(): Int {

        return lists.size
    }
}
