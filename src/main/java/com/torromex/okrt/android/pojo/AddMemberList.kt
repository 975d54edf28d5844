/*
 * Holds one member's user ID, name, avatar and project ID, each a nullable string that defaults to
 * empty.
 */
package com.torromex.okrt.android.pojo

data class AddMemberList(

    // 成员信息   项目ID
    var userId: String? = "",
    var name: String? = "",
    var avatar: String? = "",
    var projectId: String? = ""
)
