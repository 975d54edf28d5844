/*
 * Binds each key result being edited into a draggable row showing its KR number, quantification
 * range or completion-state label, weight and editable title. After the title is filled in, the KR
 * suggestion check runs on it, and the row gets an underline and an error hint when a suggestion
 * applies. Clicks on the registered child views go to the adapter's child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Paint
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.util.extension.show
import com.google.android.material.textfield.TextInputLayout

class AddOkrKrAdapter :
    BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_add_okr_kr), DraggableModule {
    /** Set by the release screens; the row layout has no KR permission view to show yet. */
    var showPower = false

    init {
        addChildClickViewIds(
            R.id.kr_index,
            R.id.details_kr_content,
            R.id.textInputLayout,
            R.id.details_check_pk1,
            R.id.iv_delete_kr,
            R.id.details_tv_pk1,
            R.id.details_tv_pk2
        )
    }

    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {

        val krIndex = holder.getView<TextView>(R.id.kr_index)
        val tvKr = holder.getView<EditText>(R.id.details_kr_content)
        val tvKrLaryout = holder.getView<TextInputLayout>(R.id.textInputLayout)
        val tvCk1 = holder.getView<TextView>(R.id.details_check_pk1)
        val tvTv1 = holder.getView<TextView>(R.id.details_tv_pk1)
        val tvTv2 = holder.getView<TextView>(R.id.details_tv_pk2)

        // Numbering follows the item's current position, so position 2 reads KR3.
        krIndex.text = "KR${(getItemPosition(item) + 1)}"
        // Type 0 is a numeric range: for example, start 0, end 100 and unit % read "0% - 100%".
        // Any other type shows a fixed completion-status label instead.
        if (item.quantificationType == 0) {
            tvTv1.text = "${item.quantificationStart}${item.quantificationUnit} - ${item.quantificationEnd}${item.quantificationUnit}"
        } else {
            tvCk1.text = "完成状态"
        }
        // Both views are toggled on every bind, so a recycled row does not keep the other type's
        // view visible.
        tvTv1.show(item.quantificationType == 0)
        tvCk1.show(item.quantificationType != 0)

        // The weight is converted with toInt, so a fractional weight such as 33.6 shows as "33 %".
        tvTv2.text = "${item.weight.toInt()} %"
        tvKr.setText(AtTextTransUtils.matcher(item.title))
        // 有填写建议时加下划线并提示
        if (OkrSuggestRegistUtil.matchKr(
                tvKr.text.toString(),
                item.ignoreRuleIdList.toMutableList()
            ) != "-1"
        ) {
            // The underline flag is OR-ed in here and masked out in the else branch, so other
            // paint flags are kept and a recycled row does not keep a stale underline or error.
            tvKr.setPaintFlags(tvKr.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            tvKrLaryout.setError("1条填写建议")
        } else {
            tvKr.setPaintFlags(tvKr.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
            tvKrLaryout.setError(null)
        }
    }


}
