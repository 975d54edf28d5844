/*
 * Handles an end time picked or cleared on the task details screen: it checks the choice against
 * the field dictionary and the current start time, updates the end-time label, and asks the view
 * model to save or remove the end date.
 */
package com.torromex.okrt.android.ui.task

import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.util.DateTimeUtils

class TaskEndTimePickedHandler(private val taskActivity: TaskDetailsActivity) : (Long?) -> Unit {
    override fun invoke(endTime: Long?) {
        taskActivity.binding.run {
            val endDateField =
                taskActivity.taskFieldDictionary?.fieldDictionaryList?.filter { model -> model.fieldType == "endDate" }
                    ?.getOrNull(0)
            // True only when the endDate entry's required value is 0; a missing dictionary or
            // missing entry gives false.
            val endDateRequired = endDateField?.required == 0
            if (endDateRequired && endTime == null) {
                taskActivity.showToast("请添加任务结束时间")
                return
            }
            if (endTime == null) {
                tdaEndTime.hint = taskActivity.resources.getString(R.string.end_time)
                tdaEndTime.text = ""
                tdaEndTime.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        taskActivity,
                        R.drawable.date_icon
                    ), null, null, null
                )
                taskActivity.endTime = null
                // Clearing the end time with no project deletes a stored end date directly; with a
                // project it calls getGanChartNum and sets isStartTime to 2 instead.
                if (taskActivity.taskDetailsModel.projectName.isNullOrBlank()) {
                    if (!taskActivity.taskDetailsModel.endDate.isNullOrEmpty()) {
                        taskActivity.taskVM.deleteTaskDate(taskActivity.taskId!!, 2)
                    }
                } else {
                    if (!taskActivity.taskDetailsModel.endDate.isNullOrEmpty()) {
                        taskActivity.taskVM.getGanChartNum(taskActivity.taskId!!)
                        taskActivity.isStartTime = 2
                    }
                }
            } else {
                // The end must be strictly after the start: with start 1000 and end 1000 the toast
                // shows and nothing is saved.
                if ((taskActivity.startTime == null) || ((taskActivity.startTime!! < endTime))) {
                    taskActivity.endTime = endTime
                    tdaEndTime.text = DateTimeUtils.getDateShow(endTime)
                    taskActivity.taskVM.updateTaskDateTime(
                        taskActivity.taskId!!,
                        DateTimeUtils.conversion2Min(endTime),
                        "",
                        2
                    )
                    // The date icon is removed once a time is shown.
                    tdaEndTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    taskActivity.showToast("结束时间不能小于开始时间")
                }
            }
        }
    }
}
