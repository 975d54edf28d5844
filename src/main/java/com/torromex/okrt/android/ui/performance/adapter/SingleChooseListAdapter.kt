/*
 * Renders strings as single-choice chips. Each row's root view is a SuperTextView, and its text
 * colour and fill depend on whether its item equals mSelectedData.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R

class SingleChooseListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.single_choose_recycle_item) {
     /**
      * Matched by string equality, and null highlights no row. Setting it does not redraw rows by
      * itself, so the adapter must be notified before the highlight moves.
      */
     var mSelectedData: String? = null
    override fun convert(holder: BaseViewHolder, item: String) {

        holder.itemView.apply {
            this as SuperTextView
            text = item
            if (mSelectedData == item) {
                setTextColor(Color.WHITE)
                setSolid(ContextCompat.getColor(context, R.color.color_0077ff))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.color_title))
                setSolid(ContextCompat.getColor(context, R.color.color_f8f8fa))
            }
        }

    }
}
