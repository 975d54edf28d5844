package com.torromex.okrt.android.ui.main.okr.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo

/**
 * The rows for adjusting the weights of an objective's key results: each row shows KR n and an
 * editable weight in percent. Editing writes the number to the item's weight and modifyWeight; an
 * empty or unreadable entry counts as 0.
 */
class AdjustPopupAdapter(list: MutableList<KeyresultsPojo>? = null) :
    BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.adjust_popup_item, list) {

    /** The screen the rows are shown on. */
    var activity: Activity? = null

    /** Rows over the given list itself, so the weights typed are in the caller's items. */
    constructor(activity: Activity?, list: MutableList<KeyresultsPojo>) : this(list) {
        this.activity = activity
    }

    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        item.modifyWeight = item.weight
        holder.setText(R.id.kr_index, "KR${holder.layoutPosition - headerLayoutCount + 1}")
        holder.setText(R.id.baif, "%")
        bindWeight(holder.getView(R.id.kr_progress), formatWeight(item.weight)) {
            item.weight = it
            item.modifyWeight = it
        }
    }

    companion object {
        internal fun formatWeight(weight: Double?): String {
            val w = weight ?: 0.0
            return if (w == Math.floor(w)) w.toLong().toString() else w.toString()
        }

        /** Shows the weight in the box and reports each edit, replacing the box's earlier watcher. */
        internal fun bindWeight(editText: EditText, text: String, onChange: (Double) -> Unit) {
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.setText(text)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onChange(s?.toString()?.trim()?.toDoubleOrNull() ?: 0.0)
                }
            }
            editText.addTextChangedListener(watcher)
            editText.tag = watcher
        }
    }
}
