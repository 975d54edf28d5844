/*
 * Binds each MeetingInfoKeyresultsDto to one item_meeting_kr row: a KR label numbered from the
 * item's list position, the title, the weight as a percentage, and then either a done-state check
 * view or a start-to-end range, chosen by quantificationType. Taps on four of the row's views are
 * reported as child clicks, which MeetingMainOkrAdapter forwards to its menu listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.util.AtTextTransUtils

class MeetingKrAdapter : BaseQuickAdapter<MeetingInfoKeyresultsDto, BaseViewHolder>(R.layout.item_meeting_kr) {
    init {
        // The index view is not registered, so only taps on the done state, range, weight and
        // title reach an item-child click listener.
        addChildClickViewIds(R.id.kr_done_state, R.id.kr_process, R.id.kr_weight, R.id.kr_title)
    }

    override fun convert(holder: BaseViewHolder, item: MeetingInfoKeyresultsDto) {
        val krIndex = holder.getView<TextView>(R.id.kr_index)
        val krTitle = holder.getView<TextView>(R.id.kr_title)
        val krDoneState = holder.getView<AppCompatCheckedTextView>(R.id.kr_done_state)
        val krProcess = holder.getView<TextView>(R.id.kr_process)
        val krWeight = holder.getView<TextView>(R.id.kr_weight)
        // The label is 1-based, so the item at position 0 shows KR1 and the third item shows KR3.
        krIndex.text = "KR${getItemPosition(item) + 1}"
        krTitle.text = AtTextTransUtils.matcher(item.title ?: "")
        // If weight is fractional, toInt truncates it, so 33.7 is shown as 33%.
        krWeight.text = "${item.weight?.toInt()}%"
        //判断任务类型
        if (item.quantificationType != 1) {
            // Any type other than 1, including null, shows a range with the unit after each end;
            // for example, start 0, end 100 and unit % give 0%-100%. Both views are set in each
            // branch so a recycled row cannot keep the other mode's visibility.
            krDoneState.visibility = View.GONE
            krProcess.visibility = View.VISIBLE
            krProcess.text = "${item.quantificationStart?.toString()}${item.quantificationUnit}-${item.quantificationEnd}${item.quantificationUnit}"
        } else {
            krDoneState.visibility = View.VISIBLE
            krProcess.visibility = View.GONE
        }
    }
}
