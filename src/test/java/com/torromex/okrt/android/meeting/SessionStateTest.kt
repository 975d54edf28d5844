/*
 * Drives a meeting's session list through Robolectric against the test server. Each test signs in
 * a host, creates a meeting with one colleague and opens the sessions page. It then acts through
 * the UI and waits on two things: the sessions the server stores and the rows on screen, since
 * both update asynchronously. Row indexes match the order of sessions(meetingId): 0 is the round
 * table, 1 the consensus session and 2 the progress session.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessionRow
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.meeting.DialogTuiJinRemind
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The progress session's reminder, skipping a session before its turn, ending the running one; the list shows each state. */
@RunWith(RobolectricTestRunner::class)
class SessionStateTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * True only when row i exists and holds a shown view with this id. A missing row or view gives
     * false instead of throwing, so the helper can run inside waitUntil while the list rebinds.
     */
    private fun shownIn(page: com.torromex.okrt.android.ui.meeting.FragmentMeeting, i: Int, id: Int) =
        sessionRow(page, i)?.findViewById<View>(id)?.isShown == true

    @Test
    fun remindTheProgressSessionSkipTheConsensusAndEndTheRoundTable() {
        val me = SignedIn("13700038401", "周主持", "会议公司38401")
        val meetingId = meeting(me, "周例会", colleague(me, "13700038402", "吴参会"))
        val (main, page, _) = openSessions()

        // every other Monday and Wednesday
        AppDriver.click(sessionRow(page, 2)!!.findViewById(R.id.tv_remind_text)!!)
        val remind = dialog(main, DialogTuiJinRemind::class.java)
        AppDriver.click(remind.findViewById(R.id.con1)!!)
        AppDriver.click(row(withText(remind.findViewById(R.id.recycler_cycler)!!, "2周")!!))
        for (day in listOf("一", "三")) AppDriver.click(row(withText(remind.findViewById(R.id.recycler_week)!!, day)!!))
        // Tapping the title view sends the choice: only after this tap does the server's session 2
        // gain meetingInfoRemind, which the next line polls for.
        AppDriver.click(remind.findViewById(R.id.base_dialog_title_v3)!!)
        AppDriver.waitUntil("the reminder on the server") { sessions(meetingId)[2].has("meetingInfoRemind") }
        val stored = sessions(meetingId)[2]["meetingInfoRemind"].asJsonObject
        // The expected values pair the weekday 一 with 2 and 三 with 4, giving remindCycle "2,4",
        // and the 2周 cycle gives remindNumber "2". The list then shows them back as 每2周 一 ,三, with
        // the spacing exactly as written.
        assertEquals(listOf("2,4", "2"), listOf(stored["remindCycle"].asString, stored["remindNumber"].asString))
        AppDriver.waitUntil("the reminder in the list") {
            sessionRow(page, 2)?.findViewById<TextView>(R.id.tv_remind_text)?.text.toString() == "每2周 一 ,三"
        }

        // the consensus session, not started yet, is skipped: the round table still runs
        assertEquals(listOf(false, true), listOf(shownIn(page, 0, R.id.jump_meeting), shownIn(page, 1, R.id.jump_meeting)))
        AppDriver.click(sessionRow(page, 1)!!.findViewById(R.id.jump_meeting)!!)
        // The whole status list is compared, so any change beyond the skipped session's fails the
        // wait.
        AppDriver.waitUntil("the skip on the server") { sessions(meetingId).map { it["status"].asInt } == listOf(0, 1, 2, 2) }
        // Requiring row 1 to exist first stops shownIn's false for a missing row from passing the
        // check too early.
        AppDriver.waitUntil("the list without the skip button") { sessionRow(page, 1) != null && !shownIn(page, 1, R.id.jump_meeting) }

        // ending the round table starts the progress session
        AppDriver.click(sessionRow(page, 0)!!.findViewById(R.id.stop_meeting)!!)
        // The confirmation is the latest dialog Robolectric recorded, and tv_sure is looked up in
        // its window's decor view.
        AppDriver.click(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tv_sure)!!)
        // From 0,1,2,2 to 3,1,0,2: row 0 leaves the 0 it held while running and row 2 takes it,
        // while the skipped session keeps 1.
        AppDriver.waitUntil("the states on the server") { sessions(meetingId).map { it["status"].asInt } == listOf(3, 1, 0, 2) }
        // The stop button must move from row 0 to row 2, matching the server's new running
        // session.
        AppDriver.waitUntil("the progress session shown running") { shownIn(page, 2, R.id.stop_meeting) && !shownIn(page, 0, R.id.stop_meeting) }
    }

    @Test
    fun aCycleTappedTwiceStaysChosenAndTheShownTimeIsSent() {
        val me = SignedIn("13700038411", "郑主持", "会议公司38411")
        val meetingId = meeting(me, "周例会", colleague(me, "13700038412", "王参会"))
        val (main, page, _) = openSessions()

        // every third Friday, at the time the dialog shows; the cycle row is tapped twice
        AppDriver.click(sessionRow(page, 2)!!.findViewById(R.id.tv_remind_text)!!)
        val remind = dialog(main, DialogTuiJinRemind::class.java)
        AppDriver.click(remind.findViewById(R.id.con1)!!)
        // Tapping the same cycle twice must leave it chosen rather than toggle it off; the stored
        // remindNumber "3" checks this.
        repeat(2) { AppDriver.click(row(withText(remind.findViewById(R.id.recycler_cycler)!!, "3周")!!)) }
        AppDriver.click(row(withText(remind.findViewById(R.id.recycler_week)!!, "五")!!))
        // The time is read before submitting, so the expected remindTime is whatever the dialog
        // showed, not a fixed clock value.
        val shownTime = remind.findViewById<TextView>(R.id.tv_time)!!.text.toString()
        AppDriver.click(remind.findViewById(R.id.base_dialog_title_v3)!!)
        AppDriver.waitUntil("the reminder on the server") { sessions(meetingId)[2].has("meetingInfoRemind") }
        val stored = sessions(meetingId)[2]["meetingInfoRemind"].asJsonObject
        // The shown time must read HH:mm. The server copy is that text with ":00" appended, and
        // the weekday 五 is expected as "6" in remindCycle.
        assertEquals(true, Regex("\\d\\d:\\d\\d").matches(shownTime))
        assertEquals(listOf("6", "3", "$shownTime:00"),
            listOf(stored["remindCycle"]?.asString, stored["remindNumber"]?.asString, stored["remindTime"]?.asString))
    }
}
