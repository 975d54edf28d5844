/*
 * Stores a new progress-description text on one key result of the one-on-one meeting screen, then
 * redraws the row. The key result is found in the fragment's fieldList by the three indices. The
 * same text is then sent through updateOkrExplainContent to each supplement entry of type 1 whose
 * businessId matches the key result's id.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

/**
 * 一对一会议辅助措施选项操作——进展描述
 *
 */
internal class OnMeetingKrExpendChanged(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {

        // itemPosition must be a valid index into fieldList. The person and key-result lookups use
        // getOrNull, so an out-of-range index leaves the value unset instead of throwing.
        fragment.fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
            position
        )?.meetingKrExpend = it

        // 同步写入对应的会议补充内容
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldList[itemPosition].okrList.getOrNull(
                    personPosition
                )?.keyresultsList?.getOrNull(position)?.id
            ) {
                // Only type 1 entries take this text; OnMeetingKrProblemChanged writes to type 2.
                if (replenish.replenishType == 1) {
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
