/*
 * Seeds notices straight into the test server's notices table and reaches them through the footer
 * tab of MainActivity labelled 通知. The tests assert on server rows and on-screen text. tapNotice()
 * is shared by both tests: it opens MainActivity, waits for the footer tab and the notice text,
 * and taps the matching row in noticeUnreadList. The first test then waits for the row's status to
 * go from "0" to "1"; the second follows the notice into a conclusion screen.
 */
package com.torromex.okrt.android.notice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.conclusion.ConclusionJobs
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.conclusion.ConclusionDetailsActivity
import com.torromex.okrt.android.view.richeditor.RichEditor
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 通知 tab of MainActivity (NoticeFragment → NotifationFragment) shows a notice the server holds; tapping it marks it read. */
@RunWith(RobolectricTestRunner::class)
class ReadNoticeTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Collects the text of every TextView under v, depth first in child order. A ViewGroup adds
     * only its children's text, and a view that is neither a ViewGroup nor a TextView adds
     * nothing.
     */
    private fun textsOf(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun noticeShows_andTappingMarksItRead() {
        val s = TaskJobs.signedIn()
        // an unread notice (no target screen) as the server stores them for the user
        val id = server.insert("notices", JsonObject().apply {
            addProperty("companyId", s.companyId); addProperty("receiver", s.userId); addProperty("sender", s.userId)
            addProperty("createUserid", s.userId); addProperty("title", "系统通知"); addProperty("content", "周会改到周五下午")
            addProperty("status", "0"); addProperty("userName", "任务员")
        })
        tapNotice("周会改到周五下午")
        AppDriver.waitUntil("the notice read on the server") { server.row("notices", id)!!["status"].asString == "1" }
    }

    /** MainActivity's 通知 tab, the notice reading [content] tapped. */
    private fun tapNotice(content: String): MainActivity {
        val main = AppDriver.open(MainActivity::class.java)
        val footer = main.findViewById<RecyclerView>(R.id.footer_linear)!!
        // Footer rows are bound asynchronously, so the wait comes before first{}, which throws
        // when no child matches.
        AppDriver.waitUntil("the 通知 tab") {
            (0 until footer.childCount).any { "通知" in textsOf(footer.getChildAt(it)) }
        }
        AppDriver.click((0 until footer.childCount).map { footer.getChildAt(it) }.first { "通知" in textsOf(it) })
        AppDriver.waitUntil("the notice on screen") { AppDriver.texts(main).any { content in it } }
        val list = main.findViewById<RecyclerView>(R.id.noticeUnreadList)!!
        // A row matches when any of its texts contains the content as a substring. first{} throws
        // if no row in noticeUnreadList has it, even when the text is shown elsewhere on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> textsOf(r).any { content in it } }
        // The tap goes to the row's notice_item view, or to the whole row when it has none.
        AppDriver.click(row.findViewById(R.id.notice_item) ?: row)
        return main
    }

    /** A colleague's conclusion opened from its notice (targetType 20) shows its template's fields with their content. */
    @Test
    fun conclusionNoticeOpensTheConclusion() {
        val me = SignedIn("13600004801", name = "王芳")
        val lilei = ConclusionJobs.colleague(me, "13600004802", "李雷")
        // The returned conclusion id becomes busicId both at the notice's top level and inside its
        // target object.
        val id = ConclusionJobs.conclusion(me, lilei, "李雷的周报", "周报", listOf(me.userId))
        // the notice the server leaves when a conclusion is submitted to me
        server.insert("notices", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("receiver", me.userId); addProperty("sender", lilei)
            addProperty("createUserid", lilei); addProperty("title", "总结"); addProperty("content", "李雷提交了总结「李雷的周报」")
            addProperty("noticeType", "20"); addProperty("busicType", "20"); addProperty("busicId", id); addProperty("status", "0"); addProperty("userName", "李雷")
            add("target", JsonObject().apply { addProperty("targetType", 20); addProperty("busicType", 20); addProperty("busicId", id); addProperty("targetDescribe", "总结") })
        })
        val main = tapNotice("李雷提交了总结「李雷的周报」")
        // next() returns the activity that MainActivity started, and the cast fails the test if
        // the tap opened anything else.
        val details = AppDriver.next(main) as ConclusionDetailsActivity
        AppDriver.waitUntil("the template's field and its content") {
            // The RichEditor's html must equal the seeded content exactly, not merely contain it.
            AppDriver.views(details.window.decorView).any { it is RichEditor && it.html == "李雷的周报 的内容" }
        }
        assertTrue("本周工作总结" in AppDriver.texts(details))
        // getTextOfLatestToast gives null when no toast was shown, which also passes; the check
        // only rules out the 模板不存在 toast.
        assertNotEquals("模板不存在", ShadowToast.getTextOfLatestToast())
    }
}
