/*
 * Binds projects into selectable rows showing a logo, a background colour and a name, with a check
 * mark for projects in selectedList. Tapping a row toggles the project in selectedList and redraws
 * every row, so the marks stay in step with the list.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.util.extension.loadProjectLogo

class ConclusionImportProjectAdapter :
    BaseQuickAdapter<MyProjectList, BaseViewHolder>(R.layout.item_conclusion_import_project),
    DraggableModule {
    /**
     * Holds the picked projects in tap order. Membership checks use equals.
     */
    var selectedList = mutableListOf<MyProjectList>()
    override fun convert(holder: BaseViewHolder, item: MyProjectList) {
        val itemTask = holder.getView<ConstraintLayout>(R.id.item_task)
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvSelected = holder.getView<ImageFilterView>(R.id.tv_selected)
        // Logo and colour are each optional. A null logo clears the image, and a null colour skips that step.
        item.logo?.let {
            headImg.loadProjectLogo(it)
        }
        if (item.logo == null) headImg.setImageDrawable(null)
        item.colour?.let {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // malformed colour fails the bind. Because a null colour skips this call, a reused row
            // can keep the previous project's background.
            headImg.setBackgroundColor(Color.parseColor(it))
        }
        tvContent.setText(item.name)
        tvSelected.visibility = if (selectedList.contains(item)) View.VISIBLE else View.INVISIBLE
        itemTask.setOnClickListener {
            if (selectedList.contains(item)) {
                selectedList.remove(item)
            } else {
                selectedList.add(item)
            }
            notifyDataSetChanged()
        }


    }
}
