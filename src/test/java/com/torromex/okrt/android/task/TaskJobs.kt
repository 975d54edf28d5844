package com.torromex.okrt.android.task

import com.google.gson.JsonObject
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.torromex.okrt.android.application.MyApplication
import org.robolectric.RuntimeEnvironment
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver.server

/** A signed-in session for the task and notice job tests: a user owning a company, its token stored as sign-in stores it. */
object TaskJobs {
    class Session(val phone: String, val userId: String, val companyId: String, val token: String)

    private var n = 0

    fun signedIn(name: String = "任务员"): Session {
        val phone = "1390000" + String.format("%04d", (System.nanoTime() / 1000 + n++) % 10000)
        val uid = server.addUser(phone, name, "pass1234")
        val cid = server.addCompany(phone, "任务公司$phone")
        val token = "t5-" + System.nanoTime()
        server.insert("tokens", JsonObject().apply {
            addProperty("id", token); addProperty("userId", uid); addProperty("companyId", cid)
        })
        // The policy was agreed on an earlier start, and the event tracker set up as OkrtInitializer does on such a start.
        OkrCommonSp.commonSp.agreement = "OK"
        MyApplication.mixpanel = MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), "YOUR_MIXPANEL_TOKEN")
        OkrCommonSp.commonSp.token = token
        MyApplication.getInstance().token = token
        return Session(phone, uid, cid, token)
    }

    /** A task the user owns, stored as the create endpoint stores one; returns its id. */
    fun addTask(s: Session, title: String, status: Int = 1): String = server.insert("tasks", JsonObject().apply {
        addProperty("companyId", s.companyId); addProperty("title", title); addProperty("originatorId", s.userId)
        addProperty("createUserid", s.userId); addProperty("status", status); addProperty("isShare", 0)
        addProperty("businessType", 0); addProperty("follow", 0)
    })

    fun tasksOf(s: Session) = server.rows("tasks").filter { it["companyId"]?.asString == s.companyId }
}
