/*
 * Shows a list of task rows with a title, the originator's avatar and a status icon whose image
 * and row opacity follow the status code. Tapping a row passes its position to itemClick. Tapping
 * a status icon opens or closes one popup shared by all rows, shown under that icon. Picking a
 * popup entry writes a new status into that row's model and passes the row to statusChange; the
 * adapter does not call any notify method itself.
 */
package com.torromex.okrt.android.ui.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.ui.popup.SpinnerPopWindow
import com.torromex.okrt.android.util.BitmapManager

class AdapterChildTaskItem(
    var context: Context,
    var lists: MutableList<TaskDetailsModel>
) :
    RecyclerView.Adapter<AdapterChildTaskItem.ViewHolder>() {
    var itemClick: ItemClick? = null
    var statusChange: ItemClick? = null
    var taskTypeList: MutableList<String> = ArrayList()
    /**
     * One popup instance serves every row. It is filled once in init from the task_type_modify
     * string array.
     */
    private lateinit var popWindowChild: SpinnerPopWindow

    // Row whose status popup was last opened
    var clickcItem = -1

    init {
        taskTypeList.addAll(context.resources.getStringArray(R.array.task_type_modify))
        popWindowChild = SpinnerPopWindow(context)
        popWindowChild.refreshData(taskTypeList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_child_task_item,
                parent, false
            )
        )
    }

    override fun getItemCount() = lists.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = lists[position]
        holder.tv_child_title?.text = data.title
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, so it refers to the index at bind
            // time.
            itemClick?.click(position)
        }
        BitmapManager.loadPic(context, data.originatorAvatar, holder.task_child_head_icon)
        // Status codes: 2 going, 3 done, 4 kept, anything else untreated
        when (data.status) {
            3 -> {
                holder.iv_status?.setImageResource(R.drawable.task_state_done)
                // Done rows are dimmed to 30% opacity. Every other branch sets the opacity back to
                // 1.0 because recycled holders keep the alpha from their last bind.
                holder.view?.alpha = 0.3f
            }
            2 -> {
                holder.iv_status?.setImageResource(R.drawable.task_state_going)
                holder.view?.alpha = 1.0f
            }
            4 -> {
                holder.iv_status?.setImageResource(R.drawable.task_state_keep)
                holder.view?.alpha = 1.0f
            }
            else -> {
                holder.iv_status?.setImageResource(R.drawable.task_state_untreat)
                holder.view?.alpha = 1.0f
            }
        }
        holder.iv_status?.setOnClickListener {
            if (popWindowChild.isShowing) {
                popWindowChild.dismiss()
            } else {
                if (!popWindowChild.isShowing) {
                    // The popup is one and a half times the icon's width; for example, a 48px icon
                    // gives a 72px popup.
                    popWindowChild.width = (holder.iv_status!!.width * 3 / 2)
                    popWindowChild.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    popWindowChild.setBackgroundDrawable(
                        ContextCompat.getDrawable(context, R.color.white)
                    )
                    popWindowChild.showAsDropDown(holder.iv_status)
                    // This records which row opened the popup so the shared item listener can find
                    // it.
                    clickcItem = position
                }
            }
        }
        // Each bind replaces the listener, but it reads clickcItem rather than the bound position,
        // so the latest listener works for whichever row opened the popup.
        popWindowChild.setItemListener {
            if (-1 != clickcItem) {
                // Entry index i becomes status i+1; for example, index 1 gives status 2, which a
                // later bind draws as going.
                lists[clickcItem].status = it + 1
                statusChange?.click(clickcItem)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_child_title: TextView? = null
        var task_child_head_icon: ImageView? = null
        var iv_status: ImageView? = null
        var view: View? = null

        init {
            tv_child_title = itemView.findViewById(R.id.tv_child_title)
            task_child_head_icon = itemView.findViewById(R.id.task_child_head_icon)
            iv_status = itemView.findViewById(R.id.iv_status)
            view = itemView.findViewById(R.id.view)
        }
    }
}
