package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 评分组定义
 */
data class ScoreRulesDto(
    var id: String? = "",
    var isShowReward: Int? = 0,
    var logo: String? = "",
    var name: String? = "",
    var scoreMax: Int? = 0,
    var scoreMin: Int? = 0,
    var scoreRulesInfoList: List<Any>? = ArrayList<Any>(),
    var sort: Any? = null,
    var title: String? = "",
):Serializable
