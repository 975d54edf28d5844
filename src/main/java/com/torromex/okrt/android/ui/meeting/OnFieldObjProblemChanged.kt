package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

// Stores the objective's problem text and syncs it to the matching replenish entries.
internal class OnFieldObjProblemChanged(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int
) : (String) -> Unit {
    /**
     * The row is indexed directly, so it must exist, or this throws.
     */
    override fun invoke(it: String) {
        fragment.fieldOkrList[itemPosition].meetingObjProblem =
            it

        // Every type-2 replenish entry whose businessId equals the objective's id gets the problem
        // text. It goes to the replenish entry itself, not to its solution list.
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
            if (it.businessId == fragment.fieldOkrList[itemPosition].id) {
                when (it.replenishType) {
                    2 -> {
                        fragment.updateOkrExplainContent(
                            AddTargetExplain(
                                meetingInfoUserContentReplenishId = it.meetingInfoUserContentReplenishId,
                                replenishContent = fragment.fieldOkrList[itemPosition].meetingObjProblem
                            )
                        )
                    }
                }
            }
        }
        // Redraws only this objective's row.
        fragment.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
