package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * 个人信息
 */
data class UserInfoModel(
    var id: String? = "",
    var username: String? = "",//登录手机号
    var mobile: String? = "",
    var email: String? = "",
    var name: String? = "",
    var avatar: String? = "",
    var jobTitle: String? = "",
    var birthday: String? = "",
    var cityCode: String? = "",
    var isPassword: Boolean = false//是否已设置密码
) : Serializable
