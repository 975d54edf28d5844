package com.torromex.okrt.android.task

import android.content.Intent
import com.google.gson.JsonObject
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.robolectric.RuntimeEnvironment

/** The details screen of a task as the task lists open it (the "TaskId" extra), and the pickers it opens. */
object TaskDetailsJobs {
    fun open(taskId: String): TaskDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("TaskId", taskId)
        val a = AppDriver.open(TaskDetailsActivity::class.java, intent)
        AppDriver.waitUntil("the task's title and the rest of the details") { a.findViewById<EditText>(R.id.tda_title)!!.text.isNotEmpty() && AppDriver.requestsAnswered() }
        return a
    }

    /** Every fragment of the screen, those hosted by other fragments included. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The one open dialog of this type on the screen (also one opened by a fragment or another dialog). */
    inline fun <reified D : DialogFragment> dialog(a: FragmentActivity): D {
        var d: D? = null
        AppDriver.waitUntil("${D::class.java.simpleName}") { d = fragments(a.supportFragmentManager).filterIsInstance<D>().singleOrNull { it.isResumed }; d != null }
        return d!!
    }

    /** Taps a row of a list (as laid out on screen). */
    fun tapRow(list: ListView, position: Int) {
        AppDriver.waitUntil("row $position of the list") { list.getChildAt(position - list.firstVisiblePosition) != null }
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.adapter.getItemId(position))
        AppDriver.waitUntil { true }
    }

    /** A colleague in the user's company (root department), as an admin adds one; returns the user id. */
    fun colleague(me: SignedIn, phone: String, name: String): String {
        val id = server.addUser(phone, name, "abc12345")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }
}
