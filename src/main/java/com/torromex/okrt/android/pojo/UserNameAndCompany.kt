package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 企业登录人员姓名和所在

 */
data class UserNameAndCompany(
    var name: String?,
    var userName: String?,
    var userType: String? = null
) : Serializable {}
