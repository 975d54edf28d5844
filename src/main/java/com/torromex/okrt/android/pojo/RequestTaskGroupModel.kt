/*
 * Mutable data class; identification defaults to "all", both Int fields to zero.
 */
package com.torromex.okrt.android.pojo

data class RequestTaskGroupModel(
    var identification: String = "all",
    var showFinsh: Int = 0,
    var showSonTask: Int = 0,
    var conditionArray: List<ConditionArrayModel>? = arrayListOf(),
)
