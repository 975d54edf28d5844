package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 任务清单实体
 * param total 总计
 * param rows 列表
 */

data class RanloTaskList(
    var total: String? = null,  //总计
    var rows: List<TaskInfoModel>? = emptyList()  //列表
) : Serializable
