/*
 * Builds a MeetingUrgeGroup from the ids and name of the group at parentPosi in groupObjList. It
 * logs the object as JSON and passes it to meetingVm.urgeGroupCreateOkr.
 */
package com.torromex.okrt.android.ui.meeting

import android.util.Log

import com.torromex.okrt.android.pojo.MeetingUrgeGroup
import com.google.gson.Gson

/**
 *催促
 */
internal class UrgeGroupAction(
    private val roundTableActivity: RoundTableActivity,
    private val parentPosi: Int,
) : () -> Unit {
    override fun invoke() {
        // Each field follows the same null-safe chain, so a missing model or list puts nulls in
        // the request instead of stopping the call.
        val meetingInfoId =
            roundTableActivity.roundTableModel?.groupObjList?.get(parentPosi)?.meetingInfoId
        val meetingId =
            roundTableActivity.roundTableModel?.groupObjList?.get(parentPosi)?.meetingId
        val meetingAttendGroupId =
            roundTableActivity.roundTableModel?.groupObjList?.get(parentPosi)?.meetingAttendGroupId
        val name =
            roundTableActivity.roundTableModel?.groupObjList?.get(parentPosi)?.name
        val meetingUrgeGroup =
            MeetingUrgeGroup(
                meetingInfoId, meetingAttendGroupId, meetingId, name)
        Log.e("MeetingUrgeGroup", Gson().toJson(meetingUrgeGroup))
        roundTableActivity.meetingVm.urgeGroupCreateOkr(meetingUrgeGroup)
    }
}
