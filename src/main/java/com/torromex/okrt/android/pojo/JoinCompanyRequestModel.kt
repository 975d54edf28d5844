/*
 * Wraps a nullable list of company IDs, defaulting to an empty list.
 */
package com.torromex.okrt.android.pojo

data class JoinCompanyRequestModel (
    var companyIds: List<String>? = emptyList()
)
