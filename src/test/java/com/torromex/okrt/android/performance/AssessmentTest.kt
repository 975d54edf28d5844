/*
 * Drives the assessment (绩效) page that MainActivity's 更多 sheet opens: starting assessments,
 * managing them, filling in scores, reviewing, and inviting scorers. Templates are inserted
 * straight into the server's kpiTemplates table, and most assessments are started through the add
 * API. The tests then work through screens and dialogs and check both the texts shown and the rows
 * in kpiPerformances, kpiUsers and kpiScores. A member's progress lives in the
 * performanceProcessList of their kpiUsers row, which has one entry per step reached. The tests
 * read its length, its entries' type and its score fields to see the steps advance. Child screens'
 * results are handed back to the details screen by hand with receiveResult, and signInAs switches
 * between the member and the approver within one test.
 */
package com.torromex.okrt.android.performance

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.performance.PerformanceJobs.colleague
import com.torromex.okrt.android.performance.PerformanceJobs.signInAs
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.assessment.ActivityAddAssessment
import com.torromex.okrt.android.ui.main.assessment.ActivityPublicAssessmentDetails
import com.torromex.okrt.android.ui.main.assessment.DialogChoseChose
import com.torromex.okrt.android.ui.main.assessment.DialogChoseTemplete
import com.torromex.okrt.android.ui.main.assessment.DialogPeopleChose
import com.torromex.okrt.android.ui.main.assessment.FragmentAssessmentManager
import com.torromex.okrt.android.ui.main.assessment.FragmentPerformance
import com.torromex.okrt.android.ui.main.assessment.FragmentPublicAssessment
import com.torromex.okrt.android.testsupport.shownRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.torromex.okrt.android.ui.main.assessment.ActivityAssessmentDetails
import com.torromex.okrt.android.ui.main.assessment.DailogOkrAssessmentChose
import com.torromex.okrt.android.ui.main.assessment.DialogAddComment
import com.torromex.okrt.android.ui.main.assessment.DialogAddevaluation
import com.torromex.okrt.android.ui.main.assessment.DialogChangeKrScore
import com.torromex.okrt.android.ui.main.assessment.FragmentMyAssessment
import com.torromex.okrt.android.ui.main.assessment.FragmentInvitionProcess
import com.torromex.okrt.android.ui.main.assessment.DialogTurnDown
import com.torromex.okrt.android.ui.main.assessment.AddProjectMemberDialogCanInit
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/** The 绩效 (KPI assessment) page of MainActivity's 更多 sheet. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * A template the company set up on its web console: scored 0–100, one dimension 工作业绩 with two indicators, and the
     * steps 自评 (30%), 上级评分 (70%, by [leader]) and 结果审核 (by [leader]).
     */
    private fun template(s: SignedIn, name: String, leader: String): String = server.insert("kpiTemplates", JsonParser.parseString(
        """{"companyId":"${s.companyId}","name":"$name","status":0,"isOkr":0,"scoreRulesDto":{"id":"r1","name":"百分制","scoreMin":0,"scoreMax":100},
            "dimensions":[{"id":"d1","title":"工作业绩","type":0,"weight":100,"sort":1,"isComment":1,"dimensionIndicatorList":[
                {"id":"i1","title":"销售额","standard":"完成季度销售额","templateDimensionId":"d1","weight":60},
                {"id":"i2","title":"回款率","standard":"回款不低于九成","templateDimensionId":"d1","weight":40}]}],
            "processes":[{"id":"p1","type":1,"sort":1,"weight":30,"processSetList":[]},
                {"id":"p2","type":2,"sort":2,"weight":70,"processJudgesList":[{"judgesId":"$leader"}],"processSetList":[]},
                {"id":"p3","type":4,"sort":3,"weight":0,"processJudgesList":[{"judgesId":"$leader"}],"processSetList":[]}]}""").asJsonObject)

    /** MainActivity's 绩效 page (from the 更多 sheet) on its [tab]. */
    private fun assessmentPage(tab: Int): Pair<MainActivity, FragmentPerformance> {
        // The tab indexes used below: 0 is 我的考核, 1 is 考核进程 and 2 is 考核管理.
        val (main, page) = morePage("绩效", FragmentPerformance::class.java)
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.getTabAt(tab)!!.select()
        // Waits until the selection has taken, so that the callers can look up the child fragment
        // the tab shows.
        AppDriver.waitUntil("the tab") { tabs.selectedTabPosition == tab }
        return main to page
    }

    private fun pickDay(calendar: CustomCalendar, day: String) {
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        // listData also holds the cells of the neighbouring months, so only cells with
        // isCurrentMouth are matched; "01" is therefore this month's first day. The day is
        // formatted as two digits, so the argument must be given as, for example, "01" or "28". If
        // no cell matches, at is -1 and the wait below fails.
        val at = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == day }
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(at) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(at)!!.itemView)
        // The picked day is only applied when tv_finish is tapped.
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
    }

    private fun clickItem(list: ListView, position: Int) {
        AppDriver.waitUntil("the list's rows") { list.adapter != null && list.adapter.count > position }
        // The click uses a view newly built by the adapter rather than the row on screen, which is
        // enough to fire the list's item click listener with that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // Lets the click's effects run before the caller reads the dialog or screen.
        AppDriver.waitUntil { true }
    }

    /**
     * The admin opens 考核管理 on the 绩效 page, starts an assessment from the company's template for two members
     * (the name is required), and the new assessment is listed; the server holds it with both members at 自评.
     */
    @Test
    fun startAnAssessmentForTwoMembers() {
        // The signed-in admin is also the template's leader, but only the two colleagues are
        // assessed.
        val me = SignedIn("13700040120", "严管理", "考核科技")
        val a = colleague(me, "13700040121", "华员工")
        val b = colleague(me, "13700040122", "金员工")
        template(me, "季度KPI模板", me.userId)

        val (main, page) = assessmentPage(2)
        AppDriver.waitUntil("the 考核管理 tab") { page.childFragmentManager.fragments.any { it is FragmentAssessmentManager && it.isVisible } }
        // The manager's view is kept for the end of the test, where its list must show the new
        // assessment.
        val manager = page.childFragmentManager.fragments.filterIsInstance<FragmentAssessmentManager>().single().requireView()
        AppDriver.click(manager.findViewById(R.id.add_assessment)!!)
        // AppDriver.next returns the activity that main started, here the add screen.
        val add = AppDriver.next(main)
        assertTrue(add is ActivityAddAssessment)
        AppDriver.click(add.findViewById(R.id.tv_initiate_assessment)!!)
        // Starting without a name only shows this toast and leaves the add screen open.
        assertEquals("请输入考核名称", ShadowToast.getTextOfLatestToast())

        AppDriver.type(add.findViewById<EditText>(R.id.tv_assessment_name)!!, "2026年第四季度KPI")
        AppDriver.click(add.findViewById(R.id.tv_assessment_templete)!!)
        val templates = AppDriver.dialogs(add).filterIsInstance<DialogChoseTemplete>().single()
        val templateList = templates.dialog!!.findViewById<ListView>(R.id.list_templete_view)!!
        // The only template is at row 0.
        clickItem(templateList, 0)
        AppDriver.click(templates.dialog!!.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the template chosen") { add.findViewById<TextView>(R.id.tv_assessment_templete)!!.text.toString() == "季度KPI模板" }

        AppDriver.click(add.findViewById(R.id.tv_assessment_publicity)!!)
        // Option 1 of the publicity list is 公示给被考核人, which the server stores as publicity 1
        // (checked below).
        clickItem(AppDriver.dialogs(add).filterIsInstance<DialogChoseChose>().single().dialog!!.findViewById(R.id.list_templete_view)!!, 1)
        assertEquals("公示给被考核人", add.findViewById<TextView>(R.id.tv_assessment_publicity)!!.text.toString())

        AppDriver.click(add.findViewById(R.id.tv_assessment_startdata)!!)
        pickDay(AppDriver.dialogs(add).filterIsInstance<CustomCalendar>().single(), "01")
        // The start calendar must be closed before the end date's calendar opens, or single()
        // would find two CustomCalendar dialogs.
        AppDriver.waitUntil("the start calendar closed") { AppDriver.dialogs(add).none { it is CustomCalendar } }
        AppDriver.click(add.findViewById(R.id.tv_assessment_enddata)!!)
        pickDay(AppDriver.dialogs(add).filterIsInstance<CustomCalendar>().single(), "28")

        AppDriver.click(add.findViewById(R.id.tv_assessment_people)!!)
        // Members are searched for in the whole dialog window, so the names match wherever they
        // sit in it.
        val people = AppDriver.dialogs(add).filterIsInstance<DialogPeopleChose>().single().dialog!!.window!!.decorView
        AppDriver.waitUntil("the company's members") { withText(people, "金员工") != null }
        AppDriver.click(row(withText(people, "华员工")!!))
        AppDriver.click(row(withText(people, "金员工")!!))
        AppDriver.click(people.findViewById(R.id.complete)!!)
        // After the pick, the field shows a summary label rather than the chosen names.
        assertEquals("已选择", add.findViewById<TextView>(R.id.tv_assessment_people)!!.text.toString())

        AppDriver.click(add.findViewById(R.id.tv_initiate_assessment)!!)
        // The add screen finishes once the server has taken the assessment.
        AppDriver.waitUntil("the assessment started") { add.isFinishing }
        val started = server.rows("kpiPerformances").single { it["companyId"].asString == me.companyId }
        assertEquals("2026年第四季度KPI", started["name"].asString)
        assertEquals(1, started["publicity"].asInt)
        val members = server.rows("kpiUsers").filter { it["performanceId"].asString == started["id"].asString }
        assertEquals(setOf(a, b), members.map { it["userId"].asString }.toSet())
        // Each member starts with a single step, of type 1, the template's 自评 step p1.
        assertTrue(members.all { it["performanceProcessList"].asJsonArray.single().asJsonObject["type"].asInt == 1 })

        val list = manager.findViewById<RecyclerView>(R.id.recycler)!!
        AppDriver.waitUntil("the new assessment listed") { withText(list, "2026年第四季度KPI") != null }
    }

    /** An assessment the admin [s] started (as the add screen sends it) from [template] for [members]; returns its id. */
    private fun started(s: SignedIn, template: String, name: String, vararg members: String): String {
        // Members are sent with empty names, as only their ids are needed here.
        val users = members.joinToString(",") { """{"id":"$it","name":""}""" }
        val ok = s.call("POST", "api/kpi/v1/performance/add", """{"name":"$name","templateId":"$template","startDate":"2026-12-01 00:00:00",
            "endDate":"2099-12-31 00:00:00","publicity":2,"departmentList":[],"userList":[$users]}""")
        // Fails at once with the whole response when the server refuses, rather than later at a
        // missing row.
        check(ok["status"].asInt == 200) { "start: $ok" }
        // If several assessments share the name, the last stored one is taken, that is, the one
        // just started.
        return server.rows("kpiPerformances").last { it["name"].asString == name }["id"].asString
    }

    /** Before the company has a template: confirming the empty template list just closes it. */
    @Test
    fun startAnAssessment_noTemplateYet() {
        // Signing in creates the company, and nothing adds a template to it.
        SignedIn("13700040139", "柏管理", "空模板科技")
        val (main, page) = assessmentPage(2)
        AppDriver.waitUntil("the 考核管理 tab") { page.childFragmentManager.fragments.any { it is FragmentAssessmentManager && it.isVisible } }
        val manager = page.childFragmentManager.fragments.filterIsInstance<FragmentAssessmentManager>().single().requireView()
        AppDriver.click(manager.findViewById(R.id.add_assessment)!!)
        val add = AppDriver.next(main) as ActivityAddAssessment
        AppDriver.click(add.findViewById(R.id.tv_assessment_templete)!!)
        val templates = AppDriver.dialogs(add).filterIsInstance<DialogChoseTemplete>().single()
        // Waits for the template request to be answered, so that the empty list is confirmed after
        // it has loaded and not before.
        AppDriver.waitUntil("the templates answered") { AppDriver.requestsAnswered() }
        AppDriver.click(templates.dialog!!.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the list closed") { templates.dialog?.isShowing != true }
        // The template field stays empty after confirming an empty list.
        assertEquals("", add.findViewById<TextView>(R.id.tv_assessment_templete)!!.text.toString())
    }

    /**
     * The tabs' counts: the admin, assessed too, sees 我的考核 with its count; from 考核管理 opens the assessment
     * (its members listed), makes it public, stops it and restarts it.
     */
    @Test
    fun manageAnAssessment_publicityStopRestart() {
        val me = SignedIn("13700040123", "戚管理", "公示科技")
        val a = colleague(me, "13700040124", "谢员工")
        // The admin is among the members too, which is why 我的考核 has a count of its own.
        val id = started(me, template(me, "季度KPI模板", me.userId), "2026年第四季度KPI", a, me.userId)

        val (main, page) = assessmentPage(0)
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // The tab's title carries the count of the admin's own assessments, here one.
        AppDriver.waitUntil("my assessments' count") { tabs.getTabAt(0)!!.text.toString() == "我的考核 1" }
        tabs.getTabAt(2)!!.select()
        AppDriver.waitUntil("the 考核管理 tab") { page.childFragmentManager.fragments.any { it is FragmentAssessmentManager && it.isVisible } }
        val manager = page.childFragmentManager.fragments.filterIsInstance<FragmentAssessmentManager>().single().requireView()
        AppDriver.waitUntil("the assessment listed") { withText(manager, "2026年第四季度KPI") != null }
        AppDriver.click(row(withText(manager, "2026年第四季度KPI")!!))
        val details = AppDriver.next(main) as ActivityPublicAssessmentDetails
        AppDriver.waitUntil("its members") { withText(details.window.decorView, "谢员工") != null }
        // 考核人员(2) counts both members. On failure, the message lists every text shown.
        assertTrue(AppDriver.texts(details).toString(), AppDriver.texts(details).containsAll(listOf("考核人员(2)", "戚管理")))

        // Opens the details menu, taps the item and confirms the MeetingSkipOverDialog. It returns
        // the item so that its label can be checked after the server has changed.
        fun menu(item: Int): TextView {
            AppDriver.click(details.findViewById(R.id.tv_assessment_menu)!!)
            val v = details.menuPopupWindow!!.contentView.findViewById<TextView>(item)!!
            AppDriver.click(v)
            val sure = AppDriver.dialogs(details).filterIsInstance<MeetingSkipOverDialog>().single()
            AppDriver.click(sure.dialog!!.findViewById(R.id.tv_sure)!!)
            return v
        }
        val publicity = menu(R.id.tv_publicity_assessment)
        // A publicityStatus of 1 marks the assessment as public.
        AppDriver.waitUntil("made public") { server.row("kpiPerformances", id)!!["publicityStatus"].asInt == 1 }
        AppDriver.waitUntil("the menu says so") { publicity.text.toString() == "已公示" }
        val stop = menu(R.id.stop_assessment)
        // A status of 4 means stopped. The restart at 456 sets it back to 1.
        AppDriver.waitUntil("stopped") { server.row("kpiPerformances", id)!!["status"].asInt == 4 }
        val restart = details.findViewById<View>(R.id.tv_reset)!!
        // Once stopped, the restart button shows and the stop item reads 已终止.
        AppDriver.waitUntil("the restart button") { restart.isShown && stop.text.toString() == "已终止" }
        AppDriver.click(restart)
        AppDriver.waitUntil("restarted") { server.row("kpiPerformances", id)!!["status"].asInt == 1 }
        AppDriver.waitUntil("the details closed") { details.isFinishing }
    }

    /**
     * From the public assessments' page (FragmentPublicAssessment: nothing in the app hosts it, so it is hosted as a
     * fragment is): it lists the company's public assessments only; the super admin opens one, whose menu reads 已公示, stops
     * it and restarts it.
     */
    @Test
    fun publicAssessments_stopAndRestart() {
        val me = SignedIn("13700041010", "岑管理", "公开科技")
        val a = colleague(me, "13700041011", "邹员工")
        val template = template(me, "季度KPI模板", me.userId)
        // Two assessments that include the admin, both made public directly on the server. The
        // third, which has only the colleague as member, stays private and must not be listed.
        val listed = listOf("2026年第三季度KPI", "2026年第四季度KPI").map { started(me, template, it, a, me.userId) }
        started(me, template, "2026年试用期考核", a)
        listed.forEach { server.set("kpiPerformances", it, "publicityStatus", 1) }

        // A bare AppCompatActivity hosts the fragment. commitNow makes the fragment's view exist
        // immediately, which the requireView on the next lines needs.
        val host = AppDriver.open(androidx.appcompat.app.AppCompatActivity::class.java)
        val page = FragmentPublicAssessment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Exactly two rows, the second one bound, so the private assessment is left out.
        AppDriver.waitUntil("the public assessments") { list.adapter?.itemCount == 2 && shownRow(list, 1) != null }
        // The assessment started later, listed[1], comes first.
        assertEquals(listOf("2026年第四季度KPI", "2026年第三季度KPI"),
            (0..1).map { shownRow(list, it)!!.findViewById<TextView>(R.id.tv_title)!!.text.toString() })
        // Row 0 is therefore listed[1], the assessment whose status is checked below.
        AppDriver.click(shownRow(list, 0)!!)
        val details = AppDriver.next(host) as ActivityPublicAssessmentDetails
        AppDriver.waitUntil("its members") { withText(details.window.decorView, "邹员工") != null }
        assertTrue(AppDriver.texts(details).toString(), "考核人员(2)" in AppDriver.texts(details))

        AppDriver.click(details.findViewById(R.id.tv_assessment_menu)!!)
        val menu = details.menuPopupWindow!!.contentView
        val publicity = menu.findViewById<TextView>(R.id.tv_publicity_assessment)!!
        // As the assessment is already public, the publicity item reads 已公示 and is disabled.
        assertTrue(publicity.text.toString() == "已公示" && !publicity.isEnabled)
        AppDriver.click(menu.findViewById(R.id.stop_assessment)!!)
        AppDriver.click(AppDriver.dialogs(details).filterIsInstance<MeetingSkipOverDialog>().single().dialog!!.findViewById(R.id.tv_sure)!!)
        AppDriver.waitUntil("stopped") { server.row("kpiPerformances", listed[1])!!["status"].asInt == 4 }
        val restart = details.findViewById<View>(R.id.tv_reset)!!
        AppDriver.waitUntil("the restart button") { restart.isShown }
        AppDriver.click(restart)
        AppDriver.waitUntil("restarted") { server.row("kpiPerformances", listed[1])!!["status"].asInt == 1 }
        AppDriver.waitUntil("the details closed") { details.isFinishing }
        // The other public assessment is left running.
        assertEquals(1, server.row("kpiPerformances", listed[0])!!["status"].asInt)
    }

    /** A template of two dimensions, 工作业绩 (two indicators) and an OKR dimension, with the steps 目标制定 and 结果审核 (by [approver]). */
    private fun okrTemplate(s: SignedIn, approver: String): String = server.insert("kpiTemplates", JsonParser.parseString(
        """{"companyId":"${s.companyId}","name":"OKR考核模板","status":0,"isOkr":1,"scoreRulesDto":{"id":"r1","name":"百分制","scoreMin":0,"scoreMax":100},
            "dimensions":[{"id":"d1","title":"工作业绩","type":0,"weight":50,"sort":1,"isComment":1,"dimensionIndicatorList":[
                {"id":"i1","title":"销售额","standard":"完成季度销售额","templateDimensionId":"d1","weight":60},
                {"id":"i2","title":"回款率","standard":"回款不低于九成","templateDimensionId":"d1","weight":40}]},
                {"id":"d2","title":"OKR","type":2,"weight":50,"sort":2,"isComment":0,"dimensionIndicatorList":[]}],
            "processes":[{"id":"p0","type":0,"sort":1,"weight":100,"processSetList":[]},
                {"id":"p4","type":4,"sort":2,"weight":0,"processJudgesList":[{"judgesId":"$approver"}],"processSetList":[]}]}""").asJsonObject)

    /** The member's assessment as 我的考核 opens it. */
    private fun myAssessment(main: MainActivity, page: FragmentPerformance, name: String): ActivityAssessmentDetails {
        // Exactly one 我的考核 fragment must exist on the page.
        val mine = page.childFragmentManager.fragments.filterIsInstance<FragmentMyAssessment>().single().requireView()
        AppDriver.waitUntil("the assessment in 我的考核") { withText(mine, name) != null }
        AppDriver.click(row(withText(mine, name)!!))
        return AppDriver.next(main) as ActivityAssessmentDetails
    }

    /** Clicks the list's row showing [text] (scrolled to it) and waits for the screen it opens. */
    private fun dimension(details: ActivityAssessmentDetails, title: String): Activity {
        // The title is searched in the whole window, so the view matched is whichever one shows
        // it.
        val root = details.window.decorView
        AppDriver.waitUntil("the dimension $title") { withText(root, title) != null }
        AppDriver.click(row(withText(root, title)!!))
        // Returns the activity that the row's tap started from the details screen.
        return AppDriver.next(details)
    }

    private inline fun <reified T : DialogFragment> dialog(screen: Activity): View {
        // Waits until a dialog of type T is showing. Dialogs of that type that are no longer
        // showing are ignored, so an earlier, dismissed one does not count.
        AppDriver.waitUntil("the ${T::class.java.simpleName}") { AppDriver.dialogs(screen).any { it is T && it.dialog?.isShowing == true } }
        // Returns the window of the one T that is showing; single() fails if two are showing.
        return AppDriver.dialogs(screen).filterIsInstance<T>().single { it.dialog?.isShowing == true }.dialog!!.window!!.decorView
    }

    /**
     * At 目标制定 the member scores the two indicators of 工作业绩, brings an objective of theirs into the OKR
     * dimension, scores its two KRs and comments it, then submits; the server holds the scores and the assessment moves on
     * to 结果审核.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // a tall screen: the steps' list sits below the assessment's long header
    fun fillAndScoreWithAnOkrDimension() {
        val me = SignedIn("13700040125", "陶成员", "评分科技")
        val boss = colleague(me, "13700040126", "姜审核")
        // The only member is the signed-in user, and the approver is the template's 结果审核 judge.
        val id = started(me, okrTemplate(me, boss), "2026年第四季度OKR考核", me.userId)
        val (main, page) = assessmentPage(0)
        // Runs after assessmentPage has opened MainActivity. objective takes its cycle from
        // MyApplication.getInstance().two, and its two KRs have 50/50 weights.
        com.torromex.okrt.android.okr.OkrJobs.objective(me, "提升客户满意度")
        val details = myAssessment(main, page, "2026年第四季度OKR考核")

        val work = dimension(details, "工作业绩")
        val indicators = work.findViewById<RecyclerView>(R.id.recycler_assessment_content)!!
        AppDriver.waitUntil("the two indicators") { indicators.findViewHolderForAdapterPosition(1) != null }
        // Scores the two indicators 90 and 80, against their weights of 60 and 40.
        for ((at, score) in listOf(0 to "90", 1 to "80")) {
            AppDriver.click(indicators.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.tv_add_evaluation)!!)
            val d = dialog<DialogAddevaluation>(work)
            AppDriver.type(d.findViewById(R.id.update_kp)!!, score)
            AppDriver.click(d.findViewById(R.id.complete)!!)
            AppDriver.waitUntil("the score given") { AppDriver.dialogs(work).none { it.dialog?.isShowing == true } }
        }
        // The dimension's score is 90×0.6 + 80×0.4 = 54 + 32 = 86.
        assertTrue(AppDriver.texts(work).toString(), "86.00 分" in AppDriver.texts(work))
        AppDriver.click(work.findViewById(R.id.tv_finish)!!)
        // Hands the indicator screen's result back to the details screen by hand.
        shadowOf(details).receiveResult(work.intent, shadowOf(work).resultCode, shadowOf(work).resultIntent)

        val okr = dimension(details, "OKR")
        AppDriver.click(okr.findViewById(R.id.tv_insert_okr)!!)
        val chooser = dialog<DailogOkrAssessmentChose>(okr)
        AppDriver.waitUntil("my objective") { withText(chooser, "提升客户满意度") != null }
        AppDriver.click(row(withText(chooser, "提升客户满意度")!!))
        AppDriver.click(chooser.findViewById(R.id.complete)!!)
        val objectives = okr.findViewById<RecyclerView>(R.id.recycler_okr)!!
        AppDriver.waitUntil("the objective brought in") { objectives.findViewHolderForAdapterPosition(0) != null }
        // Bringing the objective in stores exactly one kpiObjectives row for it.
        assertEquals(1, server.rows("kpiObjectives").count { it["content"].asString == "提升客户满意度" })
        val item = objectives.findViewHolderForAdapterPosition(0)!!.itemView
        // The KR list is looked up only after con1 is tapped.
        AppDriver.click(item.findViewById(R.id.con1)!!)
        for ((at, score) in listOf(0 to "100", 1 to "60")) {
            // The KR list is fetched again from the current view holder in each round, since
            // scoring a KR can rebind the row.
            val krs = objectives.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_kr)!!
            AppDriver.waitUntil("the objective's KRs") { krs.findViewHolderForAdapterPosition(1) != null }
            AppDriver.click(krs.findViewHolderForAdapterPosition(at)!!.itemView)
            val d = dialog<DialogChangeKrScore>(okr)
            AppDriver.type(d.findViewById(R.id.update_kp)!!, score)
            AppDriver.click(d.findViewById(R.id.complete)!!)
            AppDriver.waitUntil("the KR scored") { AppDriver.dialogs(okr).none { it.dialog?.isShowing == true } }
        }
        AppDriver.click(objectives.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_add_evaluation)!!)
        val comment = dialog<DialogAddComment>(okr)
        AppDriver.type(comment.findViewById(R.id.et_desc)!!, "满意度目标基本达成")
        AppDriver.click(comment.findViewById(R.id.complete)!!)
        // The two KRs give (100×50 + 60×50) / 100 = 80.
        assertTrue(AppDriver.texts(okr).toString(), "80.00 分" in AppDriver.texts(okr))
        AppDriver.click(okr.findViewById(R.id.tv_finish)!!)
        shadowOf(details).receiveResult(okr.intent, shadowOf(okr).resultCode, shadowOf(okr).resultIntent)

        AppDriver.click(details.findViewById(R.id.bt_submit)!!)
        AppDriver.click(dialog<MeetingSkipOverDialog>(details).findViewById(R.id.tv_sure)!!)
        val member = server.rows("kpiUsers").single { it["performanceId"].asString == id }
        // A second entry in the list means the member has moved on to 结果审核.
        AppDriver.waitUntil("on to 结果审核") { server.row("kpiUsers", member["id"].asString)!!["performanceProcessList"].asJsonArray.size() == 2 }
        val steps = server.row("kpiUsers", member["id"].asString)!!["performanceProcessList"].asJsonArray.map { it.asJsonObject }
        // The OKR template weighs the two dimensions 50/50, so the score is 86×0.5 + 80×0.5 = 43 +
        // 40 = 83.
        assertEquals(83.0, steps[0]["score"].asDouble, 0.01)
        assertEquals(boss, steps[1]["performanceProcessInfoList"].asJsonArray.single().asJsonObject["judgesId"].asString)
        // The first step's scores are held in kpiScores under the id of that step's single process
        // info.
        val scores = server.row("kpiScores", steps[0]["performanceProcessInfoList"].asJsonArray.single().asJsonObject["id"].asString)!!
        // Dimension 1 is the OKR dimension; its objective 0 must carry the comment typed in the
        // dialog.
        assertEquals("满意度目标基本达成", scores["scoreDimensionDtoList"].asJsonArray[1].asJsonObject["scoreObjectivesList"].asJsonArray[0].asJsonObject["comment"].asString)
    }

    /** In the OKR dimension a KR scored 85.5 (with a fraction) is taken, and reads 85.5 when the KR is opened again. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun scoreAKrWithAFraction() {
        val me = SignedIn("13700040171", "陶小数", "小数科技")
        // The colleague created here is passed straight in as the template's approver.
        started(me, okrTemplate(me, colleague(me, "13700040172", "姜小数")), "2026年第四季度OKR考核", me.userId)
        val (main, page) = assessmentPage(0)
        com.torromex.okrt.android.okr.OkrJobs.objective(me, "提升客户满意度")
        val okr = dimension(myAssessment(main, page, "2026年第四季度OKR考核"), "OKR")
        AppDriver.click(okr.findViewById(R.id.tv_insert_okr)!!)
        val chooser = dialog<DailogOkrAssessmentChose>(okr)
        AppDriver.waitUntil("my objective") { withText(chooser, "提升客户满意度") != null }
        AppDriver.click(row(withText(chooser, "提升客户满意度")!!))
        AppDriver.click(chooser.findViewById(R.id.complete)!!)
        val objectives = okr.findViewById<RecyclerView>(R.id.recycler_okr)!!
        AppDriver.waitUntil("the objective brought in") { objectives.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(objectives.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.con1)!!)
        // Fetched again on each call, because the row is rebound after scoring.
        fun firstKr(): View {
            val krs = objectives.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_kr)!!
            AppDriver.waitUntil("the objective's KRs") { krs.findViewHolderForAdapterPosition(0) != null }
            return krs.findViewHolderForAdapterPosition(0)!!.itemView
        }
        AppDriver.click(firstKr())
        val d = dialog<DialogChangeKrScore>(okr)
        AppDriver.type(d.findViewById(R.id.update_kp)!!, "85.5")
        AppDriver.click(d.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the KR scored") { AppDriver.dialogs(okr).none { it.dialog?.isShowing == true } }
        AppDriver.click(firstKr())
        // Reopened, the dialog must show the fraction as typed, not rounded.
        assertEquals("85.5", dialog<DialogChangeKrScore>(okr).findViewById<EditText>(R.id.update_kp)!!.text.toString())
    }

    /**
     * The member's submitted assessment waits at 结果审核; the approver opens it from 考核进程 and turns it down
     * with a reason; the member sees the reason and submits it again (its steps start over); once submitted again, the
     * approver agrees and the assessment is done with its score.
     */
    @Test
    @Config(qualifiers = "w411dp-h1600dp") // a tall screen: the steps' list sits below the assessment's long header
    fun turnDownRestartAndApprove() {
        val me = SignedIn("13700040127", "吕成员", "审核科技")
        val boss = colleague(me, "13700040128", "施审核")
        val id = started(me, okrTemplate(me, boss), "2026年第四季度审核考核", me.userId)
        val member = server.rows("kpiUsers").single { it["performanceId"].asString == id }["id"].asString
        // Submits the member's scores through the API, for the first process info of the step that
        // is last at the time. This lets it work both before the turn-down and after the restart.
        // Every score is 88.
        fun submitted() {
            val info = server.row("kpiUsers", member)!!["performanceProcessList"].asJsonArray.last().asJsonObject["performanceProcessInfoList"].asJsonArray[0].asJsonObject
            val ok = me.call("POST", "api/kpi/v1/performance/process/info/score/dimension", """{"performanceProcessInfoId":"${info["id"].asString}",
                "score":88,"type":"1","grade":"","dimensionList":[{"templateDimensionId":"d1","score":"88","type":"0","indicatorList":[
                {"templateIndicatorId":"i1","score":"88","comment":""},{"templateIndicatorId":"i2","score":"88","comment":""}],"objList":[]}]}""")
            check(ok["status"].asInt == 200) { "submit: $ok" }
        }
        submitted()

        // Switches to the approver and opens the assessment from 考核进程. Before that, it checks that
        // the tab's count reads 1.
        fun approverOpens(): ActivityAssessmentDetails {
            signInAs(me, "13700040128", boss, "施审核")
            val (main, page) = assessmentPage(1)
            val process = page.childFragmentManager.fragments.filterIsInstance<FragmentInvitionProcess>().single().requireView()
            AppDriver.waitUntil("the assessment to review") { withText(process, "2026年第四季度审核考核") != null }
            val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
            assertEquals("考核进程 1", tabs.getTabAt(1)!!.text.toString())
            AppDriver.click(row(withText(process, "2026年第四季度审核考核")!!))
            return AppDriver.next(main) as ActivityAssessmentDetails
        }
        val review = approverOpens()
        val turnDown = review.findViewById<View>(R.id.bt_turn_down)!!
        // Waits until the turn-down button shows and the step reads 待审核.
        AppDriver.waitUntil("the step to review") { turnDown.isShown && withText(review.window.decorView, "待审核") != null }
        AppDriver.click(turnDown)
        val reason = dialog<DialogTurnDown>(review)
        AppDriver.type(reason.findViewById(R.id.et_desc)!!, "回款率数据需要附上凭证")
        AppDriver.click(reason.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("turned down") { review.isFinishing }
        // A turnDownStatus of 1 marks the member's row as turned down.
        assertEquals(1, server.row("kpiUsers", member)!!["turnDownStatus"].asInt)

        // Signs back in as the member to read the reason.
        signInAs(me, me.phone, me.userId, me.name)
        val (main, page) = assessmentPage(0)
        val mine = myAssessment(main, page, "2026年第四季度审核考核")
        AppDriver.waitUntil("the turn-down reason") { "驳回原因: 回款率数据需要附上凭证" in AppDriver.texts(mine) }
        assertTrue("驳回人: 施审核" in AppDriver.texts(mine))
        AppDriver.click(mine.findViewById(R.id.tv_reset_submit)!!)
        AppDriver.waitUntil("submitted again") { mine.isFinishing }
        val restarted = server.row("kpiUsers", member)!!
        // Submitting again clears turnDownStatus. The last step becomes one of type 0, the
        // template's 目标制定 step, so the steps start over.
        assertEquals(0, restarted["turnDownStatus"].asInt)
        assertEquals(0, restarted["performanceProcessList"].asJsonArray.last().asJsonObject["type"].asInt)

        submitted()
        val again = approverOpens()
        val agree = again.findViewById<View>(R.id.tv_pass_check)!!
        AppDriver.waitUntil("the step to approve") { agree.isShown && withText(again.window.decorView, "待审核") != null }
        AppDriver.click(agree)
        // A status of 1 means the assessment is done. Its score, 88, is the one the second
        // submission sent.
        AppDriver.waitUntil("the assessment done") { server.row("kpiUsers", member)!!["status"].asInt == 1 }
        assertEquals(88.0, server.row("kpiUsers", member)!!["score"].asDouble, 0.01)
    }

    /**
     * Invite a scorer: at 自评, whose set-up lets up to three people score, the member invites a colleague from
     * the company's members; the colleague now has the assessment to score: 考核进程's count shows from the page's start.
     */
    @Test
    fun inviteAScorer() {
        val me = SignedIn("13700040129", "韦成员", "邀请科技")
        val peer = colleague(me, "13700040130", "昌同事")
        // The 自评 step's processSetList entry has power 4 and maxnum 3. The assessment is started
        // for the signed-in member only.
        val template = server.insert("kpiTemplates", JsonParser.parseString(
            """{"companyId":"${me.companyId}","name":"自评模板","status":0,"scoreRulesDto":{"name":"百分制","scoreMin":0,"scoreMax":100},
                "dimensions":[{"id":"d1","title":"工作业绩","type":0,"weight":100,"sort":1,"isComment":1,"dimensionIndicatorList":[
                    {"id":"i1","title":"销售额","templateDimensionId":"d1","weight":100}]}],
                "processes":[{"id":"p1","type":1,"sort":1,"weight":100,"processSetList":[{"id":"s1","power":4,"maxnum":3}]},
                    {"id":"p4","type":4,"sort":2,"weight":0,"processJudgesList":[{"judgesId":"${me.userId}"}],"processSetList":[]}]}""").asJsonObject)
        val id = started(me, template, "2026年第四季度自评考核", me.userId)

        val (main, page) = assessmentPage(0)
        val details = myAssessment(main, page, "2026年第四季度自评考核")
        // Waits until the details screen shows the invite button.
        AppDriver.waitUntil("the invite button") { details.findViewById<View>(R.id.tv_invator_colleague)?.isShown == true }
        AppDriver.click(details.findViewById(R.id.tv_invator_colleague)!!)
        val members = dialog<AddProjectMemberDialogCanInit>(details)
        AppDriver.waitUntil("the company's members") { withText(members, "昌同事") != null }
        AppDriver.click(row(withText(members, "昌同事")!!))
        AppDriver.click(members.findViewById(R.id.at_commit)!!)
        val member = server.rows("kpiUsers").single { it["performanceId"].asString == id }["id"].asString
        AppDriver.waitUntil("the colleague invited") {
            // After the invite, the first step's performanceProcessInfoList holds two entries: the
            // member's own and the invited colleague's.
            server.row("kpiUsers", member)!!["performanceProcessList"].asJsonArray[0].asJsonObject["performanceProcessInfoList"].asJsonArray.size() == 2 }
        AppDriver.waitUntil("both scorers listed") { withText(details.window.decorView, "昌同事") != null }

        // Switches to the invited colleague.
        signInAs(me, "13700040130", peer, "昌同事")
        val (_, peerPage) = assessmentPage(0)
        val tabs = peerPage.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // The colleague's 考核进程 count reads 1 while the page is still on tab 0.
        AppDriver.waitUntil("the colleague's count") { tabs.getTabAt(1)!!.text.toString() == "考核进程 1" }
        // The count is shown even though the 考核进程 fragment has not been created.
        assertTrue(peerPage.childFragmentManager.fragments.none { it is FragmentInvitionProcess })
    }
}
