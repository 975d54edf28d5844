/*
 * Builds a meeting whose first two sessions are closed, then opens its third session, the progress
 * screen, from the session list. The shared helper progressScreen fills the lateinit fields me,
 * meetingId and host, so each test calls it first. The first test picks a host objective in the
 * overview page and checks that the aligned objective moves under it. The second imports two
 * objectives on the user's own page and checks the saved content row on the server.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.AdapterView
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.currentCycle
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting
import com.torromex.okrt.android.ui.meeting.DialogOkrSingleChose
import com.torromex.okrt.android.ui.meeting.FragmentComprehensive
import com.torromex.okrt.android.ui.dialog.ConclusionImportOkrDialog
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The progress (推进) session, opened from the 咪厅 list once the round table and the consensus are over. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: the session's pages sit below its long header
class ProgressMeetingTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Set only by progressScreen; reading any of these three fields before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var me: SignedIn
    private lateinit var meetingId: String
    /**
     * Id of the objective that the second objective is aligned to and that the first test picks as
     * host.
     */
    private lateinit var host: String

    /** Three objectives of the sponsor (the second aligned to the first), a meeting at its progress session, opened from the list past the welcome. */
    private fun progressScreen(phone: String, mine: Boolean): ActivityTuiJinMeeting {
        me = OkrJobs.atHome(phone)
        // The colleague's phone is the sponsor's plus one, so the two tests' accounts stay
        // distinct because their sponsor phones are more than one apart.
        val mate = colleague(me, (phone.toLong() + 1).toString(), "冯参会")
        // The cycle id is needed by the raw POST below, which sets cycleInfoId itself instead of
        // going through OkrJobs.objective.
        val cycle = currentCycle(me)["id"].asString
        host = OkrJobs.objective(me, "年度营收增长30%")
        // Posted raw so it can carry objectivesAssociationList pointing at the host's id, with one
        // key result weighted 100.
        me.call("POST", "api/ranloWeb/v2/objectives", """{"content":"华东营收增长40%","cycleInfoId":"$cycle","labelType":400,"confidence":5,
            "keyresultsList":[{"title":"签约五家渠道","quantificationStart":0,"quantificationEnd":5,"quantificationType":0,"quantificationUnit":"家","weight":100}],
            "objectivesAssociationList":[{"beAlignedObjId":"$host","businessType":1}]}""")
        OkrJobs.objective(me, "完善培训体系")
        meetingId = meeting(me, "月度推进会", mate)
        // Closing sessions 0 and 1 leaves session 2 as the one opened below.
        for (i in 0..1) me.call("PUT", "api/meeting/v1/meeting/info/close", """{"meetingInfoId":"${sessions(meetingId)[i]["id"].asString}","skip":"1"}""")

        val (main, _, list) = openSessions()
        // Row 2 of the list is the session left open by the closing loop.
        AppDriver.click(list.findViewHolderForAdapterPosition(2)!!.itemView)
        val screen = AppDriver.next(main) as ActivityTuiJinMeeting
        // The same index selects the page the test works on: 1 for the user's own page, 0 for the
        // overview.
        MeetingJobs.passWelcome(screen, if (mine) 1 else 0)
        // Waiting for the chosen page to be resumed means requireView in the tests does not throw
        // on a view that does not exist yet.
        AppDriver.waitUntil("the pages") { screen.listFragment.size == 2 && screen.listFragment[if (mine) 1 else 0].isResumed }
        return screen
    }

    @Test
    fun theSponsorPicksTheHostObjectiveAndTheAttendeesObjectivesLineUpUnderIt() {
        val screen = progressScreen("13700038001", mine = false)
        val overview = screen.listFragment[0].requireView()
        // At first all three objectives sit in the not-yet-hosted list, including the one about to
        // become host.
        AppDriver.waitUntil("the objectives not yet under a host") { listOf("华东营收增长40%", "完善培训体系", "年度营收增长30%").all { withText(overview.findViewById(R.id.recycler_okr2)!!, it) != null } }

        AppDriver.click(overview.findViewById(R.id.main_change)!!)
        var pick: View? = null
        // pick is assigned inside the lambda, so the loop below starts from the matched text view.
        AppDriver.waitUntil("the objectives to pick") { pick = withText(dialog(screen, DialogOkrSingleChose::class.java), "年度营收增长30%"); pick != null }
        // Walks up from the text view to the direct child of the AdapterView, so the click lands
        // on the list row and reaches the item-click handling.
        while (pick!!.parent !is AdapterView<*>) pick = pick!!.parent as View
        AppDriver.click(pick!!)

        // The server's hostObjId for session 2 must equal the host's id before the screen is
        // checked.
        AppDriver.waitUntil("the host objective on the server") { sessions(meetingId)[2]["hostObjId"]?.asString == host }
        AppDriver.waitUntil("the host objective on screen") { withText(overview.findViewById(R.id.recycler_main_okr)!!, "年度营收增长30%") != null }
        // The filter keeps only objective texts containing 增长. Both the host and the aligned
        // objective contain it, so a single result proves the host itself is not listed under it.
        assertEquals(listOf("华东营收增长40%"), shown(overview.findViewById(R.id.recycler_okr)!!).filter { it.contains("增长") })
        assertTrue(withText(overview.findViewById(R.id.recycler_okr2)!!, "完善培训体系") != null)
        // The host must leave the not-yet-hosted list, while the unaligned objective stays in it.
        assertEquals(null, withText(overview.findViewById(R.id.recycler_okr2)!!, "年度营收增长30%"))
    }

    @Test
    fun importTwoObjectivesAsMyProgressContent() {
        val screen = progressScreen("13700038011", mine = true)
        val mine = screen.listFragment[1].requireView()
        AppDriver.click(mine.findViewById(R.id.tv_import_okr)!!)
        val d = dialog(screen, ConclusionImportOkrDialog::class.java)
        AppDriver.waitUntil("my objectives to import") { withText(d, "完善培训体系") != null }
        // Clicks the row's item_okr view when it has one, and falls back to the row itself when
        // findViewById returns null.
        for (t in listOf("年度营收增长30%", "完善培训体系")) AppDriver.click(row(withText(d, t)!!).findViewById(R.id.item_okr) ?: row(withText(d, t)!!))
        AppDriver.click(d.findViewById(R.id.tv_done)!!)

        AppDriver.waitUntil("the content on the server") {
            // The wait also needs meetingInfoId on the row, so a content row saved without its
            // session does not end the wait.
            server.rows("meetingUserContents").any { it["userId"].asString == me.userId && it["content"].asString.contains("完善培训体系") && it.has("meetingInfoId") }
        }
        // single fails if the user has no row or more than one, so importing twice would break
        // here.
        val saved = server.rows("meetingUserContents").single { it["userId"].asString == me.userId }
        // The content must belong to session 2, with contentType "2".
        assertEquals(listOf(sessions(meetingId)[2]["id"].asString, "2"), listOf(saved["meetingInfoId"].asString, saved["contentType"].asString))
        // content is a JSON string; its okrDetail array must hold both objectives in the order
        // they were clicked.
        assertEquals(listOf("年度营收增长30%", "完善培训体系"),
            JsonParser.parseString(saved["content"].asString).asJsonObject["okrDetail"].asJsonArray.map { it.asJsonObject["content"].asString })
        AppDriver.waitUntil("both shown as my content") {
            listOf("年度营收增长30%", "完善培训体系").all { withText(mine.findViewById(R.id.rv_meeting_okr_fields)!!, it) != null }
        }
    }
}
