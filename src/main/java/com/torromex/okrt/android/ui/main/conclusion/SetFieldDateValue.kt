/*
 * Callback that stores a picked date on one field as the value DateTimeUtils.conversion2Min
 * returns, or clears it when no date comes back.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.util.DateTimeUtils

internal class SetFieldDateValue(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (Long?) -> Unit {
    override operator fun invoke(it: Long?) {
        // A null timestamp clears the field's content instead of leaving the old date.
        if (it == null) {
            activity.fieldList[itemPosition].contentValue = null
        } else {

            // 保存到列表当中
            val day = DateTimeUtils.conversion2Min(it)
            activity.fieldList[itemPosition].contentValue = day
        }
        // Runs for both branches, so clearing a date also redraws the row and may start the
        // countdown.
        activity.fieldAdapter.notifyItemChanged(itemPosition)
        // 开始计时
        if (!activity.isCountStart) activity.countDownTimer.start()
    }
}
