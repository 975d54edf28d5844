/*
 * Binds one objective row of a conclusion list: its header, its nested key-result list, three
 * read-only rich-text blocks, and its task, project and schedule sub-lists. Which sections appear
 * depends on canModify and on the rule entries in expendArrayList. The first entry with
 * businessType 1 governs the objective's sections, and the first with businessType 2 is handed to
 * the key-result adapter. Every tap in a row, including taps inside nested adapters, reaches
 * onObjItemSelectedListener as an objective index plus child indices, with -1 where there is none.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.ExtendArrayModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.main.adapter.ConclusionKrAdapter
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircularArcProgressView
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor

/**
 * canModify is passed to every nested adapter and picks between the editable layout and the
 * read-only layout inside convert.
 */
class ConclusionOkrAdapter(var canModify: Boolean = true) : BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_conclusion_okr) {

    /**
     * Every callback is invoked with ?., so while this is null, taps are silently ignored.
     */
    var onObjItemSelectedListener: OnObjItemSelectedListener? = null

    /**
     * convert reads this list on every bind, so it should be assigned before rows bind. A null
     * list or no matching businessType gives a null ruleModel, which hides the explanation,
     * solution and problem blocks.
     */
    var expendArrayList: List<ExtendArrayModel>? = ArrayList()

    /**
     * Holder views are recycled, so each visibility is set in both branches of every condition;
     * leaving one unset would keep the state of the previously bound item.
     */
    override fun convert(holder: BaseViewHolder, item: TargetPojo) {

        val wbIndex = holder.getView<TextView>(R.id.wb_index)
        val wb_content = holder.getView<TextView>(R.id.wb_content)
        val wb_progress = holder.getView<CircularArcProgressView>(R.id.wb_progress)
        val wb_kr_count = holder.getView<TextView>(R.id.wb_kr_count)
        val wb_obj_score = holder.getView<TextView>(R.id.wb_obj_score)
        val rvKrs = holder.getView<NestedRecycleview>(R.id.rv_krs)

        val tvObjExplainMust = holder.getView<TextView>(R.id.tv_obj_explain_must)


        val hscObjButtons = holder.getView<HorizontalScrollView>(R.id.hsc_obj_buttons)
        val tvObjAddPlan = holder.getView<TextView>(R.id.tv_obj_add_plan)
        val tvObjAddTask = holder.getView<TextView>(R.id.tv_obj_add_task)
        val tvObjAddProject = holder.getView<TextView>(R.id.tv_obj_add_project)
        val tvObjAddSchedule = holder.getView<TextView>(R.id.tv_obj_add_schedule)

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

        val tvObjExplain = holder.getView<TextView>(R.id.tv_obj_explain)
        val tvObjProblem = holder.getView<TextView>(R.id.tv_obj_problem)
        val tvObjPlanExplain = holder.getView<TextView>(R.id.tv_obj_plan_explain)
        // New nested adapters are created on each bind. The lazy delegates initialise at their
        // first reference, which is the adapter assignments below, so stale lists from a recycled
        // holder are replaced.
        val taskAdapter: ConclusionTaskAdapter by lazy { ConclusionTaskAdapter(canModify) }
        val projectAdapter: ConclusionProjectAdapter by lazy { ConclusionProjectAdapter(canModify) }
        val scheduleAdapter: ConclusionScheduleAdapter by lazy { ConclusionScheduleAdapter(canModify) }
        val krAdapter = ConclusionKrAdapter(canModify)
        // rule of the objective (business type 1)
        val ruleModel =
            expendArrayList?.filter { it.businessType == 1 }?.getOrNull(0)
        // The canBeScored flag on this object controls both the key-result score column and the
        // objective score label, and only the value 1 shows them.
        val two = MyApplication.getInstance().two

        rvObjTask.adapter = taskAdapter
        rvObjProject.adapter = projectAdapter
        rvObjSchedule.adapter = scheduleAdapter
        krAdapter.showScore = two.canBeScored == 1
        rvKrs.adapter = krAdapter

        // The label is one-based, so position 0 displays "O1".
        wbIndex.text = "O" + (getItemPosition(item) + 1)
        wb_content.text = AtTextTransUtils.matcher(item.content)
        // rule of the key results (business type 2)
        val expendModel =
            expendArrayList?.filter { it.businessType == 2 }?.getOrNull(0)
        // When no businessType 2 rule exists, the key-result adapter gets a default
        // ExtendArrayModel instead of null.
        krAdapter.expendModel = expendModel ?: ExtendArrayModel()
        krAdapter.setList(item.keyresultsList)
        // A null score shows a fixed placeholder label instead of a number.
        wb_obj_score.text = if (item.score == null) "未评分" else item.score.toString()
        wb_obj_score.show(two.canBeScored == 1)

        tvObjExplain.show(canModify)
        tvObjProblem.show(canModify)
        tvObjPlanExplain.show(canModify)

        wb_kr_count.text = item.keyCount.toString()
        // A keyCount of null or 0 hides the badge, while 3 shows "3".
        wb_kr_count.visibility =
            if (item.keyCount == null || item.keyCount == 0) View.GONE else View.VISIBLE
        // In edit mode, sections follow the rule alone so the user can fill them in. In read-only
        // mode, sections also require existing content.
        if (canModify) {
            if (null != ruleModel && ruleModel.explainRule == 1) {
                tvObjExplainMust.show(ruleModel.required == 1)
                llObjExplain.visible()
                // solutionRule 1 reveals both the solution block and the problem block together.
                llSolution.show(ruleModel.solutionRule == 1)
                llObjProblem.show(ruleModel.solutionRule == 1)
            } else {
                llObjExplain.gone()
                llSolution.gone()
                llObjProblem.gone()
            }
        } else {
            // Read-only rows lose the plan delete icon and the whole row of add buttons.
            ivDeleteObjPlanExplain.gone()
            hscObjButtons.gone()
            //只读模式下 没有展示项，就不展示此块
            if (null != ruleModel && ruleModel.explainRule == 1) {
                llObjExplain.visible()
                tvObjExplainMust.show(ruleModel.required == 1)
                // For example, solutionRule 1 with empty planContent and null or empty task,
                // project and schedule lists keeps the solution block hidden.
                if (ruleModel.solutionRule == 1 && (!item.planContent.isNullOrEmpty() || !item.taskList.isNullOrEmpty() || !item.projectList.isNullOrEmpty() || !item.scheduleList.isNullOrEmpty())
                ) {
                    llSolution.show(true)
                } else {
                    llSolution.show(false)
                }
                // The problem block needs both solutionRule 1 and non-empty problem HTML.
                if (ruleModel.solutionRule == 1 && !item.objProblem.isNullOrEmpty()) {
                    llObjProblem.show(true)
                } else {
                    llObjProblem.show(false)
                }
            } else {
                llObjExplain.gone()
                llSolution.gone()
                llObjProblem.gone()
            }
        }

        wb_progress.percent = item.progressRete ?: 0f
        wb_progress.okrStatus = item.status
        // Input is disabled whatever canModify is, so these editors only render the stored HTML.
        reObjExplain.setInputEnabled(false)
        reObjPlanExplain.setInputEnabled(false)
        reObjProblem.setInputEnabled(false)
        reObjExplain.html = item.objExpend
        reObjPlanExplain.html = item.planContent
        reObjProblem.html = item.objProblem
        projectAdapter.setList(item.projectList)
        taskAdapter.setList(item.taskList)
        scheduleAdapter.setList(item.scheduleList)
        // These sub-blocks depend only on their own data and are applied after the rule-based
        // section visibility above.
        llObjProject.show(!item.projectList.isNullOrEmpty())
        llObjTask.show(!item.taskList.isNullOrEmpty())
        llObjSchedule.show(!item.scheduleList.isNullOrEmpty())
        llObjPlanExplain.show(!item.planContent.isNullOrEmpty())

        // The objective index is recomputed through getItemPosition(item) when the click happens
        // rather than captured at bind time. This keeps it correct after rows above are inserted
        // or removed.
        wb_content.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        wbIndex.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        wb_progress.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        wb_kr_count.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        llObjExplain.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }

        llObjPlanExplain.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        llObjProblem.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        tvObjExplain.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        tvObjProblem.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        tvObjPlanExplain.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        tvObjAddPlan.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
            // The plan block is revealed immediately, without waiting for a rebind. The listener
            // is notified first.
            llObjPlanExplain.visible()
        }
        tvObjAddProject.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        tvObjAddTask.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        tvObjAddSchedule.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
        }
        ivDeleteObjPlanExplain.setOnClickListener {
            onObjItemSelectedListener?.onSelected(it, getItemPosition(item), -1, -1)
            // This mirrors the add-plan button: it notifies the listener, then hides the plan
            // block locally.
            llObjPlanExplain.gone()
        }
        // Child clicks in the task, project and schedule lists pass the child index as the third
        // argument, with -1 as the fourth.
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, -1)
        }
        projectAdapter.setOnItemChildClickListener { adapter, view, position ->
            onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, -1)
        }
        scheduleAdapter.setOnItemChildClickListener { adapter, view, position ->
            onObjItemSelectedListener?.onSelected(view, getItemPosition(item), position, -1)
        }
        // Key-result taps forward the adapter's own position and childPosition, so the listener
        // receives the objective, key-result and key-result child indices together.
        krAdapter.onKrItemSelectedListener = object : ConclusionKrAdapter.OnKrItemSelectedListener {
            override fun onSelected(
                    view: View,
                    position: Int,
                    childPosition: Int
            ) {
                onObjItemSelectedListener?.onSelected(
                    view,
                    getItemPosition(item),
                    position,
                    childPosition
                )
            }
        }
        // The image click callback supplies no view, so the editor itself is reported as the
        // clicked view.
        reObjExplain.setImageClickListener {
            onObjItemSelectedListener?.onSelected(reObjExplain, getItemPosition(item), -1, -1)
        }
        reObjProblem.setImageClickListener {
            onObjItemSelectedListener?.onSelected(reObjProblem, getItemPosition(item), -1, -1)
        }
        reObjPlanExplain.setImageClickListener {
            onObjItemSelectedListener?.onSelected(reObjPlanExplain, getItemPosition(item), -1, -1)
        }
    }

    /**
     * personPosition is the objective's index in this adapter. position and childPosition are -1
     * unless the tap came from a nested list.
     */
    interface OnObjItemSelectedListener {
        fun onSelected(view: View, personPosition: Int, position: Int, childPosition: Int)
    }

}
