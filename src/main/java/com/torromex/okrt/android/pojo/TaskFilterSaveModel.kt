package com.torromex.okrt.android.pojo

/**
 * All five fields are required; none has a default or accepts null.
 */
data class TaskFilterSaveModel(
    var showDone : Int, //是否显示已完成任务
    var showSon : Int, //是否显示子任务
    var sortType : String, //排序
    var groupTag : String, //分组标签
    var groupBy : Int //分组方式
)
