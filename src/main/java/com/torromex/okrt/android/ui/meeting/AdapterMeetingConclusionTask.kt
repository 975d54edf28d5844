/*
 * Binds meeting-conclusion task rows: title, originator avatar, and a status icon with row opacity
 * chosen from the numeric status, then row width and delete-button visibility from canModify.
 * Editable rows take the host RecyclerView's width plus two pixels, or the screen width on the
 * rv_annex list. Read-only rows take exactly the host's measured width and hide the delete button.
 * The row and its delete button are registered for the library's child-click callback and told
 * apart by view id.
 */
package com.torromex.okrt.android.ui.meeting

import android.view.View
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

class AdapterMeetingConclusionTask(
    var canModify: Boolean = true
) : BaseQuickAdapter<TaskInfoModel, BaseViewHolder>(R.layout.item_meeting_conclusion_task) {
    override fun convert(holder: BaseViewHolder, item: TaskInfoModel) {
        val taskStatusImv = holder.getView<ImageView>(R.id.task_status)
        val taskTv = holder.getView<TextView>(R.id.task_title)
        val headImvTask = holder.getView<ImageFilterView>(R.id.task_head_img)
        val deleteTxv = holder.getView<Button>(R.id.delete_task)
        val taskLayout = holder.getView<LinearLayout>(R.id.item_conclusion_meeting_task)
        taskTv.text = item.title
        headImvTask.load(item.originatorAvatar)
        // Icon and alpha are set in every branch so a recycled holder never keeps a previous row's
        // dimming. For example, status 3 gives 0.56 alpha, while 1, 5 or any other unlisted value
        // falls to else and is treated like 0.
        when (item.status) {
            0 -> {
                taskStatusImv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_untreat))
                holder.itemView.alpha = 1F
            }
            2 -> {
                //进行中
                taskStatusImv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_going))
                holder.itemView.alpha = 1F
            }
            3 -> {
                //完成
                taskStatusImv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_done))
                holder.itemView.alpha = 0.56F
            }
            4 -> {
                //搁置
                taskStatusImv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_keep))
                holder.itemView.alpha = 1F
            }
            else -> {
                //未处理
                taskStatusImv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_untreat))
                holder.itemView.alpha = 1F
            }
        }

        if (canModify) {
            deleteTxv.visibility = View.VISIBLE
            // Width is taken from the attached RecyclerView at bind time. With a host 720 px wide,
            // an editable row is set to 722 and a read-only one to 720.
            if (recyclerView.id != R.id.rv_annex) {
                taskLayout.layoutParams.width = recyclerView.measuredWidth+2
            } else {
                taskLayout.layoutParams.width =
                    DeviceUtil.getScreenWidth(context) - UtileUse.dip2px(24f)
            }
        } else {
            taskLayout.layoutParams.width = recyclerView.measuredWidth
            deleteTxv.gone()
        }
    }

    init {
        //添加控件的点击事件
        addChildClickViewIds(R.id.item_conclusion_meeting_task, R.id.delete_task)
    }
}
