/*
 * A callback run with the edited key result from the main objective's key-result edit dialog. It
 * builds a DTO that takes its ids from model and its title and quantification fields from
 * keyResult, and submits it through activity.meetingVm.changeKr. It then copies the same values
 * into the matching entry of the main objective's key-result list in the activity's current group.
 * Finally it redraws mainOkrAdapter.
 */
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

    override fun invoke(
        keyResult: KeyresultsPojo,
        flag: Boolean
    ) {
        val meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
        val meetingInfoObjectivesId = model?.meetingInfoObjectivesId
        // titleSearch is computed once and reused, so the submitted DTO and the local list entry
        // hold identical search text.
        val titleSearch = AtTextTransUtils.matcher(keyResult.title).toString()
        // Only the ids, title, titleSearch and quantification fields are sent; progressRete,
        // weight, sort, isAdopt and attributionType are not part of the submitted change.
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
        // The group is chosen by activity.currentPosi at the moment the callback runs; an index
        // outside objGroupKrModel throws.
        val groupKrModel = activity.objGroupKrModel[activity.currentPosi]
        val mainObjective = groupKrModel.meetingInfoObjectivesKrDto//找到主目标
        val mainKrList = mainObjective?.meetingInfoKeyresultsDtoList
        //同步修改到列表中的kr
        if (mainKrList != null) {
            // position must be a valid index into mainKrList. A null list or a null entry skips
            // the local update, but the change has already been submitted.
            if (mainKrList[position] != null){
                // Ids, progressRete, weight, sort, isAdopt and attributionType come from model,
                // and all of them become null when model is null; every other field comes from
                // keyResult.
                mainKrList[position]!!.id = model?.id
                mainKrList[position]!!.meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
                mainKrList[position]!!.meetingInfoObjectivesId = model?.meetingInfoObjectivesId
                mainKrList[position]!!.title = keyResult.title
                mainKrList[position]!!.titleSearch = titleSearch
                mainKrList[position]!!.progressRete = model?.progressRete
                mainKrList[position]!!.weight = model?.weight
                mainKrList[position]!!.sort = model?.sort
                mainKrList[position]!!.quantificationType = keyResult.quantificationType
                mainKrList[position]!!.quantificationStatus = keyResult.quantificationStatus
                mainKrList[position]!!.quantificationUnit = keyResult.quantificationUnit
                mainKrList[position]!!.quantificationStart = keyResult.quantificationStart
                mainKrList[position]!!.quantificationEnd = keyResult.quantificationEnd
                mainKrList[position]!!.quantificationActualValue = keyResult.quantificationActualValue
                mainKrList[position]!!.isAdopt = model?.isAdopt
                mainKrList[position]!!.attributionType = model?.attributionType
            }
        }
        // The redraw runs whether or not the list entry was updated.
        activity.mainOkrAdapter.notifyDataSetChanged()
    }
}
