/*
 * Handles a menu choice on a group key result. Tag 1 deletes the key result on the server and
 * removes it locally; any other tag hands off to the activity's rename flow for that key result.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto

/// ⚙️ objGroupKrModel KR 菜单回调 (1 删除, 其他 重命名)
class GroupKrMenuAction(
    private val krDto: MeetingInfoKeyresultsDto?,
    private val activity: RoundTableActivity,
    private val parentPosi: Int,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(tag: Int) {
        if (tag == 1) {
            krDto?.let { dto ->
                dto.meetingInfoKeyresultsId?.let {
                    activity.meetingVm.deleteKr(it)
                }
            }
            (activity.objGroupKrModel!![activity.currentPosi]
                .meetingAttendGroupUserListDtoList?.get(parentPosi)?.meetingInfoKeyresultsDtoList as MutableList?)?.removeAt(
                position
            )
            activity.groupKrAdapter.removeAt(position)
            activity.groupKrAdapter.notifyDataSetChanged()
        } else {
            activity.updateMemberKrName(parentPosi, position)
        }
    }
}
