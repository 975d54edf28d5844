package com.torromex.okrt.android.pojo

/**
 * 选项
 */

data class FieldsCustomFieldsChoicesModel(
    var id: String? = "",
    var sort: Int? = 0,
    var fieldId: String? = "",
    var value: String? = ""
)
