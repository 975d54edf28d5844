/*
 * Lists task type names with an icon, a selection check and a next arrow. Each row's position in
 * the list indexes both the icons TypedArray and selectedPos, which starts at 0 so the first row
 * is checked.
 */
package com.torromex.okrt.android.ui.main.adapter

import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R

class TaskTypeChangeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_task_type) {
    var selectedPos = 0
    lateinit var icons: TypedArray
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val ivNext = holder.getView<ImageView>(R.id.iv_next)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // getItemPosition finds the first equal string, so duplicate titles share a position.
        val pos = getItemPosition(item)
        tvTitle.text = item
        if (::icons.isInitialized) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(context,icons.getResourceId(pos,0)))
        }
        ivSelected.visibility = if (pos == selectedPos) View.VISIBLE else View.INVISIBLE
        // Titles containing 临时 hide the arrow. INVISIBLE keeps the arrow's space, so the rows stay
        // aligned.
        ivNext.visibility = if (item.contains("临时")) View.INVISIBLE else View.VISIBLE
    }
}
