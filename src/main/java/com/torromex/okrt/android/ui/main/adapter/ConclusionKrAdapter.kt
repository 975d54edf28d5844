/*
 * Binds one key result per row of a list, filling the item_conclusion_kr layout from a
 * KeyresultsPojo. Each bind picks the progress display: an automated progress circle, a plain
 * progress bar, or a checkpoint label for non-quantified results. It then decides which
 * explanation, problem and solution sections to show from expendModel and canModify. It also fills
 * three nested adapters for tasks, projects and schedules. Every tap is forwarded to
 * onKrItemSelectedListener with the tapped view and the row's current position, plus either -1 for
 * row-level controls or the nested row index.
 */
package com.torromex.okrt.android.ui.main.adapter

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.torromex.okrt.android.view.CircleProgressView
import com.torromex.okrt.android.view.IdentityImageView
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.richeditor.RichEditor

class ConclusionKrAdapter @JvmOverloads constructor(var canModify: Boolean = true) :
    BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_conclusion_kr, null) {
    /**
     * One callback serves every control in the row, so receivers tell controls apart by the view
     * passed in; childPosition is -1 for row-level controls and the nested adapter's index for
     * task, project or schedule rows.
     */
    interface OnKrItemSelectedListener {
        fun onSelected(view: View, position: Int, childPosition: Int)
    }

    /**
     * Must be assigned before rows are bound for the explanation, problem and solution sections to
     * be driven; while it is uninitialized, convert skips those visibility changes and leaves them
     * as the layout or recycled view had them.
     */
    lateinit var expendModel: ExtendArrayModel

    /**
     * When null, every tap in the row is silently ignored.
     */
    var onKrItemSelectedListener: OnKrItemSelectedListener? = null

    /**
     * Read only at bind time, so changing it affects rows only once they are rebound.
     */
    var showScore = false

    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val krIndex = holder.getView<TextView>(R.id.details_kr_index)
        val krPrivate = holder.getView<ImageView>(R.id.kr_details_private)
        val krName = holder.getView<TextView>(R.id.details_kr_content)
        val krBg = holder.getView<ImageView>(R.id.iv_kr_bg)
        val checkPk1 = holder.getView<TextView>(R.id.details_check_pk1)
        val valuePk1 = holder.getView<TextView>(R.id.details_tv_pk1)
        val automationProgress = holder.getView<IdentityImageView>(R.id.iv_automation_progress)
        val progress = holder.getView<CircleProgressView>(R.id.progress_bar)
        val numTask = holder.getView<TextView>(R.id.details_tv_pk3)
        val krScore = holder.getView<TextView>(R.id.details_tv_pk4)
        val krExplainMust = holder.getView<TextView>(R.id.tv_kr_explain_must)

        val tvKrImportExplain = holder.getView<TextView>(R.id.tv_kr_import_explain)
        val hsvKrAddButtons = holder.getView<HorizontalScrollView>(R.id.hsv_kr_add_buttons)

        val tvKrAddPlan = holder.getView<TextView>(R.id.tv_kr_add_plan)
        val tvKrAddTask = holder.getView<TextView>(R.id.tv_kr_add_task)
        val tvKrAddProject = holder.getView<TextView>(R.id.tv_kr_add_project)
        val tvKrAddSchedule = holder.getView<TextView>(R.id.tv_kr_add_schedule)

        val ivDeletePlanExplain = holder.getView<ImageView>(R.id.iv_delete_kr_plan_explain)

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
        val reKrPlanExpaln = holder.getView<RichEditor>(R.id.re_kr_plan_explain)

        val tvKrExplain = holder.getView<TextView>(R.id.tv_kr_explain)
        val tvKrProblem = holder.getView<TextView>(R.id.tv_kr_problem)
        val tvKrPlanExplain = holder.getView<TextView>(R.id.tv_kr_plan_explain)

        // Each bound item gets its own nested adapters
        val taskAdapter by lazy { ConclusionTaskAdapter(canModify) }
        val projectAdapter by lazy { ConclusionProjectAdapter(canModify) }
        val scheduleAdapter by lazy { ConclusionScheduleAdapter(canModify) }

        rvKrTask.adapter = taskAdapter
        rvKrProject.adapter = projectAdapter
        rvKrSchedule.adapter = scheduleAdapter
        tvKrExplain.show(canModify)
        tvKrProblem.show(canModify)
        tvKrPlanExplain.show(canModify)

        // The label is one-based, so the item at index 0 shows as KR1.
        val postion = getItemPosition(item)
        krIndex.setText(("KR" + (postion + 1)))
        //KR完成情况,量化类型:0量化，1检查点
        if (item.quantificationType == 0) {
            valuePk1.visible()
            checkPk1.gone()
            // A nonzero automationState selects the automated circle, whose sweep is the rate
            // scaled to 360 degrees, e.g. a progressRete of 25 gives 90f.
            if (item.automationState != 0) {
                automationProgress.visible()
                automationProgress.setIsprogress(true)

                //设置边框颜色
                automationProgress.setBorderColor(R.color.color_333296fa)
                //设置进度条的颜色
                automationProgress.setProgressColor(R.color.color_007AFF)

                //360   ->  100%
                //x     ->  item.progressRete
                //x=  item.progressRete*(360/100)
                automationProgress.setProgress((item.progressRete * 3.6).toFloat())

                // The icon is drawn into the circle's inner image using the adapter's context.
                Glide.with(context)
                    .load(R.drawable.icon_intelligent_progress)
                    .into(automationProgress.bigCircleImageView)


                progress.gone()
            } else {
                // Only the manual-progress branch clears the value label's compound drawables; the
                // automated branch leaves whatever drawables it already had.
                valuePk1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                progress.visible()
                automationProgress.gone()

                // Percent of the way from start to end: with start 10, end 50 and actual 30 this
                // gives 100 * 20 / 40 = 50.
                progress.setProgress((100 * (item.quantificationActualValue - item.quantificationStart) / (item.quantificationEnd - item.quantificationStart)))
            }
            // The actual value and the unit are concatenated with no separator.
            valuePk1.text =
                item.quantificationActualValue.toString() + item.quantificationUnit
        } else {
            // The checkpoint case hides all three progress widgets and shows only the status
            // label.
            valuePk1.gone()
            progress.gone()
            automationProgress.gone()
            checkPk1.visible()
            // A status of 0 gives the not-done text with the no-check icon; any other value gives
            // the done text with the done icon.
            if (item.quantificationStatus == 0) {
                checkPk1.text = "未完成"
                checkPk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_no_check
                    ), null, null, null
                )
            } else {
                checkPk1.text = "已完成"
                checkPk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_done
                    ), null, null, null
                )
            }
        }

        // The background image shows only when isVisible is exactly 1.
        krBg.show(item.isVisible == 1)
        // A null objectivesPower passes false to hide; otherwise the flag is whether lookRulesType
        // equals 0.
        krPrivate.hide(if (item.objectivesPower == null) false else item.objectivesPower!!.lookRulesType == 0)

        // Appending an empty string turns the count into text.
        numTask.text = item.taskCount.toString() + ""
        // The title passes through AtTextTransUtils.matcher before display, not as raw text.
        krName.text = AtTextTransUtils.matcher(item.title)

        // The score text is set even when showScore is off; it is only hidden below.
        if (item.score == null) {
            krScore.text = "未评分"
        } else {
            krScore.text = item.score.toString()
        }
        krScore.hide(!showScore)
        // The editors are display-only in both modes, so content changes go through the listener
        // rather than direct typing.
        reKrExplain.setInputEnabled(false)
        reKrPlanExpaln.setInputEnabled(false)
        reKrProblem.setInputEnabled(false)

        // The HTML is set on every bind, so a recycled row never keeps the previous item's
        // content.
        reKrExplain.setHtml(item.krExpend)
        reKrPlanExpaln.setHtml(item.planContent)
        reKrProblem.setHtml(item.krProblem)

        // In editable mode the problem and solution sections show whenever both rules are on, even
        // when they are empty, so the user has somewhere to fill them in.
        if (canModify) {
            if (this::expendModel.isInitialized) {
                val explainRule = expendModel.explainRule
                val solutionRule = expendModel.solutionRule
                llKrExplain.show(
                    explainRule == 1 && !item.krExpend.isNullOrEmpty()
                )
                krExplainMust.show(expendModel.required == 1)
                // The solution rule has an effect only when the explanation rule is also 1.
                val canShowPlan = explainRule == 1 && solutionRule == 1

                llKrSolution.show(canShowPlan)
                llKrProblem.show(canShowPlan)
            }
        } else {
            // In read-only mode each section also needs content: problem needs krProblem text, and
            // solution needs plan text or at least one task, project or schedule.
            if (this::expendModel.isInitialized) {
                val explainRule = expendModel.explainRule
                val solutionRule = expendModel.solutionRule
                llKrExplain.show(
                    explainRule == 1 && !item.krExpend.isNullOrEmpty()
                )
                krExplainMust.show(expendModel.required == 1)
                val canShowPlan = explainRule == 1 && solutionRule == 1

                llKrProblem.show(
                    canShowPlan && !item.krProblem.isNullOrEmpty()
                )
                llKrSolution.show(
                    canShowPlan && (!item.planContent.isNullOrEmpty()
                            || item.taskList.isNotEmpty()
                            || item.projectList.isNotEmpty()
                            || item.scheduleList.isNotEmpty())
                )
            }

            // The delete, import and add controls are hidden only here; in editable mode their
            // visibility is left as the layout defines it.
            ivDeletePlanExplain.gone()
            tvKrImportExplain.gone()
            hsvKrAddButtons.gone()
        }

        // Each sublist section shows only when its list is non-empty. The plan explanation depends
        // only on planContent, not on canShowPlan.
        projectAdapter.setList(item.projectList)
        taskAdapter.setList(item.taskList)
        scheduleAdapter.setList(item.scheduleList)
        llKrProject.show(item.projectList.size > 0)
        llKrTask.show(item.taskList.size > 0)
        llKrSchedule.show(item.scheduleList.size > 0)
        llKrPlanExplain.show(!item.planContent.isNullOrEmpty())

        // Listeners are reattached on every bind. The position is looked up at tap time through
        // getItemPosition(item), so it follows the item if rows move after binding.
        llKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        llKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        llKrProblem.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        tvKrExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        tvKrPlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        tvKrProblem.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }

        checkPk1.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        valuePk1.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        numTask.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }

        progress.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        tvKrImportExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        // After notifying, the plan section and editor are revealed locally; item.planContent is
        // unchanged, so a rebind hides them again while it is still empty.
        tvKrAddPlan.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
            llKrPlanExplain.visible()
            reKrPlanExpaln.visible()
        }
        tvKrAddProject.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        tvKrAddTask.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        tvKrAddSchedule.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        automationProgress.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
        }
        // After notifying, the plan section is hidden locally only; a rebind shows it again if
        // planContent is still non-empty.
        ivDeletePlanExplain.setOnClickListener {
            onKrItemSelectedListener?.onSelected(
                it,
                getItemPosition(item),
                -1
            )
            llKrPlanExplain.gone()
            reKrPlanExpaln.gone()
        }

        // The nested row index is forwarded as childPosition, so the receiver can tell which task,
        // project or schedule was tapped.
        taskAdapter.setOnItemChildClickListener { adapter, view, pos ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), pos)
        }
        projectAdapter.setOnItemChildClickListener { adapter, view, pos ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), pos)
        }
        scheduleAdapter.setOnItemChildClickListener { adapter, view, pos ->
            onKrItemSelectedListener?.onSelected(view, getItemPosition(item), pos)
        }
        // Image taps inside a rich editor report the editor itself as the view with -1, matching
        // the section-level taps.
        reKrExplain.setImageClickListener {
            onKrItemSelectedListener?.onSelected(reKrExplain, getItemPosition(item), -1)
        }
        reKrProblem.setImageClickListener {
            onKrItemSelectedListener?.onSelected(reKrProblem, getItemPosition(item), -1)
        }

        reKrPlanExpaln.setImageClickListener {
            onKrItemSelectedListener?.onSelected(reKrPlanExpaln, getItemPosition(item), -1)
        }
    }
}
