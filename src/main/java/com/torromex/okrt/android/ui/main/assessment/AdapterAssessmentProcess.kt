/*
 * Renders one row per assessment step, with a title and colour chosen by the step's type, an icon
 * chosen by row position, and a nested people list driven by AdapterAssessmentScorePeopleList.
 * Taps inside the nested list are passed outward with this row's position added in front. An
 * invite button appears only for type 1 steps on a type 1 page, while the invite limit is not yet
 * reached and the logged-in user owns the process. The lookup lists are loaded in
 * onCreateViewHolder, which runs before any bind reads them.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.AssessmentProcessManager
import com.torromex.okrt.android.util.BitmapManager

/**
 *绩效过程列表适配器
 * */
class AdapterAssessmentProcess(val context: Context, val lists: List<AssessmentProcessManager>) : RecyclerView.Adapter<AdapterAssessmentProcess.ViewHolder>() {
    //当前页面标识
    var currentType=0
    /**
     * Colours from the assessment_color array, indexed by step type when binding.
     */
    val assessmentcolor: MutableList<Int> = mutableListOf()
    /**
     * Drawable resource ids, indexed by row position rather than by type, so the array needs at
     * least as many entries as there are rows.
     */
    val assessmentDrawable: MutableList<Int> = mutableListOf()
    /**
     * Assigned in onCreateViewHolder; reading it before any holder exists throws because it is
     * lateinit.
     */
    lateinit var assessmentStatus: MutableList<String>
    //子项目点击事件
    var childItemClick: ((Int, Int) -> Unit)? = null
    //子下项目点击事件
    var childChildItemClick: ((Int, Int, Int) -> Unit)? = null
    //取消邀请
    var invationCancel: ((Int, Int) -> Unit)? = null
    //邀请新的同事
    var invationNewColleague: (() -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        assessmentStatus =
                parent.context.resources.getStringArray(R.array.assessment_type).toMutableList()
        assessmentcolor.addAll(
                parent.context.resources.getIntArray(R.array.assessment_color).toMutableList())
        // getResourceId returns 0 for an entry that is not a resource, and recycle frees the typed
        // array once its ids are copied.
        val typedArray = parent.context.resources.obtainTypedArray(R.array.assessment_drawable)
        for (i in 0 until typedArray.length()) {
            assessmentDrawable.add(typedArray.getResourceId(i, 0))
        }
        typedArray.recycle()
        val view =
                LayoutInflater.from(context).inflate(R.layout.adapter_process_details, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listModel = lists[position]
        // A new nested adapter is built on every bind and given the page type.
        val listAdapter = AdapterAssessmentScorePeopleList(context, listModel,currentType)

        holder.recycler_people.layoutManager = LinearLayoutManager(context)
        holder.recycler_people.adapter = listAdapter
        //评估角色
        BitmapManager.loadImage(context,assessmentDrawable[position],holder.icon_point)
        // The outer position is captured at bind time, so a tap at child 2, sub-item 0 in row 1
        // reaches the listener as (1, 2, 0).
        listAdapter.childChildItemClick = { childPosition, childChildPosition ->
            childChildItemClick?.invoke(position, childPosition, childChildPosition)
        }
     // Types 5 and above hide the people list; a null type counts as 0 and keeps it visible.
     if(listModel?.type?:0>=5){
         holder.recycler_people.visibility=View.GONE
         }else{
         holder.recycler_people.visibility=View.VISIBLE
     }
        listAdapter.childItemClick = { childPosition ->
            childItemClick?.invoke(position, childPosition)
        }
        listAdapter.invationCancel= { childPosition ->
            invationCancel?.invoke(position, childPosition)
        }
        //在绩效评估中有他评中需有邀请其他同事
        //绩效评估
        if(listModel.type==1&&currentType==1) {
            // Each item with a non-null maxnum overwrites flag, so the last such item decides;
            // with 2 invitees and maxnum 3 the flag is true. A null list gives false.
            if(listModel.processSetList?.run {
                        var flag=false
                        for(item in this){
                             if(item.maxnum!=null){
                                 flag=(listModel.performanceprocess?.performanceProcessInfoList?.size?:0)<item.maxnum!!
                             }
                        }
                        flag
                }?:false){
                // Only the user who owns the process may invite.
                if( MyApplication.getInstance().getUserPojo().userInfo?.id==listModel.performanceprocess?.userId){
                    holder.tv_invator_colleague.visibility=View.VISIBLE
                }else{
                    holder.tv_invator_colleague.visibility=View.GONE
                }
            }else{
                holder.tv_invator_colleague.visibility=View.GONE
            }
        }else{
            holder.tv_invator_colleague.visibility=View.GONE
        }

        // The listener is set on every bind, whether or not the button is visible, and passes no
        // position.
        holder.tv_invator_colleague.setOnClickListener {
            invationNewColleague?.invoke()
        }
        // The type indexes both the status and colour arrays, and a null type uses index 0.
        holder.tv_step_title.text = assessmentStatus[listModel?.type ?: 0]
        holder.tv_step_title.setTextColor(assessmentcolor[listModel?.type ?: 0])

    }

    override fun getItemCount() = lists.size

    /**
     * Looks up the four row views once per inflated layout.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycler_people: RecyclerView = itemView.findViewById(R.id.recycler_people)
        val tv_step_title: TextView = itemView.findViewById(R.id.tv_step_title)
        val tv_invator_colleague: ImageView = itemView.findViewById(R.id.tv_invator_colleague)
        val icon_point: ImageView = itemView.findViewById(R.id.icon_point)
    }
}
