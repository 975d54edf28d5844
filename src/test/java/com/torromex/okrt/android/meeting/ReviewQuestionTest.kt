/*
 * Opens the review session on the user's own page and adds two questions through the add dialog,
 * after an empty submit is refused with a toast. It then opens one question's details, sends two
 * suggestions and adopts the second. Each step is checked on screen and in the driver's server
 * tables. The details activity is reached through AppDriver.next, and every wait also requires
 * requestsAnswered, so server rows are read only after the app's requests are done.
 */
package com.torromex.okrt.android.meeting

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.reviewPage
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeetingQuestionDetails
import com.torromex.okrt.android.ui.meeting.DialogMeetingAddQuestion
import com.torromex.okrt.android.ui.meeting.DialogRecyclerClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** In the review (复盘) session, raise questions on my page, take suggestions on one and adopt one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: the session's pages sit below its long header
class ReviewQuestionTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun raiseTwoQuestionsCommentOnOneAndAdoptASuggestion() {
        val me = OkrJobs.atHome("13700039911")
        val meetingId = meeting(me, "月度推进会", colleague(me, "13700039912", "冯参会"))
        // reviewPage returns the session screen and the user's own page fragment.
        val (screen, mine) = reviewPage(me, meetingId)
        // Index 3 is the review session; its id filters the question rows below.
        val infoId = sessions(meetingId)[3]["id"].asString
        val page = mine.requireView()
        val current = page.findViewById<RecyclerView>(R.id.recycler_current_question)!!
        // The add button is the sibling just before the current-questions list in its parent, so a
        // layout change that moves it breaks this lookup.
        val add = (current.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(current) - 1) } // the + of my questions
        // the session's pages fill the refresh layout below the header (no empty-content notice)
        val (area, pages) = listOf(screen.databind.mainWorkingSrlcontrol, screen.databind.viewpage2).map { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1] to v.height }
        // Equal top and height mean the view pager fills the whole refresh area.
        assertEquals(area, pages)
        assertFalse(AppDriver.texts(screen).any { "SmartRefreshLayout" in it })

        AppDriver.click(add)
        AppDriver.click(dialog(screen, DialogMeetingAddQuestion::class.java).findViewById(R.id.complete)!!)
        // An empty description is refused with a toast, and the dialog stays open, so the first
        // loop pass finds it again.
        assertEquals("请描述你的问题", ShadowToast.getTextOfLatestToast())
        for (q in listOf("渠道回款慢怎么办？", "培训排期冲突")) {
            val d = dialog(screen, DialogMeetingAddQuestion::class.java)
            AppDriver.type(d.findViewById<EditText>(R.id.et_desc)!!, q)
            AppDriver.click(d.findViewById(R.id.complete)!!)
            // Besides the text match, the row's height must be above zero, so the row is laid out
            // before the next step clicks around it.
            AppDriver.waitUntil("$q listed") { AppDriver.requestsAnswered() && withText(current, q)?.let { AppDriver.row(it).height > 0 } == true }
            // Only after the first question is the add button tapped again, to open a fresh dialog
            // for the second.
            if (q == "渠道回款慢怎么办？") AppDriver.click(add)
        }
        // The set ignores order but requires both questions on this session, each with the user as
        // attendUserId.
        assertEquals(setOf("渠道回款慢怎么办？" to me.userId, "培训排期冲突" to me.userId),
            server.rows("meetingQuestions").filter { it["meetingInfoId"].asString == infoId }.map { it["question"].asString to it["attendUserId"].asString }.toSet())

        AppDriver.click(AppDriver.row(withText(current, "渠道回款慢怎么办？")!!))
        val details = AppDriver.next(screen) as ActivityTuiJinMeetingQuestionDetails
        // The details must show both the question and its unsolved status text before any
        // suggestion is sent.
        AppDriver.waitUntil("the question") { withText(details.window.decorView, "渠道回款慢怎么办？") != null && withText(details.window.decorView, "未解决") != null }
        val box = details.findViewById<EditText>(R.id.edit_details_et)!!
        val suggestions = details.findViewById<RecyclerView>(R.id.activity_tuijin_meeting_question_details_v4)!!
        for (s in listOf("缩短账期", "预收三成定金")) {
            AppDriver.type(box, s)
            // Sending through the IME send action stands in for the keyboard's send key.
            box.onEditorAction(EditorInfo.IME_ACTION_SEND)
            AppDriver.waitUntil("$s listed") { AppDriver.requestsAnswered() && withText(suggestions, s) != null }
        }
        AppDriver.click(AppDriver.row(withText(suggestions, "预收三成定金")!!))
        // Tapping a suggestion opens a DialogRecyclerClick, whose 采纳建议 entry adopts it.
        AppDriver.click(AppDriver.row(withText(dialog(details, DialogRecyclerClick::class.java), "采纳建议")!!))

        AppDriver.waitUntil("solved on screen") { AppDriver.requestsAnswered() && withText(details.window.decorView, "已解决") != null }
        assertEquals("预收三成定金", details.findViewById<TextView>(R.id.tv_solution_context)!!.text.toString())
        val q = server.rows("meetingQuestions").single { it["question"].asString == "渠道回款慢怎么办？" }
        // After adoption the question's status is "1" and its solution is the adopted text.
        assertEquals(listOf("1", "预收三成定金"), listOf(q["status"].asString, q["solution"].asString))
        // The comparison is ordered, so it also expects the comments back in the order they were
        // sent, with only the adopted one flagged 1.
        assertEquals(listOf("缩短账期" to 0, "预收三成定金" to 1), server.rows("meetingQuestionComments")
            .filter { it["meetingInfoQuestionId"].asString == q["id"].asString }.map { it["comment"].asString to it["isAdopt"].asInt })
    }
}
