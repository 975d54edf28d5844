/*
 * Shows a single-choice list of projects, binding each row's logo, background colour, name and
 * check mark. Tapping a row makes it selectedModel, redraws every row so that only that row shows
 * the check, and reports the click with the row's position through setOnItemClick.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectModel

class RelatedProjectListAdapter : BaseQuickAdapter<ProjectModel, BaseViewHolder>(R.layout.item_related_project_list) {
    /**
     * The list starts with a blank ProjectModel, so no row is checked unless an item equals it.
     */
    var selectedModel: ProjectModel = ProjectModel()

    init {
        addChildClickViewIds(R.id.project_item)
    }

    override fun convert(holder: BaseViewHolder, item: ProjectModel) {
        val logo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)//已选状态
        val prjName = holder.getView<TextView>(R.id.tv_project_name)
        val prjItem = holder.getView<LinearLayout>(R.id.project_item)
        // When there is no logo, any earlier load is cleared, so a recycled row does not keep
        // another project's image.
        item.logo?.let {
            Glide.with(context).load(it).placeholder(R.drawable.model_load_fail).into(logo)
        } ?: Glide.with(context).clear(logo)
        item.colour?.let {
            // parseColor throws on a malformed string. runCatching turns that into null, so a bad
            // value leaves the background unchanged.
            runCatching { Color.parseColor(it) }.getOrNull()?.let { c -> logo.setBackgroundColor(c) }
        }
        // An item counts as selected through ==, which is equals and not identity.
        if (item == selectedModel) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.INVISIBLE
        }
        prjName.text = item.name

        prjItem.setOnClickListener {
            if (item == selectedModel) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.INVISIBLE
            }
            // selectedModel is set before notifyDataSetChanged, so the rebind puts the check on
            // the tapped row and removes it from the others.
            selectedModel = item
            notifyDataSetChanged()
            // The position is looked up from the item at click time, not captured when the row was
            // bound.
            setOnItemClick(it, getItemPosition(item))
        }
    }
}
