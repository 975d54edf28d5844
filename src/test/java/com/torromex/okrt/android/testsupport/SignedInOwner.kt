package com.torromex.okrt.android.testsupport

import com.google.gson.JsonObject
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp

/** A user with a company on the server, signed in on the device as the login screens leave it. */
class SignedInOwner(val phone: String, val name: String = "用户$phone", val companyName: String = "公司$phone") {
    val userId: String = AppDriver.server.addUser(phone, name, "abc12345")
    val companyId: String = AppDriver.server.addCompany(phone, companyName)
    val token: String = AppDriver.server.insert("tokens", JsonObject().apply {
        addProperty("id", "t$phone"); addProperty("userId", userId); addProperty("companyId", companyId)
    })

    init {
        OkrCommonSp.commonSp.token = token
        OkrCommonSp.commonSp.agreement = "OK"
        MyApplication.getInstance().token = token
        MyApplication.getInstance().setUserPojo(DefaultCompanyInfo(UserInfo(userId, name, phone, "", "1", 1,
            companyId, companyName, null, null, null, null, null, null, null, null, true, false)))
    }
}
