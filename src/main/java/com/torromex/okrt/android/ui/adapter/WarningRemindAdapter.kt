/*
 * Binds reminder rows: who sent the reminder, its title and content, a relative date, and an
 * action label chosen from the reminder's type and handling state. The constructor's type picks
 * one of three row styles for the whole adapter. Each bind rewrites the row's background, margins
 * and padding, so a recycled row never keeps another style. Taps on the action label reach the
 * host through the library's child-click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

class WarningRemindAdapter(var type:Int = 0)  : BaseQuickAdapter<WarningRemindModel, BaseViewHolder>(R.layout.item_warning_remind) {

    init {
        // Registering the id makes BaseQuickAdapter report tv_operation taps to the child-click
        // listener set by the host.
        addChildClickViewIds(R.id.tv_operation)
    }

    override fun convert(holder: BaseViewHolder, item: WarningRemindModel) {
        val warnItem = holder.getView<ConstraintLayout>(R.id.warn_item)
        val tvRemindName = holder.getView<TextView>(R.id.tv_remind_name)
        val tvRemindTitle = holder.getView<TextView>(R.id.tv_remind_title)
        val tvRemindContent = holder.getView<TextView>(R.id.tv_remind_content)
        val tvOperation = holder.getView<TextView>(R.id.tv_operation)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        tvRemindName.text ="${item.remindUserName} 提醒你"
        tvRemindTitle.text = item.title
        tvRemindContent.text = item.content
        // remindType 1 always shows the remind action whatever dispose holds; any other type shows
        // the handling state. For example, remindType 2 with dispose 3 shows the ignored label,
        // and an unknown or null dispose falls back to the to-handle label.
        when(item.remindType){
            1->{
                tvOperation.text = "去提醒"
            }
            else ->{
                tvOperation.text = when(item.dispose){
                    1->{
                        "已处理"
                    }
                    2->{
                        "已提醒"
                    }
                    3->{
                        "忽略"
                    }
                    else ->{
                       "去处理"
                    }
                }
            }
        }
        tvDate.text = DateTimeUtils.getDateShow(item.createDate)
        // The layout params are edited in place and assigned back below, so the cast assumes each
        // row is a direct child of a RecyclerView.
        val layoutParam = warnItem.layoutParams as RecyclerView.LayoutParams
        when(type){
            // Style 0 is a flat row with no background, no margins and 16dp padding on all sides.
            0->{
                warnItem.background = null
                layoutParam.setMargins(0, 0, 0, 0)
                warnItem.setPadding(
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,16f),
                )
                tvOperation.visible()
            }
            1->{
                warnItem.setBackgroundResource(R.drawable.radio_10_white_bg)
                layoutParam.setMargins(
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,6f),
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,6f)
                )
                warnItem.setPadding(
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,16f),
                )
                tvOperation.visible()
            }
            else->{
                warnItem.setBackgroundResource(R.drawable.radio_10_white_bg)
                layoutParam.setMargins(
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,6f),
                    DisplayUtil.dp2px(context,16f),
                    DisplayUtil.dp2px(context,6f)
                )
                tvOperation.gone()
            }
        }
        // Assigning the params back makes the changed margins take effect.
        warnItem.layoutParams = layoutParam

    }
}
