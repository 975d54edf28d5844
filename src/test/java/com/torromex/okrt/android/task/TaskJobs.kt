package com.torromex.okrt.android.task

import com.google.gson.JsonObject
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn

/** The task and notice job tests' signed-in owner (a fresh phone each time) and the tasks they start from. */
object TaskJobs {
    private var n = 0

    fun signedIn(name: String = "任务员"): SignedIn {
        val phone = "1390000" + String.format("%04d", (System.nanoTime() / 1000 + n++) % 10000)
        return SignedIn(phone, name, "任务公司$phone")
    }

    /** A task the user owns, stored as the create endpoint stores one; returns its id. */
    fun addTask(s: SignedIn, title: String, status: Int = 1): String = server.insert("tasks", JsonObject().apply {
        addProperty("companyId", s.companyId); addProperty("title", title); addProperty("originatorId", s.userId)
        addProperty("createUserid", s.userId); addProperty("status", status); addProperty("isShare", 0)
        addProperty("businessType", 0); addProperty("follow", 0)
    })

    fun tasksOf(s: SignedIn) = server.rows("tasks").filter { it["companyId"]?.asString == s.companyId }
}
