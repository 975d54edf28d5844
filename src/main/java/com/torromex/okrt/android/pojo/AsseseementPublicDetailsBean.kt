/*
 * Holds nullable rows with a string total; needClear defaults to false.
 */
package com.torromex.okrt.android.pojo

data class AsseseementPublicDetailsBean(
    val rows: List<AssessmentPublicDetailsBean>?,
    val total: String?,
    var needClear: Boolean = false//是否需要清空数据
)
