/*
 * Drives the project members screen through its dialogs and checks two things: the role label the
 * list shows beside each person, and the projectMembers rows on the test server. One test adds two
 * colleagues through the picker, promotes one through two stacked menus, and deletes the other by
 * swiping its row open. The other test checks which picker rows carry a letter header.
 */
package com.torromex.okrt.android.project

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.dialog.MemberSetMenuDialog
import com.torromex.okrt.android.ui.dialog.ProjectSetMenuDialog
import com.torromex.okrt.android.ui.task.ProjectMembersListActivity
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The project's members: add several, make one an admin, remove one. */
@RunWith(RobolectricTestRunner::class)
class ProjectMembersTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /**
     * Every projectMembers row of this project, read from the test server, so assertions check
     * what was stored rather than what is shown.
     */
    private fun members(projectId: String) = server.rows("projectMembers").filter { it["projectId"].asString == projectId }

    /**
     * Null while no row shows the name, so waitUntil keeps polling; otherwise the tv_member_limit
     * text of that name's row.
     */
    private fun label(list: RecyclerView, name: String): String? =
        withText(list, name)?.let { row(it).findViewById<TextView>(R.id.tv_member_limit)!!.text.toString() }

    /** The adapter's own row view, inside the swipe row SwipeRecyclerView wraps it in. */
    private fun item(v: View): View {
        var c = v
        // Climbs until the parent is swipe_content, so v must lie inside a swipe row.
        while ((c.parent as View).id != R.id.swipe_content) c = c.parent as View
        return c
    }

    @Test
    fun addSeveralChangeARoleRemoveOne() {
        val me = SignedIn("13600006601", "周项目")
        val wang = ProjectJobs.colleague(me, "13600006602", "王设计")
        val li = ProjectJobs.colleague(me, "13600006603", "李开发")
        val id = ProjectJobs.project(me, "小程序上线")

        val detail = ProjectJobs.open(id)
        AppDriver.click(detail.findViewById(R.id.iv_member)!!)
        val screen = AppDriver.next(detail) as ProjectMembersListActivity
        val list = screen.findViewById<RecyclerView>(R.id.swipeRecyclerView_collaborator)!!
        // The owner's label appears only once the members have loaded, so it serves as the load
        // signal.
        AppDriver.waitUntil("the owner") { label(list, "周项目") == "所有者" }

        AppDriver.click(screen.findViewById(R.id.tv_add_member)!!)
        // The dialog's view can exist before its rows, so the wait also requires the second
        // colleague to be listed.
        AppDriver.waitUntil("the member picker") { AppDriver.dialogs(screen).any { it is AddProjectMemberDialog && it.view != null && withText(it.requireView(), "李开发") != null } }
        val picker = AppDriver.dialogs(screen).first { it is AddProjectMemberDialog }.requireView()
        // Uses the row's ll_member view when it has one and the row itself otherwise; both are
        // picked before the single commit.
        for (name in listOf("王设计", "李开发")) AppDriver.click(row(withText(picker, name)!!).findViewById(R.id.ll_member) ?: row(withText(picker, name)!!))
        AppDriver.click(picker.findViewById(R.id.at_commit)!!)
        AppDriver.waitUntil("both listed as members") { label(list, "王设计") == "成员" && label(list, "李开发") == "成员" }
        // The creator stays a member, so three userIds are expected.
        assertEquals(setOf(me.userId, wang, li), members(id).map { it["userId"].asString }.toSet())

        // 王设计 becomes an admin
        AppDriver.click(item(withText(list, "王设计")!!))
        AppDriver.waitUntil("the member menu") { AppDriver.dialogs(screen).any { it is ProjectSetMenuDialog && it.view != null } }
        AppDriver.click(AppDriver.dialogs(screen).first { it is ProjectSetMenuDialog }.requireView().findViewById(R.id.tv_project_set)!!)
        AppDriver.waitUntil("the role menu") { AppDriver.dialogs(screen).any { it is MemberSetMenuDialog && it.view != null } }
        AppDriver.click(AppDriver.dialogs(screen).first { it is MemberSetMenuDialog }.requireView().findViewById(R.id.tv_superman)!!)
        AppDriver.waitUntil("王设计 an admin") { label(list, "王设计") == "管理员" }
        // Once the label reads 管理员, the stored isAdmin is expected to be 2.
        assertEquals(2, members(id).single { it["userId"].asString == wang }["isAdmin"].asInt)

        // 李开发's row swiped open and deleted
        val liRow = row(withText(list, "李开发")!!) as SwipeMenuLayout
        // Opens the menu directly instead of by a drag; the parent of the 删除 text is what gets
        // clicked.
        liRow.smoothOpenRightMenu()
        AppDriver.click(withText(liRow, "删除")!!.parent as View)
        AppDriver.waitUntil("李开发 gone") { withText(list, "李开发") == null }
        assertEquals(setOf(me.userId, wang), members(id).map { it["userId"].asString }.toSet())
    }

    @Test
    fun pickerLettersHeadTheirGroupsWithoutMe() {
        val me = SignedIn("13600006611", "周项目")
        for ((phone, name) in listOf("13600006612" to "Amy", "13600006613" to "Andy", "13600006614" to "Ben")) ProjectJobs.colleague(me, phone, name)
        val detail = ProjectJobs.open(ProjectJobs.project(me, "官网改版"))
        AppDriver.click(detail.findViewById(R.id.iv_member)!!)
        val screen = AppDriver.next(detail) as ProjectMembersListActivity
        AppDriver.click(screen.findViewById(R.id.tv_add_member)!!)
        AppDriver.waitUntil("the member picker") { AppDriver.dialogs(screen).any { it is AddProjectMemberDialog && it.view != null && withText(it.requireView(), "Ben") != null } }
        val list = AppDriver.dialogs(screen).first { it is AddProjectMemberDialog }.requireView().findViewById<RecyclerView>(R.id.rv_employee_list)!!
        // 周项目 (group #) is left out: a letter's header above Amy and Ben, none above Andy
        val headed = listOf("Amy", "Andy", "Ben").filter { list.layoutManager!!.getTopDecorationHeight(row(withText(list, it)!!)) > 0 }
        assertEquals(listOf("Amy", "Ben"), headed)
    }
}
