/*
 * Feeds a RecyclerView with a mixed list of Calendar.Scheme entries. Each entry's type picks the
 * row layout, and its other field holds a JSON record that Gson parses on every bind. Type 1 rows
 * are parsed as TaskInfoModel and show priority, labels, collaborator progress, parent task,
 * related project or KR, and a coloured date range. Every other type is parsed as
 * ScheduleInfoModel and shows a title and a time span. setList replaces the whole list and
 * redraws, the adapter's type field picks between two row backgrounds for both row kinds, and row
 * clicks go to onClickListener with the bound position.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.adapter.LabelAdapter
import com.torromex.okrt.android.ui.base.BaseRecyclerAdapter
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.hide
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircleProgressView
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.OnItemClickListener

/**
 * context inflates rows and resolves drawables and colours. type 0 selects the
 * item_touch_radio_16_e3e7f1_bg background for every row, and any other value selects
 * item_touch_radio_16_bg.
 */
class WbScheduleTaskAdapter(var context: Context, var type: Int = 0) : BaseRecyclerAdapter() {
    /**
     * The adapter's own copy of the entries. Indexes here are the positions used by
     * getItemViewType, onBindViewHolder and the click callbacks.
     */
    val dataList = mutableListOf<Calendar.Scheme>()

    /**
     * Copies the given entries into dataList instead of keeping the caller's list, so later edits
     * to schemesList don't reach the adapter until setList runs again. The full
     * notifyDataSetChanged rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(schemesList: MutableList<Calendar.Scheme>) {
        dataList.clear()
        dataList.addAll(schemesList)
        notifyDataSetChanged()
    }

    /**
     * viewType comes from getItemViewType, which returns Scheme.type. Exactly 1 gives a task row,
     * and any other value, including 0 or an unknown type, gives a schedule row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            // Inflated against the parent without attaching, so the layout_* attributes on the
            // item root are applied as layout params.
            TaskViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_wb_schedule_task, parent, false)
            )
        } else {
            ScheduleViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_wb_schedule_schedule, parent, false)
            )
        }
    }

    /**
     * Dispatches on the holder class, so the JSON in other must match the record type of the
     * layout chosen for that position. A new Gson instance parses the record on each bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holderParent: RecyclerView.ViewHolder, position: Int) {
        when (holderParent) {
            is ScheduleViewHolder -> {
                val record = Gson().fromJson<ScheduleInfoModel>(dataList[position].other)
                holderParent.content.text = record.name
                // isDay == 1 shows the all-day text (全天). Otherwise characters 11 to 15 of each
                // timestamp are cut out, which for a yyyy-MM-dd HH:mm:ss string is HH:mm, giving
                // for example 09:30 - 10:00. Each date must be at least 16 characters long, or
                // substring throws.
                holderParent.tvDate.text = if (record.isDay == 1) {
                    "全天"
                } else {
                    "${record.startDate?.substring(11, 16)} - ${
                        record.endDate?.substring(
                            11,
                            16
                        )
                    }"
                }

                // Set on every bind because the holder may be reused. The task branch below
                // applies the same rule.
                if (type == 0) {
                    holderParent.clItem.setBackgroundResource(R.drawable.item_touch_radio_16_e3e7f1_bg)
                } else {
                    holderParent.clItem.setBackgroundResource(R.drawable.item_touch_radio_16_bg)
                }
                // The listener captures the position passed to this bind and is replaced each time
                // the row is rebound.
                holderParent.clItem.setOnClickListener {
                    onClickListener?.onItemClick(it, position)
                }
            }

            is TaskViewHolder -> {
                val record = Gson().fromJson<TaskInfoModel>(dataList[position].other)

                // Each holder has its own LabelAdapter, attached here and filled further down
                // through setList.
                holderParent.rvLabels.adapter = holderParent.labelAdapter

                // A null avatar is loaded too, so a recycled row shows the default head, not the
                // previous task's picture.
                holderParent.headImg.load(record.originatorAvatar)
                // The avatar is hidden when the originator is the current user or the task has
                // status 3. It is loaded even if it is then hidden.
                holderParent.headImg.hide(record.originatorId == holderParent.myId || record.status == 3)

                // Progress is the percentage of collaborators with status 2, using integer
                // division: 2 of 3 gives 200 / 3 = 66. The unread text counts collaborators with
                // status 1. A null list and an empty list both reset progress to 0 and hide both
                // views, and the size check keeps the division from running with a zero divisor.
                val taskCollaboratorList = record.taskCollaboratorList
                if (taskCollaboratorList != null) {
                    if (taskCollaboratorList.size > 0) {
                        holderParent.progressBar.progress =
                            taskCollaboratorList.count { it.status == 2 } * 100 / taskCollaboratorList.size
                        holderParent.tv_unread_num.text =
                            "${taskCollaboratorList.count { it.status == 1 }}人未读"
                        // Both views get status != 3. Status 3 is also the value that dims the row
                        // to alpha 0.56 below.
                        holderParent.progressBar.show(record.status != 3)
                        holderParent.tv_unread_num.show(record.status != 3)
                    } else {
                        holderParent.progressBar.progress = 0
                        holderParent.progressBar.gone()
                        holderParent.tv_unread_num.gone()
                    }
                } else {
                    holderParent.progressBar.progress = 0
                    holderParent.tv_unread_num.gone()
                    holderParent.progressBar.gone()

                }

                // A null or zero count hides the badge, and any other value, negative ones
                // included, is shown as its number.
                val allSonCount = record.allSonCount
                if (allSonCount != null && allSonCount != 0) {
                    holderParent.child_count.text = allSonCount.toString()
                    holderParent.child_count.show(record.status != 3)
                } else {
                    holderParent.child_count.gone()
                }

                // A null title and an empty title both hide the parent-task line with its 父任务
                // prefix.
                val fatherTaskTitle = record.fatherTaskTitle
                if (fatherTaskTitle != null && fatherTaskTitle != "") {
                    holderParent.tv_father_task.text = "父任务：$fatherTaskTitle"
                    holderParent.tv_father_task.show(record.status != 3)
                } else {
                    holderParent.tv_father_task.gone()
                }

                // A non-empty projectName takes precedence, so the line shows project and workflow
                // (processName) even when keyTitle is also set. Only the KR text goes through
                // AtTextTransUtils.matcher, and the project text is set as a plain string.
                if (!TextUtils.isEmpty(record.projectName)) {
                    holderParent.tv_related_info.text = "项目: ${record.projectName}/ 工作流: ${record.processName}"
                    holderParent.tv_related_info.show(record.status != 3)
                } else if (!TextUtils.isEmpty(record.keyTitle)) {
                    holderParent.tv_related_info.text = AtTextTransUtils.matcher("KR: ${record.keyTitle}")
                    holderParent.tv_related_info.show(record.status != 3)
                } else {
                    holderParent.tv_related_info.gone()
                }


                holderParent.content.text = record.title ?: ""

                // A priority with a null colour falls back to "#FFFFFF" for the marker background.
                // A null priority hides both the marker and the value.
                val priority = record.priority
                if (priority != null) {
                    holderParent.ivPriority.setBackgroundColor(
                        Color.parseColor(
                            priority.colour ?: "#FFFFFF"
                        )
                    )
                    holderParent.tvPriority.text = priority.value
                    holderParent.ivPriority.show(record.status != 3)
                    holderParent.tvPriority.show(record.status != 3)

                } else {
                    holderParent.ivPriority.gone()
                    holderParent.tvPriority.gone()
                }

                // Labels go to this row's own LabelAdapter. The label list's visibility follows
                // the same status != 3 condition as the other detail views.
                holderParent.labelAdapter.setList(record.labelArray)
                holderParent.rvLabels.show(record.status != 3)

                // The checkbox image is picked from three status cases: 3, 2, or anything else
                // including null. Each case has a temp_ variant used when businessType is 1.
                // Status 3 also sets the whole row to alpha 0.56, and the other branches set alpha
                // back to 1.0 because a recycled holder may still carry the dimmed value.
                var colorDrawable: Drawable? = null
                val status = record.status
                val temp = record.businessType == 1

                if (status == 3) {

                    colorDrawable = ContextCompat.getDrawable(
                        context,
                        if (temp) {
                            R.drawable.temp_task_state_done
                        } else {
                            R.drawable.task_state_done
                        }
                    )
                    holderParent.itemView.alpha = 0.56f
                } else if (status == 2) {
                    colorDrawable = ContextCompat.getDrawable(
                        context,
                        if (temp) {
                            R.drawable.temp_task_state_going
                        } else {
                            R.drawable.task_state_going
                        }
                    )
                    holderParent.itemView.alpha = 1.0f
                } else {
                    colorDrawable = ContextCompat.getDrawable(
                        context,
                        if (temp) {
                            R.drawable.temp_task_state_untreat
                        } else {
                            R.drawable.task_state_untreat
                        }
                    )
                    holderParent.itemView.alpha = 1.0f
                }

                holderParent.checkBox.setImageDrawable(colorDrawable)
                // Date text and colour depend on which of startDate and endDate are non-empty, and
                // TextUtils.isEmpty treats null and "" alike. When status is 3, every shown case
                // uses color_9fa3bf. When both dates are empty, the view is hidden and its text
                // cleared, but its colour is left unchanged.
                if (TextUtils.isEmpty(record.startDate) && TextUtils.isEmpty(record.endDate)) {
                    holderParent.tvDate.text = ""
                    holderParent.tvDate.gone()
                } else if (!TextUtils.isEmpty(record.startDate) && TextUtils.isEmpty(record.endDate)) {
                    //显示开始
                    holderParent.tvDate.text = DateTimeUtils.getDateShow(record.startDate) + "开始"
                    // With only a start date, the colour is color_00ba88 when
                    // isAfterNow(startDate) is true and status isn't 3, and color_9fa3bf
                    // otherwise.
                    if (DateTimeUtils.isAfterNow(record.startDate)) {
                        if (record.status != 3) {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_00ba88
                                )
                            )
                        } else {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_9fa3bf
                                )
                            )
                        }

                    } else {
                        holderParent.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                    }
                    holderParent.tvDate.visible()
                } else if (TextUtils.isEmpty(record.startDate) && !TextUtils.isEmpty(record.endDate)) {
                    //显示结束
                    holderParent.tvDate.text = DateTimeUtils.getDateShow(record.endDate) + "结束"
                    holderParent.tvDate.visible()
                    // With only an end date and status not 3, isToday is checked first, so an end
                    // date today gets color_00ba88 whatever isAfterNow returns. Otherwise
                    // isAfterNow(endDate) gives color_f88485, and anything else gives
                    // color_9fa3bf.
                    if (record.status != 3) {
                        if (DateTimeUtils.isToday(record.endDate)) {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_00ba88
                                )
                            )
                        } else if (DateTimeUtils.isAfterNow(record.endDate)) {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_f88485
                                )
                            )
                        } else {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_9fa3bf
                                )
                            )
                        }

                    } else {
                        holderParent.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                    }
                } else {
                    // With both dates set, the text is start—end, each part formatted by
                    // getDateShow.
                    holderParent.tvDate.text = DateTimeUtils.getDateShow(record.startDate) + "—" +
                            DateTimeUtils.getDateShow(record.endDate)
                    holderParent.tvDate.visible()
                    // With status not 3 and isAfterNow(startDate) true, the colour is color_00ba88
                    // when isAfterNow(endDate) is false and color_f88485 when it is true. With
                    // isAfterNow(startDate) false, it is color_f88485 when isAfterNow(endDate) is
                    // true and color_9fa3bf otherwise. Every path sets a colour, so none is
                    // carried over from a reused row.
                    if (record.status != 3) {
                        if (DateTimeUtils.isAfterNow(record.startDate)) {
                            if (!DateTimeUtils.isAfterNow(record.endDate)) {
                                holderParent.tvDate.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_00ba88
                                    )
                                )
                            } else {
                                holderParent.tvDate.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_f88485
                                    )
                                )
                            }

                        } else if (DateTimeUtils.isAfterNow(record.endDate)) {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_f88485
                                )
                            )
                        } else {
                            holderParent.tvDate.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_9fa3bf
                                )
                            )
                        }
                    } else {
                        holderParent.tvDate.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                    }
                }

                // Same background rule as the schedule branch, reapplied for reused holders.
                if (type == 0) {
                    holderParent.clItem.setBackgroundResource(R.drawable.item_touch_radio_16_e3e7f1_bg)
                } else {
                    holderParent.clItem.setBackgroundResource(R.drawable.item_touch_radio_16_bg)
                }

                holderParent.clItem.setOnClickListener {
                    onClickListener?.onItemClick(it, position)
                }
            }
        }

    }

    /**
     * Returns Scheme.type unchanged, and onCreateViewHolder only tells 1 apart from every other
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Looks up every view of the task layout once, when the holder is created, so each bind only
     * sets values on them.
     */
    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem = itemView.findViewById<LinearLayout>(R.id.main_working_item_rl)
        val ivPriority = itemView.findViewById<ImageFilterView>(R.id.iv_priority)
        val tvPriority = itemView.findViewById<TextView>(R.id.tv_priority)
        val checkBox: ImageView = itemView.findViewById(R.id.main_working_item_checkbox_img)
        val headImg: ImageFilterView = itemView.findViewById(R.id.main_working_item_head_img)
        val progressBar = itemView.findViewById<CircleProgressView>(R.id.progress_bar)
        val content: TextView = itemView.findViewById(R.id.main_working_item_tx)
        val tvDate: TextView = itemView.findViewById(R.id.main_working_item_date)
        val child_count: TextView = itemView.findViewById(R.id.child_count)
        val tv_unread_num: TextView = itemView.findViewById(R.id.tv_unread_num)
        val tv_father_task: TextView = itemView.findViewById(R.id.tv_father_task)
        val tv_related_info: TextView = itemView.findViewById(R.id.tv_related_info)

        val rvLabels: RecyclerView = itemView.findViewById(R.id.rv_labels)

        /**
         * Read once when the holder is built, through the nullable userPojo and userInfo, so it is
         * null when either one is missing. The bind compares originatorId with it to decide
         * whether to hide the avatar.
         */
        val myId = MyApplication.getInstance().userPojo?.userInfo?.id
        /**
         * One LabelAdapter per holder, so the label lists of different rows never share an
         * adapter.
         */
        val labelAdapter = LabelAdapter()
    }

    /**
     * Holds only the clickable container, the title and the date text of a schedule row.
     */
    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clItem = itemView.findViewById<RelativeLayout>(R.id.cl_schedule_task)
        val content: TextView = itemView.findViewById(R.id.tv_title)
        val tvDate: TextView = itemView.findViewById(R.id.tv_date)
    }

    /**
     * Set from outside the adapter, and while it is null, row clicks do nothing. It receives the
     * clicked container view and the position captured at bind time.
     */
    var onClickListener: OnItemClickListener? = null

}
