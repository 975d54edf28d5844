/*
 * Drives the project settings screen as owner and as plain member, checking the labels it shows,
 * the toasts it raises and the rows left on the test server. Each test first prepares the project
 * through the server API. Then settings opens the project screen, waits for its title, follows the
 * settings button and waits until every request is answered. Archive, restore, quit and delete all
 * pass through the same MeetingSkipOverDialog, which confirm accepts.
 */
package com.torromex.okrt.android.project

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.task.ProjectSetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Project settings (ProjectSetActivity from the project screen): star, rename, archive, restore, quit, delete. */
@RunWith(RobolectricTestRunner::class)
class ProjectSettingsTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /** The settings screen opened from the project screen once its overview has loaded. */
    private fun settings(projectId: String, name: String): ProjectSetActivity {
        val detail = ProjectJobs.open(projectId)
        // name must equal the title the project screen will show, or this wait never ends.
        AppDriver.waitUntil("the project's name") { detail.findViewById<TextView>(R.id.tv_title)!!.text.toString() == name }
        AppDriver.click(detail.findViewById(R.id.iv_settle)!!)
        val set = AppDriver.next(detail) as ProjectSetActivity
        // the members' answer sets the actions (the layout's own words read the same before it)
        AppDriver.waitUntil("the members answered") { AppDriver.requestsAnswered() }
        return set
    }

    /**
     * The caller must already have tapped an action that opens MeetingSkipOverDialog; this waits
     * for the dialog's view and then taps its tv_sure.
     */
    private fun confirm(screen: Activity) {
        AppDriver.waitUntil("the confirm dialog") { AppDriver.dialogs(screen).any { it is MeetingSkipOverDialog && it.view != null } }
        AppDriver.click(AppDriver.dialogs(screen).first { it is MeetingSkipOverDialog }.requireView().findViewById(R.id.tv_sure)!!)
    }

    /**
     * Reads the text afresh on every call, so it can sit inside waitUntil polls.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun ownerStarsRenamesArchivesAndDeletes() {
        val me = SignedIn("13600006701")
        val id = ProjectJobs.project(me, "数据中台")
        // members-only, its status 进度失控
        assertEquals(200, me.call("PUT", "api/project/v1/project/$id", """{"isShare":1}""")["status"].asInt)
        // The project screen later shows this projectStatus 2 as 进度失控.
        assertEquals(200, me.call("PUT", "api/project/v1/project/status", """{"id":"$id","projectStatus":2}""")["status"].asInt)
        val set = settings(id, "数据中台")
        // This view reads 删除项目 for the owner; aMemberQuits expects 退出项目 on the same view.
        AppDriver.waitUntil("the owner's actions") { text(set, R.id.tv_delete_project) == "删除项目" }
        assertEquals("数据中台", text(set, R.id.tv_project_name))

        // The star is confirmed in two ways: by the projectStars row on the server and by the 星标成功
        // toast.
        set.findViewById<CheckBox>(R.id.cb_star_switch)!!.performClick()
        AppDriver.waitUntil("starred on the server") { server.rows("projectStars").any { it["projectId"].asString == id && it["userId"].asString == me.userId } }
        AppDriver.waitUntil("the star answered") { ShadowToast.getTextOfLatestToast() == "星标成功" }

        // an empty name is refused, a new one saved
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        val name = set.findViewById<EditText>(R.id.et_project_name)!!
        // Whitespace counts as empty; the toast is read without a wait, so the refusal is expected
        // at once on the tap.
        AppDriver.type(name, "  ")
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())
        AppDriver.type(name, "数据中台二期")
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        AppDriver.waitUntil("the edit saved") { text(set, R.id.tv_set_done) == "编辑" }
        assertEquals("数据中台二期", server.row("projects", id)!!["name"].asString)
        // the renamed project opens again, its colour, visibility and status kept
        assertEquals("#3A78F6", server.row("projects", id)!!["colour"].asString)
        assertEquals(1, server.row("projects", id)!!["isShare"].asInt)
        assertEquals(2, server.row("projects", id)!!["projectStatus"].asInt)
        // With index -1, the screen opens on tab -1 + 1 = 0, 概述, which is where tv_project_status
        // lives.
        val again = ProjectJobs.open(id, -1)
        AppDriver.waitUntil("the renamed project") { again.findViewById<TextView>(R.id.tv_title)!!.text.toString() == "数据中台二期" }
        // Safe call because the status view exists only once the page is inflated; a null text
        // turns into "null", so the wait keeps going.
        AppDriver.waitUntil("the status on 概述") { again.findViewById<TextView>(R.id.tv_project_status)?.text.toString() == "进度失控" }
        AppDriver.click(again.findViewById(R.id.iv_settle)!!)
        assertEquals("仅加入成员可见", text(AppDriver.next(again), R.id.tv_member_see))

        // The first settings screen is still driven after the second one was opened.
        AppDriver.click(set.findViewById(R.id.tv_archived_project)!!)
        confirm(set)
        AppDriver.waitUntil("archived") { text(set, R.id.tv_archived_project) == "项目已归档" }
        // Archiving stores status 1; restoreAnArchivedProject expects it to return to 0.
        assertEquals(1, server.row("projects", id)!!["status"].asInt)

        AppDriver.click(set.findViewById(R.id.tv_delete_project)!!)
        confirm(set)
        // Deleting closes the screen and removes the project row from the server.
        AppDriver.waitUntil("the screen closed") { set.isFinishing }
        assertNull(server.row("projects", id))
    }

    @Test
    fun aSecondEditStartsFromTheNewName() {
        val me = SignedIn("13600006705")
        val id = ProjectJobs.project(me, "客服系统")
        val set = settings(id, "客服系统")
        AppDriver.waitUntil("the owner's actions") { text(set, R.id.tv_delete_project) == "删除项目" }
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        val name = set.findViewById<EditText>(R.id.et_project_name)!!
        AppDriver.type(name, "客服系统二期")
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        AppDriver.waitUntil("the edit saved") { text(set, R.id.tv_set_done) == "编辑" }

        // editing again starts from the new name, and saving it unchanged keeps it
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        // After a save, the edit field holds the saved name, not the name the screen first loaded.
        assertEquals("客服系统二期", name.text.toString())
        // Saving without a change still returns the button to 编辑 and leaves the stored name as it
        // was.
        AppDriver.click(set.findViewById(R.id.tv_set_done)!!)
        AppDriver.waitUntil("the second edit saved") { text(set, R.id.tv_set_done) == "编辑" }
        assertEquals("客服系统二期", server.row("projects", id)!!["name"].asString)
    }

    @Test
    fun restoreAnArchivedProject() {
        val me = SignedIn("13600006702")
        val id = ProjectJobs.project(me, "旧版官网")
        // Closed before the settings screen opens, so the screen must load the project as already
        // archived.
        me.call("PUT", "api/project/v1/project/close/$id", null)
        val set = settings(id, "旧版官网")
        // tv_recovery_project is shown only for an archived project, so the wait is on its
        // visibility.
        AppDriver.waitUntil("the restore action") { set.findViewById<TextView>(R.id.tv_recovery_project)!!.isShown }
        assertEquals("项目已归档", text(set, R.id.tv_archived_project))
        AppDriver.click(set.findViewById(R.id.tv_recovery_project)!!)
        confirm(set)
        AppDriver.waitUntil("restored") { text(set, R.id.tv_archived_project) == "归档项目" }
        assertEquals(0, server.row("projects", id)!!["status"].asInt)
        // Once restored, the restore action is hidden again.
        assertTrue(!set.findViewById<TextView>(R.id.tv_recovery_project)!!.isShown)
    }

    @Test
    fun aMemberQuits() {
        val me = SignedIn("13600006703")
        val boss = ProjectJobs.colleague(me, "13600006704", "郑主管")
        val id = ProjectJobs.project(me, "季度评审")
        // the project handed to a colleague, and the user left a plain member
        assertEquals(200, me.call("POST", "api/project/v1/project/transfer", """{"id":"$id","userId":"$boss"}""")["status"].asInt)
        val mine = server.rows("projectMembers").single { it["projectId"].asString == id && it["userId"].asString == me.userId }
        assertEquals(200, me.call("PUT", "api/project/v1/project/user", """{"id":"${mine["id"].asString}","isAdmin":0}""")["status"].asInt)

        val set = settings(id, "季度评审")
        AppDriver.waitUntil("the member's action") { text(set, R.id.tv_delete_project) == "退出项目" }
        // A plain member gets no edit button.
        assertTrue(!set.findViewById<TextView>(R.id.tv_set_done)!!.isShown)
        AppDriver.click(set.findViewById(R.id.tv_delete_project)!!)
        confirm(set)
        AppDriver.waitUntil("the screen closed") { set.isFinishing }
        // Quitting removes only the user's membership: the new owner's row stays, and the project
        // itself is not deleted.
        assertEquals(listOf(boss), server.rows("projectMembers").filter { it["projectId"].asString == id }.map { it["userId"].asString })
        assertTrue(server.row("projects", id) != null)
    }
}
