/*
 * Callback that writes text into planContent of one key result, located by field, target and
 * key-result positions, then redraws the field's row.
 */
package com.torromex.okrt.android.ui.main.conclusion

internal class UpdateKeyResultPlanContent(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Only the fieldList index is unguarded; a missing target, key result list or key result
        // skips the write silently.
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
            position
        )?.planContent = it
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
