/*
 * Adds chosen tasks to a key result's meeting task list and stores that whole list as JSON, then
 * redraws the row. The JSON goes to each solutionType 2 solution inside every type 2 supplement
 * entry whose businessId matches the key result's id. The list is created only when null or empty,
 * so later selections add to earlier ones instead of replacing them. The append has to come before
 * serialisation so that the stored JSON includes both old and new tasks.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

/**
 * 一对一会议辅助措施选项操作——我的行动项
 *
 */
internal class OnMeetingKrTaskListSelected(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) : Function1<MutableList<TaskInfoModel>, Unit> {
    override fun invoke(it: MutableList<TaskInfoModel>) {

        // A null list and an empty list both get a fresh mutable list. When the key result itself
        // cannot be found, this assignment and the following addAll do nothing.
        if (fragment.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
                position
            )?.meetingTaskList.isNullOrEmpty()
        ) {
            fragment.fieldList[itemPosition].okrList.getOrNull(
                personPosition
            )?.keyresultsList?.getOrNull(position)?.meetingTaskList = mutableListOf()
        }

        // Tasks are appended without a duplicate check, so choosing the same task twice stores it
        // twice.
        fragment.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
            position
        )?.meetingTaskList?.addAll(it.toMutableList())


        // 同步写入对应的会议补充内容
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldList[itemPosition].okrList.getOrNull(
                    personPosition
                )?.keyresultsList?.getOrNull(position)?.id
            ) {
                // Within type 2 entries, only solutionType 2 carries tasks; solutionType 3 holds
                // projects, as in OnViewClickProjectList.
                if (replenish.replenishType == 2) {
                    replenish.meetingInfoUserContentSolutionList.forEach { solution ->
                        if(solution.solutionType==2)
                            // The merged list on the key result is serialised, so earlier tasks
                            // are kept alongside the newly picked ones.
                            fragment.updateTargetExplainSolution(
                                UpdateExplainSolution(
                                    solution.meetingInfoUserContentSolutionId,
                                    Gson().toJson(
                                        fragment.fieldList[itemPosition].okrList.getOrNull(
                                            personPosition
                                        )?.keyresultsList?.getOrNull(position)?.meetingTaskList ?: it
                                    )
                                )
                            )
                    }

                }
            }

        }
        fragment.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
