/*
 * Shows project categories as single-select rows with a name, a count in parentheses and a
 * selection mark. The selected item lives in selectedItem. A tap replaces it, redraws every row so
 * only one mark shows, and then reports the tap through the base adapter's item-child-click path.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel
import com.torromex.okrt.android.util.extension.show

class ProjectCategoriesAdapter :
        BaseQuickAdapter<ProjectCategoriesListModel, BaseViewHolder>(R.layout.item_project_type) {

    /**
     * Compared with == (equals) in convert, so an equal but different instance also counts as
     * selected.
     */
    var selectedItem: ProjectCategoriesListModel? = null

    override fun convert(holder: BaseViewHolder, item: ProjectCategoriesListModel) {
        val llType = holder.getView<LinearLayout>(R.id.ll_type)
        val tvType = holder.getView<TextView>(R.id.tv_type)
        val ctvCount = holder.getView<TextView>(R.id.ctv_count)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        tvType.text = item.name
        ctvCount.text = "(${item.num})"
        // Passes whether this row is the current selection to the show extension.
        ivSelected.show(selectedItem == item)
        llType.setOnClickListener {
            selectedItem = item
            // A full redraw is needed because the previously selected row must also drop its mark.
            notifyDataSetChanged()
            // Sends the tap to the listener registered with setOnItemChildClickListener, using the
            // item's position at tap time.
            setOnItemChildClick(it, getItemPosition(item))
        }
    }

}
