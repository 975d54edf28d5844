/*
 * Binds one SynchronizeKr key result into an OKR index row. convert labels the row by position,
 * renders the title with references to linked child objectives, and switches between numeric
 * fields and a finish status according to quantificationType. It reads nothing from the adapter,
 * so it does not depend on the adapter's type.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.OkrIndexRecycleItemBinding
import com.torromex.okrt.android.pojo.SynchronizeKr
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.show

class PerformanceOkrIndexBinder : QuickViewBindingItemBinder<SynchronizeKr, OkrIndexRecycleItemBinding>() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): OkrIndexRecycleItemBinding {
        return OkrIndexRecycleItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderVBHolder<OkrIndexRecycleItemBinding>,
        data: SynchronizeKr
    ) {
        with(holder.viewBinding){
            // position is zero-based, so position 0 is labeled KR1, and the same label goes to
            // both views.
            tvPosition.text = "KR${data.position+1}"
            stvPosition.text = "KR${data.position+1}"
            // Only child objectives with at least one father association of businessType 0 are
            // kept. A null association list counts as none because of the == true check.
            val refer = data.childObjectivesAssociationObjectivesList.filter {  childObjectives->
                childObjectives.fatherObjectivesAssociationList?.any { association-> association.businessType == 0} == true
            }.toMutableList()
            tvTitle.text =  AtTextTransUtils.matcher(data.title ?: "", refer)
            // quantificationType 0 shows the weight, unit, initial, target and completion rows and
            // hides the finish status. Any other value does the reverse.
            val isNumber = data.quantificationType == 0
            llWeight.show(isNumber)
            llUnit.show(isNumber)
            llInitial.show(isNumber)
            llTarget.show(isNumber)
            llCompletion.show(isNumber)
            llFinishStatus.show(!isNumber)

            if(isNumber)
            {
                etWeightValue.setText(data.weight?.toString())
                tvUnitValue.text = data.quantificationUnit
                tvInitialValue.text = StringUtils.omitZero(data.quantificationStart.toString())
                tvTargetValue.text = StringUtils.omitZero(data.quantificationEnd.toString())
                tvCompletionValue.text = StringUtils.omitZero(data.quantificationActualValue)
            }
            else{
                // quantificationStatus 0 reads as not completed, and every other value reads as
                // completed.
                tvFinishStatusValue.text = if(data.quantificationStatus == 0) "未完成" else "已完成"
            }
        }
    }
}
