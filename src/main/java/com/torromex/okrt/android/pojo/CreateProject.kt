package com.torromex.okrt.android.pojo

/**
 * userList defaults to a fresh empty list per instance but may still be set to null.
 */
data class CreateProject(
        var name: String? = "",
        var isShare: Int? = 0,
        var defaultView: Int? = 0,
        var userList: List<ProjectUser>? = arrayListOf()
)
