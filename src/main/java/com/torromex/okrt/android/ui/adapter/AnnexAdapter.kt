/*
 * Shows each attachment as an icon and a name. A thumbnail is loaded when a URL is present;
 * otherwise an icon is chosen from the MIME type. Taps and long presses on the item are reported
 * through the base adapter's child click callbacks.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.util.UtileUseKt

/**
 * 附件管理的适配器
 */
class AnnexAdapter : BaseQuickAdapter<AnnexInfoModel, BaseViewHolder>(R.layout.item_annex_info) {

    init {
        // Registering `annex_item` for clicks and long clicks is what makes the adapter's child
        // click and long-click listeners fire for that view.
        addChildClickViewIds(R.id.annex_item)
        addChildLongClickViewIds(R.id.annex_item)
    }

    override fun convert(holder: BaseViewHolder, item: AnnexInfoModel) {
        val annexPicImg = holder.getView<ImageView>(R.id.annex_pic)
        val annexName = holder.getView<TextView>(R.id.annex_name)
        // A null or empty thumbnail URL falls back to a type icon. A null MIME type is passed as
        // an empty string, and the MIME type is lowercased so "PDF" and "pdf" match alike.
        if (!TextUtils.isEmpty(item.thumbnailUrl)) Glide.with(context).load(item.thumbnailUrl)
            .into(annexPicImg) else UtileUseKt.setDocType(item.mimeType?.lowercase() ?: "", annexPicImg)
        annexName.text = item.name
    }
}
