package com.torromex.okrt.android.ui.main.okr.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddKeyResultPojo

/**
 * The rows for adjusting the weights of the key results of an objective being written: KR n and
 * an editable weight in percent, written to the item's weight as typed (empty counts as 0).
 */
class AddAdjustPopupAdapter(
    var activity: Activity?,
    list: MutableList<AddKeyResultPojo>
) : BaseQuickAdapter<AddKeyResultPojo, BaseViewHolder>(R.layout.adjust_popup_item, list) {

    override fun convert(holder: BaseViewHolder, item: AddKeyResultPojo) {
        holder.setText(R.id.kr_index, "KR${holder.layoutPosition - headerLayoutCount + 1}")
        holder.setText(R.id.baif, "%")
        AdjustPopupAdapter.bindWeight(holder.getView(R.id.kr_progress), AdjustPopupAdapter.formatWeight(item.weight)) {
            item.weight = it
        }
    }
}
