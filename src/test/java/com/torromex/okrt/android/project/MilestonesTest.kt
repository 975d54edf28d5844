/*
 * Takes one milestone through its life on a project screen against the test server. It is created
 * from the empty list and from the add button, opened in MilepostDetailsActivity, given a state
 * and a new title, commented on and replied to, has a comment removed, and is finally deleted.
 * milestoneTab and addMilestone hold the tab and dialog steps; both poll because tabs, fragments
 * and dialogs appear asynchronously. Each change is checked in the server's rows as well as in the
 * views. The rename is also checked on the project's list, which stays alive behind the detail
 * screen.
 */
package com.torromex.okrt.android.project

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.MilepostCommentDialog
import com.torromex.okrt.android.ui.task.AddMilepostDialog
import com.torromex.okrt.android.ui.task.MilepostDetailsActivity
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.ProjectDetailKanbanFragment
import com.torromex.okrt.android.ui.task.ProjectMilePostFragment
import com.torromex.okrt.android.view.ProcessTaskView
import com.wellerel.kdtablayout.widget.KDTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A project's milestones: create two, open one, rename it, comment, reply to a colleague, delete a comment, delete the milestone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: the milestone list sits below the project's header
class MilestonesTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /** The project screen's 里程碑 tab, chosen among its tabs. */
    private fun milestoneTab(detail: ProjectDetailActivityV2): View {
        // All five KDTab tabs must be laid out first. Index 3 is clicked as the 里程碑 tab, so this
        // depends on the tab order.
        AppDriver.waitUntil("the tabs") { views(detail.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDTab>().size == 5 }
        AppDriver.click(views(detail.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDTab>()[3])
        var page: ProjectMilePostFragment? = null
        // Only a resumed ProjectMilePostFragment counts. The lambda assigns the outer var and
        // returns whether one was found, so its view can be returned after the wait.
        AppDriver.waitUntil("the milestone page") { page = detail.supportFragmentManager.fragments.filterIsInstance<ProjectMilePostFragment>().firstOrNull { it.isResumed }; page != null }
        return page!!.requireView()
    }

    /**
     * opener is whichever view starts the dialog. The method returns only after the dialog has
     * left, so a later step finds a freshly opened one, not this one.
     */
    private fun addMilestone(detail: ProjectDetailActivityV2, opener: View, title: String) {
        AppDriver.click(opener)
        AppDriver.waitUntil("the new milestone dialog") { AppDriver.dialogs(detail).any { it is AddMilepostDialog && it.view != null } }
        val dialog = AppDriver.dialogs(detail).first { it is AddMilepostDialog }.requireView()
        AppDriver.type(dialog.findViewById<EditText>(R.id.et_mile_title)!!, title)
        AppDriver.click(dialog.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the dialog closed") { AppDriver.dialogs(detail).none { it is AddMilepostDialog } }
    }

    @Test
    fun createEditCommentAndDelete() {
        // The user gets a display name. The value ProjectJobs.colleague returns is later stored as
        // a comment's dynamicUserId.
        val me = SignedIn("13600006801", "冯经理")
        val mate = ProjectJobs.colleague(me, "13600006802", "陈测试")
        val id = ProjectJobs.project(me, "App三期")
        val detail = ProjectJobs.open(id)
        AppDriver.waitUntil("the overview") { detail.findViewById<TextView>(R.id.tv_title)!!.text.toString() == "App三期" }
        milestoneTab(detail)
        // the tab left for the 看板 (each of its steps takes the refresh callback) and revisited still lists what is added there
        AppDriver.click(views(detail.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDTab>()[2])
        // The wait looks for a ProcessTaskView inside the board, so the board has actually built
        // its steps before the milestone tab is reopened.
        AppDriver.waitUntil("the board's steps") { detail.supportFragmentManager.fragments.any { it is ProjectDetailKanbanFragment && it.view != null && views(it.requireView()).any { v -> v is ProcessTaskView } } }
        val page = milestoneTab(detail)
        val list = page.findViewById<RecyclerView>(R.id.rv_data_list)!!

        // the empty list's prompt opens the dialog; then the add button
        AppDriver.waitUntil("the empty prompt") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // The prompt row's first child view is the opener for the first milestone.
        addMilestone(detail, (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0), "需求评审")
        AppDriver.waitUntil("the first milestone") { withText(list, "需求评审") != null }
        addMilestone(detail, page.findViewById(R.id.iv_add_task)!!, "上线发布")
        AppDriver.waitUntil("both milestones") { withText(list, "上线发布") != null && withText(list, "需求评审") != null }
        // Both titles are stored under this project id.
        assertEquals(setOf("需求评审", "上线发布"), server.rows("mileposts").filter { it["projectId"].asString == id }.map { it["milepostTitle"].asString }.toSet())
        // undated: no date and no overdue label
        assertEquals("", row(withText(list, "需求评审")!!).findViewById<TextView>(R.id.tv_date)!!.text.toString())
        assertEquals(false, row(withText(list, "需求评审")!!).findViewById<View>(R.id.tv_label)!!.isShown)

        // Tapping the row opens MilepostDetailsActivity. Its model's id is the key for every later
        // server lookup.
        AppDriver.click(row(withText(list, "需求评审")!!))
        val mile = AppDriver.next(detail) as MilepostDetailsActivity
        val milepostId = mile.milepostListModel.id!!
        assertEquals("App三期", mile.findViewById<TextView>(R.id.tv_related_project)!!.text.toString())
        // The undated milestone shows an empty end time on its own screen too.
        assertEquals("", mile.findViewById<TextView>(R.id.tv_end_time)!!.text.toString())

        // its state set to 已取消 in the status menu
        AppDriver.click(mile.findViewById(R.id.ll_status)!!)
        // The status choices come in a CustomMutiMenusDialog, and the row showing 已取消 is clicked.
        AppDriver.waitUntil("the status menu") { AppDriver.dialogs(mile).any { it is CustomMutiMenusDialog && it.view != null } }
        AppDriver.click(row(withText(AppDriver.dialogs(mile).first { it is CustomMutiMenusDialog }.requireView(), "已取消")!!))
        // The server stores this choice as milepostStatus 4, and the label is read back
        // afterwards.
        AppDriver.waitUntil("the state stored") { server.row("mileposts", milepostId)!!["milepostStatus"].asInt == 4 }
        assertEquals("已取消", mile.findViewById<TextView>(R.id.tv_status)!!.text.toString())

        // renamed
        AppDriver.click(mile.findViewById(R.id.tv_mile_title)!!)
        AppDriver.waitUntil("the title dialog") { AppDriver.dialogs(mile).any { it is EditDescriptionDialog && it.view != null } }
        val titleDialog = AppDriver.dialogs(mile).first { it is EditDescriptionDialog }.requireView()
        AppDriver.type(titleDialog.findViewById(R.id.tda_et_desc)!!, "需求与设计评审")
        AppDriver.click(titleDialog.findViewById(R.id.done)!!)
        AppDriver.waitUntil("renamed on the server") { server.row("mileposts", milepostId)!!["milepostTitle"].asString == "需求与设计评审" }
        assertEquals("需求与设计评审", mile.findViewById<TextView>(R.id.tv_mile_title)!!.text.toString())
        // The rename also reaches the 里程碑 list on the project screen, which list still refers to.
        AppDriver.waitUntil("renamed on the 里程碑") { withText(list, "需求与设计评审") != null }

        // a comment of the user's, and one of a colleague's
        server.insert("milepostComments", JsonObject().apply {
            addProperty("projectMilepostId", milepostId); addProperty("projectId", id); addProperty("dynamicUserId", mate)
            addProperty("dynamicContent", "接口文档已更新"); addProperty("dynamicType", 2); addProperty("createDate", "2026-01-01 09:00:00")
        })
        val input = mile.findViewById<EditText>(R.id.et_comment)!!
        AppDriver.type(input, "评审定在周三")
        AppDriver.click(mile.findViewById(R.id.send_comment)!!)
        val comments = mile.findViewById<RecyclerView>(R.id.rv_comments)!!
        AppDriver.waitUntil("both comments") { withText(comments, "评审定在周三") != null && withText(comments, "接口文档已更新") != null }
        // 2条动态 counts the user's comment and the colleague's.
        assertEquals("2条动态", mile.findViewById<TextView>(R.id.tv_comment_dy)!!.text.toString())

        // replying to the colleague goes through the comment dialog
        AppDriver.click(withText(comments, "接口文档已更新")!!)
        AppDriver.waitUntil("the reply dialog") { AppDriver.dialogs(mile).any { it is MilepostCommentDialog && it.view != null } }
        val reply = AppDriver.dialogs(mile).first { it is MilepostCommentDialog }.requireView()
        AppDriver.type(reply.findViewById(R.id.comment_content)!!, "收到")
        AppDriver.click(reply.findViewById(R.id.send_comment)!!)
        // dynamicContent is read with ?. so that rows lacking it do not throw during the poll.
        AppDriver.waitUntil("the reply stored") { server.rows("milepostComments").any { it["dynamicContent"]?.asString == "收到" } }
        val parent = server.rows("milepostComments").single { it["dynamicContent"].asString == "接口文档已更新" }
        // The reply is stored as its own comment, whose parentId is the colleague's comment id.
        assertEquals(parent["id"].asString, server.rows("milepostComments").single { it["dynamicContent"].asString == "收到" }["parentId"].asString)
        // The reply may appear as its own row or inside another shown TextView's text, so either
        // form is accepted.
        AppDriver.waitUntil("the reply shown") { withText(comments, "收到") != null || views(comments).filterIsInstance<TextView>().any { it.isShown && it.text.contains("收到") } }

        // the user's own comment deleted
        AppDriver.click(withText(comments, "评审定在周三")!!)
        AppDriver.waitUntil("the comment menu") { AppDriver.dialogs(mile).any { it is CommentReplyDeleteDialog && it.view != null } }
        AppDriver.click(AppDriver.dialogs(mile).first { it is CommentReplyDeleteDialog }.requireView().findViewById(R.id.dialog_delete)!!)
        AppDriver.waitUntil("the comment gone") { withText(comments, "评审定在周三") == null }
        // Only the colleague's comment and the reply remain for this milestone, in that order.
        assertEquals(listOf("接口文档已更新", "收到"), server.rows("milepostComments").filter { it["projectMilepostId"].asString == milepostId }.map { it["dynamicContent"].asString })

        // the milestone deleted
        AppDriver.click(mile.findViewById(R.id.iv_operate)!!)
        // Deleting asks for confirmation in a MeetingSkipOverDialog. Its tv_sure confirms the
        // deletion, and the detail screen then finishes.
        AppDriver.waitUntil("the confirm dialog") { AppDriver.dialogs(mile).any { it is MeetingSkipOverDialog && it.view != null } }
        AppDriver.click(AppDriver.dialogs(mile).first { it is MeetingSkipOverDialog }.requireView().findViewById(R.id.tv_sure)!!)
        AppDriver.waitUntil("the screen closed") { mile.isFinishing }
        assertNull(server.row("mileposts", milepostId))
        // Only the other milestone, 上线发布, is left under the project.
        assertEquals(listOf("上线发布"), server.rows("mileposts").filter { it["projectId"].asString == id }.map { it["milepostTitle"].asString })
    }
}
