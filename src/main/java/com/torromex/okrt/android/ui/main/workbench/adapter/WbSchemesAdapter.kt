/*
 * Binds each WbScheduleInfoModel as a day row that holds a nested list of that day's schedule
 * tasks. convert fills the date and weekday labels from dateInfo and attaches a new
 * WbScheduleTaskAdapter to the inner RecyclerView. Taps on inner tasks are passed to listener with
 * both the row position and the task position. type is shared by the row and its inner adapter: 0
 * calls show(false) on the labels, 1 adds a 12dp item decoration and side margins, and any other
 * value uses edge-to-edge margins.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WbScheduleInfoModel
import com.torromex.okrt.android.ui.base.OnItemClick2Listener
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.show
import com.yanzhenjie.recyclerview.OnItemClickListener
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class WbSchemesAdapter(
    var type: Int = 0
) :
    BaseQuickAdapter<WbScheduleInfoModel, BaseViewHolder>(R.layout.item_wb_schemes) {

    /**
     * Receives taps on inner tasks; while it is null, the safe call drops them.
     */
    var listener: OnItemClick2Listener? = null

    override fun convert(holder: BaseViewHolder, item: WbScheduleInfoModel) {
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val tvWeek = holder.getView<TextView>(R.id.tv_week)
        val rvItems = holder.getView<RecyclerView>(R.id.rv_items)

        // The lazy delegate is local to this call and is read on the next line, so every bind
        // builds a fresh inner adapter with the current type.
        val mScheduleAdapter : WbScheduleTaskAdapter by lazy {
            WbScheduleTaskAdapter(context,type)
        }
        rvItems.adapter = mScheduleAdapter

        tvDate.text = DateTimeUtils.getMd(item.dateInfo)
        tvWeek.text = DateTimeUtils.getWeek(item.dateInfo)

        tvDate.show(type != 0)
        tvWeek.show(type != 0)

        mScheduleAdapter.onClickListener = object : OnItemClickListener{
            override fun onItemClick(itemView: View?, position: Int) {
                // The row position is looked up from item when the tap happens, not when the row
                // is bound; itemView!! throws if the inner adapter passes null.
                listener?.onSelected(itemView!!,getItemPosition(item),position)
            }
        }

        mScheduleAdapter.setList(item.scheduleList)

        if (type == 1){
            val decoration = DefaultItemDecoration(0,0,DisplayUtil.dip2px(context,12.0f))
            try {
                // Removes the decoration at index 0 left by an earlier bind of this recycled view,
                // so decorations do not pile up; when there is none, the exception is ignored.
                rvItems.removeItemDecorationAt(0)
            } catch (e: Exception) {
            }
            rvItems.addItemDecoration(decoration)

            // The cast requires rv_items to sit inside a RelativeLayout; otherwise it throws
            // ClassCastException.
            val lp = rvItems.layoutParams as RelativeLayout.LayoutParams

            lp.setMargins(
                DisplayUtil.dp2px(context,16.0f),
                DisplayUtil.dp2px(context,6.0f),
                DisplayUtil.dp2px(context,16.0f),
                DisplayUtil.dp2px(context,6.0f)
            )

            // Both branches reassign the margins because a recycled holder keeps whatever margins
            // its previous bind set.
            rvItems.layoutParams = lp
        }else{
            val lp = rvItems.layoutParams as RelativeLayout.LayoutParams

            lp.setMargins(
                0,
                DisplayUtil.dp2px(context,6.0f),
                0,
                DisplayUtil.dp2px(context,6.0f)
            )

            rvItems.layoutParams = lp
        }
    }
}
