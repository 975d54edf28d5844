/*
 * Binds task rows for a BaseQuickAdapter list. Each row gets the task title, the originator's
 * avatar, and a status icon and opacity picked from the numeric status. Its width and
 * delete-button visibility come from canModify. When the row is editable, its width follows the
 * host RecyclerView, unless that list has id rv_annex, which uses the screen width instead. Clicks
 * on the row and on its delete button both go to the library's child-click listener, so the owner
 * tells them apart by view id.
 */
package com.torromex.okrt.android.ui.meeting

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.visible

/**
 * canModify is read on every bind, so changing it affects only rows bound afterwards unless the
 * owner refreshes the list.
 */
class AdapterConclusionTask(
    //任务是否可以编辑
    var canModify: Boolean = true
) :
    BaseQuickAdapter<TaskInfoModel, BaseViewHolder>(R.layout.item_conclusion_task) {

    override fun convert(holder: BaseViewHolder, item: TaskInfoModel) {
        val taskStatus = holder.getView<ImageView>(R.id.task_status)
        val titleTv = holder.getView<TextView>(R.id.task_title)
        val headImg = holder.getView<ImageFilterView>(R.id.task_head_img)
        val delete = holder.getView<Button>(R.id.delete_task)
        val itemView = holder.getView<LinearLayout>(R.id.conclusion_task_item)
        if (canModify) {
            // Example: a host list measured at 1000 px gives rows 1002 px wide, while on rv_annex
            // the width is the screen width minus UtileUse.dip2px(24f).
            if (this@AdapterConclusionTask.recyclerView.id != R.id.rv_annex) {
                itemView.layoutParams.width = this@AdapterConclusionTask.recyclerView.measuredWidth + 2
            } else {
                itemView.layoutParams.width =
                    DeviceUtil.getScreenWidth(context) - UtileUse.dip2px(24f)
            }
            delete.visible()
        } else {
            itemView.layoutParams.width = DeviceUtil.getScreenWidth(context) - UtileUse.dip2px(24f)
            delete.gone()
        }

        titleTv.text = item.title
        headImg.load(item.originatorAvatar)
        // Every branch sets both icon and alpha because holders are recycled. Status 3 dims the
        // row to 0.56, and status 1 or any unlisted value falls to else with the same icon and
        // full opacity as 0.
        when (item.status) {
            0 -> {
                taskStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_untreat))
                holder.itemView.alpha = 1F
            }
            2 -> {
                //进行中
                taskStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_going))
                holder.itemView.alpha = 1F
            }
            3 -> {
                //完成
                taskStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_done))
                holder.itemView.alpha = 0.56F
            }
            4 -> {
                //搁置
                taskStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_keep))
                holder.itemView.alpha = 1F
            }
            else -> {
                //未处理
                taskStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_untreat))
                holder.itemView.alpha = 1F
            }
        }
    }

    init {
        addChildClickViewIds(R.id.conclusion_task_item,R.id.delete_task)
    }
}
