/*
 * A callback bound to one objective row and one key result index. Each call writes the new text
 * into that key result and pushes it to the fragment for every type-1 solution under type-2
 * replenish entries whose businessId equals the key result's id. It then redraws the row.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.UpdateExplainSolution

// Stores the key result's plan text and syncs it to its plan solution entries.
internal class OnFieldKrPlanContentChanged(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // itemPosition is indexed directly and throws if out of range. A missing key result index
        // only skips this assignment.
        fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingPlanContent =
            it
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                    position
                )?.id
            ) {
                when (replenish.replenishType) {
                    2 -> {
                        replenish.meetingInfoUserContentSolutionList?.forEach { solution ->
                            when (solution.solutionType) {
                                1 -> {
                                    // The raw new text is sent rather than re-read from the key
                                    // result, so the pushed content does not depend on that lookup
                                    // succeeding.
                                    fragment.updateTargetExplainSolution(
                                        UpdateExplainSolution(
                                            meetingInfoUserContentSolutionId = solution.meetingInfoUserContentSolutionId,
                                            solutionContent = it
                                        )
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
        // Only the row at itemPosition is redrawn, and only after the model write and all sync
        // calls.
        fragment.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
