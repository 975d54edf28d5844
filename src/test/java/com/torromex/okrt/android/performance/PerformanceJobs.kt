package com.torromex.okrt.android.performance

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import java.net.HttpURLConnection
import java.net.URL

/** Set-up shared by the performance and assessment tests: colleagues of the signed-in owner, and signing one of them in. */
object PerformanceJobs {
    /** A member of [s]'s company (in its root department); returns the user id. */
    fun colleague(s: SignedIn, phone: String, name: String): String {
        val id = server.addUser(phone, name, "pw123456")
        val root = server.rows("members").single { it["userId"].asString == s.userId }["departId"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", s.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

    /** Signs [s]'s colleague in as the app keeps a signed-in user (their password login's token and their company info). */
    fun signInAs(s: SignedIn, phone: String, userId: String, name: String) {
        val c = URL(server.baseUrl() + "api/auth/jwt/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"username":"$phone","password":"pw123456"}""".toByteArray()) }
        val token = c.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject["data"].asString }
        OkrCommonSp.commonSp.token = token
        MyApplication.getInstance().token = token
        MyApplication.getInstance().setUserPojo(DefaultCompanyInfo(UserInfo(userId, name, phone, "", "1", 0,
            s.companyId, s.company, null, null, null, null, null, null, null, null, true, false)))
    }
}
