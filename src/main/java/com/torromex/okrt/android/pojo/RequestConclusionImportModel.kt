package com.torromex.okrt.android.pojo

/**
 * 结论导入查询请求对象
 */
data class RequestConclusionImportModel(
    var status: String? = "",
    var keyword: String? = "",
    var dateSort: String? = ""
)
