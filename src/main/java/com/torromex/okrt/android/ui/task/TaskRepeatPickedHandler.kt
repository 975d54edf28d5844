/*
 * Stores a picked repeat setting on the task details screen and copies any custom cycle values
 * into a new CycleDateModel set on the task. It then redraws the cycle label and the comments.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.CycleDateModel

class TaskRepeatPickedHandler(private val taskActivity: TaskDetailsActivity) : (String?, Int?, AddTaskCycleModel?) -> Unit {
    override fun invoke(cycleId: String?, type: Int?, cycleDate: AddTaskCycleModel?) {
        // A null cycleId is stored as the string null, not as a null value.
        taskActivity.cycleId = cycleId.toString()
        taskActivity.cycleType = type ?: 1
        val datePram: CycleDateModel = CycleDateModel()
        datePram.type = type
        // For type 7 with no cycleDate, the earlier cycleDate stays on the task.
        if (type != 7) {
            taskActivity.taskDetailsModel.cycleDate = null
        }
        cycleDate.apply {
            if (this != null) {
                datePram.id = this.id
                datePram.customCycleNum = this.customCycleNum
                datePram.taskId = this.taskId
                datePram.customType = this.customType
                datePram.customInterval = this.customInterval
                taskActivity.taskDetailsModel.cycleDate = datePram
            }
        }
        taskActivity.showCycleType(datePram)
        taskActivity.refreshComment()
    }
}
