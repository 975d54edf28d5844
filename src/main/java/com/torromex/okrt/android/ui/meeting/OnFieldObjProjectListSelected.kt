package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

// Appends the selected projects to the objective and syncs them to its project solution entries.
internal class OnFieldObjProjectListSelected(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int
) : (List<MyProjectList>) -> Unit {
    /**
     * The objective row is indexed directly, so itemPosition must be within fieldOkrList.
     */
    override fun invoke(it: List<MyProjectList>) {

        // A null or empty project list is replaced with a new ArrayList before appending.
        if (fragment.fieldOkrList[itemPosition].meetingProjectList.isNullOrEmpty()) {
            fragment.fieldOkrList[itemPosition].meetingProjectList =
                ArrayList()
        }
        fragment.fieldOkrList[itemPosition].meetingProjectList?.addAll(
            it
        )

        // Type-3 solutions under matching type-2 replenish entries receive the objective's whole
        // project list as JSON, so the row and the content hold the same projects.
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldOkrList[itemPosition].id) {
                when (replenish.replenishType) {
                    2 -> {
                        replenish.meetingInfoUserContentSolutionList?.forEach { solution ->
                            when (solution.solutionType) {
                                3 -> {
                                    fragment.updateTargetExplainSolution(
                                        UpdateExplainSolution(
                                            meetingInfoUserContentSolutionId = solution.meetingInfoUserContentSolutionId,
                                            solutionContent = Gson().toJson(fragment.fieldOkrList[itemPosition].meetingProjectList)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Redraws only this objective's row.
        fragment.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
