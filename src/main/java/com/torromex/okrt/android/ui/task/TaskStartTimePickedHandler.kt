/*
 * Handles a picked or cleared task start time. A pick is accepted only if no end time is set, or
 * if it falls strictly before a non-zero end time; accepting updates the label, the activity's
 * startTime and the server. A null pick is refused with a toast when the startDate field's
 * required flag is 0. Otherwise it resets the label to its hint and icon and clears startTime. If
 * the task already had a start date, it then either deletes that date or, for tasks in a project,
 * calls getGanChartNum.
 */
package com.torromex.okrt.android.ui.task

import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.DateTimeUtils

internal class TaskStartTimePickedHandler(private val activity: TaskDetailsActivity) : (Long?) -> Unit {
    override fun invoke(pickedStartTime: Long?) {
        with(activity) {
            binding.run {
                if (taskFieldDictionary?.fieldDictionaryList?.firstOrNull { it.fieldType == "startDate" }?.required == 0 &&
                    pickedStartTime == null
                ) {
                    showToast("请添加任务开始时间")
                } else {
                    if (pickedStartTime != null) {
                        // Example: with endTime 1000 a pick of 900 is accepted, while a pick of
                        // 1000 or more, or any pick while endTime is 0, reaches the toast below.
                        if (endTime == null) {
                            tdaStartTime.text = DateTimeUtils.getDateShow(pickedStartTime)
                            startTime = pickedStartTime
                            // The same type value 1 goes to deleteTaskDate when the time is
                            // cleared.
                            taskVM.updateTaskDateTime(
                                    taskId!!,
                                    "",
                                    DateTimeUtils.conversion2Min(pickedStartTime),
                                    1
                            )
                            // Removing the compound drawables drops the start icon that the
                            // cleared state shows.
                            tdaStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        } else if (endTime != 0L && pickedStartTime < endTime!!) {
                            tdaStartTime.text = DateTimeUtils.getDateShow(pickedStartTime)
                            startTime = pickedStartTime
                            taskVM.updateTaskDateTime(
                                    taskId!!,
                                    "",
                                    DateTimeUtils.conversion2Min(pickedStartTime),
                                    1
                            )
                            tdaStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        } else {
                            showToast("开始时间不能大于结束时间")
                        }
                    } else {
                        tdaStartTime.hint = resources.getString(R.string.start_time)
                        tdaStartTime.text = ""
                        tdaStartTime.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                        activity,
                                        R.drawable.date_icon_start
                                ),
                                null, null, null
                        )
                        startTime = null
                        // Both branches act only when the model still holds a non-empty startDate,
                        // so clearing a time that was never saved sends no request.
                        if (taskDetailsModel.projectName.isNullOrBlank()) {
                            if (taskDetailsModel.startDate != null && taskDetailsModel.startDate?.isNotEmpty() == true) {
                                taskVM.deleteTaskDate(taskId!!, 1)
                            }
                        } else if (taskDetailsModel.startDate != null && taskDetailsModel.startDate?.isNotEmpty() == true) {
                            taskVM.getGanChartNum(taskId!!)
                            isStartTime = 1
                        }
                    }
                }
            }
        }
    }
}
