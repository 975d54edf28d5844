/*
 * Drives the consensus (共识) session of a meeting as both its sponsor and an attendee, and checks
 * the results on screen and in the fake server's tables. `consensusScreen` must run first in every
 * test because it sets the four `lateinit` fields. It creates the sponsor, a colleague and two
 * objectives (the targets), skips the round table, opens the consensus session from the 咪厅 list,
 * and brings the second objective to the first target. `rows` reads the rows bound on the current
 * target's page. `brought`, `broughtKrs` and `targetKrs` read the objectives and key results that
 * the server rows hold. The tests then cover changing confidence and KRs, renaming and ignoring a
 * target, synchronising, adding and agreeing on an attendee's objective, and writing the
 * description.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.performance.PerformanceJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting
import com.torromex.okrt.android.ui.meeting.DialogChanggeKeyResult
import com.torromex.okrt.android.ui.meeting.DialogInputContent
import com.torromex.okrt.android.ui.meeting.DialogMeetingOKrTitleClick
import com.torromex.okrt.android.ui.meeting.DialogOkrSingleChose
import com.torromex.okrt.android.ui.meeting.MeetingDescriptionActivity
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.main.okr.target.add.AddTargetActivity
import com.torromex.okrt.android.view.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The consensus (共识) session, opened from the 咪厅 list once the round table is over, and its description. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: a target's page sits below the session's header
class ConsensusMeetingTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * These fields are filled only by `consensusScreen`, and reading one before that call throws.
     */
    private lateinit var me: SignedIn
    private lateinit var targets: List<String>
    private lateinit var consensusId: String
    private lateinit var mate: String

    /** Two objectives of the sponsor (the targets), a meeting whose round table is over, its consensus session opened from the list. */
    private fun consensusScreen(phone: String): ActivityGongShiMeeting {
        me = OkrJobs.atHome(phone)
        // The colleague's phone is the sponsor's plus one, so 13700037801 gives 13700037802.
        // `addAConsensusObjectiveThenAgreeOnIt` relies on this when it signs in as 13700037832.
        mate = PerformanceJobs.colleague(me, (phone.toLong() + 1).toString(), "杨参会")
        // The order of this list matters: `targets[0]` is the first tab (目标1) and `targets[1]` is
        // the second.
        targets = listOf(OkrJobs.objective(me, "提升客户满意度"), OkrJobs.objective(me, "缩短交付周期"))
        val meetingId = meeting(me, "季度共识会", mate)
        // `sessions` sorts by type, so index 0 is the round table. Closing it with `skip` "1" ends
        // that session, and the consensus session can then be opened.
        me.call("PUT", "api/meeting/v1/meeting/info/close", """{"meetingInfoId":"${sessions(meetingId)[0]["id"].asString}","skip":"1"}""")
        // Index 1 of the sorted sessions is the consensus session, which is also row 1 of the list
        // opened below.
        consensusId = sessions(meetingId)[1]["id"].asString

        val (main, _, list) = openSessions()
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val screen = AppDriver.next(main) as ActivityGongShiMeeting
        // The screen keeps one entry in `lists` per target, and the wait also needs the first
        // target's name to be drawn.
        AppDriver.waitUntil("the meeting's targets") { screen.lists.size == 2 && withText(screen.window.decorView, "提升客户满意度") != null }
        assertEquals(listOf("目标1", "目标2"), (0 until screen.databind.tablayout.tabCount).map { screen.databind.tablayout.getTabAt(it)!!.text.toString() })

        // the second objective is brought to the first target
        AppDriver.click(screen.findViewById(R.id.tv_do_target)!!)
        var pick: View? = null
        AppDriver.waitUntil("the objectives to bring") { pick = withText(dialog(screen, DialogOkrSingleChose::class.java), "缩短交付周期"); pick != null }
        // The text view found is climbed up to the AdapterView's direct child, which is the list
        // row, so the click lands on the row itself.
        while (pick!!.parent !is AdapterView<*>) pick = pick!!.parent as View
        AppDriver.click(pick!!)
        // Once brought, the objective becomes the second row on the first target's page.
        AppDriver.waitUntil("the brought objective on the target's page") { rows(screen).size == 2 && shown(rows(screen)[1]).contains("缩短交付周期") }
        return screen
    }

    /** The rows of the shown target's page: the target, then the objectives brought to it. */
    private fun rows(screen: ActivityGongShiMeeting): List<View> {
        // This returns an empty list while the shown page has no fragment or no view yet, so
        // callers wait on its size before indexing.
        val page = screen.listFragment.getOrNull(screen.databind.viewPager.currentItem)?.view ?: return emptyList()
        val list = views(page).filterIsInstance<RecyclerView>().first()
        // Only rows that have been laid out have a view holder, and rows off screen are dropped,
        // so the tall screen in `@Config` keeps the objectives below the header visible.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * `single` throws unless exactly one brought objective exists for this consensus session.
     */
    private fun brought(): JsonObject = server.rows("meetingObjectives").single { it["meetingInfoId"].asString == consensusId }
    /**
     * The key results that came with the brought objective are linked to its row through
     * `meetingInfoObjectivesId`.
     */
    private fun broughtKrs(): List<String> =
        server.rows("meetingKeyresults").filter { it["meetingInfoObjectivesId"].asString == brought()["id"].asString }.map { it["title"].asString }

    /**
     * These are the first target's own key results in the OKR table, in the order the server
     * stores them.
     */
    private fun targetKrs(): List<String> = server.rows("keyresults").filter { it["objId"].asString == targets[0] }.map { it["title"].asString }

    @Test
    fun bringAnObjectiveThenEditTheTargetsConfidenceAndKeyResults() {
        val screen = consensusScreen("13700037801")
        // an objective brought from the OKRs is one already: it shows as synchronised and takes no edits
        assertEquals(listOf(targets[0], "2"), listOf(brought()["fatherObjId"].asString, brought()["consensusStatus"].asString))
        // The brought objective's two KRs were copied into the meeting's own KR table as well.
        assertEquals(listOf("缩短交付周期 之一", "缩短交付周期 之二"), broughtKrs())
        assertEquals("已同步", rows(screen)[1].findViewById<TextView>(R.id.tv_sync_okr)!!.text.toString())

        AppDriver.click(rows(screen)[0].findViewById(R.id.main_okr_item_xin)!!)
        var d = dialog(screen, ModifyConfidentDialog::class.java)
        // The wheel is dragged until 8分 sits in the middle, and the server is then expected to
        // store a confidence of 8.
        MeetingJobs.turnWheelTo(d.findViewById(R.id.confident)!!, "8分")
        AppDriver.click(d.findViewById(R.id.tv_select)!!)
        AppDriver.waitUntil("the target's confidence on the server") { server.row("objectives", targets[0])!!["confidence"].asInt == 8 }

        // The ▼ arrow expands the target's KR list, and the KR edits below need it expanded.
        AppDriver.click(withText(rows(screen)[0], "▼")!!) // the target's KRs opened
        AppDriver.waitUntil("the target's KR") { shown(rows(screen)[0]).contains("提升客户满意度 之一") }
        AppDriver.click(rows(screen)[0].findViewById(R.id.details_add_kp)!!)
        d = dialog(screen, AddRelationDialog::class.java)
        AppDriver.type(d.findViewById<EditText>(R.id.add_relation_popup_ed)!!, "投诉量降低一半")
        AppDriver.type(d.findViewById<EditText>(R.id.tv_start_value)!!, "0")
        AppDriver.type(d.findViewById<EditText>(R.id.tv_end_value)!!, "50")
        AppDriver.click(d.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the new KR on screen") { shown(rows(screen)[0]).contains("投诉量降低一半") }
        // The KR added through the dialog is stored as the target's third KR, after its two
        // existing ones.
        assertEquals(listOf("提升客户满意度 之一", "提升客户满意度 之二", "投诉量降低一半"), targetKrs())

        AppDriver.click(withText(rows(screen)[0], "提升客户满意度 之一")!!)
        AppDriver.click(dialog(screen, DialogChanggeKeyResult::class.java).findViewById(R.id.tv_change_okr_name)!!)
        d = dialog(screen, AddModifyKrTitleDialog::class.java)
        AppDriver.type(d.findViewById<EditText>(R.id.add_relation_popup_ed)!!, "满意度调查得分到90")
        AppDriver.click(d.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the changed KR on the server") { targetKrs() == listOf("满意度调查得分到90", "提升客户满意度 之二", "投诉量降低一半") }
        AppDriver.waitUntil("the changed KR on screen") { shown(rows(screen)[0]).contains("满意度调查得分到90") }

        AppDriver.click(withText(rows(screen)[0], "投诉量降低一半")!!)
        // This button of the KR dialog removes the KR, as the server list that follows no longer
        // holds it.
        AppDriver.click(dialog(screen, DialogChanggeKeyResult::class.java).findViewById(R.id.tv_tongbu_okr)!!)
        AppDriver.waitUntil("the KR deleted on the server") { targetKrs() == listOf("满意度调查得分到90", "提升客户满意度 之二") }
        AppDriver.waitUntil("the KR gone from the screen") { !shown(rows(screen)[0]).contains("投诉量降低一半") }
    }

    @Test
    fun renameTheFirstTargetThenIgnoreIt() {
        val screen = consensusScreen("13700037811")
        // Tapping `con2` on a target row opens the title actions dialog, which offers rename,
        // ignore and agree.
        AppDriver.click(rows(screen)[0].findViewById(R.id.con2)!!)
        AppDriver.click(dialog(screen, DialogMeetingOKrTitleClick::class.java).findViewById(R.id.tv_change_okr_name)!!)
        val input = dialog(screen, DialogInputContent::class.java)
        AppDriver.type(input.findViewById<EditText>(R.id.et_desc)!!, "客户满意度到95分")
        AppDriver.click(input.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the target renamed on the server") { server.row("objectives", targets[0])!!["content"].asString == "客户满意度到95分" }
        AppDriver.waitUntil("the new name on screen") { shown(rows(screen)[0]).contains("客户满意度到95分") }

        AppDriver.click(rows(screen)[0].findViewById(R.id.con2)!!)
        AppDriver.click(dialog(screen, DialogMeetingOKrTitleClick::class.java).findViewById(R.id.tv_hulue_okr)!!)
        // Ignoring asks for confirmation, and `tv_sure` in the latest dialog confirms it.
        AppDriver.click(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tv_sure)!!)
        // After the first target is ignored, only one target and one tab remain, and the remaining
        // target is the second objective.
        AppDriver.waitUntil("one target left") { screen.lists.size == 1 && screen.databind.tablayout.tabCount == 1 }
        assertEquals(targets[1], screen.lists[0].businessId)
        AppDriver.waitUntil("the second target shown") { rows(screen).isNotEmpty() && shown(rows(screen)[0]).contains("缩短交付周期") }
    }

    @Test
    fun synchroniseTheFirstTargetThenItTakesNoEdits() {
        val screen = consensusScreen("13700037821")
        // Before the sync, the button reads 同步至OKR; afterwards it reads 已同步.
        val sync = rows(screen)[0].findViewById<TextView>(R.id.tv_sync_okr)!!
        assertEquals("同步至OKR", sync.text.toString())
        AppDriver.click(sync)
        AppDriver.click(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(R.id.tv_sure)!!)
        // A synced target is keyed by the consensus session id and the target id joined with a
        // dash.
        AppDriver.waitUntil("the target synchronised on the server") { server.row("meetingSyncedTargets", "$consensusId-${targets[0]}") != null }
        AppDriver.waitUntil("the target shown as synchronised") {
            rows(screen).isNotEmpty() && rows(screen)[0].findViewById<TextView>(R.id.tv_sync_okr)!!.text.toString() == "已同步"
        }
        AppDriver.click(rows(screen)[0].findViewById(R.id.main_okr_item_xin)!!)
        // Once the target is synced, a tap on its confidence is refused with a toast instead of
        // opening the dialog.
        assertEquals("已同步的目标不允许进行修改", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addAConsensusObjectiveThenAgreeOnIt() {
        consensusScreen("13700037831")
        // an attendee opens the session: the sponsor's targets, to which they add a new objective
        PerformanceJobs.signInAs(me, "13700037832", mate, "杨参会")
        val (main, _, list) = openSessions()
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val screen = AppDriver.next(main) as ActivityGongShiMeeting
        AppDriver.waitUntil("the sponsor's targets") { rows(screen).size == 2 && shown(rows(screen)[0]).contains("提升客户满意度") }
        assertTrue(screen.findViewById<View>(R.id.tv_add_meeting_target)!!.isShown) // 新增目标: shown to an attendee, not to the sponsor
        AppDriver.click(screen.findViewById(R.id.tv_add_meeting_target)!!)
        val add = AppDriver.next(screen) as AddTargetActivity
        AppDriver.type(add.findViewById<EditText>(R.id.okr_content)!!, "老客户复购率提升")
        for (kr in listOf("复购率到40%", "流失客户召回100家")) {
            AppDriver.click(add.findViewById<View>(R.id.add_kr)!!)
            // The wait needs the dialog's view to exist as well, because `requireView` on the next
            // line throws without one.
            AppDriver.waitUntil("the KR dialog") { AppDriver.dialogs(add).any { it is AddRelationDialog && it.view != null } }
            val d = AppDriver.dialogs(add).first { it is AddRelationDialog }.requireView()
            AppDriver.type(d.findViewById<EditText>(R.id.add_relation_popup_ed)!!, kr)
            AppDriver.click(d.findViewById<View>(R.id.complete)!!)
        }
        AppDriver.click(add.findViewById<View>(R.id.add_target_next)!!)
        AppDriver.waitUntil("the new objective screen closed") { add.isFinishing }
        // The wait for the new objective runs only after this manual resume of the meeting screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen) // back on the meeting

        // it is the first target's consensus objective, not an OKR
        AppDriver.waitUntil("the new objective on the target's page") { rows(screen).size == 3 && shown(rows(screen)[2]).contains("老客户复购率提升") }
        val made = server.rows("meetingObjectives").single { it["content"].asString == "老客户复购率提升" }
        // A new consensus objective belongs to this session and to the first target, and its
        // `consensusStatus` is "0". A brought objective shows "2" instead.
        assertEquals(listOf(consensusId, targets[0], "0"), listOf(made["meetingInfoId"].asString, made["fatherObjId"].asString, made["consensusStatus"].asString))
        assertEquals(listOf("复购率到40%", "流失客户召回100家"),
            server.rows("meetingKeyresults").filter { it["meetingInfoObjectivesId"].asString == made["id"].asString }.map { it["title"].asString })
        assertTrue(server.rows("objectives").none { it["content"].asString == "老客户复购率提升" })

        AppDriver.click(rows(screen)[2].findViewById(R.id.con2)!!)
        AppDriver.click(dialog(screen, DialogMeetingOKrTitleClick::class.java).findViewById(R.id.tv_reach_consensus)!!)
        // Agreeing raises the status to 1, and the row then shows 已共识.
        AppDriver.waitUntil("consensus on the server") { server.row("meetingObjectives", made["id"].asString)!!["consensusStatus"].asInt == 1 }
        AppDriver.waitUntil("shown as agreed") { shown(rows(screen)[2]).contains("已共识") }
    }

    @Test
    fun theSponsorWritesTheSessionsDescription() {
        val screen = consensusScreen("13700038301")
        // Tapping `con1` opens the description screen from the session header.
        AppDriver.click(screen.findViewById(R.id.con1)!!)
        val description = AppDriver.next(screen) as MeetingDescriptionActivity
        val text = description.findViewById<RichEditor>(R.id.tv_desc_content)!!
        // The shadow's long-click listener is invoked directly instead of being reached by a
        // simulated touch.
        shadowOf(text).onLongClickListener.onLongClick(text) // pressed long (the editor view is a WebView)
        AppDriver.waitUntil("the text editor") { AppDriver.dialogs(description).any { it is EditHtmlBoxDialog && it.dialog != null } }
        val editor = AppDriver.dialogs(description).single { it is EditHtmlBoxDialog }.dialog!!.window!!.decorView
        // The HTML is written straight into the editor instead of being typed in.
        editor.findViewById<RichEditor>(R.id.rich_editor)!!.html = "先对齐目标，再讨论关键结果"
        AppDriver.click(editor.findViewById(R.id.done)!!)

        AppDriver.waitUntil("the description on the server") {
            server.rows("meetingContents").any { it["meetingInfoId"].asString == consensusId && it["content"].asString == "先对齐目标，再讨论关键结果" }
        }
        assertEquals("先对齐目标，再讨论关键结果", text.html)
        AppDriver.click(description.findViewById(R.id.back_finish)!!)
        // `autoRefresh` stands in for a pull-down, and the header's description text is expected
        // to show the new content only after it.
        screen.databind.mainWorkingSrlcontrol.autoRefresh() // pulled down
        AppDriver.waitUntil("the description on the meeting") { screen.findViewById<TextView>(R.id.tv_details_content)!!.text.toString() == "先对齐目标，再讨论关键结果" }
    }
}
