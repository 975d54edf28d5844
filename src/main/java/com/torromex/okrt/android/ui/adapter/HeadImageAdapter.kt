/*
 * Shows a row of 26dp avatars from image URL strings, each one after the first overlapping the one
 * before it by 6dp.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.LinearLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.load

class HeadImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_head_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val lp = LinearLayout.LayoutParams(DeviceUtil.dp2px(context, 26f), DeviceUtil.dp2px(context, 26f))
        headImg.load(item)
        // The header count is subtracted so the first data item gets zero margin, not the first
        // adapter row; with one header, layoutPosition 1 is data index 0. Both branches set fresh
        // params, so a recycled view drops a stale margin.
        if (holder.layoutPosition - headerLayoutCount == 0) {
            lp.setMargins(0, 0, 0, 0)
            headImg.layoutParams = lp
        } else {
            lp.setMargins(DeviceUtil.dp2px(context, -6f), 0, 0, 0)
            headImg.layoutParams = lp
        }
    }

}
