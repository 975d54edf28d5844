package com.torromex.okrt.android.pojo

/**
 * Every field is nullable but defaults to a non-null value, except startDate and endDate, which
 * default to null. So a no-argument instance carries status 1, isShare 0, businessType 1, empty
 * strings and empty lists.
 */
data class AddTaskRequestModel(
        var keyId: String? = "", //	关键结果
        var objId: String? = "", //	目标
        var title: String? = "", //	标题
        var cycleId: String? = "", //	任务周期
        var startDate: String? = null, //	开始时间
        var endDate: String? = null, //	结束时间
        var priorityId: String? = "", //	任务优先级
        var originatorId: String? = "", //	任务负责人
        var status: Int? = 1, //	任务状态 0：废弃;1否认中;2已认可;
        var isShare: Int? = 0, //		是否公开**(0否、1是)**
        var businessType: Int? = 1, //	业务类型（1：目标、2：关键结果、3项目、4流程、5工作、6分析评价?）
        var cycleDateId: String? = "", //	周期Id
        var remindDateId: String? = "", //提醒配置（提醒周期，提醒时间点）
        var fatherTid: String? = "", //	父任务id
        var taskCollaboratorDtoList: List<AddCollaboratorDtoModel>? = ArrayList(), //		协作人集合
        var fieldValueList: List<FieldValueListModel>? = ArrayList(), //关键结果进度集合
        var labelList: List<LabelListModel>? = ArrayList(), //标签集合
        var projectId: String? = "", //	项目id（选中上一级关联上级是项目类型是，需要传该值，下级原样返回）
        var processId: String? = "", //	流程id（选中上一级关联上级是流程类型是，需要传该值，下级原样返回）
        var information: String? = "", //	内容描述
        var fieldCategoriesId: String? = "" //	字段类id  为范本时可确定关键结果的特有属性
)
