/*
 * Binds DepartmentTreeModel rows in a multi-select tree, where type 0 is a department and any
 * other type is a user, and keeps the chosen rows in selectedList. Tapping the select box, the
 * avatar or the department badge flips the row in or out of selectedList and swaps the check icon
 * at once. The tap is then passed to setOnItemChildClick with the item's current position. The
 * init block registers the child view ids with the base adapter.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.util.extension.load

/**
 * 部门树的适配器,包含用户和部门
 */
class DepartmentTreeAdapter :
    BaseQuickAdapter<DepartmentTreeModel, BaseViewHolder>(layoutResId = R.layout.item_depart_tree) {

    /**
     * contains and remove rely on DepartmentTreeModel equality; a toggle adds only when contains
     * is false, so an item is never listed twice.
     */
    var selectedList =
        mutableListOf<DepartmentTreeModel>()

    /**
     * 初始化的时候加载可点击的itemId
     */
    init {
        // Three of these ids get listeners again in convert that call setOnItemChildClick directly
        // after toggling.
        addChildClickViewIds(
            R.id.ifv_head_img,
            R.id.iv_select,
            R.id.tv_name,
            R.id.tv_depart_img,
            R.id.tv_position,
            R.id.iv_enable_selected
        )
    }

    override fun convert(holder: BaseViewHolder, item: DepartmentTreeModel) {
        val ifv_head_img = holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val iv_select = holder.getView<ImageView>(R.id.iv_select)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_depart_img = holder.getView<TextView>(R.id.tv_depart_img)
        val tv_position = holder.getView<TextView>(R.id.tv_position)
        val iv_enable_selected = holder.getView<ImageView>(R.id.iv_enable_selected)
        when (item.type) {
            0 -> {
                // Shows the department name and member count; for example name "Sales" with
                // userNum 12 gives "Sales  (12)", and a null depart shows 0.
                tv_name.text = "${item.name}  (" + (item.depart?.userNum ?: 0) + ')'
                tv_depart_img.text = item.name.substring(0, 1)
                // Cleared because a reused view may still hold a user's job title.
                tv_position.text = ""
                tv_depart_img.visibility = View.VISIBLE
                iv_enable_selected.visibility = View.VISIBLE
                ifv_head_img.visibility = View.GONE

            }
            else -> {
                // User rows show the avatar and jobTitle and hide the department selection icon
                // and badge.
                val userInfo = item.userInfo
                ifv_head_img.load(userInfo?.avatar)
                tv_name.text = item.name
                tv_position.text = item.userInfo?.jobTitle
                iv_enable_selected.visibility = View.GONE
                tv_depart_img.visibility = View.GONE
                ifv_head_img.visibility = View.VISIBLE
            }

        }
        when {

            // Icons are set again from selectedList on every bind, so reused views never keep
            // another row's state.
            selectedList.contains(item) -> {
                iv_select.setImageResource(R.drawable.icon_done)
                iv_enable_selected.setImageResource(R.drawable.icon_depart_canot)
            }
            else -> {
                iv_select.setImageResource(R.drawable.icon_no_check)
                iv_enable_selected.setImageResource(R.drawable.icon_depart_can)
            }
        }

        // Flips the selection and updates only iv_select; iv_enable_selected keeps its old icon
        // until the row is bound again.
        iv_select.setOnClickListener {

            when {

                selectedList.contains(item) -> {
                    selectedList.remove(item)
                    iv_select.setImageResource(R.drawable.icon_no_check)
                }
                else -> {
                    iv_select.setImageResource(R.drawable.icon_done)
                    selectedList.add(item)
                }
            }
            // Reported after the toggle, so the listener already sees the updated selectedList.
            setOnItemChildClick(it, getItemPosition(item))
        }
        // Same toggle as the select box, so tapping the avatar also selects the row.
        ifv_head_img.setOnClickListener {
            when {

                selectedList.contains(item) -> {
                    selectedList.remove(item)
                    iv_select.setImageResource(R.drawable.icon_no_check)
                }
                else -> {
                    iv_select.setImageResource(R.drawable.icon_done)
                    selectedList.add(item)
                }
            }
            setOnItemChildClick(it, getItemPosition(item))
        }
        // Same toggle for the department badge; tv_name, tv_position and iv_enable_selected get no
        // listener here and depend only on the ids registered in init.
        tv_depart_img.setOnClickListener {
            when {

                selectedList.contains(item) -> {
                    selectedList.remove(item)
                    iv_select.setImageResource(R.drawable.icon_no_check)
                }
                else -> {
                    iv_select.setImageResource(R.drawable.icon_done)
                    selectedList.add(item)
                }

            }
            setOnItemChildClick(it, getItemPosition(item))
        }

    }

}
