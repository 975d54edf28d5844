package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.util.AtTextTransUtils

/**
 * 主目标的kr修改弹框的回调
 */
internal class RoundTableModifyMainKrInfo(
    private val model: MeetingInfoKeyresultsDto?,
    private val activity: RoundTableActivity,
    private val position: Int
) : Function2<KeyresultsPojo, Boolean, Unit> {

    /**
     * Called with the edited key result; flag is not read. The change is sent first, then the
     * matching entry in the main objective's list is patched in place so the list shows it without
     * reloading.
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
        //先提交主目标的修改
        activity.meetingVm.changeKr(dto)
        // currentPosi and position must be valid indexes. Only a null list or a null entry is
        // skipped.
        val model1 = activity.objGroupKrModel[activity.currentPosi]
        val model2 = model1.meetingInfoObjectivesKrDto//找到主目标
        val mdel3 = model2?.meetingInfoKeyresultsDtoList
        //同步修改到列表中的kr
        if (mdel3 != null) {
            if (mdel3[position] != null){
                // id, progress, weight, sort, adopt and attribution keep model's values. Title and
                // quantification fields come from the dialog.
                mdel3[position]!!.id = model?.id
                mdel3[position]!!.meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
                mdel3[position]!!.meetingInfoObjectivesId = model?.meetingInfoObjectivesId
                mdel3[position]!!.title = keyResult.title
                mdel3[position]!!.titleSearch = titleSearch
                mdel3[position]!!.progressRete = model?.progressRete
                mdel3[position]!!.weight = model?.weight
                mdel3[position]!!.sort = model?.sort
                mdel3[position]!!.quantificationType = keyResult.quantificationType
                mdel3[position]!!.quantificationStatus = keyResult.quantificationStatus
                mdel3[position]!!.quantificationUnit = keyResult.quantificationUnit
                mdel3[position]!!.quantificationStart = keyResult.quantificationStart
                mdel3[position]!!.quantificationEnd = keyResult.quantificationEnd
                mdel3[position]!!.quantificationActualValue = keyResult.quantificationActualValue
                mdel3[position]!!.isAdopt = model?.isAdopt
                mdel3[position]!!.attributionType = model?.attributionType
            }
        }
        // The whole main list is redrawn, not just the changed row.
        activity.mainOkrAdapter.notifyDataSetChanged()
    }
}
