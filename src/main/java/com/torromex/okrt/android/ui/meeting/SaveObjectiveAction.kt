/*
 * Saves a custom objective typed by the user. It fills a MeetingAddTargetBean with the current
 * meeting ids, wraps the title in a MeetingInfoObjectivesKrDto and passes the bean to
 * meetingVm.meetingOkrSave. If meetingInfo is null, the bean is still sent with none of these
 * fields set.
 */
package com.torromex.okrt.android.ui.meeting

import android.text.TextUtils

import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.util.AtTextTransUtils

/**
 * 保存自定义议题O
 */
private class SaveObjectiveAction(private val roundTableActivity: RoundTableActivity) :
    (String, String?) -> Unit {

    override fun invoke(objTitle: String, objCheck: String?) {
        val targetBean = MeetingAddTargetBean()
        roundTableActivity.meetingInfo?.let {
            targetBean.meetingId = it.meetingId
            targetBean.meetingInfoId = it.meetingInfoId
            targetBean.sourceType = 0
            targetBean.sponsor = "0"
            // The raw title is stored as given, and the matcher result, trimmed, goes in the next
            // field.
            val limitTitle = AtTextTransUtils.matcher(objTitle)
            // A null or empty objCheck is passed as null, so both cases are stored the same way.
            val objectivesBean = MeetingInfoObjectivesKrDto(null,
                5,
                null,
                objTitle,
                limitTitle.toString().trim(),
                null,
                roundTableActivity.cycleId, if (TextUtils.isEmpty(objCheck)) {
                    null
                } else {
                    objCheck
                },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "33", null, false)

            targetBean.meetingInfoObjectivesDto = objectivesBean
        }
        roundTableActivity.meetingVm.meetingOkrSave(targetBean)
    }
}
