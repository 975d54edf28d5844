/*
 * Both fields are nullable, so callers must handle a missing tab name or count.
 */
package com.torromex.okrt.android.pojo

data class AssessmentHomeMessageNum(
        // 页面标识
        val tabStringName: String?,
        //该页面下的消息数量
        val num: Int?
)
