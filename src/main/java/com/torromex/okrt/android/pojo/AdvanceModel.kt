package com.torromex.okrt.android.pojo

/**
 * 模糊查询
 */
data class AdvanceModel(
        var advanceFromValue: Double,// 关键结果范围查询开始值（步长）
        var krNum: Int? = 0,//-关键结果个数
        var advanceToValue: Double,//-关键结果范围查询结束值（步长）
        var userName: String? = "",//-任务负责人名称
        var objNum: Int? = 0//-目标个数
)
