/*
 * Reminder settings for a task; numeric fields default to 0 and text fields to empty strings.
 */
package com.torromex.okrt.android.pojo

data class AddTaskRemindRequestModel (
        var dateType: Int? = 0,
        var numberType: Int? = 0,
        var number: Int? = 0,
        var customDate: String? = "",
        var id: String? = "",
        var taskId: String? = ""
)
