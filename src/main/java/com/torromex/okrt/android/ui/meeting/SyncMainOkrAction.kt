/*
 * Asks the view model to sync the objective of the currently selected group. It then sets
 * consensusStatus to 2 locally on that group and on the first entry of mainList, and refreshes the
 * main adapter.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingSyncOkr

/// 同步当前组目标 OKR
class SyncMainOkrAction(private val activity: RoundTableActivity) : () -> Unit {
    override fun invoke() {
        // Only the father id, meeting id, meeting info id, objective id and obj id are filled;
        // every other constructor slot is null.
        val sycnModel = MeetingSyncOkr(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            activity.objGroupKrModel!!.get(activity.currentPosi)
                .meetingInfoObjectivesKrDto?.fatherOid,
            null,
            null,
            null,
            activity.objGroupKrModel?.get(activity.currentPosi)?.meetingId,
            activity.objGroupKrModel?.get(activity.currentPosi)?.meetingInfoId,
            activity.objGroupKrModel!!.get(activity.currentPosi)
                .meetingInfoObjectivesKrDto?.meetingInfoObjectivesId,
            activity.objGroupKrModel!!.get(activity.currentPosi)
                .meetingInfoObjectivesKrDto?.objId,
            null,
            null,
            null,
            null
        )
        activity.meetingVm.tongbuOkr(sycnModel)
        // The local status is set right after tongbuOkr is called, not from its result.
        activity.objGroupKrModel!!.get(activity.currentPosi)
            .meetingInfoObjectivesKrDto?.consensusStatus = 2
        // Index 0 of mainList is written here, so mainList must not be empty when this runs.
        activity.mainList[0].meetingInfoObjectivesKrDto?.consensusStatus = 2
        activity.mainOkrAdapter!!.notifyDataSetChanged()
    }
}
