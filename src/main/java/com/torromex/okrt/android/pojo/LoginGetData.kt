/*
 * Holds nullable company id and user name, both defaulting to empty, plus a LoginCompanyDataBean
 * list.
 */
package com.torromex.okrt.android.pojo

data class LoginGetData (
     var companyId: String? = "",
     var applyCompanyList: List<LoginCompanyDataBean> = mutableListOf(),
     var userName: String? = ""
)
