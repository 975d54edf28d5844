/*
 * Shows one section per TemplateItem, made of a type heading above a nested list of its templates.
 * Each bind attaches a fresh TemplateItemAdapter to the inner RecyclerView. Taps in the inner list
 * are forwarded to templateClickListener with both the section index and the tapped template's
 * index.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TemplateItem

class TemplateAdapter : BaseQuickAdapter<TemplateItem, BaseViewHolder>(R.layout.adapter_summary_template) {

    override fun convert(holder: BaseViewHolder, item: TemplateItem) {
        val tvTemplateType = holder.getView<TextView>(R.id.tv_template_type)
        val rvTemplateList = holder.getView<RecyclerView>(R.id.rv_template_list)
        tvTemplateType.text = item.type
        // The lazy delegate is read right away, so a new inner adapter is made on every bind.
        val adapter by lazy { TemplateItemAdapter() }
        rvTemplateList.adapter = adapter
        adapter.setList(item.templateList)
        adapter.setOnItemClickListener { _, view, position ->
            templateClickListener?.onTemplateClick(view, getItemPosition(item), position)
        }
    }

    var templateClickListener: TemplateClickListener? = null

    interface TemplateClickListener {
        /**
         * posi is the section's index in this adapter, and position is the template's index within
         * that section.
         */
        fun onTemplateClick(view: View, posi: Int, position: Int)
    }
}
