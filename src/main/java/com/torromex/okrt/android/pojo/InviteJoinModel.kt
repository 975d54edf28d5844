/*
 * Carries invitation data (user, company, content, job title and short URL fields), each nullable
 * and defaulting to an empty string.
 */
package com.torromex.okrt.android.pojo

data class InviteJoinModel (
    var userId: String? = "",
    var userName: String? = "",
    var userAvatar: String? = "",
    var companyId: String? = "",
    var companyName: String? = "",
    var content: String? = "",
    var shortUrl: String? = "",
    var jobTitle: String? = "",
    var shortUrlQrCode: String? = ""
)
