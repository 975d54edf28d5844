/*
 * Shows dictionary entries with a comment count beside each and highlights at most one tapped
 * entry. The selection is held in selectPosition plus isClick, and a row is highlighted only when
 * its position matches selectPosition and isClick is true. A tap updates both values, redraws the
 * whole list and then forwards the tap to the item click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.Dictionary

class DictionaryAdapter : BaseQuickAdapter<Dictionary, BaseViewHolder>(R.layout.adapter_dictionary) {

    /**
     * Adapter position of the last tapped row, -1 before any tap.
     */
    var selectPosition = -1
    /**
     * Whether selectPosition is a live selection; it is false after the selected row is tapped a
     * second time.
     */
    var isClick = false

    override fun convert(holder: BaseViewHolder, item: Dictionary) {

        val tvTypeName = holder.getView<TextView>(R.id.tv_comment_name)
        val tvCommentNum = holder.getView<TextView>(R.id.tv_comment_num)
        val llTypeItem = holder.getView<LinearLayout>(R.id.ll_type_item)

        tvTypeName.text = item.value
        // A null count is displayed as "(0)".
        if (item.commentNum != null) {
            tvCommentNum.text = "(" + item.commentNum + ")"
        } else {
            tvCommentNum.text = "(0)"
        }

        // Both branches set the selection state and the colors, so a recycled row cannot keep the
        // highlight.
        if (currentPosition == getItemPosition(item) && isClick) {
            llTypeItem.isSelected = true
            tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
            tvCommentNum.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
        } else {
            llTypeItem.isSelected = false
            tvTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_120D26))
            tvCommentNum.setTextColor(ContextCompat.getColor(context, R.color.color_120D26))
        }


        // 设置item点击监听
        llTypeItem.setOnClickListener {
            // Example: with row 2 selected, tapping row 2 again stores 2 with isClick false and
            // clears the highlight, while tapping row 4 stores 4 with isClick true.
            if (isClick) {
                // Clicking the selected item again clears the selection
                setCurrentPosition(holder.adapterPosition, currentPosition != holder.adapterPosition)
            } else {
                setCurrentPosition(holder.adapterPosition, true)
            }
            // A full refresh is used so the previously highlighted row is also redrawn.
            notifyDataSetChanged()
            setOnItemClick(it, getItemPosition(item))
        }

    }


    /**
     * Read-only view of selectPosition, used by convert.
     */
    private val currentPosition: Int
        get() = selectPosition

    /**
     * Can be called from outside to preselect or clear a row; the list must be refreshed
     * afterwards for the change to show.
     */
    fun setCurrentPosition(currentPosition: Int, isClick: Boolean) {
        this.selectPosition = currentPosition
        this.isClick = isClick
    }

}
