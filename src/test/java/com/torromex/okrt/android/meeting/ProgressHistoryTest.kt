/*
 * Closes a meeting's first three sessions, then checks the history dialog opened from the third
 * row of the session list. The dialog must list exactly one ended session, with its period title
 * and its start-to-end dates. Tapping that entry must open the progress screen for the same
 * session, where the test waits for the ended state. Each step waits on the Robolectric UI or the
 * driver's server, so the assertions only read rows that are already bound.
 */
package com.torromex.okrt.android.meeting

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessionRow
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting
import com.torromex.okrt.android.ui.meeting.DialogHistoryTuiJinMeeting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The history (历史推进会) of a meeting's progress sessions, from the 咪厅 list; an ended one opens view-only. */
@RunWith(RobolectricTestRunner::class)
class ProgressHistoryTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun theEndedProgressSessionIsListedAndOpens() {
        val me = SignedIn("13700048001", "郑主持", "会议公司48001")
        val meetingId = meeting(me, "季度推进会", colleague(me, "13700048002", "王参会"))
        // round table, consensus and the progress session itself are over; the review runs
        for (i in 0..2) me.call("PUT", "api/meeting/v1/meeting/info/close", """{"meetingInfoId":"${sessions(meetingId)[i]["id"].asString}","skip":"1"}""")
        // Read only after the closing loop, so the startDate and endDate asserted below are the
        // values the server holds once the session is closed.
        val progress = sessions(meetingId)[2]

        // Only the main activity and the list page are needed here; the third component is
        // discarded.
        val (main, page, _) = openSessions()
        AppDriver.click(sessionRow(page, 2)!!.findViewById(R.id.if_tuijin_history)!!)
        val history = dialog(main, DialogHistoryTuiJinMeeting::class.java)
        val list = history.findViewById<RecyclerView>(R.id.recycler)!!
        // findViewHolderForAdapterPosition returns null until the row is bound, so the wait needs
        // both a count of exactly one and a bound first row before the row's views are read.
        AppDriver.waitUntil("the ended progress session") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        // Turns a server timestamp in yyyy-MM-dd HH:mm:ss form into zero-padded month and day with
        // the 月 and 日 markers; LocalDateTime.parse throws if either date has another shape.
        val md = { s: String -> LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).format(DateTimeFormatter.ofPattern("MM月dd日")) }
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The title must be the first-period label, and the time must be the two converted dates
        // joined by a hyphen, start first.
        assertEquals(listOf("第1期", md(progress["startDate"].asString) + "-" + md(progress["endDate"].asString)),
            listOf(item.findViewById<TextView>(R.id.tv_title)!!.text.toString(), item.findViewById<TextView>(R.id.tv_time)!!.text.toString()))

        AppDriver.click(item)
        val screen = AppDriver.next(main) as ActivityTuiJinMeeting
        // The new screen must carry the id of the session that was tapped, not of another one in
        // the meeting.
        assertEquals(progress["id"].asString, screen.data?.meetingInfoId)
        // The ended state is judged by a meetingInfoStatus of "1" together with both pages being
        // created.
        AppDriver.waitUntil("the session shown as ended") { screen.meetingInfoStatus == "1" && screen.listFragment.size == 2 }
    }
}
