/*
 * Lists the calibration entries of a rejected evaluation group, one inflated row per
 * EvaluationDto, with a divider between rows and after the last one. Each row gets its own rating
 * adapter, kept in mAdapters in row order, and tapping a user toggles that user and calls reset on
 * every other row's adapter. getSelectedGroup then writes each adapter's selected users back into
 * the matching evaluation of the stored group and returns that same group object.
 */
package com.torromex.okrt.android.ui.performance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceRejectMemberRatingItemBinding
import com.torromex.okrt.android.pojo.EvaluationDto
import com.torromex.okrt.android.pojo.EvaluationGroupDto
import com.torromex.okrt.android.ui.performance.adapter.PerformanceRejectMemberRatingAdapter

/**
 * 绩效驳回 校准内容展示
 */
class PerformanceRejectMembersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mGroup: EvaluationGroupDto? = null
    private val mAdapters = mutableListOf<PerformanceRejectMemberRatingAdapter>()

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_END
        dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.divider_line_12)
    }

    private fun getEvaluationItemView(
        index: Int,
        evaluation: EvaluationDto
    ): PerformanceRejectMemberRatingItemBinding {
        // 设置一个评级和评级人员的效果
        val mVb = PerformanceRejectMemberRatingItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        with(mVb) {
            // 设置序号
            stvNum.text = index.toString()
            // 设置评级
            tvName.text = context.resources.getStringArray(R.array.performance_user_type)
                .getOrElse(evaluation.userType ?: -1) { "" }
            // 设置评级人列表
            val ratingAdapter = PerformanceRejectMemberRatingAdapter().apply {
                setList(evaluation.userDtoList)
                // 监听选中效果
                setOnItemClickListener { _, _, position ->
                    getItem(position).run {
                        select = !select
                    }

                    notifyItemChanged(position)
                    // Here this is the adapter from apply, so only the other rows' adapters are
                    // reset.
                    mAdapters.forEach {
                        if (it != this) {
                            it.reset()
                        }
                    }
                }
            }
            rv.adapter = ratingAdapter
            mAdapters.add(ratingAdapter)
        }

        return mVb
    }

    // 设置驳回数据
    fun setData(group: EvaluationGroupDto?) {
        mGroup = group
        group?.evaluationDtoList?.forEachIndexed { index, evaluation ->
            getEvaluationItemView(index, evaluation)
        }
    }

    // 获取选中的数据
    fun getSelectedGroup(): EvaluationGroupDto? {
        // Adapters are paired with evaluations by position, which lines up because setData adds
        // rows in list order. An evaluation without an adapter keeps its user list.
        mGroup?.evaluationDtoList?.forEachIndexed { index, evaluation ->
            mAdapters.getOrNull(index)?.getSelectUsers()?.let {
                // This replaces the list on the object setData received, so the caller's group is
                // changed as well.
                evaluation.userDtoList = it
            }
        }
        return mGroup
    }
}
