/*
 * Renders each selected DepartmentTreeModel as either a department row or a person row, chosen by
 * item.type. Type 0 shows the name with a member count and a one-character text badge, and hides
 * the avatar and position. Every other type shows the avatar and job title instead.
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

/**
 * 已选择通讯录
 */
class SelectedDepartTreeAdapter : BaseQuickAdapter<DepartmentTreeModel, BaseViewHolder>(R.layout.item_depart_tree_selected) {
    /**
     * Taps on ll_member reach the adapter's item child click listener with the row position, so
     * the owning screen handles them.
     */
    init {
        addChildClickViewIds(R.id.ll_member)
    }

    /**
     * Rows are recycled, so each branch sets the text and visibility of every view it uses;
     * otherwise a row would keep the other branch's state.
     */
    override fun convert(holder: BaseViewHolder, item: DepartmentTreeModel) {
        val tv_member_name = holder.getView<TextView>(R.id.member_name)
        val tv_member_position = holder.getView<TextView>(R.id.member_position)
        val iv_member_icon = holder.getView<ImageFilterView>(R.id.member_head_img)
        val iv_depart_icon = holder.getView<TextView>(R.id.tv_depart_img) //部门图标
        when (item.type) {
            0 -> {
                // For example, name "Sales" with userNum 12 gives "Sales  (12)"; a null depart or
                // userNum shows "(0)".
                tv_member_name.text = "${item.name}  (${item.depart?.userNum?:0})"
                iv_depart_icon.text = item.name.substring(0,1)
                iv_depart_icon.visibility = View.VISIBLE
                iv_member_icon.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the position line's space reserved in the row.
                tv_member_position.visibility = View.INVISIBLE
            }
            else -> {
                iv_member_icon.visibility = View.VISIBLE
                iv_depart_icon.visibility = View.GONE
                tv_member_name.text = item.name
                // A null job title is written as an empty string so a recycled row cannot keep an
                // earlier person's title.
                tv_member_position.text = if (item.userInfo?.jobTitle != null) item.userInfo?.jobTitle else ""
                tv_member_position.visibility = View.VISIBLE
                iv_member_icon.load(item.userInfo?.avatar)
            }
        }
    }
}
