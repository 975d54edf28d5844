/*
 * Holds one record of task data as a Kotlin data class with no behaviour of its own: just
 * nullable, mutable properties, some referring to other model types.
 */
package com.torromex.okrt.android.pojo

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later,
 * while equals, hashCode and copy cover all of them. Defaults differ: most strings start empty but
 * startDate, projectId, projectName, processId and processName start null, lists start as empty
 * ArrayLists, and allSonCount and the nested models start null, so readers must handle both empty
 * and null.
 */
data class TaskInfoModel(
    var id: String? = "",
    var title: String? = "",
    var status: Int? = 0,
    var fatherTid: String? = "",
    var fatherTaskTitle: String? = "",
    var remainingDays: String? = "",
    var remindDateId: String? = "",
    var remindDate: RemindDateModel?=null,
    var cycleDateId: String? = "",
    var cycleDate: CycleDateModel?=null,
    var startDate: String? = null,
    var endDate: String? = "",
    var cycleId: String? = "",
    var cycleName: String? = "",
    var keyId: String? = "",
    var keyTitle: String? = "",
    var originatorAvatar: String? = "",
    var originatorName: String? = "",
    var originatorId: String? = "",
    var showDate: String? = "",
    var readRate: Double? = 0.0,
    var taskOperationPermission: Int? = 0,
    var priority: PriorityDictionaryListModel? = null,
    var isShare: Int? = 0,
    var projectId: String? = null,
    var projectName: String? = null,
    var processId: String? = null,
    var processName: String? = null,
    var allSonCount: Int? = null,
    var objId: String? = "",
    var taskCollaboratorList: List<CollaboratorVoList>? = ArrayList(),
    var labelArray: List<LabelListModel>?= ArrayList(),
    var objContent: String? = "",
    var finshDate: String? = "",
    var businessType: Int? = 0,
    var submitterType: Int? = 0
)
