/*
 * Binds one objective row of a meeting conclusion list from a TargetPojo: its index, content,
 * progress arc, score, KR count and nested lists of KRs, tasks, projects and schedules, plus three
 * read-only rich-text sections. Two settings shape each row: canModify decides whether the edit
 * buttons and the add/delete explanation controls appear, and hideOrCommentState switches between
 * a plain layout and a comment layout with count badges. Every tap goes to one
 * OnObjItemSelectedListener with the row position and, for nested rows, child indexes. Visibility
 * changes made inside click handlers touch only the views, so the next bind recomputes them from
 * the item's fields.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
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
 * @Description:     Okr类型项适配器
 *
 */
class AdapterMeetingImportOkr(var canModify: Boolean = true, var meetingState: Int = 0) : BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_meeting_conclusion_okr_type) {

    //0 默认，非0时显示评论
    var hideOrCommentState: Int = 0
    /**
     * Single receiver for every click in this adapter and its nested adapters; while it is null,
     * taps still run their local visibility changes but nothing is reported.
     */
    var onObjItemSelectedListener: OnObjItemSelectedListener? = null

    /**
     * Same as assigning onObjItemSelectedListener directly; it replaces any listener set before.
     */
    fun setOnViewClickListener(onClickListener: OnObjItemSelectedListener) {
        this.onObjItemSelectedListener = onClickListener
    }

    /**
     * Runs on every bind, so the nested adapters and all click listeners are created anew each
     * time and replace those from the previous bind of the recycled holder.
     */
    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        val tvIndex: TextView = holder.getView(R.id.wb_index)
        val tvContent: TextView = holder.getView(R.id.wb_content)
        //进度条
        val progress: CircularArcProgressView = holder.getView(R.id.wb_progress)
        //kr条数
        val tvKrCount: TextView = holder.getView(R.id.wb_kr_count)
        val tvObjScore: TextView = holder.getView(R.id.wb_obj_score)
        //kr列表
        val rvKrs: NestedRecycleview = holder.getView(R.id.rv_krs)
        //目标说明添加按钮以及刪除按钮
        val llOkrExplain: LinearLayout = holder.getView(R.id.ll_meeting_okr_explain_add_or_delete)
        //添加按钮
        val tvObjExplainAdd: TextView = holder.getView(R.id.tv_meeting_add_target_explain)
        //删除按钮
        val tvObjExplainDelete: TextView = holder.getView(R.id.tv_meeting_delete_target_explain)
        //目标说明内容
        val llObjExplain: LinearLayout = holder.getView(R.id.ll_meeting_add_okr_explain)
        //目标说明评论
        val ivObjExplainComment: ImageView = holder.getView(R.id.iv_meeting_obj_explain_comment)
        //目标说明评论提醒
        val clObjExplain: ConstraintLayout = holder.getView(R.id.cl_meeting_extend_comment)
        //目标说明评论数量
        val tvObjExplainCount: BadgeViewBlue = holder.getView(R.id.meeting_extend_count)
        //目标问题评论
        val ivObjProblemComment: ImageView = holder.getView(R.id.iv_meeting_obj_problem_comment)
        //目标问题评论提醒
        val clObjProblem: ConstraintLayout = holder.getView(R.id.cl_meeting_problem_extend_comment)
        //目标问题评论数量
        val tvObjProblemCount: BadgeViewBlue = holder.getView(R.id.meeting_extend_problem_count)
        //目标说明必填
        val tvObjExplainMust: TextView = holder.getView(R.id.tv_meeting_obj_explain_must)

        //按钮初始化s
        //增加信息按钮s
        val btnScroll: HorizontalScrollView = holder.getView(R.id.hsc_meeting_obj_buttons)
        //增加计划
        val tvAddPlan: TextView = holder.getView(R.id.tv_meeting_obj_add_plan)
        //增加任务
        val tvAddTask: TextView = holder.getView(R.id.tv_meeting_obj_add_task)
        //增加项目
        val tvAddProject: TextView = holder.getView(R.id.tv_meeting_obj_add_project)
        //增加日程
        val tvAddSchedule: TextView = holder.getView(R.id.tv_meeting_obj_add_schedule)
        //删除目标计划
        val ivDeleteObjExplain: ImageView = holder.getView(R.id.iv_meeting_delete_obj_plan_explain)
        //目标计划
        val llObjExplain2: LinearLayout = holder.getView(R.id.ll_meeting_obj_plan_explain)
        //目标任务
        val llObjTask: LinearLayout = holder.getView(R.id.ll_meeting_obj_task)
        //目标项目
        val llObjProject: LinearLayout = holder.getView(R.id.ll_meeting_obj_project)
        //目标日程
        val llObjSchedule: LinearLayout = holder.getView(R.id.ll_meeting_obj_schedule)

        // 目标说明
        val llObjExplain3: LinearLayout = holder.getView(R.id.ll_meeting_obj_explain)
        // 目标问题
        val llObjProblem: LinearLayout = holder.getView(R.id.ll_meeting_obj_problem)
        // 解决方案
        val llObjSolution: LinearLayout = holder.getView(R.id.ll_meeting_solution)
        // 解决方案标题
        val llObjSolutionTitle: LinearLayout = holder.getView(R.id.ll_meeting_solution_title)

        //按钮初始化e

        //任务列表
        val rlvObjTask: NestedRecycleview = holder.getView(R.id.rv_meeting_obj_task)
        //项目列表
        val rlvObjProject: NestedRecycleview = holder.getView(R.id.rv_meeting_obj_project)
        //日程列表
        val rlvObjSchedule: NestedRecycleview = holder.getView(R.id.rv_meeting_obj_schedule)
        //目标说明
        val reObjExplain: RichEditor = holder.getView(R.id.re_meeting_obj_explain)
        //问题说明
        val reObjProblem: RichEditor = holder.getView(R.id.re_meeting_obj_problem)
        //计划说明
        val reObjPlanExplain: RichEditor = holder.getView(R.id.re_meeting_obj_plan_explain)
        //目标说明标题
        val tvObjExplainTitle: TextView = holder.getView(R.id.tv_meeting_obj_explain)
        //目标问题标题
        val tvObjProblemTitle: TextView = holder.getView(R.id.tv_meeting_obj_problem)
        //目标计划标题
        val tvPlanTitle: TextView = holder.getView(R.id.tv_meeting_obj_plan_explain)

        // These lazy locals are built on first access, which happens right below when they are
        // attached to their lists, so each bind still creates a new adapter.
        val taskAdapter by lazy { ConclusionTaskAdapter(canModify) }
        val projectAdapter by lazy { ConclusionProjectAdapter(canModify) }
        val scheduleAdapter by lazy { ConclusionScheduleAdapter(canModify) }
        val krAdapter = AdapterMeetingImportOkrKr(canModify)
        // Only canBeScored of this application-wide value is read here; when it is 1, both the
        // objective score and the KR scores are shown.
        val cycle = MyApplication.getInstance().two

        rlvObjTask.adapter = taskAdapter
        rlvObjProject.adapter = projectAdapter
        rlvObjSchedule.adapter = scheduleAdapter

        //是否显示评分
        krAdapter.showScore = cycle.canBeScored == 1
        // The KR adapter copies the mode at bind time, so changing hideOrCommentState affects KR
        // rows only after the items are bound again.
        krAdapter.hideOrCommentState = hideOrCommentState
        rvKrs.adapter = krAdapter

        // The label comes from the item's current position, not from any field, so position 0
        // gives "O1" and position 4 gives "O5".
        tvIndex.text = "O${getItemPosition(item) + 1}"
        tvContent.text = AtTextTransUtils.matcher(item.content)
        krAdapter.setList(item.keyresultsList)
        // A null score shows the unscored text; otherwise the number's own toString is shown, for
        // example 0.8 becomes "0.8".
        tvObjScore.text = if (item.score == null) "未评分" else item.score.toString()

        tvObjScore.show(cycle.canBeScored == 1)
        // The text is set before the visibility check, so a null count is rendered as "null" but
        // then hidden by the next statement.
        tvKrCount.text = item.keyCount.toString()

        //统计Kr不为0才显示
        tvKrCount.visibility = if (item.keyCount != null && item.keyCount != 0) View.VISIBLE else View.GONE

        //默认菜单设计
        if (!canModify) {
            // Only hides views when editing is off; nothing here shows them again, so if a holder
            // was once bound with canModify false, these views stay gone on later binds.
            ivDeleteObjExplain.gone()
            btnScroll.gone()
        }

        // A null progress rate falls back to 0f, so the arc draws as empty instead of failing.
        progress.percent = item.progressRete ?: 0.toFloat()
        progress.okrStatus = item.status

        // 新文本框只能看,不能修改
        reObjExplain.setInputEnabled(false)
        reObjPlanExplain.setInputEnabled(false)
        reObjProblem.setInputEnabled(false)

        projectAdapter.setList(item.meetingProjectList)
        taskAdapter.setList(item.meetingTaskList)
        scheduleAdapter.setList(item.meetingScheduleList)

        //是否有内容决定情境显示隐藏
        llObjProject.show(item.meetingProjectList != null && item.meetingProjectList!!.isNotEmpty())
        llObjTask.show(item.meetingTaskList != null && item.meetingTaskList!!.isNotEmpty())
        llObjSchedule.show(item.meetingScheduleList != null && item.meetingScheduleList!!.isNotEmpty())
        // A plan text of length 0 hides the plan block, even though tvAddPlan can show the block
        // again until the next bind.
        llObjExplain2.show(item.meetingPlanContent!=null&&item.meetingPlanContent!!.length != 0)

        //目标说明填写情况
        if (canModify) {//可以修改

            // In edit mode, state 0 means no explanation has been added yet, so only the add
            // button shows. Any other value, 1 or 2 alike, shows the content and the delete
            // button.
            if (item.meetingObjExplainState == 0) {//添加按钮
                llObjExplain.gone()
                /** 允许填写 **/
                tvObjExplainAdd.visible()
                tvObjExplainDelete.gone()
            } else { //删除按钮
                llObjExplain.visible()
                /** 允许填写 **/
                tvObjExplainAdd.gone()
                tvObjExplainDelete.visible()
            }
        } else { //不可修改的时候，只显示添加的说明
            // In read-only mode only state 2 reveals the explanation. The add/delete bar is hidden
            // in both branches because nothing may be changed.
            if (item.meetingObjExplainState == 2) {//添加按钮
                /** 不能填写,但可以查看目标说明 **/
                llObjExplain.visible()
                llOkrExplain.gone()
            } else {
                llOkrExplain.gone()
                /** 不能填写,且不能查看目标说明 **/
                llObjExplain.gone()
            }
        }


        // Runs after the block above, so in mode 0 llOkrExplain is shown again only when canModify
        // is true. Non-zero is comment mode.
        if (hideOrCommentState == 0) {
            // Plain mode hides both comment containers, which comment mode shows.
            clObjExplain.gone()
            clObjProblem.gone()

            // This overrides the earlier branches: the add/delete bar is visible only when editing
            // is allowed, whatever meetingObjExplainState is.
            llOkrExplain.show(canModify)
            llObjSolutionTitle.visible()

            // Values are passed as they are, including null; only comment mode replaces missing
            // text with a placeholder.
            reObjExplain.setHtml(item.meetingObjExpend)
            reObjPlanExplain.setHtml(item.meetingPlanContent)
            reObjProblem.setHtml(item.meetingObjProblem)

        } else {
            // 无内容时显示"--"
            reObjExplain.setHtml(if (item.meetingObjExpend.isNullOrEmpty()) "--" else item.meetingObjExpend)
            reObjPlanExplain.setHtml(if (item.meetingPlanContent.isNullOrEmpty()) "--" else item.meetingPlanContent)
            reObjProblem.setHtml(if (item.meetingObjProblem.isNullOrEmpty()) "--" else item.meetingObjProblem)

            // 显示评论框
            clObjExplain.visible()
            clObjProblem.visible()

            // A badge is hidden only when the count equals 0; any other value is shown as its
            // text, for example 3 shows "3".
            if (item.meetingExpendCommentCount == 0) {
                tvObjExplainCount.gone()
            } else {
                tvObjExplainCount.visible()
                tvObjExplainCount.text = item.meetingExpendCommentCount.toString()
            }
            if (item.meetingProblemCommentCount == 0) {
                tvObjProblemCount.gone()
            } else {
                tvObjProblemCount.visible()
                tvObjProblemCount.text = item.meetingProblemCommentCount.toString()
            }

            // Comment mode always hides the add/delete bar and the solution title, even when
            // canModify is true.
            llOkrExplain.gone()
            llObjSolutionTitle.gone()
        }

        //增加内容按钮点击
        tvObjExplainAdd.setOnClickListener {
            // The listener is told first, then the views switch to the added state. The item's
            // meetingObjExplainState is not changed here, so a rebind shows whatever that field
            // holds.
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
            tvObjExplainAdd.gone()
            tvObjExplainDelete.visible()
            llObjExplain.visible()
        }

        //删除内容按钮
        tvObjExplainDelete.setOnClickListener {
            // Mirror of the add handler: it notifies, then hides the explanation and restores the
            // add button, again without touching the item.
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
            tvObjExplainAdd.visible()
            tvObjExplainDelete.gone()
            llObjExplain.gone()
        }

        //目标说明评论点击
        ivObjExplainComment.setOnClickListener {
            // Both comment icons and most objective-level views send -1 for position and
            // childPosition, so the listener must tell them apart by the view it receives.
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        ivObjProblemComment.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        tvContent.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        tvIndex.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        // The position is read when the tap happens, not when the row was bound, so it follows the
        // item if rows above it were inserted or removed.
        progress.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        tvKrCount.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //目标说明点击
        llObjExplain3.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //计划说明点击
        llObjExplain2.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //目标问题点击
        llObjProblem.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //标题点击
        tvObjExplainTitle.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //标题点击
        tvObjProblemTitle.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //标题点击
        tvPlanTitle.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //目标计划增添
        tvAddPlan.setOnClickListener {
            // Shows the plan block at once so it can be filled in; if meetingPlanContent is still
            // empty at the next bind, the block is hidden again.
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
            llObjExplain2.visible()
        }

        //目标项目增添
        tvAddProject.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //目标任务增添
        tvAddTask.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //目标日程增添
        tvAddSchedule.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        //删除目标计划
        ivDeleteObjExplain.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
            // Hiding is local only; the plan block comes back on rebind while meetingPlanContent
            // is non-empty.
            llObjExplain2.gone()
        }

        // Child clicks from the task, project and schedule lists pass the tapped child's index as
        // position, with childPosition -1.
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, -1)
        }

        projectAdapter.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, -1)
        }

        scheduleAdapter.setOnItemChildClickListener { _, view, position ->
            onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, -1)
        }

        //Kr事件传递
        krAdapter.onKrItemSelectedListener = object : AdapterMeetingImportOkrKr.OnKrItemSelectedListener {
            // KR events arrive with their own two indexes and are forwarded with this objective's
            // position in front, so the receiver gets objective, KR and inner child indexes
            // together.
            override fun onSelected(view: View, position: Int, childPosition: Int) {
                onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, childPosition)
            }
        }
    }

    /**
     * itemPosition is the objective's adapter position. position and childPosition are nested
     * indexes, and -1 marks a level that does not apply to the tapped view.
     */
    interface OnObjItemSelectedListener {
        fun onSelected(view: View, itemPosition: Int, position: Int, childPosition: Int)
    }

}
