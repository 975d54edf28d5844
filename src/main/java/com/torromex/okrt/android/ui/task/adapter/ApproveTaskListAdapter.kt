/*
 * Binds each approval entry to a row showing the launching user's avatar, name and department, the
 * title passed through AtTextTransUtils.matcher, a project and process line, and a status label.
 * convert chooses the label's text, two stroke colours and a text colour from submitterType, then
 * hands them to setBottomStyle, which applies all of them to that one TextView.
 */
package com.torromex.okrt.android.ui.task.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ApproveListModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load

class ApproveTaskListAdapter :
    BaseQuickAdapter<ApproveListModel, BaseViewHolder>(R.layout.item_approve_task_list) {

    /**
     * Every view is assigned on each bind because the holder may still show an earlier item. When
     * launchUser is null, the name and department are set to null, and a TextView shows null text
     * as empty.
     */
    override fun convert(holder: BaseViewHolder, item: ApproveListModel) {
        val ifvHead = holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvDepart = holder.getView<TextView>(R.id.tv_depart)
        val tvTaskTitle = holder.getView<TextView>(R.id.tv_task_title)
        val tvApproveStatus = holder.getView<TextView>(R.id.tv_approve_status)
        val tvTaskRelation = holder.getView<TextView>(R.id.tv_task_relation)

        ifvHead.load(item.launchUser?.avatar)
        tvName.text = item.launchUser?.name
        tvDepart.text = item.launchUser?.departName
        tvTaskTitle.text = AtTextTransUtils.matcher(item.title.orEmpty())
        // A null projectName or procesName is printed by the string template as the word null.
        tvTaskRelation.text = "项目：${item.projectName} / ${item.procesName}"
        // A submitterType outside 0 to 4 matches no branch, so setBottomStyle is not called and
        // the status view is left as it was.
        when (item.submitterType) {
            0 -> { //待提交审批
                setBottomStyle(
                    tvApproveStatus,
                    "#140077ff",
                    "#800077ff",
                    "待提交审批",
                    R.color.color_0077ff
                )
            }
            1 -> { //审批中
                setBottomStyle(
                    tvApproveStatus,
                    "#14ff9900",
                    "#80ff9900",
                    "审批中",
                    R.color.color_ff9900
                )
            }
            2 -> { //未通过审批
                setBottomStyle(
                    tvApproveStatus,
                    "#14f3592e",
                    "#80f3592e",
                    "未通过审批",
                    R.color.color_f3592e
                )
            }
            3 -> { //审批通过
                setBottomStyle(
                    tvApproveStatus,
                    "#1440c860",
                    "#8040c860",
                    "审批通过",
                    R.color.color_40c860
                )
            }
            4 -> { //已撤回
                setBottomStyle(
                    tvApproveStatus,
                    "#149fa1ad",
                    "#809fa1ad",
                    "已撤回",
                    R.color.color_9fa1ad
                )
            }
        }
    }

    /**
     * startColor and endColor go through Color.parseColor, so each must be a form it accepts, such
     * as #AARRGGBB, or it throws IllegalArgumentException. In every call here the two strings
     * differ only in the alpha pair. res is a colour resource resolved against the adapter's
     * context.
     */
    private fun setBottomStyle(
        tv: TextView,
        startColor: String,
        endColor: String,
        text: String,
        res: Int
    ) {
        TextUtil.dynamicSetStrokeColor(
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            tv
        )
        tv.text = text
        tv.setTextColor(ContextCompat.getColor(context, res))
    }
}
