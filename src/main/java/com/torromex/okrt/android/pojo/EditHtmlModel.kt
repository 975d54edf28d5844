package com.torromex.okrt.android.pojo

/**
 * 编辑html数据类
 */
data class EditHtmlModel(
    var content: String? = ""
)
