/*
 * Shows a fixed set of four guide pictures, one per row, loading each drawable resource id into
 * the row's ImageView through Glide.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class GuidePicAdapter: BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_guide_pic){

    init {
        // Data is filled at construction, so the four pictures appear in this order without any
        // setList call.
        data = mutableListOf(R.drawable.guide_pic_1,R.drawable.guide_pic_2,R.drawable.guide_pic_3,R.drawable.guide_pic_4)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val ivImg = holder.getView<ImageView>(R.id.guide_pic)
        // item is the drawable resource itself, not a position
        Glide.with(context).load(item).into(ivImg)
    }
}
