/*
 * Binds one key result (KR) to each row of a meeting-conclusion list. It fills a progress
 * indicator, the title, the score, the meeting's explain, problem and plan sections, and nested
 * task, project and schedule lists. Visibility in convert depends on three inputs: canModify, the
 * shared expendModel rules and hideOrCommentState. Later blocks overwrite earlier ones for the
 * same views. Every click, whether on the row's own views or on an item in a nested list, goes to
 * onKrItemSelectedListener with the row index and a child index.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ExtendArrayModel
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.adapter.ConclusionProjectAdapter
import com.torromex.okrt.android.ui.adapter.ConclusionScheduleAdapter
import com.torromex.okrt.android.ui.adapter.ConclusionTaskAdapter
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.hide
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.BadgeViewBlue
import com.torromex.okrt.android.view.CircleProgressView
import com.torromex.okrt.android.view.IdentityImageView
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor

/**
 * canModify is read at every bind and also handed to the nested adapters created there, so
 * changing it affects only rows bound afterwards.
 */
class AdapterMeetingImportOkrKr(
    var canModify: Boolean = true
) : BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_meeting_conclusion_kr_type) {


    /**
     * Holds the section rules shared by all rows. convert checks isInitialized, so if this is
     * never set, the explain, problem and solution sections keep whatever visibility the layout or
     * a previous bind left on the recycled view.
     */
    lateinit var expendModel: ExtendArrayModel
    /**
     * Receives every click from the rows. When it is null, the clicks still run their local
     * visibility toggles but report nothing.
     */
    var onKrItemSelectedListener: OnKrItemSelectedListener? = null
    /**
     * 0 selects the editing layout with raw HTML. Any other value selects the comment layout, with
     * "--" placeholders, comment badges and no import or add/delete controls.
     */
    var hideOrCommentState = 0
    /**
     * Read at bind time to decide whether the score text is shown, so a change needs a refresh to
     * take effect.
     */
    var showScore: Boolean = false

    /**
     * position is the row index in this adapter. childPosition is -1 for clicks on the row's own
     * views, and the item index inside the task, project or schedule adapter for clicks from those
     * nested lists.
     */
    interface OnKrItemSelectedListener {
        fun onSelected(view: View, position: Int, childPosition: Int)
    }

    /**
     * Called on each bind of a recycled holder. Every view that one branch sets conditionally must
     * also be set in the other branch, or it keeps the state of the previously bound item.
     */
    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val tvKrIndex = holder.getView<TextView>(R.id.details_kr_index)
        val ivKrPrivate = holder.getView<ImageView>(R.id.kr_details_private)
        val tvKrContent = holder.getView<TextView>(R.id.details_kr_content)
        val ivKrBg = holder.getView<ImageView>(R.id.iv_kr_bg)
        val tvCheckPk1 = holder.getView<TextView>(R.id.details_check_pk1)
        val tvPk1 = holder.getView<TextView>(R.id.details_tv_pk1)
        val ivAutomationProgress = holder.getView<IdentityImageView>(R.id.iv_automation_progress)
        val progressBar = holder.getView<CircleProgressView>(R.id.progress_bar)
        val tvPk3 = holder.getView<TextView>(R.id.details_tv_pk3)
        val tvPk4 = holder.getView<TextView>(R.id.details_tv_pk4)
        val llMeetingKrExplainAddOrDelete =
            holder.getView<LinearLayout>(R.id.ll_meeting_kr_explain_add_or_delete)
        val tvMeetingAddKrExplain = holder.getView<TextView>(R.id.tv_meeting_add_kr_explain)
        val tvMeetingDeleteKrExplain = holder.getView<TextView>(R.id.tv_meeting_delete_kr_explain)
        val llMeetingAddKrExplain = holder.getView<LinearLayout>(R.id.ll_meeting_add_kr_explain)
        val ivMeetingKrExplainComment = holder.getView<ImageView>(R.id.iv_meeting_kr_explain_comment)
        val ivMeetingKrProblemComment = holder.getView<ImageView>(R.id.iv_meeting_kr_problem_comment)
        val clMeetingKrExtendComment =
            holder.getView<ConstraintLayout>(R.id.cl_meeting_kr_extend_comment)
        val badgeKrExtendCount = holder.getView<BadgeViewBlue>(R.id.meeting_kr_extend_count)
        val clMeetingKrProblemExtendComment =
            holder.getView<ConstraintLayout>(R.id.cl_meeting_kr_problem_extend_comment)
        val badgeKrExtendProblemCount =
            holder.getView<BadgeViewBlue>(R.id.meeting_kr_extend_problem_count)
        val tvMeetingKrExplainMust = holder.getView<TextView>(R.id.tv_meeting_kr_explain_must)
        val tvMeetingKrImportExplain = holder.getView<TextView>(R.id.tv_meeting_kr_import_explain)
        val hsvMeetingKrAddButtons = holder.getView<HorizontalScrollView>(R.id.hsv_meeting_kr_add_buttons)
        val tvMeetingKrAddPlan = holder.getView<TextView>(R.id.tv_meeting_kr_add_plan)
        val tvMeetingKrAddTask = holder.getView<TextView>(R.id.tv_meeting_kr_add_task)
        val tvMeetingKrAddProject = holder.getView<TextView>(R.id.tv_meeting_kr_add_project)
        val tvMeetingKrAddSchedule = holder.getView<TextView>(R.id.tv_meeting_kr_add_schedule)
        val ivMeetingDeleteKrPlanExplain =
            holder.getView<ImageView>(R.id.iv_meeting_delete_kr_plan_explain)
        val llMeetingKrPlanExplain = holder.getView<LinearLayout>(R.id.ll_meeting_kr_plan_explain)
        val llMeetingKrExplain = holder.getView<LinearLayout>(R.id.ll_meeting_kr_explain)
        val llMeetingKrProblem = holder.getView<LinearLayout>(R.id.ll_meeting_kr_problem)
        val llMeetingKrSolution = holder.getView<LinearLayout>(R.id.ll_meeting_kr_solution)
        val llMeetingKrSolutionTitle =
            holder.getView<LinearLayout>(R.id.ll_meeting_kr_solution_title)
        val llMeetingKrTask = holder.getView<LinearLayout>(R.id.ll_meeting_kr_task)
        val llMeetingKrProject = holder.getView<LinearLayout>(R.id.ll_meeting_kr_project)
        val llMeetingKrSchedule = holder.getView<LinearLayout>(R.id.ll_meeting_kr_schedule)
        val rvMeetingKrTask = holder.getView<NestedRecycleview>(R.id.rv_meeting_kr_task)
        val rvMeetingKrProject = holder.getView<NestedRecycleview>(R.id.rv_meeting_kr_project)
        val rvMeetingKrSchedule = holder.getView<NestedRecycleview>(R.id.rv_meeting_kr_schedule)
        val reMeetingKrExplain = holder.getView<RichEditor>(R.id.re_meeting_kr_explain)
        val reMeetingKrProblem = holder.getView<RichEditor>(R.id.re_meeting_kr_problem)
        val reMeetingKrPlanExplain = holder.getView<RichEditor>(R.id.re_meeting_kr_plan_explain)
        val tvMeetingKrExplain = holder.getView<TextView>(R.id.tv_meeting_kr_explain)
        val tvMeetingKrProblem = holder.getView<TextView>(R.id.tv_meeting_kr_problem)
        val tvMeetingKrPlanExplain = holder.getView<TextView>(R.id.tv_meeting_kr_plan_explain)

        // The lazy delegates are read on the next lines, so three new nested adapters are built on
        // every bind, each capturing canModify as it is at that moment.
        val taskAdapter by lazy { ConclusionTaskAdapter(canModify) }
        val projectAdapter by lazy { ConclusionProjectAdapter(canModify) }
        val scheduleAdapter by lazy { ConclusionScheduleAdapter(canModify) }

        rvMeetingKrTask.adapter = taskAdapter
        rvMeetingKrProject.adapter = projectAdapter
        rvMeetingKrSchedule.adapter = scheduleAdapter

        // The label counts from 1, so an item at index 0 shows "KR1" and index 4 shows "KR5".
        val itemPosition = getItemPosition(item)
        tvKrIndex.text = "KR" + (itemPosition + 1)
        //进展量化
        if (item.quantificationType == 0) {
            // quantificationType 0 shows the actual value and its unit joined with no space
            // between them.
            tvPk1.visible()
            tvCheckPk1.gone()
            tvPk1.text = item.quantificationActualValue.toString() + item.quantificationUnit
            // automationState 0 draws the plain circle from the start..end range. Any other value
            // switches to the image view driven by progressRete.
            if (item.automationState == 0) {
                tvPk1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                progressBar.visible()
                ivAutomationProgress.gone()
                // Progress is the actual value's place within start..end, as a percentage. For
                // example, start 0, end 200 and actual 50 give 50 * 100 / 200 = 25.
                progressBar.setProgress(
                    ((item.quantificationActualValue - item.quantificationStart) * 100 /
                            (item.quantificationEnd - item.quantificationStart))
                )
            } else {
                ivAutomationProgress.visible()
                ivAutomationProgress.setIsprogress(true)
                ivAutomationProgress.setBorderColor(R.color.color_333296fa)
                ivAutomationProgress.setProgressColor(R.color.color_007AFF)
                // progressRete is multiplied by 3.6, which maps 0–100 onto 0–360, so 50 becomes
                // 180f.
                ivAutomationProgress.setProgress((item.progressRete * 3.6).toFloat())
                Glide.with(context)
                    .load(R.drawable.icon_intelligent_progress)
                    .into(ivAutomationProgress.bigCircleImageView)
                progressBar.gone()
            }
        } else {
            // Any other quantificationType shows a done/not-done label chosen by
            // quantificationStatus, where 0 means not done and any other value means done. Each
            // label has its matching left icon.
            tvPk1.gone()
            progressBar.gone()
            ivAutomationProgress.gone()
            tvCheckPk1.visible()
            if (item.quantificationStatus == 0) {
                tvCheckPk1.text = "未完成"
                tvCheckPk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_no_check), null, null, null
                )
            } else {
                tvCheckPk1.text = "已完成"
                tvCheckPk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_done), null, null, null
                )
            }
        }
        // lookRulesType is read null-safely. When objectivesPower is null, the comparison is false
        // and hide receives false.
        ivKrBg.show(item.isVisible == 1)
        ivKrPrivate.hide(item.objectivesPower?.lookRulesType == 0)

        // The task count is shown as plain text, and a click on it is forwarded like the other row
        // views.
        tvPk3.text = (item.taskCount).toString()

        //kr内容
        tvKrContent.text = AtTextTransUtils.matcher(item.title)

        //kr打分
        if (item.score == null) {
            // A null score shows the not-scored label; any other score shows its toString().
            tvPk4.text = "未评分"
        } else {
            tvPk4.text = item.score.toString()
        }
        // hide receives the inverse of showScore, so the score label follows that flag regardless
        // of whether a score exists.
        tvPk4.hide(!showScore)
        // All three rich editors are display-only here. Their text is set through html further
        // down, and clicks on the surrounding views are forwarded instead.
        reMeetingKrExplain.setInputEnabled(false)
        reMeetingKrPlanExplain.setInputEnabled(false)
        reMeetingKrProblem.setInputEnabled(false)

        // In edit mode, the explain section follows explainRule and the required marker follows
        // required. The problem and solution sections both need explainRule and solutionRule equal
        // to 1.
        if (canModify) {
            if (::expendModel.isInitialized) expendModel.let {
                llMeetingKrExplain.show(it.explainRule == 1)
                tvMeetingKrExplainMust.show(it.required == 1)
                llMeetingKrSolution.show(it.explainRule == 1 && it.solutionRule == 1)
                llMeetingKrProblem.show(it.explainRule == 1 && it.solutionRule == 1)
            }
        } else {
            if (::expendModel.isInitialized) expendModel.let {
                llMeetingKrExplain.show(it.explainRule == 1)
                tvMeetingKrExplainMust.show(it.required == 1)
                // Read-only mode adds a content check. The problem section also needs a non-empty
                // krProblem, and the solution section needs planContent or at least one of
                // taskList, projectList or scheduleList to have entries.
                llMeetingKrProblem.show(it.explainRule == 1 && it.solutionRule == 1 && !item.krProblem.isNullOrEmpty())
                llMeetingKrSolution.show(
                    it.explainRule == 1 && it.solutionRule == 1 &&
                            (!item.planContent.isNullOrEmpty() || item.taskList.isNotEmpty() || item.projectList.isNotEmpty() || item.scheduleList.isNotEmpty())
                )
            }
            // The hideOrCommentState block runs later and keeps tvMeetingKrImportExplain and
            // llMeetingKrExplainAddOrDelete hidden here too.
            ivMeetingDeleteKrPlanExplain.gone()
            tvMeetingKrImportExplain.gone()
            // Read-only rows also hide the horizontal row of add-plan, task, project and schedule
            // buttons, and nothing later in convert sets it again.
            hsvMeetingKrAddButtons.gone()
        }

        // Each nested list gets this KR's meeting list, and its container is shown only when that
        // list has entries. Item child clicks in these lists are forwarded with the nested index
        // as childPosition.
        projectAdapter.setList(item.meetingProjectList)
        taskAdapter.setList(item.meetingTaskList)
        scheduleAdapter.setList(item.meetingScheduleList)
        llMeetingKrProject.show(item.meetingProjectList.size > 0)
        llMeetingKrTask.show(item.meetingTaskList.size > 0)
        llMeetingKrSchedule.show(item.meetingScheduleList.size > 0)
        // The plan section depends on meetingPlanContent being non-null and non-empty, not on the
        // nested lists.
        llMeetingKrPlanExplain.show(!item.meetingPlanContent.isNullOrEmpty())

        if (canModify) {
            // In edit mode, meetingObjExplainState 0 shows only the add button. Any other value
            // shows the explain container together with the delete button.
            if (item.meetingObjExplainState == 0) {
                llMeetingAddKrExplain.gone()
                tvMeetingAddKrExplain.visible()
                tvMeetingDeleteKrExplain.gone()
            } else {
                llMeetingAddKrExplain.visible()
                tvMeetingAddKrExplain.gone()
                tvMeetingDeleteKrExplain.visible()
            }
        } else {
            // Read-only mode shows the explain container only for state 2, and the add/delete row
            // is hidden in both cases.
            if (item.meetingObjExplainState == 2) {
                llMeetingAddKrExplain.visible()
                llMeetingKrExplainAddOrDelete.gone()
            } else {
                llMeetingKrExplainAddOrDelete.gone()
                llMeetingAddKrExplain.gone()
            }

        }

        // Visibility set here is applied last; the import and add/delete controls show only when
        // canModify is true.
        if (hideOrCommentState == 0) {
            clMeetingKrExtendComment.gone()
            clMeetingKrProblemExtendComment.gone()
            tvMeetingKrImportExplain.show(canModify)
            llMeetingKrExplainAddOrDelete.show(canModify)
            llMeetingKrSolutionTitle.visible()
            // The editing layout assigns the HTML as it is, so an empty field leaves the editor
            // blank instead of showing a placeholder.
            reMeetingKrExplain.html = item.meetingKrExpend
            reMeetingKrPlanExplain.html = item.meetingPlanContent
            reMeetingKrProblem.html = item.meetingKrProblem
        } else {
            // Null or empty content is replaced by "--", so the comment layout never shows a blank
            // editor.
            reMeetingKrExplain.html = if (item.meetingKrExpend.isNullOrEmpty()) "--" else item.meetingKrExpend
            reMeetingKrPlanExplain.html = if (item.meetingPlanContent.isNullOrEmpty()) "--" else item.meetingPlanContent
            reMeetingKrProblem.html = if (item.meetingKrProblem.isNullOrEmpty()) "--" else item.meetingKrProblem
            clMeetingKrExtendComment.visible()
            clMeetingKrProblemExtendComment.visible()
            // A badge appears only for a non-zero count. For example, 3 comments show "3" and 0
            // hides the badge; the problem badge below follows the same rule.
            if (item.meetingExtendKrCommentCount == 0) {
                badgeKrExtendCount.gone()
            } else {
                badgeKrExtendCount.visible()
                badgeKrExtendCount.text = item.meetingExtendKrCommentCount.toString()
            }

            if (item.meetingProblemKrCommentCount == 0) {
                badgeKrExtendProblemCount.gone()
            } else {
                badgeKrExtendProblemCount.visible()
                badgeKrExtendProblemCount.text = item.meetingProblemKrCommentCount.toString()
            }
            tvMeetingKrImportExplain.gone()
            llMeetingKrExplainAddOrDelete.gone()
            // The solution title is hidden only in the comment layout; the editing layout shows
            // it.
            llMeetingKrSolutionTitle.gone()
        }

        // Add and delete toggle each other's visibility right after notifying the listener, so the
        // row shows the change before any rebind. Both report childPosition -1.
        tvMeetingAddKrExplain.setOnClickListener {
            // getItemPosition is evaluated at click time, so the reported index follows the item
            // even if the list has shifted since the bind.
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )

            tvMeetingAddKrExplain.gone()
            tvMeetingDeleteKrExplain.visible()
            llMeetingAddKrExplain.visible()
        }

        tvMeetingDeleteKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )

            tvMeetingAddKrExplain.visible()
            tvMeetingDeleteKrExplain.gone()
            llMeetingAddKrExplain.gone()
        }

        // The comment icons, sections, labels and progress views from here on only report the
        // click. The listener decides what happens and can tell them apart by the view it
        // receives.
        ivMeetingKrExplainComment.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }
        ivMeetingKrProblemComment.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        llMeetingKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        llMeetingKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        llMeetingKrProblem.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }


        // 其他子view点击事件
        tvMeetingKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        tvMeetingKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        tvMeetingKrProblem.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }
        tvCheckPk1.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        tvPk1.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }
        tvPk3.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        progressBar.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        tvMeetingKrImportExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        // Adding a plan reveals the plan section and its editor right away, without waiting for
        // the listener to refresh the row.
        tvMeetingKrAddPlan.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
            llMeetingKrPlanExplain.visible()
            reMeetingKrPlanExplain.visible()
        }

        tvMeetingKrAddProject.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        tvMeetingKrAddTask.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        tvMeetingKrAddSchedule.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }

        ivAutomationProgress.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )
        }


        // Mirrors the add-plan handler: it reports the click, then hides the plan section and its
        // editor locally.
        ivMeetingDeleteKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it, getItemPosition(item), -1
            )

            llMeetingKrPlanExplain.gone()
            reMeetingKrPlanExplain.gone()
        }


        //----------------------------任务---子view点击事件------------------------------
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            onKrItemSelectedListener?.onSelected(
                view,
                getItemPosition(item),
                position
            )
        }

        //----------------------------项目---子view点击事件------------------------------
        projectAdapter.setOnItemChildClickListener { _, view, position ->
            onKrItemSelectedListener?.onSelected(
                view,
                getItemPosition(item),
                position
            )
        }

        //----------------------------日程---子view点击事件------------------------------
        scheduleAdapter.setOnItemChildClickListener { _, view, position ->
            onKrItemSelectedListener?.onSelected(
                view,
                getItemPosition(item),
                position
            )
        }

    }

}
