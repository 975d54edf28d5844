/*
 * Starts topic discussion through the view model, passing meetingInfoId for both arguments, or
 * empty strings when meetingInfo is null.
 */
package com.torromex.okrt.android.ui.meeting

/**
 * 开始议题讨论
 */
private class StartKrDiscussAction(private val roundTableActivity: RoundTableActivity) :
    () -> Unit {
    override fun invoke() {
        roundTableActivity.meetingVm.startKrDiscuss(roundTableActivity.meetingInfo?.meetingInfoId
            ?: "",
            roundTableActivity.meetingInfo?.meetingInfoId ?: "")
    }
}
