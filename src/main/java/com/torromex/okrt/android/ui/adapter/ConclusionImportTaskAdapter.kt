/*
 * Binds tasks into selectable rows. A state icon and the row opacity come from status, the title
 * fills the text, and a check mark shows when the task is in selectedList. Tapping toggles the
 * task in that list and redraws every row.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskInfoModel

class ConclusionImportTaskAdapter :
    BaseQuickAdapter<TaskInfoModel, BaseViewHolder>(R.layout.item_conclusion_import_task),
    DraggableModule {
    /**
     * Holds the picked tasks in tap order. Membership checks compare them by equals.
     */
    var selectedList = mutableListOf<TaskInfoModel>()

    override fun convert(holder: BaseViewHolder, item: TaskInfoModel) {
        val itemTask = holder.getView<ConstraintLayout>(R.id.item_task)
        val headImg = holder.getView<ImageView>(R.id.head_img)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvSelected = holder.getView<ImageFilterView>(R.id.tv_selected)
        // Status 4, 3 and 2 each have their own icon. Every other value, including unknown ones,
        // falls back to the untreat icon.
        when(item.status){
            4->{
                headImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_keep))
                // Alpha is set in every branch because views are reused. Without this reset, a row
                // bound after a done task would stay faded.
                holder.itemView.alpha = 1.toFloat()
            }
            3->{
                headImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_done))
                // Done tasks are dimmed to 56% opacity.
                holder.itemView.alpha = 0.56.toFloat()
            }
            2->{
                headImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_going))
                holder.itemView.alpha = 1.toFloat()
            }
            else ->{
                headImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.task_state_untreat))
                holder.itemView.alpha = 1.toFloat()
            }
        }
        tvContent.setText(item.title)
        tvSelected.visibility = if (selectedList.contains(item)) View.VISIBLE else View.INVISIBLE
        itemTask.setOnClickListener {
            if (selectedList.contains(item)){
                selectedList.remove(item)
            }else{
                selectedList.add(item)
            }
            notifyDataSetChanged()
        }
    }

}
