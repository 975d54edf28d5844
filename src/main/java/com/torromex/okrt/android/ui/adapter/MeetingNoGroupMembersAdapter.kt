/*
 * Binds each AttendUser to an item_read_status_members row showing only the avatar and name.
 * Unlike MeetingMembersAdapter, it has no type-based label and registers no child click views.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.util.extension.load

class MeetingNoGroupMembersAdapter : BaseQuickAdapter<AttendUser, BaseViewHolder>(R.layout.item_read_status_members) {
    override fun convert(holder: BaseViewHolder, item: AttendUser) {
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val userName = holder.getView<TextView>(R.id.user_name)
        headImg.load(item.avatar)
        userName.text = item.name
    }
}
