/*
 * Binds project members into item_project_members rows, filling the avatar, the name and a role
 * label taken from isAdmin.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectUser
import com.torromex.okrt.android.util.extension.load

class ProjectMembersAdapter : BaseQuickAdapter<ProjectUser,
        BaseViewHolder>(R.layout.item_project_members) {

    override fun convert(holder: BaseViewHolder, item: ProjectUser) {
        val userHead = holder.getView<ImageFilterView>(R.id.member_head_img)
        val userName = holder.getView<TextView>(R.id.member_name)
        val userLimit = holder.getView<TextView>(R.id.tv_member_limit)
        // The avatar string is passed unchanged to the shared load extension, including when it is
        // null.
        userHead.load(item.avatar)
        // The name is set as given, and a null name leaves the text view empty.
        userName.text = item.name
        // isAdmin is read as a role code: 0 is member, 1 is owner, 2 is administrator. Any other
        // value sets no label.
        when (item.isAdmin) {
            0 -> {
                userLimit.text = "成员"
            }
            1 -> {
                userLimit.text = "所有者"
            }
            2 -> {
                userLimit.text = "管理员"
            }
        }
    }

}
