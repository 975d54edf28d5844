/*
 * Marks an objective as adopted in the round-table meeting. It collects the meeting, meeting-info
 * and attending-group ids from the activity's models and sets the item's isAdopt flag locally. It
 * then refreshes the group adapter before sending the request to meetingVm.adoptionObj, so the
 * list shows the change without waiting for the view model.
 */
package com.torromex.okrt.android.ui.meeting

import android.util.Log

import com.torromex.okrt.android.pojo.MeetingAdoptionObj
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.google.gson.Gson

/**
 * O采纳
 */
internal class AdoptObjectiveAction(
    private val roundTableActivity: RoundTableActivity,
    private val parentPosi: Int,
    private val krDto: MeetingInfoObjectivesKrDto?,
) : () -> Unit {
    override fun invoke() {
        val meetingId = roundTableActivity.meetingDetailsModel?.meetingId
        val meetingInfoId = roundTableActivity.meetingDetailsModel?.meetingInfoId
        val meetingAttendGroupId =
            roundTableActivity.roundTableModel?.groupObjList?.get(parentPosi)?.meetingAttendGroupId
        val meetingObjId = krDto?.meetingInfoObjectivesId
        val meetingAdoptionObj =
            MeetingAdoptionObj(
                meetingInfoId, meetingAttendGroupId, meetingId, "0", meetingObjId)
        // With a null krDto nothing is flagged, but the refresh and the request still run.
        krDto?.let {
            it.isAdopt = 1
        }
        roundTableActivity.groupObjAdapter.notifyDataSetChanged()
        Log.e("adoptionObj", Gson().toJson(meetingAdoptionObj))
        Log.e("adoptionObj", Gson().toJson(meetingAdoptionObj))
        roundTableActivity.meetingVm.adoptionObj(meetingAdoptionObj)
    }
}
