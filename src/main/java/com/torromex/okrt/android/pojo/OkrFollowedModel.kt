/*
 * Serializable record linking a user to a followed business item, scoped by company.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class OkrFollowedModel(
    var id: String = "",
    var userId: String = "",
    var businessId: String = "",
    var businessType: Int? = 0,
    var createDate: String = "",
    var companyId: String = "",
) : Serializable
