/*
 * Holds one project entry for a list, with display fields, status flags, completion and overdue
 * rates, and members.
 */
package com.torromex.okrt.android.pojo

data class MyProjectList(
    var id: String? = "",
    var name: String? = "",
    var logo: String? = "",
    var colour: String? = "",
    var defaultView: Int? = 0,
    var isShare: Int? = 0,
    var starMark: Int? = 0,
    var status: Int? = 0,
    var projectStatus: Int? = 0,
    var top: Int? = 0,
    var createDate: String? = "",
    var closeDate: String? = "",
    var owner: String? = "",
    var completionRate: String? = "",
    var overdueRate: String? = "",
    var userInfo: CreateUser?,
    var projectUserInfoArray: MutableList<ProjectUser> = mutableListOf()
)
