/*
 * Shows one attendee per row with an avatar, a name and a member_admin label, which is visible
 * only when type is 1.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.util.extension.load

class MeetingMembersAdapter : BaseQuickAdapter<AttendUser, BaseViewHolder>(R.layout.item_meeting_members) {
    override fun convert(holder: BaseViewHolder, item: AttendUser) {
        val memberHeadImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        val memberName = holder.getView<TextView>(R.id.member_name)
        val memberAdmin = holder.getView<TextView>(R.id.member_admin)

        memberHeadImg.load(item.avatar)
        memberName.text = item.name
        // Both branches set visibility, so a recycled row never keeps the label from a type-1
        // attendee; a null or any other type hides it.
        when (item.type) {
            1 -> memberAdmin.visibility = View.VISIBLE
            else -> memberAdmin.visibility = View.GONE
        }

    }
}
