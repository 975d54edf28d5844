/*
 * Callback that receives the history progress entries chosen for one key result, located by
 * itemPosition in the fragment's field OKR list and by position in its key results. It appends
 * their explain texts to meetingKrExpend and sends the combined text to each matching type 1
 * supplement record through updateOkrExplainContent. It then redraws the row. It indexes the key
 * result directly, so both positions must be in range or the call throws.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.HisProgressPojo

/** 选择历史进展的回调 */
internal class OnFieldKrHisProgressSelected(
    val fragment: FragmentMeetingOneSelfAdvance,
    val itemPosition: Int,
    val position: Int,
) :
    (List<HisProgressPojo>) -> Unit {
    override fun invoke(it: List<HisProgressPojo>) {
        // Example: with null or empty existing text and explains "b" and "c", the result is
        // "b<br/>c". With existing text "a", the result is "a<br/>b<br/>c". An empty selection
        // after "a" leaves "a<br/>".
        if (fragment.fieldOkrList[itemPosition].keyresultsList[position].meetingKrExpend.isNullOrEmpty()) {
            fragment.fieldOkrList[itemPosition].keyresultsList[position].meetingKrExpend =
                it.map {
                    it.explain
                }.joinToString("<br/>")
        } else {
            fragment.fieldOkrList[itemPosition].keyresultsList[position].meetingKrExpend =
                "${fragment.fieldOkrList[itemPosition].keyresultsList[position].meetingKrExpend}" +
                        "<br/>${it.map {
                            it.explain
                        }.joinToString("<br/>")}"
        }

        if (fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList!=null) {
                for (replenish  in fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList!!) {
                    // Matching type 1 records receive the combined value stored above.
                    if (replenish.businessId == fragment.fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.id) {
                        when (replenish.replenishType) {
                            1 -> {
                                fragment.updateOkrExplainContent(
                                    AddTargetExplain(
                                        replenish.meetingInfoUserContentReplenishId,
                                        replenishContent = fragment.fieldOkrList[itemPosition].keyresultsList[position].meetingKrExpend
                                    )
                                )
                            }
                        }
                    }
                }

        }
        fragment.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
