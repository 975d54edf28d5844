/*
 * Callback that stores numeric input as one field's content; any other input leaves the field
 * unchanged and shows a toast.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.util.TextUtil

internal class SetFieldNumberValue(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Only input accepted by TextUtil.isNumber is stored; rejected input neither redraws the
        // row nor starts the countdown.
        if (TextUtil.isNumber(it)) {
            activity.fieldList[itemPosition].contentValue = it
            activity.fieldAdapter.notifyItemChanged(itemPosition)
            // 开始计时
            if (!activity.isCountStart) activity.countDownTimer.start()
        } else {
            activity.showToast("请输入纯数字")
        }
    }
}
