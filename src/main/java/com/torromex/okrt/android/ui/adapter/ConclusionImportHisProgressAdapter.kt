/*
 * Binds historical progress entries into selectable rows and keeps the user's picks in
 * selectedList. For each row, convert fills the labels, picks a state arrow from status, and shows
 * the check mark when the item is in selectedList. Tapping the row toggles its membership and
 * redraws the whole list so the mark follows. Membership is tested with contains, so it relies on
 * the item's equals.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.util.DateTimeUtils

class ConclusionImportHisProgressAdapter :
    BaseQuickAdapter<HisProgressPojo, BaseViewHolder>(R.layout.item_conclusion_import_his_progress),
    DraggableModule {
    /**
     * Holds the picked entries in tap order. The adapter only adds and removes here, and callers
     * read the selection from this list.
     */
    var selectedList = mutableListOf<HisProgressPojo>()

    override fun convert(holder: BaseViewHolder, item: HisProgressPojo) {
        val itemHisProgress = holder.getView<ConstraintLayout>(R.id.item_his_progress)
        val tvIndex = holder.getView<TextView>(R.id.tv_index)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvStartValue = holder.getView<TextView>(R.id.tv_start_value)
        val tvEndValue = holder.getView<TextView>(R.id.tv_end_value)
        val tvDateTime = holder.getView<TextView>(R.id.tv_date_time)
        val ivValueState = holder.getView<ImageView>(R.id.iv_value_state)
        val tvSelected = holder.getView<ImageFilterView>(R.id.tv_selected)
        // The label is the item's index in the adapter data plus one, so the first entry reads
        // KR1.
        tvIndex.setText("KR${getItemPosition(item) + 1}")
        tvContent.setText(item.explain)
        tvStartValue.setText(item.originalQuantificationActualValue + "-")
        tvEndValue.setText("${item.quantificationActualValue}")
        tvDateTime.setText(DateTimeUtils.getSimpleTime(item.createDate))
        // Status 0 and 1 each set an arrow image. Any other value clears both the background and
        // the image, so a reused row shows no arrow left over from an earlier item.
        when (item.status){
            0 -> ivValueState.setImageResource(R.drawable.arrow_shang)
            1 -> ivValueState.setImageResource(R.drawable.arrow_xia)
            else -> { ivValueState.background = null; ivValueState.setImageDrawable(null) }
        }
        // INVISIBLE keeps the mark's space in the layout, so rows do not shift when toggled.
        tvSelected.visibility = if (selectedList.contains(item)) View.VISIBLE else View.INVISIBLE
        itemHisProgress.setOnClickListener {
            if (selectedList.contains(item)){
                selectedList.remove(item)
            }else{
                selectedList.add(item)
            }
            notifyDataSetChanged()
        }
    }
}
