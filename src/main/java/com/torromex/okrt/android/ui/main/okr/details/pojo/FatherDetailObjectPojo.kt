package com.torromex.okrt.android.ui.main.okr.details.pojo

/**
 * 目标详情中的上级目标
 */
data class FatherDetailObjectPojo(
    var id: String? = "",
    var content: String? = "",
    var userName: String? = "",
    var userAvatar: String? = "",
    var progressRete: Double? = 0.0
)
