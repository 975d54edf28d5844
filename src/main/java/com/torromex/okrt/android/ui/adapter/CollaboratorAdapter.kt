/*
 * Shows each collaborator's avatar, name and job title in one row.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.CollaboratorModel
import com.torromex.okrt.android.util.extension.load

/**
 * 用来做协作者列表的适配器
 */
class CollaboratorAdapter : BaseQuickAdapter<CollaboratorModel, BaseViewHolder>(R.layout.item_collaborator) {

    override fun convert(holder: BaseViewHolder, item: CollaboratorModel) {
        val userHeadImg = holder.getView<ImageFilterView>(R.id.collaborator_head_img)
        val userNameTv = holder.getView<TextView>(R.id.collaborator_name)
        val userPositionTv = holder.getView<TextView>(R.id.collaborator_job_title)
        // A null avatar clears the image. The name and job title are always set.
        val avatar = item.avatar
        // Clearing the image explicitly matters because row views are recycled; otherwise a
        // collaborator without an avatar would show the previous row's picture.
        if (avatar != null) userHeadImg.load(avatar) else userHeadImg.setImageDrawable(null)
        userNameTv.text = item.name
        userPositionTv.text = item.jobTitle
    }
}
