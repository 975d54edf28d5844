/*
 * Offers a single choice among process steps. Only steps whose processStep is below currentProcess
 * can be chosen, and the choice is stored in mSelectedData. Each convert call compares its item
 * with that field to draw the highlighted, normal or dimmed style.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ExamineProcessDto

class PerformanceRejectProcessAdapter(private val currentProcess: Int, list: MutableList<ExamineProcessDto>?) :
    BaseQuickAdapter<ExamineProcessDto, BaseViewHolder>(
        R.layout.single_choose_recycle_item,
        list
    ), OnItemClickListener {
    /**
     * Null until a selectable row is tapped, and compared with items using ==.
     */
    var mSelectedData: ExamineProcessDto? = null

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: ExamineProcessDto) {
        (holder.itemView as SuperTextView).apply {
            // The label is looked up in the performance_process array by step index. A null step
            // or an index outside the array gives an empty label.
            text = context.resources.getStringArray(R.array.performance_process).getOrNull(
                item.processStep ?: -1
            ) ?: ""
            if (mSelectedData == item) {
                setTextColor(Color.WHITE)
                setSolid(ContextCompat.getColor(context, R.color.color_0077ff))
                alpha = 1.0f
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.color_title))
                setSolid(ContextCompat.getColor(context, R.color.color_f8f8fa))
                // Example with currentProcess 3: step 1 shows at full opacity, while step 3 is
                // dimmed to 0.5. A null step counts as 0.
                if ((item.processStep ?: 0) < currentProcess) alpha = 1.0f else alpha = 0.5f
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        getItem(position).apply {
            // Uses the same threshold as the dimming above, so dimmed rows ignore taps.
            if ((processStep ?: 0) < currentProcess) {
                mSelectedData = this
                // Redraws all rows, so the previously selected row loses its highlight.
                notifyDataSetChanged()
            }
        }

    }


}
