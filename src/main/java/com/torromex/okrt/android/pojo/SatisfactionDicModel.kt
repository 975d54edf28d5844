package com.torromex.okrt.android.pojo

/**
 * 满意度
 */
data class SatisfactionDicModel(
    var satisfactionStatus: Int? = 0,
    var satisfactionVersion: String? = "",
    var satisfactionType: Int? = 0,
    var satisfactionDictionaryDtoList: List<SatisfactionDictionaryDtoList>? = arrayListOf(),
)
