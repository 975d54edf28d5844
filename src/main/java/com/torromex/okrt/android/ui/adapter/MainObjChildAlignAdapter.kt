/*
 * Shows a row of charge-user avatars, drawing aligned users at full opacity and dimming the rest
 * to 40 percent.
 */
package com.torromex.okrt.android.ui.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.util.extension.load

class MainObjChildAlignAdapter : BaseQuickAdapter<ChargeUser, BaseViewHolder>(R.layout.main_okr_item_item) {
    override fun convert(holder: BaseViewHolder, item: ChargeUser) {
        val okrAlignmentImgs = holder.getView<ImageFilterView>(R.id.main_okr_item_alignment_imgs)
        okrAlignmentImgs.load(item.avatar)

        // Alpha is set on both branches so a recycled holder never keeps the previous user's
        // value.
        if (item.isAligned) {
            okrAlignmentImgs.alpha = 1.0f
        } else {
            okrAlignmentImgs.alpha = 0.4f
        }
    }
}
