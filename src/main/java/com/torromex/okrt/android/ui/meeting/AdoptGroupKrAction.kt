/*
 * Builds an adoption request for one key result inside an attendee group of the currently selected
 * objective group, then sends it through the activity's view model when the callback runs.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingAdoptionKr
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto

/// ⚙️ objGroupKrModel 组级采纳 KR
class AdoptGroupKrAction(
    private val activity: RoundTableActivity,
    private val parentPosi: Int,
    private val krDto: MeetingInfoKeyresultsDto?
) : () -> Unit {
    override fun invoke() {
        val kr = MeetingAdoptionKr(
            activity.meetingDetailsModel?.meetingInfoId,
            activity.objGroupKrModel?.get(activity.currentPosi)?.meetingAttendGroupUserListDtoList?.get(
                parentPosi
            )?.meetingAttendGroupId,
            activity.meetingDetailsModel?.meetingId,
            krDto?.meetingInfoObjectivesId,
            "1",
            krDto?.meetingInfoKeyresultsId
        )
        activity.meetingVm.adoptionKr(kr)
    }
}
