/*
 * Has the same fields and defaults as RequestTaskGroupModel, plus sortField (empty by default) and
 * groupInfo.
 */
package com.torromex.okrt.android.pojo

data class RequestTaskListModel(
    var identification: String = "all",
    var showFinsh: Int = 0,
    var showSonTask: Int = 0,
    var conditionArray: List<ConditionArrayModel>? = arrayListOf(),
    var sortField: String = "",
    var groupInfo: TaskGroupListModel? = null,
)
