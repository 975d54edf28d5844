package com.torromex.okrt.android.pojo

/**
 * 我的任务
 * param taskCount 任务数量
 *
 */

data class TaskModel(
    var taskCount : Int? = 0  //任务数量
)
