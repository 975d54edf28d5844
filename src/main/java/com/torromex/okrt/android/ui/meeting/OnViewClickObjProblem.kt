/*
 * Takes edited text for one person's OKR entry in one field row, stores it in meetingObjProblem,
 * sends it through the fragment's updateOkrExplainContent for each matching replenish record of
 * type 2, then refreshes that row. Both positions are fixed at construction and index fieldList as
 * it stands when the callback fires.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

internal class OnViewClickObjProblem(
    private val itemPosition: Int,
    private val personPosition: Int,
    private val fragment: FragmentMeetingOneSelfAdvance
) : (String) -> Unit {
    /**
     * The row at itemPosition must exist, or this throws; an out-of-range personPosition leaves
     * the text unset.
     */
    override fun invoke(it: String) {
        fragment.fieldList.get(itemPosition).let { field ->
            field.okrList.getOrNull(personPosition)?.meetingObjProblem = it
        }
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
            for (replenish in list) {
                // A record matches when its businessId equals the edited entry's id; several
                // matches each send an update.
                if (replenish.businessId == fragment.fieldList.get(itemPosition).okrList.getOrNull(
                        personPosition
                    )?.id
                ) {
                    replenish.replenishType?.let { type ->
                        if (type == 2) {
                            fragment.updateOkrExplainContent(
                                AddTargetExplain(
                                    replenish.meetingInfoUserContentReplenishId,
                                    replenishContent = it
                                )
                            )
                        }
                    }
                }
            }
        }
        // Runs even when nothing matched, so the stored text is still redrawn.
        fragment.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
