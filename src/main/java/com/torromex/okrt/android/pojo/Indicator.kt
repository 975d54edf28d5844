package com.torromex.okrt.android.pojo

//目标评分指标
data class Indicator(
    var comment: String? = "", //评语
    var grade: String? = "", //等级
    var score: String? = "", //评分
    var templateIndicatorId: String? = "", //指标id
    var type: String? = "" //评分类型
)
