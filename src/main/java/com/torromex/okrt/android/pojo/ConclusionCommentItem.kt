/*
 * Holds one summarize comment with its creator and attached files; childSummarizeCommentList holds
 * further items of the same type, so replies nest to any depth.
 */
package com.torromex.okrt.android.pojo

data class ConclusionCommentItem(
    var id: String = "",
    var summarizeId: String = "",
    var summarizeCommentUserId: String = "",
    var summarizeCommentContent: String = "",
    var parentId: String = "",
    var fileCommon: String = "",
    var createDate: String? = "",
    var createUser: CreateUser? = null,
    var ossFileEntityList: List<AnnexInfoModel>? = mutableListOf<AnnexInfoModel>(),
    // 这里使用自己的自定义类型来表示
    var childSummarizeCommentList: MutableList<ConclusionCommentItem>? = mutableListOf()
)
