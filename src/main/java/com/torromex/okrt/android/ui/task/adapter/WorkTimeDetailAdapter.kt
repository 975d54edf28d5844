/*
 * Binds one work-hour record with the user's avatar and name, the hour count followed by "小时" and
 * the description. When no description is present, a placeholder text is shown. For records with
 * hourType 2 it also shows a start–end date row, and for every other type it hides that row. Taps
 * on the modify and delete icons and on the whole row are delivered as child clicks, so the
 * hosting screen tells them apart by view id.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WorkTimeModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

class WorkTimeDetailAdapter : BaseQuickAdapter<WorkTimeModel, BaseViewHolder>(R.layout.item_work_time_details) {
    init {
        // Each of these ids must exist in item_work_time_details for its click to be reported.
        addChildClickViewIds(R.id.iv_modify, R.id.iv_delete, R.id.cl_work_time_item)
    }
    override fun convert(holder: BaseViewHolder, item: WorkTimeModel) {
        val ivHead = holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val ivTime = holder.getView<ImageFilterView>(R.id.ifv_time)
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        val tvUserTime = holder.getView<TextView>(R.id.tv_user_time)
        val tvDescContent = holder.getView<TextView>(R.id.tv_desc_content)
        val tvWorkTime = holder.getView<TextView>(R.id.tv_work_time)
        // userDto may be null, in which case null reaches both the image load and the name text.
        ivHead.load(item.userDto?.avatar)
        tvUserName.text = item.userDto?.name
        tvUserTime.text = item.hourNum.toString() + "小时"
        // Only null falls back to the placeholder; an empty description is shown as empty text.
        tvDescContent.text = item.hourDescribe ?: "暂无工作描述"
        // 只有按时间段登记的工时才显示起止日期
        when {
            // This branch also covers a null hourType. Both branches set visibility on both views,
            // so a recycled row never shows stale dates.
            item.hourType != 2 -> {
                ivTime.gone()
                tvWorkTime.gone()
            }
            else -> {
                // Each end is formatted independently with switchYMD and joined with a dash in the
                // text below.
                val startTime = item.hourStartDate?.let { DateTimeUtils.switchYMD(it) }
                val endTime = item.hourEndDate?.let { DateTimeUtils.switchYMD(it) }
                tvWorkTime.text = "$startTime — $endTime"
                ivTime.visible()
                tvWorkTime.visible()
            }
        }
    }
}
