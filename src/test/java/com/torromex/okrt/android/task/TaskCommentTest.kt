/*
 * Covers TaskDetailsActivity's comment bar against the test server. The first test types text,
 * picks a colleague in TaskAtEmployeeDialog, attaches a file through a picker activity and sends.
 * It then checks the stored comment, replies through CommentReplyDeleteDialog and
 * TaskCommentDialog, and deletes through the same menu. The second test opens the member dialog by
 * typing "@" and checks the order of two mentions.
 */
package com.torromex.okrt.android.task

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.task.TaskDetailsJobs.dialog
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.ui.dialog.TaskCommentDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Comment on a task from TaskDetailsActivity's comment bar with an @mention (TaskAtEmployeeDialog) and a file; reply (TaskCommentDialog) and delete (CommentReplyDeleteDialog). */
@RunWith(RobolectricTestRunner::class)
class TaskCommentTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun commentWithMentionAndFile_replyThenDelete() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "修订合同")
        // replaceRange swaps the first three characters of the user's phone for "134" and keeps
        // the rest. A number starting 138 therefore becomes one starting 134 with the same
        // remaining digits.
        val mate = TaskDetailsJobs.colleague(s, s.phone.replaceRange(0, 3, "134"), "赵敏")
        val a = TaskDetailsJobs.open(id)
        val bar = a.binding.clComment
        val list = a.findViewById<RecyclerView>(R.id.rv)!!

        AppDriver.type(bar.etComment, "请审阅")
        AppDriver.click(bar.atMember)
        val at = dialog<TaskAtEmployeeDialog>(a).requireView()
        AppDriver.waitUntil("赵敏 in the member list") { withText(at, "赵敏") != null }
        AppDriver.click(AppDriver.row(withText(at, "赵敏")!!).findViewById(R.id.ll_member)!!)
        AppDriver.click(at.findViewById(R.id.at_commit)!!)

        val app = RuntimeEnvironment.getApplication()
        // Permissions and an external directory are set up before addFile is tapped, because the
        // test expects the very next activity to be the picker.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // a phone has shared storage
        AppDriver.click(bar.addFile)
        val picker = AppDriver.next(a)
        val file = File(app.cacheDir, "方案.txt").apply { writeText("第一版") }
        // The result travels in two hops. The picker first receives the result of the activity it
        // started, carrying the file's Uri. It then holds its own resultCode and resultIntent,
        // which the next line hands back to the details screen. The second hop reads what the
        // first produced, so the order cannot be swapped.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(a).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppDriver.click(bar.sendComment)

        AppDriver.waitUntil("the comment on the server") { server.rows("taskComments").any { it["taskId"].asString == id } }
        val comment = server.rows("taskComments").single { it["taskId"].asString == id }
        // The assertion message is the stored text, so a failure shows what was actually saved.
        assertTrue(comment["comment"].asString, comment["comment"].asString.contains("赵敏") && comment["comment"].asString.contains("请审阅"))
        // The stored row's userId is the mentioned colleague's id.
        assertEquals(mate, comment["userId"].asString)
        assertEquals("方案.txt", comment["ossFileEntityList"].asJsonArray[0].asJsonObject["name"].asString)
        AppDriver.waitUntil("the comment shown") { withText(list, "方案.txt") != null && shownRow(list, 0) != null }
        // requestRectangleOnScreen with the row's own bounds asks its parents to scroll it into
        // view. getGlobalVisibleRect then confirms that part of the row is inside the window.
        val row = shownRow(list, 0)!! // scrolled to, it shows in the window
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
        assertTrue(row.getGlobalVisibleRect(Rect()))

        // Tapping the commenter label opens CommentReplyDeleteDialog. Its dialog_button leads to
        // the reply dialog here, and dialog_delete removes the comment further down.
        AppDriver.click(withText(list, "任务员 说:")!!)
        AppDriver.click(dialog<CommentReplyDeleteDialog>(a).requireView().findViewById(R.id.dialog_button)!!)
        val reply = dialog<TaskCommentDialog>(a).requireView()
        AppDriver.type(reply.findViewById<EditText>(R.id.comment_content)!!, "已按意见修改")
        AppDriver.click(reply.findViewById(R.id.send_comment)!!)
        AppDriver.waitUntil("the reply shown") { shown(list).any { it.contains("已按意见修改") } }
        // The reply is a separate taskComments row whose parentId is the first comment's id.
        assertEquals(comment["id"].asString, server.rows("taskComments").single { it["comment"].asString == "已按意见修改" }["parentId"].asString)

        AppDriver.click(withText(list, "任务员 说:")!!)
        AppDriver.click(dialog<CommentReplyDeleteDialog>(a).requireView().findViewById(R.id.dialog_delete)!!)
        AppDriver.waitUntil("the comment gone") { withText(list, "方案.txt") == null }
        assertEquals(null, server.row("taskComments", comment["id"].asString))
    }

    /** Two colleagues picked after a typed "@" are mentioned in the order they were picked. */
    @Test
    fun typedAtMentionsKeepThePickedOrder() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "整理纪要")
        TaskDetailsJobs.colleague(s, s.phone.replaceRange(0, 3, "134"), "赵敏")
        TaskDetailsJobs.colleague(s, s.phone.replaceRange(0, 3, "135"), "周芷若")
        val a = TaskDetailsJobs.open(id)
        val bar = a.binding.clComment

        AppDriver.type(bar.etComment, "请看")
        // Appending to the Editable notifies its text watchers the way one typed key would. The
        // member dialog is expected to open from that alone.
        bar.etComment.text.append("@")   // one key typed
        val at = dialog<TaskAtEmployeeDialog>(a).requireView()
        AppDriver.waitUntil("both in the member list") { withText(at, "赵敏") != null && withText(at, "周芷若") != null }
        AppDriver.click(AppDriver.row(withText(at, "赵敏")!!).findViewById(R.id.ll_member)!!)
        AppDriver.click(AppDriver.row(withText(at, "周芷若")!!).findViewById(R.id.ll_member)!!)
        AppDriver.click(at.findViewById(R.id.at_commit)!!)
        AppDriver.click(bar.sendComment)

        AppDriver.waitUntil("the comment on the server") { server.rows("taskComments").any { it["taskId"].asString == id } }
        val text = server.rows("taskComments").single { it["taskId"].asString == id }["comment"].asString
        // indexOf gives -1 for a missing name, so this passes only if 赵敏 is present and comes
        // first. For example, positions 2 and 5 pass, while a missing 周芷若 gives the empty range 0
        // until -1 and fails.
        assertTrue(text, text.indexOf("赵敏") in 0 until text.indexOf("周芷若"))
    }
}
