/*
 * Binds followed-department rows in a slide-menu list and highlights the row whose id equals
 * selectItem. Clicks and long clicks on the ll_depart container go to listeners registered through
 * the base adapter's child-click API.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.ui.base.BaseSlideMenuAdapter

/**
 * Description : 关注部门adapter
 */
class OkrFollowedDepartAdapter : BaseSlideMenuAdapter<DepartmentItem>(R.layout.item_okr_menu_department) {

    /**
     * Compared with each item's id only during binding, so the caller must refresh rows after
     * changing it for the highlight to move.
     */
    var selectItem = ""

    init {
        addChildClickViewIds(R.id.ll_depart)
        addChildLongClickViewIds(R.id.ll_depart)
    }

    override fun convert(holder: BaseViewHolder, item: DepartmentItem) {
        val llDepart = holder.getView<ConstraintLayout>(R.id.ll_depart)
        val tvDepartImg = holder.getView<TextView>(R.id.tv_depart_img)
        val departName = holder.getView<TextView>(R.id.depart_name)
        // The badge shows the first two characters of the name. For example, "Sales" gives "Sa",
        // and a one-character name shows whole.
        tvDepartImg.text = item.name?.take(2)
        departName.text = item.name
        llDepart.isSelected = selectItem == item.id
        departName.isSelected = selectItem == item.id
    }
}
