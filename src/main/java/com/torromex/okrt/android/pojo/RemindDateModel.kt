/*
 * Carries a taskId, a customDate string and nullable integer codes; every field has a default, so
 * an empty constructor call compiles.
 */
package com.torromex.okrt.android.pojo

data class RemindDateModel(
    var taskId: String? = "",
    var type: Int? = 0,
    var customDate: String? = "",
    var dateType: Int? = 0,
    var number: Int? = 0,
    var numberType: Int? = 0,
    var id: String? = "",
)
