/*
 * Shows attached files as thumbnails with a delete icon. Taps on the picture and on the delete
 * icon go to the adapter's child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.util.extension.load

/**
 * When false, the delete icon is hidden for every row. A change takes effect on the next bind.
 */
class ConclusionPicAdapter(
    var canModify: Boolean = true
) : BaseQuickAdapter<AnnexInfoModel, BaseViewHolder>(R.layout.item_conclusion_pic) {

    init {
        // Taps on both views are routed to the child click listener set by the caller.
        addChildClickViewIds(R.id.delete_pic,R.id.iv_pic)
    }

    override fun convert(holder: BaseViewHolder, item: AnnexInfoModel) {

        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        val deletePic = holder.getView<ImageView>(R.id.delete_pic)
        // Only png, jpg and jpeg load a picture. Any other mime type clears the image view.
        when(item.mimeType){
            "png","jpg","jpeg"->ivPic.load(item.downloadUrl)
            else->ivPic.setImageDrawable(null)
        }
        deletePic.visibility = if (canModify) View.VISIBLE else View.GONE
    }
}
