/*
 * A callback run with the edited key result from a meeting member's key-result edit dialog. It
 * follows the same submit-then-sync order as the main-objective version, but the target sits two
 * levels deep. posi selects a member group in the current group's
 * meetingAttendGroupUserListDtoList, and position selects a key result inside that group. After
 * changeKr is called, that entry is overwritten in place and groupKrAdapter is redrawn.
 */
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

    override fun invoke(
        keyResult: KeyresultsPojo,
        flag: Boolean
    ) {
        // The ids sent to the server are taken from model, not keyResult. A null model sends null
        // ids along with the edited values.
        val meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
        val meetingInfoObjectivesId = model?.meetingInfoObjectivesId
        // The same titleSearch string goes into both the request and the local entry, so they stay
        // consistent.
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
        // The group is read through activity.currentPosi when the callback fires, so a change of
        // current group after the dialog opened updates a different group.
        val groupKrModel = activity.objGroupKrModel[activity.currentPosi]
        // Member groups live beside the main objective in the same group model. This callback only
        // touches this list, and the main-objective callback only touches its own.
        val memberGroups = groupKrModel.meetingAttendGroupUserListDtoList//找到成员分组
        //刷新修改kr
        if (memberGroups != null) {
            // posi must index into memberGroups and position into that group's key-result list, or
            // the access throws. Each null level skips the local sync silently, after the request
            // has gone out.
            if (memberGroups[posi] != null){
                if (memberGroups[posi]!!.meetingInfoKeyresultsDtoList != null){
                    if (memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position] != null){
                        // With posi 1 and position 0, the first key result of the second member
                        // group is overwritten. Ids, progress, weight, sort, adoption and
                        // attribution come from model; title and quantification come from
                        // keyResult.
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.id = model?.id
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.meetingInfoKeyresultsId = model?.meetingInfoKeyresultsId
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.meetingInfoObjectivesId = model?.meetingInfoObjectivesId
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.title = keyResult.title
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.titleSearch = titleSearch
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.progressRete = model?.progressRete
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.weight = model?.weight
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.sort = model?.sort
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationType = keyResult.quantificationType
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationStatus = keyResult.quantificationStatus
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationUnit = keyResult.quantificationUnit
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationStart = keyResult.quantificationStart
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationEnd = keyResult.quantificationEnd
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.quantificationActualValue = keyResult.quantificationActualValue
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.isAdopt = model?.isAdopt
                        memberGroups[posi]!!.meetingInfoKeyresultsDtoList!![position]!!.attributionType = model?.attributionType
                    }
                }
            }
        }
        // Redraws groupKrAdapter even when nothing in the list changed.
        activity.groupKrAdapter.notifyDataSetChanged()
    }
}
