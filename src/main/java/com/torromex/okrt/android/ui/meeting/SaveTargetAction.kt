/*
 * Saves an existing OKR target chosen for the meeting. The target's fields are copied into a
 * MeetingInfoObjectivesKrDto, and each of its key results is wrapped with the meeting ids. The
 * resulting bean goes to meetingVm.meetingOkrSave, and a null meetingInfo still sends an empty
 * bean.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.pojo.MeetingOKrTarget

/**
 * 保存自定义议题具体O
 */
internal class SaveTargetAction(private val roundTableActivity: RoundTableActivity) :
    (MeetingOKrTarget) -> Unit {

    override fun invoke(okt: MeetingOKrTarget) {
        val targetBean = MeetingAddTargetBean()
        roundTableActivity.meetingInfo?.let { it ->
            targetBean.meetingId = it.meetingId
            targetBean.meetingInfoId = it.meetingInfoId
            targetBean.sourceType = 4
            targetBean.sponsor = "0"
            val objectivesBean =
                MeetingInfoObjectivesKrDto(null, okt.confidence, 0, okt.content, okt.contentSearch, null,
                    okt.cycleInfoId, "", null, 0, null, null, null, okt.id, null, okt.status.toString(),
                    "0", "", "35", null, false)
            val krsList: MutableList<MeetingInfoKeyresults> = ArrayList()
            for (meetingOKrTargetKR in okt.keyresultsList) {
                // Each key result is changed in place on the source target before it is wrapped,
                // so the caller's object also sees attributionType "0".
                meetingOKrTargetKR.attributionType = "0"
                krsList.add(MeetingInfoKeyresults(
                    it.meetingId,
                    "",
                    it.meetingInfoId,
                    meetingOKrTargetKR,
                    0))
            }
            objectivesBean.meetingInfoKeyresultsList = krsList
            // keyCount holds the list size as a string; for example, three key results give "3".
            objectivesBean.keyCount = krsList.size.toString()
            targetBean.meetingInfoObjectivesDto = objectivesBean
        }
        roundTableActivity.meetingVm.meetingOkrSave(targetBean)
    }
}
