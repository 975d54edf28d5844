/*
 * Wraps a list of ProjectUser entries, empty unless a list is supplied.
 */
package com.torromex.okrt.android.pojo

import java.util.ArrayList

data class ProjectUsersModel(
    var projectUserList: List<ProjectUser> = ArrayList(),
)
