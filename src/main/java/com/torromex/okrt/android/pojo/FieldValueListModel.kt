package com.torromex.okrt.android.pojo

/**
 * 自定义字段单选赋值
 */

data class FieldValueListModel(
    var fieldId: String? = "",
    var value: String? = "",
    var fieldAttribute: String? = ""
)
