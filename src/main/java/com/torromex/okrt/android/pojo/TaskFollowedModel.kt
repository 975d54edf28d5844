package com.torromex.okrt.android.pojo

/**
 * 任务关注列表
 * param total Integer 总数量
 * param rows List 列表
 *
 */

data class TaskFollowedModel(
    var total : Int? = 0, //总数
    var rows : MutableList<TaskFollowedMembers> = ArrayList()
)
