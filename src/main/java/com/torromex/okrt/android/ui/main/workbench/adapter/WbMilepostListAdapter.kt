/*
 * Binds milestone rows: the leader avatar, the planned date formatted by DateTimeUtils, the title,
 * and a status chip whose background, text color, icon and label are picked from milepostStatus.
 * An overdue label is shown for in-progress and not-started milestones whose planned time is
 * already earlier than now, and it is hidden for completed or cancelled ones. The status chip and
 * the whole row container are registered for child clicks.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.graphics.Color
import android.view.View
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
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class WbMilepostListAdapter :
    BaseQuickAdapter<MilepostListModel, BaseViewHolder>(R.layout.item_wb_mile_post_list) {
    init {
        addChildClickViewIds(R.id.ll_status, R.id.cl_mile_list_item)
    }

    override fun convert(holder: BaseViewHolder, item: MilepostListModel) {
        val imgHead = holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val llStatus = holder.getView<LinearLayout>(R.id.ll_status)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val lbLabel = holder.getView<TextView>(R.id.tv_label)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val imgStatus = holder.getView<ImageView>(R.id.iv_status)
        val tvDate = holder.getView<TextView>(R.id.tv_date)

        //加载图片
        imgHead.load(item.leaderUser?.avatar)
        //计划完成日期
        tvDate.text = DateTimeUtils.switchYMDhm(item.planDate)
        //里程碑标题
        tvTitle.text = item.milepostTitle

        // The label's stroke color is set on every bind, whatever the status.
        TextUtil.dynamicSetStrokeColor(Color.parseColor("#FFF3592E"), lbLabel)
        when (item.milepostStatus) {
            2 -> {
                //进行中：2，完成：3，取消：4
                TextUtil.dynamicSetColor(Color.parseColor("#FFF2F8FF"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF3392FF"))
                imgStatus.setImageResource(R.drawable.icon_going_blue_line)
                tvStatus.text = "进行中"
                //是否超期检测
                lbLabel.show(!item.planDate.isNullOrEmpty() && DateTimeUtils.conversionTime(item.planDate.toString()) < System.currentTimeMillis())
            }
            3 -> {
                TextUtil.dynamicSetColor(Color.parseColor("#FFF5FCF7"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF40C860"))
                imgStatus.setImageResource(R.drawable.icon_done_green_line)
                tvStatus.text = "已完成"
                //已完成隐藏
                lbLabel.gone()
            }
            // Cancelled uses the same grey styling as the default branch and differs only in its
            // text.
            4 -> {
                TextUtil.dynamicSetColor(Color.parseColor("#FFF3F3F5"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF9FA1AD"))
                imgStatus.setImageResource(R.drawable.icon_normal_grey_line)
                tvStatus.text = "已取消"
                //已取消隐藏
                lbLabel.gone()
            }
            else -> {
                // Any status other than 2, 3 or 4, including unknown codes, is shown as not
                // started and gets the same overdue check as in progress.
                TextUtil.dynamicSetColor(Color.parseColor("#FFF3F3F5"), llStatus)
                tvStatus.setTextColor(Color.parseColor("#FF9FA1AD"))
                imgStatus.setImageResource(R.drawable.icon_normal_grey_line)
                tvStatus.text = "未开始"
                //是否超期检测
                lbLabel.show(!item.planDate.isNullOrEmpty() && DateTimeUtils.conversionTime(item.planDate.toString()) < System.currentTimeMillis())
            }
        }

    }

}
