/*
 * Binds the user's project list into item_project_list rows. Each row gets the logo and its tint,
 * the name, a creator line, completion and overdue rates as text and progress bars, and marks that
 * depend on the mutable type mode. convert reads type on every bind, so rows that are already
 * bound keep the state chosen under the old type until they are rebound.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.loadProjectLogo
import com.torromex.okrt.android.util.extension.show

class ProjectHomeListAdapter : BaseQuickAdapter<MyProjectList,
        BaseViewHolder>(R.layout.item_project_list) {

    // Type 2 shows the archive date instead of the star and pin marks.
    var type: Int = 0

    init {
        // Registers project_item so that clicks on it reach the listener set through the library's
        // child-click callback.
        addChildClickViewIds(R.id.project_item)
    }

    override fun convert(holder: BaseViewHolder, item: MyProjectList) {
        val ivLogo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val tvProjectName = holder.getView<TextView>(R.id.tv_project_name)
        val ivFixed = holder.getView<ImageView>(R.id.iv_fixed)
        val ivStartMark = holder.getView<ImageView>(R.id.iv_star_mark)
        val tvCreator = holder.getView<TextView>(R.id.tv_project_creator)
        val tvProjectArchiveDate = holder.getView<TextView>(R.id.tv_project_archive_date)
        val tvComplete = holder.getView<TextView>(R.id.tv_complete)
        val tvOverdue = holder.getView<TextView>(R.id.tv_overdue)
        val progressComplete = holder.getView<ProgressBar>(R.id.complete_progress)
        val progressOverdue = holder.getView<ProgressBar>(R.id.overdue_progress)
        ivLogo.loadProjectLogo(item.logo)
        // A null colour removes the logo background. A string that Color.parseColor rejects is
        // caught by runCatching and leaves the background as it was.
        if (item.colour != null) {
            runCatching { Color.parseColor(item.colour) }.getOrNull()?.let { c -> ivLogo.setBackgroundColor(c) }
        } else {
            ivLogo.background = null
        }
        // Mode 0 and any unlisted value behave the same, and mode 1 keeps the star but hides the
        // pin. In every mode, a starMark or top that is null or any value other than 0 counts as
        // set, so only an explicit 0 hides the icon.
        when (type) {
            0 -> {
                ivStartMark.show(item.starMark == null || item.starMark != 0)
                ivFixed.show(item.top == null || item.top != 0)
                tvProjectArchiveDate.gone()
            }
            1 -> {
                ivStartMark.show(item.starMark == null || item.starMark != 0)
                ivFixed.gone()
                tvProjectArchiveDate.gone()
            }
            2 -> {
                tvProjectArchiveDate.visibility = View.VISIBLE
                tvProjectArchiveDate.text = StringBuilder().append("归档于").append(item.closeDate).toString()
                ivStartMark.gone()
                ivFixed.gone()
            }
            else -> {
                tvProjectArchiveDate.gone()
                ivStartMark.show(item.starMark == null || item.starMark != 0)
                ivFixed.show(item.top == null || item.top != 0)
            }
        }
        tvCreator.text = StringBuilder().append(item.userInfo?.name).append(" 创建于  ").append(item.createDate).toString()
        tvProjectName.text = item.name
        // complete_rate and overdue_rate are format resources filled with the raw rate values. The
        // bars take the rates converted with toInt, or 0 when a rate is null.
        val completion = String.format(context.getString(R.string.complete_rate), item.completionRate)
        tvComplete.text = completion
        progressComplete.progress = item.completionRate?.toInt() ?: 0
        val overdueRate = String.format(context.getString(R.string.overdue_rate), item.overdueRate)
        tvOverdue.text = overdueRate
        progressOverdue.progress = item.overdueRate?.toInt() ?: 0
    }

}
