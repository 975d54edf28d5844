package com.torromex.okrt.android.task

import com.google.gson.JsonObject
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.base.TaskAddFollowCacheMgr
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.WorkingFragment

/** The task and notice job tests' signed-in owner (a fresh phone each time) and the tasks they start from. */
object TaskJobs {
    private var n = 0

    /** A phone number no other test of the run uses: [prefix] (no fixed test phone has it) and the run's next number. */
    fun phone(prefix: String) = prefix + String.format("%04d", n++)

    fun signedIn(name: String = "任务员"): SignedIn {
        val phone = phone("1390000")
        return SignedIn(phone, name, "任务公司$phone")
    }

    /** A task the user owns, stored as the create endpoint stores one; returns its id. */
    fun addTask(s: SignedIn, title: String, status: Int = 1, owner: String = s.userId): String = server.insert("tasks", JsonObject().apply {
        addProperty("companyId", s.companyId); addProperty("title", title); addProperty("originatorId", owner)
        addProperty("createUserid", owner); addProperty("status", status); addProperty("isShare", 0)
        addProperty("businessType", 0); addProperty("follow", 0)
    })

    fun tasksOf(s: SignedIn) = server.rows("tasks").filter { it["companyId"]?.asString == s.companyId }

    /** A colleague in the user's company (root department), as an admin adds one; returns the user id. */
    fun colleague(s: SignedIn, name: String): String {
        val id = server.addUser(phone("1350000"), name, "abc12345")
        val root = server.rows("departs").single { it["companyId"].asString == s.companyId }["id"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", s.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

    /** MainActivity on its Todo tab (the bottom bar's third), as a new process opens it (the follow picker's company cache empty). */
    fun todoTab(): WorkingFragment {
        TaskAddFollowCacheMgr::class.java.getDeclaredField("employeeList").apply { isAccessible = true }.set(TaskAddFollowCacheMgr, null)
        val main = AppDriver.open(MainActivity::class.java)
        val tabs = main.binding.footerLinear
        AppDriver.waitUntil("the bottom tabs") { (tabs.adapter?.itemCount ?: 0) == 5 && tabs.findViewHolderForAdapterPosition(2) != null }
        AppDriver.click(tabs.findViewHolderForAdapterPosition(2)!!.itemView)
        var page: WorkingFragment? = null
        AppDriver.waitUntil("the Todo page") { page = main.supportFragmentManager.fragments.filterIsInstance<WorkingFragment>().firstOrNull { it.isResumed }; page != null }
        return page!!
    }
}
