/*
 * Follows the same steps as the fieldOkrList handler, but for one person's entry inside a
 * fieldList row: the value is set on that entry, sent via updateOkrExplainContent for matching
 * records with replenishType 1, and the row is redrawn in fieldAdapter.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AddTargetExplain

internal class OnMeetingObjExpendChanged(
    private val advance: FragmentMeetingOneSelfAdvance,
    private val itemPosition: Int,
    private val personPosition: Int
) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // getOrNull makes a stale personPosition a silent no-op, but itemPosition must still be in
        // range.
        advance.fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExpend = it

        advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { item ->
            if (item.businessId == advance.fieldList[itemPosition].okrList.getOrNull(personPosition)?.id) {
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

        advance.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
