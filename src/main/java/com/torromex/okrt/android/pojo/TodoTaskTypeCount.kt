package com.torromex.okrt.android.pojo

/**
 * 待办任务各分类数量
 */
data class TodoTaskTypeCount(
    var allCount: Int? = 0,
    var todayCount: Int? = 0,
    var objCount: Int? = 0,
    var projectCount: Int? = 0
)
