/*
 * Binds view-type 0 rows of a node-tree adapter: each node is cast to KrBaseNoteModel and its
 * chargeUser supplies the avatar image and the name and department texts.
 */
package com.ellafen.ironfish.ui.adapter.provider

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KrBaseNoteModel
import com.torromex.okrt.android.util.extension.load

/**
 * 关联KR笔记
 */
class KrBaseNoteProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.layout_related_rk_base_note

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node of another class is routed to this provider; a null chargeUser
        // passes null to the image loader and both text setters.
        val item = item as KrBaseNoteModel
        val ifv = helper.getView<ImageFilterView>(R.id.iv_avatar)
        ifv.load(item.chargeUser?.avatar)
        helper.setText(R.id.iv_name, item.chargeUser?.name)
        helper.setText(R.id.iv_depart_name, item.chargeUser?.departName)
    }
}
