/*
 * Mutable holder of an Authorization string and a company id, both non-null with defaults.
 */
package com.torromex.okrt.android.pojo

data class RegisterCompanyResponseModel(
    var Authorization: String = "",
    var companyId: String = ""
)
