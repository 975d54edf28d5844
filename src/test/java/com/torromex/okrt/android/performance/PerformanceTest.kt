package com.torromex.okrt.android.performance

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.https.httpManager
import com.google.android.material.tabs.TabLayout
import okhttp3.OkHttpClient
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.performance.PerformanceNavigation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCompleteValueEntry
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCompleteValueEntryEdit
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceEmployeeSelfAssessment
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexConfirmation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexFormulation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexImport
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceMine
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Performance (绩效评估 v2) jobs 94–97: the 绩效评估 page of MainActivity's 更多 sheet and the step screens it opens. */
@RunWith(RobolectricTestRunner::class)
class PerformanceTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * A review of [s] the company started (on its web console) at process step [step], with [s] as the step's operator:
     * steps 0 指标制定 → 1 指标确认 → 2 完成值录入 → 3 员工自评 → 4 成员评级, scores 0–100, one dimension 业绩指标 holding [indexes].
     */
    private fun addPerformance(s: SignedIn, name: String, step: Int = 0, indexes: String = ""): String = server.insert("performances",
        JsonParser.parseString("""{"companyId":"${s.companyId}","userId":"${s.userId}","operatorId":"${s.userId}","status":0,
            "currentProcessStep":$step,"createDate":"2026-12-01 09:00:00",
            "examineDto":{"name":"$name","cycleYear":"2026","cycleType":2,"automaticDay":0,"startDate":"2026-10-01 00:00:00","endDate":"2026-12-31 23:59:59","scoreLimitStart":"0","scoreLimitEnd":"100",
                "examineProcessDtoList":[{"processStep":0},{"processStep":1},{"processStep":2},{"processStep":3},{"processStep":4}]},
            "templateDto":{"templateId":"t1","indexLimit":0,"templateDimensionDtoList":[
                {"templateDimensionId":"d1","templateId":"t1","name":"业绩指标","type":0,"importIndexPower":1,"templateIndexDtoList":[$indexes]}]}}""").asJsonObject)

    private fun textsOf(v: android.view.View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) } else emptyList()

    /** Job 94: the 绩效评估 page lists the reviews waiting on me under 我的待办, with their stage. */
    @Test
    fun myTodoListsTheReviewWaitingOnMe() {
        val me = SignedIn("13700040101", "孙绩效", "绩效科技")
        addPerformance(me, "2026年第四季度考核")
        val main = morePage("绩效评估", FragmentPerformanceV2::class.java).first
        AppDriver.waitUntil("the to-do review") { "2026年第四季度考核" in AppDriver.texts(main) }
        val shown = AppDriver.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("我的待办", "我的绩效", "指标制定", "孙绩效")))

        // 我的绩效 lists it once, when every request of the tab has been answered
        val page = main.supportFragmentManager.fragments.filterIsInstance<FragmentPerformanceV2>().single()
        AppDriver.click(page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
        var mine: FragmentPerformanceMine? = null
        AppDriver.waitUntil("the 我的绩效 page") { mine = page.childFragmentManager.fragments.filterIsInstance<FragmentPerformanceMine>().firstOrNull { it.isResumed }; mine != null }
        val rows = mine!!.requireView().findViewById<RecyclerView>(R.id.rv)!!
        AppDriver.waitUntil("the review under 我的绩效") { shownRow(rows, 0) != null && requestsAnswered() }
        AppDriver.waitUntil("the answers shown") { true }
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(AppDriver.shown(shownRow(rows, 0)!!).contains("2026年第四季度考核"))
    }

    /** No request of the app's is in flight (its HTTP client has none running or queued). */
    private fun requestsAnswered(): Boolean {
        val client = httpManager::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(null) as OkHttpClient
        return client.dispatcher.runningCallsCount() == 0 && client.dispatcher.queuedCallsCount() == 0
    }

    /**
     * Job 95: the review's 指标制定 step (opened from the to-do as the list opens it): import an index from the company's
     * library into the dimension and submit; the server holds the index and the review moves on to 指标确认.
     */
    @Test
    fun formulateIndexes_importAndSubmit() {
        val me = SignedIn("13700040102", "周指标", "指标科技")
        val id = addPerformance(me, "2026年第四季度考核")
        server.insert("perfIndexes", JsonParser.parseString(
            """{"companyId":"${me.companyId}","name":"回款金额","type":0,"weight":100,"explainIndex":"本季度回款"}""").asJsonObject)

        val intent = PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 0, 0, id, 0, "$id-0")
        val a = AppDriver.open(ActivityPerformanceIndexFormulation::class.java, intent)
        AppDriver.waitUntil("the review") { a.findViewById<TextView>(R.id.tv_assessment_title)!!.text.contains("2026年第四季度考核") }
        AppDriver.waitUntil("the dimension") { "业绩指标" in AppDriver.texts(a) }
        assertEquals("周指标", a.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        AppDriver.click(a.findViewById<View>(R.id.index_views)!!.findViewById(R.id.fl_import)!!)
        val import = AppDriver.next(a)
        assertTrue(import is ActivityPerformanceIndexImport)
        val rows = import.findViewById<RecyclerView>(R.id.rv)!!
        AppDriver.waitUntil("the library's index") { "回款金额" in AppDriver.texts(import) && rows.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_select)!!)
        AppDriver.click(import.findViewById(R.id.stv_import)!!)
        val result = shadowOf(import)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(a).receiveResult(import.intent, result.resultCode, result.resultIntent)
        AppDriver.waitUntil("the imported index") { "回款金额" in AppDriver.texts(a) }

        AppDriver.click(a.findViewById(R.id.stv_submit)!!)
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        AppDriver.click(confirm.getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 1 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }
        val p = server.row("performances", id)!!
        assertEquals(1, p["currentProcessStep"].asInt)
        val indexes = p["templateDto"].asJsonObject["templateDimensionDtoList"].asJsonArray[0].asJsonObject["templateIndexDtoList"].asJsonArray
        assertEquals(listOf("回款金额"), indexes.map { it.asJsonObject["name"].asString })
    }

    /** Job 96 (first half): at 指标确认 the user sees the formulated index and confirms it; the review moves on to 完成值录入. */
    @Test
    fun confirmIndexes_reviewMovesToValueEntry() {
        val me = SignedIn("13700040103", "吴确认", "确认科技")
        val id = addPerformance(me, "2026年第四季度考核", 1,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100,"explainIndex":"本季度签约的新客户"}""")

        val a = AppDriver.open(ActivityPerformanceIndexConfirmation::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 1, 0, id, 0, "$id-1"))
        assertTrue(a is ActivityPerformanceIndexConfirmation)
        AppDriver.waitUntil("the formulated index") { "新客户数" in AppDriver.texts(a) }
        assertTrue(AppDriver.texts(a).toString(), "指标确认" in AppDriver.texts(a))

        AppDriver.click(a.findViewById(R.id.stv_submit)!!)
        AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 2 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }
        val p = server.row("performances", id)!!
        assertEquals(me.userId, p["operatorId"].asString)
        val indexes = p["templateDto"].asJsonObject["templateDimensionDtoList"].asJsonArray[0].asJsonObject["templateIndexDtoList"].asJsonArray
        assertEquals(listOf("新客户数"), indexes.map { it.asJsonObject["name"].asString })
    }

    /** Job 96 (second half): at 完成值录入 the user enters the index's completion value and submits; the server holds it. */
    @Test
    fun enterCompletionValue_serverHoldsIt() {
        val me = SignedIn("13700040104", "郑录入", "录入科技")
        val id = addPerformance(me, "2026年第四季度考核", 2,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100,
               "templateFieldList":[{"templateFieldId":"f1","name":"完成值","fieldAttribute":"number","typeIdentifying":0,
                 "completeValueEnter":1,"scoreBit":0,"powerEdit":0}]}""")

        val a = AppDriver.open(ActivityPerformanceCompleteValueEntry::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 2, 0, id, 0, "$id-2"))
        val submit = a.findViewById<TextView>(R.id.stv_submit)!!
        AppDriver.waitUntil("one value to enter") { submit.text.toString() == "下一个录入(1)" }
        AppDriver.click(submit)
        val edit = AppDriver.next(a)
        assertTrue(edit is ActivityPerformanceCompleteValueEntryEdit)
        assertTrue("完成值" in AppDriver.texts(edit))
        AppDriver.type(edit.findViewById<View>(R.id.ll_edit_container)!!.findViewById(R.id.et)!!, "12")
        AppDriver.click(edit.findViewById(R.id.stv_entry)!!)
        val result = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(a).receiveResult(edit.intent, result.resultCode, result.resultIntent)
        AppDriver.waitUntil("all entered") { submit.text.toString() == "提交" }

        AppDriver.click(submit)
        AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 3 }
        val index = server.row("performances", id)!!["templateDto"].asJsonObject["templateDimensionDtoList"].asJsonArray[0]
            .asJsonObject["templateIndexDtoList"].asJsonArray[0].asJsonObject
        assertEquals("12", index["templateFieldList"].asJsonArray[0].asJsonObject["value"].asString)
    }

    /**
     * Job 97: at 员工自评 (a review scored as a whole, score and comment required) the user gives the overall score in its
     * dialog, which saves it, then ends the self-assessment; the server holds the score and the review moves on.
     */
    @Test
    fun selfAssess_overallScoreSavedAndSubmitted() {
        val me = SignedIn("13700040105", "冯自评", "自评科技")
        val id = addPerformance(me, "2026年第四季度考核", 3,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        server.set("performances", id, "scoreWay", 1)
        server.set("performances", id, "examineProcessSetUp", JsonParser.parseString("""{"offScore":1,"offComment":1}"""))

        val a = AppDriver.open(ActivityPerformanceEmployeeSelfAssessment::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 3, 0, id, 0, "$id-3"))
        val submit = a.findViewById<TextView>(R.id.stv_submit)!!
        AppDriver.waitUntil("the overall-score button") { submit.text.toString() == "整体评分" }
        assertTrue(AppDriver.texts(a).toString(), "员工自评" in AppDriver.texts(a) && "新客户数" in AppDriver.texts(a))
        AppDriver.click(submit)
        val dialog = ShadowDialog.getLatestDialog()
        AppDriver.type(dialog.findViewById(R.id.et_score)!!, "85")
        AppDriver.type(dialog.findViewById(R.id.et_comment)!!, "超额完成新客户目标")
        AppDriver.click(dialog.findViewById(R.id.tv_complete)!!)
        AppDriver.waitUntil("the score saved") { server.row("performances", id)!!["selfScore"]?.asJsonObject?.get("score")?.asString == "85" }

        val end = a.findViewById<View>(R.id.stv_end)!!
        AppDriver.waitUntil("the end-self-assessment button") { end.isShown }
        AppDriver.click(end)
        AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 4 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }
        assertEquals("超额完成新客户目标", server.row("performances", id)!!["selfScore"].asJsonObject["comment"].asString)
    }
}
