/*
 * This is the objective-level counterpart of the key result plan callback. The text is stored on
 * the row, then pushed through updateTargetExplainSolution to each type-1 solution under type-2
 * replenish entries whose businessId equals the objective's id. Finally the row is redrawn.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.UpdateExplainSolution

// Stores the objective's plan text and syncs it to its plan solution entries.
internal class OnFieldObjPlanContentChanged(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int
) : (String) -> Unit {
    /**
     * The row is indexed directly, so it must exist, or this throws.
     */
    override fun invoke(it: String) {
        fragment.fieldOkrList[itemPosition].meetingPlanContent =
            it
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
            // From this lambda on, `it` is the replenish entry, not the new text, because the
            // nested lambda shadows the outer parameter.
            if (it.businessId == fragment.fieldOkrList[itemPosition].id) {
                when (it.replenishType) {
                    2 -> {
                        it.meetingInfoUserContentSolutionList?.forEach {
                            when (it.solutionType) {
                                1 -> {
                                    // The content is re-read from the row set above because `it`
                                    // now names the solution, so the pushed value equals the new
                                    // text.
                                    fragment.updateTargetExplainSolution(
                                        UpdateExplainSolution(
                                            meetingInfoUserContentSolutionId = it.meetingInfoUserContentSolutionId,
                                            solutionContent = fragment.fieldOkrList[itemPosition].meetingPlanContent
                                        )
                                    )
                                }
                            }

                        }
                    }
                }

            }
        }
        // The row is redrawn after the model write and every sync call are done.
        fragment.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
