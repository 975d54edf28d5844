/*
 * Holds start and end date strings that default to empty, and a non-null integer type that
 * defaults to one.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskDate(
    var endDate: String? = "",
    var startDate: String? = "",
    var type:Int = 1
)
