/*
 * Binds one PerformanceTodoDto into a row of the user's own performance list. convert fills the
 * title, stage, cycle and handler, then picks one status display from status: 2 shows terminated,
 * any other value except 1 shows a day countdown to the examine end date, and 1 shows the result
 * or a completed label. Cycle names come from the owning PerformanceMineAdapter's cycleList.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceMainMineRecycleItemBinding
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceTodoDto
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.show
import kotlin.math.abs
import kotlin.math.max

class PerformanceMainMineBinder : QuickViewBindingItemBinder<PerformanceTodoDto, PerformanceMainMineRecycleItemBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceMainMineRecycleItemBinding {
        return PerformanceMainMineRecycleItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<PerformanceMainMineRecycleItemBinding>,
        data: PerformanceTodoDto
    ) {
        // The cast requires this binder to be registered on a PerformanceMineAdapter, and any
        // other adapter throws ClassCastException here.
        val cycleList = (adapter as PerformanceMineAdapter).cycleList
        with(holder.viewBinding) {
            tvTitle.text = data.examineDto?.name
            tvStage.show(data.status != 1)
            // currentProcessStep indexes the performance_process string array, and getOrNull turns
            // an out-of-range step into null, which leaves the text empty instead of crashing.
            tvStage.text = context.resources.getStringArray(R.array.performance_process).getOrNull(data.currentProcessStep)
            // The year is followed directly by the name of the first cycle whose cycleType
            // matches, or by nothing when there is no match or no list.
            tvCycle.text = "${data.examineDto?.cycleYear}${cycleList?.find { cycle -> cycle.cycleType == data.examineDto?.cycleType }?.name ?:""}"
            // The handler line is hidden for finished items and for step 4.
            tvHandler.show((data.status != 1 && data.currentProcessStep != 4))
            tvHandler.text = "处理人:${data.performanceProcessDto?.operatorUser?.name ?: "空"}"
            when {
                data.status == 2 ->{
                    tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_0f1331))
                    tvStatus.setDrawable(rightRes = R.drawable.arrow_right)
                    tvStatus.text = "已终止"
                }
                data.status != 1 -> {
                    tvStatus.setDrawable(rightRes = R.drawable.arrow_right)
                    // This is the number of whole days from now until endDate, truncated toward
                    // zero, so an end date 30 hours away gives 1 and one 30 hours past gives -1.
                    var deadline = TimeUtils.getTimeSpanByNow(data.examineDto?.endDate, TimeConstants.DAY)
                    if (deadline < 0L)
                    {
                        tvStatus.text = "逾期${abs(deadline)}天"
                        tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_ff4e78))
                    }
                    else{
                        // Spans under a day give 0, including up to a day past the end, and max
                        // shows them as 1 remaining day.
                        tvStatus.text = "剩余${max(deadline,1L)}天"
                        tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_40c860))
                    }
                }
                else ->{
                    tvStatus.setTextColor(ContextCompat.getColor(context,R.color.color_0f1331))
                    // A finished item with a score or a grade shows them as a styled result
                    // without the arrow. With neither, it falls back to a plain completed label.
                    if (!data.score.isNullOrEmpty() || !data.gradeScoreName.isNullOrEmpty()) {
                        tvStatus.setDrawable(rightRes = null)
                        SpanUtils.with(tvStatus)
                            .append("考核结果：").apply {
                                if (!data.score.isNullOrEmpty()) {
                                    // Each setForegroundColor, setFontSize and setFontFamily call
                                    // styles only the span just appended, so the score is enlarged
                                    // and colored while the label and unit stay plain.
                                    append(StringUtils.omitZero(data.score)!!).setForegroundColor(
                                        ContextCompat.getColor(context, R.color.color_f3592e)
                                    ).setFontSize(
                                        20,
                                        true
                                    ).setFontFamily("sans-serif").append(" 分")
                                }
                                if (!data.gradeScoreName.isNullOrEmpty()) {
                                    append(" ").append(data.gradeScoreName!!).setForegroundColor(
                                        ContextCompat.getColor(context, R.color.color_f3592e)
                                    ).setFontSize(20, true).setFontFamily("sans-serif")
                                }
                            }.create()
                    } else {
                        tvStatus.setDrawable(rightRes = R.drawable.arrow_right)
                        tvStatus.text = "已完成"
                    }
                }
            }
        }
    }
}
