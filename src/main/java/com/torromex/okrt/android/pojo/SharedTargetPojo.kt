package com.torromex.okrt.android.pojo

/**
 * 目标共享人
 */
data class SharedTargetPojo(
    var userId: String = "",
    var userName: String? = "",
    var userAvatar: String? = "",
    var seleced: Boolean = false
)
