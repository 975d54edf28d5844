/*
 * Shows string labels that move in and out of selectedList on tap. After each tap the whole list
 * is redrawn so every label rereads its selected look, then the tap goes to the adapter's normal
 * item-click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class SatisfactionLabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label_satisfaction_view) {
    val selectedList = mutableListOf<String>()
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_label).apply {
            text = item
            isSelected = selectedList.contains(item)
            setOnClickListener {
                // Membership is by value, so equal labels toggle together.
                if (selectedList.contains(item)) selectedList.remove(item)
                else selectedList.add(item)
                notifyDataSetChanged()
                setOnItemClick(it, getItemPosition(item))
            }
        }
    }

}
