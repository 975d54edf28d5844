/*
 * Binds one entry per aligned parent, showing the charging user's avatar and name plus an aligned
 * count.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.FatherAlignedModel
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class MainObjFatherAlignAdapter : BaseQuickAdapter<FatherAlignedModel, BaseViewHolder>(R.layout.item_obj_father_align) {
    override fun convert(holder: BaseViewHolder, item: FatherAlignedModel) {
        val headIcon = holder.getView<ImageFilterView>(R.id.head_img)
        val userName = holder.getView<TextView>(R.id.user_name)
        val tvAlignedNum = holder.getView<TextView>(R.id.tv_aligned_num)

        // With a null chargeUser, the avatar and name are cleared.
        item.chargeUser?.let {
            headIcon.load(it.avatar)
            userName.text = it.name
        } ?: run {
            headIcon.load(null)
            userName.text = ""
        }
        tvAlignedNum.text = item.alignedNum.toString()
        // The elvis applies before the comparison, so a null count is treated as 0; show receives
        // true only for counts above one, e.g. 1 gives false and 3 gives true.
        tvAlignedNum.show(item.alignedNum ?: 0 > 1)
    }

}
