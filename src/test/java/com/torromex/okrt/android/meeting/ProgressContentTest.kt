/*
 * Robolectric tests of the progress session, the third of a meeting's sessions, as written by its
 * sponsor and read by other attendees. The setup runs through API calls: progressMeeting signs in
 * the sponsor, adds colleagues, an objective and a meeting, and closes the first two sessions;
 * sponsorsContent then saves a content holding the sponsor's shared objectives. Those helpers fill
 * the lateinit fields that the tests and the other helpers read, so progressMeeting must run first
 * in every test. Each test then opens the session through progressScreen, acts on views and
 * dialogs, and checks server rows filtered to this session's id or to the objective's id.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.currentCycle
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.conclusion.ConclusionJobs
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.performance.PerformanceJobs
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.ui.dialog.CommentReplyDeleteDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportTaskDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.MeetingCommentDialog
import com.torromex.okrt.android.ui.dialog.MeetingCommentListDialog
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherDetails
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList
import com.torromex.okrt.android.ui.meeting.DialogMeMeetingConclusionImport
import com.torromex.okrt.android.ui.meeting.DialogWhoSeeMeMeeting
import com.torromex.okrt.android.ui.meeting.FragmentMeetingOneSelfAdvance
import com.torromex.okrt.android.view.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My written content, the other attendees' content and comments on it in the progress session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: the session's pages sit below its long header
class ProgressContentTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * me, mate, colleagues, infoId and objId are set by progressMeeting; reading one before it
     * runs throws.
     */
    private lateinit var me: SignedIn
    private lateinit var mate: String
    private lateinit var colleagues: List<String>
    private lateinit var infoId: String
    /**
     * Set only by sponsorsContent, so tests that start from progressMeeting alone must not read
     * it.
     */
    private lateinit var contentId: String
    private lateinit var objId: String

    /** A meeting at its progress session; the sponsor's content holds the objective, imported as the import dialog sends it. */
    private fun sponsorsContent(phone: String, mates: Int = 1) {
        // Also sets infoId, which the content save below needs.
        val (meetingId, cycle) = progressMeeting(phone, mates)
        // Saves an empty content of contentType 2 for the running session and keeps its id;
        // importing a conclusion instead yields contentType 1, as a test below checks.
        contentId = me.call("POST", "api/meeting/v1/meeting/info/user/content/save",
            """{"meetingId":"$meetingId","meetingInfoId":"$infoId","userId":"${me.userId}","contentType":2}""")["data"].asJsonObject["meetingInfoUserContentId"].asString
        // The sponsor's shared objectives for the cycle, in the form the import dialog sends them.
        val okrs = me.call("GET", "api/ranloWeb/v1/objectives/have/shared/list?cycleInfoId=$cycle", null)["data"].asJsonArray
        // The content is JSON nested in JSON: an object with okrDetail holding the objective array
        // is serialized into the content field, and the request object is serialized again as the
        // body.
        me.call("PUT", "api/meeting/v1/meeting/info/user/content/content", JsonObject().apply {
            addProperty("meetingInfoUserContentId", contentId)
            addProperty("content", JsonObject().apply { add("okrDetail", okrs) }.toString())
        }.toString())
    }

    /** The sponsor's objective and a meeting at its progress session with [mates] colleagues (冯参会, 冯参会2, … at the next phone numbers); returns the meeting's and the cycle's ids. */
    private fun progressMeeting(phone: String, mates: Int = 1): Pair<String, String> {
        me = OkrJobs.atHome(phone)
        // The first colleague takes phone plus one.
        mate = PerformanceJobs.colleague(me, (phone.toLong() + 1).toString(), "冯参会")
        // (2..mates) is empty when mates is 1, so colleagues is just [mate]; mates = 2 adds one
        // more colleague at phone plus two with the suffix 2 on the name.
        colleagues = listOf(mate) + (2..mates).map { PerformanceJobs.colleague(me, (phone.toLong() + it).toString(), "冯参会$it") }
        val cycle = currentCycle(me)["id"].asString
        objId = OkrJobs.objective(me, "年度营收增长30%")
        val meetingId = meeting(me, "月度推进会", *colleagues.toTypedArray())
        // Closing sessions 0 and 1 with skip leaves index 2, the progress session, running; its id
        // becomes infoId.
        for (i in 0..1) me.call("PUT", "api/meeting/v1/meeting/info/close", """{"meetingInfoId":"${sessions(meetingId)[i]["id"].asString}","skip":"1"}""")
        infoId = sessions(meetingId)[2]["id"].asString
        // The cycle value is the id field of the current cycle, the one the objectives query uses.
        return meetingId to cycle
    }

    /** The session opened from the 咪厅 list past the welcome, on my page (1) or the overview (0). */
    private fun progressScreen(page: Int): ActivityTuiJinMeeting {
        val (main, _, list) = openSessions()
        // Position 2 in the sessions list is the progress session.
        AppDriver.click(list.findViewHolderForAdapterPosition(2)!!.itemView)
        val screen = AppDriver.next(main) as ActivityTuiJinMeeting
        // page selects where passWelcome leaves the pager: 1 is my page, 0 the overview.
        MeetingJobs.passWelcome(screen, page)
        // Both fragments must exist and the chosen one be resumed before its views are read.
        AppDriver.waitUntil("the page") { screen.listFragment.size == 2 && screen.listFragment[page].isResumed }
        return screen
    }

    /** The table's rows of this test's session (the server lives as long as the test run). */
    private fun mine(table: String) = server.rows(table).filter { it["meetingInfoId"].asString == infoId }

    /**
     * Explanations are replenish rows of type 1 on this test's objective; type 2 rows on the same
     * objective are not counted.
     */
    private fun explanations() = server.rows("meetingReplenishes").filter { it["businessId"].asString == objId && it["replenishType"].asInt == 1 }

    @Test
    fun addAnExplanationToMyObjectiveAndWriteIt() {
        sponsorsContent("13700038101")
        val screen = progressScreen(1)
        val mine = screen.listFragment[1].requireView()
        val okrs = mine.findViewById<RecyclerView>(R.id.rv_meeting_okr_fields)!!
        // shownRow gives null until the row is bound, so the chain stays null until the objective
        // shows in row 0.
        AppDriver.waitUntil("my objective") { shownRow(okrs, 0)?.let { withText(it, "年度营收增长30%") } != null }
        // Adding an explanation creates its row on the server; the screen then reloads and shows
        // the explanation's edit view.
        AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.tv_meeting_add_target_explain)!!)
        // requestsAnswered also has to hold, so the next step does not act while calls are still
        // in flight.
        AppDriver.waitUntil("the explanation on the server") { explanations().size == 1 && AppDriver.requestsAnswered() }
        AppDriver.waitUntil("my content reloaded with it") { AppDriver.requestsAnswered() && shownRow(okrs, 0)?.findViewById<View>(R.id.tv_meeting_obj_explain)?.isShown == true }
        // Tapping the explanation opens the rich text dialog, where done saves the text.
        AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.tv_meeting_obj_explain)!!)
        val editor = dialog(screen, EditHtmlBoxDialog::class.java)
        editor.findViewById<RichEditor>(R.id.rich_editor)!!.html = "本月签约三家渠道"
        AppDriver.click(editor.findViewById(R.id.done)!!)

        AppDriver.waitUntil("the text on the server") { explanations().single()["replenishContent"].asString == "本月签约三家渠道" }
        assertEquals(contentId, explanations().single()["meetingInfoUserContentId"].asString)
        // The row's explanation editor shows the saved html.
        assertEquals("本月签约三家渠道", shownRow(okrs, 0)!!.findViewById<RichEditor>(R.id.re_meeting_obj_explain)!!.html)
        // Adding a plan creates one solution row for this session.
        AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.tv_meeting_obj_add_plan)!!)
        AppDriver.waitUntil("the plan entry on the server") { AppDriver.requestsAnswered() && mine("meetingSolutions").size == 1 }
        // This click opens the editor that edit fills below.
        AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.tv_meeting_obj_plan_explain)!!)
        // The wait lets the reload finish first; the empty plan's block stays hidden meanwhile.
        AppDriver.waitUntil("my content reloaded, its empty plan hidden") { AppDriver.requestsAnswered() && shownRow(okrs, 0)?.findViewById<View>(R.id.ll_meeting_obj_plan_explain)?.isShown == false }
        edit(screen, "下月签约五家渠道")
        AppDriver.waitUntil("the plan on the server") { AppDriver.requestsAnswered() && mine("meetingSolutions").single()["solutionContent"].asString == "下月签约五家渠道" }
    }

    @Test
    fun bringTwoOfMyTasksToMyObjectiveOneAtATime() {
        sponsorsContent("13700038171")
        val tasks = listOf("回访十家大客户", "整理续约话术")
        // The tasks are added after the content is saved and are not linked to the objective here.
        tasks.forEach { TaskJobs.addTask(me, it) }
        val screen = progressScreen(1)
        val advance = screen.listFragment[1] as FragmentMeetingOneSelfAdvance
        val okrs = advance.requireView().findViewById<RecyclerView>(R.id.rv_meeting_okr_fields)!!
        AppDriver.waitUntil("my objective") { shownRow(okrs, 0)?.let { withText(it, "年度营收增长30%") } != null }
        // Adding the explanation also yields a type 2 replenish on the objective; the wait needs
        // it in the fragment's loaded content, because the task entry hangs from it.
        AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.tv_meeting_add_target_explain)!!)
        AppDriver.waitUntil("my content reloaded with the explanation") {
            AppDriver.requestsAnswered() && shownRow(okrs, 0)?.findViewById<View>(R.id.tv_meeting_obj_explain)?.isShown == true &&
                advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList.orEmpty().any { it.businessId == objId && it.replenishType == 2 }
        }
        // True once any replenish in the loaded content carries a solution of type 2, which is the
        // task entry.
        fun taskEntryLoaded() = advance.meetingInfoUserContent?.meetingInfoUserContentReplenishList.orEmpty()
            .any { r -> r.meetingInfoUserContentSolutionList.orEmpty().any { it.solutionType == 2 } }
        // One task per round: open the import dialog, wait for the entry and the task's name,
        // pick, press done, and wait for the request; the second round needs the entry that the
        // first one created to be loaded.
        for (task in tasks) {
            AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.tv_meeting_obj_add_task)!!)
            val d = dialog(screen, ConclusionImportTaskDialog::class.java)
            AppDriver.waitUntil("the task entry loaded and $task to pick") { AppDriver.requestsAnswered() && taskEntryLoaded() && withText(d, task) != null }
            AppDriver.click(AppDriver.row(withText(d, task)!!))
            AppDriver.click(d.findViewById(R.id.tv_done)!!)
            AppDriver.waitUntil("the pick sent") { AppDriver.requestsAnswered() }
        }

        // Both picks must land in one type 2 solution whose content names both tasks; singleOrNull
        // gives null when there are none or several.
        AppDriver.waitUntil("both tasks in the entry on the server") {
            AppDriver.requestsAnswered() && mine("meetingSolutions").singleOrNull { it["solutionType"].asInt == 2 }
                ?.get("solutionContent")?.asString?.let { c -> tasks.all { c.contains(it) } } == true
        }
    }

    @Test
    fun importMyMonthlyConclusionAsMyProgressContent() {
        // No sponsorsContent here: my content comes from importing a conclusion built from the 月报
        // template with no extra fields.
        progressMeeting("13700038131")
        ConclusionJobs.conclusion(me, me.userId, "五月工作总结", "月报", emptyList())
        val screen = progressScreen(1)
        importConclusion(screen, "五月工作总结")

        AppDriver.waitUntil("the conclusion as my content") {
            // The wait looks for the conclusion's title followed by " 的内容" inside the text of my
            // content.
            server.rows("meetingUserContents").any { it["userId"].asString == me.userId && it["content"].asString.contains("五月工作总结 的内容") }
        }
        val saved = server.rows("meetingUserContents").single { it["userId"].asString == me.userId }
        // The import stores contentType 1, unlike the type 2 that sponsorsContent saves.
        assertEquals(listOf(infoId, "1"), listOf(saved["meetingInfoId"].asString, saved["contentType"].asString))
        val fields = screen.listFragment[1].requireView().findViewById<RecyclerView>(R.id.rv_meeting_fields)!!
        AppDriver.waitUntil("the monthly report's fields shown") { shown(fields).isNotEmpty() }
        // The template's four fields in order, once the "隐藏展现" label text is dropped.
        assertEquals(listOf("本月工作总结", "下月工作计划", "OKR进展", "附件"), shown(fields).filter { it != "隐藏展现" })
    }

    /** My conclusion imported as my content from the session's import dialog (summary mode). */
    private fun importConclusion(screen: ActivityTuiJinMeeting, title: String) {
        AppDriver.click(screen.listFragment[1].requireView().findViewById(R.id.tv_import_conclusion)!!)
        val d = dialog(screen, DialogMeMeetingConclusionImport::class.java)
        AppDriver.waitUntil("my conclusion to import") { withText(d, title) != null }
        // cl_item selects the row; complete confirms the import.
        AppDriver.click(AppDriver.row(withText(d, title)!!).findViewById(R.id.cl_item)!!)
        AppDriver.click(d.findViewById(R.id.complete)!!)
    }

    /**
     * Fills the rich editor dialog that the caller has already opened, then saves with done.
     */
    private fun edit(screen: ActivityTuiJinMeeting, text: String) {
        val editor = dialog(screen, EditHtmlBoxDialog::class.java)
        editor.findViewById<RichEditor>(R.id.rich_editor)!!.html = text
        AppDriver.click(editor.findViewById(R.id.done)!!)
    }

    @Test
    fun writeAnExplanationAndAKrPlanOnMyImportedConclusion() {
        val (_, cycle) = progressMeeting("13700038141")
        val id = ConclusionJobs.conclusion(me, me.userId, "五月工作总结", "月报", emptyList())
        val okrs = me.call("GET", "api/ranloWeb/v1/objectives/have/shared/list?cycleInfoId=$cycle", null)["data"].asJsonArray
        // Appends an OKR field to the stored conclusion: its id is the template id plus "3", its
        // attribute okrt, and its value the shared objectives as a JSON string, so the import
        // carries an objective row.
        server.set("conclusions", id, "fieldValueList", server.row("conclusions", id)!!["fieldValueList"].asJsonArray.apply {
            add(JsonObject().apply {
                addProperty("fieldId", ConclusionJobs.templateId("月报") + "3"); addProperty("fieldName", "OKR进展")
                addProperty("fieldValue", okrs.toString()); addProperty("fieldAttribute", "okrt")
            })
        })
        // A var, because the screen is finished and opened again below.
        var screen = progressScreen(1)
        importConclusion(screen, "五月工作总结")
        // Finds the OKR field's row in the fields list, then the first row of its nested rv_annex;
        // null at any missing step.
        fun okr(): View? = screen.listFragment[1].view?.findViewById<RecyclerView>(R.id.rv_meeting_fields)?.let { withText(it, "OKR进展") }
            ?.let { shownRow(AppDriver.row(it).findViewById(R.id.rv_annex)!!, 0) }
        // The first row of rv_krs inside that objective row.
        fun kr(): View? = okr()?.let { shownRow(it.findViewById(R.id.rv_krs)!!, 0) }
        // Waits until no request is pending and the given view in the found row is visible.
        fun shownWhenLoaded(find: () -> View?, id: Int) = AppDriver.waitUntil("view $id") { AppDriver.requestsAnswered() && find()?.findViewById<View>(id)?.isShown == true }

        // Each save reloads the content and rebinds rows, so every step waits for the control the
        // last save revealed and looks the row up again instead of keeping a view.
        shownWhenLoaded(::okr, R.id.tv_meeting_add_target_explain)
        AppDriver.click(okr()!!.findViewById(R.id.tv_meeting_add_target_explain)!!)
        shownWhenLoaded(::okr, R.id.tv_meeting_obj_explain)
        AppDriver.click(okr()!!.findViewById(R.id.tv_meeting_obj_explain)!!)
        edit(screen, "本月签约三家渠道")
        shownWhenLoaded(::kr, R.id.tv_meeting_add_kr_explain)
        AppDriver.click(kr()!!.findViewById(R.id.tv_meeting_add_kr_explain)!!)
        shownWhenLoaded(::kr, R.id.tv_meeting_kr_add_plan)
        AppDriver.click(kr()!!.findViewById(R.id.tv_meeting_kr_add_plan)!!)
        shownWhenLoaded(::kr, R.id.tv_meeting_kr_plan_explain)
        AppDriver.click(kr()!!.findViewById(R.id.tv_meeting_kr_plan_explain)!!)
        // The plan click opens the editor; the wait lets the reload end before edit fills it.
        AppDriver.waitUntil("my content reloaded") { AppDriver.requestsAnswered() }
        edit(screen, "下月拜访十家客户")
        shownWhenLoaded(::kr, R.id.tv_meeting_kr_problem)
        AppDriver.click(kr()!!.findViewById(R.id.tv_meeting_kr_problem)!!)
        edit(screen, "渠道回款慢")

        // The KR plan is this session's only solution row; the KR problem is a replenish of
        // businessType 1 and type 2, and the objective explanation keeps its own type 1 row.
        AppDriver.waitUntil("all on the server") { AppDriver.requestsAnswered() && mine("meetingSolutions").singleOrNull()?.get("solutionContent")?.asString == "下月拜访十家客户" }
        assertEquals("渠道回款慢", mine("meetingReplenishes").single { it["businessType"].asInt == 1 && it["replenishType"].asInt == 2 }["replenishContent"].asString)
        assertEquals("本月签约三家渠道", explanations().single()["replenishContent"].asString)
        // Finishing and reopening the screen checks that all three texts load back from the
        // server.
        screen.finish()
        screen = progressScreen(1)
        AppDriver.waitUntil("both shown again") { kr()?.findViewById<RichEditor>(R.id.re_meeting_kr_plan_explain)?.html == "下月拜访十家客户" }
        assertEquals("本月签约三家渠道", okr()!!.findViewById<RichEditor>(R.id.re_meeting_obj_explain)!!.html)
        assertEquals("渠道回款慢", kr()!!.findViewById<RichEditor>(R.id.re_meeting_kr_problem)!!.html)
    }

    /** The sponsor's explanation written, the colleague opens the sponsor's content from the other attendees' list. */
    private fun colleagueReadsSponsorsContent(phone: String): ActivityTuiJinOtherDetails {
        sponsorsContent(phone)
        // Creates replenish rows of types 1 and 2 on the objective, with businessType 0 and an
        // empty fieldId; the PUT then writes text into the single type 1 row, the explanation.
        me.call("POST", "api/meeting/v1/meeting/info/user/content/replenish/all", JsonArray().apply {
            for (type in 1..2) add(JsonObject().apply {
                addProperty("meetingInfoUserContentId", contentId); addProperty("meetingInfoId", infoId); addProperty("fieldId", "")
                addProperty("businessId", objId); addProperty("businessType", 0); addProperty("replenishType", type)
            })
        }.toString())
        me.call("PUT", "api/meeting/v1/meeting/info/user/content/replenish",
            """{"meetingInfoUserContentReplenishId":"${explanations().single()["id"].asString}","replenishContent":"本月签约三家渠道"}""")
        // The first colleague then signs in at phone plus one, with mate's id.
        PerformanceJobs.signInAs(me, (phone.toLong() + 1).toString(), mate, "冯参会")
        // With one colleague, the list must show only the sponsor.
        return openSponsorsContent(listOf(me.name))
    }

    /** The signed-in attendee opens the sponsor's content from the other attendees' list (which shows [others]). */
    private fun openSponsorsContent(others: List<String>): ActivityTuiJinOtherDetails {
        val screen = progressScreen(0)
        // The other attendees' list opens from the overview page.
        AppDriver.click(screen.findViewById(R.id.activity_tui_jin_meeting_v5)!!)
        val people = AppDriver.next(screen) as ActivityTuiJinOtherPeopleList
        val list = AppDriver.views(people.window.decorView).filterIsInstance<RecyclerView>().first()
        AppDriver.waitUntil("the other attendees") { shownRow(list, 0) != null }
        // Each row must show exactly one text, and the names in row order must equal others.
        assertEquals(others, (0 until list.adapter!!.itemCount).map { shown(shownRow(list, it)!!).single() })
        // Opens row 0; every caller here lists the sponsor first.
        AppDriver.click(shownRow(list, 0)!!)
        return AppDriver.next(people) as ActivityTuiJinOtherDetails
    }

    @Test
    fun theSponsorSeesWhichColleaguesReadTheirContent() {
        sponsorsContent("13700038161", mates = 2)
        val readers = listOf("冯参会", "冯参会2")
        for ((i, name) in readers.withIndex()) {
            // Each colleague signs in at phone plus one or plus two in turn, with their own id.
            PerformanceJobs.signInAs(me, (13700038162 + i).toString(), colleagues[i], name)
            // The other attendees are the sponsor and the other colleague: index 1 of readers when
            // i is 0, index 0 when i is 1.
            val details = openSponsorsContent(listOf(me.name, readers[1 - i]))
            // Waiting until the sponsor's objective shows lets the read be recorded before the
            // next sign-in.
            AppDriver.waitUntil("the sponsor's content read") { AppDriver.requestsAnswered() && shownRow(details.findViewById(R.id.rv_meeting_okr_fields)!!, 0) != null }
        }
        // Signs the sponsor back in with their own details.
        PerformanceJobs.signInAs(me, me.phone, me.userId, me.name)
        val screen = progressScreen(1)
        AppDriver.click(screen.findViewById(R.id.icon_who_see_me)!!)
        val who = dialog(screen, DialogWhoSeeMeMeeting::class.java)

        // The header reads "2人看过ta" once both reads have loaded.
        AppDriver.waitUntil("both readers listed") { withText(who, "2人看过ta") != null }
        assertEquals(readers, shown(who.findViewById<RecyclerView>(R.id.recycler)!!))
        // Each read row stores the sponsor as attendUserId and the reader as userId, in the order
        // the colleagues read.
        assertEquals(colleagues.map { me.userId to it }, mine("meetingReads").map { it["attendUserId"].asString to it["userId"].asString })
    }

    @Test
    fun aColleagueReadsTheSponsorsObjectiveAndExplanation() {
        val details = colleagueReadsSponsorsContent("13700038111")
        val okrs = details.findViewById<RecyclerView>(R.id.rv_meeting_okr_fields)!!
        AppDriver.waitUntil("the sponsor's objective") { shownRow(okrs, 0)?.let { withText(it, "年度营收增长30%") } != null }
        assertEquals(me.name, details.findViewById<android.widget.TextView>(R.id.tv_oneself_name)!!.text.toString())
        assertEquals("本月签约三家渠道", shownRow(okrs, 0)!!.findViewById<RichEditor>(R.id.re_meeting_obj_explain)!!.html)
    }

    @Test
    fun commentOnTheExplanationAnswerItThenDeleteTheAnswer() {
        val details = colleagueReadsSponsorsContent("13700038121")
        val okrs = details.findViewById<RecyclerView>(R.id.rv_meeting_okr_fields)!!
        // The comment icon is waited for, since it belongs to the explanation shown in the row.
        AppDriver.waitUntil("the sponsor's objective") { shownRow(okrs, 0)?.findViewById<View>(R.id.iv_meeting_obj_explain_comment)?.isShown == true }
        AppDriver.click(shownRow(okrs, 0)!!.findViewById(R.id.iv_meeting_obj_explain_comment)!!)
        val comments = dialog(details, MeetingCommentListDialog::class.java)
        // Tapping the field opens the compose dialog that send fills.
        AppDriver.click(comments.findViewById(R.id.et_comment)!!)
        fun send(text: String) {
            val box = dialog(details, MeetingCommentDialog::class.java)
            AppDriver.type(box.findViewById<EditText>(R.id.comment_content)!!, text)
            AppDriver.click(box.findViewById(R.id.send_comment)!!)
        }
        send("渠道名单能否共享？")
        val list = comments.findViewById<RecyclerView>(R.id.rv_comments)!!
        AppDriver.waitUntil("the comment shown") { withText(list, "渠道名单能否共享？") != null }
        val saved = server.rows("meetingComments").single()
        // The comment points at the content, at the explanation row as business, with business
        // type 1 and the colleague as author.
        assertEquals(listOf(contentId, explanations().single()["id"].asString, "1", mate),
            listOf(saved["meetingInfoUserContentId"], saved["businessId"], saved["businessType"], saved["createUserid"]).map { it.asString })

        AppDriver.click(withText(list, "渠道名单能否共享？")!!) // my own comment: reply or delete
        // dialog_button chooses reply; send then writes the answer.
        AppDriver.click(dialog(details, CommentReplyDeleteDialog::class.java).findViewById(R.id.dialog_button)!!)
        send("补充：华东两家")
        AppDriver.waitUntil("the answer shown") { withText(list, "补充：华东两家") != null }
        // The answer's parentId is the first comment's id.
        assertEquals(saved["id"].asString, server.rows("meetingComments").single { it["comment"].asString == "补充：华东两家" }["parentId"].asString)

        var answer: View = withText(list, "补充：华东两家")!!
        // Walks up the parents from the answer's text to the view with id obj_reply, the answer's
        // container.
        while (answer.id != R.id.obj_reply) answer = answer.parent as View
        AppDriver.click(answer) // my own answer: delete
        AppDriver.click(dialog(details, CommentReplyDeleteDialog::class.java).findViewById(R.id.dialog_delete)!!)
        AppDriver.waitUntil("the answer gone") { withText(list, "补充：华东两家") == null }
        // Only the first comment remains on the server, and the title count drops to 1.
        assertEquals(listOf("渠道名单能否共享？"), server.rows("meetingComments").map { it["comment"].asString })
        assertEquals("评论(1)", comments.findViewById<android.widget.TextView>(R.id.title_dialog)!!.text.toString())
    }
}
