/*
 * Holds recently used and all TemplateInfo entries as two lists, each empty by default.
 */
package com.torromex.okrt.android.pojo

data class TemplateModel(
    var latelyUseTemplateArray: List<TemplateInfo> = arrayListOf(),
    var allTemplateArray: List<TemplateInfo> = arrayListOf()
)
