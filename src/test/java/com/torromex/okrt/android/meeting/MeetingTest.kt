/*
 * Robolectric tests of the meeting list and the create form. The first test creates a meeting
 * through the API, finds it in the list on the more page, expands the series to its four sessions
 * and ends the running first session through a confirm dialog. It then checks the session statuses
 * on the server and that the stop control has moved to the next session. The second fills the
 * create form through the member and cycle picker dialogs, then checks the stored meeting, its
 * attendees, its four sessions and the result intent. The third checks that launching without
 * attendees is refused with a toast.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.currentCycle
import com.torromex.okrt.android.ui.meeting.FragmentMeeting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.dialog.MeetingSelectCycleDialog
import com.torromex.okrt.android.ui.meeting.CreateMeetingActivity

/** Browse meetings and create a meeting. */
@RunWith(RobolectricTestRunner::class)
class MeetingTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Matches by substring and only among visible TextViews; returns the first match found, or
     * null.
     */
    private fun containing(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.contains(text) }

    @Test
    fun browseMeetingsAndEndTheRunningSession() {
        val me = SignedIn("13700037601", "赵会议", "会议公司37601")
        val mate = colleague(me, "13700037602", "钱参会")
        val cycle = currentCycle(me)
        // The meeting is created directly through the API with the current cycle and one attendee,
        // so the list test does not go through the create form.
        val made = me.call("POST", "api/meeting/v2/meeting", """{"name":"季度经营会","cycleId":"${cycle["cycleId"].asString}","cycleInfoId":"${cycle["id"].asString}",
            "isCalendar":0,"isAuto":1,"remindType":0,"attendUserList":[{"attendUserId":"$mate"}]}""")
        // The whole response is the assertion message, so a status other than 200 shows the
        // server's reply.
        assertEquals(made.toString(), 200, made["status"].asInt)
        val meetingId = made["data"].asJsonObject["meetingId"].asString

        val (_, page) = morePage("咪厅", FragmentMeeting::class.java)
        val list = page.datdBind.rlMeeting
        // The title is waited for by its suffix, since the row prefixes the meeting name with
        // cycle names, as the next assertion spells out.
        AppDriver.waitUntil("the meeting in the list") { views(list).filterIsInstance<TextView>().any { it.isShown && it.text.endsWith(" 季度经营会") } }
        val title = views(list).filterIsInstance<TextView>().first { it.id == R.id.tv_cycle_meetiing }.text.toString()
        // Expected title: the first list entry's cycleName, a space, the current cycle's name, a
        // space, then the meeting name.
        assertEquals("${page.lists[0].cycleName} ${cycle["name"].asString} 季度经营会", title)

        // opening the series shows its four sessions; the sponsor may end the running one (the first)
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_icon_shrink_open)!!)
        val sessions = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_meeting_sort)!!
        // A bound holder at position 3 means all four sessions are laid out.
        AppDriver.waitUntil("the sessions") { sessions.isShown && sessions.findViewHolderForAdapterPosition(3) != null }
        assertEquals(listOf("圆桌会", "共识会", "推进会", "复盘会"),
            (0..3).map { sessions.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_meeting_name)!!.text.toString() })
        val stop = sessions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.stop_meeting)!!
        // Only the running session, the first, shows the stop control; the other three must hide
        // it.
        assertTrue(stop.isShown)
        assertTrue((1..3).none { sessions.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.stop_meeting)!!.isShown })
        AppDriver.click(stop)
        // The confirm dialog is taken as the latest dialog and used once it is showing.
        AppDriver.waitUntil("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("是否结束会议?", confirm.findViewById<TextView>(R.id.tv_info)!!.text.toString())
        AppDriver.click(confirm.findViewById(R.id.tv_sure)!!)

        // the round table ends and the consensus session starts; the list shows it as the running one
        val infos = { server.rows("meetingInfos").filter { it["meetingId"].asString == meetingId }.sortedBy { it["type"].asInt } }
        AppDriver.waitUntil("the session ended on the server") { infos()[0]["status"].asInt == 3 }
        // After the first session ends, the server must hold 3 for it, 0 for the second, and 2 for
        // the last two.
        assertEquals(listOf(3, 0, 2, 2), infos().map { it["status"].asInt })
        // The list reloads on its own schedule, so every lookup allows null; the stop control
        // showing at position 1 means the second session is now the running one.
        AppDriver.waitUntil("the list to show the next running session") {
            val s = (list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recycler_meeting_sort))
            s?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.stop_meeting)?.isShown == true
        }
    }
    @Test
    fun createAMeetingWithAColleagueInTheCurrentCycle() {
        val me = SignedIn("13700037701", "李发起", "会议公司37701")
        val mate = colleague(me, "13700037702", "王同事")
        val cycle = currentCycle(me)
        val form = AppDriver.open(CreateMeetingActivity::class.java)
        AppDriver.type(form.findViewById<EditText>(R.id.meetingName)!!, "月度OKR对齐会")

        AppDriver.click(form.findViewById(R.id.ll_participant)!!)
        // The member picker loads its members after it opens, so the wait needs the dialog's view
        // with the colleague's name in it.
        AppDriver.waitUntil("the member picker") { AppDriver.dialogs(form).any { it is AddProjectMemberDialog && it.view != null && withText(it.requireView(), "王同事") != null } }
        val picker = AppDriver.dialogs(form).first { it is AddProjectMemberDialog }.requireView()
        // Clicks the row's ll_member when the row has one, otherwise the row itself.
        AppDriver.click(row(withText(picker, "王同事")!!).findViewById(R.id.ll_member) ?: row(withText(picker, "王同事")!!))
        AppDriver.click(picker.findViewById(R.id.at_commit)!!)
        // Commit must close the picker before the cycle step starts.
        AppDriver.waitUntil("the picker to close") { AppDriver.dialogs(form).none { it is AddProjectMemberDialog } }

        AppDriver.click(form.findViewById(R.id.ll_meeting_cycle)!!)
        // Searches only inside main_popup_top_two, for visible text that contains the current
        // cycle's name.
        AppDriver.waitUntil("the cycle picker") { AppDriver.dialogs(form).any { it is MeetingSelectCycleDialog && it.view != null && containing(it.requireView().findViewById(R.id.main_popup_top_two)!!, cycle["name"].asString) != null } }
        val cycles = AppDriver.dialogs(form).first { it is MeetingSelectCycleDialog }.requireView()
        AppDriver.click(row(containing(cycles.findViewById(R.id.main_popup_top_two)!!, cycle["name"].asString)!!))
        AppDriver.click(cycles.findViewById(R.id.complete)!!)
        // tvCycleInfo holding exactly the cycle's name confirms the choice.
        AppDriver.waitUntil("the cycle chosen") { form.findViewById<TextView>(R.id.tvCycleInfo)!!.text.toString() == cycle["name"].asString }

        AppDriver.click(form.findViewById(R.id.launch_meeting)!!)
        // A successful launch finishes the form; the toast then confirms it.
        AppDriver.waitUntil("the form to close") { form.isFinishing }
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        // single fails unless the sponsor owns exactly one meeting, which rules out a second
        // creation.
        val meeting = server.rows("meetings").single { it["sponsorId"].asString == me.userId }
        assertEquals("月度OKR对齐会", meeting["name"].asString)
        assertEquals(cycle["id"].asString, meeting["cycleInfoId"].asString)
        // The attendees are the sponsor as well as the chosen colleague: two ids in all.
        assertEquals(setOf(me.userId, mate), server.rows("meetingUsers").filter { it["meetingId"].asString == meeting["id"].asString }.map { it["attendUserId"].asString }.toSet())
        // Creation makes four sessions for the meeting, as the list test sees.
        assertEquals(4, server.rows("meetingInfos").count { it["meetingId"].asString == meeting["id"].asString })
        // The form hands the new meeting's id back in its result intent.
        assertEquals(meeting["id"].asString, shadowOf(form).resultIntent.getStringExtra("meetingId"))
    }

    @Test
    fun aMeetingNeedsAttendees() {
        SignedIn("13700037703", "李独会", "会议公司37703")
        val form = AppDriver.open(CreateMeetingActivity::class.java)
        AppDriver.type(form.findViewById<EditText>(R.id.meetingName)!!, "一个人的会")
        // No attendee was picked, so launch must be refused.
        AppDriver.click(form.findViewById(R.id.launch_meeting)!!)
        assertEquals("参会人不能为空哦！！", ShadowToast.getTextOfLatestToast())
        // The form stays open after the refusal.
        assertTrue(!form.isFinishing)
    }
}
