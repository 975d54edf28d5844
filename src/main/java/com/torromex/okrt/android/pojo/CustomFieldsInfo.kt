package com.torromex.okrt.android.pojo

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CustomFieldsInfo(
    //自定义字段表ID
    var id: String = "",

    //名称
    var name: String = "",

    //字段类型
    var fieldTyp: String = "",

    //字段图标
    var icon: String = "",

    //字段属性
    var fieldAttribute: String = "",

    //描述
    var description: String = "",

    //是否必须填写
    var required: Int = 0,

    //使用人数
    var useNum: Int = 0,

    //复杂属性
    var choicesArray: MutableList<CustomFieldsChoices> = ArrayList()
)
