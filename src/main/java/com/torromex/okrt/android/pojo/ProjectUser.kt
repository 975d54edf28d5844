/*
 * Links a user to a project; strings default to empty and isAdmin defaults to 0.
 */
package com.torromex.okrt.android.pojo

data class ProjectUser(
    var name: String? = "",
    var id: String? = "",
    var projectId: String? = "",
    var userId: String? = "",
    var isAdmin: Int? = 0,
    var avatar: String? = "",
)
