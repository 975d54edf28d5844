/*
 * Sends a main-objective change for a meeting and, on success, reloads the meeting's comprehensive
 * list through MeetingVm instead of setting a flag.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MeetingTuiJinChangeMainObj
import com.torromex.okrt.android.ui.base.BaseResponsePojo

internal class MeetingVmChangeMainObj(
    private val meetingInfoId: String,
    private val objId: String,
    private val vm: MeetingVm
) {
    suspend fun run() {
        val obj = MeetingTuiJinChangeMainObj(meetingInfoId, objId)
        val pojo: BaseResponsePojo<*> = httpManager.meetingService.changeMainObj(obj)
        if (pojo.isSuccess) {
            // Reuses the meetingInfoId sent above, so the refreshed list belongs to the same
            // meeting.
            vm.getTuiJinMeetingComprehensiveList(meetingInfoId)
        } else if (pojo.isTokenError) {
            vm.state.value = ApiState.tokenError()
        } else {
            vm.state.value = ApiState.error(pojo.status, pojo.message)
        }
    }
}
