package com.torromex.okrt.android.pojo

/**
 * 自定义字段实体
 */
data class FieldDictionaryListModel(
    //字段id
    var id: String? = "",
    //字段名称
    var name: String? = "",
    //字段唯一KEY
    var base: Int = 0,
    //字段类型
    var fieldType: String? = "",
    //外链采集链接
    var externalUrl: String? = "",
    //字段编辑图标
    var icon: String? = "",
    //是否必填
    var required: Int? = 1,
    //屬性
    var fieldAttribute: String? = null,
    //排序
    var sort: String? = "",
    //单/多选列表
    var fieldsCustomfieldsChoices: List<FieldsCustomFieldsChoicesModel>? = arrayListOf(),
) {
    //单/多行文本赋值
    var contentValue: String? = null

    //优先级之priorityModel
    var priorityModel: PriorityDictionaryListModel? = null

    //单/多选赋值
    var choiceList: MutableList<FieldsCustomFieldsChoicesModel> = arrayListOf()
    //标签赋值
    var labelList: MutableList<LabelListModel> = arrayListOf()
    //附件赋值
    var fileList: MutableList<AnnexInfoModel> = arrayListOf()
}
