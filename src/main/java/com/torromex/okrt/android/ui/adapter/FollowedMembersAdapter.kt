/*
 * Binds followed members to item_followed_members rows; each row shows only the member's avatar,
 * loaded into head_img through the project's load extension.
 */
package com.torromex.okrt.android.ui.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.FollowedMembers
import com.torromex.okrt.android.util.extension.load

// 已关注成员列表
class FollowedMembersAdapter : BaseQuickAdapter<FollowedMembers, BaseViewHolder>(R.layout.item_followed_members) {
    override fun convert(holder: BaseViewHolder, item: FollowedMembers) {
        holder.getView<ImageFilterView>(R.id.head_img).load(item.userAvatar)
    }
}
