package com.torromex.okrt.android.pojo

/***
 * login out bean
 */
data class LoginOutDataBean (
      var userId: String? = "",
      var companyId: String? = ""
)
