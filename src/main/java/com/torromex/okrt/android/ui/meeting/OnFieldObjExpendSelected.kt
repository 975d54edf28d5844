/*
 * Stores a text value picked for one fieldOkrList entry, sends it through updateOkrExplainContent
 * to each replenish record with that entry's id and replenishType 1, then redraws that row in
 * fieldOkrAdapter.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

internal class OnFieldObjExpendSelected(
    private val advance: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // itemPosition must be a valid index, because the plain list lookup throws otherwise.
        advance.fieldOkrList[itemPosition].meetingObjExpend = it

        // With no meeting content or replenish list loaded, only the local edit and the redraw
        // happen.
        advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { item ->
            if (item.businessId == advance.fieldOkrList[itemPosition].id) {
                if (item.replenishType == 1) {
                    advance.updateOkrExplainContent(
                        AddTargetExplain(
                            item.meetingInfoUserContentReplenishId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            it
                        )
                    )
                }
            }
        }

        advance.fieldOkrAdapter.notifyItemChanged(itemPosition)
    }
}
