/*
 * Binds tasks into rows with a state icon, a title and the originator's avatar, plus a delete
 * button when canModify is true. Row width depends on which list hosts the adapter: the annex list
 * uses a width derived from the screen size, and any other list uses its own measured width.
 * Status picks the icon and dims done tasks. Taps on the row and on the delete button reach the
 * child click listener.
 */
package com.torromex.okrt.android.ui.adapter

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
 * canModify controls the delete button and which width rule applies. It is read on each bind, so a
 * change needs a rebind to show.
 */
class ConclusionTaskAdapter(
    var canModify: Boolean = true
) : BaseQuickAdapter<TaskInfoModel, BaseViewHolder>(R.layout.item_conclusion_task) {

    init {
        addChildClickViewIds(R.id.conclusion_task_item,R.id.delete_task)
    }

    override fun convert(holder: BaseViewHolder, item: TaskInfoModel) {
        val taskStatus = holder.getView<ImageView>(R.id.task_status)
        val taskTitle = holder.getView<TextView>(R.id.task_title)
        val taskHeadImg = holder.getView<ImageFilterView>(R.id.task_head_img)
        val deleteTask = holder.getView<Button>(R.id.delete_task)
        val conclusionTaskItem = holder.getView<LinearLayout>(R.id.conclusion_task_item)

        if (canModify){
            // The host list is told apart by its view id, so the same adapter sizes rows
            // differently inside rv_annex.
            if (recyclerView.id != R.id.rv_annex) {
                conclusionTaskItem.layoutParams.width = recyclerView.measuredWidth + 2
            } else {
                // Inside the annex list the item spans the screen width minus the side margins
                conclusionTaskItem.layoutParams.width = DeviceUtil.getScreenWidth(context) - UtileUse.dip2px(24f)
            }
            deleteTask.visible()
        }else{
            // When not editable, every host uses the list width plus two, rv_annex included. A
            // 1080 px list gives 1082 px rows.
            conclusionTaskItem.layoutParams.width = recyclerView.measuredWidth + 2
            deleteTask.gone()
        }

        taskTitle.text = item.title
        taskHeadImg.load(item.originatorAvatar)

        // Status 4, 3, 2 and 1 each set an icon, and other values share the icon of status 1.
        // Alpha is reset in every branch, so a reused row does not keep the faded look of a done
        // task.
        when (item.status) {
            4 -> {
                //保留
                taskStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.task_state_keep
                    )
                )
                holder.itemView.alpha = 1.toFloat()
            }
            3 -> {
                //完成
                taskStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.task_state_done
                    )
                )
                // Done tasks are shown at 56% opacity.
                holder.itemView.alpha = 0.56.toFloat()
            }
            2 -> {
                //进行中
                taskStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.task_state_going
                    )
                )
                holder.itemView.alpha = 1.toFloat()
            }
            1 -> {
                //未处理
                taskStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.task_state_untreat
                    )
                )
                holder.itemView.alpha = 1.toFloat()
            }
            else -> {
                taskStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.task_state_untreat
                    )
                )
                holder.itemView.alpha = 1.toFloat()
            }
        }
    }
}
