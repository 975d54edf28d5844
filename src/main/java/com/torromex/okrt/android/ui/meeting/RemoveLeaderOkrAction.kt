/*
 * Removes one leader objective. It asks the view model to delete it on the server, then drops it
 * from the local leader list and resets the adapter with that list.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody

/// leaderOkrAdapter 删除目标
class RemoveLeaderOkrAction(
    private val activity: RoundTableActivity,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        val leaderEntity = activity.roundTableModel?.leaderOkrList?.get(position)
        activity.meetingVm.deleteOkrTarget(
            DeleteMeetingOkrBody(
                leaderEntity?.meetingId,
                "",
                leaderEntity?.meetingInfoId,
                leaderEntity?.meetingInfoObjectivesKrDto?.meetingInfoObjectivesId,
                "20"
            )
        )
        // The entry is removed only after the request body is built, because the body reads its
        // ids from the entry at position.
        activity.roundTableModel?.leaderOkrList?.removeAt(position)
        activity.leaderOkrAdapter.setList(activity.roundTableModel?.leaderOkrList)
    }
}
