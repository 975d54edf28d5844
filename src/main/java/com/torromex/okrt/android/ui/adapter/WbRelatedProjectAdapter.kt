/*
 * Lists projects with a logo, a tinted background and a name, and lets the user pick any number of
 * them. Picks live in selectedModel, which the host reads. A tap toggles that row's membership and
 * rebinds the list so the check mark follows.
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
import com.torromex.okrt.android.pojo.WbProjectMilePostModel

class WbRelatedProjectAdapter :
    BaseQuickAdapter<WbProjectMilePostModel, BaseViewHolder>(R.layout.item_related_project_list) {
    init {
        addChildClickViewIds(R.id.project_item)
    }
    /**
     * Membership uses contains and remove, so two models count as the same pick whenever equals
     * says they match.
     */
    val selectedModel: MutableList<WbProjectMilePostModel> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: WbProjectMilePostModel) {
        val ivLogo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val tvProjectName = holder.getView<TextView>(R.id.tv_project_name)
        val lItem = holder.getView<LinearLayout>(R.id.project_item)
        //赋值
        item.project?.let { project ->
            Glide.with(context).load(project.logo)
                .placeholder(R.drawable.model_load_fail).into(ivLogo)
            // A colour string that cannot be parsed is dropped by runCatching, leaving the
            // background as it was.
            project.colour?.let {
                runCatching { Color.parseColor(it) }.getOrNull()?.let { c -> ivLogo.setBackgroundColor(c) }
            }
        }

        //判断当前item有没有被选择
        if (selectedModel.contains(item)) {
            // INVISIBLE rather than GONE keeps the check mark's space, so the name doesn't shift
            // when selection changes.
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.INVISIBLE
        }
        tvProjectName.text = item.project?.name

        //点击切换选中状态
        lItem.setOnClickListener {
            if (!selectedModel.contains(item)) {
                selectedModel.add(item)
            } else {
                selectedModel.remove(item)
            }
            notifyDataSetChanged()
        }
    }

}
