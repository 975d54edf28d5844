/*
 * Robolectric tests of the performance-assessment screens, each run against the test server
 * reached through AppDriver.server. A test first seeds rows: an assessment through addPerformance,
 * then changes made with server.set and examine, and colleagues added through PerformanceJobs. It
 * then opens the 更多 page, or one step's screen routed by PerformanceNavigation through stepScreen,
 * and drives it with clicks and typing. AppDriver.waitUntil waits for shown text or a changed
 * server row before each assertion. Tests with several users call signInAs before opening each
 * step screen, so that screen loads as that user.
 */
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
import com.torromex.okrt.android.performance.PerformanceJobs.colleague
import com.torromex.okrt.android.performance.PerformanceJobs.signInAs
import com.torromex.okrt.android.testsupport.shownRow
import com.google.android.material.tabs.TabLayout
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.performance.PerformanceNavigation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCompleteValueEntry
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCompleteValueEntryEdit
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceEmployeeSelfAssessment
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexConfirmation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexFormulation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexImport
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceMine
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceTodo
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceV2
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import java.text.SimpleDateFormat
import java.util.Date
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
import android.view.ViewGroup
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceSelectReviewers
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceOkrScoreDetail
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceTurnDownDetail
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceCommunication
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceFinalResultConfirmation
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceResultCalibration
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceResultConfirmation
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexDetail
import com.torromex.okrt.android.ui.performance.activity.ActivityPerformanceIndexScore
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexDetailView
import com.torromex.okrt.android.ui.performance.view.PerformanceOkrDetailView
import com.torromex.okrt.android.ui.vm.OkrVm
import androidx.lifecycle.ViewModelProvider

/** Performance (绩效评估 v2): the 绩效评估 page of MainActivity's 更多 sheet and the step screens it opens. */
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

    /** The 绩效评估 page lists the reviews waiting on me under 我的待办, with their stage (a colleague's at 绩效沟通 too). */
    @Test
    fun myTodoListsTheReviewWaitingOnMe() {
        // Signs up a new owner with their own company; the assessments inserted below belong to
        // that company and name this user as both subject and operator.
        val me = SignedIn("13700040101", "孙绩效", "绩效科技")
        addPerformance(me, "2026年第四季度考核")
        // A second assessment at step 6 is inserted, then its userId is switched to a new
        // colleague while operatorId stays mine, so it still waits on me in 我的待办 but is no longer
        // mine under 我的绩效.
        server.set("performances", addPerformance(me, "2026年第三季度考核", 6), "userId", colleague(me, "13700040114", "钱同事"))
        val (main, page) = morePage("绩效评估", FragmentPerformanceV2::class.java)
        AppDriver.waitUntil("the to-do review") { "2026年第四季度考核" in AppDriver.texts(main) }
        val shown = AppDriver.texts(main)
        // The tab titles, the step-0 label of the first assessment and the owner's name must all
        // be on screen; the shown texts are the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("我的待办", "我的绩效", "指标制定", "孙绩效")))
        // The to-do list is reached through the page's child fragments; single() fails if the page
        // holds no to-do fragment or more than one.
        val todo = page.childFragmentManager.fragments.filterIsInstance<FragmentPerformanceTodo>().single().requireView().findViewById<RecyclerView>(R.id.rv)!!
        // Row 1 may not be laid out yet; when it isn't, the list is scrolled to it and run returns
        // false, so the wait keeps polling.
        AppDriver.waitUntil("the colleague's review at 绩效沟通") { shownRow(todo, 1) != null || run { todo.scrollToPosition(1); false } }
        assertTrue(AppDriver.shown(shownRow(todo, 1)!!).toString(), AppDriver.shown(shownRow(todo, 1)!!).containsAll(listOf("2026年第三季度考核", "钱同事", "绩效沟通")))

        // 我的绩效 lists it once, when every request of the tab has been answered
        AppDriver.click(page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
        var mine: FragmentPerformanceMine? = null
        // Several fragments can live under the page at once, so the resumed one is taken as the
        // visible 我的绩效 tab; the wait keeps looking until such a fragment exists.
        AppDriver.waitUntil("the 我的绩效 page") { mine = page.childFragmentManager.fragments.filterIsInstance<FragmentPerformanceMine>().firstOrNull { it.isResumed }; mine != null }
        val rows = mine!!.requireView().findViewById<RecyclerView>(R.id.rv)!!
        // Waiting for every request to be answered, not just for a shown row, lets any repeated
        // answer arrive before the count is read.
        AppDriver.waitUntil("the review under 我的绩效") { shownRow(rows, 0) != null && AppDriver.requestsAnswered() }
        // The condition is already true, so this wait ends on its first check; it adds one more
        // pass of AppDriver.waitUntil between the last answer and the count below.
        AppDriver.waitUntil("the answers shown") { true }
        // Of the two seeded assessments only the step-0 one still has me as userId, so exactly one
        // row is expected; 2 would mean the row was added twice.
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(AppDriver.shown(shownRow(rows, 0)!!).containsAll(listOf("2026年第四季度考核", "处理人:孙绩效")))
    }

    /** 我的待办's search sent twice before the first answer (the keyboard's search key tapped twice): the review is listed once. */
    @Test
    fun todoSearchSentTwice_listsTheReviewOnce() {
        val me = SignedIn("13700040160", "吴搜索", "搜索科技")
        addPerformance(me, "2026年第四季度考核")
        val (main, page) = morePage("绩效评估", FragmentPerformanceV2::class.java)
        // The first load's requests must all be answered here, so that its answer isn't counted
        // together with the search answers.
        AppDriver.waitUntil("the to-do review") { "2026年第四季度考核" in AppDriver.texts(main) && AppDriver.requestsAnswered() }
        val todo = page.childFragmentManager.fragments.filterIsInstance<FragmentPerformanceTodo>().single().requireView()
        val search = todo.findViewById<EditText>(R.id.et_search)!!
        AppDriver.type(search, "第四季度")
        // Both search actions fire back to back with no wait between them, so the second request
        // is sent before the first one is answered.
        repeat(2) { search.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        AppDriver.waitUntil("the searches answered") { AppDriver.requestsAnswered() }
        AppDriver.waitUntil("the answers shown") { true }
        // One assessment matches the keyword, so the list must hold 1 row; 2 would mean both
        // answers were appended.
        assertEquals(1, todo.findViewById<RecyclerView>(R.id.rv)!!.adapter!!.itemCount)
    }

    /**
     * The review's 指标制定 step (opened from the to-do as the list opens it): import an index from the company's
     * library into the dimension and submit; the server holds the index and the review moves on to 指标确认.
     */
    @Test
    fun formulateIndexes_importAndSubmit() {
        val me = SignedIn("13700040102", "周指标", "指标科技")
        val id = addPerformance(me, "2026年第四季度考核")
        // Adds one index to the company's library; it is the only row the import screen can offer,
        // so it ends up at adapter position 0.
        server.insert("perfIndexes", JsonParser.parseString(
            """{"companyId":"${me.companyId}","name":"回款金额","type":0,"weight":100,"explainIndex":"本季度回款"}""").asJsonObject)

        // Built the way the to-do list routes step 0; the last argument joins the id and the step,
        // so an id of abc gives abc-0.
        val intent = PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 0, 0, id, 0, "$id-0")
        val a = AppDriver.open(ActivityPerformanceIndexFormulation::class.java, intent)
        // The title and the dimension only arrive with the assessment's load, so both are awaited
        // before the name field is read.
        AppDriver.waitUntil("the review") { a.findViewById<TextView>(R.id.tv_assessment_title)!!.text.contains("2026年第四季度考核") }
        AppDriver.waitUntil("the dimension") { "业绩指标" in AppDriver.texts(a) }
        assertEquals("周指标", a.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        // The import button lives inside the index_views container, so it is looked up there
        // rather than across the whole activity.
        AppDriver.click(a.findViewById<View>(R.id.index_views)!!.findViewById(R.id.fl_import)!!)
        val import = AppDriver.next(a)
        assertTrue(import is ActivityPerformanceIndexImport)
        val rows = import.findViewById<RecyclerView>(R.id.rv)!!
        // The row must both show the index's name and be bound at position 0, because its
        // selection icon is clicked next.
        AppDriver.waitUntil("the library's index") { "回款金额" in AppDriver.texts(import) && rows.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_select)!!)
        AppDriver.click(import.findViewById(R.id.stv_import)!!)
        // Robolectric records the result the import screen set; it is handed to the formulation
        // screen by hand through receiveResult.
        val result = shadowOf(import)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(a).receiveResult(import.intent, result.resultCode, result.resultIntent)
        AppDriver.waitUntil("the imported index") { "回款金额" in AppDriver.texts(a) }

        AppDriver.click(a.findViewById(R.id.stv_submit)!!)
        // Submitting first asks for confirmation in a MaterialDialog; its positive button sends
        // the step.
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        AppDriver.click(confirm.getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 1 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }
        val p = server.row("performances", id)!!
        assertEquals(1, p["currentProcessStep"].asInt)
        // The stored template's first dimension must now hold exactly the imported index, read
        // through templateDto, then templateDimensionDtoList[0], then templateIndexDtoList.
        val indexes = p["templateDto"].asJsonObject["templateDimensionDtoList"].asJsonArray[0].asJsonObject["templateIndexDtoList"].asJsonArray
        assertEquals(listOf("回款金额"), indexes.map { it.asJsonObject["name"].asString })
    }

    /** At 指标确认 the user sees the formulated index and confirms it; the review moves on to 完成值录入. */
    @Test
    fun confirmIndexes_reviewMovesToValueEntry() {
        val me = SignedIn("13700040103", "吴确认", "确认科技")
        // Starts at step 1 with one index already formulated in dimension d1.
        val id = addPerformance(me, "2026年第四季度考核", 1,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100,"explainIndex":"本季度签约的新客户"}""")

        val a = AppDriver.open(ActivityPerformanceIndexConfirmation::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 1, 0, id, 0, "$id-1"))
        assertTrue(a is ActivityPerformanceIndexConfirmation)
        AppDriver.waitUntil("the formulated index") { "新客户数" in AppDriver.texts(a) }
        // The screen must show its own step name; the shown texts are printed if it doesn't.
        assertTrue(AppDriver.texts(a).toString(), "指标确认" in AppDriver.texts(a))

        AppDriver.click(a.findViewById(R.id.stv_submit)!!)
        AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 2 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }
        val p = server.row("performances", id)!!
        // After confirming, the operator stored on the assessment is still this user.
        assertEquals(me.userId, p["operatorId"].asString)
        val indexes = p["templateDto"].asJsonObject["templateDimensionDtoList"].asJsonArray[0].asJsonObject["templateIndexDtoList"].asJsonArray
        assertEquals(listOf("新客户数"), indexes.map { it.asJsonObject["name"].asString })
    }

    /** At 完成值录入 the user enters the index's completion value and submits; the server holds it. */
    @Test
    fun enterCompletionValue_serverHoldsIt() {
        val me = SignedIn("13700040104", "郑录入", "录入科技")
        // The index carries one numeric field with completeValueEnter set, so exactly one value
        // waits to be entered.
        val id = addPerformance(me, "2026年第四季度考核", 2,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100,
               "templateFieldList":[{"templateFieldId":"f1","name":"完成值","fieldAttribute":"number","typeIdentifying":0,
                 "completeValueEnter":1,"scoreBit":0,"powerEdit":0}]}""")

        val a = AppDriver.open(ActivityPerformanceCompleteValueEntry::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 2, 0, id, 0, "$id-2"))
        val submit = a.findViewById<TextView>(R.id.stv_submit)!!
        // The submit button's label counts the entries still to make; with one field it reads
        // 下一个录入(1), and clicking it opens the entry screen instead of submitting.
        AppDriver.waitUntil("one value to enter") { submit.text.toString() == "下一个录入(1)" }
        AppDriver.click(submit)
        val edit = AppDriver.next(a)
        assertTrue(edit is ActivityPerformanceCompleteValueEntryEdit)
        assertTrue("完成值" in AppDriver.texts(edit))
        // The value field sits inside ll_edit_container, the container of the entry screen's
        // editors.
        AppDriver.type(edit.findViewById<View>(R.id.ll_edit_container)!!.findViewById(R.id.et)!!, "12")
        AppDriver.click(edit.findViewById(R.id.stv_entry)!!)
        // The entry screen must finish with RESULT_OK; its result is then passed to the list
        // screen by hand.
        val result = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(a).receiveResult(edit.intent, result.resultCode, result.resultIntent)
        // Once no entry is left, the same button turns into 提交, which now sends the step.
        AppDriver.waitUntil("all entered") { submit.text.toString() == "提交" }

        AppDriver.click(submit)
        AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 3 }
        val index = server.row("performances", id)!!["templateDto"].asJsonObject["templateDimensionDtoList"].asJsonArray[0]
            .asJsonObject["templateIndexDtoList"].asJsonArray[0].asJsonObject
        // The entered value is stored on the field as the string 12, not as a number.
        assertEquals("12", index["templateFieldList"].asJsonArray[0].asJsonObject["value"].asString)
    }

    /**
     * At 员工自评 (a review scored as a whole, score and comment required) the user gives the overall score in its
     * dialog, which saves it, then ends the self-assessment; the server holds the score and the review moves on.
     */
    @Test
    fun selfAssess_overallScoreSavedAndSubmitted() {
        val me = SignedIn("13700040105", "冯自评", "自评科技")
        val id = addPerformance(me, "2026年第四季度考核", 3,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        // scoreWay and examineProcessSetUp are set after insertion, so addPerformance's JSON stays
        // the same for every test.
        server.set("performances", id, "scoreWay", 1)
        server.set("performances", id, "examineProcessSetUp", JsonParser.parseString("""{"offScore":1,"offComment":1}"""))

        val a = AppDriver.open(ActivityPerformanceEmployeeSelfAssessment::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 3, 0, id, 0, "$id-3"))
        val submit = a.findViewById<TextView>(R.id.stv_submit)!!
        // When the assessment is scored as a whole, the submit button first reads 整体评分 and opens
        // the score dialog rather than ending the step.
        AppDriver.waitUntil("the overall-score button") { submit.text.toString() == "整体评分" }
        assertTrue(AppDriver.texts(a).toString(), "员工自评" in AppDriver.texts(a) && "新客户数" in AppDriver.texts(a))
        AppDriver.click(submit)
        val dialog = ShadowDialog.getLatestDialog()
        // The score dialog is the latest dialog shown; score and comment are typed into it before
        // tv_complete saves them.
        AppDriver.type(dialog.findViewById(R.id.et_score)!!, "85")
        AppDriver.type(dialog.findViewById(R.id.et_comment)!!, "超额完成新客户目标")
        AppDriver.click(dialog.findViewById(R.id.tv_complete)!!)
        // selfScore is absent until the save lands, so every step of the chain uses ?. and the
        // wait keeps polling instead of throwing.
        AppDriver.waitUntil("the score saved") { server.row("performances", id)!!["selfScore"]?.asJsonObject?.get("score")?.asString == "85" }

        val end = a.findViewById<View>(R.id.stv_end)!!
        // The end button is clicked only once it is shown, every request is answered and the score
        // dialog has closed, so the tap reaches the reloaded screen.
        AppDriver.waitUntil("the end-self-assessment button, the review reloaded") { end.isShown && AppDriver.requestsAnswered() && !ShadowDialog.getLatestDialog().isShowing }
        AppDriver.click(end)
        AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        AppDriver.waitUntil("the review handed on") { server.row("performances", id)!!["currentProcessStep"].asInt == 4 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }
        // The comment typed in the dialog is stored beside the score in selfScore.
        assertEquals("超额完成新客户目标", server.row("performances", id)!!["selfScore"].asJsonObject["comment"].asString)
    }

    /** In the overall-score dialog (0–100) the user selects the typed "85" and types "90" over it; 90 is saved. */
    @Test
    fun selfAssess_scoreTypedOverTheSelectedOne() {
        val me = SignedIn("13700040115", "冯改分", "改分科技")
        val id = addPerformance(me, "2026年第四季度考核", 3,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        server.set("performances", id, "scoreWay", 1)
        // Unlike the previous test, offComment is left out of the setup, and no comment is typed
        // before saving.
        server.set("performances", id, "examineProcessSetUp", JsonParser.parseString("""{"offScore":1}"""))

        val a = AppDriver.open(ActivityPerformanceEmployeeSelfAssessment::class.java,
            PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), 3, 0, id, 0, "$id-3"))
        val submit = a.findViewById<TextView>(R.id.stv_submit)!!
        AppDriver.waitUntil("the overall-score button") { submit.text.toString() == "整体评分" }
        AppDriver.click(submit)
        val dialog = ShadowDialog.getLatestDialog()
        val score = dialog.findViewById<android.widget.EditText>(R.id.et_score)!!
        AppDriver.type(score, "85")
        score.text.replace(0, 2, "9")   // the keyboard's "9" over the selection, then "0"
        score.text.append("0")
        // Worked through: 85 with both characters replaced by 9 leaves 9, and appending 0 gives
        // 90.
        assertEquals("90", score.text.toString())
        AppDriver.click(dialog.findViewById(R.id.tv_complete)!!)
        AppDriver.waitUntil("the score saved") { server.row("performances", id)!!["selfScore"]?.asJsonObject?.get("score")?.asString == "90" }
    }

    /** An objective index's score details (ActivityPerformanceOkrScoreDetail) show the linked objective, and open it. */
    @Test
    fun okrScoreDetail_showsAndOpensTheLinkedObjective() {
        // OkrJobs provides a signed-in user and an objective whose id links the index below.
        val me = OkrJobs.atHome("13700040161")
        val objId = OkrJobs.objective(me, "提升回款效率")
        val app = RuntimeEnvironment.getApplication()
        // The index's objValue holds the objective id as JSON; open() starts the screen from the
        // application context, so the started intent is read back from the shadow and created by
        // AppDriver.open.
        ActivityPerformanceOkrScoreDetail.open(app, PerformanceIndex(name = "回款目标", type = 1, objValue = """{"id":"$objId"}"""),
            "90", PerformanceIndexViews.Config())
        val a = AppDriver.open(ActivityPerformanceOkrScoreDetail::class.java, shadowOf(app).nextStartedActivity)
        // The objective's title arrives with its own load, so it is awaited before the tap.
        AppDriver.waitUntil("the linked objective") { a.findViewById<TextView>(R.id.tv_okr_title)!!.text.contains("提升回款效率") }
        AppDriver.click(a.findViewById(R.id.ll_okr)!!)
        // Tapping the objective must start a screen whose targetId extra is the linked objective's
        // id.
        assertEquals(objId, shadowOf(a).nextStartedActivity.getStringExtra("targetId"))
    }

    /** The view taken out of its window and put back in its place, as a list or pager re-attaches it. */
    private fun reattach(v: View) {
        // The parent must be a ViewGroup; the cast fails for a view that has no parent.
        val parent = v.parent as ViewGroup
        // The child's index is kept so the view returns to the same slot: a view third in its
        // parent goes back at index 2, and its siblings keep their order.
        val at = parent.indexOfChild(v)
        // Removing detaches the view from the window and adding it back attaches it again, the
        // same cycle a recycling list or pager runs.
        parent.removeView(v)
        parent.addView(v, at)
    }

    /** An objective index's scoring screen, its objective view attached again twice: a later load of the objective reaches it once. */
    @Test
    fun indexScore_reattachedObjectiveViewTakesALoadOnce() {
        val me = OkrJobs.atHome("13700040162")
        val objId = OkrJobs.objective(me, "提升交付质量")
        // showOkr is set so that the scoring screen includes the objective view.
        val target = TargetIndex(performanceIndex = PerformanceIndex(name = "交付目标", type = 1, objValue = """{"id":"$objId"}"""),
            config = PerformanceIndexViews.Config(showOkr = true))
        val a = AppDriver.open(ActivityPerformanceIndexScore::class.java, ActivityPerformanceIndexScore.newIntent(RuntimeEnvironment.getApplication(), target))
        val view = a.findViewById<PerformanceOkrDetailView>(R.id.v_okr_detail)!!
        // Both the title and all requests answered are awaited, so no load from the first opening
        // is still on its way.
        AppDriver.waitUntil("the objective") { view.findViewById<TextView>(R.id.tv_okr_title)!!.text.contains("提升交付质量") && AppDriver.requestsAnswered() }
        // Two detach and attach cycles; the rest of the test checks they still leave one delivery
        // of a load to the view.
        repeat(2) { reattach(view) }
        AppDriver.waitUntil("its loads answered") { AppDriver.requestsAnswered() }
        // The counter is hooked in only after earlier loads have settled, so just the load
        // requested below is counted.
        var loads = 0
        view.callback = { loads++ }
        // Asks the activity's OkrVm for the same objective again; the view is expected to receive
        // this answer through its callback.
        ViewModelProvider(a)[OkrVm::class.java].getObjDetails(objId)
        // Waits for a delivery and for the request to finish; the always-true wait after it adds
        // one more pass before counting.
        AppDriver.waitUntil("the objective loaded again") { loads > 0 && AppDriver.requestsAnswered() }
        AppDriver.waitUntil("the answer handled") { true }
        // One load must reach the view exactly once, however many times the view was attached.
        assertEquals(1, loads)
    }

    /** An index's details (editable): its 单位 row opens the unit picker; the view attached again opens none without a tap. */
    @Test
    fun indexDetail_unitPickerOnlyOnATap() {
        SignedIn("13700040163", "韩单位", "单位科技")
        // Seeds the value offered for field f9, so the unit picker has 万元 to choose from.
        server.insert("perfFieldValues", JsonParser.parseString("""{"templateFieldId":"f9","value":"万元"}""").asJsonObject)
        // The index's single field is the editable 单位 field whose id matches the seeded value.
        val index = PerformanceIndex(name = "回款金额", type = 0,
            templateFieldList = listOf(PerformanceField(templateFieldId = "f9", name = "单位", typeIdentifying = 4, powerEdit = 1)))
        val a = AppDriver.open(ActivityPerformanceIndexDetail::class.java,
            ActivityPerformanceIndexDetail.newIntent(RuntimeEnvironment.getApplication(), TargetIndex(performanceIndex = index), null, null, true))
        val view = a.findViewById<PerformanceIndexDetailView>(R.id.v_index_detail)!!
        AppDriver.waitUntil("the 单位 row") { withText(view, "单位") != null }
        // AppDriver.row goes from the label to its row, so the tap hits the row that opens the
        // picker.
        AppDriver.click(AppDriver.row(withText(view, "单位")!!))
        // The latest dialog must be showing and contain the seeded unit; ?.let covers the moment
        // when no dialog exists yet.
        AppDriver.waitUntil("the unit picker") { ShadowDialog.getLatestDialog()?.let { it.isShowing && withText(it.window!!.decorView, "万元") != null } == true }
        val picker = ShadowDialog.getLatestDialog()
        AppDriver.click(AppDriver.row(withText(picker.window!!.decorView, "万元")!!))
        AppDriver.click(picker.findViewById(R.id.tv_complete)!!)
        // The picker must be closed and the detail view must show the chosen unit before
        // re-attaching.
        AppDriver.waitUntil("the unit chosen") { !picker.isShowing && "万元" in AppDriver.shown(view) }
        // One detach and attach cycle of the view, with no tap on its rows.
        reattach(view)
        AppDriver.waitUntil("the view laid out again") { true }
        // The latest dialog is still the closed picker, so re-attaching opened no new one.
        assertEquals(picker, ShadowDialog.getLatestDialog())
    }

    /** Changes fields of the review's examineDto (as the company's console sets the examine up). */
    private fun examine(id: String, vararg kv: Pair<String, Any>) {
        // Reads the stored examineDto, changes the given keys, then writes the whole object back
        // with server.set.
        val e = server.row("performances", id)!!["examineDto"].asJsonObject
        // A String is wrapped in quotes and parsed as a JSON string, anything else is parsed from
        // its toString: "0" becomes the string "0", 0 the number 0, and a JsonElement passes
        // through as its own JSON text.
        kv.forEach { (k, v) -> e.add(k, JsonParser.parseString(if (v is String) "\"$v\"" else v.toString())) }
        server.set("performances", id, "examineDto", e)
    }

    /** The screen of the review's step, opened from the to-do as PerformanceNavigation routes it. */
    @Suppress("UNCHECKED_CAST")
    private fun stepScreen(step: Int, id: String): Activity {
        // Built exactly as the to-do opens a step, with the last argument joining the id and the
        // step.
        val intent = PerformanceNavigation.newIntent(RuntimeEnvironment.getApplication(), step, 0, id, 0, "$id-$step")
        // The activity class comes from the intent's component, so the screen opened is whichever
        // one PerformanceNavigation chose for the step; the cast to Class<Activity> is unchecked.
        return AppDriver.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Clicks the positive button of the most recent dialog; that dialog must be a MaterialDialog,
     * otherwise the cast throws.
     */
    private fun confirmDialog() = AppDriver.click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))

    /**
     * At 成员评级 the leader, whose to-do is to pick the judges, picks two members in the reviewer screen; each
     * judge then gives the overall score and ends the rating; the review moves on to 结果校准 with the judges' mean score.
     */
    @Test
    fun memberRating_pickTwoJudgesWhoEachRate() {
        val lead = SignedIn("13700040106", "褚上级", "评级科技")
        // Three colleagues join the owner's company, four members in all, which is the count the
        // judge picker waits for below.
        val worker = colleague(lead, "13700040107", "卫员工")
        val j1 = colleague(lead, "13700040108", "蒋评委")
        val j2 = colleague(lead, "13700040109", "沈评委")
        val id = addPerformance(lead, "2026年第四季度考核", 4,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        // The worker becomes the assessed user, leaving the lead as operator only.
        server.set("performances", id, "userId", worker)
        server.set("performances", id, "scoreType", 0)
        server.set("performances", id, "examineProcessSetUp", JsonParser.parseString("""{"offScore":1,"offComment":1}"""))
        examine(id, "gradeDtoType" to 0, "examineProcessDtoList" to JsonParser.parseString(
            """[{"processStep":3},{"processStep":4,"operatorId":"${lead.userId}"},{"processStep":5,"operatorId":"${lead.userId}"}]"""))
        // The template is read, given an evaluation group, and written back whole with server.set.
        val template = server.row("performances", id)!!["templateDto"].asJsonObject
        // One evaluation entry with limitCount 2, so the reviewer screen shows a single row for
        // it.
        template.add("evaluationGroupDto", JsonParser.parseString(
            """{"evaluationGroupId":"g1","name":"评委组","evaluationDtoList":[{"evaluationId":"e1","userType":2,"userTypeInfo":3,"limitSymbol":1,"limitCount":2}]}"""))
        server.set("performances", id, "templateDto", template)

        val a = stepScreen(4, id)
        val next = a.findViewById<TextView>(R.id.stv_submit)!!
        // The lead's task at this step is to pick judges, so the button reads 選擇 label 选择考评人
        // rather than a scoring label.
        AppDriver.waitUntil("the pick-judges button") { next.text.toString() == "选择考评人" }
        AppDriver.click(next)
        val pick = AppDriver.next(a)
        assertTrue(pick is ActivityPerformanceSelectReviewers)
        val rows = pick.findViewById<ViewGroup>(R.id.ll_container)!!
        AppDriver.waitUntil("the group's reviewer row") { rows.childCount == 1 }
        // The row's member-count text reflects the group's limitCount of 2.
        assertEquals("等于2人", rows.getChildAt(0).findViewById<TextView>(R.id.tv_member_num)!!.text.toString())
        AppDriver.click(rows.getChildAt(0).findViewById(R.id.stv_select)!!)
        AppDriver.waitUntil("the picker") { AppDriver.dialogs(pick).isNotEmpty() }
        val sheet = AppDriver.dialogs(pick).single().dialog!!.window!!.decorView
        val members = sheet.findViewById<RecyclerView>(R.id.rv)!!
        // The owner and the three colleagues make the 4 members offered.
        AppDriver.waitUntil("the members to pick from") { (members.adapter?.itemCount ?: 0) == 4 }
        for (name in listOf("蒋评委", "沈评委")) {
            // A name not yet laid out is reached by scrolling to the last position, 3, and polling
            // again.
            AppDriver.waitUntil(name) { withText(members, name) != null || run { members.scrollToPosition(3); false } }
            AppDriver.click(AppDriver.row(withText(members, name)!!))
        }
        AppDriver.click(sheet.findViewById(R.id.tv_done)!!)
        AppDriver.waitUntil("the picked judges listed") { AppDriver.shown(rows).containsAll(listOf("蒋评委", "沈评委")) }
        AppDriver.click(pick.findViewById(R.id.stv_confirm)!!)
        // Saving the judges makes the first picked judge the operator.
        AppDriver.waitUntil("the judges saved") { server.row("performances", id)!!["operatorId"].asString == j1 }
        AppDriver.waitUntil("the picker closed") { pick.isFinishing }
        // The picker's RESULT_OK is delivered by hand, with no data; the step screen must be
        // finishing after it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)

        // Signs in as one judge, opens step 4 as that judge, saves an overall score with a
        // comment, ends the rating and waits for the screen to close; the judges are rated in the
        // order the server hands the operator between them.
        fun rate(phone: String, judge: String, name: String, score: String) {
            signInAs(lead, phone, judge, name)
            val r = stepScreen(4, id)
            val b = r.findViewById<TextView>(R.id.stv_submit)!!
            AppDriver.waitUntil("the overall-score button") { b.text.toString() == "整体评分" }
            assertTrue(AppDriver.texts(r).toString(), "卫员工" in AppDriver.texts(r) && "新客户数" in AppDriver.texts(r))
            AppDriver.click(b)
            val d = ShadowDialog.getLatestDialog()
            AppDriver.type(d.findViewById(R.id.et_score)!!, score)
            AppDriver.type(d.findViewById(R.id.et_comment)!!, "$name：达标")
            AppDriver.click(d.findViewById(R.id.tv_complete)!!)
            // Each judge's score is stored under that judge's user id in judgeScores.
            AppDriver.waitUntil("the score saved") { server.row("performances", id)!!["judgeScores"]?.asJsonObject?.get(judge)?.asJsonObject?.get("score")?.asString == score }
            val end = r.findViewById<View>(R.id.stv_end)!!
            AppDriver.waitUntil("the end button, the review reloaded") { end.isShown && AppDriver.requestsAnswered() && !ShadowDialog.getLatestDialog().isShowing }
            AppDriver.click(end)
            confirmDialog()
            AppDriver.waitUntil("the rating ended") { r.isFinishing }
        }
        rate("13700040108", j1, "蒋评委", "80")
        // After the first judge ends the rating, the operator moves to the second judge.
        assertEquals(j2, server.row("performances", id)!!["operatorId"].asString)
        rate("13700040109", j2, "沈评委", "90")
        val p = server.row("performances", id)!!
        assertEquals(5, p["currentProcessStep"].asInt)
        // The step's score is the mean of the two ratings, (80 + 90) / 2 = 85, stored as the
        // string 85.
        assertEquals("85", p["score"].asString)
        // Step 5's configured operator, the lead, takes over.
        assertEquals(lead.userId, p["operatorId"].asString)
    }

    /**
     * The review's last four steps, each opened as PerformanceNavigation routes the to-do: 结果校准 adjusts the score
     * and grade, 绩效沟通 writes the two required records, 员工结果确认 confirms by click and 最终结果确认 by signature (uploaded).
     */
    @Test
    fun calibrateCommunicateAndConfirm() {
        val me = SignedIn("13700040110", "韩校准", "校准科技")
        val id = addPerformance(me, "2026年第四季度考核", 5,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        // Starts at 结果校准 with score 85 and grade B, so the calibration's change to 92 and A can be
        // seen.
        server.set("performances", id, "score", "85")
        server.set("performances", id, "gradeScoreName", "B")
        // Grade options A and B plus setups for steps 5 to 8; steps 7 and 8 differ in confirmType,
        // and the test confirms 7 by a dialog and 8 by a signature, both showing score and grade.
        examine(id, "gradeDtoType" to 0, "gradeScoreStart" to "0", "gradeScoreEnd" to "100",
            "gradeScoreDtoList" to JsonParser.parseString("""[{"name":"A"},{"name":"B"}]"""),
            "examineProcessDtoList" to JsonParser.parseString("""[{"processStep":5,"examineProcessSetUp":{"powerGrade":1}},
                {"processStep":6,"examineProcessSetUp":{"powerRecords":1,"powerImprovementPlan":1}},
                {"processStep":7,"examineProcessSetUp":{"confirmType":1,"offShowPerformanceScore":1,"offShowPerformanceGrade":1}},
                {"processStep":8,"examineProcessSetUp":{"confirmType":2,"offShowPerformanceScore":1,"offShowPerformanceGrade":1}}]"""))
        // Reads the previous-step and next-step labels of a step screen.
        fun steps(a: Activity) = listOf(R.id.tv_pre_process, R.id.tv_next_process).map { a.findViewById<TextView>(it)!!.text.toString() }
        // Returns score and grade only while the user-score block is shown, otherwise an empty
        // list, so a failing assertion shows a readable difference.
        fun result(a: Activity): List<String> = if (a.findViewById<View>(R.id.include_user_score)!!.isShown)
            listOf(R.id.tv_score, R.id.tv_grade).map { a.findViewById<TextView>(it)!!.text.toString() } else emptyList()

        val cal = stepScreen(5, id)
        assertTrue(cal is ActivityPerformanceResultCalibration)
        val adjust = cal.findViewById<TextView>(R.id.stv_save)!!
        AppDriver.waitUntil("the review and its adjust button") { adjust.isShown && "新客户数" in AppDriver.texts(cal) }
        // No step comes before 5 in the configured list, hence 上个流程：无, and step 6 follows.
        assertEquals(listOf("上个流程：无", "下个流程：绩效沟通"), steps(cal))
        AppDriver.click(adjust)
        val d = ShadowDialog.getLatestDialog()
        AppDriver.type(d.findViewById(R.id.et_score)!!, "92")
        // The grade row opens a second dialog; d still refers to the adjust dialog, while the
        // latest dialog is the grade list where A is tapped.
        AppDriver.click(d.findViewById(R.id.rl_grade_content)!!)
        AppDriver.click(AppDriver.row(withText(ShadowDialog.getLatestDialog().window!!.decorView, "A")!!))
        AppDriver.type(d.findViewById(R.id.et_instruction)!!, "年底冲刺表现突出")
        AppDriver.click(d.findViewById(R.id.tv_complete)!!)
        // The adjustment is stored in performanceGradeDto.scoreTo before the step is submitted.
        AppDriver.waitUntil("the adjustment saved") { server.row("performances", id)!!["performanceGradeDto"]?.asJsonObject?.get("scoreTo")?.asString == "92" }
        AppDriver.click(cal.findViewById(R.id.stv_submit)!!)
        confirmDialog()
        AppDriver.waitUntil("on to 绩效沟通") { server.row("performances", id)!!["currentProcessStep"].asInt == 6 }
        // After submitting, the stored score and grade are the adjusted ones: 85 and B have become
        // 92 and A.
        assertEquals("92", server.row("performances", id)!!["score"].asString)
        assertEquals("A", server.row("performances", id)!!["gradeScoreName"].asString)

        val talk = stepScreen(6, id)
        assertTrue(talk is ActivityPerformanceCommunication)
        val submit = talk.findViewById<TextView>(R.id.stv_submit)!!
        // The button reads 录入绩效沟通 while the records are still to be written, and opens their
        // editor.
        AppDriver.waitUntil("the records to write") { submit.text.toString() == "录入绩效沟通" }
        AppDriver.click(submit)
        val edit = AppDriver.next(talk)
        val fields = AppDriver.views(edit.findViewById(R.id.ll_container)!!).filterIsInstance<android.widget.EditText>()
        // The editor shows the two records in this order, so fields[0] takes the communication
        // record and fields[1] the improvement plan.
        assertEquals(listOf("沟通记录", "改善计划"), AppDriver.shown(edit.findViewById(R.id.ll_container)!!))
        AppDriver.type(fields[0], "回顾了四季度目标")
        AppDriver.type(fields[1], "加强新客户跟进")
        AppDriver.click(edit.findViewById(R.id.stv_submit)!!)
        val result = shadowOf(edit)
        // The editor's result is passed back by hand, after which the button turns into 提交.
        shadowOf(talk).receiveResult(edit.intent, result.resultCode, result.resultIntent)
        AppDriver.waitUntil("the submit button") { submit.text.toString() == "提交" }
        AppDriver.click(submit)
        confirmDialog()
        AppDriver.waitUntil("on to 结果确认") { server.row("performances", id)!!["currentProcessStep"].asInt == 7 }
        val records = server.row("performances", id)!!["performanceCommunicationDtoList"].asJsonArray.map { it.asJsonObject }
        // Each record's text is stored in context, in the order written.
        assertEquals(listOf("回顾了四季度目标", "加强新客户跟进"), records.map { it["context"].asString })

        val own = stepScreen(7, id)
        assertTrue(own is ActivityPerformanceResultConfirmation)
        AppDriver.waitUntil("the review") { "新客户数" in AppDriver.texts(own) }
        // Step 7 sits between 绩效沟通 and the final confirmation.
        assertEquals(listOf("上个流程：绩效沟通", "下个流程：结果最终确认"), steps(own))
        // The score is shown with the 分 suffix: 92 becomes 92分.
        assertEquals(listOf("92分", "A"), result(own))
        AppDriver.click(own.findViewById(R.id.stv_submit)!!)
        confirmDialog()
        AppDriver.waitUntil("on to 最终结果确认") { server.row("performances", id)!!["currentProcessStep"].asInt == 8 }
        // Confirming step 7 sets selfConfirmStatus to 1.
        assertEquals(1, server.row("performances", id)!!["selfConfirmStatus"].asInt)

        val last = stepScreen(8, id)
        assertTrue(last is ActivityPerformanceFinalResultConfirmation)
        AppDriver.waitUntil("the review") { "新客户数" in AppDriver.texts(last) }
        assertEquals(listOf("92分", "A"), result(last))
        // At step 8 submitting opens a signature dialog instead of a plain confirmation.
        AppDriver.click(last.findViewById(R.id.stv_submit)!!)
        val sign = ShadowDialog.getLatestDialog()
        val pad = sign.findViewById<View>(R.id.signature_view)!!
        // A down, move and up stroke at (10,10), (30,20) and (50,30): x grows by 20 and y by 10
        // with each index.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 20 * i, 10f + 10 * i, 0))
        }
        AppDriver.click(sign.findViewById(R.id.tv_confirm)!!)
        // The upload is done once a new MaterialDialog, other than the signature dialog, is
        // showing; that dialog is confirmed next.
        AppDriver.waitUntil("the signature uploaded") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { it != sign && it.isShowing } == true }
        confirmDialog()
        // Confirming the last step sets the assessment's status to 1.
        AppDriver.waitUntil("the review closed") { server.row("performances", id)!!["status"].asInt == 1 }
        val p = server.row("performances", id)!!
        assertEquals(1, p["lastConfirmStatus"].asInt)
        // The stored signUrl must equal the downloadUrl of an uploaded file row; signUrl is the
        // failure message.
        assertTrue(p["signUrl"].asString, server.rows("files").any { it["downloadUrl"]?.asString == p["signUrl"].asString })
    }

    /**
     * Turn down: at 结果校准 the operator turns the review down to 员工自评 with a reason (the reason is
     * required); the review goes back to the reviewed user, whose 员工自评 screen shows the reason, and its details screen.
     */
    @Test
    fun rejectToSelfAssessment_reasonShows() {
        val me = SignedIn("13700040111", "杨驳回", "驳回科技")
        val id = addPerformance(me, "2026年第四季度考核", 5,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        // Step 5 may turn down, and steps 3 and 4 are the earlier steps it can send the assessment
        // back to.
        examine(id, "examineProcessDtoList" to JsonParser.parseString(
            """[{"processStep":3},{"processStep":4},{"processStep":5,"examineProcessSetUp":{"powerReject":1}}]"""))

        val a = stepScreen(5, id)
        val power = a.findViewById<TextView>(R.id.stv_single_power)!!
        // With only the turn-down power on, the single power button reads 驳回.
        AppDriver.waitUntil("the turn-down button") { power.isShown && power.text.toString() == "驳回" }
        AppDriver.click(power)
        // Waits until the latest dialog contains the step selector, which marks the turn-down
        // sheet.
        AppDriver.waitUntil("the turn-down sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.stv_process) != null }
        val sheet = ShadowDialog.getLatestDialog()
        AppDriver.click(sheet.findViewById(R.id.stv_process)!!)
        // Tapping the step selector opens another dialog listing the earlier steps.
        val steps = ShadowDialog.getLatestDialog()
        val list = steps.findViewById<RecyclerView>(R.id.rv)!!
        // Position 2 being bound means at least three rows are laid out.
        AppDriver.waitUntil("the earlier steps") { list.findViewHolderForAdapterPosition(2) != null }
        assertTrue(AppDriver.shown(list).toString(), "成员评级" in AppDriver.shown(list))
        // Row 0 is the step the assessment then returns to, step 3, as the wait below confirms.
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        AppDriver.click(steps.findViewById(R.id.tv_complete)!!)
        AppDriver.click(sheet.findViewById(R.id.tv_complete)!!)
        // Completing with no reason typed leaves the sheet open and the step at 5, because the
        // reason is required.
        assertTrue(sheet.isShowing)
        assertEquals(5, server.row("performances", id)!!["currentProcessStep"].asInt)
        AppDriver.type(sheet.findViewById(R.id.et)!!, "自评分数缺少依据")
        AppDriver.click(sheet.findViewById(R.id.tv_complete)!!)
        AppDriver.waitUntil("the review sent back") { server.row("performances", id)!!["currentProcessStep"].asInt == 3 }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }

        val self = stepScreen(3, id)
        val notice = self.findViewById<TextView>(R.id.tv_top_notice)!!
        AppDriver.waitUntil("the turn-down notice") { notice.isShown && notice.text.isNotEmpty() }
        // The notice joins the operator's name, the action and the typed reason.
        assertEquals("杨驳回已「驳回」说明：自评分数缺少依据", notice.text.toString())
        AppDriver.click(notice)
        // Tapping the notice opens the turn-down detail screen.
        val detail = AppDriver.next(self)
        assertTrue(detail is ActivityPerformanceTurnDownDetail)
        assertTrue(AppDriver.texts(detail).containsAll(listOf("杨驳回", "自评分数缺少依据")))
    }

    /** Turn down: picking 成员评级 and a judge, then 员工自评 instead, sends the review back to 员工自评. */
    @Test
    fun rejectToSelfAssessmentAfterPickingAJudge_sendsTheReviewBack() {
        val me = SignedIn("13700040141", "杨改选", "改选驳回科技")
        val judge = colleague(me, "13700040142", "严评委")
        val id = addPerformance(me, "2026年第四季度考核", 5,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        examine(id, "examineProcessDtoList" to JsonParser.parseString(
            """[{"processStep":3},{"processStep":4},{"processStep":5,"examineProcessSetUp":{"powerReject":1}}]"""))
        val template = server.row("performances", id)!!["templateDto"].asJsonObject
        // The group lists the judge by id, so choosing 成员评级 offers this judge.
        template.add("evaluationGroupDto", JsonParser.parseString("""{"evaluationGroupId":"g1","name":"评委组","evaluationDtoList":[{"evaluationId":"e1",
            "userType":2,"userDtoList":[{"id":"$judge","name":"严评委"}]}]}"""))
        server.set("performances", id, "templateDto", template)
        // The judge is recorded as having rated.
        server.set("performances", id, "judgesDone", JsonParser.parseString("""["$judge"]"""))

        val a = stepScreen(5, id)
        val power = a.findViewById<TextView>(R.id.stv_single_power)!!
        AppDriver.waitUntil("the turn-down button") { power.isShown && power.text.toString() == "驳回" }
        AppDriver.click(power)
        AppDriver.waitUntil("the turn-down sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.stv_process) != null }
        val sheet = ShadowDialog.getLatestDialog()
        // First row 1 (成员评级) with the judge picked, then row 0 (员工自评); the second choice replaces
        // the first.
        for (row in listOf(1, 0)) {
            AppDriver.click(sheet.findViewById(R.id.stv_process)!!)
            val steps = ShadowDialog.getLatestDialog()
            val list = steps.findViewById<RecyclerView>(R.id.rv)!!
            AppDriver.waitUntil("the earlier steps") { list.findViewHolderForAdapterPosition(2) != null }
            AppDriver.click(list.findViewHolderForAdapterPosition(row)!!.itemView)
            AppDriver.click(steps.findViewById(R.id.tv_complete)!!)
            // The sheet's member list; the judge is picked from it only on the 成员评级 pass.
            val members = sheet.findViewById<View>(R.id.ll_members)!!
            if (row == 1) {
                AppDriver.waitUntil("the judge") { withText(members, "严评委") != null }
                AppDriver.click(AppDriver.row(withText(members, "严评委")!!))
            }
        }
        AppDriver.type(sheet.findViewById(R.id.et)!!, "自评分数缺少依据")
        AppDriver.click(sheet.findViewById(R.id.tv_complete)!!)
        // The assessment goes to step 3 despite the earlier judge pick.
        AppDriver.waitUntil("the review sent back") { server.row("performances", id)!!["currentProcessStep"].asInt == 3 }
    }

    /**
     * Turn down at 成员评级: of the three judges, two have rated; the third turns the first one's rating down with a
     * reason (only the judges who rated are offered); the review goes back to that judge, the other rating stands, and the
     * judge's 成员评定 screen shows the reason, and its details screen.
     */
    @Test
    fun memberRating_turnDownAJudgesRating() {
        val lead = SignedIn("13700041001", "孔上级", "评委驳回科技")
        // Each judge's phone ends in i + 2, giving 2, 3 and 4, so the third judge's matches the
        // number signed in with below and the first judge's the later one.
        val judges = listOf("严评委", "华评委", "金评委").mapIndexed { i, n -> colleague(lead, "1370004100${i + 2}", n) to n }
        val (j1, j2, j3) = judges.map { it.first }
        val id = addPerformance(lead, "2026年第四季度考核", 4,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        server.set("performances", id, "scoreType", 0)
        examine(id, "gradeDtoType" to 0, "examineProcessDtoList" to JsonParser.parseString(
            """[{"processStep":4,"examineProcessSetUp":{"powerReject":1}},{"processStep":5,"operatorId":"${lead.userId}"}]"""))
        val template = server.row("performances", id)!!["templateDto"].asJsonObject
        template.add("evaluationGroupDto", JsonParser.parseString("""{"evaluationGroupId":"g1","name":"评委组","evaluationDtoList":[{"evaluationId":"e1",
            "userType":2,"userDtoList":[${judges.joinToString(",") { (u, n) -> """{"id":"$u","name":"$n"}""" }}]}]}"""))
        server.set("performances", id, "templateDto", template)
        // The first two judges have rated, with 60 and 90; the third is the current operator.
        server.set("performances", id, "judgesDone", JsonParser.parseString("""["$j1","$j2"]"""))
        server.set("performances", id, "judgeScores", JsonParser.parseString("""{"$j1":{"score":"60"},"$j2":{"score":"90"}}"""))
        server.set("performances", id, "operatorId", j3)

        // Signs in as the third judge before opening step 4, so the screen loads for that judge.
        signInAs(lead, "13700041004", j3, "金评委")
        val a = stepScreen(4, id)
        val power = a.findViewById<TextView>(R.id.stv_single_power)!!
        AppDriver.waitUntil("the turn-down button") { power.isShown && power.text.toString() == "驳回" }
        AppDriver.click(power)
        // At step 4 the sheet opens with its member list already shown and its step selector set
        // to 成员评定.
        AppDriver.waitUntil("the turn-down sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ll_members)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        val members = sheet.findViewById<View>(R.id.ll_members)!!
        AppDriver.waitUntil("the judges who rated") { withText(members, "华评委") != null }
        assertEquals("成员评定", sheet.findViewById<TextView>(R.id.stv_process)!!.text.toString())
        // Only judges who rated are offered: the first is listed, the third, who has not rated, is
        // not.
        assertTrue(withText(members, "严评委") != null && withText(members, "金评委") == null)
        AppDriver.click(AppDriver.row(withText(members, "严评委")!!))
        AppDriver.type(sheet.findViewById(R.id.et)!!, "评分理由不充分")
        AppDriver.click(sheet.findViewById(R.id.tv_complete)!!)
        // The turned-down judge becomes operator again.
        AppDriver.waitUntil("the rating sent back") { server.row("performances", id)!!["operatorId"].asString == j1 }
        // Only the first judge's rating is removed; the second's stays in judgesDone and the step
        // stays 4.
        assertEquals(listOf(j2), server.row("performances", id)!!["judgesDone"].asJsonArray.map { it.asString })
        assertEquals(4, server.row("performances", id)!!["currentProcessStep"].asInt)
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }

        // Signs in as the first judge to see the notice on that judge's screen.
        signInAs(lead, "13700041002", j1, "严评委")
        val again = stepScreen(4, id)
        val notice = again.findViewById<TextView>(R.id.tv_top_notice)!!
        AppDriver.waitUntil("the turn-down notice") { notice.isShown && notice.text.isNotEmpty() }
        assertEquals("金评委已「驳回」说明：评分理由不充分", notice.text.toString())
        AppDriver.click(notice)
        val detail = AppDriver.next(again)
        assertTrue(detail is ActivityPerformanceTurnDownDetail)
        assertTrue(AppDriver.texts(detail).containsAll(listOf("金评委", "评分理由不充分")))
    }

    /** Transfer, skip: the operator hands 结果校准 to a colleague, who skips it; the review moves on to 绩效沟通. */
    @Test
    fun transferThenSkip() {
        val me = SignedIn("13700040112", "朱转交", "转交科技")
        val other = colleague(me, "13700040113", "秦同事")
        val id = addPerformance(me, "2026年第四季度考核", 5,
            """{"templateIndexId":"i1","templateIndexGroupId":"d1","name":"新客户数","type":0,"weight":100}""")
        examine(id, "examineProcessDtoList" to JsonParser.parseString(
            """[{"processStep":4},{"processStep":5,"examineProcessSetUp":{"powerTransfer":1,"powerSkip":1}},{"processStep":6}]"""))

        // Opens the more-powers menu once its button is shown and has a listener, then taps the
        // entry labelled which.
        fun power(a: Activity, which: String) {
            val more = a.findViewById<View>(R.id.stv_more_power)!!
            AppDriver.waitUntil("the more button") { more.isShown && more.hasOnClickListeners() }
            AppDriver.click(more)
            AppDriver.click(AppDriver.row(withText(ShadowDialog.getLatestDialog().window!!.decorView, which)!!))
        }
        val a = stepScreen(5, id)
        power(a, "转交")
        // The contacts picker is a dialog fragment of the step screen; it is ready once it shows
        // the colleague.
        AppDriver.waitUntil("the contacts") { AppDriver.dialogs(a).isNotEmpty() && "秦同事" in AppDriver.texts(a) }
        val contacts = AppDriver.dialogs(a).single().dialog!!.window!!.decorView
        AppDriver.click(AppDriver.row(withText(contacts, "秦同事")!!))
        AppDriver.click(contacts.findViewById(R.id.ca_done)!!)
        // Transfer makes the colleague the operator and closes the owner's screen.
        AppDriver.waitUntil("the step handed over") { server.row("performances", id)!!["operatorId"].asString == other }
        AppDriver.waitUntil("the step screen closed") { a.isFinishing }

        // The colleague signs in and opens the same step.
        signInAs(me, "13700040113", other, "秦同事")
        val b = stepScreen(5, id)
        power(b, "跳过")
        AppDriver.waitUntil("the step skipped") { server.row("performances", id)!!["currentProcessStep"].asInt == 6 }
        // After skipping to step 6, the operator is the owner again.
        assertEquals(me.userId, server.row("performances", id)!!["operatorId"].asString)
    }

    /** In a 筛选 drawer of [page]'s, picks [day] of this month in the calendar that the drawer's [field] opens. */
    private fun pickDay(page: FragmentPerformanceV2, drawer: View, field: Int, day: String) {
        // Calendar dialogs are listed on the hosting activity, not on the drawer.
        val main = page.requireActivity()
        AppDriver.click(drawer.findViewById(field)!!)
        AppDriver.waitUntil("the calendar") { AppDriver.dialogs(main).any { it is CustomCalendar && it.dialog != null } }
        val calendar = AppDriver.dialogs(main).filterIsInstance<CustomCalendar>().single()
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Cells whose isCurrentMouth is false are skipped, so a day of another month with the same
        // number can't match; dd is two digits, so the 5th is matched by 05.
        val at = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == day }
        // The cell must be bound before its view can be clicked.
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(at) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(at)!!.itemView)
        // tv_finish confirms the day; the wait checks that no calendar dialog is left.
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
        AppDriver.waitUntil("the calendar closed") { AppDriver.dialogs(main).none { it is CustomCalendar } }
    }

    /** A tab's 筛选 drawer: a custom range, then the preset 本月, then one day as both start and end, which the drawer shows. */
    private fun filterOneDay(page: FragmentPerformanceV2, tab: Int) {
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // The wanted tab may be added after the page loads, so tabCount is awaited first.
        AppDriver.waitUntil("the tab") { tabs.tabCount > tab }
        AppDriver.click(tabs.getTabAt(tab)!!.view)
        AppDriver.click(page.requireView().findViewById(R.id.iv_filter)!!)
        val drawer = ShadowDialog.getLatestDialog().window!!.decorView
        fun pick(field: Int, day: String) = pickDay(page, drawer, field, day)
        // A custom range of the 10th to the 12th.
        pick(R.id.tv_start_time, "10"); pick(R.id.tv_end_time, "12")
        // The preset 本月 replaces the custom range.
        AppDriver.click(withText(drawer, "本月")!!)
        // Start and end both on the 20th, a one-day range.
        pick(R.id.tv_start_time, "20"); pick(R.id.tv_end_time, "20")
        // Expected text: this month's year and month followed by 20, in the form yyyy-MM-20.
        val day = SimpleDateFormat("yyyy-MM-").format(Date()) + "20"
        assertEquals(listOf(day, day), listOf(R.id.tv_start_time, R.id.tv_end_time).map { drawer.findViewById<TextView>(it)!!.text.toString() })
    }

    /** 我的绩效's 筛选: after a custom range and a preset, one day is chosen as the range. */
    @Test
    fun mineFilter_oneDayAfterAPreset() {
        SignedIn("13700040150", "郑筛选", "筛选科技")
        // Tab index 1 is 我的绩效.
        filterOneDay(morePage("绩效评估", FragmentPerformanceV2::class.java).second, 1)
    }

    /** 我的绩效's 筛选 confirmed with the 10th–12th, then opened again: an end (the 5th) before the kept start is refused. */
    @Test
    fun mineFilter_reopenedRangeRefusesAnEndBeforeItsStart() {
        SignedIn("13700040164", "郑区间", "区间科技")
        val page = morePage("绩效评估", FragmentPerformanceV2::class.java).second
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        AppDriver.waitUntil("the tab") { tabs.tabCount > 1 }
        AppDriver.click(tabs.getTabAt(1)!!.view)
        AppDriver.click(page.requireView().findViewById(R.id.iv_filter)!!)
        val first = ShadowDialog.getLatestDialog()
        // Picks the 10th to the 12th in the first drawer.
        pickDay(page, first.window!!.decorView, R.id.tv_start_time, "10"); pickDay(page, first.window!!.decorView, R.id.tv_end_time, "12")
        // stv_ok confirms the range and closes the drawer.
        AppDriver.click(first.window!!.decorView.findViewById(R.id.stv_ok)!!)
        AppDriver.waitUntil("the drawer closed") { !first.isShowing }
        AppDriver.click(page.requireView().findViewById(R.id.iv_filter)!!)
        // Opening the filter again creates a new dialog, which must not be the first one.
        AppDriver.waitUntil("the drawer again") { ShadowDialog.getLatestDialog() !== first }
        val drawer = ShadowDialog.getLatestDialog().window!!.decorView
        val end = drawer.findViewById<TextView>(R.id.tv_end_time)!!
        val day = SimpleDateFormat("yyyy-MM-").format(Date())
        // The reopened drawer keeps the confirmed end, the 12th.
        assertEquals(day + "12", end.text.toString())
        pickDay(page, drawer, R.id.tv_end_time, "05")
        // The 5th lies before the kept start, the 10th, so the end stays the 12th.
        assertEquals(day + "12", end.text.toString())
    }

    /** 我的部门's 筛选 (its principal's tab): the same. */
    @Test
    fun departmentFilter_oneDayAfterAPreset() {
        val me = SignedIn("13700040151", "冯主管", "主管科技")
        // Makes the owner principal of the company's department; single fails if the company has
        // none or more than one.
        server.set("departs", server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString, "principalId", me.userId)
        // The cached user is marked as a principal too, so the page offers 我的部门 at tab index 2.
        MyApplication.getInstance().userPojo!!.userInfo!!.isPrincipal = 1
        filterOneDay(morePage("绩效评估", FragmentPerformanceV2::class.java).second, 2)
    }
}
