/*
 * Binds a meeting group's attendees to rows that show only each attendee's avatar, loaded through
 * the project's load extension. When attendUser is null, a null avatar is passed to that
 * extension.
 */
package com.torromex.okrt.android.ui.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingAttendGroupUserNameDtoList
import com.torromex.okrt.android.util.extension.load

class MeetingGroupInfoMemberAdapter :
    BaseQuickAdapter<MeetingAttendGroupUserNameDtoList, BaseViewHolder>(R.layout.item_meeting_group_info_members) {
    override fun convert(holder: BaseViewHolder, item: MeetingAttendGroupUserNameDtoList) {
        val memberHeadImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        memberHeadImg.load(item.attendUser?.avatar)
    }
}
