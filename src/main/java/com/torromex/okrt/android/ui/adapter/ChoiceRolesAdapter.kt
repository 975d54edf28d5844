/*
 * Lists roles with a name, description and picture, and keeps one selected row in `selectPosi`. A
 * tap on a row stores its position and rebinds the whole list. Each row then shows its check mark
 * only if its position matches.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WbRoleListModel
import com.torromex.okrt.android.util.extension.show

/**
 * 角色的适配器
 */
class ChoiceRolesAdapter : BaseQuickAdapter<WbRoleListModel, BaseViewHolder>(R.layout.adapter_choice_wb_role) {

    //当前选中的位置
    var selectPosi = -1

    override fun convert(holder: BaseViewHolder, item: WbRoleListModel) {
        val cv = holder.getView<ConstraintLayout>(R.id.lcv_item)
        val iv = holder.getView<ImageView>(R.id.iv_role)
        val tv = holder.getView<TextView>(R.id.tv_role)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val ivSelector = holder.getView<ImageView>(R.id.iv_selector)
        tv.text = item.name
        tvDesc.text = item.describe
        when {
            // Pictures depend on position, not on role data: rows 0, 1 and 2 get the boss, manager
            // and employee cards, and later rows get no picture from this code.
            getItemPosition(item) == 0 -> {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iv_card_boss))
            }
            getItemPosition(item) == 1 -> {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iv_card_manager))
            }
            getItemPosition(item) == 2 -> {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iv_card_employee))
            }
        }
        // Nothing is checked while `selectPosi` is -1; afterwards exactly the row at that position
        // shows the check mark.
        ivSelector.show(selectPosi != -1 && getItemPosition(item) == selectPosi)
        cv.setOnClickListener {
            selectPosi = getItemPosition(item)
            // Rebinding all rows is what hides the check mark on the previously selected row.
            notifyDataSetChanged()
        }
    }
}
