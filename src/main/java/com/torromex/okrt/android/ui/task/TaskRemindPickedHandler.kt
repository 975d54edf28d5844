/*
 * Applies a reminder picked on the task details screen. Preset types update the task's remindDate
 * fields and label, while type 7 takes an absolute time that must fall after the start time. The
 * comment area refreshes in both cases.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.DateTimeUtils

class TaskRemindPickedHandler(private val taskActivity: TaskDetailsActivity) :(String, Int, Long?, Int?, Int?) -> Unit {
    override fun invoke(remindId: String, type: Int, time: Long?, number: Int?, numberType: Int?) {
        taskActivity.remindId = remindId
        taskActivity.remindType = type
        // Preset types blank customDate so that an earlier custom time does not stay next to the
        // new dateType.
        if (taskActivity.remindType != 7) {
            taskActivity.taskDetailsModel.remindDate?.customDate = ""
            taskActivity.taskDetailsModel.remindDate?.dateType = taskActivity.remindType
            taskActivity.taskDetailsModel.remindDate?.number = number
            taskActivity.taskDetailsModel.remindDate?.numberType = numberType
            // The display gets number and numberType shifted down by one, so 3 becomes 2; nulls
            // stay null.
            taskActivity.showRemindType(taskActivity.remindType, number?.minus(1), numberType?.minus(1))
        } else {
            // With no time, only remindId and remindType change before the refresh.
            time?.apply {
                val remindTime = this@apply
                taskActivity.binding.run {
                    val min = taskActivity.startTime
                    if (min == null) {
                        tdaRemindWay.text = DateTimeUtils.getDateShow(remindTime)
                        tdaTempRemindWay.text = DateTimeUtils.getDateShow(remindTime)
                    } else {
                        // A time at or before the start time changes neither the labels nor
                        // customDate.
                        if (min < remindTime) {
                            tdaRemindWay.text = DateTimeUtils.getDateShow(remindTime)
                            tdaTempRemindWay.text = DateTimeUtils.getDateShow(remindTime)
                        }
                    }
                    // customDate is written only when the label changed above.
                    if (min == null || min < remindTime) {
                        taskActivity.taskDetailsModel.remindDate?.customDate =
                            DateTimeUtils.conversionTime(remindTime, "yyyy-MM-dd HH:mm:ss")
                    }
                }
            }
        }
        taskActivity.refreshComment()
    }
}
