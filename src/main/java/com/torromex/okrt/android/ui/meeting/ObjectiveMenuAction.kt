/*
 * Handles a menu choice on one objective inside one group of the round table. Choice 1 deletes the
 * objective, and any other value hands the group and objective positions to the activity for
 * renaming.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.DeleteMeetingOkrBody

/**
 * O菜单操作
 */
internal class ObjectiveMenuAction(private val roundTableActivity: RoundTableActivity,
    private val parentPosi: Int,
    private val position: Int) :
    (Int) -> Unit {
    override fun invoke(cato: Int) {
        if (cato == 1) {
            var roundTableModel = roundTableActivity.roundTableModel
            val model = roundTableModel
                ?.groupObjList
                ?.get(parentPosi)
            // The delete request is built before the local removal, so the objective id is read
            // while the list position still points at it.
            roundTableActivity.meetingVm.deleteOkrTarget(
                DeleteMeetingOkrBody(model?.meetingId,
                    "",
                    model?.meetingInfoId,
                    model?.meetingInfoObjectivesDtoList
                        ?.get(position)
                        ?.meetingInfoObjectivesId,
                    "22"))

            (model
                ?.meetingInfoObjectivesDtoList as MutableList?)
                ?.removeAt(position)
            // If the model or objective list is null, the removal is skipped but the adapter is
            // still refreshed.
            roundTableActivity.groupObjAdapter.notifyDataSetChanged()
        } else {
            roundTableActivity.updateMemberObjName(parentPosi, position)
        }
    }
}
