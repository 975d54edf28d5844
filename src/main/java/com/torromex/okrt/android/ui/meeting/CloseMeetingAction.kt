/*
 * Asks the view model to close the meeting, sending an empty id when meetingInfo is null.
 */
package com.torromex.okrt.android.ui.meeting

/**
 * 结束会议
 */
private class CloseMeetingAction(private val roundTableActivity: RoundTableActivity) :
    () -> Unit {
    override fun invoke() {
        roundTableActivity.meetingVm.closeMeeting(roundTableActivity.meetingInfo?.meetingInfoId
            ?: "")
    }
}
