/*
 * Takes tasks chosen for one person's OKR entry in one field row and appends them to that entry's
 * meetingTaskList. For each matching type-2 replenish record, it sends the whole list as JSON to
 * every solution of type 2. Type 1 carries plan text in OnViewClickPlanContent. Finally it
 * refreshes the row. The positions are fixed at construction and index fieldList when the callback
 * fires.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

internal class OnViewClickTaskList(
    private val itemPosition: Int,
    private val personPosition: Int,
    private val fragment: FragmentMeetingOneSelfAdvance
) : (List<TaskInfoModel>) -> Unit {
    override fun invoke(it: List<TaskInfoModel>) {

        /**
         * 把上次返回的数据同步缓存
         */
        if (fragment.fieldList.get(itemPosition).okrList.getOrNull(
                personPosition
            )?.meetingTaskList.isNullOrEmpty()
        ) {
            // A null or empty list is swapped for a new ArrayList so addAll below has a mutable
            // target. A non-empty list is kept and appended to.
            fragment.fieldList.get(itemPosition).okrList.getOrNull(
                personPosition
            )?.meetingTaskList = arrayListOf()
        }
        // Appends rather than replaces, so tasks from separate callbacks accumulate in arrival
        // order, with no check for tasks already present.
        fragment.fieldList.get(itemPosition).okrList.getOrNull(
            personPosition
        )?.meetingTaskList?.addAll(
            it
        )
        // Without user content or a replenish list, the tasks stay cached locally and the row
        // still refreshes.
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
            for (replenish in list) {
                if (replenish.businessId == fragment.fieldList.get(itemPosition).okrList.getOrNull(
                        personPosition
                    )?.id
                ) {
                    replenish.replenishType?.let { type ->
                        if (type == 2) {
                            // A record matches when its businessId equals the entry's id. Every
                            // type-2 solution of that record gets the same JSON.
                            replenish.meetingInfoUserContentSolutionList.forEach { solution ->
                                solution.solutionType?.let { solutionType ->
                                    if (solutionType == 2) {
                                        // The merged list is serialized, not only the tasks from
                                        // this callback. With 2 cached tasks and 3 new ones, the
                                        // row holds 5 tasks and the solution receives JSON for 5.
                                        fragment.updateTargetExplainSolution(
                                            UpdateExplainSolution(
                                                solution.meetingInfoUserContentSolutionId,
                                                Gson().toJson(
                                                    fragment.fieldList.get(itemPosition).okrList.getOrNull(
                                                        personPosition
                                                    )?.meetingTaskList ?: it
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
        }
        // Refreshing after the cache and solution updates lets the row show the merged task list.
        fragment.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
