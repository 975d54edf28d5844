package com.torromex.okrt.android.pojo

/**
 * Only parentId, collaboratorStr and answerUserId default to null; other strings default empty.
 * dynamicType is non-null, default 2.
 */
data class AddMilePostCommentModel(
    var dynamicContent: String? = "", // string
    var dynamicUserId: String? = "", // string
    var createDate: String? = "", // String
    var projectId: String? = "", // String
    var projectMilepostId: String? = "", // String
    var fileCommon: String? = "", // String
    var parentId: String? = null, // String
    var collaboratorStr: String? = null, // String
    var answerUserId: String? = null, // String
    var dynamicType: Int = 2, // integer(int32)
    var type: Int? = 0 // integer(int32)
)
