/*
 * Binds each assessment participant to a row with an avatar, a name and a status text, and reports
 * row clicks as positions through itemClick. The status is the score and grade once status is 1, a
 * fixed rejected label for a type 4 process in status 3, or otherwise a label from the
 * assessment_type string array indexed by the process type. That array is loaded into
 * assessment_process when view holders are created, so binding relies on onCreateViewHolder having
 * run first.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AssessmentPublicDetailsBean
import com.torromex.okrt.android.util.BitmapManager

class AdapterPublicAssessmentPeopleList(val context: Context,val lists:List<AssessmentPublicDetailsBean>) :
    RecyclerView.Adapter<AdapterPublicAssessmentPeopleList.ViewHolder>() {
    /**
     * This list grows on every onCreateViewHolder call, so it holds repeated copies of the array.
     * Lookups by type still land in the first copy, because the leading indices never change.
     */
    var assessment_process: MutableList<String> =ArrayList()
    var itemClick:((Int)->Unit)?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        assessment_process.addAll(parent.context.resources.getStringArray(R.array.assessment_type))
        val itemView=LayoutInflater.from(context)
            .inflate(R.layout.adapter_public_assessment_people,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val detail=lists[position]

        //头像加载
        BitmapManager.loadImage(context,
            detail.user?.avatar,
            holder.head_img,R.drawable.default_head)
        //姓名加载
        holder.tv_oneselef_name.text=detail.user?.name
        //所处阶段

        when {
            // For example, a score of 85 with grade A produces "85 分 A".
            detail.status==1->{//显示打分
                holder.tv_onself_status.text="${detail.score} 分 ${detail.grade}"
            }
            detail.performanceProcess?.type==4 &&
                    detail.performanceProcess?.status==3->{//驳回阶段
                holder.tv_onself_status.text="已驳回"
            }
            else->{
                // A null process or type falls back to index 0, the array's first label.
                holder.tv_onself_status.text=assessment_process[detail.performanceProcess?.type?:0]
            }
        }
        //点击事件
        holder.itemView.setOnClickListener {
            // Reports the position the row had when it was bound.
            itemClick?.invoke(position)
        }


    }

    override fun getItemCount(): Int {
        return lists.size
    }

    class ViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val head_img: ImageFilterView =itemView.findViewById(R.id.head_img)
        val tv_oneselef_name: TextView =itemView.findViewById(R.id.tv_oneselef_name)
        val tv_onself_status: TextView =itemView.findViewById(R.id.tv_onself_status)
    }
}
