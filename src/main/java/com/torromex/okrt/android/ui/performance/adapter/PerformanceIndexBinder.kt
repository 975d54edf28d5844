/*
 * Binds one performance index to a list row, using the Config held by the PerformanceIndexAdapter
 * that owns this binder. Each bind combines the item with that shared config to set the divider
 * lines, the delete icon, the rater label, a status placeholder chosen by process step, and the
 * title, OKR text and weight.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceIndexRecycleItemBinding
import com.torromex.okrt.android.ext.setPlaceholderColor
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show

/**
 *description : 绩效考核指标item
 */
class PerformanceIndexBinder :
    QuickViewBindingItemBinder<PerformanceIndex, PerformanceIndexRecycleItemBinding>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceIndexRecycleItemBinding {
        val binding = PerformanceIndexRecycleItemBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun convert(
        holder: BinderVBHolder<PerformanceIndexRecycleItemBinding>,
        data: PerformanceIndex
    ) {
        // The cast assumes this binder is only registered on a PerformanceIndexAdapter; any other
        // adapter throws ClassCastException here.
        val mConfig: PerformanceIndexViews.Config = (adapter as PerformanceIndexAdapter).mConfig

        val binding = holder.viewBinding
        // True only when the item has no scorer list entries and no single scorer info object; an
        // empty list counts as none.
        val enable =
            data.performanceProcessScoreUserInfoDtoList.isNullOrEmpty() && data.performanceProcessScoreUserInfoDto == null
        // Items with scorer info draw the top line and items without it draw the bottom line,
        // skipping the first and last row respectively.
        binding.vTopLine.show(!enable && holder.adapterPosition != 0)
        binding.vBottomLine.show(enable && holder.adapterPosition != adapter.data.size - 1)

        //判断是否是关键结果-是的话 关键结果tag显示
        binding.stvKrTag.show(data.appType == 3)

        // With showOkr on, every item qualifies; otherwise only an index with dimension type 2 or
        // operation type 1 can show the delete icon.
        val isOkr = if (!mConfig.showOkr) {
            val templateDimensionIndexType = data.templateDimensionIndexType
            if ((templateDimensionIndexType != null && templateDimensionIndexType == 2) || data.templateIndexOperationType == 1) true else false
        } else
            true
        binding.ivDelete.show(mConfig.showDelete && isOkr)
        // Null when the list is null, empty, or has no entry with userType 0 or showPower 0, which
        // hides the rater label.
        val isRater = data.performanceProcessScoreUserInfoDtoList?.firstOrNull { dto ->
            (dto.userType == 0 || dto.showPower == 0)
        }
        binding.tvRater.show(mConfig.showRater && mConfig.currentProcessStep > 4 && isRater != null)
        binding.stvPlaceholder.show(mConfig.showPlaceholder)
        if (mConfig.showPlaceholder) binding.stvPlaceholder.apply {
            // In step 2, an item with no fields to enter gets the no-entry text, yet its color
            // still follows isEntered.
            if (mConfig.currentProcessStep == 2) {//属于第二步的
                if (data.getEnterFiledShowList().isNullOrEmpty()) {//无需录入
                    text = "无需录入"
                } else {
                    text = if (data.isEntered) "已录入" else "待录入"
                }
                setPlaceholderColor(data.isEntered)
            } else if (mConfig.currentProcessStep == 3) {//属于第三步的
                text = if (data.isScoredEmployeeSelf()) "已评分" else "待评分"
                setPlaceholderColor(data.isScoredEmployeeSelf())
            } else if (mConfig.currentProcessStep == 4) {//属于第四步的
                // A null or empty dimension id on the scorer applies to every dimension; a
                // non-empty id must match the config dimension's id, otherwise the row shows the
                // no-scoring text in the done color.
                if (mConfig.performanceProcessScoreUserDto?.templateDimensionId.isNullOrEmpty()){
                    text = if (data.isScoredMemberRating()) "已评分" else "待评分"
                    setPlaceholderColor(data.isScoredMemberRating())
                } else {
                    if (mConfig.performanceProcessScoreUserDto?.templateDimensionId == mConfig.dimension?.templateDimensionId) {
                        text = if (data.isScoredMemberRating()) "已评分" else "待评分"
                        setPlaceholderColor(data.isScoredMemberRating())
                    }else{
                        text = "无需评分"
                        setPlaceholderColor(true)
                    }
                }
            } else {
                // Steps other than 2, 3 and 4 hide the placeholder even though showPlaceholder
                // made it visible above.
                gone()
            }
        }

        binding.tvOkr.show(mConfig.showOkr)
        if (mConfig.showOkr) {
            if (data.okrObjValueModel == null) {
                binding.tvOkr.text = data.okrContent
            } else {
                val objValueModel = data.okrObjValueModel!!
                // Keeps child objectives that have at least one father association of businessType
                // 0; a null association list drops the child.
                val list =
                    objValueModel.childObjectivesAssociationObjectivesList.filter {
                        it.fatherObjectivesAssociationList?.filter { coupling -> coupling.businessType == 0 }
                            ?.isNotEmpty() == true
                    }.toMutableList()
                binding.tvOkr.text =
                    AtTextTransUtils.matcher(objValueModel.content, list)
            }
            binding.tvTitle.text = data.getOkrName(holder.adapterPosition)
        } else {
            binding.tvTitle.text = data.name
        }
        // For example, weightValue 30 renders as 权重 30%.
        binding.tvWeight.text = "权重 ${data.weightValue}%"
    }
}
