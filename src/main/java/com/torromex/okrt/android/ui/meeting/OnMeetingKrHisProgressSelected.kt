/*
 * Appends the explanations of chosen historical progress records to a key result's progress
 * description. It then sends the merged text to matching type 1 supplement entries and redraws the
 * row. Unlike OnMeetingKrExpendChanged, it indexes fieldList, okrList and keyresultsList directly,
 * so all three positions must be valid or the call throws. The merge has to finish before the
 * entries are updated, because they read the merged text back from the key result.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.HisProgressPojo

/**
 * 一对一会议操作——将所选进展说明追加到关键结果的进展描述
 *
 */
internal class OnMeetingKrHisProgressSelected(
    private val fragment: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int,
    private val position: Int
) : Function1<List<HisProgressPojo>, Unit> {
    override fun invoke(it: List<HisProgressPojo>) {

        fragment.fieldList[itemPosition].okrList[personPosition].keyresultsList[position].let { keyresult ->
            if (keyresult.meetingKrExpend.isNullOrEmpty())
                // Explanations are joined with an HTML line break. For example, "a" and "b" on an
                // empty description give "a<br/>b", and on an existing "x" they give
                // "x<br/>a<br/>b". An empty selection joins to "", so an existing description
                // gains a trailing "<br/>".
                keyresult.meetingKrExpend = it.map { progress -> progress.explain }.joinToString("<br/>")
            else
                keyresult.meetingKrExpend =
                    keyresult.meetingKrExpend + "<br/>" + it.map { progress -> progress.explain }.joinToString("<br/>")
        }
        // 同步写入对应的会议补充内容
        fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish ->
            if (replenish.businessId == fragment.fieldList[itemPosition].okrList.getOrNull(
                    personPosition
                )?.keyresultsList?.getOrNull(position)?.id
            ) {
                // Type 1 entries hold progress descriptions, the same kind that
                // OnMeetingKrExpendChanged writes.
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
                            fragment.fieldList[itemPosition].okrList[personPosition].keyresultsList[position].meetingKrExpend ?: ""
                        )
                    // The entry receives the merged text kept in meetingKrExpend.
                    fragment.updateOkrExplainContent(meetingInfoUserContentReplenish)
                }
            }

        }
        fragment.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
