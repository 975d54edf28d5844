/*
 * Binds project rows: logo, background colour and name come from a MyProjectList item, then width
 * and delete-button visibility come from canModify. The row and its delete text are registered for
 * the library's child-click callback, so the owner can react to either one by view id.
 */
package com.torromex.okrt.android.ui.meeting

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.loadProjectLogo
import com.torromex.okrt.android.util.extension.visible

class AdapterMeetingConclusionProject(
    var canModify: Boolean = true
) : BaseQuickAdapter<MyProjectList, BaseViewHolder>(R.layout.item_meeting_conclusion_project) {

    override fun convert(holder: BaseViewHolder, item: MyProjectList) {

        val logoImvProject = holder.getView<ImageFilterView>(R.id.iv_logo)
        val projectProjectTxv = holder.getView<TextView>(R.id.tv_project_name)
        val deleteTxv = holder.getView<TextView>(R.id.delete_project)
        val projectLayout = holder.getView<LinearLayout>(R.id.meeting_project_item)

        // A null logo or colour clears what a recycled row showed before.
        logoImvProject.loadProjectLogo(item.logo)

        val colour = item.colour
        if (colour != null) {
            // Color.parseColor throws on strings it cannot read, and runCatching turns that into
            // null so binding carries on. For example, "#3366FF" becomes a background colour,
            // while an unreadable string does not stop the rest of the row from binding.
            runCatching { Color.parseColor(colour) }.getOrNull()?.let { c -> logoImvProject.setBackgroundColor(c) }
        } else {
            logoImvProject.background = null
        }

        projectProjectTxv.text = item.name

        // Editable rows are two pixels wider than the host's measured width, e.g. 1002 for 1000;
        // read-only rows match it exactly.
        if (canModify) {
            projectLayout.layoutParams.width = recyclerView.measuredWidth + 2
            deleteTxv.visible()
        } else {
            deleteTxv.gone()
            projectLayout.layoutParams.width = recyclerView.measuredWidth
        }
    }

    init {
        addChildClickViewIds(R.id.meeting_project_item, R.id.delete_project)
    }
}
