package com.torromex.okrt.android.cimSocket.model

/**
 * 获取消息红点请求参数
 */data class RedPotRequestModel(
    var userId: String? = "",
    var companyId: String? = ""
)
