/*
 * Shows meeting conclusions as a single-choice list, with selectPosition holding the chosen row or
 * -1 for none. Each bind marks and colours the row at that position and clears every other row. A
 * tap moves the selection and then forwards the click to the adapter's item click handling.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingSummartDataBean
import com.torromex.okrt.android.util.extension.load

class MeetingImportConclusionAdapter : BaseQuickAdapter<MeetingSummartDataBean, BaseViewHolder>(R.layout.adapter_meeting_conclusion, null) {

    /**
     * Index of the selected row, -1 when nothing is chosen; both the row click handler and
     * setCurrentPosition write it.
     */
    var selectPosition = -1
    var isClick = false

    override fun convert(holder: BaseViewHolder, item: MeetingSummartDataBean) {
        val choose = holder.getView<ImageView>(R.id.iv_choose_conclusion)
        val userImg = holder.getView<ImageFilterView>(R.id.head_img)
        val tvTitle = holder.getView<TextView>(R.id.tv_conclusion_title)
        val clItem = holder.getView<ConstraintLayout>(R.id.cl_item)

        tvTitle.text = item.title
        userImg.load(item.createUser?.avatar)
        // Writes the selection back into item.chose, so that flag only tracks rows that have
        // been rebound.
        if (getCurrentPosition() == getItemPosition(item)) {
            choose.isSelected = true
            item.chose = true
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
        } else {
            choose.isSelected = false
            item.chose = false
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_120D26))
        }
        clItem.setOnClickListener {
            // Choosing a different row rebinds both the previously selected row and the new one.
            // Tapping the row that is already selected leaves it selected, so there is no
            // deselect.
            if (selectPosition != getItemPosition(item)) {
                notifyItemChanged(selectPosition)
                selectPosition = getItemPosition(item)
                notifyItemChanged(getItemPosition(item))
            } else {
                if (selectPosition == -1) {
                    selectPosition = getItemPosition(item)
                    notifyItemChanged(getItemPosition(item))
                }
            }
            setOnItemClick(it, getItemPosition(item))
        }
    }

    private fun getCurrentPosition(): Int {
        return selectPosition
    }

    /**
     * Stores the selection without any notify call, so rows only show it after the caller
     * refreshes the list, for example with setList or notifyDataSetChanged.
     */
    fun setCurrentPosition(currentPosition: Int, isClick: Boolean) {
        this.selectPosition = currentPosition
        this.isClick = isClick
    }
}
