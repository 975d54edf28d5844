/*
 * Binds each public assessment to a list row showing the formatted start-end time, the name, a
 * click callback and a strip of participants. The participant count (userCount) picks the layout
 * of the strip. A count of 1 to 3 shows that many avatars from performanceUserList, while any
 * other count shows the number in a text counter beside up to three avatars. Each bind sets avatar
 * loading, view visibility and head_img2's right margin for the row.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AssessmentPublicList
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load

/**
 * Holds the list passed in at construction, and both binding and getItemCount read that same list.
 */
class AdapterPublicAssessment(val context: Context,val lists:List<AssessmentPublicList>) : RecyclerView.Adapter<AdapterPublicAssessment.ViewHolder>() {

    /**
     * Optional row-click callback set by the owner. It receives the position captured when the row
     * was bound, and clicks do nothing while it is null.
     */
    var itemClick:((Int) ->Unit)?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView=LayoutInflater.from(context)
            .inflate(R.layout.adapter_public_assessment,parent,false)
        return ViewHolder(itemView)
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data=lists[position]
        // A missing start or end date is passed on as an empty string rather than null, so each
        // formatter call always receives a value.
        val statTime=UtileUseKt.timeFormatTools(utcTimestamp = data.startDate?:"")
        val endTime=UtileUseKt.timeFormatTools(utcTimestamp = data.endDate?:"")
        holder.tv_time.text="$statTime-$endTime"
        holder.tv_title.text=data.name.toString()

        //添加点击事件
        holder.itemView.setOnClickListener {
            itemClick?.invoke(position)
        }

        val performanceUserList=data.performanceUserList
        // The cast requires head_img2 to sit in a ConstraintLayout. Each branch below writes the
        // margin into this existing params object.
        val lp=holder.head_img2.layoutParams as ConstraintLayout.LayoutParams
        //参与绩效的统计
        when(data.userCount){
            1->{
                lp.rightMargin=0
                // Elvis binds tighter than >, so this reads (size ?: 0) > 0, and a null list
                // counts as empty.
                if (performanceUserList?.size?:0>0) {
                    holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)

                    holder.head_img2.visibility=View.VISIBLE
                }

                holder.head_img3.visibility=View.GONE
                holder.head_img4.visibility=View.GONE
                holder.head_img1.visibility=View.GONE
            }
            2->{
                lp.rightMargin=0
                if (performanceUserList?.size?:0>1) {
                    holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)
                    holder.head_img3.load(performanceUserList?.get(1)?.user?.avatar)

                    holder.head_img2.visibility=View.VISIBLE
                    holder.head_img3.visibility=View.VISIBLE
                }

                holder.head_img4.visibility=View.GONE
                holder.head_img1.visibility=View.GONE
            }
            3->{
                lp.rightMargin=0
                if (performanceUserList?.size?:0>2) {
                    holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)
                    holder.head_img3.load(performanceUserList?.get(1)?.user?.avatar)
                    holder.head_img4.load(performanceUserList?.get(2)?.user?.avatar)

                    holder.head_img2.visibility=View.VISIBLE
                    holder.head_img3.visibility=View.VISIBLE
                    holder.head_img4.visibility=View.VISIBLE

                }

                holder.head_img1.visibility=View.GONE
            }else->{
                lp.rightMargin=UtileUse.dip2px(16F)
                holder.head_img1.text="${data.userCount}"
                if (performanceUserList?.size?:0>2) {
                    holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)
                    holder.head_img3.load(performanceUserList?.get(1)?.user?.avatar)
                    holder.head_img4.load(performanceUserList?.get(2)?.user?.avatar)

                    holder.head_img2.visibility=View.VISIBLE
                    holder.head_img3.visibility=View.VISIBLE
                    holder.head_img4.visibility=View.VISIBLE
                    holder.head_img1.visibility=View.VISIBLE

                } else {
                    // With fewer than three listed participants only the counter stays visible.
                    // For example, userCount 5 with two listed users shows just "5".
                    holder.head_img2.visibility=View.GONE
                    holder.head_img3.visibility=View.GONE
                    holder.head_img4.visibility=View.GONE
                    holder.head_img1.visibility=View.VISIBLE
                }

            }

        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }
    /**
     * head_img1 is a text counter for the participant count, and head_img2 to head_img4 hold the
     * first three participant avatars.
     */
    class ViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val tv_title: TextView =itemView.findViewById(R.id.tv_title)
        val tv_time: TextView =itemView.findViewById(R.id.tv_time)
        val head_img1: TextView =itemView.findViewById(R.id.head_image1)
        val head_img2: ImageFilterView =itemView.findViewById(R.id.head_image2)
        val head_img3: ImageFilterView =itemView.findViewById(R.id.head_image3)
        val head_img4: ImageFilterView =itemView.findViewById(R.id.head_image4)

    }
}
