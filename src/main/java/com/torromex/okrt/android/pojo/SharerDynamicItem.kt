/*
 * Mutable record of one dynamic entry, with ids, business fields, content and an optional User.
 */
package com.torromex.okrt.android.pojo

data class SharerDynamicItem(
    var id: String? = "",
    var cycleInfoId: String? = "",
    var objId: String? = "",
    var userId: String? = "",
    var businessType: Int? = 0,
    var businessId: String? = "",
    var businessTitle: String? = "",
    var dynamicType: Int? = 0,
    var dynamicContent: String? = "",
    var objProgressRete: Double?,
    var createDate: String? = "",
    var user: User? = null
)
