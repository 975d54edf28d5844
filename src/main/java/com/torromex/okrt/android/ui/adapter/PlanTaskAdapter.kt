/*
 * Binds TaskInfoModel rows to a title, a priority color, a task-kind icon and start and end dates.
 * The start date, end date and whole item are registered as child-click views, so the hosting
 * screen handles date edits and opening the task. The icon is chosen in order: a non-blank
 * projectId, then a non-blank objId, otherwise the temporary-task icon.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.TextUtil

class PlanTaskAdapter :
        BaseQuickAdapter<TaskInfoModel, BaseViewHolder>(R.layout.item_plan_task) {
    init {
        // Each of these ids will raise the base adapter's item child click with the view that was
        // tapped.
        addChildClickViewIds(R.id.tv_start_date, R.id.tv_end_date, R.id.item_plan_task)
    }

    override fun convert(holder: BaseViewHolder, model: TaskInfoModel) {
        val ivPriority = holder.getView<TextView>(R.id.iv_priority)
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val tvTitle = holder.getView<TextView>(R.id.tv_task_title)
        val tvStartDate = holder.getView<TextView>(R.id.tv_start_date)
        val tvEndDate = holder.getView<TextView>(R.id.tv_end_date)
        tvTitle.text = model.title ?: ""
        // A missing priority or colour falls back to fully transparent ARGB; Color.parseColor
        // throws IllegalArgumentException on a malformed string.
        TextUtil.dynamicSetColor(
                Color.parseColor(model.priority?.colour
                        ?: "#00000000"), ivPriority
        )
        when {
            // projectId is checked first, so a task with both a projectId and an objId shows the
            // project icon.
            !model.projectId.isNullOrBlank() -> {
                //项目任务
                ivImg.setImageDrawable(
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.iv_project_task_blue
                        )
                )
            }
            !model.objId.isNullOrBlank() -> {
                //okr任务
                ivImg.setImageDrawable(
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.iv_okr_task_blue
                        )
                )
            }
            else -> {
                //临时任务
                ivImg.setImageDrawable(
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.iv_temp_task_blue
                        )
                )
            }
        }
        // A null date leaves the text view empty.
        tvStartDate.text = ""
        tvEndDate.text = ""
        // Both texts are cleared first because holders are recycled; without the reset, a row with
        // a null date would keep the previous row's date.
        model.startDate?.let {
            tvStartDate.text = DateTimeUtils.getDateShow(it)
        }
        model.endDate?.let {
            tvEndDate.text = DateTimeUtils.getDateShow(it)
        }
    }
}
