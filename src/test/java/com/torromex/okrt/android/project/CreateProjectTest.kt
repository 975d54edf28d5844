/*
 * Fills CreateProjectActivity's form and checks the outcome against the test server. A named
 * project must be stored under the user's company, with the user as a member, and opened in
 * ProjectDetailActivityV2 while the form finishes. An empty name must be refused with a toast, add
 * no row and leave the form open.
 */
package com.torromex.okrt.android.project

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.task.CreateProjectActivity
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Create a project. */
@RunWith(RobolectricTestRunner::class)
class CreateProjectTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /**
     * Starts a fresh form from an explicit intent built on the application context.
     */
    private fun openForm(): CreateProjectActivity =
        AppDriver.open(CreateProjectActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity::class.java))

    @Test
    fun createsProjectAndOpensIt() {
        val me = SignedIn("13600006401")
        val form = openForm()
        AppDriver.type(form.findViewById<EditText>(R.id.et_project_name)!!, "官网改版")
        AppDriver.click(form.findViewById<TextView>(R.id.tv_commit)!!)

        val next = AppDriver.next(form)
        assertTrue(next is ProjectDetailActivityV2)
        // single fails if the name was stored zero times or more than once.
        val project = server.rows("projects").single { it["name"].asString == "官网改版" }
        assertEquals(me.companyId, project["companyId"].asString)
        // The stored row's id is the one passed to the detail screen.
        assertEquals(project["id"].asString, next.intent.getStringExtra("projectId"))
        assertTrue(server.rows("projectMembers").any { it["projectId"].asString == project["id"].asString && it["userId"].asString == me.userId })
        assertTrue(form.isFinishing)
    }

    @Test
    fun emptyNameIsRefused() {
        SignedIn("13600006402")
        // The row count is taken before the form opens, so the final check shows that the refused
        // submit added nothing.
        val before = server.rows("projects").size
        val form = openForm()
        AppDriver.click(form.findViewById<TextView>(R.id.tv_commit)!!)
        // The toast may appear after the click returns, so its text is polled before it is
        // compared.
        AppDriver.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.rows("projects").size)
        // After the refusal, the form stays open.
        assertTrue(!form.isFinishing)
    }
}
