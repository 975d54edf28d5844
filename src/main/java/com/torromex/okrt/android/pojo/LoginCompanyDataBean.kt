package com.torromex.okrt.android.pojo

/***
 * login company bean
 *
 */
data class LoginCompanyDataBean (
      var companyId: String? = "",
      var companyName: String? = ""
)
