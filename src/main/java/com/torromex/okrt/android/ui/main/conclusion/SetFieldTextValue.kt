/*
 * Callback that stores typed text as one field's content, redraws the row, and may start the
 * countdown.
 */
package com.torromex.okrt.android.ui.main.conclusion

internal class SetFieldTextValue(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Any string is stored as-is, including an empty one, with no numeric check.
        activity.fieldList[itemPosition].contentValue = it
        activity.fieldAdapter.notifyItemChanged(itemPosition)
        if (!activity.isCountStart) activity.countDownTimer.start()
    }
}
