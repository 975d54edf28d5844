/*
 * Binds each TargetPojo objective to one meeting-conclusion row: a header with index, content,
 * owner, score, progress and key-result count, a nested key-result list, the objective's own
 * explanation, problem and solution sections, a matching set of meeting sections, and comment
 * entry points with count badges. convert() reads the businessType entries in expendArrayList, the
 * app-wide canBeScored flag, and the fields canMeetingModify, meetingState and hideOrCommentState.
 * It then sets visibility in a fixed order, and where two steps touch the same view the later step
 * wins. Every click in the row, including clicks passed up from the nested key-result, task,
 * project and schedule adapters, goes to onObjItemSelectedListener as (view, objective index,
 * child index, grandchild index), with -1 for any level that does not apply. These fields are read
 * during binding, so a change to them shows only after rows are bound again.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ExtendArrayModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.adapter.ConclusionProjectAdapter
import com.torromex.okrt.android.ui.adapter.ConclusionScheduleAdapter
import com.torromex.okrt.android.ui.adapter.ConclusionTaskAdapter
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.BadgeViewBlue
import com.torromex.okrt.android.view.CircularArcProgressView
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor

/**
 * canMeetingModify is passed to the key-result adapter and to the three meeting sub-adapters, and
 * it decides which meeting-explanation controls appear. meetingState is also passed to the
 * key-result adapter; when it is non-zero, each row also applies the objective's own open or
 * hidden state for its explanation and problem sections.
 */
class AdapterMeetingConclusionOkr constructor(
    var canMeetingModify: Boolean = true,
    var meetingState: Int = 0
) : BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_meeting_conclusion_okr) {
    /**
     * Comment mode for every row. With 0, comment areas and badges are hidden and the state
     * labels, the meeting add/delete bar and the meeting solution title are shown; any other value
     * shows the comment areas with their counts and hides those labels and bars. convert copies
     * this value into each row's key-result adapter.
     */
    var hideOrCommentState = 0

    /**
     * One callback shape carries every click in a row, from the objective header down to items
     * inside nested lists.
     */
    interface OnObjItemSelectedListener {
        /**
         * personPosition is the objective's index in this adapter's data. position is an index
         * inside a nested list (key result, task, project or schedule), or -1 for a click on the
         * objective itself. childPosition is a further index that only the key-result adapter
         * supplies; every other caller passes -1.
         */
        fun onSelected(view: View, personPosition: Int, position: Int, childPosition: Int)
    }

    /**
     * Each handler reads this field when the click happens, not when the row is bound, so it can
     * be set or replaced after binding. When it is null, clicks do nothing beyond the local
     * visibility toggles that some handlers make.
     */
    var onObjItemSelectedListener: OnObjItemSelectedListener? = null

    /**
     * Configuration list. The first entry with businessType 1 controls the explanation, problem
     * and solution sections; the first entry with businessType 2 goes to the key-result adapter. A
     * null or empty list counts as missing entries, which hides those three sections.
     */
    var expendArrayList: List<ExtendArrayModel>? = ArrayList()

    /**
     * Runs on every bind, including when a recycled holder is reused, so it sets the state of
     * every view it touches. Nested adapters and listeners are built anew on each call and replace
     * the ones from the previous bind.
     */
    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        // Views for the objective's own data come first. The ids with a meeting prefix below are
        // the meeting copies, which are filled from the item's meeting* fields.
        val wbIndex = holder.getView<TextView>(R.id.wb_index)
        val wbContent = holder.getView<TextView>(R.id.wb_content)
        val wbProgress = holder.getView<CircularArcProgressView>(R.id.wb_progress)
        val wbKrCount = holder.getView<TextView>(R.id.wb_kr_count)
        val tvOkrCreator = holder.getView<TextView>(R.id.tv_okr_creator)
        val wbObjScore = holder.getView<TextView>(R.id.wb_obj_score)
        val rvKrs = holder.getView<NestedRecycleview>(R.id.rv_krs)
        val tvObjExplainMust = holder.getView<TextView>(R.id.tv_obj_explain_must)
        val hscObjButtons = holder.getView<HorizontalScrollView>(R.id.hsc_obj_buttons)


        val tvObjExplainState = holder.getView<TextView>(R.id.tv_obj_explain_state)
        val tvObjProblemState = holder.getView<TextView>(R.id.tv_obj_problem_state)
        val clExtendComment = holder.getView<ConstraintLayout>(R.id.cl_extend_comment)
        val ivObjExplainComment = holder.getView<ImageView>(R.id.iv_obj_explain_comment)

        //目标拓展评论相关
        val extendCount = holder.getView<BadgeViewBlue>(R.id.extend_count)

        //目标拓展评论相关
        val clProblemExtendComment = holder.getView<ConstraintLayout>(R.id.cl_problem_extend_comment)

        val clOkrComment = holder.getView<FrameLayout>(R.id.cl_okr_comment)
        val ivObjProblemComment = holder.getView<ImageView>(R.id.iv_obj_problem_comment)
        val extendProblemCount = holder.getView<BadgeViewBlue>(R.id.extend_problem_count)
        val okrCommentCount = holder.getView<BadgeViewBlue>(R.id.okr_comment_count)

        //会议相关内容
        val ivMeetingObjExplainComment =
            holder.getView<ImageView>(R.id.iv_meeting_obj_explain_comment)

        val clMeetingExtendComment = holder.getView<ConstraintLayout>(R.id.cl_meeting_extend_comment)
        val meetingExtendCount = holder.getView<BadgeViewBlue>(R.id.meeting_extend_count)
        val ivMeetingObjProblemComment =
            holder.getView<ImageView>(R.id.iv_meeting_obj_problem_comment)

        val clMeetingProblemExtendComment =
            holder.getView<ConstraintLayout>(R.id.cl_meeting_problem_extend_comment)
        val meetingExtendProblemCount =
            holder.getView<BadgeViewBlue>(R.id.meeting_extend_problem_count)


        val flObjExplain = holder.getView<FrameLayout>(R.id.fl_obj_explain)
        val flObjProblem = holder.getView<FrameLayout>(R.id.fl_obj_problem)
        val ivDeleteObjPlanExplain = holder.getView<ImageView>(R.id.iv_delete_obj_plan_explain)

        val llObjPlanExplain = holder.getView<LinearLayout>(R.id.ll_obj_plan_explain)
        val llObjTask = holder.getView<LinearLayout>(R.id.ll_obj_task)
        val llObjProject = holder.getView<LinearLayout>(R.id.ll_obj_project)
        val llObjSchedule = holder.getView<LinearLayout>(R.id.ll_obj_schedule)

        val llObjExplain = holder.getView<LinearLayout>(R.id.ll_obj_explain)
        val llObjProblem = holder.getView<LinearLayout>(R.id.ll_obj_problem)
        val llSolution = holder.getView<LinearLayout>(R.id.ll_solution)


        val rvObjTask = holder.getView<NestedRecycleview>(R.id.rv_obj_task)
        val rvObjProject = holder.getView<NestedRecycleview>(R.id.rv_obj_project)
        val rvObjSchedule = holder.getView<NestedRecycleview>(R.id.rv_obj_schedule)

        val reObjExplain = holder.getView<RichEditor>(R.id.re_obj_explain)
        val reObjProblem = holder.getView<RichEditor>(R.id.re_obj_problem)
        val reObjPlanExplain = holder.getView<RichEditor>(R.id.re_obj_plan_explain)


        ///会议相关内容
        val llMeetingOkrExplainAddOrDelete =
            holder.getView<LinearLayout>(R.id.ll_meeting_okr_explain_add_or_delete)
        val tvMeetingAddTargetExplain = holder.getView<TextView>(R.id.tv_meeting_add_target_explain)
        val tvMeetingDeleteTargetExplain =
            holder.getView<TextView>(R.id.tv_meeting_delete_target_explain)

        val llMeetingAddOkrExplain = holder.getView<LinearLayout>(R.id.ll_meeting_add_okr_explain)

        val tvMeetingObjAddPlan = holder.getView<TextView>(R.id.tv_meeting_obj_add_plan)
        val tvMeetingObjAddTask = holder.getView<TextView>(R.id.tv_meeting_obj_add_task)
        val tvMeetingObjAddProject = holder.getView<TextView>(R.id.tv_meeting_obj_add_project)
        val tvMeetingObjAddSchedule = holder.getView<TextView>(R.id.tv_meeting_obj_add_schedule)

        val ivMeetingDeleteObjPlanExplain =
            holder.getView<ImageView>(R.id.iv_meeting_delete_obj_plan_explain)

        val llMeetingObjPlanExplain = holder.getView<LinearLayout>(R.id.ll_meeting_obj_plan_explain)
        val llMeetingObjTask = holder.getView<LinearLayout>(R.id.ll_meeting_obj_task)
        val llMeetingObjProject = holder.getView<LinearLayout>(R.id.ll_meeting_obj_project)
        val llMeetingObjSchedule = holder.getView<LinearLayout>(R.id.ll_meeting_obj_schedule)


        val llMeetingObjExplain = holder.getView<LinearLayout>(R.id.ll_meeting_obj_explain)
        val llMeetingObjProblem = holder.getView<LinearLayout>(R.id.ll_meeting_obj_problem)
        val llMeetingSolutionTitle = holder.getView<LinearLayout>(R.id.ll_meeting_solution_title)

        val rvMeetingObjTask = holder.getView<NestedRecycleview>(R.id.rv_meeting_obj_task)
        val rvMeetingObjProject = holder.getView<NestedRecycleview>(R.id.rv_meeting_obj_project)
        val rvMeetingObjSchedule = holder.getView<NestedRecycleview>(R.id.rv_meeting_obj_schedule)


        val reMeetingObjExplain = holder.getView<RichEditor>(R.id.re_meeting_obj_explain)
        val reMeetingObjProblem = holder.getView<RichEditor>(R.id.re_meeting_obj_problem)
        val reMeetingObjPlanExplain = holder.getView<RichEditor>(R.id.re_meeting_obj_plan_explain)

        val tvMeetingObjExplain = holder.getView<TextView>(R.id.tv_meeting_obj_explain)
        val tvMeetingObjProblem = holder.getView<TextView>(R.id.tv_meeting_obj_problem)
        val tvMeetingObjPlanExplain = holder.getView<TextView>(R.id.tv_meeting_obj_plan_explain)

        // Each lazy is read through .value a few lines below, so all three adapters are still
        // built on every bind. The same applies to the meeting adapters further down.
        val taskAdapter: Lazy<ConclusionTaskAdapter> = lazy {
            ConclusionTaskAdapter(
                false
            )
        }
        val projectAdapter = lazy {
            ConclusionProjectAdapter(
                false
            )
        }
        val scheduleAdapter = lazy {
            ConclusionScheduleAdapter(
                false
            )
        }

        // Each row gets its own key-result adapter carrying this adapter's modify flag, meeting
        // state and comment mode, so every objective's key results are listed and clicked
        // separately.
        val kr = AdapterMeetingConclusionKr(canMeetingModify, meetingState)
        // Holds the first businessType 1 entry, or null. When it is null, both meetingState
        // branches below take the path that hides the explanation, solution and problem sections.
        val model =
            expendArrayList?.filter { it -> it.businessType == 1 }?.getOrNull(0)


        val two = MyApplication.getInstance().two
        rvObjTask.setAdapter(taskAdapter.value)
        rvObjProject.setAdapter(projectAdapter.value)
        rvObjSchedule.setAdapter(scheduleAdapter.value)
        kr.hideOrCommentState = hideOrCommentState

        // Scoring counts as on only when canBeScored is exactly 1. A null or any other value hides
        // the objective score and passes showScore = false to the key-result adapter.
        val canBeScored: Int? = two.canBeScored
        val showScore: Boolean =
            canBeScored == 1 //开启了评分规则时显示评分项
        kr.showScore = showScore
        rvKrs.setAdapter(kr)
        // The label is 1-based from the item's position in the data list; for example, the third
        // objective shows "O3".
        wbIndex.setText("O" + (getItemPosition(item) + 1))
        wbContent.setText(
            AtTextTransUtils.matcher(
                item.content
            )
        )

        /**
         * 需要对目标拓展的配置做处理：
        业务类型为1的是目标拓展的配置，其中有是否开启，以及评论状态；
        业务类型为2的是评分评语的配置，能够获取评分规则的开启状态
         */
        val model1 = expendArrayList?.filter { it -> it.businessType == 2 }
            ?.getOrNull(0)

        // When no businessType 2 entry exists, a default ExtendArrayModel is used instead, so the
        // key-result adapter never receives a null model.
        kr.expendModel = model1?: ExtendArrayModel()

        // The key-result adapter's flags, model and comment mode are all set before its list
        // arrives, so its rows are bound with them.
        kr.setList(item.keyresultsList)
        // A null score shows "未评分"; any non-null score, zero included, is shown in its string
        // form.
        wbObjScore.setText(if (item.score == null) "未评分" else item.score.toString())
        wbObjScore.show(canBeScored == 1)
        // A missing owner falls back to "**", so the label reads "**的目标".
        val name = item.chargeUser?.name ?: "**"
        tvOkrCreator.setText("$name" + "的目标")
        wbKrCount.setText(item.keyCount.toString())
        // The badge is hidden for a null or 0 key-result count. Any other count, for example 3,
        // shows as "3".
        wbKrCount.visibility =
            if (item.keyCount == null || item.keyCount == 0) View.GONE else View.VISIBLE


        // Only the label text is set here, and its visibility is decided later. When meetingState
        // is non-zero and the state is not 0, the branch below replaces this text with "已隐藏".
        if (item.expendOpenState === 0) {
            tvObjExplainState.setText("隐藏展现")
        } else {
            tvObjExplainState.setText("开启展现")
        }

        if (item.problemOpenState === 0) {
            tvObjProblemState.setText("隐藏展现")
        } else {
            tvObjProblemState.setText("开启展现")
        }

        //目标拓展的必填项
        if (meetingState == 0) {
            //是否展现目标解读
            if (model != null && model.explainRule == 1) {
                //目标解读
                llObjExplain.visible()
                // The required marker shows only when required is exactly 1.
                tvObjExplainMust.show(model.required == 1)

                //解决方案
                val isShowSolution =
                    model.solutionRule == 1 &&
                        (item.planContent?.isNotEmpty() ?: false ||
                            item.taskList?.isNotEmpty() ?: false ||
                            item.projectList?.isNotEmpty() ?: false ||
                            item.scheduleList?.isNotEmpty() ?: false)
                // The solution section shows only if solutionRule is 1 and at least one of plan
                // text, tasks, projects or schedules is non-empty. For example, solutionRule 1
                // with only two tasks shows it, while solutionRule 0 hides it whatever the lists
                // hold. Each ?: false binds to its own operand before ||, so a null field counts
                // as empty.
                llSolution.show(isShowSolution)

                // Unlike the solution section, the problem section also shows when solutionRule is
                // not 1 but objProblem has text.
                val isShowProblem =
                    model.solutionRule == 1 || item.objProblem?.isNotEmpty() ?: false
                llObjProblem.show(isShowProblem)
            } else {
                // If there is no businessType 1 entry, or its explainRule is not 1, all three
                // sections are hidden.
                llObjExplain.gone()
                llSolution.gone()
                llObjProblem.gone()
            }
        } else {


            //是否展现目标解读
            if (model != null && model.explainRule == 1) {
                //目标解读
                llObjExplain.visible()
                // The visibility rules here match the meetingState 0 branch; this branch differs
                // only in the open-state handling that follows.
                tvObjExplainMust.show(model.required == 1)

                //解决方案
                val isShowSolution =
                    model.solutionRule == 1 &&
                        (item.planContent?.isNotEmpty() ?: false ||
                            item.taskList?.isNotEmpty() ?: false ||
                            item.projectList?.isNotEmpty() ?: false ||
                            item.scheduleList?.isNotEmpty() ?: false)
                llSolution.show(isShowSolution)

                val isShowProblem =
                    model.solutionRule == 1 || item.objProblem?.isNotEmpty() ?: false
                llObjProblem.show(isShowProblem)

            } else {
                llObjExplain.gone()
                llSolution.gone()
                llObjProblem.gone()
            }


            // An open state of 0 shows the explanation content and its comment icon. Any other
            // value hides both and shows the label as "已隐藏". The comment-mode step further down
            // sets this label's visibility again, and that later setting is the one that remains.
            if (item.expendOpenState === 0) {
                tvObjExplainState.gone()
                ivObjExplainComment.visible()
                flObjExplain.visible()

            } else {
                tvObjExplainState.visible()
                ivObjExplainComment.gone()
                tvObjExplainState.setText("已隐藏")
                flObjExplain.gone()
            }

            if (item.problemOpenState === 0) {
                tvObjProblemState.gone()
                ivObjProblemComment.visible()
                flObjProblem.visible()

            } else {
                tvObjProblemState.visible()
                ivObjProblemComment.gone()
                tvObjProblemState.setText("已隐藏")
                flObjProblem.gone()
                // A hidden problem section also hides the solution section, even if isShowSolution
                // made it visible above.
                llSolution.gone()
            }
        }
        // The plan-delete icon and the objective button strip never show in this row.
        ivDeleteObjPlanExplain.gone()
        hscObjButtons.gone()
        // A null progress is drawn as 0.
        wbProgress.percent = item.progressRete ?: 0f
        wbProgress.okrStatus = item.status


        // The objective's own texts are display-only in this row.
        reObjExplain.setInputEnabled(false)
        reObjPlanExplain.setInputEnabled(false)
        reObjProblem.setInputEnabled(false)


        // Null or empty HTML is replaced with "--", so an empty section still shows a placeholder.
        reObjExplain.setHtml(if (item.objExpend.isNullOrEmpty()) "--" else item.objExpend)
        reObjPlanExplain.setHtml(if (item.planContent.isNullOrEmpty()) "--" else item.planContent)
        reObjProblem.setHtml(if (item.objProblem.isNullOrEmpty()) "--" else item.objProblem)

        projectAdapter.value.setList(item.projectList)
        taskAdapter.value.setList(item.taskList)
        scheduleAdapter.value.setList(item.scheduleList)

        // Each sub-list header shows only when its own list or text is non-empty. llSolution, set
        // above, still decides whether any of it is visible.
        llObjProject.show(!item.projectList.isNullOrEmpty())
        llObjTask.show(!item.taskList.isNullOrEmpty())
        llObjSchedule.show(!item.scheduleList.isNullOrEmpty())
        llObjPlanExplain.show(!item.planContent.isNullOrEmpty())


        /***********************************************************************************/
        /**************************************会议相关内容**********************************/
        /***********************************************************************************/
        val taskMeetingAdapter = lazy { AdapterMeetingConclusionTask(canMeetingModify) }
        val projectMeetingAdapter = lazy {
            AdapterMeetingConclusionProject(
                canMeetingModify
            )
        }
        val scheduleMeetingAdapter = lazy {
            AdapterMeetingConclusionSchedule(
                canMeetingModify
            )
        }
        // The meeting adapters get canMeetingModify and the item's meeting* lists, which are kept
        // separate from the objective's own task, project and schedule lists bound above.
        rvMeetingObjTask.setAdapter(taskMeetingAdapter.value)
        rvMeetingObjProject.setAdapter(projectMeetingAdapter.value)
        rvMeetingObjSchedule.setAdapter(scheduleMeetingAdapter.value)
        projectMeetingAdapter.value.setList(item.meetingProjectList)
        taskMeetingAdapter.value.setList(item.meetingTaskList)
        scheduleMeetingAdapter.value.setList(item.meetingScheduleList)

        // With modify rights, meetingObjExplainState 0 shows only the add button with the
        // explanation area hidden. Any other value shows the explanation area and the delete
        // button.
        if (canMeetingModify) {
            if (item.meetingObjExplainState === 0) {

                llMeetingAddOkrExplain.gone()
                tvMeetingAddTargetExplain.visible()
                tvMeetingDeleteTargetExplain.gone()
            } else {
                llMeetingAddOkrExplain.visible()
                tvMeetingAddTargetExplain.gone()
                tvMeetingDeleteTargetExplain.visible()
            }
        } else {
            // Without modify rights, the meeting explanation appears only when its state is
            // exactly 2, and the add/delete bar is hidden here. The comment-mode step below runs
            // later and may show that bar again.
            if (item.meetingObjExplainState === 2) {
                llMeetingAddOkrExplain.visible()
                llMeetingOkrExplainAddOrDelete.gone()
            } else {
                llMeetingOkrExplainAddOrDelete.gone()
                llMeetingAddOkrExplain.gone()
            }
        }

        //如果是隐藏评论的话
        if (hideOrCommentState === 0) {
            //目标拓展评论相关
            tvObjExplainState.visible()
            // In comment mode 0, the state labels are made visible here, replacing whatever the
            // meetingState branch chose, and every comment area and badge is hidden.
            tvObjProblemState.visible()
            clExtendComment.gone()
            clProblemExtendComment.gone()

            clMeetingExtendComment.gone()
            clOkrComment.gone()
            okrCommentCount.gone()
            clMeetingProblemExtendComment.gone()

            //会议相关内容
            llMeetingOkrExplainAddOrDelete.visible()
            llMeetingSolutionTitle.visible()


            // In this mode the meeting HTML is passed without the "--" placeholder, so a null or
            // empty field goes to setHtml unchanged.
            reMeetingObjExplain.setHtml(item.meetingObjExpend)
            reMeetingObjPlanExplain.setHtml(item.meetingPlanContent)
            reMeetingObjProblem.setHtml(item.meetingObjProblem)
        } else {
            //目标拓展评论相关
            reMeetingObjExplain.setHtml(if (item.meetingObjExpend.isNullOrEmpty()) "--" else item.meetingObjExpend)
            reMeetingObjPlanExplain.setHtml(
                if (item.meetingPlanContent.isNullOrEmpty()) "--" else item.meetingPlanContent
            )
            reMeetingObjProblem.setHtml(if (item.meetingObjProblem.isNullOrEmpty()) "--" else item.meetingObjProblem)
            // In any non-zero comment mode, the state labels are hidden and the comment areas
            // shown. Each badge shows only when its count is non-zero; for example,
            // expendCommentCount 0 hides extendCount, while 5 shows "5".
            tvObjExplainState.gone()
            tvObjProblemState.gone()
            clExtendComment.visible()
            clProblemExtendComment.visible()
            clOkrComment.visible()
            okrCommentCount.show(item.okrCommentCount != 0)

            if (item.expendCommentCount === 0) {
                extendCount.gone()
            } else {
                extendCount.visible()
                extendCount.setText(item.expendCommentCount.toString())
            }
            //问题反馈（目标评论）
            if (item.problemCommentCount === 0) {
                extendProblemCount.gone()
            } else {
                extendProblemCount.visible()
                extendProblemCount.setText(item.problemCommentCount.toString())
            }
            // The text is written even when the count is 0, but the badge was hidden just above in
            // that case.
            okrCommentCount.setText(item.okrCommentCount.toString())


            clMeetingExtendComment.visible()
            clMeetingProblemExtendComment.visible()
            // The meeting comment badges follow the same rule: a zero count hides the badge.
            if (item.meetingExpendCommentCount === 0) {
                meetingExtendCount.gone()
            } else {
                meetingExtendCount.visible()
                meetingExtendCount.setText(item.meetingExpendCommentCount.toString())
            }
            //会议评论
            if (item.meetingProblemCommentCount === 0) {
                meetingExtendProblemCount.gone()
            } else {
                meetingExtendProblemCount.visible()
                meetingExtendProblemCount.setText(item.meetingProblemCommentCount.toString())
            }

            //会议相关内容
            llMeetingOkrExplainAddOrDelete.gone()
            // In comment mode the add/delete bar and the meeting solution title are hidden,
            // whatever the canMeetingModify step chose above.
            llMeetingSolutionTitle.gone()
        }

        //是否展现，跟隐藏还是展示无关
        llMeetingObjProject.show(!item.meetingProjectList.isNullOrEmpty())
        // Meeting sub-sections depend only on whether their own list or plan text is non-empty, in
        // either comment mode.
        llMeetingObjTask.show(!item.meetingTaskList.isNullOrEmpty())
        llMeetingObjSchedule.show(!item.meetingScheduleList.isNullOrEmpty())
        llMeetingObjPlanExplain.show(!item.meetingPlanContent.isNullOrEmpty())


        // Header and section clicks report -1 for both child indexes, so only the view passed
        // tells them apart. getItemPosition runs when the click happens, so the index reflects the
        // data list at that moment.
        clOkrComment.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        tvOkrCreator.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        wbContent.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        wbIndex.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        wbProgress.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        wbKrCount.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        llObjPlanExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        llObjProblem.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        tvObjExplainState.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        tvObjProblemState.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }


        // The comment icons follow the same pattern: the objective index with -1, -1.
        ivObjExplainComment.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        ivObjProblemComment.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        ivMeetingObjExplainComment.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        ivMeetingObjProblemComment.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }

        // Child clicks in the objective's task, project and schedule lists report the index within
        // that list as position and -1 as childPosition. All three lists send the same argument
        // shape, so only the view distinguishes them.
        taskAdapter.value.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, -1
                )

        }
        projectAdapter.value.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, -1
                )
        }
        scheduleAdapter.value.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, -1
                )
        }
        // Notifies the listener first, then switches locally from the add button to the delete
        // button and shows the explanation area. The next bind resets these views from
        // meetingObjExplainState and the comment mode.
        tvMeetingAddTargetExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

            //切换对应的显示状态
            tvMeetingAddTargetExplain.gone()
            tvMeetingDeleteTargetExplain.visible()
            llMeetingAddOkrExplain.visible()
        }
        // The reverse of the add handler: it shows the add button again and hides the explanation
        // area until the next bind.
        tvMeetingDeleteTargetExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

            //切换对应的显示状态
            tvMeetingAddTargetExplain.visible()
            tvMeetingDeleteTargetExplain.gone()
            llMeetingAddOkrExplain.gone()
        }
        // The meeting explanation, problem and plan labels and their containers all report
        // (objective index, -1, -1).
        tvMeetingObjExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        llMeetingObjPlanExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        llMeetingObjExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        llMeetingObjProblem.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        tvMeetingObjProblem.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }


        //目标规划
        tvMeetingObjPlanExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }

        // Shows the meeting plan area at once, without any data change. A later bind hides it
        // again unless meetingPlanContent is non-empty by then.
        tvMeetingObjAddPlan.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )
            llMeetingObjPlanExplain.visible()
        }
        // The add-project, add-task and add-schedule buttons only notify the listener; unlike
        // add-plan, they change no visibility themselves.
        tvMeetingObjAddProject.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        tvMeetingObjAddTask.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        tvMeetingObjAddSchedule.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )

        }
        // Hides the plan area locally. After the next bind it stays hidden only if
        // meetingPlanContent is empty.
        ivMeetingDeleteObjPlanExplain.setOnClickListener { view: View? ->
            onObjItemSelectedListener?.onSelected(
                    view!!,
                    getItemPosition(item),
                    -1,
                    -1
                )
            llMeetingObjPlanExplain.gone()
        }

        // Child clicks in the meeting task, project and schedule lists use the same (objective,
        // index, -1) shape as the objective's own lists.
        taskMeetingAdapter.value.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, -1
                )
        }
        projectMeetingAdapter.value.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, -1
                )
        }
        scheduleMeetingAdapter.value.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, -1
                )
        }


        // Forwards key-result clicks with the objective's index added in front. For example, a
        // click that the key-result adapter reports as (view, 2, -1) on the first objective
        // arrives as (view, 0, 2, -1).
        kr.onKrItemSelectedListener = object : AdapterMeetingConclusionKr.OnKrItemSelectedListener {
            override fun onSelected(view: View, position: Int, childPosition: Int) {
                onObjItemSelectedListener?.onSelected(
                    view, getItemPosition(item), position, childPosition
                )
            }


        }


    }

}
