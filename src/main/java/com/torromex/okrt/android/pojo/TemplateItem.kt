/*
 * Groups TemplateInfo entries under a type string; both fields default to empty.
 */
package com.torromex.okrt.android.pojo

data class TemplateItem(
    var type: String = "",
    var templateList: List<TemplateInfo> = arrayListOf()
)
