package com.torromex.okrt.android.performance

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

/** The 绩效 (KPI assessment) page of MainActivity's 更多 sheet: jobs 101–104. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A member of [s]'s company (in its root department); returns the user id. */
    private fun colleague(s: SignedIn, phone: String, name: String): String {
        val id = server.addUser(phone, name, "pw123456")
        val root = server.rows("members").single { it["userId"].asString == s.userId }["departId"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", s.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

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
        val (main, page) = morePage("绩效", FragmentPerformance::class.java)
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.getTabAt(tab)!!.select()
        AppDriver.waitUntil("the tab") { tabs.selectedTabPosition == tab }
        return main to page
    }

    private fun pickDay(calendar: CustomCalendar, day: String) {
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        val at = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == day }
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(at) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(at)!!.itemView)
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
    }

    private fun clickItem(list: ListView, position: Int) {
        AppDriver.waitUntil("the list's rows") { list.adapter != null && list.adapter.count > position }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        AppDriver.waitUntil { true }
    }

    /**
     * Job 101: the admin opens 考核管理 on the 绩效 page, starts an assessment from the company's template for two members
     * (the name is required), and the new assessment is listed; the server holds it with both members at 自评.
     */
    @Test
    fun startAnAssessmentForTwoMembers() {
        val me = SignedIn("13700040120", "严管理", "考核科技")
        val a = colleague(me, "13700040121", "华员工")
        val b = colleague(me, "13700040122", "金员工")
        template(me, "季度KPI模板", me.userId)

        val (main, page) = assessmentPage(2)
        AppDriver.waitUntil("the 考核管理 tab") { page.childFragmentManager.fragments.any { it is FragmentAssessmentManager && it.isVisible } }
        val manager = page.childFragmentManager.fragments.filterIsInstance<FragmentAssessmentManager>().single().requireView()
        AppDriver.click(manager.findViewById(R.id.add_assessment)!!)
        val add = AppDriver.next(main)
        assertTrue(add is ActivityAddAssessment)
        AppDriver.click(add.findViewById(R.id.tv_initiate_assessment)!!)
        assertEquals("请输入考核名称", ShadowToast.getTextOfLatestToast())

        AppDriver.type(add.findViewById<EditText>(R.id.tv_assessment_name)!!, "2026年第四季度KPI")
        AppDriver.click(add.findViewById(R.id.tv_assessment_templete)!!)
        val templates = AppDriver.dialogs(add).filterIsInstance<DialogChoseTemplete>().single()
        val templateList = templates.dialog!!.findViewById<ListView>(R.id.list_templete_view)!!
        clickItem(templateList, 0)
        AppDriver.click(templates.dialog!!.findViewById(R.id.complete)!!)
        AppDriver.waitUntil("the template chosen") { add.findViewById<TextView>(R.id.tv_assessment_templete)!!.text.toString() == "季度KPI模板" }

        AppDriver.click(add.findViewById(R.id.tv_assessment_publicity)!!)
        clickItem(AppDriver.dialogs(add).filterIsInstance<DialogChoseChose>().single().dialog!!.findViewById(R.id.list_templete_view)!!, 1)
        assertEquals("公示给被考核人", add.findViewById<TextView>(R.id.tv_assessment_publicity)!!.text.toString())

        AppDriver.click(add.findViewById(R.id.tv_assessment_startdata)!!)
        pickDay(AppDriver.dialogs(add).filterIsInstance<CustomCalendar>().single(), "01")
        AppDriver.waitUntil("the start calendar closed") { AppDriver.dialogs(add).none { it is CustomCalendar } }
        AppDriver.click(add.findViewById(R.id.tv_assessment_enddata)!!)
        pickDay(AppDriver.dialogs(add).filterIsInstance<CustomCalendar>().single(), "28")

        AppDriver.click(add.findViewById(R.id.tv_assessment_people)!!)
        val people = AppDriver.dialogs(add).filterIsInstance<DialogPeopleChose>().single().dialog!!.window!!.decorView
        AppDriver.waitUntil("the company's members") { withText(people, "金员工") != null }
        AppDriver.click(row(withText(people, "华员工")!!))
        AppDriver.click(row(withText(people, "金员工")!!))
        AppDriver.click(people.findViewById(R.id.complete)!!)
        assertEquals("已选择", add.findViewById<TextView>(R.id.tv_assessment_people)!!.text.toString())

        AppDriver.click(add.findViewById(R.id.tv_initiate_assessment)!!)
        AppDriver.waitUntil("the assessment started") { add.isFinishing }
        val started = server.rows("kpiPerformances").single { it["companyId"].asString == me.companyId }
        assertEquals("2026年第四季度KPI", started["name"].asString)
        assertEquals(1, started["publicity"].asInt)
        val members = server.rows("kpiUsers").filter { it["performanceId"].asString == started["id"].asString }
        assertEquals(setOf(a, b), members.map { it["userId"].asString }.toSet())
        assertTrue(members.all { it["performanceProcessList"].asJsonArray.single().asJsonObject["type"].asInt == 1 })

        val list = manager.findViewById<RecyclerView>(R.id.recycler)!!
        AppDriver.waitUntil("the new assessment listed") { withText(list, "2026年第四季度KPI") != null }
    }

    /** An assessment the admin [s] started (as the add screen sends it) from [template] for [members]; returns its id. */
    private fun started(s: SignedIn, template: String, name: String, vararg members: String): String {
        val users = members.joinToString(",") { """{"id":"$it","name":""}""" }
        val ok = s.call("POST", "api/kpi/v1/performance/add", """{"name":"$name","templateId":"$template","startDate":"2026-12-01 00:00:00",
            "endDate":"2099-12-31 00:00:00","publicity":2,"departmentList":[],"userList":[$users]}""")
        check(ok["status"].asInt == 200) { "start: $ok" }
        return server.rows("kpiPerformances").last { it["name"].asString == name }["id"].asString
    }

    /**
     * Job 104 and the tabs' counts: the admin, assessed too, sees 我的考核 with its count; from 考核管理 opens the assessment
     * (its members listed), makes it public, stops it and restarts it.
     */
    @Test
    fun manageAnAssessment_publicityStopRestart() {
        val me = SignedIn("13700040123", "戚管理", "公示科技")
        val a = colleague(me, "13700040124", "谢员工")
        val id = started(me, template(me, "季度KPI模板", me.userId), "2026年第四季度KPI", a, me.userId)

        val (main, page) = assessmentPage(0)
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        AppDriver.waitUntil("my assessments' count") { tabs.getTabAt(0)!!.text.toString() == "我的考核 1" }
        tabs.getTabAt(2)!!.select()
        AppDriver.waitUntil("the 考核管理 tab") { page.childFragmentManager.fragments.any { it is FragmentAssessmentManager && it.isVisible } }
        val manager = page.childFragmentManager.fragments.filterIsInstance<FragmentAssessmentManager>().single().requireView()
        AppDriver.waitUntil("the assessment listed") { withText(manager, "2026年第四季度KPI") != null }
        AppDriver.click(row(withText(manager, "2026年第四季度KPI")!!))
        val details = AppDriver.next(main) as ActivityPublicAssessmentDetails
        AppDriver.waitUntil("its members") { withText(details.window.decorView, "谢员工") != null }
        assertTrue(AppDriver.texts(details).toString(), AppDriver.texts(details).containsAll(listOf("考核人员(2)", "戚管理")))

        fun menu(item: Int): TextView {
            AppDriver.click(details.findViewById(R.id.tv_assessment_menu)!!)
            val v = details.menuPopupWindow!!.contentView.findViewById<TextView>(item)!!
            AppDriver.click(v)
            val sure = AppDriver.dialogs(details).filterIsInstance<MeetingSkipOverDialog>().single()
            AppDriver.click(sure.dialog!!.findViewById(R.id.tv_sure)!!)
            return v
        }
        val publicity = menu(R.id.tv_publicity_assessment)
        AppDriver.waitUntil("made public") { server.row("kpiPerformances", id)!!["publicityStatus"].asInt == 1 }
        AppDriver.waitUntil("the menu says so") { publicity.text.toString() == "已公示" }
        val stop = menu(R.id.stop_assessment)
        AppDriver.waitUntil("stopped") { server.row("kpiPerformances", id)!!["status"].asInt == 4 }
        val restart = details.findViewById<View>(R.id.tv_reset)!!
        AppDriver.waitUntil("the restart button") { restart.isShown }
        assertEquals("已终止", stop.text.toString())
        AppDriver.click(restart)
        AppDriver.waitUntil("restarted") { server.row("kpiPerformances", id)!!["status"].asInt == 1 }
        AppDriver.waitUntil("the details closed") { details.isFinishing }
    }
}
