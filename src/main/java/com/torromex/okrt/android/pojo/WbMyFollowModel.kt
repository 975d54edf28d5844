/*
 * Holds three nullable counts for OKRs, projects and tasks, each defaulting to zero.
 */
package com.torromex.okrt.android.pojo

data class WbMyFollowModel (
        var okrCount: Int? = 0,
        var projectCount: Int? = 0,
        var taskCount: Int? = 0
)
