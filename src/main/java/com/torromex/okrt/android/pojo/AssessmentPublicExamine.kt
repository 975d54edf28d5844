package com.torromex.okrt.android.pojo

//公示阅读第一页
data class AssessmentPublicExamine(
        val rows: List<AssessmentPublicList>?,
        val total: String?
)
