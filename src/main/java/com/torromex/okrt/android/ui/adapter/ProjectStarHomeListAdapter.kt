/*
 * Binds starred projects into item_project_start rows. Each row gets the logo with its colour
 * background, the project name and the iv_follow icon.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.util.extension.loadProjectLogo
import com.torromex.okrt.android.util.extension.show

class ProjectStarHomeListAdapter : BaseQuickAdapter<MyProjectList,
        BaseViewHolder>(R.layout.item_project_start) {

    override fun convert(holder: BaseViewHolder, item: MyProjectList) {
        val ivLogo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val ivFix = holder.getView<ImageView>(R.id.iv_follow)
        val tvProjectName = holder.getView<TextView>(R.id.tv_project_name)
        ivLogo.loadProjectLogo(item.logo)
        // A null colour clears the background, while a colour string that Color.parseColor rejects
        // is ignored and the current background stays in place.
        if (item.colour != null) {
            runCatching { Color.parseColor(item.colour) }.getOrNull()?.let { c -> ivLogo.setBackgroundColor(c) }
        } else {
            ivLogo.background = null
        }
        // The iv_follow icon follows starMark: null or any nonzero value counts as starred, and
        // only 0 hides it.
        ivFix.show(item.starMark == null || item.starMark != 0)
        tvProjectName.text = item.name
    }

}
