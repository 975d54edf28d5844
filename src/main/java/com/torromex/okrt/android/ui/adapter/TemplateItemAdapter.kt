/*
 * Binds one template tile per TemplateInfo and turns taps on the tile's container into this
 * adapter's item-click callback, which TemplateAdapter listens to. A template whose id is "1" gets
 * a separate blank layout in place of its name, thumbnail and background.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TemplateInfo
import com.torromex.okrt.android.util.extension.loadProjectLogo

class TemplateItemAdapter : BaseQuickAdapter<TemplateInfo, BaseViewHolder>(R.layout.item_mould) {

    var selectedItem: TemplateInfo? = null

    override fun convert(holder: BaseViewHolder, item: TemplateInfo) {
        val llMouldItem = holder.getView<ConstraintLayout>(R.id.ll_mould_item)
        val tvMouldName = holder.getView<TextView>(R.id.tv_mould_name)
        val ivMouldPic = holder.getView<ImageFilterView>(R.id.iv_mould_pic)
        val rlBg = holder.getView<RelativeLayout>(R.id.rl_bg)
        val llWhiteTemplate = holder.getView<LinearLayout>(R.id.ll_white_template)

        // Each branch sets all three visibilities, so a recycled tile never keeps the other kind's
        // layout. The name text and thumbnail are loaded only for ordinary templates.
        if (item.id == "1") {
            llWhiteTemplate.visibility = View.VISIBLE
            tvMouldName.visibility = View.GONE
            rlBg.visibility = View.GONE
        } else {
            tvMouldName.text=item.name
            llWhiteTemplate.visibility = View.GONE
            tvMouldName.visibility = View.VISIBLE
            rlBg.visibility = View.VISIBLE
            ivMouldPic.loadProjectLogo(item.thumbnail)
        }

        // The container's own listener is used here. The position passed on is the item's index
        // found by getItemPosition, not the holder's adapter position.
        llMouldItem.setOnClickListener {
            setOnItemClick(it, getItemPosition(item))
        }
    }
}
