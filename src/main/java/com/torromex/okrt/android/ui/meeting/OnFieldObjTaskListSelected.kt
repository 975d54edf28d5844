package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

// Appends the selected tasks to the objective and syncs them to its task solution entries.
internal class OnFieldObjTaskListSelected(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int
) : (List<TaskInfoModel>) -> Unit {
    /**
     * The objective row is indexed directly, so itemPosition must be within fieldOkrList.
     */
    override fun invoke(it: List<TaskInfoModel>) {

        // A null or empty task list is replaced with a new ArrayList before appending.
        if (fragment.fieldOkrList[itemPosition].meetingTaskList.isNullOrEmpty()) {
            fragment.fieldOkrList[itemPosition].meetingTaskList =
                ArrayList()
        }
        fragment.fieldOkrList[itemPosition].meetingTaskList?.addAll(
            it
        )

        // Type-2 solutions under matching type-2 replenish entries receive the objective's full
        // task list as JSON. With two stored tasks and one newly picked, the row and the content
        // both hold three.
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldOkrList[itemPosition].id) {
                when (replenish.replenishType) {
                    2 -> {
                        replenish.meetingInfoUserContentSolutionList?.forEach { solution ->
                            when (solution.solutionType) {
                                2 -> {
                                    fragment.updateTargetExplainSolution(
                                        UpdateExplainSolution(
                                            meetingInfoUserContentSolutionId = solution.meetingInfoUserContentSolutionId,
                                            solutionContent = Gson().toJson(fragment.fieldOkrList[itemPosition].meetingTaskList)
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
