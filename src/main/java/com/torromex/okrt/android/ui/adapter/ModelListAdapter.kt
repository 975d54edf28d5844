/*
 * Binds ProjectModelItem rows, each showing a name and a logo drawn over the item's background
 * colour.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectModelItem

class ModelListAdapter : BaseQuickAdapter<ProjectModelItem, BaseViewHolder>
    (R.layout.item_model_list){

    init {
        // Registering project_item makes BaseQuickAdapter send its clicks to the child-click
        // listener rather than the row click listener.
        addChildClickViewIds(R.id.project_item)
    }

    override fun convert(holder: BaseViewHolder, item: ProjectModelItem) {
        val logo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val name = holder.getView<TextView>(R.id.tv_project_name)
        // Color.parseColor throws IllegalArgumentException on an unparseable string. A null colour
        // or logo clears whatever a recycled holder last showed.
        item.colour?.let { logo.setBackgroundColor(Color.parseColor(it)) }
            ?: logo.setBackgroundColor(Color.TRANSPARENT)
        item.logo?.let { Glide.with(context).load(it).placeholder(R.drawable.model_load_fail).into(logo) }
            ?: run {
                // Clearing the request stops an earlier Glide load for a recycled holder from
                // landing after the drawable is reset.
                Glide.with(context).clear(logo)
                logo.setImageDrawable(null)
            }
        name.text = item.name
    }
}
