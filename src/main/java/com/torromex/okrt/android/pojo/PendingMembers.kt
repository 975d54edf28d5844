/*
 * Data holder for a pending member: the inviting user and department, the invited user's name,
 * mobile and avatar, and the company.
 */
package com.torromex.okrt.android.pojo

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class PendingMembers(
        var id: String = "",
        var invitationInfoId: String = "",
        var invitationUserId: String? = "",
        var invitationUserName: String? = "",
        var invitationDepartId: String? = "",
        var invitationDepartName: String? = "",
        var userId: String? = "",
        var userName: String? = "",
        var mobile: String? = "",
        var avatar: String = "",
        var approveType: Int? = 0,
        var companyId:String? ="",
        var companyName:String?= ""
)
