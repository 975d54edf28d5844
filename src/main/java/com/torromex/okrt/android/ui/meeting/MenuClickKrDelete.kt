/*
 * Handles the menu choice for the key result at position. Choice 1 asks the view model to delete
 * that result by its id, removes it from the current group's local list and redraws. Any other
 * choice opens the activity's edit flow for the same position.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto

class MenuClickKrDelete(
    private val meetingObj: MeetingInfoObjectivesKrDto?,
    private val position: Int,
    private val activity: RoundTableActivity
) : (Int) -> Unit {

    override fun invoke(menu: Int) {
        if (menu == 1) {
            meetingObj?.meetingInfoKeyresultsDtoList?.get(position)?.meetingInfoKeyresultsId?.let {
                activity.meetingVm.deleteKr(
                    it
                )
            }
            (activity.objGroupKrModel[activity.currentPosi].meetingInfoObjectivesKrDto?.meetingInfoKeyresultsDtoList as MutableList?)?.removeAt(
                position
            )
            activity.mainOkrAdapter.notifyDataSetChanged()
        } else {
            activity.modifyMainKrInfo(position)
        }
    }
}
