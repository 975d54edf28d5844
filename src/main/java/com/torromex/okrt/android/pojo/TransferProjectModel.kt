package com.torromex.okrt.android.pojo

/**
 * 转让项目给 userId
 */
data class TransferProjectModel(
    var id: String? = null,
    var userId: String? = null,
    var userName: String? = null
)
