/*
 * Holds the details of one task as a data class where every property has a default, so an instance
 * can be built with no arguments and filled in field by field. It nests other models and, through
 * sonTaskListDto, further instances of itself for sub-tasks.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization visits every non-null field, so each nested model type and list held here
 * must also be Serializable, or writing fails with NotSerializableException. equals and hashCode
 * use all of these mutable properties, so changing one after storing an instance in a hash-based
 * collection breaks lookups.
 */
data class TaskDetailsModel(
        var id: String? = "",
        var objId: String? = "",
        var objContent: String? = "",
        var keyId: String? = "",
        var keyTitle: String? = "",
        var cycleId: String? = "",
        var cycleName: String? = "",
        var title: String? = "",
        var startDate: String? = null,
        var endDate: String? = null,
        var originatorAvatar: String? = "",
        var originatorName: String? = "",
        var originatorId: String? = "",
        var taskCollaboratorList: List<CollaboratorVoList>? = ArrayList(),// 参与人/协作人列表
        var labelArray: MutableList<LabelListModel>? = ArrayList(),
        var priority: PriorityDictionaryListModel? = null,
        var remindDate: RemindDateModel? = null,
        var information: String? = "",
        var cycleDate: CycleDateModel? = null,
        var status: Int? = 0,
        var isShare: Int = 0,// 是否共享
        var businessType : Int = 0,
        var follow : Int = 0,
        var allSonCount:String? = "",
        var fatherTaskTitle:String? = "",

        var projectId: String? = null,
        var projectName: String? = null,
        var projectColour: String? = null,
        var projectLogo: String? = null,
        var processId: String? = null,// 工序ID
        var processName: String? = null,// 工序名字
        var taskOperationPermission: Int? = 0,//是否有操作权限
        var fatherTid: String? = "",// 父任务ID
        var sonTaskListDto: List<TaskDetailsModel>? = ArrayList(),// 子任务列表
        var fieldValueList: List<FieldValueListModel>? = ArrayList(),//自定义字段
        var taskWorkingHoursStatistics: TaskWorkingHoursStatistics? = null//任务的时间统计

) : Serializable
