/*
 * Holds a nullable performance id and a nullable list of CompanyPeopleBean users.
 */
package com.torromex.okrt.android.pojo

data class AddAssessmentPeople(
    val performanceId: String?,
    val userList: List<CompanyPeopleBean>?
)
