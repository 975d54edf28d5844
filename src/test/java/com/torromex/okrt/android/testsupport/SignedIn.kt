package com.torromex.okrt.android.testsupport

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import java.net.HttpURLConnection
import java.net.URL

/**
 * A company owner signed in as the app leaves one after login and a finished guide: user and company on
 * the server, a token from its password login (stored where the app keeps it), the first cycle set up and
 * the guide finished, the privacy policy agreed, and the user's company info kept as the home screen keeps it.
 */
class SignedIn(val phone: String, val name: String = "用户$phone", val company: String = "公司$phone") {
    val server = AppDriver.server
    val userId: String = server.addUser(phone, name, "pw123456")
    val companyId: String = server.addCompany(phone, company)
    val token: String

    init {
        token = call("POST", "api/auth/jwt/token", """{"username":"$phone","password":"pw123456"}""", null)["data"].asString
        val ok = call("POST", "api/ranloWeb/v1/setcycle/addCycle/first", """{"type":2,"interval":3}""", token)
        check(ok["status"].asInt == 200) { "first cycle: $ok" }
        val member = server.rows("members").single { it["userId"].asString == userId && it["companyId"].asString == companyId }
        server.set("members", member["id"].asString, "guideStep", 2)
        server.set("members", member["id"].asString, "guideFinish", true)
        OkrCommonSp.commonSp.token = token
        MyApplication.getInstance().token = token
        MyApplication.getInstance().setUserPojo(DefaultCompanyInfo(UserInfo(userId, name, phone, "", "1", 1,
            companyId, company, null, null, null, null, null, null, null, null, true, false)))
    }

    /** Calls the server as the app would with this user's token. */
    fun call(method: String, path: String, json: String?): JsonObject = call(method, path, json, token)

    private fun call(method: String, path: String, json: String?, auth: String?): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (auth != null) c.setRequestProperty("Authorization", auth)
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }
}
