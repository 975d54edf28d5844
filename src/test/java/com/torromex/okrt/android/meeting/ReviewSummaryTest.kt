/*
 * Seeds the server with minutes for sessions 1 and 2, two of the user's conclusions and two files
 * on the review session. It then opens the user's page in that session, imports both conclusions
 * as summaries and deletes one. It also deletes one file and opens the minutes list. Deletion goes
 * through swipeLeft, which feeds raw touch events to a RecyclerView so its ItemTouchHelper sees a
 * left swipe and the confirm dialog appears. Each deletion is checked both on the server tables
 * and in the shown list.
 */
package com.torromex.okrt.android.meeting

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.conclusion.ConclusionJobs
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.reviewPage
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.meeting.ActivityHistorySummaryList
import com.torromex.okrt.android.ui.meeting.DialogMeSummartImport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** In the review session (复盘会): my conclusions imported as its summaries, one deleted, and the meeting's minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: the session's pages sit below its long header
class ReviewSummaryTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A finger drawn from the row's right edge to the left, as ItemTouchHelper reads a swipe. */
    private fun swipeLeft(list: RecyclerView, item: View) {
        val t = SystemClock.uptimeMillis()
        // item.top is relative to the RecyclerView, which matches the coordinates
        // dispatchTouchEvent expects on that list.
        val y = item.top + item.height / 2f
        var x = list.width - 10f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        while (x > 10f) { x -= 20f; list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0)) }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Test
    fun importTwoSummariesDeleteOneAndAFileAndReadTheMinutes() {
        val me = OkrJobs.atHome("13700083001")
        val meetingId = meeting(me, "月度推进会", colleague(me, "13700083002", "冯参会"))
        // the host's minutes of two earlier sessions, sent as DialogChangeSummary sends them (the app writes them in progress sessions, a meeting here has one)
        for ((i, name) in listOf(1 to "共识会纪要", 2 to "推进会纪要"))
            // Sessions 1 and 2 each get one record, named so the minutes list can be matched by
            // name at the end.
            me.call("POST", "api/meeting/v1/meeting/info/record/save", """{"content":"$name 的内容","meetingId":"$meetingId","meetingInfoId":"${sessions(meetingId)[i]["id"].asString}",
                "meetingInfoRecordId":"","name":"$name","isSubmit":"0"}""")
        // Two conclusions by the user, to be offered in the import dialog.
        for (title in listOf("五月工作总结", "六月工作总结")) ConclusionJobs.conclusion(me, me.userId, title, "月报", emptyList())
        // two files on the review session, as MeetingDescriptionActivity stores them
        val review = sessions(meetingId)[3]["id"].asString
        for (name in listOf("复盘提纲.pdf", "数据表.xlsx")) server.insert("meetingDocuments", JsonObject().apply {
            // The mimeType is the text after the first dot, so 复盘提纲.pdf stores pdf.
            addProperty("meetingInfoId", review); addProperty("name", name); addProperty("createUserid", me.userId); addProperty("mimeType", name.substringAfter("."))
        })

        // reviewPage returns the session screen and the user's own page fragment.
        val (screen, mine) = reviewPage(me, meetingId)
        val page = mine.requireView()

        // con4_child opens the dialog that imports the user's conclusions as summaries.
        AppDriver.click(page.findViewById(R.id.con4_child)!!)
        val d = dialog(screen, DialogMeSummartImport::class.java)
        val offered = d.findViewById<RecyclerView>(R.id.recycler_view)!!
        AppDriver.waitUntil("my conclusions offered") { withText(offered, "六月工作总结") != null && withText(offered, "五月工作总结") != null }
        // Both rows are selected before complete, so one import adds both.
        for (title in listOf("五月工作总结", "六月工作总结")) AppDriver.click(row(withText(offered, title)!!))
        AppDriver.click(d.findViewById(R.id.complete)!!)
        val summaries = page.findViewById<RecyclerView>(R.id.summary_recycler)!!
        AppDriver.waitUntil("both summaries listed") { shown(summaries).containsAll(listOf("五月工作总结", "六月工作总结")) }
        // The server must hold both titles; comparing sets ignores the order of the rows.
        assertEquals(setOf("五月工作总结", "六月工作总结"), server.rows("meetingSummaries").map { it["summaryTitle"].asString }.toSet())

        // A left swipe on the summary row brings up the confirm dialog instead of deleting at
        // once.
        swipeLeft(summaries, row(withText(summaries, "五月工作总结")!!))
        AppDriver.click(dialog(screen, MeetingSkipOverDialog::class.java).findViewById(R.id.tv_sure)!!)
        AppDriver.waitUntil("五月 gone") { withText(summaries, "五月工作总结") == null }
        // The list must be exactly the remaining title, so a leftover or duplicate row fails the
        // wait.
        AppDriver.waitUntil("五月 deleted on the server") { server.rows("meetingSummaries").map { it["summaryTitle"].asString } == listOf("六月工作总结") }
        assertEquals(listOf("六月工作总结"), shown(summaries))

        val files = page.findViewById<RecyclerView>(R.id.enclouse_recycler)!!
        AppDriver.waitUntil("both files listed") { shown(files).containsAll(listOf("复盘提纲.pdf", "数据表.xlsx")) }
        swipeLeft(files, row(withText(files, "数据表.xlsx")!!))
        AppDriver.click(dialog(screen, MeetingSkipOverDialog::class.java).findViewById(R.id.tv_sure)!!)
        // Only files of the review session are compared, and exactly the untouched one must
        // remain.
        AppDriver.waitUntil("the file deleted on the server") { server.rows("meetingDocuments").filter { it["meetingInfoId"].asString == review }.map { it["name"].asString } == listOf("复盘提纲.pdf") }
        assertEquals(listOf("复盘提纲.pdf"), shown(files))

        // The minutes icon opens the list of records, which must include those of both earlier
        // sessions.
        AppDriver.click(screen.findViewById(R.id.add_meeting_jiyao_icon)!!)
        val minutes = AppDriver.next(screen) as ActivityHistorySummaryList
        val records = minutes.findViewById<RecyclerView>(R.id.recycler_view)!!
        AppDriver.waitUntil("both minutes listed") { shown(records).containsAll(listOf("共识会纪要", "推进会纪要")) }
    }
}
