package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.util.AtTextTransUtils

/**
 * 修改会议成员的kr弹框的回调
 */
internal class RoundTableUpdateMemberKrName(
    private val model: MeetingInfoKeyresultsDto?,
    private val activity: RoundTableActivity,
    private val posi: Int,
    private val position: Int
) : Function2<KeyresultsPojo, Boolean, Unit> {

    /**
     * Called with the edited key result; flag is not read. posi picks the member group and
     * position picks the kr inside it. The change is sent first, then that kr is patched in place.
     */
    override fun invoke(
        keyResult: KeyresultsPojo,
        flag: Boolean
    ) {
        // Both ids come from model, not keyResult, so they are null when model is null.
        val meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
        val meetingInfoObjectivesId = model?.meetingInfoObjectivesId
        val titleSearch = AtTextTransUtils.matcher(keyResult.title).toString()
        var dto = MeetingInfoKeyresultsDto(
            meetingInfoKeyresultsId = meetingInfoKeyresultsId,
            meetingInfoObjectivesId = meetingInfoObjectivesId,
            quantificationActualValue = keyResult.quantificationActualValue,
            quantificationEnd = keyResult.quantificationEnd,
            quantificationStart = keyResult.quantificationStart,
            quantificationStatus = keyResult.quantificationStatus,
            quantificationType = keyResult.quantificationType,
            quantificationUnit = keyResult.quantificationUnit,
            title = keyResult.title,
            titleSearch = titleSearch
        )
        //先提交kr的修改
        activity.meetingVm.changeKr(dto)
        // currentPosi, posi and position must be valid indexes. Only null lists and null entries
        // are skipped.
        val model1 = activity.objGroupKrModel[activity.currentPosi]
        val model2 = model1.meetingAttendGroupUserListDtoList//找到成员分组
        //刷新修改kr
        if (model2 != null) {
            if (model2[posi] != null){
                if (model2[posi]!!.meetingInfoKeyresultsDtoList != null){
                    if (model2[posi]!!.meetingInfoKeyresultsDtoList!![position] != null){
                        // id, progress, weight, sort, adopt and attribution keep model's values.
                        // Title and quantification fields come from the dialog.
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.id = model?.id
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.meetingInfoObjectivesId = model?.meetingInfoObjectivesId
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.title = keyResult.title
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.titleSearch = titleSearch
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.progressRete = model?.progressRete
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.weight = model?.weight
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.sort = model?.sort
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationType = keyResult.quantificationType
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationStatus = keyResult.quantificationStatus
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationUnit = keyResult.quantificationUnit
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationStart = keyResult.quantificationStart
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationEnd = keyResult.quantificationEnd
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationActualValue = keyResult.quantificationActualValue
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.isAdopt = model?.isAdopt
                        model2[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.attributionType = model?.attributionType
                    }
                }
            }
        }
        // The whole member kr list is redrawn.
        activity.groupKrAdapter.notifyDataSetChanged()
    }
}
