/*
 * Callback that receives new problem text for one key result, located by itemPosition in the
 * fragment's field OKR list and by position within its key results. It stores the text in
 * meetingKrProblem. It forwards the text to the fragment for each supplement record of type 2
 * whose businessId matches the key result's id, then redraws the row.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

/** 问题的回调 */
internal class OnFieldKrProblemChanged(
    val fragment: FragmentMeetingOneSelfAdvance,
    val itemPosition: Int,
    val position: Int,
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // An out-of-range position skips this store. itemPosition is indexed directly and must be
        // valid.
        fragment.fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.meetingKrProblem =
            it
        if (fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList != null) {
            for (replenish in fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList!!) {
                if (replenish.businessId == fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                        position
                    )?.id
                ) {
                    when (replenish.replenishType) {
                        2 -> {
                            fragment.updateOkrExplainContent(
                                AddTargetExplain(
                                    replenish.meetingInfoUserContentReplenishId,
                                    replenishContent = it,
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
