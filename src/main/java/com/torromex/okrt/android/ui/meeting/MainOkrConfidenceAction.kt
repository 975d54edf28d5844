/*
 * Applies a new confidence value in three steps. It updates the passed model, sends the change to
 * the view model, then writes the same value into either the current objective group or the main
 * OKR list entry at index menu. Last, it refreshes the main adapter.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MainOkrModel

/// mainOkrModel 信心值修改
class MainOkrConfidenceAction(
    private val mainOkrModel: MainOkrModel?,
    private val activity: RoundTableActivity,
    private val menu: Int
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        mainOkrModel?.let {
            it.meetingInfoObjectivesKrDto?.confidence = tag
            activity.meetingVm.changeConfidence(
                it.meetingInfoObjectivesKrDto?.meetingInfoObjectivesId ?: "",
                tag
            )
            it.meetingInfoObjectivesKrDto?.confidence = tag
        }

        // isOkrTalk is true only when meeting details exist and their isOkrTalk flag equals 1;
        // null details or a null flag both give false.
        val isOkrTalk = if (activity.meetingDetailsModel != null) {
            val isOkrTalk = activity.meetingDetailsModel!!.isOkrTalk
            if (isOkrTalk != null) {
                isOkrTalk == 1
            } else false
        } else {
            false
        }

        // For example, with isOkrTalk set to 1 the value goes to objGroupKrModel at currentPosi;
        // otherwise it goes to mainOkrList at index menu.
        if (isOkrTalk) {
            val meetingInfoObjectivesKrDto =
                activity.objGroupKrModel!!.get(activity.currentPosi)?.meetingInfoObjectivesKrDto
            meetingInfoObjectivesKrDto?.confidence = tag
        } else {
            val meetingInfoObjectivesKrDto =
                activity.roundTableModel?.mainOkrList?.get(menu)?.meetingInfoObjectivesKrDto
            meetingInfoObjectivesKrDto?.confidence = tag
        }

        activity.mainOkrAdapter?.notifyDataSetChanged()
    }
}
