package com.torromex.okrt.android.pojo

/**
 * KR任务查询请求对象
 */
data class RequestKrTaskModel(
    var dateSort: String? = "",
    var status: String? = "",
    var roleType: String? = ""
)
