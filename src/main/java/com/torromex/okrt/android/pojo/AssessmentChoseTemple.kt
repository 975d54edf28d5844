package com.torromex.okrt.android.pojo

/**选择模板
 */
data class AssessmentChoseTemple(
        val rows:List<AssessmentTempleBean>?,
        val total:String?,//总数量
        var needClear: Boolean = false
)
