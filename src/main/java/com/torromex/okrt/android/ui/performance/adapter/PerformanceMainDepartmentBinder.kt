/*
 * Renders one performance review row: the review name, the year plus cycle name, the reviewee's
 * avatar and name, the current step and handler, and a status line. convert needs the hosting
 * adapter to be a PerformanceMineAdapter, whose cycleList maps examineDto.cycleType to a cycle
 * name. data.status picks the status line: 2, 1, or any other value. Status 1 shows a styled
 * result when a score or grade name exists.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceMainDepartmentRecycleItemBinding
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class PerformanceMainDepartmentBinder() :
    QuickViewBindingItemBinder<PerformanceTodoDto, PerformanceMainDepartmentRecycleItemBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceMainDepartmentRecycleItemBinding {
        val binding =
            PerformanceMainDepartmentRecycleItemBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun convert(
        holder: BinderVBHolder<PerformanceMainDepartmentRecycleItemBinding>,
        data: PerformanceTodoDto
    ) {
        // The cast throws if this binder is registered on another adapter; a null cycleList leaves
        // only the year in the cycle text.
        val cycleList = (adapter as PerformanceMineAdapter).cycleList
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = data.examineDto?.name
        viewBinding.tvStage.show(data.status != 1)
        // currentProcessStep indexes the performance_process array; getOrNull gives null, and so
        // an empty stage text, when the step is out of range.
        viewBinding.tvStage.text = context.resources.getStringArray(R.array.performance_process)
            .getOrNull(data.currentProcessStep)
        viewBinding.tvCycle.text =
            "${data.examineDto?.cycleYear}${cycleList?.find { it.cycleType == data.examineDto?.cycleType }?.name?:""}"
        viewBinding.ifvHead.load(data.userDto?.avatar)
        viewBinding.tvName.text = data.userDto?.name
        // The handler is hidden for status 1 and while step 4 is current; otherwise "空" stands in
        // when no operator name exists.
        viewBinding.tvHandler.show(data.status != 1 && data.currentProcessStep != 4)
        viewBinding.tvHandler.text =
            "处理人:${data.performanceProcessDto?.operatorUser?.name ?: "空"}"
        if (data.status==2){
            viewBinding.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_0f1331))
            viewBinding.tvStatus.setDrawable(rightRes = R.drawable.arrow_right)
            viewBinding.tvStatus.text="已终止"
        }else{
            if (data.status==1){
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_0f1331))
                // With neither a score nor a grade name, the plain completed label keeps its
                // arrow; otherwise the arrow is removed and a spanned result replaces the text.
                if ((data.score.isNullOrEmpty() && data.gradeScoreName.isNullOrEmpty())){
                    viewBinding.tvStatus.setDrawable(rightRes = R.drawable.arrow_right)
                    viewBinding.tvStatus.text="已完成"
                }else{
                    viewBinding.tvStatus.setDrawable(rightRes = null)
                    SpanUtils.with(viewBinding.tvStatus)
                        .append("考核结果：")
                        .apply {
                            // Score and grade are appended only when non-empty, so the row shows
                            // the score, the grade or both. Each SpanUtils style applies to the
                            // text appended just before it, so " 分 " keeps the default style.
                            if (!data.score.isNullOrEmpty()){
                                append(StringUtils.omitZero(data.score)!!)
                                    .setForegroundColor(ContextCompat.getColor(context,R.color.color_f3592e))
                                    .setFontSize(20, true)
                                    .setFontFamily("sans-serif")
                                    .append(" 分 ")
                            }

                            if (!data.gradeScoreName.isNullOrEmpty()){
                                append(data.gradeScoreName!!)
                                    .setForegroundColor(ContextCompat.getColor(context,R.color.color_f3592e))
                                    .setFontSize(20, true)
                                    .setFontFamily("sans-serif")
                            }
                        }
                        .create()
                }
            }else{
                // Any status other than 1 or 2 is shown as in progress, in blue.
                viewBinding.tvStatus.setDrawable(rightRes = R.drawable.arrow_right)
                viewBinding.tvStatus.text = "进行中"
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_0077ff))
            }
        }

    }
}
