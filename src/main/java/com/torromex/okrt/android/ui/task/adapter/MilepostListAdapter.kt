/*
 * Binds each milepost row with the leader's avatar and name, the formatted plan date, the title
 * and a status pill. The pill's background, text colour, icon and text all depend on
 * milepostStatus. Status 2, and any value other than 3 or 4, may also show an overdue label, while
 * statuses 3 and 4 always hide it. Taps on the status pill and on the whole row are not handled
 * here; they are reported through the base adapter's child-click listener, so the hosting screen
 * decides what each tap does.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.gone

class MilepostListAdapter : BaseQuickAdapter<MilepostListModel, BaseViewHolder>(R.layout.item_mile_post_list) {
    init {
        // These ids must exist in item_mile_post_list, or the registered child clicks cannot be
        // delivered for them.
        addChildClickViewIds(R.id.ll_status, R.id.cl_mile_list_item)
    }

    override fun convert(holder: BaseViewHolder, item: MilepostListModel) {
        val ivHeadImg = holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        val llStatus = holder.getView<LinearLayout>(R.id.ll_status)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        // leaderUser may be null, in which case null is passed to both the image load and the name
        // text.
        ivHeadImg.load(item.leaderUser?.avatar)
        tvUserName.text = item.leaderUser?.name
        tvDate.text = DateTimeUtils.switchYMDhm(item.planDate)
        tvTitle.text = item.milepostTitle
        // The label's stroke colour is set on every bind, even when the label ends up hidden.
        TextUtil.dynamicSetStrokeColor(Color.parseColor("#FFF3592E"), tvLabel)
        // Every branch sets the pill background, text colour, icon, text and label visibility, so
        // a recycled row never keeps another status's look.
        when(item.milepostStatus){
            2 ->{
                TextUtil.dynamicSetColor(Color.parseColor("#FFF2F8FF"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF3392FF"))
                ivStatus.setImageResource(R.drawable.icon_going_blue_line)
                tvStatus.text = "进行中"
                // The overdue label shows while the milepost is in progress and has a plan time
                // already before the current time in milliseconds.
                tvLabel.show(!item.planDate.isNullOrEmpty() && DateTimeUtils.conversionTime(item.planDate.toString()) < System.currentTimeMillis())
            }
            3 ->{
                TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF40C860"))
                ivStatus.setImageResource(R.drawable.icon_done_green_line)
                tvStatus.text = "已完成"
                // A finished milepost is never marked overdue, whatever its plan date.
                tvLabel.gone()
            }
            4 ->{
                TextUtil.dynamicSetColor(Color.parseColor("#FFF3F3F5"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF9FA1AD"))
                ivStatus.setImageResource(R.drawable.icon_normal_grey_line)
                tvStatus.text = "已取消"
                tvLabel.gone()
            }
            else ->{
                TextUtil.dynamicSetColor(Color.parseColor("#FFF3F3F5"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF9FA1AD"))
                ivStatus.setImageResource(R.drawable.icon_normal_grey_line)
                tvStatus.text = "未开始"
                // This is the same overdue rule as the in-progress branch. A null or empty
                // planDate hides the label without parsing it, and a plan time earlier than the
                // current millisecond shows it.
                tvLabel.show(!item.planDate.isNullOrEmpty() && DateTimeUtils.conversionTime(item.planDate.toString()) < System.currentTimeMillis())
            }
        }
    }
}
