/*
 * Binds followed-member rows with avatar, name and job title. The row whose id equals selectItem
 * is highlighted by setting the selected state on its name, position and container views. Clicks
 * and long clicks on ll_member go to listeners registered through the base adapter's child-click
 * API.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.util.extension.load

/**
 * Description : 关注成员adapter
 */
class OkrFollowedMembersAdapter : BaseQuickAdapter<ChargeUser, BaseViewHolder>(R.layout.item_okr_menu_member) {

    /**
     * Holds the id of the highlighted member. It is read only in convert, so after a change rows
     * must be refreshed before the highlight follows.
     */
    var selectItem = ""

    init {
        addChildClickViewIds(R.id.ll_member)
        addChildLongClickViewIds(R.id.ll_member)
    }

    override fun convert(holder: BaseViewHolder, item: ChargeUser) {
        val memberHeadImg = holder.getView<ImageFilterView>(R.id.member_head_img)
        val memberName = holder.getView<TextView>(R.id.member_name)
        val memberPosition = holder.getView<TextView>(R.id.member_position)
        val llMember = holder.getView<ConstraintLayout>(R.id.ll_member)
        memberName.isSelected = selectItem == item.id
        memberPosition.isSelected = selectItem == item.id
        llMember.isSelected = selectItem == item.id

        memberHeadImg.load(item.avatar)
        memberName.text = item.name
        // An empty or null job title shows the fixed placeholder text instead.
        memberPosition.text = if (TextUtils.isEmpty(item.jobTitle)) "未设置职位" else item.jobTitle
    }
}
