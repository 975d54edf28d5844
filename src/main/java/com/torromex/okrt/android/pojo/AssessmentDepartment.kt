/*
 * Holds a department's id, name and userCount, each a nullable string.
 */
package com.torromex.okrt.android.pojo

data class AssessmentDepartment(
        val id:String?,
        val name:String?,
        val userCount:String?
)
