package com.torromex.okrt.android.pojo

/**
 * 修改邮箱
 */
data class UpdateEmail(
    var email: String? = "",
    var mobile: String? = "",
    var code: String? = ""
)
