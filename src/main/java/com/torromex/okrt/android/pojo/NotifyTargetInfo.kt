/*
 * Mutable data holder of string ids, integer types and a target description; every field is
 * nullable but defaults to an empty string or zero.
 */
package com.torromex.okrt.android.pojo

data class NotifyTargetInfo(
        var cycleId: String? = "",
        var busicType: Int? = 0,
        var objId: String? = "",
        var targetDescribe: String? = "",
        var targetType: Int? = 0,
        var taskId: String? = "",
        var notifyId: String? = "",
        var busicId: String? = "",
        var notifyType: Int? = 0,
        var targetId: String? = ""
) {
}
