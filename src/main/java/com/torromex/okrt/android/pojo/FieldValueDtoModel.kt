package com.torromex.okrt.android.pojo

/**
 * 自定义字段赋值
 */

data class FieldValueDtoModel(
    var fieldId: String? = "",
    var value: String? = "",
    var fieldType: String? = "",
    var fieldAttribute: String? = ""
)
