package com.torromex.okrt.android.login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.gson.JsonObject
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import org.robolectric.shadows.ShadowToast

/** Shared steps of the register / company job tests: a signed-in session, typing and clicking by id. */
object CompanyJobs {
    /** Agrees to the privacy policy, as the first start leaves it. */
    fun agreed() { OkrCommonSp.commonSp.agreement = "OK" }

    /** A token for the user with this phone, stored as sign-in stores it; the token enters the user's default company. */
    fun signIn(phone: String): String {
        val user = userByPhone(phone)!!
        val token = "t2-" + System.nanoTime()
        server.insert("tokens", JsonObject().apply {
            addProperty("id", token); addProperty("userId", user["id"].asString)
            if (user.has("defaultCompanyId")) addProperty("companyId", user["defaultCompanyId"].asString)
        })
        MyApplication.getInstance().token = token
        OkrCommonSp.commonSp.token = token
        return token
    }

    fun userByPhone(phone: String): JsonObject? = server.rows("users").firstOrNull { it["username"].asString == phone }

    fun type(a: Activity, id: Int, text: String) = AppDriver.type(a.findViewById<EditText>(id)!!, text)
    fun click(a: Activity, id: Int) = AppDriver.click(a.findViewById<View>(id)!!)
    fun check(a: Activity, id: Int) { a.findViewById<CheckBox>(id)!!.isChecked = true }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForSms(phone: String): String {
        AppDriver.waitUntil("an SMS code to $phone") { server.lastSmsCode(phone) != null }
        return server.lastSmsCode(phone)!!
    }
}
