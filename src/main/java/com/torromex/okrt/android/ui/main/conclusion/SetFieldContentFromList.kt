/*
 * Callback that stores the first picked string as one field's content, redraws the row, and may
 * start the countdown.
 */
package com.torromex.okrt.android.ui.main.conclusion

internal class SetFieldContentFromList(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (List<String>) -> Unit {
    override operator fun invoke(it: List<String>) {
        // Only element 0 is kept; an empty list throws IndexOutOfBoundsException before the
        // redraw.
        activity.fieldList[itemPosition].contentValue = it[0]
        activity.fieldAdapter.notifyItemChanged(itemPosition)
        // 开始计时
        if (!activity.isCountStart) activity.countDownTimer.start()
    }
}
