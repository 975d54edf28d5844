/*
 * Callback that appends picked targets to one form field's OKR list, redraws that row, and starts
 * the countdown unless isCountStart is already set.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.TargetPojo

internal class AddTargetsToField(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (List<TargetPojo>) -> Unit {
    override operator fun invoke(it: List<TargetPojo>) {
        // itemPosition must index fieldList; an out-of-range value throws before anything is
        // redrawn or started.
        activity.fieldList[itemPosition].okrList.addAll(it)
        activity.fieldAdapter.notifyItemChanged(itemPosition)
        // 开始计时
        if (!activity.isCountStart) activity.countDownTimer.start()
    }
}
