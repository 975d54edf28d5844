package com.torromex.okrt.android.pojo

/**
 * 保存结论
 */
data class SaveConclusionModel(
    var type: Int? = 0,
    var finishActivity: Boolean? = false,
    var model: ConclusionDetailsModel? = null
)
