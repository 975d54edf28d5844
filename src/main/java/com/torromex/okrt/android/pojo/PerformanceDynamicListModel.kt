package com.torromex.okrt.android.pojo

/**
 * 动态列表Model
 */
data class PerformanceDynamicListModel(
    /*动态列表单条内容*/
    val rows: List<PerformanceDynamic>? = null,
    /*动态列表数量*/
    val total: Int = 0
)
