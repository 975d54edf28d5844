/*
 * Plain data holder: every property is a nullable var with a default, so an instance can be built
 * with no arguments and filled in later.
 */
package com.torromex.okrt.android.pojo

/**
 * Flag-like fields are Int? defaulting to 0 rather than Boolean, and involveMembers starts as an
 * empty mutable list rather than null.
 */
data class WorkbenchObjModel(
    var content: String? = "",
    var objId: String? = "",
    var krCount: Int? = 0,
    var progress: Int? = 0,
    var status: Int? = 0,
    var conValue: Int? = 0,
    var isShare: Int? = 0,
    var isLaud: Int? = 0,
    var labelType: Int? = 0,
    var comment: CommentModel? = null,
    var executorUser: ExecutorUser? = null,
    var involveMembers: MutableList<InvolveMembersModel>? = arrayListOf(),
    var like: LikeModel? = null,
    var alignInfo: AlignInfo? = null,
    var objLookRecord: ObjLookRecord? = null,
    var task: TaskModel? = null,
    var objectivesPower: ObjectivesPower? = null,
    var isVisible: Int? = 0,
    var automationState: Int? = 0
)
