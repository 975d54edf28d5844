package com.torromex.okrt.android.project

import android.content.Intent
import com.google.gson.JsonObject
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment

/** Set-up the project tests share: projects made as the create screen makes them, colleagues, the project screen. */
object ProjectJobs {
    /** A project the user creates (as CreateProjectActivity sends it); its id. */
    fun project(me: SignedIn, name: String): String {
        val made = me.call("POST", "api/project/v1/project/add", """{"name":"$name","isShare":0,"defaultView":1,"userList":[]}""")
        assertEquals(made.toString(), 200, made["status"].asInt)
        return made["data"].asJsonObject["id"].asString
    }

    /** A colleague in the user's company (root department), as an admin adds one; the user id. */
    fun colleague(me: SignedIn, phone: String, name: String): String {
        val id = server.addUser(phone, name, "abc12345")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

    /** The project screen as a list row opens it, on the tab at [index] + 1. */
    fun open(projectId: String, index: Int = 0): ProjectDetailActivityV2 =
        AppDriver.open(ProjectDetailActivityV2::class.java, Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivityV2::class.java)
            .putExtra("projectId", projectId).putExtra("index", index))
}
