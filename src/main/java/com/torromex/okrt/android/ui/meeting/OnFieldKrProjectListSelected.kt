package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

// Appends the selected projects to the key result and syncs them to its project solution entries.
internal class OnFieldKrProjectListSelected(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val position: Int
) : (List<MyProjectList>) -> Unit {
    override fun invoke(it: List<MyProjectList>) {
        // A null or empty project list is swapped for a new ArrayList before appending; a
        // non-empty list is kept, so selections accumulate across picks.
        if (fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                position
            )?.meetingProjectList.isNullOrEmpty()
        ) {
            fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingProjectList =
                ArrayList()
        }


        // If position is outside keyresultsList, getOrNull yields null and the selection is not
        // stored.
        fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingProjectList?.addAll(
            it
        )

        // Only type-2 replenish entries whose businessId equals this key result's id are synced.
        // Each type-3 solution there gets the whole stored project list as JSON. With two projects
        // already stored and one newly picked, the content holds three projects.
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                    position
                )?.id
            ) {
                when (replenish.replenishType) {
                    2 -> {
                        replenish.meetingInfoUserContentSolutionList?.forEach { solution ->
                            when (solution.solutionType) {
                                3 -> {
                                    fragment.updateTargetExplainSolution(
                                        UpdateExplainSolution(
                                            meetingInfoUserContentSolutionId = solution.meetingInfoUserContentSolutionId,
                                            solutionContent = Gson().toJson(
                                                fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                                                    position
                                                )?.meetingProjectList ?: it
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }


        // Only the owning objective's row is redrawn, which also shows its key results.
        fragment.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
