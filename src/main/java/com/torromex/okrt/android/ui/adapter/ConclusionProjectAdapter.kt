/*
 * Binds projects into rows with a logo, a background colour and a name. When canModify is true, a
 * delete button is shown and the row is made slightly wider than the list. Taps on the row and on
 * the delete button go to the child click listener.
 */
package com.torromex.okrt.android.ui.adapter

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

class ConclusionProjectAdapter(
    var canModify: Boolean = true
) : BaseQuickAdapter<MyProjectList, BaseViewHolder>(R.layout.item_conclusion_project) {

    init {
        addChildClickViewIds(R.id.project_item,R.id.delete_project)
    }

    override fun convert(holder: BaseViewHolder, item: MyProjectList) {

        val ivLogo = holder.getView<ImageFilterView>(R.id.iv_logo)
        val tvProjectName = holder.getView<TextView>(R.id.tv_project_name)
        val deleteProject = holder.getView<TextView>(R.id.delete_project)
        val projectItem = holder.getView<LinearLayout>(R.id.project_item)

        item.logo?.let {
            ivLogo.loadProjectLogo(it)
        }
        if (item.logo == null) {
            ivLogo.setImageDrawable(null)
        }
        item.colour?.let {
            // As in the import list, parseColor throws on a malformed string, and a null colour
            // leaves the previous background in place.
            ivLogo.setBackgroundColor(Color.parseColor(it))
        }
        tvProjectName.text = item.name
        if (canModify){
            // Reads the list's measured width at bind time. A 1080 px list gives a 1082 px row
            // when editable and a 1080 px row otherwise.
            projectItem.layoutParams.width = recyclerView.measuredWidth + 2
            deleteProject.visible()
        }else{
            deleteProject.gone()
            projectItem.layoutParams.width = recyclerView.measuredWidth
        }

    }
}
