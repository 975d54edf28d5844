package com.torromex.okrt.android.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

/**
 * The options chosen in a choice field of a conclusion, one text a row.
 */
class ConclusionMultiChoiceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_single_string) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_show, item)
    }
}
