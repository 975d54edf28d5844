/*
 * Carries a summarize comment's content, parent, answerUserId and attachments; every property is
 * nullable and has a default value.
 */
package com.torromex.okrt.android.pojo

data class ConclusionCommentModel(
    var parentId: String? = "",
    var summarizeCommentContent: String? = "",
    var summarizeId: String? = "",
    var type: Int? = 0,
    var collaboratorStr: String? = "",
    var answerUserId: String? = "",
    var ossFileEntityList: MutableList<AnnexInfoModel>? = mutableListOf()
)
