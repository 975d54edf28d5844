/*
 * Binds each key result of a meeting conclusion into one list row: its index, either a numeric
 * progress ring or a done/not-done check, its score, read-only explanation, problem and plan HTML,
 * and nested lists of tasks, projects and schedules. There are two sets of nested lists, the key
 * result's own and those added in the meeting. The adapter-level flags canMeetingModify,
 * meetingState, hideOrCommentState, showScore and expendModel are read on every bind, so the host
 * must set them before binding and refresh the list after changing them. Visibility is decided in
 * stages inside convert, and later stages override earlier ones for the same views. Every click,
 * on the row or in a nested list, goes to onKrItemSelectedListener with the clicked view, the row
 * position and a child position.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.View
import android.widget.FrameLayout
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
 * The constructor flags are plain vars. canMeetingModify chooses the meeting explanation controls
 * and is passed to the meeting child adapters. meetingState chooses which visibility rules apply
 * to the explanation, problem and solution sections.
 */
class AdapterMeetingConclusionKr(var canMeetingModify: Boolean = true, var meetingState: Int = 0) :
    BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_meeting_conclusion_kr) {
    /**
     * Display rules for the explanation sections. When meetingState is 0 it is read only if
     * initialized. Any other meetingState reads it unchecked, so it must be assigned before such
     * rows bind, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var expendModel: ExtendArrayModel
    /**
     * 0 selects the editing view, with open-state toggles, import and add/delete controls, and raw
     * meeting HTML. Any other value selects the comment view, with comment icons, count badges and
     * "--" placeholders.
     */
    var hideOrCommentState = 0

    /**
     * Receives every click from a row. position is the row's adapter position. childPosition is
     * the index inside a nested task, project or schedule list, or -1 when the click was on the
     * row itself, so the handler must tell the row-level cases apart by the view.
     */
    interface OnKrItemSelectedListener {
        fun onSelected(view: View, position: Int, childPosition: Int)
    }
    /**
     * Runs for each row the list binds, including recycled holders, so every item-dependent view
     * state is set again here. Views touched only under a condition keep whatever a previous bind
     * left on them.
     */
    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val detailsKrIndex = holder.getView<TextView>(R.id.details_kr_index)
        val mDetailsKrPrivate = holder.getView<ImageView>(R.id.kr_details_private)
        val mDetailsKrContent = holder.getView<TextView>(R.id.details_kr_content)
        val mIvKrBg = holder.getView<ImageView>(R.id.iv_kr_bg)
        val mDetailsCheckPk1 = holder.getView<TextView>(R.id.details_check_pk1)//量化完成情况
        val mDetailsTvPk1 = holder.getView<TextView>(R.id.details_tv_pk1)//量化完成情况
        val mAutomationProgress = holder.getView<IdentityImageView>(R.id.iv_automation_progress)//量化完成情况
        val mProgressBar = holder.getView<CircleProgressView>(R.id.progress_bar)//进度条
        val mDetailsTvPk3 = holder.getView<TextView>(R.id.details_tv_pk3)//数字标签
        val mTvKrScore = holder.getView<TextView>(R.id.details_tv_pk4)
        val mTvKrExplainMust = holder.getView<TextView>(R.id.tv_kr_explain_must)
        val mTvKrExplainOpenState = holder.getView<TextView>(R.id.tv_kr_explain_state)
        val mTvKrProblemOpenState = holder.getView<TextView>(R.id.tv_kr_problem_state)
        val mIvKrExplainComment = holder.getView<ImageView>(R.id.iv_kr_explain_comment)
        val mIvKrExtendComment = holder.getView<ConstraintLayout>(R.id.cl_kr_extend_comment)
        val mExtendKrCount = holder.getView<BadgeViewBlue>(R.id.extend_kr_count)
        val mIvKrProblemComment = holder.getView<ImageView>(R.id.iv_kr_problem_comment)
        val mIvKrProblemExtendComment = holder.getView<ConstraintLayout>(R.id.cl_kr_problem_extend_comment)
        val mExtendKrProblemCount = holder.getView<BadgeViewBlue>(R.id.extend_kr_problem_count)
        val mIvMeetingKrExplainComment = holder.getView<ImageView>(R.id.iv_meeting_kr_explain_comment)
        val mIvMeetingKrExtendComment = holder.getView<ConstraintLayout>(R.id.cl_meeting_kr_extend_comment)
        val mExtendMeetingKrCount = holder.getView<BadgeViewBlue>(R.id.meeting_kr_extend_count)
        val mIvMeetingKrProblemComment = holder.getView<ImageView>(R.id.iv_meeting_kr_problem_comment)
        val mIvMeetingKrProblemExtendComment = holder.getView<ConstraintLayout>(R.id.cl_meeting_kr_problem_extend_comment)
        val mExtendMeetingKrProblemCount = holder.getView<BadgeViewBlue>(R.id.meeting_kr_extend_problem_count)

        var flKrExplain = holder.getView<FrameLayout>(R.id.fl_kr_explain)
        var flKrProblem = holder.getView<FrameLayout>(R.id.fl_kr_problem)
        val llKrPlanExplain = holder.getView<LinearLayout>(R.id.ll_kr_plan_explain)
        val llKrExplain = holder.getView<LinearLayout>(R.id.ll_kr_explain)
        val llKrProblem = holder.getView<LinearLayout>(R.id.ll_kr_problem)
        val llKrSolution = holder.getView<LinearLayout>(R.id.ll_kr_solution)
        val llKrTask = holder.getView<LinearLayout>(R.id.ll_kr_task)
        val llKrProject = holder.getView<LinearLayout>(R.id.ll_kr_project)
        val llKrSchedule = holder.getView<LinearLayout>(R.id.ll_kr_schedule)
        val rvKrTask = holder.getView<NestedRecycleview>(R.id.rv_kr_task)
        val rvKrProject = holder.getView<NestedRecycleview>(R.id.rv_kr_project)
        val rvKrSchedule = holder.getView<NestedRecycleview>(R.id.rv_kr_schedule)
        val reKrExplain = holder.getView<RichEditor>(R.id.re_kr_explain)
        val reKrProblem = holder.getView<RichEditor>(R.id.re_kr_problem)
        val reKrPlanExplain = holder.getView<RichEditor>(R.id.re_kr_plan_explain)
        val llMeetingKrExplainAddOrDelete = holder.getView<LinearLayout>(R.id.ll_meeting_kr_explain_add_or_delete)
        val mTvMeetingAddKrExplain = holder.getView<TextView>(R.id.tv_meeting_add_kr_explain)
        val mTvMeetingDeleteKrExplain = holder.getView<TextView>(R.id.tv_meeting_delete_kr_explain)
        val llMeetingAddKrExplain = holder.getView<LinearLayout>(R.id.ll_meeting_add_kr_explain)
        val mTvMeetingKrImportExplain = holder.getView<TextView>(R.id.tv_meeting_kr_import_explain)
        val mTvMeetingKrAddPlan = holder.getView<TextView>(R.id.tv_meeting_kr_add_plan)
        val mTvMeetingKrAddTask = holder.getView<TextView>(R.id.tv_meeting_kr_add_task)
        val mTvMeetingKrAddProject = holder.getView<TextView>(R.id.tv_meeting_kr_add_project)
        val mTvMeetingKrAddSchedule = holder.getView<TextView>(R.id.tv_meeting_kr_add_schedule)
        val mIvMeetingDeleteKrPlanExplain = holder.getView<ImageView>(R.id.iv_meeting_delete_kr_plan_explain)
        val llMeetingKrPlanExplain = holder.getView<LinearLayout>(R.id.ll_meeting_kr_plan_explain)
        val llMeetingKrExplain = holder.getView<LinearLayout>(R.id.ll_meeting_kr_explain)
        var llMeetingKrProblem = holder.getView<LinearLayout>(R.id.ll_meeting_kr_problem)
        val llMeetingKrSolutionTitle= holder.getView<LinearLayout>(R.id.ll_meeting_kr_solution_title)
        val llMeetingKrTask = holder.getView<LinearLayout>(R.id.ll_meeting_kr_task)
        val llMeetingKrProject = holder.getView<LinearLayout>(R.id.ll_meeting_kr_project)
        val llMeetingKrSchedule = holder.getView<LinearLayout>(R.id.ll_meeting_kr_schedule)
        val rvMeetingKrTask = holder.getView<NestedRecycleview>(R.id.rv_meeting_kr_task)
        val rvMeetingKrProject = holder.getView<NestedRecycleview>(R.id.rv_meeting_kr_project)
        val rvMeetingKrSchedule = holder.getView<NestedRecycleview>(R.id.rv_meeting_kr_schedule)
        val reMeetingKrExplain = holder.getView<RichEditor>(R.id.re_meeting_kr_explain)
        val reMeetingKrProblem = holder.getView<RichEditor>(R.id.re_meeting_kr_problem)
        val reMeetingKrPlanExplain = holder.getView<RichEditor>(R.id.re_meeting_kr_plan_explain)
        val mTvMeetingKrExplain = holder.getView<TextView>(R.id.tv_meeting_kr_explain)
        val mTvMeetingKrProblem = holder.getView<TextView>(R.id.tv_meeting_kr_problem)
        val mTvMeetingKrPlanExplain = holder.getView<TextView>(R.id.tv_meeting_kr_plan_explain)

        // Each bind creates new child adapters. The lazy value is read right below when it is
        // assigned to its RecyclerView, so it is built at once and a recycled row drops its
        // previous adapters. The key result's own lists always get false.
        val conclusionTaskAdapter by lazy {
            ConclusionTaskAdapter(false)
        }
        val conclusionProjectAdapter by lazy {
            ConclusionProjectAdapter(false)
        }
        val conclusionScheduleAdapter by lazy {
            ConclusionScheduleAdapter(false)
        }
        rvKrTask.adapter = conclusionTaskAdapter
        rvKrProject.adapter = conclusionProjectAdapter
        rvKrSchedule.adapter = conclusionScheduleAdapter

        // The meeting-added lists get canMeetingModify instead, so they follow the meeting's
        // editability.
        val meetingKrTaskAdapter by lazy {
            AdapterMeetingConclusionTask(canMeetingModify)
        }
        val meetingKrProjectAdapter by lazy {
            AdapterMeetingConclusionProject(canMeetingModify)
        }
        val meetingKrScheduleAdapter by lazy {
            AdapterMeetingConclusionSchedule(canMeetingModify)
        }
        rvMeetingKrTask.adapter = meetingKrTaskAdapter
        rvMeetingKrProject.adapter = meetingKrProjectAdapter
        rvMeetingKrSchedule.adapter = meetingKrScheduleAdapter
        // The row label is 1-based: the item at position 0 is labelled KR1, and position 4 is
        // labelled KR5.
        detailsKrIndex.text = "KR${getItemPosition(item) + 1}"
        // quantificationType 0 means a numeric target with a value and progress. Any other type
        // shows a completed/not-completed check instead, and the numeric views are hidden.
        if (item.quantificationType == 0) {
            mDetailsTvPk1.visible()
            mDetailsCheckPk1.gone()
            val krAutomationState = item.automationState
            // Value and unit are joined with no separator, so 30 and "km" give "30km".
            mDetailsTvPk1.text = item.quantificationActualValue?.toString() + item.quantificationUnit
            // Only a non-null automationState of 0 uses the plain circular bar computed from the
            // start, end and actual values. A null or any other value switches to the automation
            // ring driven by progressRete.
            if (krAutomationState != null && krAutomationState == 0){
                mDetailsTvPk1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mProgressBar.visible()
                mAutomationProgress.gone()
                // Share of the start-to-end range reached, as a percentage: start 0, end 200 and
                // actual 50 give 50*100/200 = 25. All three values must be non-null or !! throws.
                // End must differ from start, because their difference is the divisor.
                var progress = (item.quantificationActualValue!! - item.quantificationStart!!) *100 / (item.quantificationEnd!! - item.quantificationStart!!)
                mProgressBar.setProgress(progress)
            }else{
                mProgressBar.gone()
                mAutomationProgress.visible()
                mAutomationProgress.setIsprogress(true)
                mAutomationProgress.setBorderColor(R.color.color_333296fa)
                mAutomationProgress.setProgressColor(R.color.color_007AFF)
                // Scales progressRete by 3.6, so 50 becomes 180.0f and 100 becomes 360.0f.
                mAutomationProgress.setProgress((item.progressRete * 3.6).toFloat())
                // The icon is loaded through Glide into the inner circle image of the custom view,
                // using the adapter's context.
                Glide.with(context)
                    .load(R.drawable.icon_intelligent_progress)
                    .into(mAutomationProgress.getBigCircleImageView())
            }
        } else {
            mDetailsTvPk1.gone()
            mProgressBar.gone()
            mAutomationProgress.gone()
            mDetailsCheckPk1.visible()
            // quantificationStatus 0 shows the not-completed label with the unchecked icon. Any
            // other value counts as completed and shows the done icon.
            if (item.quantificationStatus == 0) {
                mDetailsCheckPk1.text = "未完成"
                mDetailsCheckPk1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_no_check), null, null, null)
            } else {
                mDetailsCheckPk1.text = "已完成"
                mDetailsCheckPk1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_done), null, null, null)
            }
        }

        // The background image depends on isVisible being exactly 1. The private marker depends on
        // lookRulesType being 0, and a null objectivesPower makes that comparison false.
        mIvKrBg.show(item.isVisible == 1)
        mDetailsKrPrivate.hide(item.objectivesPower?.lookRulesType == 0)
        mDetailsTvPk3.text = item.taskCount.toString()
        item.title.let {
            mDetailsKrContent.text = AtTextTransUtils.matcher(item.title)
        }
        // A null score shows the not-scored label; otherwise the score is shown as text. Whether
        // the score appears at all depends on showScore.
        if (item.score == null) mTvKrScore.text = "未评分" else mTvKrScore.text = "${item.score}"
        mTvKrScore.hide(!showScore)

        // Empty or null HTML is replaced by "--" so the section never renders blank. Each of these
        // editors is then set not to accept input.
        if (item.krExpend.isNullOrEmpty()) reKrExplain.setHtml("--") else reKrExplain.setHtml(item.krExpend)
        reKrExplain.setInputEnabled(false)
        if (item.planContent.isNullOrEmpty()) reKrPlanExplain.setHtml("--") else reKrPlanExplain.setHtml(item.planContent)
        reKrPlanExplain.setInputEnabled(false)
        if (item.krProblem.isNullOrEmpty()) reKrProblem.setHtml("--") else reKrProblem.setHtml(item.krProblem)
        reKrProblem.setInputEnabled(false)

        // Default labels for the two open-state toggles: 0 shows the hide-display text, and
        // anything else shows the enable-display text. Later stages may hide these labels or
        // replace their text.
        if (item.expendKrOpenState == 0)
            mTvKrExplainOpenState.text = "隐藏展现"
        else
            mTvKrExplainOpenState.text = "开启展现"
        if (item.problemKrOpenState == 0)
            mTvKrProblemOpenState.text = "隐藏展现"
        else
            mTvKrProblemOpenState.text = "开启展现"
        // With meetingState 0, a section is shown when the content rules pass and either
        // hideOrCommentState is 0 or the section's open state is 0. For example,
        // hideOrCommentState 1 with expendKrOpenState 1 hides the explanation even when
        // explainRule is 1.
        if (meetingState == 0) {
            // Without expendModel none of these four views is touched, so they keep their layout
            // or previously bound visibility.
            if (this::expendModel.isInitialized) {
                llKrExplain.show(((hideOrCommentState == 0) || (item.expendKrOpenState == 0)) && expendModel.explainRule == 1)
                mTvKrExplainMust.show(expendModel.required == 1)
                // The problem section also appears when the item has its own problem text, even if
                // neither rule is 1.
                llKrProblem.show(((hideOrCommentState == 0) || (item.problemKrOpenState == 0)) &&
                        (expendModel.explainRule == 1 || expendModel.solutionRule == 1 || !item.krProblem.isNullOrEmpty()))
                // The solution section needs plan text or at least one task, project or schedule.
                // The three list properties are read without null checks.
                llKrSolution.show(((hideOrCommentState == 0) || (item.problemKrOpenState == 0)) &&
                        (!item.planContent.isNullOrEmpty() || !item.taskList.isEmpty() || !item.projectList.isEmpty() || !item.scheduleList.isEmpty()))
            }
        } else {
            // Any non-zero meetingState ignores hideOrCommentState here and uses only the open
            // states. expendModel is read without the isInitialized guard.
            llKrProblem.show(item.problemKrOpenState == 0 &&
                    (expendModel.explainRule == 1 || expendModel.solutionRule == 1 || !item.krProblem.isNullOrEmpty()))
            llKrSolution.show(item.problemKrOpenState == 0 &&
                    (!item.planContent.isNullOrEmpty() || !item.taskList.isEmpty() || !item.projectList.isEmpty() || !item.scheduleList.isEmpty()))
            llKrExplain.show(item.expendKrOpenState == 0 && expendModel.explainRule == 1 )
            // An open explanation shows its comment icon and frame. A hidden one shows the hidden
            // label in their place. The editing or comment stage further down may override this
            // label and icon again.
            if (item.expendKrOpenState == 0) {
                mTvKrExplainOpenState.gone()
                mIvKrExplainComment.visible()
                flKrExplain.visible()
            } else {
                mTvKrExplainOpenState.visible()
                mIvKrExplainComment.gone()
                mTvKrExplainOpenState.text="已隐藏"
                flKrExplain.gone()
            }
            // These calls run after the show() at 206. When problemKrOpenState is 0, the solution
            // block is visible only if it has plan, task, project or schedule content.
            if (item.problemKrOpenState == 0) {
                mTvKrProblemOpenState.gone()
                mIvKrProblemComment.visible()
                flKrProblem.visible()
                llKrSolution.show(!item.planContent.isNullOrEmpty() || !item.taskList.isEmpty() || !item.projectList.isEmpty() || !item.scheduleList.isEmpty())
            } else {
                mTvKrProblemOpenState.visible()
                mIvKrProblemComment.gone()
                mTvKrProblemOpenState.text="已隐藏"
                flKrProblem.gone()
                llKrSolution.gone()
            }
        }
        // The key result's own lists fill the fresh child adapters. Each list header is shown only
        // when its list has items, and the plan block only when there is plan text.
        conclusionProjectAdapter.setList(item.projectList)
        conclusionTaskAdapter.setList(item.taskList)
        conclusionScheduleAdapter.setList(item.scheduleList)
        llKrProject.show(item.projectList.size > 0)
        llKrTask.show(item.taskList.size > 0)
        llKrSchedule.show(item.scheduleList.size > 0)
        llKrPlanExplain.show(!item.planContent.isNullOrEmpty())

        // Meeting-added lists fill their own adapters. Their headers are decided after the comment
        // stage, using isNullOrEmpty.
        meetingKrProjectAdapter.setList(item.meetingProjectList)
        meetingKrTaskAdapter.setList(item.meetingTaskList)
        meetingKrScheduleAdapter.setList(item.meetingScheduleList)
        // In an editable meeting, meetingObjExplainState 0 offers only the add button. Any other
        // value shows the explanation area together with the delete button.
        if (canMeetingModify) {
            if (item.meetingObjExplainState == 0) {
                llMeetingAddKrExplain.gone()
                mTvMeetingAddKrExplain.visible()
                mTvMeetingDeleteKrExplain.gone()
            } else {
                llMeetingAddKrExplain.visible()
                mTvMeetingAddKrExplain.gone()
                mTvMeetingDeleteKrExplain.visible()
            }
        } else {
            //会议不可编辑的时候
            if (item.meetingObjExplainState == 2) {
                // In a read-only meeting, only state 2 shows the explanation area. The add/delete
                // row is hidden in both cases, but the editing stage below can show that row
                // again.
                llMeetingAddKrExplain.visible()
                llMeetingKrExplainAddOrDelete.gone()
            } else {
                llMeetingKrExplainAddOrDelete.gone()
                llMeetingAddKrExplain.gone()
            }
        }

        //展示评论/编辑状态
        if (hideOrCommentState == 0) {
            // Editing view. This runs after the meetingState stage, so open-state labels made gone
            // there are shown again. It also runs after the meeting-explanation stage, so the
            // add/delete row becomes visible even when the meeting is read-only.
            mTvKrExplainOpenState.visible()
            mTvKrProblemOpenState.visible()
            mTvMeetingKrImportExplain.visible()
            mIvKrExtendComment.gone()
            mIvKrProblemExtendComment.gone()
            mIvMeetingKrExtendComment.gone()
            mIvMeetingKrProblemExtendComment.gone()
            llMeetingKrExplainAddOrDelete.visible()
            llMeetingKrSolutionTitle.visible()
            // Meeting HTML is set as it is, with no "--" placeholder, and these editors are not
            // switched to read-only here.
            reMeetingKrExplain.setHtml(item.meetingKrExpend)
            reMeetingKrPlanExplain.setHtml(item.meetingPlanContent)
            reMeetingKrProblem.setHtml(item.meetingKrProblem)
        } else {
            // Comment view: empty or null meeting texts show "--", like the key result's own
            // texts.
            if (item.meetingKrExpend.isNullOrEmpty()) reMeetingKrExplain.setHtml("--") else reMeetingKrExplain.setHtml(item.meetingKrExpend)
            if (item.meetingPlanContent.isNullOrEmpty()) reMeetingKrPlanExplain.setHtml("--") else reMeetingKrPlanExplain.setHtml(item.meetingPlanContent)
            if (item.meetingKrProblem.isNullOrEmpty()) reMeetingKrProblem.setHtml("--") else reMeetingKrProblem.setHtml(item.meetingKrProblem)
            // Open-state labels are hidden and both comment icons are shown, whatever the open
            // states set earlier.
            mTvKrExplainOpenState.gone()
            mTvKrProblemOpenState.gone()
            mTvMeetingKrImportExplain.gone()
            mIvKrExplainComment.visible()
            mIvKrProblemComment.visible()
            mIvKrExtendComment.visible()
            mIvKrProblemExtendComment.visible()
            // A count of 0 hides the badge, and any other count is shown as text, so 3 shows "3".
            // The same rule applies to the three badges below.
            if (item.expendKrCommentCount == 0) {
                mExtendKrCount.gone()
            } else {
                mExtendKrCount.visible()
                mExtendKrCount.text = item.expendKrCommentCount.toString()
            }
            if (item.problemKrCommentCount == 0) {
                mExtendKrProblemCount.gone()
            } else {
                mExtendKrProblemCount.visible()
                mExtendKrProblemCount.text = item.problemKrCommentCount.toString()
            }
            mIvMeetingKrExtendComment.visible()
            mIvMeetingKrProblemExtendComment.visible()
            if (item.meetingExtendKrCommentCount == 0) {
                mExtendMeetingKrCount.gone()
            } else {
                mExtendMeetingKrCount.visible()
                mExtendMeetingKrCount.text = item.meetingExtendKrCommentCount.toString()
            }
            if (item.meetingProblemKrCommentCount == 0) {
                mExtendMeetingKrProblemCount.gone()
            } else {
                mExtendMeetingKrProblemCount.visible()
                mExtendMeetingKrProblemCount.text = item.meetingProblemKrCommentCount.toString()
            }
            llMeetingKrExplainAddOrDelete.gone()
            llMeetingKrSolutionTitle.gone()
        }
        // In both views the meeting sections follow only their content. A null or empty list hides
        // its header, and the plan block needs meeting plan text.
        llMeetingKrProject.show(!item.meetingProjectList.isNullOrEmpty())
        llMeetingKrTask.show(!item.meetingTaskList.isNullOrEmpty())
        llMeetingKrSchedule.show(!item.meetingScheduleList.isNullOrEmpty())
        llMeetingKrPlanExplain.show(!item.meetingPlanContent.isNullOrEmpty())

        // Row-level clicks pass -1 as the child position. The row position comes from
        // getItemPosition(item) at click time, so it stays correct if rows were inserted or
        // removed after binding. With no listener set, the click is ignored.
        holder.getView<LinearLayout>(R.id.ll_kr_explain).setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<LinearLayout>(R.id.ll_kr_plan_explain).setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<LinearLayout>(R.id.ll_kr_problem).setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<TextView>(R.id.details_check_pk1).setOnClickListener {//量化-点击勾选是否完成
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<TextView>(R.id.details_tv_pk1).setOnClickListener {//量化-点击修改数字
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<TextView>(R.id.details_tv_pk3).setOnClickListener {//量化-查看当前kr中包含的任务
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<CircleProgressView>(R.id.progress_bar).setOnClickListener {  //量化-进度条
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<TextView>(R.id.tv_kr_explain_state).setOnClickListener {//KR展现
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<TextView>(R.id.tv_kr_problem_state).setOnClickListener {//KR展现
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<ImageView>(R.id.iv_kr_explain_comment).setOnClickListener {//KR评论
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<ImageView>(R.id.iv_kr_problem_comment).setOnClickListener {//KR评论
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<ImageView>(R.id.iv_meeting_kr_explain_comment).setOnClickListener {//KR评论
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        holder.getView<ImageView>(R.id.iv_meeting_kr_problem_comment).setOnClickListener {//KR评论
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mAutomationProgress.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }

        // Clicks reported by the nested adapters pass the nested index as childPosition, together
        // with the row position.
        conclusionTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
        conclusionProjectAdapter.setOnItemChildClickListener { adapter, view, position ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
        conclusionScheduleAdapter.setOnItemChildClickListener { adapter, view, position ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
        // The listener runs first. The row then switches at once to the explanation area and
        // delete button, and a later rebind sets them again from meetingObjExplainState.
        mTvMeetingAddKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
            mTvMeetingAddKrExplain.gone()
            mTvMeetingDeleteKrExplain.visible()
            llMeetingAddKrExplain.visible()
        }
        // Reverse of the add click: the area and delete button are hidden and the add button comes
        // back.
        mTvMeetingDeleteKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
            mTvMeetingAddKrExplain.visible()
            mTvMeetingDeleteKrExplain.gone()
            llMeetingAddKrExplain.gone()
        }
        llMeetingKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        llMeetingKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        llMeetingKrProblem.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mTvMeetingKrImportExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mTvMeetingKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mTvMeetingKrProblem.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mTvMeetingKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        // Adding a plan reveals the plan block right away. On rebind, its visibility again depends
        // on meetingPlanContent being non-empty.
        mTvMeetingKrAddPlan.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
            llMeetingKrPlanExplain.visible()
        }
        mTvMeetingKrAddProject.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mTvMeetingKrAddTask.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        mTvMeetingKrAddSchedule.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
        }
        // Deleting hides the plan block at once. It stays hidden after a rebind only if
        // meetingPlanContent is empty by then.
        mIvMeetingDeleteKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(it, getItemPosition(item), -1)
            llMeetingKrPlanExplain.gone()
        }
        // The same forwarding applies to the meeting-added lists, whose adapters were built with
        // canMeetingModify.
        meetingKrTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
        meetingKrProjectAdapter.setOnItemChildClickListener { adapter, view, position ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
        meetingKrScheduleAdapter.setOnItemChildClickListener { adapter, view, position ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
    }

    /**
     * The single receiver for every click in the list. The click lambdas read this property when
     * the click happens, so a newly assigned listener also serves rows that are already bound.
     */
    var onKrItemSelectedListener: OnKrItemSelectedListener? = null
    /**
     * The score text is hidden unless this is true. Like the other flags, it is read only in
     * convert, so a change takes effect after a rebind.
     */
    var showScore = false
}
