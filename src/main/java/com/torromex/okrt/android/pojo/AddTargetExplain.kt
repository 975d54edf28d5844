/*
 * Holds an explanation or supplement for a user's meeting content, linking it to meeting, detail,
 * field and business IDs.
 */
package com.torromex.okrt.android.pojo

/**
 * The string IDs start empty, while the two type codes start null, so an unset code is never read
 * as zero.
 */
data class AddTargetExplain(
    var meetingInfoUserContentReplenishId: String? = "",//解释或补充ID
    var meetingInfoUserContentId: String? = "",//会议用户内容ID
    var meetingId: String? = "",//会议ID
    var meetingInfoId: String? = "",//会议详情ID
    var fieldId: String? = "",
    var businessId: String? = "",//业务ID
    var businessType: Int? = null,//业务类型
    var replenishType: Int? = null,//补充或解释
    var replenishContent: String? = ""
)
