/*
 * Shows a mixed list of departments and people from DepartmentTreeModel. Items of type 0 get a
 * text badge built from their name, and all others show the avatar from userInfo.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.util.extension.load

class SelectedDepartMemberAdapter : BaseQuickAdapter<DepartmentTreeModel, BaseViewHolder>(R.layout.item_depart_members_selected) {
    override fun convert(holder: BaseViewHolder, item: DepartmentTreeModel) {
        val headImg=holder.getView<ImageFilterView>(R.id.head_img)
        val tvHead=holder.getView<TextView>(R.id.tv_depart_img)
        val userName=holder.getView<TextView>(R.id.user_name)
        userName.text=item.name
        // Visibility is set in both branches because a recycled row may last have shown the other
        // kind of item.
        if (item.type == 0){
            headImg.visibility = View.GONE
            tvHead.visibility=View.VISIBLE
            // Takes the first character, so a name "Sales" shows "S". The name must not be empty.
            tvHead.text=item.name.substring(0,1)
        }else{
            tvHead.visibility=View.GONE
            headImg.visibility=View.VISIBLE
            headImg.load(item.userInfo?.avatar)
        }
    }

}
