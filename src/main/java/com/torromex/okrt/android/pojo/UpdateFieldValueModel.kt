package com.torromex.okrt.android.pojo

/**
 * 更新信息model
 */
data class UpdateFieldValueModel(
        var id: String? = "",
        var fieldValueDto: FieldValueDtoModel? = null
)
