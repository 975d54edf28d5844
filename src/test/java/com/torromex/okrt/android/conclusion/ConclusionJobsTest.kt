/*
 * Drives the conclusion (总结) screens under Robolectric. Each test seeds users, rules, conclusions
 * and comments on AppDriver's server through the ConclusionJobs helpers or server.insert, clicks
 * through the activities and dialogs, and then checks both the text on screen and the server rows
 * the clicks produced. The conclusions helper opens the page and waits for a seeded title. rowOf
 * and dialogOf then find item views and showing dialogs, and comments gathers one conclusion's
 * comment rows. Server rows are read only after a waitUntil has seen the screen change, so the
 * request behind a click has been handled before its result is checked.
 */
package com.torromex.okrt.android.conclusion

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.conclusion.ConclusionJobs.colleague
import com.torromex.okrt.android.conclusion.ConclusionJobs.conclusion
import com.torromex.okrt.android.conclusion.ConclusionJobs.rule
import com.torromex.okrt.android.conclusion.ConclusionJobs.templateId
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.AddConclusionReceiverDialog
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.ConclusionReplyCommentDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.MyConclusionOperateDialog
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.conclusion.ConclusionDetailsActivity
import com.torromex.okrt.android.ui.main.conclusion.CreateConclusionActivity
import com.torromex.okrt.android.ui.main.conclusion.NeedSubmitSummaryActivity
import com.torromex.okrt.android.ui.main.conclusion.OthersConclusionListActivity
import com.torromex.okrt.android.ui.main.conclusion.TeamStatisticsActivity
import com.torromex.okrt.android.ui.main.conclusion.TeamStatisticsDetailActivity
import com.torromex.okrt.android.ui.main.fragment.ConclusionFragment
import com.torromex.okrt.android.view.richeditor.RichEditor
import com.wellerel.kdtablayout.widget.KDTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Conclusions read and commented, my conclusions' menu, what I must submit, others' conclusions, team statistics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class ConclusionJobsTest {
    /**
     * Every test is bracketed by AppDriver.begin and AppDriver.end. Seeding happens inside the
     * test body, after begin has run.
     */
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /** The 总结 page from the 更多 sheet, once the row titled [title] is shown. */
    private fun conclusions(title: String): Pair<MainActivity, ConclusionFragment> {
        // morePage picks the 总结 entry from the 更多 sheet and returns the hosting MainActivity
        // together with the fragment of the given class.
        val (main, page) = morePage("总结", ConclusionFragment::class.java)
        // Only the unread list is searched, so a title that is shown nowhere else would make the
        // wait below time out.
        val list = page.requireView().findViewById<RecyclerView>(R.id.conclusionUnreadList)!!
        // Polls until the row is bound. This lets callers use rowOf on that title straight away.
        AppDriver.waitUntil("$title in the list") { withText(list, title) != null }
        return main to page
    }

    /**
     * withText finds the view that reads the title and row climbs to its list item. The !! fails
     * the test when the title is absent, so call this only for titles that conclusions has already
     * waited for or that are shown by then.
     */
    private fun rowOf(page: ConclusionFragment, title: String): View =
        row(withText(page.requireView().findViewById(R.id.conclusionUnreadList)!!, title)!!)

    /**
     * Reified so that the `is D` checks work at run time. It first waits for some dialog fragment
     * of type D that is showing, then returns the decor view of the last such fragment in
     * AppDriver.dialogs. That matters when the same dialog type is opened more than once, as
     * MyConclusionOperateDialog is in shareWithdrawDelete.
     */
    private inline fun <reified D> dialogOf(main: androidx.fragment.app.FragmentActivity): View {
        AppDriver.waitUntil("the ${D::class.java.simpleName}") { AppDriver.dialogs(main).any { it is D && it.dialog?.isShowing == true } }
        return AppDriver.dialogs(main).last { it is D }.dialog!!.window!!.decorView
    }

    /**
     * Every comment row on the server for conclusion id, whatever its author or parent. Used to
     * check what the details screen sent.
     */
    private fun comments(id: String) = server.rows("conclusionComments").filter { it["summarizeId"].asString == id }

    /** A colleague's conclusion read from the list; a comment (not a blank one), a reply to the colleague's comment, a comment deleted. */
    @Test
    fun readAndComment() {
        // The signed-in user who reads the conclusion.
        val me = SignedIn("13600008701", name = "王芳")
        // colleague adds a second user to the same company and returns the user id.
        val lilei = colleague(me, "13600008702", "李雷")
        // A conclusion written by the colleague whose only receiver is the signed-in user.
        // conclusion returns its server id.
        val id = conclusion(me, lilei, "李雷的周报", "周报", listOf(me.userId))
        // The colleague's comment goes straight onto the server. Its id is kept so the reply's
        // parentId can be compared with it later.
        val theirs = server.insert("conclusionComments", JsonObject().apply {
            addProperty("summarizeId", id); addProperty("summarizeCommentUserId", lilei); addProperty("summarizeCommentContent", "请大家提意见")
            addProperty("type", 1); addProperty("fileCommon", "")
        })

        val (main, page) = conclusions("李雷的周报")
        // Tapping the item opens ConclusionDetailsActivity. AppDriver.next returns the activity
        // that main started.
        AppDriver.click(rowOf(page, "李雷的周报").findViewById(R.id.conclusion_item)!!)
        val details = AppDriver.next(main) as ConclusionDetailsActivity
        AppDriver.waitUntil("the conclusion and its comment") { "李雷的周报" in AppDriver.texts(details) && "请大家提意见" in AppDriver.texts(details) }
        // The field's content sits in a RichEditor, so its html is compared directly rather than
        // through the TextView texts.
        AppDriver.waitUntil("the field's content") { views(details.window.decorView).any { it is RichEditor && it.html == "李雷的周报 的内容" } }
        // Opening the details sets receiverUserStatus to 1 on the one receiver row. single works
        // because the conclusion was seeded with exactly one receiver.
        assertEquals(1, server.rows("conclusionReceivers").single { it["summarizeId"].asString == id }["receiverUserStatus"].asInt)

        val editor = details.findViewById<EditText>(R.id.et_comment)!!
        val send = details.findViewById<View>(R.id.send_comment)!!
        // Spaces alone leave the send button hidden. Typing real text afterwards shows it, so the
        // click below can reach it.
        AppDriver.type(editor, "   ")
        assertFalse(send.isShown)   // a blank comment can't be sent
        AppDriver.type(editor, "写得很好")
        AppDriver.click(send)
        AppDriver.waitUntil("my comment shown") { "写得很好" in AppDriver.texts(details) }
        // single fails if the comment was saved twice or not at all.
        val mine = comments(id).single { it["summarizeCommentContent"].asString == "写得很好" }
        assertEquals(me.userId, mine["summarizeCommentUserId"].asString)

        // reply to the colleague's comment
        val list = details.findViewById<RecyclerView>(R.id.cda_comments)!!
        // Tapping someone else's comment opens ConclusionReplyCommentDialog. Tapping one's own
        // comment opens the delete dialog instead (see below).
        AppDriver.click(row(withText(list, "请大家提意见")!!).findViewById(R.id.comment_item)!!)
        val reply = dialogOf<ConclusionReplyCommentDialog>(details)
        AppDriver.type(reply.findViewById(R.id.comment_content)!!, "谢谢分享")
        AppDriver.click(reply.findViewById(R.id.send_comment)!!)
        AppDriver.waitUntil("the reply shown") { "谢谢分享" in AppDriver.texts(details) }
        // The reply is saved as its own comment row, and its parentId is the id of the colleague's
        // comment.
        assertEquals(theirs, comments(id).single { it["summarizeCommentContent"].asString == "谢谢分享" }["parentId"].asString)

        // delete my own comment
        AppDriver.click(row(withText(list, "写得很好")!!).findViewById(R.id.comment_item)!!)
        // Tapping one's own comment opens CommentReplyDeleteDialog, whose dialog_delete removes
        // it.
        AppDriver.click(dialogOf<CommentReplyDeleteDialog>(details).findViewById(R.id.dialog_delete)!!)
        AppDriver.waitUntil("my comment gone") { "写得很好" !in AppDriver.texts(details) }
        // The deleted row is matched by id. The colleague's comment must stay on screen.
        assertTrue(comments(id).none { it["id"].asString == mine["id"].asString })
        assertTrue("请大家提意见" in AppDriver.texts(details))
    }

    /** My conclusions' menu: one shared with a colleague (saved as a receiver), one withdrawn to a draft and then deleted. */
    @Test
    fun shareWithdrawDelete() {
        // Both conclusions are written by the signed-in user and have no receivers, so sharing
        // adds the only receiver row.
        val me = SignedIn("13600008801", name = "王芳")
        val lilei = colleague(me, "13600008802", "李雷")
        val shared = conclusion(me, me.userId, "三月月报", "月报", emptyList())
        val other = conclusion(me, me.userId, "周五日报", "日报", emptyList())

        val (main, page) = conclusions("三月月报")
        // On a conclusion of one's own, iv_more opens MyConclusionOperateDialog.
        AppDriver.click(rowOf(page, "三月月报").findViewById(R.id.iv_more)!!)
        AppDriver.click(dialogOf<MyConclusionOperateDialog>(main).findViewById(R.id.ll_share)!!)
        val picker = dialogOf<AddConclusionReceiverDialog>(main)
        // The picker first lists departments whose names begin with the company name. Tapping one
        // loads that department's members.
        AppDriver.waitUntil("the company's departments") { views(picker).any { it is TextView && it.id == R.id.tv_name && it.text.startsWith(me.company) } }
        AppDriver.click(row(views(picker).first { it is TextView && it.id == R.id.tv_name && it.text.startsWith(me.company) }).findViewById(R.id.tv_name)!!)
        AppDriver.waitUntil("the department's members") { withText(picker, "李雷") != null }
        AppDriver.click(row(withText(picker, "李雷")!!).findViewById(R.id.iv_select)!!)
        AppDriver.click(picker.findViewById(R.id.ca_done)!!)
        // The share is checked on the server before the row's text, because the row's count
        // depends on the saved receiver.
        AppDriver.waitUntil("the colleague shared") { server.rows("conclusionReceivers").any { it["summarizeId"].asString == shared && it["receiverUserId"].asString == lilei } }
        // The one receiver row of the shared conclusion carries receiverUserRole 2.
        assertEquals(2, server.rows("conclusionReceivers").single { it["summarizeId"].asString == shared }["receiverUserRole"].asInt)
        // The row shows 1人未读 because the single receiver has not opened it.
        AppDriver.waitUntil("the row's read count") { "1人未读" in shown(rowOf(page, "三月月报")) }

        AppDriver.click(rowOf(page, "周五日报").findViewById(R.id.iv_more)!!)
        AppDriver.click(dialogOf<MyConclusionOperateDialog>(main).findViewById(R.id.ll_withdraw)!!)
        // After the withdrawal the row reads 草稿 and the server row's summarizeStatus is 0.
        AppDriver.waitUntil("the withdrawn one a draft") { "草稿" in shown(rowOf(page, "周五日报")) }
        assertEquals(0, server.row("conclusions", other)!!["summarizeStatus"].asInt)

        AppDriver.click(rowOf(page, "周五日报").findViewById(R.id.iv_more)!!)
        val menu = dialogOf<MyConclusionOperateDialog>(main)
        // The menu reopened on the withdrawn conclusion hides ll_share.
        assertFalse(menu.findViewById<View>(R.id.ll_share)!!.isShown)   // a draft can't be shared
        AppDriver.click(menu.findViewById(R.id.ll_delete)!!)
        // Deletion waits for the OkrAlertDialog confirmation, clicked here through its 删除 text.
        AppDriver.click(dialogOf<OkrAlertDialog>(main).let { d -> withText(d, "删除")!! })
        // Deleting removes both the list row and the server row, while the shared conclusion stays
        // listed.
        AppDriver.waitUntil("the deleted one gone") { withText(page.requireView(), "周五日报") == null }
        assertEquals(null, server.row("conclusions", other))
        assertTrue(withText(page.requireView(), "三月月报") != null)
    }

    /** The rules I must write under, two of them not yet met (the one met is not listed); a colleague's conclusions. */
    @Test
    fun whatIMustSubmitAndOthersConclusions() {
        // Four rules are seeded. Three of them include the signed-in user, and the last one
        // includes only the colleague, so that rule is not counted for the signed-in user.
        val me = SignedIn("13600008901", name = "王芳")
        val lilei = colleague(me, "13600008902", "李雷")
        rule(me, "每日日报", "日报", 0, listOf(me.userId))
        rule(me, "每周周报", "周报", 1, listOf(me.userId, lilei))
        rule(me, "每月月报", "月报", 3, listOf(me.userId))
        rule(me, "李雷的日报", "日报", 0, listOf(lilei))
        // The signed-in user's own daily report, sent to the colleague. It meets the daily rule
        // and must not appear in the colleague's list at the end.
        conclusion(me, me.userId, "今天的日报", "日报", listOf(lilei))
        // Two weekly reports by the colleague, sent to the signed-in user, with different submit
        // times.
        conclusion(me, lilei, "李雷的第一份周报", "周报", listOf(me.userId), "2026-01-09 18:00:00")
        conclusion(me, lilei, "李雷的第二份周报", "周报", listOf(me.userId), "2026-01-16 18:00:00")

        val (main, page) = conclusions("李雷的第二份周报")
        val wait = page.requireView().findViewById<TextView>(R.id.tv_wait_statistics)!!
        // The count is 2: the weekly and monthly rules are unmet, the daily rule is met by the
        // report above, and the colleague-only rule does not apply.
        AppDriver.waitUntil("the count to submit") { wait.isShown && wait.text.toString() == "有2份总结待提交" }
        AppDriver.click(wait)
        val need = AppDriver.next(main) as NeedSubmitSummaryActivity
        val rows = need.findViewById<RecyclerView>(R.id.rv_need_submit_list)!!
        // Waits for a holder at position 1 as well as the count, so both rows are laid out before
        // they are read.
        AppDriver.waitUntil("the two to submit") { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        // The weekly row comes before the monthly one.
        assertEquals(listOf("周报", "月报"), (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_submit_type)!!.text.toString() })
        assertEquals("去提交", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_submit_go)!!.text.toString())
        AppDriver.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_submit_go)!!)
        val write = AppDriver.next(need) as CreateConclusionActivity
        // 去提交 opens CreateConclusionActivity with the weekly template's id as mouldId.
        assertEquals(templateId("周报"), write.intent.getStringExtra("mouldId"))

        // On a colleague's conclusion, iv_more opens CustomMutiMenusDialog rather than the
        // own-conclusion menu. Its 查看 entry opens OthersConclusionListActivity.
        AppDriver.click(rowOf(page, "李雷的第二份周报").findViewById(R.id.iv_more)!!)
        AppDriver.click(row(withText(dialogOf<CustomMutiMenusDialog>(main), "查看")!!))
        val others = AppDriver.next(main) as OthersConclusionListActivity
        // The list holds both of the colleague's reports under the 李雷的所有总结 heading and leaves out
        // the signed-in user's report.
        AppDriver.waitUntil("the colleague's conclusions") { AppDriver.texts(others).containsAll(listOf("李雷的第一份周报", "李雷的第二份周报")) }
        assertTrue("李雷的所有总结" in AppDriver.texts(others))
        assertTrue("今天的日报" !in AppDriver.texts(others))
    }

    /** The admin's team statistics: per rule who submitted on time, late or not at all; two rules deleted. */
    @Test
    fun teamStatistics() {
        // The signed-in user takes the admin's part here, with two colleagues in the same company.
        val me = SignedIn("13600009001", name = "王芳")
        val lilei = colleague(me, "13600009002", "李雷")
        val hanmei = colleague(me, "13600009003", "韩梅梅")
        // The weekly rule covers all three users, but only one weekly report is written, so its
        // counts come out as 1 on time, 2 not submitted and 0 late.
        rule(me, "每周周报", "周报", 1, listOf(me.userId, lilei, hanmei))
        val daily = rule(me, "每日日报", "日报", 0, listOf(lilei, hanmei))
        val monthly = rule(me, "每月月报", "月报", 3, listOf(hanmei))
        // The colleague's weekly report, sent to the signed-in user. It is the only submission the
        // statistics count.
        conclusion(me, lilei, "李雷的周报", "周报", listOf(me.userId))

        val (main, page) = conclusions("李雷的周报")
        AppDriver.click(page.requireView().findViewById(R.id.conclusion_team)!!)
        val team = AppDriver.next(main) as TeamStatisticsActivity
        val list = team.findViewById<RecyclerView>(R.id.rv_team_statistics_list)!!
        // One row per rule, three in all, with the third holder laid out before reading.
        AppDriver.waitUntil("the three rules") { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        val weekly = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("周报", weekly.findViewById<TextView>(R.id.tv_submit_type)!!.text.toString())
        // The on-time, not-submitted and late counts as shown on the weekly row.
        assertEquals(listOf("1人", "2人", "0人"), listOf(R.id.tv_punctuality_num, R.id.tv_unCommit_num, R.id.tv_delay_num).map { weekly.findViewById<TextView>(it)!!.text.toString() })

        AppDriver.click(weekly)
        val detail = AppDriver.next(team) as TeamStatisticsDetailActivity
        // The detail screen opens on the on-time tab, where the colleague is listed.
        AppDriver.waitUntil("who submitted on time") { withText(detail.window.decorView, "李雷") != null }
        assertTrue("周报统计详情" in AppDriver.texts(detail))
        val tabs = views(detail.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDTab>()
        // The second KDTab lists those who did not submit: the other colleague and the signed-in
        // user, but not the one who submitted.
        AppDriver.click(tabs[1])
        AppDriver.waitUntil("who did not submit") { withText(detail.window.decorView, "韩梅梅") != null && withText(detail.window.decorView, "王芳") != null }
        assertTrue(withText(detail.window.decorView, "李雷") == null)
        // Finishing the detail screen returns to TeamStatisticsActivity. The list reference taken
        // earlier is still used below.
        detail.finish()

        // two rules deleted in one visit, one row each
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_delete)!!)
        AppDriver.waitUntil("the deleted rule gone") { list.adapter!!.itemCount == 2 && server.row("conclusionRules", daily) == null }
        // After the delete the holders are rebound. Until then findViewHolderForAdapterPosition(1)
        // can be null, so the second click waits for it.
        AppDriver.waitUntil("the rows laid out again") { list.findViewHolderForAdapterPosition(1) != null }
        // With the daily rule gone, position 1 now holds the monthly rule.
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_delete)!!)
        AppDriver.waitUntil("the second deleted rule gone") { server.row("conclusionRules", monthly) == null }
        AppDriver.waitUntil("one row left") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("周报", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_submit_type)!!.text.toString())
        // Only the weekly rule is left on the server for this company.
        assertEquals(1, server.rows("conclusionRules").count { it["companyId"].asString == me.companyId })
    }
}
