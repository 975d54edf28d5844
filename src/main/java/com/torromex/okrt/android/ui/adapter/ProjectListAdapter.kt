/*
 * Binds a minimal project row into the item_project_list layout, setting only the logo image, its
 * background colour and the project name. The other views of that layout are not touched here.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectModel
import android.widget.TextView

class ProjectListAdapter : BaseQuickAdapter<ProjectModel,
        BaseViewHolder>(R.layout.item_project_list) {

    init {
        // Clicks on project_item are reported through the adapter's child-click listener.
        addChildClickViewIds(R.id.project_item)
    }

    override fun convert(holder: BaseViewHolder, item: ProjectModel) {
        val ivLogo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val tvProjectName = holder.getView<TextView>(R.id.tv_project_name)
        item.logo?.let {
            // The placeholder shows while the logo loads. With no logo, the view is cleared.
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.model_load_fail)
                .into(ivLogo)
        } ?: Glide.with(context).clear(ivLogo)
        // A null or unparseable colour leaves the background unchanged, because runCatching
        // swallows parse failures and there is no else branch.
        if (item.colour != null) {
            runCatching { Color.parseColor(item.colour) }.getOrNull()?.let { c -> ivLogo.setBackgroundColor(c) }
        }
        tvProjectName.text = item.name
    }

}
