/*
 * Renders view-type 1 rows for KrChildNoteModel nodes and lets them be expanded or collapsed.
 * convert draws the label, content and arrow icon, and picks one of two background and colour
 * schemes from isSelected. The init block registers the arrow as a child-click view, so taps on it
 * reach onChildClick. That method expands or collapses the node through the owning adapter and
 * stores the arrow icon that convert shows on the next bind.
 */
package com.ellafen.ironfish.ui.adapter.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KrChildNoteModel

/**
 * 关联KR笔记
 */
class KrChildNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.layout_related_rk_child_note

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val item = item as KrChildNoteModel
        helper.setText(R.id.tv_label,item.targetPojo?.labelToString)
        helper.setText(R.id.tv_content,item.targetPojo?.content)
        // The icon comes from rightDrawableRes, which onChildClick sets, so it changes only when
        // this row is bound again.
        helper.getView<ImageView>(R.id.iv_arrow).setImageResource(item.rightDrawableRes)

        if (item.isSelected) {
            helper.setBackgroundResource(R.id.cl_objective,R.drawable.related_kr_item_selected)
            helper.getView<SuperTextView>(R.id.tv_o).solid = Color.WHITE
            helper.setTextColor(R.id.tv_content,Color.parseColor("#0077FF"))
        } else {
            // Resource 0 clears the background, so a recycled row that was drawn selected does not
            // keep the highlight.
            helper.setBackgroundResource(R.id.cl_objective,0)
            helper.getView<SuperTextView>(R.id.tv_o).solid = Color.parseColor("#F2F8FF")
            helper.setTextColor(R.id.tv_content,Color.parseColor("#0F1331"))
        }

    }

    init {
        this.addChildClickViewIds(R.id.iv_arrow)
    }



    /**
     * 点击
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        when(view.id) {
            R.id.iv_arrow -> {
                val data = data as KrChildNoteModel
                val childNode = data.childNode
                // Rows with a null or empty child list ignore taps, and their icon stays as it
                // was.
                if (!childNode.isNullOrEmpty()) {
                    // The current isExpanded value picks the action: an expanded node is collapsed
                    // and gets arrow_down, and a collapsed one is expanded and gets arrow_up.
                    if (data.isExpanded) {
                        // If getAdapter() returns null, the collapse or expand call is skipped but
                        // the icon is still changed.
                        getAdapter()?.collapse(position)
                        data.rightDrawableRes = R.drawable.arrow_down
                    } else {
                        getAdapter()?.expand(position)
                        data.rightDrawableRes = R.drawable.arrow_up
                    }
                }

            }
        }
    }

}
