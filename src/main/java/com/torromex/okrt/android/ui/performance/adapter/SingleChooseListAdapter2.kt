/*
 * Renders items of any type into SuperTextView rows, and the optional onConvert callback lets the
 * caller decide how each item is drawn.
 */
package com.torromex.okrt.android.ui.performance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R

class SingleChooseListAdapter2(private val onConvert: ((view: SuperTextView, data: Any) -> Unit)?= null) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.single_choose_recycle_item2) {
    override fun convert(holder: BaseViewHolder, item: Any) {

        holder.itemView.apply {

            this as SuperTextView
            // Without a callback the row just shows item.toString(). With one, the callback does
            // all the drawing, including setting the text.
            if (onConvert == null) {
                text = item.toString()
            }else onConvert.invoke(this,item)
        }

    }
}
