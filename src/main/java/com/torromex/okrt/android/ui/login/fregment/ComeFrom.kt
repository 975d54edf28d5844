package com.torromex.okrt.android.ui.login.fregment

/**
 * Tells a verification screen which flow opened it.
 */
enum class ComeFrom {
    RESETPASS,//忘记密码
    VERFYLOGIN,//验证码登录
    REGISTER,//注册
    VERIFYPHONEFORPHONE,//用户存在手机号验证
    VERIFYPHONEFOREMIL,//邮箱存在手机号验证
    CHANGEPHONE,//修改手机号验证
    RESETPASSWORD//验证号码
}
