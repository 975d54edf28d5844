/*
 * Creates a new key result from the edit field and the quantification settings. Meeting and group
 * ids are copied from the given objective group model. The result is passed to the view model's
 * saveKr with 0 as the second argument.
 */
package com.torromex.okrt.android.ui.meeting

import android.widget.EditText
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.NewQuantificationData
import com.torromex.okrt.android.pojo.RtObjGroupKrModel
import com.torromex.okrt.android.util.AtTextTransUtils

/// 增 KR (保存)
class SaveMainKrAction(
    private val mainOkrModel: RtObjGroupKrModel?,
    private val activity: RoundTableActivity
) : (EditText, NewQuantificationData) -> Unit {
    override fun invoke(title: EditText, bean: NewQuantificationData) {
        // The outer record carries the meeting-level ids and sourceType 1; the nested dto carries
        // the key result content and the id of its objective.
        val kr = MeetingInfoKeyresults()
        kr.meetingId = mainOkrModel?.meetingId
        kr.meetingInfoId = mainOkrModel?.meetingInfoId
        kr.meetingInfoGroupId = mainOkrModel?.meetingInfoGroupId
        kr.sourceType = 1
        val krDto = MeetingInfoKeyresultsDto()
        krDto.meetingInfoObjectivesId =
            mainOkrModel?.meetingInfoObjectivesKrDto?.meetingInfoObjectivesId
        krDto.quantificationType = bean.quantificationType
        krDto.quantificationStatus = bean.quantificationStatus
        // A null unit becomes an empty string; the other quantification fields are copied as they
        // are, nulls included.
        krDto.quantificationUnit = bean.quantificationUnit ?: ""
        krDto.quantificationStart = bean.quantificationStart
        krDto.quantificationEnd = bean.quantificationEnd
        krDto.quantificationActualValue = bean.quantificationActualValue
        // title keeps the text as returned by AtTextTransUtils.matcher, while titleSearch stores
        // the raw field text.
        krDto.title = AtTextTransUtils.matcher(title).toString()
        krDto.titleSearch = title.text.toString() + ""
        krDto.isAdopt = "1"
        krDto.attributionType = "0"
        kr.meetingInfoKeyresultsDto = krDto
        activity.meetingVm.saveKr(kr, 0)
    }
}
