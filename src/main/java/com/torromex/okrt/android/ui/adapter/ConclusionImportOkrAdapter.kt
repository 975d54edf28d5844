/*
 * Binds OKR targets into selectable rows. Each row shows the owner's avatar and the content text
 * passed through AtTextTransUtils.matcher, plus a check mark when the target is in selectedList. A
 * tap toggles the target in that list and redraws every row.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.load

class ConclusionImportOkrAdapter :
    BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_conclusion_import_okr),
    DraggableModule {
    /**
     * Holds the picked targets in tap order. Membership checks match them by equals.
     */
    var selectedList = mutableListOf<TargetPojo>()

    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        val itemOkr = holder.getView<ConstraintLayout>(R.id.item_okr)
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvSelected = holder.getView<ImageFilterView>(R.id.tv_selected)
        headImg.load(item.userAvatar)
        tvContent.setText(AtTextTransUtils.matcher(item.content))
        tvSelected.visibility = if (selectedList.contains(item)) View.VISIBLE else View.INVISIBLE
        itemOkr.setOnClickListener {
            if (selectedList.contains(item)){
                selectedList.remove(item)
            }else{
                selectedList.add(item)
            }
            // Redraws all rows, not just this one, so every check mark is refreshed from
            // selectedList.
            notifyDataSetChanged()
        }
    }
}
