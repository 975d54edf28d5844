/*
 * Shows each overview entry as a name, a number, a unit and a circular progress arc, reading a
 * four-string list by position.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.view.CircularArcProgressView

class WbTaskOverviewAdapter : BaseQuickAdapter<List<String>,BaseViewHolder>(R.layout.item_wb_task_overview) {
    override fun convert(holder: BaseViewHolder, item: List<String>) {
        val tvViewName = holder.getView<TextView>(R.id.tv_view_name)
        val tvViewNumber = holder.getView<TextView>(R.id.tv_view_number)
        val tvViewUnit = holder.getView<TextView>(R.id.tv_view_unit)

        val viewProgress = holder.getView<CircularArcProgressView>(R.id.view_progress)

        // item must hold at least four strings, or an index throws; index 3 is parsed with
        // toFloat, so a non-numeric value throws NumberFormatException.
        tvViewName.text = item[0]
        tvViewNumber.text = item[1]
        tvViewUnit.text = item[2]

        viewProgress.percent = item[3].toFloat()

        // Entries at position 3 and later use color_ffad33 and the first three use color_0077ff;
        // the position is found by looking item up in the data list, so equal lists resolve to the
        // first match.
        viewProgress.progressColor = if (getItemPosition(item) > 2)
                ContextCompat.getColor(context, R.color.color_ffad33)
            else
                ContextCompat.getColor(context, R.color.color_0077ff)
    }
}
