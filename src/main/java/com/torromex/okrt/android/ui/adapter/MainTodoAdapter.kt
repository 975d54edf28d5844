/*
 * Fills one task row per TaskInfoModel: originator avatar, collaborator progress and unread count,
 * child count, parent task, project or KR line, priority, labels, state icon, date text and
 * approval badge. Status 3 is the done state: most secondary views are hidden, the row is drawn at
 * 0.56 alpha and the done icon and grey date colour are used. Every branch sets or hides each view
 * it touches, so a recycled row never keeps the previous task's values. The constructor's type
 * argument only picks the row background.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.hide
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircleProgressView

class MainTodoAdapter : BaseQuickAdapter<TaskInfoModel, BaseViewHolder> {

    /**
     * Fixed at construction; 0 selects the default rounded background and any other value the
     * e3e7f1 variant.
     */
    var type: Int = 0
  constructor(type: Int =0):super(R.layout.main_wroking_item,null){
      this.type = type
       // Registering these ids lets the host's child-click listener receive taps on the whole row,
       // the state checkbox and the progress ring.
       addChildClickViewIds(
           R.id.main_working_item_rl,
           R.id.main_working_item_checkbox_img,
           R.id.progress_bar
       )
    }


    override fun convert(helper: BaseViewHolder, item: TaskInfoModel) {
        val rl = helper.getView<ConstraintLayout>(R.id.main_working_item_rl)
        val ivPriority = helper.getView<ImageFilterView>(R.id.iv_priority)
        val tvPriority = helper.getView<TextView>(R.id.tv_priority)
        val checkboxImg = helper.getView<ImageView>(R.id.main_working_item_checkbox_img)
        val headImg = helper.getView<ImageFilterView>(R.id.main_working_item_head_img)
        val progressBar = helper.getView<CircleProgressView>(R.id.progress_bar)

        val tx = helper.getView<TextView>(R.id.main_working_item_tx)
        val tvDate = helper.getView<TextView>(R.id.main_working_item_date)
        val tvChildNumber = helper.getView<TextView>(R.id.child_count)
        val unreadNumber = helper.getView<TextView>(R.id.tv_unread_num)
        val fatherTask = helper.getView<TextView>(R.id.tv_father_task)
        val relatedInfo = helper.getView<TextView>(R.id.tv_related_info)
        val rvLabels = helper.getView<RecyclerView>(R.id.rv_labels)
        val llApprovalRoot = helper.getView<LinearLayoutCompat>(R.id.ll_approval)
        val tvApproveStatus = helper.getView<TextView>(R.id.tv_approve_status)
        // Read on every bind, so a change of logged-in user shows up the next time a row is bound.
        val userInfo = MyApplication.getInstance().getUserPojo()?.userInfo
        val userId = userInfo?.id

        // A new LabelAdapter is attached on every bind, replacing whatever adapter the recycled
        // RecyclerView held.
        val labelAdapter  = LabelAdapter()
        rvLabels.adapter = labelAdapter

        // A null avatar is loaded too, so a recycled row does not keep the previous task's picture.
        headImg.load(item.originatorAvatar)

        // The argument is true when the current user started the task, the task is done, or it has
        // no originator id.
        headImg.hide(item.originatorId==userId || item.status==3 || item.originatorId.isNullOrEmpty())
        item.taskCollaboratorList?.let {
            if (it.size>0){
                val taskList = it.filter { item ->
                    item.status==2
                }
                // Integer percentage of collaborators with status 2, e.g. 3 of 7 gives 300/7 = 42,
                // then 42f. The size check above keeps this from dividing by zero.
                progressBar.setProgress((taskList.size*100/it.size).toFloat())
                // Collaborators with status 1 count as unread, e.g. two of them give "2人未读".
                unreadNumber.text = "${it.filter {  item->item.status ==1 }.size}人未读"
                progressBar.show(item.status != 3)
                unreadNumber.show(item.status != 3)
            }else{
                // An empty list is handled like a null one: progress is reset to 0 and both views
                // are removed.
                progressBar.setProgress(0f)
                unreadNumber.gone()
                progressBar.gone()
            }
        } ?:run {
            progressBar.setProgress(0f)
            unreadNumber.gone()
            progressBar.gone()
        }

        // A count of 0 is treated like a missing count, so the badge only appears for at least one
        // child.
        item.allSonCount?.let {
            if (it==0){
                tvChildNumber.gone()
            }else{
                tvChildNumber.text = it.toString()
                tvChildNumber.show(item.status != 3)
            }
        } ?:run {
            tvChildNumber.gone()
        }

        item.fatherTaskTitle?.let {
            // An empty parent title is treated like null and hides the line.
            if (""==it){
                fatherTask.gone()
            }else{
                fatherTask.text = "父任务：$it"
                fatherTask.show(item.status != 3)
            }
        } ?: run {
            fatherTask.gone()
        }

        // A project name takes precedence over a KR title; only the KR text goes through the
        // @-mention matcher.
        if (!TextUtils.isEmpty(item.projectName)){
            relatedInfo.text = "项目: " + item.projectName + "/ 工作流: " + item.processName
            relatedInfo.show(item.status != 3)
        }else if (!TextUtils.isEmpty(item.keyTitle)){
            relatedInfo.text = AtTextTransUtils.matcher("KR: " + item.keyTitle)
            relatedInfo.show(item.status != 3)
        }else{
            relatedInfo.gone()
        }


        tx.text = item.title?:""

        item.priority?.let {
            // A priority without a colour falls back to white.
            ivPriority.setBackgroundColor(Color.parseColor(it.colour?:"#ffffff"))
            tvPriority.text = it.value
            ivPriority.show(item.status != 3)
            tvPriority.show(item.status != 3)
        }?:run {
            ivPriority.gone()
            tvPriority.gone()
        }

        // Labels are loaded even for done tasks; only the list's visibility depends on status.
        labelAdapter.setList(item.labelArray)
        rvLabels.show(item.status != 3)

        // Icon choice is a 3×2 table: done (3), going (2) or anything else, each with a temp
        // variant when businessType is 1. Alpha is set in every branch because a recycled row may
        // still carry 0.56 from a done task.
        if (item.status!=3) {
            if (item.status!=2){               //未处理的任务
                checkboxImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (item.businessType == 1) R.drawable.temp_task_state_untreat else R.drawable.task_state_untreat
                    )
                )
                helper.itemView.alpha = 1.0f
            }else {  //进行中的任务
                checkboxImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        if (item.businessType == 1) R.drawable.temp_task_state_going else R.drawable.task_state_going
                    )
                )
                helper.itemView.alpha = 1.0f
            }
        } else {               //完成的任务
            checkboxImg.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (item.businessType == 1) R.drawable.temp_task_state_done else R.drawable.task_state_done
                )
            )
            helper.itemView.alpha = 0.56f
        }

        when {
            (TextUtils.isEmpty(item.startDate) && TextUtils.isEmpty(item.endDate))->{
                // The when picks one of four cases by which dates are empty; with neither date the
                // text is cleared and removed.
                tvDate.text = ""
                tvDate.gone()
            }
            !(TextUtils.isEmpty(item.startDate))&&TextUtils.isEmpty(item.endDate)->{
                // Only a start date: green when the start is after now and the task is not done,
                // grey otherwise.
                tvDate.text = "${DateTimeUtils.getDateShow(item.startDate)}开始"
                if (DateTimeUtils.isAfterNow(item.startDate)) {
                    if (item.status!=3){
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_00ba88))
                    }else{
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                    }
                } else {
                    tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                }
                tvDate.visible()
            }
            !(TextUtils.isEmpty(item.endDate))&&TextUtils.isEmpty(item.startDate)->{
                // Only an end date: isToday is checked before isAfterNow, so an end later today
                // shows green rather than red. A later end shows red and a past one grey; done
                // tasks are always grey.
                tvDate.text = "${DateTimeUtils.getDateShow(item.endDate)}结束"
                tvDate.visible()
                if (item.status!=3){

                    if (DateTimeUtils.isToday(item.endDate)){
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_00ba88))
                    }else if (DateTimeUtils.isAfterNow(item.endDate)) {
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_f88485))
                    } else {
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                    }

                }else{
                    tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                }

            }
            else->{
                // Both dates: e.g. start and end both in the future fail the first test because
                // the end is after now, and so show red. Both in the past give grey, and done
                // tasks are always grey.
                tvDate.text = "${DateTimeUtils.getDateShow(item.startDate)}—${DateTimeUtils.getDateShow(item.endDate)}"
                tvDate.visible()
                if (item.status!=3){
                    if (DateTimeUtils.isAfterNow(item.startDate)&&!DateTimeUtils.isAfterNow(item.endDate)) {
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_00ba88))
                    }else if (DateTimeUtils.isAfterNow(item.endDate)) {
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_f88485))
                    } else {
                        tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                    }
                }else{
                    tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                }
            }
        }

        if (type==0){
            rl.setBackgroundResource(R.drawable.item_touch_radio_16_bg)
        } else {
            rl.setBackgroundResource(R.drawable.item_touch_radio_16_e3e7f1_bg)
        }

        // A null submitterType becomes -1, which is outside 1..2, so the badge only shows for
        // businessType 2 with submitterType 1 or 2.
        val isShowRootView = item.businessType==2 &&
                if (item.submitterType==null) -1 in 1..2 else item.submitterType!! in 1..2
        llApprovalRoot.show(isShowRootView)
        // The badge is styled whenever submitterType is 1 or 2, even when the container above is
        // hidden; other values leave its previous text and colours in place.
        if (item.submitterType==1) {
            TextUtil.dynamicSetStrokeColor(Color.parseColor("#14ff9900"),Color.parseColor("#80ff9900"),tvApproveStatus)
            tvApproveStatus.text = "审批中"
            tvApproveStatus.setTextColor(ContextCompat.getColor(context,R.color.color_ff9900))
        }
        else if (item.submitterType==2) {
            TextUtil.dynamicSetStrokeColor(Color.parseColor("#14f3592e"),Color.parseColor("#80f3592e"),tvApproveStatus)
            tvApproveStatus.text = "未通过审批"
            tvApproveStatus.setTextColor(ContextCompat.getColor(context,R.color.color_f3592e))
        }

    }
}
