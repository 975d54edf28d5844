/*
 * Renders view-type 2 rows for KrChildModel nodes: it shows the key result title and a KR label
 * numbered from childPosition, and it highlights the row whose key result id matches the adapter's
 * mSelectedkrId.
 */
package com.ellafen.ironfish.ui.adapter.provider

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KrChildModel
import com.torromex.okrt.android.ui.adapter.RelatedKrNoteAdapter

/**
 * 关联KR笔记
 */
class KrChildProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.layout_related_rk_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val item = item as KrChildModel
        helper.setText(R.id.tv_content, item.keyresultsPojo?.title)
        // childPosition is counted from zero, so position 0 shows "KR1" and position 2 shows
        // "KR3".
        helper.setText(R.id.stv_kr, "KR${item.childPosition + 1}")

        // The cast is not nullable, so it throws when the provider is attached to any adapter
        // other than RelatedKrNoteAdapter, or to none.
        val adapter = getAdapter() as RelatedKrNoteAdapter
        val krId = adapter.mSelectedkrId
        // A null or empty selected id never matches, so no row is highlighted until an id is set.
        if (!krId.isNullOrEmpty() && TextUtils.equals(krId, item.keyresultsPojo?.id)){
            helper.setBackgroundResource(R.id.cl_item,R.drawable.related_kr_item_selected)
            helper.getView<SuperTextView>(R.id.stv_kr).solid = Color.WHITE
            helper.setTextColor(R.id.tv_content,Color.parseColor("#0077FF"))
        } else {
            // Resetting the background and colours here keeps recycled views from showing an old
            // highlight.
            helper.setBackgroundResource(R.id.cl_item,0)
            helper.getView<SuperTextView>(R.id.stv_kr).solid = Color.parseColor("#F2F8FF")
            helper.setTextColor(R.id.tv_content,Color.parseColor("#0F1331"))
        }

    }

}
