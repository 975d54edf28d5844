/*
 * Appends picked tasks to a key result of one fieldOkrList entry. For each replenish record with
 * that key result's id and replenishType 2, it sends the whole task list as Gson JSON through
 * updateTargetExplainSolution to the solutionType 2 entries, then redraws the row. The append must
 * run before the loop, because the JSON is read back from the key result.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

internal class OnMeetingTaskListSelected(
    private val advance: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val position: Int
) :
    (List<TaskInfoModel>) -> Unit {
    override fun invoke(it: List<TaskInfoModel>) {

        // A null or empty task list is swapped for a fresh list so addAll has a target. A missing
        // key result leaves the picked tasks unsaved.
        if (advance.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingTaskList.isNullOrEmpty()) {
            advance.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingTaskList =
                arrayListOf()
        }

        // Tasks are appended as given, so picking a task that is already present adds it a second
        // time.
        advance.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingTaskList?.addAll(
            it
        )

        advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { item ->
            if (item.businessId == advance.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                    position
                )?.id
            ) {
                if (item.replenishType == 2) {
                    // Solution type 2 holds tasks. The whole merged list is serialised, not only
                    // the newly picked tasks.
                    item.meetingInfoUserContentSolutionList.forEach { content ->
                        if (content.solutionType == 2) {
                            // The fallback to the picked list is reached only when the key result
                            // itself is missing.
                            advance.updateTargetExplainSolution(
                                UpdateExplainSolution(
                                    content.meetingInfoUserContentSolutionId,
                                    Gson().toJson(
                                        advance.fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingTaskList
                                            ?: it
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        advance.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
