/*
 * Serializable pair of a UserInfo, null by default, and a company list, empty by default.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class DefaultCompanyInfo(
    var userInfo: UserInfo? = null,
    var companyList: List<CompanyDefaultList>? = ArrayList()
) :
    Serializable
