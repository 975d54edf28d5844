/*
 * Shows each choice's value as a label. The label's text colour and stroke colour are both set
 * from the same fixed colour string, which is parsed again on every bind.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.torromex.okrt.android.util.TextUtil

class TaskChoiceResultAdapter : BaseQuickAdapter<FieldsCustomFieldsChoicesModel, BaseViewHolder>(R.layout.adapter_label_item_view) {

    override fun convert(holder: BaseViewHolder, item: FieldsCustomFieldsChoicesModel) {

        val titleTv: TextView = holder.getView(R.id.tv_label)
        titleTv.text = item.value
        titleTv.setTextColor(Color.parseColor("#FF9300"))
        TextUtil.dynamicSetStrokeColor(Color.parseColor("#FF9300"), titleTv)
    }
}
