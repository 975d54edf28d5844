/*
 * Binds propulsion entries into rows that describe a planned push and the value already reached.
 * businessType picks the row style: 0 is an objective, 1 is a KR with a bold KR badge, and 2 is a
 * task whose badge follows taskState. The objective header appears only on objective rows and on
 * KR rows whose group objective differs from the row above, so consecutive KRs of one objective
 * share one header. When advanceName and advanceUnit are set, they override the per-item name and
 * unit.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.IntelligentPropulsionInfo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.show

class AdvanceAdapter : BaseQuickAdapter<IntelligentPropulsionInfo, BaseViewHolder>(
    R.layout.adapter_advance
) {


    /**
     * 推进显示的名称
     */
    lateinit var advanceName: String

    /**
     * 推进的单位
     */
    var advanceUnit: String? = null

    /**
     * Set after each bind. Holds the group object id of the most recently bound row.
     */
    var lastObjId: String? = ""


    override fun convert(holder: BaseViewHolder, item: IntelligentPropulsionInfo) {

        val tvType = holder.getView<TextView>(R.id.tv_type)

        val tvBody = holder.getView<TextView>(R.id.tv_body)

        val tvWillAdvance = holder.getView<TextView>(R.id.tv_will_advance)
        val tvAlreadyAdvance = holder.getView<TextView>(R.id.tv_already_advance)
        val tvTitle = holder.getView<TextView>(R.id.tv_target_name)
        val tvTime = holder.getView<TextView>(R.id.tv_target_cycle)
        val mLlTarget = holder.getView<LinearLayout>(R.id.ll_target_info)
        val mLlKr = holder.getView<LinearLayout>(R.id.ll_kr_info)

        when (item.businessType) {
            0 -> {
                tvTitle.text = item.groupObjectTitle?.let { AtTextTransUtils.matcher(it) }
                tvTime.text = item.cycleInfoName
            }
            1 -> {
                tvTitle.text = item.groupObjectTitle?.let { AtTextTransUtils.matcher(it) }
                tvTime.text = item.cycleInfoName
                // Typeface and size are set in both the KR branch and the task branch, because the
                // same badge view is reused across row types.
                tvType.text = "KR"
                tvType.background = ContextCompat.getDrawable(context, R.drawable.shape_grey_solid_radius_8_bg)
                tvType.typeface = Typeface.DEFAULT_BOLD
                tvType.textSize = 13f
                TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_f2f8ff), tvType)
            }
            2 -> {
                tvType.typeface = Typeface.DEFAULT
                tvType.textSize = 12f
                // taskState values 1 to 4 show pending, in progress, completed and shelved. Any
                // other value leaves the badge as it was.
                when (item.taskState) {
                    1 -> {
                        tvType.text = "待处理"
                        tvType.setTextColor(ContextCompat.getColor(context, R.color.color_9fa1ad))
                        TextUtil.dynamicSetColor(
                            ContextCompat.getColor(context, R.color.color_f3f3f5),
                            tvType
                        )
                    }
                    2 -> {
                        tvType.text = "进行中"
                        tvType.setTextColor(ContextCompat.getColor(context, R.color.color_0077ff))
                        TextUtil.dynamicSetColor(
                            ContextCompat.getColor(context, R.color.color_f2f8ff),
                            tvType
                        )
                    }
                    3 -> {
                        tvType.text = "已完成"
                        tvType.setTextColor(ContextCompat.getColor(context, R.color.color_40c860))
                        TextUtil.dynamicSetColor(
                            ContextCompat.getColor(context, R.color.color_f5fcf7),
                            tvType
                        )
                    }
                    4 -> {
                        tvType.text = "搁置"
                        tvType.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                        TextUtil.dynamicSetColor(
                            ContextCompat.getColor(context, R.color.color_fffaf2),
                            tvType
                        )
                    }
                    else -> {}
                }
            }
        }
        // A null title sets null text, which leaves the body empty.
        tvBody.text = item.title?.let { AtTextTransUtils.matcher(it) }


        // The isInitialized check is needed because advanceName is lateinit and may never be
        // assigned. For example, advanceName "Sales", pushTo 50, a null advanceUnit and the item
        // unit "%" give "将推进Sales50%".
        if (::advanceName.isInitialized && advanceName.isNotEmpty()) {
            tvWillAdvance.text =
                ("将推进${advanceName}${item.pushTo}${advanceUnit ?: item.unit}")
        } else {
            tvWillAdvance.text =
                ("将推进${item.userName}${item.pushTo}${advanceUnit ?: item.unit}")
        }

        // A non-null advanceUnit wins over the item's own unit, just as in the planned line.
        tvAlreadyAdvance.text =
            ("已推进${item.currentValue}${advanceUnit ?: item.unit}")


        // Only objective rows hide the KR block; a null businessType still shows it.
        mLlKr.show(item.businessType == null || item.businessType != 0)
        // 目标信息在目标项或与上一项所属目标不同的 KR 项上显示
        val prevPos = holder.adapterPosition - headerLayoutCount - 1
        // prevPos removes the header rows and steps back one row: adapterPosition 3 with one
        // header gives data index 1. For the first row, or an adapterPosition of -1, the index
        // falls outside data and the comparison uses an empty id.
        val prevObjId = if (prevPos in data.indices) data[prevPos].groupObjectId else ""
        // Task rows and rows with a null businessType never show the objective block.
        mLlTarget.show(item.businessType == 0 || (item.businessType == 1 && item.groupObjectId != prevObjId))
        // Records the group object id of the row just bound.
        lastObjId = item.groupObjectId

    }
}
