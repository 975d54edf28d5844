/*
 * Callback that writes text into objExpend of one target inside a field's OKR list, then redraws
 * the field's row.
 */
package com.torromex.okrt.android.ui.main.conclusion

internal class SetTargetObjExpend(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,
    private val personPosition: Int
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // getOrNull skips the write when personPosition is out of range, yet the row is still
        // redrawn; the countdown is not started here.
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.objExpend =
            it
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
