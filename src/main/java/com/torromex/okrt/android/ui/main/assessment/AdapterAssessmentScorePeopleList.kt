/*
 * Shows one row per judge entry from an AssessmentProcessManager, with the avatar, the name and a
 * status label. The label is either the formatted score, a hidden-rating text or a status string.
 * The constructor copies the entry list once, so later changes to data do not reach lists on their
 * own. onBindViewHolder uses operationScoreIsPublic and hideScore to decide whether the score may
 * be shown, and only then does a row tap reach childItemClick. Each row nests an
 * AdapterDimensionList whose taps go out as (row, inner) position pairs through
 * childChildItemClick.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.AssessmentProcessManager
import com.torromex.okrt.android.pojo.PerformanceProcessInfo
import com.torromex.okrt.android.pojo.ProcessSet
import com.torromex.okrt.android.util.extension.load

class AdapterAssessmentScorePeopleList(val context: Context, var data: AssessmentProcessManager?, var currentType: Int) :
    RecyclerView.Adapter<AdapterAssessmentScorePeopleList.ViewHolder>() {
    /**
     * Loaded in onCreateViewHolder, which always runs before any bind, and indexed by status in
     * onBindViewHolder. Each status value reaching that lookup must therefore be a valid index
     * into the array.
     */
    lateinit var assessmentProcessStatus: List<String>
    var lists = mutableListOf<PerformanceProcessInfo>()
    var childItemClick: ((Int) -> Unit)? = null
    var childChildItemClick: ((Int, Int) -> Unit)? = null
    var invationCancel: ((Int) -> Unit)? = null
    /**
     * Copied from data.type, or 0 when data or its type is null. It picks the branch in
     * onBindViewHolder, while currentType is only compared against it and against fixed values.
     */
    var type = 0

    init {
        lists.clear()
        type = data?.type ?: 0
        val list: List<PerformanceProcessInfo>? = data?.performanceprocess?.performanceProcessInfoList
        if (!list.isNullOrEmpty() && list.size > 0) {
            for (element in list) {
                lists.add(element)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        assessmentProcessStatus = parent.context.resources.getStringArray(R.array.assessment_process_type2).toMutableList()
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_assessment_score_people, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = lists[position]
        // Starts false and becomes true only on paths that reveal the score or show a plain
        // status. The row tap listener reads it.
        var isHavePublicPremiss = false

        // A null status counts as 0. For example, status 2 with type 0 shows the entry's own score
        // and keeps the row tappable.
        if ((bean.status ?: 0) >= 1 && type != 4) {
            if (type == 0) {
                //自己的评分，说明已经被评分了
                isHavePublicPremiss = true
                holder.tv_onself_status.text = "评分" + AssessmentUtils.scoreChangeFloat(bean.score) + "分"
            }else{//谁给我评分的
                // With currentType 4 and the static AssessmentBean.isCheckoutPeople flag set, the
                // score is shown without checking the process settings.
                if (currentType == 4 && AssessmentBean.isCheckoutPeople) {//如果是领导层，而且是要示意图校准
                    isHavePublicPremiss = true
                    holder.tv_onself_status.text = "评分" + AssessmentUtils.scoreChangeFloat(bean.score) + "分"
                }else{
                    //校准进来也要进这个判断
                    isHavePublicPremiss = operationScoreIsPublic(holder, bean, isHavePublicPremiss)
                }
            }
        } else {
            // Reached for status 0 or null, or for any status when type is 4. The row stays
            // tappable and shows a status text instead of a score.
            isHavePublicPremiss = true
            if (type == 4) {
                //该状态待审核
                holder.tv_onself_status.text = "待审核"
            } else {
                holder.tv_onself_status.text = assessmentProcessStatus[bean.status ?: 0]
            }
        }

        // Runs after the label logic, so it overrides it. For example, status 3 with currentType 3
        // and type 3 shows the rejected text, but currentType 3 with type 2 leaves the label
        // unchanged.
        if (bean.status != null && bean.status == 3 &&
            (currentType == 2 || currentType == 3 || currentType == 4)) {
            //被驳回
            if (currentType == type) {
                holder.tv_onself_status.text = "已驳回"
            }
        }

        if (type == 4) {
            holder.tv_onself_status.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(context, R.drawable.right_arrow)
            // setCompoundDrawables draws with the drawable's own bounds, so the arrow stays
            // invisible unless its bounds are set first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.tv_onself_status.setCompoundDrawables(null, null, drawable, null)
        }
        holder.head_img.load(bean.judgesUser?.avatar)

        // A null isShowProcess is treated as collapsed.
        if (bean.isShowProcess == true) {
            //展开状态
            holder.recycler_dimension.visibility = View.VISIBLE
        } else {
            //收起
            holder.recycler_dimension.visibility = View.GONE
        }

        // The listener captures this bind's position and permission value. Rows moved without
        // being rebound keep the old ones.
        holder.itemView.setOnClickListener {
            if (isHavePublicPremiss) {
                childItemClick?.invoke(position)
            }
        }
        holder.tv_oneselef_name.text = bean.judgesUser?.name
        // 维度列表
        holder.recycler_dimension.layoutManager = LinearLayoutManager(context)
        // A fresh inner adapter is built on every bind. Its item index is paired with this row's
        // position before it is forwarded.
        val list = AdapterDimensionList(context, bean.dimensionList)
        holder.recycler_dimension.adapter = list
        list.itemClick = {
            childChildItemClick?.invoke(position, it)
        }

        // The cancel icon appears only when the entry's userId equals the logged-in user's id,
        // type and currentType are both 1, and the score is null or 0.0. For example, a score of
        // 3.5 hides it.
        if (bean.userId == MyApplication.getInstance()?.userPojo?.userInfo?.id && type == 1 && currentType == 1 //自评
            && (bean.score == null || bean.score == 0.0))  {//未评分的才能取消
            holder.iv_cancel_invation.visibility = View.VISIBLE
        } else {
            holder.iv_cancel_invation.visibility = View.GONE
        }

        holder.iv_cancel_invation.setOnClickListener {
            invationCancel?.invoke(position)
        }

    }

    /**
     * Walks processSetList and stops at the first entry with power 5, which reveals the score.
     * Every entry checked before that calls hideScore, so powers [1, 5] give true and powers [1,
     * 2] give hideScore's result. A null or empty list falls straight to hideScore.
     */
    private fun operationScoreIsPublic(holder: ViewHolder, bean: PerformanceProcessInfo, isHavePublicPremiss: Boolean): Boolean {
        var isPublic = isHavePublicPremiss
        val list: List<ProcessSet>? = data?.processSetList
        if (!list.isNullOrEmpty()) {
            for (it in list) {
                if (it.power == 5) {//维度为所有人公开
                    isPublic = true
                    holder.tv_onself_status.text = "评分" + AssessmentUtils.scoreChangeFloat(bean.score) + "分"
                    break
                } else {
                    isPublic = hideScore(bean, holder)
                }
            }
        } else {
            isPublic = hideScore(bean, holder)
        }
        return isPublic
    }

     /**
      * Reveals the score only when the judging user's id equals the logged-in user's id. Kotlin
      * equality also treats two null ids as equal. Otherwise it shows the hidden-rating string and
      * returns false, which blocks the row tap.
      */
     fun hideScore(bean: PerformanceProcessInfo, holder: ViewHolder): Boolean {
        //当前登录账号若等于当前评分人账号，则可以查看评分
        if (bean.judgesUser?.id == MyApplication.getInstance()?.userPojo?.userInfo?.id){
            holder.tv_onself_status.text = "评分" + AssessmentUtils.scoreChangeFloat(bean.score) + "分"
            return true
        }

        holder.tv_onself_status.text = context.resources.getString(R.string.hide_rating)
        return false
    }

    /**
     * Looks up the child views once, when the view is created, so binds reuse these references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycler_dimension = itemView.findViewById<RecyclerView>(R.id.recycler_dimension)
        val head_img = itemView.findViewById<ImageFilterView>(R.id.head_img)
        val tv_oneselef_name = itemView.findViewById<TextView>(R.id.tv_oneselef_name)
        val tv_onself_status = itemView.findViewById<TextView>(R.id.tv_onself_status)
        val iv_cancel_invation = itemView.findViewById<ImageView>(R.id.iv_cancel_invation)
    }
}
