/*
 * Stores a new risk-problem text on one key result of the one-on-one meeting screen. It forwards
 * the text to each matching supplement entry of type 2 through updateOkrExplainContent, then
 * redraws the row. It follows OnMeetingKrExpendChanged step for step, except for the field written
 * and the entry type matched.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

/**
 * 一对一会议辅助措施选项操作——风险问题
 *
 */
internal class OnMeetingKrProblemChanged(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {

        fragment.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
            position
        )?.meetingKrProblem = it

        // 同步写入对应的会议补充内容
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldList[itemPosition].okrList.getOrNull(
                    personPosition
                )?.keyresultsList?.getOrNull(position)?.id
            ) {
                // Type 2 entries take this text, while progress descriptions go to type 1. Type 2
                // entries also carry the solution lists that OnMeetingKrTaskListSelected and
                // OnViewClickProjectList update.
                if (replenish.replenishType == 2) {
                    val meetingInfoUserContentReplenish =
                        AddTargetExplain(
                            replenish.meetingInfoUserContentReplenishId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            it
                        )
                    fragment.updateOkrExplainContent(meetingInfoUserContentReplenish)
                }
            }

        }
        fragment.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
