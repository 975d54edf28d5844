/*
 * Mutable comment payload that ties comment text to meeting and business ids; the optional ids and
 * attachments default to null, while the meeting ids and the text default to empty strings.
 */
package com.torromex.okrt.android.pojo

data class AddMeetingComment(
    // 评论编号
    var meetingInfoUserContentCommentId: String? = null,
    var meetingInfoUserContentId: String? = "",
    var meetingId: String? = "",
    var meetingInfoId: String? = "",
    // 业务ID
    var businessId: String? = null,
    // 业务类型
    var businessType: String? = null,
    var comment: String? = "",
    // 上级评论编号
    var parentId: String? = null,
    // 附件集合
    var fileCommon: String? = null,
    // 系统字段ID
    var fieldId: String? = null,
)
