/*
 * Callback that replaces one field's choice list with the picked strings, redraws that row, and
 * starts the countdown if not yet flagged.
 */
package com.torromex.okrt.android.ui.main.conclusion

internal class SetFieldChoices(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (List<String>) -> Unit {
    override operator fun invoke(it: List<String>) {
        // Clearing first makes this a replace; an empty input leaves the field with no choices.
        activity.fieldList[itemPosition].choiceList.clear()
        activity.fieldList[itemPosition].choiceList.addAll(it)
        activity.fieldAdapter.notifyItemChanged(itemPosition)
        // 开始计时
        if (!activity.isCountStart) activity.countDownTimer.start()
    }
}
