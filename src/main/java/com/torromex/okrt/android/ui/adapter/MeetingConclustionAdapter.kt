/*
 * Shows meeting conclusion annexes as rows with a preview image and a name. The annex_item view is
 * registered so the base adapter sends both its click and long-click events to any child listeners
 * that are attached.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.util.UtileUseKt

import java.util.Locale

class MeetingConclustionAdapter : BaseQuickAdapter<AnnexInfoModel, BaseViewHolder>(R.layout.item_meeting_conclusion) {
    init {
        addChildClickViewIds(R.id.annex_item)
        addChildLongClickViewIds(R.id.annex_item)
    }

    override fun convert(holder: BaseViewHolder, item: AnnexInfoModel) {
        val annexPic = holder.getView<ImageFilterView>(R.id.annex_pic)
        val annexName = holder.getView<TextView>(R.id.annex_name)
        // A non-empty thumbnail URL is loaded with Glide. Otherwise the icon is chosen from the
        // lowercased MIME type, and a null type is passed on as an empty string.
        if (!TextUtils.isEmpty(item.thumbnailUrl)) {
            Glide.with(context).load(item.thumbnailUrl).into(annexPic)
        } else {
            val docType = item.mimeType?.lowercase(Locale.getDefault()) ?: ""
            UtileUseKt.setDocType(docType, annexPic)
        }
        annexName.text = item.name
    }
}
