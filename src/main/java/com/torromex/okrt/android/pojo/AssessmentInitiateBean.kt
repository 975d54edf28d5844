/*
 * Immutable holder for a name, template id, two date strings, an Int and two lists.
 */
package com.torromex.okrt.android.pojo

data class AssessmentInitiateBean(
    val name :String?,
    val templateId :String?,
    val startDate :String?,
    val endDate :String?,
    val publicity :Int?,
    val departmentList :List<AssessmentDepartment>?,
    val userList :List<EmployeeItem>?
)
