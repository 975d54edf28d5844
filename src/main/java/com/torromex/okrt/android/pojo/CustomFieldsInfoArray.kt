/*
 * Describes one custom field: constructor properties hold its definition, and body properties hold
 * content such as the entered value, choices, files and linked OKRs and tasks. Only constructor
 * properties count in equals, hashCode, toString and copy.
 */
package com.torromex.okrt.android.pojo

data class CustomFieldsInfoArray(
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

    //使用人数
    var useNum: String = "",

    //是否必须填写
    var required: Int = 1,

    var sort: Int? = 0,

    //复杂属性
    var choicesArray: MutableList<FieldsCustomFieldsChoicesModel>? = ArrayList(),

    //扩展数据
    var extendArray: MutableList<ExtendArrayModel>? = ArrayList(),

    ){
    /**
     * Because copy() builds a new object through the constructor, this and the body properties
     * below go back to their initial values.
     */
    var contentValue: String? = null

    var choiceList: MutableList<String> = ArrayList()
    var fileList: MutableList<AnnexInfoModel> = ArrayList()
    //关联的OKR
    var okrList: MutableList<TargetPojo> = ArrayList()
    //关联的Task
    var taskList: MutableList<TaskInfoModel> = ArrayList()

    var isPublicHide: Int? = 0
    var commentCount: Int? = 0
}
