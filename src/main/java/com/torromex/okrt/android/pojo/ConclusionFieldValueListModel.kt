package com.torromex.okrt.android.pojo

/**
 * Fields default to required (1); extendValueArray is never null, only empty.
 */
data class ConclusionFieldValueListModel(
    var fieldName: String? = "",
    var fieldId: String? = "",
    var fieldValue: String? = "",//总结的文本内容(原文)
    var requiredAttributes: Int? = 1,//必填属性(0：非必填 1：必填)
    var fieldAttribute: String? = "",//字段属性(text：文本 image：图片 file：文件 comment：留言)
    var extendValueArray: MutableList<ExtendValueArrayModel> = arrayListOf()//总结的图片、附件数据  如果字段属性是留言则存的是留言的信息
)
