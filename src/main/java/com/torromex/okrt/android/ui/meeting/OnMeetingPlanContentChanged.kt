/*
 * Writes edited plan text onto one key result of a person's entry in a fieldList row. For each
 * replenish record with that key result's id and replenishType 2, it sends the text through
 * updateTargetExplainSolution to every solution entry of solutionType 1, then redraws the row.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.UpdateExplainSolution

internal class OnMeetingPlanContentChanged(
    private val advance: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // A missing person or key result index turns this assignment into a no-op, while
        // itemPosition must be valid.
        advance.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
            ?.meetingPlanContent = it

        advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { item ->
            if (item.businessId == advance.fieldList[itemPosition].okrList.getOrNull(personPosition)
                    ?.keyresultsList?.getOrNull(position)?.id
            ) {
                if (item.replenishType == 2) {
                    // Several matching solution entries each get their own update call.
                    item.meetingInfoUserContentSolutionList.forEach { content ->
                        if (content.solutionType == 1) {
                            advance.updateTargetExplainSolution(
                                UpdateExplainSolution(
                                    content.meetingInfoUserContentSolutionId,
                                    it
                                )
                            )
                        }
                    }
                }
            }
        }

        advance.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
