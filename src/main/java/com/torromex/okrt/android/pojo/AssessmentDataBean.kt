package com.torromex.okrt.android.pojo

/**
    考核 列表页
 */
data class AssessmentDataBean(
        var needClear: Boolean = false,
        var total:Int?,
        var rows: List<MyAssessmentBean>?
)
