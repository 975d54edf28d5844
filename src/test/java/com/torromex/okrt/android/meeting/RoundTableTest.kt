/*
 * Drives the first session of a meeting, the round table, opened from row 0 of the session list.
 * The sponsor groups the two attendees one per group, adopts a member's objective and sets its
 * confidence, and urges the empty group. The sponsor then starts the KR discussion, adopts a
 * member's KR and ends the session. Member actions are written straight into the driver's server
 * tables, and the screen's reaction is awaited. The grouping result is handed back by hand, since
 * Robolectric does not return it by itself. The test ends by checking the status of all four
 * sessions.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.ui.dialog.MeetingGetObjDialog
import com.torromex.okrt.android.ui.dialog.MeetingGotoGroupDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.meeting.ActivityMeetingGrouping
import com.torromex.okrt.android.ui.meeting.RoundTableActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The round table, opened from the 咪厅 list while it runs: groups, their objectives, then their KRs. */
@RunWith(RobolectricTestRunner::class)
class RoundTableTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun groupTheAttendeesAdoptAGroupsObjectiveAndKrUrgeTheOtherGroupAndEnd() {
        val me = OkrJobs.atHome("13700037901")
        val mates = listOf(colleague(me, "13700037902", "陈组员"), colleague(me, "13700037903", "林组员"))
        OkrJobs.objective(me, "全年营收翻番")
        // Both colleagues are attendees; colleague returns user ids, which are compared with
        // stored attendUserId values below.
        val meetingId = meeting(me, "圆桌讨论会", *mates.toTypedArray())
        val (main, _, list) = openSessions()
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val screen = AppDriver.next(main) as RoundTableActivity

        // no groups yet: the sponsor groups the attendees one to a group
        AppDriver.click(dialog(screen, MeetingGotoGroupDialog::class.java).findViewById(R.id.goto_group)!!)
        val grouping = AppDriver.next(screen) as ActivityMeetingGrouping
        // con_single_team puts each attendee in a group of their own, giving two groups for two
        // attendees.
        AppDriver.click(grouping.findViewById(R.id.con_single_team)!!)
        AppDriver.click(grouping.findViewById(R.id.tv_finish)!!)
        AppDriver.waitUntil("the grouping closed") { grouping.isFinishing }
        // Sorted by sort so the names and members below are compared in group order.
        val stored = server.rows("meetingGroups").filter { it["meetingId"].asString == meetingId }.sortedBy { it["sort"].asInt }
        assertEquals(listOf("A组", "B组"), stored.map { it["name"].asString })
        // single demands exactly one member per group, and the list order puts the first colleague
        // in group A and the second in B.
        assertEquals(mates, stored.map { g -> server.rows("meetingGroupUsers").single { it["meetingAttendGroupId"].asString == g["id"].asString }["attendUserId"].asString })

        // meanwhile 陈组员 made an objective in group A (as the member's screen saves it)
        val made = server.insert("meetingObjectives", JsonObject().apply {
            addProperty("meetingId", meetingId); addProperty("meetingInfoId", sessions(meetingId)[0]["id"].asString)
            addProperty("meetingInfoGroupId", stored[0]["id"].asString); addProperty("content", "签下三家新渠道"); addProperty("confidence", 5)
            addProperty("createUserid", mates[0]); addProperty("isAdopt", 0); addProperty("consensusStatus", 0); addProperty("sourceType", 0)
        })
        // Passes the finished grouping's result code and intent to the round table, as
        // onActivityResult would receive them; the test then waits for the groups to show.
        shadowOf(screen).receiveResult(grouping.intent, shadowOf(grouping).resultCode, shadowOf(grouping).resultIntent) // back from the grouping
        val groups = screen.findViewById<RecyclerView>(R.id.recycler_group)!!
        AppDriver.waitUntil("both groups, A with the member's objective") {
            // Row 1 must be bound and row 0 must already show the inserted objective.
            shownRow(groups, 1) != null && shownRow(groups, 0)?.let { withText(it, "签下三家新渠道") } != null
        }
        assertEquals(listOf("A组", "B组"), (0..1).map { shownRow(groups, it)!!.findViewById<TextView>(R.id.group_id)!!.text.toString() })
        // Group B, with no objective, shows the waiting placeholder.
        assertTrue(shown(shownRow(groups, 1)!!).contains("等待添加目标"))
        // The sponsor's own objective appears in the leader list.
        assertTrue(shown(shownRow(screen.findViewById(R.id.recycler_leader)!!, 0)!!).contains("全年营收翻番"))

        // the sponsor adopts it: it becomes a main objective, whose confidence is set to 8
        AppDriver.click(row(withText(shownRow(groups, 0)!!, "签下三家新渠道")!!))
        // The first entry of the dialog's list adopts the tapped objective.
        AppDriver.click(dialog(screen, MeetingGetObjDialog::class.java).findViewById(R.id.dialog_list)!!)
        AppDriver.waitUntil("adopted on the server") { server.row("meetingObjectives", made)!!["isAdopt"].asInt == 1 }
        val mains = screen.findViewById<RecyclerView>(R.id.recycler_main)!!
        AppDriver.waitUntil("the adopted objective among the main ones") { shownRow(mains, 0)?.let { withText(it, "签下三家新渠道") } != null }
        // Group A's row also marks the objective as adopted.
        assertTrue(shownRow(groups, 0)!!.findViewById<View>(R.id.tv_adopted)!!.isShown)
        AppDriver.click(shownRow(mains, 0)!!.findViewById(R.id.okr_confident)!!)
        val d = dialog(screen, ModifyConfidentDialog::class.java)
        // turnWheelTo moves the wheel to the 8分 entry before the selection is confirmed.
        MeetingJobs.turnWheelTo(d.findViewById(R.id.confident)!!, "8分")
        AppDriver.click(d.findViewById(R.id.tv_select)!!)
        AppDriver.waitUntil("the confidence on the server") { server.row("meetingObjectives", made)!!["confidence"].asInt == 8 }

        // group B has no objective yet: the sponsor urges it (a notice to its member only)
        AppDriver.click(shownRow(groups, 1)!!.findViewById(R.id.group_add_okr)!!)
        AppDriver.click(dialog(screen, MeetingGetObjDialog::class.java).findViewById(R.id.dialog_list)!!)
        AppDriver.waitUntil("the urge on the server") { server.rows("notices").any { it["title"].asString == "会议催促" } }
        // Exactly one urge notice exists, and it goes only to group B's member.
        assertEquals(listOf(mates[1]), server.rows("notices").filter { it["title"].asString == "会议催促" }.map { it["receiver"].asString })

        // the KR discussion: 陈组员 proposed a KR for the objective in group A (as saved); the sponsor adopts it into it
        val kr = server.insert("meetingKeyresults", JsonObject().apply {
            addProperty("meetingInfoObjectivesId", made); addProperty("meetingInfoGroupId", stored[0]["id"].asString); addProperty("title", "两周内签下首单")
            addProperty("createUserid", mates[0]); addProperty("isAdopt", "0"); addProperty("sort", 1); addProperty("attributionType", "1")
        })
        // Starting the KR discussion asks for confirmation first.
        AppDriver.click(screen.findViewById(R.id.start_discuss_kr)!!)
        AppDriver.click(dialog(screen, MeetingSkipOverDialog::class.java).findViewById(R.id.tv_sure)!!)
        AppDriver.waitUntil("group A's KR for the objective") { shownRow(groups, 0)?.let { withText(it, "两周内签下首单") } != null }
        // The round table session's isOkrTalk becomes 1 once the discussion starts.
        assertEquals(1, sessions(meetingId)[0]["isOkrTalk"].asInt)
        AppDriver.click(row(withText(shownRow(groups, 0)!!, "两周内签下首单")!!))
        AppDriver.click(dialog(screen, MeetingGetObjDialog::class.java).findViewById(R.id.dialog_list)!!)
        AppDriver.waitUntil("the KR adopted into the objective") { shownRow(mains, 0)?.let { withText(it, "两周内签下首单") } != null }
        // isAdopt was inserted as a string and is read back as "1" after adoption.
        assertEquals("1", server.row("meetingKeyresults", kr)!!["isAdopt"].asString)

        AppDriver.click(screen.findViewById(R.id.finish_meeting)!!)
        AppDriver.click(dialog(screen, MeetingSkipOverDialog::class.java).findViewById(R.id.tv_sure)!!)
        // Ending the session finishes the round table screen.
        AppDriver.waitUntil("the round table closed") { screen.isFinishing }
        assertEquals("会议已结束", ShadowToast.getTextOfLatestToast())
        // Checks the status of each of the four sessions, in order, after the round table ends.
        assertEquals(listOf(3, 0, 2, 2), sessions(meetingId).map { it["status"].asInt })
    }
}
