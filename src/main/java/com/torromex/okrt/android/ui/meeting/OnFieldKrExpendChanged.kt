/*
 * Callback that receives new explanation text for one key result. The key result is found by
 * itemPosition in the fragment's field OKR list and by position within that row's key results. The
 * callback writes the text into the key result. It then sends the text to the fragment for every
 * supplement record of type 1 tied to that key result. Last, it asks the adapter to redraw the
 * row.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

/** 解法的回调 */
internal class OnFieldKrExpendChanged(
    val fragment: FragmentMeetingOneSelfAdvance,
    val itemPosition: Int,
    val position: Int,
) : (String) -> Unit {
    /**
     * Replaces meetingKrExpend outright. An out-of-range position is skipped by getOrNull, but the
     * row lookup still runs.
     */
    override fun invoke(it: String) {
        fragment.fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.meetingKrExpend =
            it
        if (fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList != null) {
            for (replenish in fragment.meetingInfoUserContent?.meetingInfoUserContentReplenishList!!) {
                // With an out-of-range position the id on the right is null, so only records whose
                // businessId equals null would match.
                if (replenish.businessId == fragment.fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                        position
                    )?.id
                ) {
                    when (replenish.replenishType) {
                        1 -> {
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
