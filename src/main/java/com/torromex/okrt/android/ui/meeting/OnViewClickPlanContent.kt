/*
 * Takes edited plan text for one person's OKR entry in one field row and stores it in
 * meetingPlanContent. For each matching type-2 replenish record, it sends the text as an
 * UpdateExplainSolution to every solution of type 1. It then refreshes the row. The positions are
 * fixed at construction.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.UpdateExplainSolution

internal class OnViewClickPlanContent(
    private val itemPosition: Int,
    private val personPosition: Int,
    private val fragment: FragmentMeetingOneSelfAdvance
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.fieldList.get(itemPosition).let { field ->
            field.okrList.getOrNull(personPosition)?.meetingPlanContent = it
        }
        // If the fragment has no user content or replenish list, only the local update and refresh
        // happen.
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
            for (replenish in list) {
                if (replenish.businessId == fragment.fieldList.get(itemPosition).okrList.getOrNull(
                        personPosition
                    )?.id
                ) {
                    replenish.replenishType?.let { type ->
                        if (type == 2) {
                            // Each type-1 solution gets its own update: solution types [1, 2, 1]
                            // produce two calls and skip the type-2 one.
                            replenish.meetingInfoUserContentSolutionList.forEach { solution ->
                                solution.solutionType?.let { solution_type ->
                                    if (solution_type == 1) {
                                        fragment.updateTargetExplainSolution(
                                            UpdateExplainSolution(
                                                solution.meetingInfoUserContentSolutionId,
                                                it
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Refreshing last lets the rebound row show the new text.
        fragment.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
