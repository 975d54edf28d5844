package com.torromex.okrt.android.pojo

/**
 * Sort is a String, so ordering by it compares text: "10" precedes "9".
 */
data class WorkbenchViewModel(
    var id: String? = "",
    var name: String? = "", //指标维度
    var picture: String? = "", //指标维度图标
    var describe: String? = "", //指标维度描述
    var showRange: String? = "", //范围
    var identification: String? = "", //标识
    var sort: String? = "", //排序字段
    var type: Int? = 0, //类型
    var change: Int? = 0, //是否勾选
)
