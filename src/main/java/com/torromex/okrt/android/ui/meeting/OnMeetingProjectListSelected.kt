package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

/**
 * Appends projects picked for one key result, pushes them to the server entry for that key result,
 * and redraws the field row.
 */
internal class OnMeetingProjectListSelected(
    private val advance: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) :
    (List<MyProjectList>) -> Unit {
    override fun invoke(it: List<MyProjectList>) {

        // A null or empty project list on the key result is replaced with a new list so addAll
        // has a target. A missing person or key result drops the picked projects without error.
        // itemPosition must be a valid index.
        if (advance.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                ?.meetingProjectList.isNullOrEmpty()
        ) {
            advance.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                ?.meetingProjectList = arrayListOf()
        }
        advance.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
            ?.meetingProjectList?.addAll(it)


        advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { item ->
            if (item.businessId == advance.fieldList[itemPosition].okrList.getOrNull(personPosition)
                    ?.keyresultsList?.getOrNull(position)?.id
            ) {
                if (item.replenishType == 2) {
                    item.meetingInfoUserContentSolutionList.forEach { content ->
                        if (content.solutionType == 3) {
                            // Serialises the merged list built above, or the picked list `it`
                            // when there is none.
                            advance.updateTargetExplainSolution(
                                UpdateExplainSolution(
                                    content.meetingInfoUserContentSolutionId,
                                    Gson().toJson(
                                        advance.fieldList[itemPosition].okrList.getOrNull(personPosition)
                                            ?.keyresultsList?.getOrNull(position)?.meetingProjectList ?: it
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // The key result sits inside the field row, so the whole row is redrawn.
        advance.fieldAdapter.notifyItemChanged(itemPosition)

    }
}
