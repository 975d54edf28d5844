/*
 * Covers the tasks linked to key results, both the list for one KR in KrTaskListActivity and the
 * grouped view reached from the OKR tab. Tasks are inserted straight into the server's "tasks"
 * rows with objId and keyId set, so each test decides which KR owns which task. KrTaskListActivity
 * is opened from an intent, with or without the objective's details, and one test saves its state
 * with the new-task form open and writes that state to a Parcel. The grouping test places tasks on
 * each side of today and compares every group's name, count and titles.
 */
package com.torromex.okrt.android.okr

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.okr.OkrJobs.okrTab
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.okr.OKRTaskClusterActivity
import com.torromex.okrt.android.ui.main.okr.details.KrTaskListActivity
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.view.TaskGroupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The tasks linked to one KR (KrTaskListActivity, opened from its intent), and all KR tasks grouped (OKR tab → OKRTaskClusterActivity). */
@RunWith(RobolectricTestRunner::class)
class KrTasksTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A task linked to a KR, as stored when created from the KR. */
    private fun task(me: SignedIn, objId: String, keyId: String, title: String) = server.insert("tasks", JsonObject().apply {
        addProperty("companyId", me.companyId); addProperty("title", title); addProperty("originatorId", me.userId); addProperty("createUserid", me.userId)
        addProperty("status", 1); addProperty("isShare", 0); addProperty("businessType", 0); addProperty("follow", 0)
        addProperty("objId", objId); addProperty("keyId", keyId)
    })

    @Test
    fun theTasksOfAKr() {
        val me = atHome("13900044501")
        val objId = objective(me, "提升交付效率")
        // Destructuring takes the first two KR ids in the order krs returns them; an objective
        // with fewer than two KRs makes component2 throw.
        val (first, second) = krs(objId).map { it["id"].asString }
        task(me, objId, first, "梳理交付流程")
        task(me, objId, first, "引入自动化测试")
        task(me, objId, second, "另一个KR的任务")
        val target = me.call("GET", "api/ranloWeb/v2/objectives/$objId", null)["data"].toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), KrTaskListActivity::class.java)
            .putExtra("objId", objId).putExtra("KRDetails", target).putExtra("posi", 1)
        val screen = AppDriver.open(KrTaskListActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.ktla_recyc)!!
        AppDriver.waitUntil("KR1's tasks") { shown(list).contains("梳理交付流程") && shown(list).contains("引入自动化测试") }
        // The third task shares the objective but has the other keyId, so its absence shows the
        // list filters by KR and not by objective.
        assertTrue(!shown(list).contains("另一个KR的任务"))
        assertEquals("KR1 任务", screen.findViewById<TextView>(R.id.ktla_title)!!.text.toString())
    }

    @Test
    fun theTasksOfAKrOpenedWithoutItsDetails() {
        val me = atHome("13900044503")
        val objId = objective(me, "缩短交付周期")
        val (first, second) = krs(objId).map { it["id"].asString }
        task(me, objId, first, "拆分交付环节")
        task(me, objId, second, "另一个KR的任务")
        // only the objective's id: the screen loads the objective's details itself
        val intent = Intent(RuntimeEnvironment.getApplication(), KrTaskListActivity::class.java)
            .putExtra("objId", objId).putExtra("posi", 1)
        val screen = AppDriver.open(KrTaskListActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.ktla_recyc)!!
        AppDriver.waitUntil("KR1's tasks") { shown(list).contains("拆分交付环节") }
        assertTrue(!shown(list).contains("另一个KR的任务"))
    }

    @Test
    fun aKrsNewTaskFormIsKeptWhenTheAppGoesToTheBackground() {
        val me = atHome("13900044504")
        val objId = objective(me, "稳定线上服务")
        // the KR as the server answers it once a write rule was ignored on it and it was shown to a department
        val kr = krs(objId)[0]["id"].asString
        val depart = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        // Both fields are stored as parsed JSON, so the KR row carries nested objects and arrays
        // rather than strings.
        server.set("keyresults", kr, "ignoreObjectivesRuleMatchDtoList", JsonParser.parseString("""[{"businessType":"2","writeRuleId":"r1","businessRule":1}]"""))
        server.set("keyresults", kr, "objectivesPower", JsonParser.parseString(
            """{"businessType":"2","businessId":"$kr","lookRulesType":2,"objectivesPowerCustomizeList":[{"businessType":1,"businessIdList":["$depart"]}]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), KrTaskListActivity::class.java).putExtra("objId", objId).putExtra("posi", 1)
        val screen = AppDriver.open(KrTaskListActivity::class.java, intent)
        // Waiting for every request to be answered as well keeps a late reply from changing the
        // screen after the form opens.
        AppDriver.waitUntil("the KR's tasks") { AppDriver.requestsAnswered() && screen.findViewById<TextView>(R.id.ktla_title)!!.text.toString() == "KR1 任务" }
        AppDriver.click(screen.findViewById(R.id.ktla_create)!!)
        AppDriver.waitUntil("the new task form") { AppDriver.dialogs(screen).any { it is CreateQuicklyTaskDialog } }
        // the system keeps a backgrounded screen's state, the form's KR with it, in a parcel
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, it) }
        // Writing the bundle into a Parcel fails if anything saved in it cannot be parcelled; the
        // parcel is recycled at once, and the test passes only by not throwing.
        Parcel.obtain().run { writeBundle(state); recycle() }
    }

    @Test
    fun theKrTasksGroupedByDueDate() {
        val me = atHome("13900044502")
        val objId = objective(me, "拓展渠道")
        val (first, second) = krs(objId).map { it["id"].asString }
        // One task is due yesterday and one in seven days, both at 18:00, so they fall into the
        // overdue and later groups at any time of day the test runs.
        server.set("tasks", task(me, objId, first, "签约渠道商"), "endDate", "${LocalDate.now().minusDays(1)} 18:00:00")
        server.set("tasks", task(me, objId, second, "培训渠道销售"), "endDate", "${LocalDate.now().plusDays(7)} 18:00:00")
        // A KR task with no endDate goes to the no-deadline group; the task from TaskJobs has no
        // KR and must appear in no group.
        task(me, objId, second, "整理渠道资料")
        TaskJobs.addTask(me, "不属于KR的任务")
        val (main, okr) = okrTab()
        AppDriver.click(okr.requireView().findViewById<View>(R.id.main_okr_task)!!)
        val screen = AppDriver.next(main) as OKRTaskClusterActivity
        // each group: its name, its count and its rows' titles
        fun groups() = AppDriver.views(screen.findViewById(R.id.ll_content)!!).filterIsInstance<TaskGroupView>().map { g ->
            listOf(R.id.tv_name, R.id.tv_num).map { g.findViewById<TextView>(it)!!.text.toString() } +
                AppDriver.views(g).filter { it.id == R.id.main_working_item_tx && it.isShown }.map { (it as TextView).text.toString() }
        }
        // Only shown title views count, so a hidden row view left inside a group does not enter
        // the comparison.
        AppDriver.waitUntil("the KR tasks by due date") {
            // The today group must still be present with "(0)" and no titles, so an empty group is
            // drawn rather than dropped.
            groups() == listOf(listOf("已逾期", "(1)", "签约渠道商"), listOf("今天到期", "(0)"), listOf("以后到期", "(1)", "培训渠道销售"), listOf("未设置截止时间", "(1)", "整理渠道资料"))
        }
        assertEquals("关键结果（KR）任务", screen.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
