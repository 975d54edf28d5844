/*
 * Binds push setting rows in which the type label and the chosen option label are each looked up
 * by index in a string-array resource. Clicks on settle_item go to the child-click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.PushRows

class PushSettleAdapter : BaseQuickAdapter<PushRows,
        BaseViewHolder>(R.layout.item_push_settle) {
    init {
        addChildClickViewIds(R.id.settle_item)
    }

    override fun convert(holder: BaseViewHolder, item: PushRows) {
        val pushType = holder.getView<TextView>(R.id.settle_type)
        val settleWay = holder.getView<TextView>(R.id.settle_way)
        val typeStr = context.resources.getStringArray(R.array.push_settle)
        val settleStr = context.resources.getStringArray(R.array.push_settle_result)
        // Only indexes 0 to 4 are used, so push_settle needs at least five entries. A null or
        // out-of-range type leaves the text untouched.
        val typeRange = 0..4
        item.type?.let {
            if (it in typeRange) {
                pushType.text = typeStr[it]
            }
        }
        val settleRange = 0..4
        // options is converted with toInt and then checked against the same 0 to 4 range before
        // push_settle_result is indexed.
        item.options?.toInt()?.let {
            if (it in settleRange) {
                settleWay.text = settleStr[it]
            }
        }
    }

}
