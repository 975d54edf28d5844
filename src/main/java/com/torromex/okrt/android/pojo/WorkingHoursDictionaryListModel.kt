/*
 * Pairs a working-hours name with its type value; both are nullable and default to empty strings.
 */
package com.torromex.okrt.android.pojo

data class WorkingHoursDictionaryListModel(
        var workingHoursName: String? = "", //工时名称
        var workingHoursNameValue: String? = "",//工时类型
)
