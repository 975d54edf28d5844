package com.torromex.okrt.android.pojo

/**
 * 满意度
 */
data class SatisfactionDictionaryDtoList(
    var id: String? = "",
    var satisfactionTitle: String? = "",
    var satisfactionScore: Int? = 0,
    var satisfactionType: Int? = 0,
    var satisfactionLabel: String? = "",
    var satisfactionVersion: String? = "",
)
