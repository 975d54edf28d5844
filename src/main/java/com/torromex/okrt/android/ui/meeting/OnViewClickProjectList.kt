/*
 * Adds chosen projects to a person-level OKR entry, not to a key result, and stores that entry's
 * full project list as JSON, then redraws the row. The JSON goes to each solutionType 3 solution
 * in the matching type 2 supplement entries. It mirrors OnMeetingKrTaskListSelected but takes no
 * key-result position. Supplement entries are matched against the OKR entry's own id.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.google.gson.Gson

/**
 * 一对一会议辅助措施选项操作——关联项目
 *
 */
internal class OnViewClickProjectList(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int
) : Function1<List<MyProjectList>, Unit> {
    override fun invoke(it: List<MyProjectList>) {

        // Creating the list only when it is null or empty lets repeated selections accumulate. If
        // the person entry is missing, this assignment and the addAll below do nothing.
        if (fragment.fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingProjectList.isNullOrEmpty()) {
            fragment.fieldList[itemPosition].okrList.getOrNull(
                personPosition
            )?.meetingProjectList = mutableListOf()
        }
        fragment.fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingProjectList?.addAll(
            it.toMutableList()
        )

        // 同步写入对应的会议补充内容
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldList[itemPosition].okrList.getOrNull(
                    personPosition
                )?.id
            ) {
                // Matching on the OKR entry's id, not a key-result id, ties the projects to the
                // person-level entry. Within those type 2 entries, only solutionType 3 receives
                // them.
                if (replenish.replenishType == 2) {
                    replenish.meetingInfoUserContentSolutionList.forEach { solution ->
                        if (solution.solutionType == 3)
                            // The merged list kept locally is serialised, so earlier projects
                            // are kept alongside the newly picked ones.
                            fragment.updateTargetExplainSolution(
                                UpdateExplainSolution(
                                    solution.meetingInfoUserContentSolutionId,
                                    Gson().toJson(
                                        fragment.fieldList[itemPosition].okrList.getOrNull(
                                            personPosition
                                        )?.meetingProjectList ?: it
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
