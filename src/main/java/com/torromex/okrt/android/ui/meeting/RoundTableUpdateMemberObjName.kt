/*
 * A callback run with the new title and explanation from a meeting member's objective edit dialog.
 * It first updates the given model in place and redraws groupObjAdapter. It then sends the change
 * through changeOkrName, using ids taken from the model and from the meeting entry at posi.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.util.AtTextTransUtils

/**
 * 修改会议成员的目标弹框的回调
 */
internal class RoundTableUpdateMemberObjName(
    private val model: MeetingInfoObjectivesKrDto?,
    private val activity: RoundTableActivity,
    private val posi: Int
) : Function2<String, String?, Unit> {

    override fun invoke(title: String, explain: String?) {
        // When model is null these assignments are skipped, but the request below is still built
        // and sent.
        model?.content = title
        model?.contentSearch = AtTextTransUtils.matcher(title).toString()
        model?.explain = explain
        activity.groupObjAdapter?.notifyDataSetChanged()
        // contentSearch is computed again here instead of being read back from model. meetingId
        // and meetingInfoId are null if roundTableModel, groupObjList or the entry at posi is
        // null.
        activity.meetingVm.changeOkrName(
            MeetingChangeOkrNameBean(
                "",
                title,
                AtTextTransUtils.matcher(title).toString(),
                model?.cycleInfoId,
                model?.explain,
                activity.roundTableModel?.groupObjList?.get(posi)?.meetingId,
                activity.roundTableModel?.groupObjList?.get(posi)?.meetingInfoId,
                model?.meetingInfoObjectivesId
            )
        )
    }

}
