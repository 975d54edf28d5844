/*
 * Runs the workbench tab end to end under Robolectric: each test seeds users, tasks and reminds
 * straight into the shared server through SignedIn and server.insert, sometimes sets the workbench
 * role through the API, then opens MainActivity with AppDriver, waits for the cards' requests to
 * land, clicks, and checks both the texts shown and the server's rows. The server lives for the
 * whole run, so each test signs in with its own phone number to keep users and companies apart.
 * setUp and tearDown bracket every test so that no token, cache or open screen carries over to the
 * next one.
 */
package com.torromex.okrt.android.workbench

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.ui.dialog.ChoiceRolesDialog
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.OKRFragment
import com.torromex.okrt.android.ui.main.workbench.AddPlanTaskActivity
import com.torromex.okrt.android.ui.main.workbench.WbMyFollowActivity
import com.torromex.okrt.android.ui.main.workbench.defineview.WbInSightView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbMyFollow
import com.torromex.okrt.android.ui.main.workbench.defineview.WbOkrView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbScheduleView
import com.torromex.okrt.android.ui.main.workbench.defineview.WbTaskView
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

/** Workbench jobs: the 工作台 tab of MainActivity and the screens its cards open. */
@RunWith(RobolectricTestRunner::class)
class WorkbenchTest {
    /**
     * Uses begin's default, so before each test the privacy policy counts as agreed, the app is
     * signed out and the SDKs have been set up.
     */
    @Before fun setUp() = AppDriver.begin()
    /**
     * end fails the test if any uncaught exception was recorded, so a crash in a late callback is
     * charged to the test whose screens caused it.
     */
    @After fun tearDown() = AppDriver.end()

    /**
     * Writes the task row directly, without going through the app, and returns the new row's id;
     * when endDate is null the property is left out, which is how the tests make an undated,
     * unplanned task.
     */
    private fun addTask(s: SignedIn, title: String, endDate: String? = null): String = server.insert("tasks", JsonObject().apply {
        addProperty("companyId", s.companyId); addProperty("title", title); addProperty("originatorId", s.userId)
        addProperty("createUserid", s.userId); addProperty("status", 1); addProperty("isShare", 0)
        addProperty("businessType", 0); addProperty("follow", 0); endDate?.let { addProperty("endDate", it) }
    })

    /** A user without a workbench role picks one; the workbench then shows that role's cards with the user's counts. */
    @Test
    fun pickRole_workbenchShowsItsCards() {
        val me = SignedIn("13700040001", "王工作台", "工作台科技")
        addTask(me, "整理周报")
        // A due date already past: of the two tasks the card should count 2 in progress and 1
        // overdue.
        addTask(me, "回访客户", "2020-01-01 18:00:00")

        val main = AppDriver.open(MainActivity::class.java)
        // The role dialog is expected here because SignedIn gives the member no workbench role.
        AppDriver.waitUntil("the role dialog") { AppDriver.dialogs(main).any { it is ChoiceRolesDialog } }
        val dialog = AppDriver.dialogs(main).filterIsInstance<ChoiceRolesDialog>().single()
        val roles = dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_roles)!!
        // Waits for the view holder as well as the count: findViewHolderForAdapterPosition stays
        // null until the list has been laid out, and the click below needs the row's view.
        AppDriver.waitUntil("the roles") { roles.adapter!!.itemCount == 2 && roles.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is expected to be the role named 员工, which the server check after the toast
        // confirms.
        AppDriver.click(roles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.lcv_item)!!)
        AppDriver.click(dialog.dialog!!.findViewById(R.id.tv_ensure)!!)

        // The toast marks the save's answer; the member row is read only after it.
        AppDriver.waitUntil("the role saved") { ShadowToast.getTextOfLatestToast() == "角色设置成功" }
        val member = server.rows("members").single { it["userId"].asString == me.userId }
        val role = server.row("wbRoles", member["wbRoleId"].asString)!!
        assertEquals("员工", role["name"].asString)

        // The counts are filled in by the card's own request after it is added, and the view may
        // not exist yet, hence the safe calls and the wait.
        AppDriver.waitUntil("the task card's counts") {
            main.findViewById<TextView>(R.id.tv_in_num)?.text?.toString() == "2"
        }
        assertEquals("1", main.findViewById<TextView>(R.id.tv_overdue_num)!!.text.toString())
        // the role's four cards, in its order
        val cards = main.findViewById<ViewGroup>(R.id.ll_content)!!
        // Exact classes in child order: an extra, missing or reordered card fails the test.
        assertEquals(listOf(WbOkrView::class.java, WbTaskView::class.java, WbScheduleView::class.java, WbMyFollow::class.java),
            (0 until cards.childCount).map { cards.getChildAt(it).javaClass })
    }

    /** The user's workbench opened with the role [role] already chosen (as ChoiceRolesDialog leaves it). */
    private fun workbench(me: SignedIn, role: String = "员工"): MainActivity {
        // single fails unless exactly one role on the server has this name.
        val id = server.rows("wbRoles").single { it["name"].asString == role }["id"].asString
        // Setting the role through the API before MainActivity opens means the role dialog never
        // appears, so callers go straight to the cards.
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/workbench/role", """{"id":"$id"}""")["status"].asInt)
        return AppDriver.open(MainActivity::class.java)
    }

    /** The 我的关注 card counts a followed task; its 任务 entry opens WbMyFollowActivity on the task tab, listing it. */
    @Test
    fun followedTask_listedUnderMyFollow() {
        val me = SignedIn("13700040002", "赵关注", "关注科技")
        val followed = addTask(me, "跟进合同")
        addTask(me, "不关注的任务")
        // operation 1 follows the task; only followed is followed, the other task is there to
        // prove it stays off the list.
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/task/follow/task", """{"id":"$followed","operation":1}""")["status"].asInt)

        val main = workbench(me)
        AppDriver.waitUntil("the follow card's task count") { main.findViewById<TextView>(R.id.tv_follow_task)?.text?.toString() == "1" }
        assertEquals("0", main.findViewById<TextView>(R.id.tv_follow_okr)!!.text.toString())
        // next then waits for the activity this entry starts and opens it from the same intent.
        AppDriver.click(main.findViewById(R.id.ll_task)!!)

        val follow = AppDriver.next(main)
        assertTrue(follow is WbMyFollowActivity)
        AppDriver.waitUntil("the followed task") { "跟进合同" in AppDriver.texts(follow) }
        val shown = AppDriver.texts(follow)
        // The message is the full list of texts, so a failure shows what the screen held.
        assertTrue(shown.toString(), "不关注的任务" !in shown)
    }

    /** On WbMyFollowActivity, tapping the tab already shown, twice, keeps its list. */
    @Test
    fun myFollow_shownTabTappedTwice_keepsItsList() {
        val me = SignedIn("13700040051", "周关注", "关注三科技")
        val followed = addTask(me, "跟进报价")
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/task/follow/task", """{"id":"$followed","operation":1}""")["status"].asInt)

        val main = workbench(me)
        AppDriver.waitUntil("the follow card's task count") { main.findViewById<TextView>(R.id.tv_follow_task)?.text?.toString() == "1" }
        AppDriver.click(main.findViewById(R.id.ll_task)!!)
        val follow = AppDriver.next(main)
        AppDriver.waitUntil("the followed task") { "跟进报价" in AppDriver.texts(follow) }
        // The tab is matched by its prefix because its text may carry more than the word; single
        // fails if no tab or more than one matches.
        val tab = AppDriver.views(follow.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDColorMorphingTextTab>().single { it.text.startsWith("任务") }
        AppDriver.click(tab)
        // click idles the main looper after each tap, so both taps are fully handled before the
        // list is read again.
        AppDriver.click(tab)
        assertTrue(AppDriver.texts(follow).toString(), "跟进报价" in AppDriver.texts(follow))
    }

    /**
     * From the empty 工作日历 card the user opens AddPlanTaskActivity, which lists the tasks without a due date;
     * picking a due date on one (CustomCalendar) saves it, and the task is planned.
     */
    @Test
    fun planUnplannedTask_setsItsDueDate() {
        val me = SignedIn("13700040003", "钱计划", "计划科技")
        val id = addTask(me, "写方案")
        addTask(me, "已排期的任务", "2026-12-01 10:00:00")

        val main = workbench(me)
        // isShown == true covers both a view not yet added (null) and one present but hidden.
        AppDriver.waitUntil("the calendar card") { main.findViewById<View>(R.id.ll_canlendar_null)?.isShown == true }
        AppDriver.click(main.findViewById(R.id.ll_canlendar_null)!!)
        val plan = AppDriver.next(main)
        assertTrue(plan is AddPlanTaskActivity)
        val list = plan.findViewById<RecyclerView>(R.id.rv_task_list)!!
        // The text can appear before the row has height, so both are waited for before the row is
        // used.
        AppDriver.waitUntil("the unplanned task") { "写方案" in AppDriver.texts(plan) && shownRow(list, 0) != null }
        assertTrue("已排期的任务" !in AppDriver.texts(plan))
        // The total counts only the undated task, so the dated one is left out of it as well as
        // out of the rows.
        assertTrue(AppDriver.texts(plan).toString(), "共计1项" in AppDriver.texts(plan))
        val row = shownRow(list, 0)!!
        assertEquals("", row.findViewById<TextView>(R.id.tv_end_date)!!.text.toString())   // undated: no due date shown

        AppDriver.click(row.findViewById(R.id.tv_end_date)!!)
        // No wait is needed: click idled the looper, so the calendar dialog is already attached.
        val calendar = AppDriver.dialogs(plan).filterIsInstance<CustomCalendar>().single()
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Picks the cell for the 20th of the month shown; isCurrentMouth skips cells of
        // neighbouring months that pad the grid, and since every month has a 20th the index is
        // never -1.
        val day = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == "20" }
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(day) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(day)!!.itemView)
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)

        // The month comes from the chosen cell: a cell dated 2026-12-20 gives 2026-12, so the
        // server's endDate must begin 2026-12-20, with its time part unchecked.
        val month = SimpleDateFormat("yyyy-MM").format(calendar.listData[day].day)
        AppDriver.waitUntil("the due date on the server") { server.row("tasks", id)!!["endDate"]?.asString?.startsWith("$month-20") == true }
    }

    /** After a task is planned, the row that then shows another, undated task shows no due date. */
    @Test
    fun planUnplannedTask_nextTaskShowsNoDate() {
        val me = SignedIn("13700040013", "孙计划", "计划二科技")
        val id = addTask(me, "写方案")
        val main = workbench(me)
        AppDriver.waitUntil("the calendar card") { main.findViewById<View>(R.id.ll_canlendar_null)?.isShown == true }
        AppDriver.click(main.findViewById(R.id.ll_canlendar_null)!!)
        val plan = AppDriver.next(main)
        val list = plan.findViewById<RecyclerView>(R.id.rv_task_list)!!
        AppDriver.waitUntil("the unplanned task") { "写方案" in AppDriver.texts(plan) && shownRow(list, 0) != null }
        AppDriver.click(shownRow(list, 0)!!.findViewById(R.id.tv_end_date)!!)
        val calendar = AppDriver.dialogs(plan).filterIsInstance<CustomCalendar>().single()
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        val day = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == "20" }
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(day) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(day)!!.itemView)
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
        // endDate can be missing or an explicit JSON null; both count as not yet saved.
        AppDriver.waitUntil("the due date on the server") { server.row("tasks", id)!!["endDate"] != null && !server.row("tasks", id)!!["endDate"].isJsonNull }

        // Added on the server after the list loaded, so only a fresh search can show it.
        addTask(me, "写总结")
        // type only sets the text; the screen's own reaction to the change runs the search, and
        // both task titles contain this character.
        AppDriver.type(plan.findViewById(R.id.search_task)!!, "写")
        AppDriver.waitUntil("the other unplanned task") { "写总结" in AppDriver.texts(plan) && "写方案" !in AppDriver.texts(plan) && shownRow(list, 0) != null }
        // The row now showing the undated task must show an empty due date, not one left from the
        // task planned earlier.
        assertEquals("", shownRow(list, 0)!!.findViewById<TextView>(R.id.tv_end_date)!!.text.toString())
    }

    /** A risk remind the risk checks raised for [s] (dispose 3: the receiver is asked to ignore it, otherwise to handle it). */
    private fun addRemind(s: SignedIn, title: String, dispose: Int, index: Int, date: String): String = server.insert("warningReminds",
        JsonParser.parseString("""{"companyId":"${s.companyId}","receiveUser":"${s.userId}","remindUser":"${s.userId}",
            "remindUserName":"风险预警","title":"$title","content":"$title，请及时处理","remindType":0,"dispose":$dispose,
            "riskWarningIndex":$index,"createDate":"$date"}""").asJsonObject)

    /**
     * The workbench's 洞察 card (a 管理者's card) lists the user's risk reminds; one is ignored (it leaves the
     * card), the other handled (the server records it and the workbench turns to the OKR tab).
     */
    @Test
    fun riskReminds_ignoreOneHandleTheOther() {
        val me = SignedIn("13700040004", "孙预警", "预警科技")
        val handled = addRemind(me, "目标进度落后", 0, 1, "2026-12-10 09:00:00")
        // This remind has the later createDate and the test expects it in row 0, so the card lists
        // the newest first.
        val ignored = addRemind(me, "任务逾期较多", 3, 2, "2026-12-11 09:00:00")

        // The 洞察 card belongs to the 管理者 role, so that role is set instead of the default.
        val main = workbench(me, "管理者")
        AppDriver.waitUntil("the workbench") { main.findViewById<ViewGroup>(R.id.ll_content) != null }
        val cards = main.findViewById<ViewGroup>(R.id.ll_content)!!
        AppDriver.waitUntil("the insight card") { (0 until cards.childCount).any { cards.getChildAt(it) is WbInSightView } }
        // single fails unless exactly one insight card is shown.
        val list = (0 until cards.childCount).map { cards.getChildAt(it) }.single { it is WbInSightView }.findViewById<RecyclerView>(R.id.rv_items)!!
        AppDriver.waitUntil("both reminds") { shownRow(list, 0) != null && shownRow(list, 1) != null }
        // Looks the row up again on each call, because rows are rebound once the list changes.
        fun operation(row: Int) = shownRow(list, row)!!.findViewById<TextView>(R.id.tv_operation)!!
        assertTrue(AppDriver.shown(shownRow(list, 0)!!).contains("任务逾期较多"))
        // dispose 3 gives 忽略 and dispose 0 gives 去处理, matching what addRemind was given.
        assertEquals("忽略", operation(0).text.toString())
        assertEquals("去处理", operation(1).text.toString())

        AppDriver.click(operation(0))
        // Both halves are needed: the server records the ignore with a disposeDate, and the card
        // drops the row to leave one item.
        AppDriver.waitUntil("the ignored remind gone") { server.row("warningReminds", ignored)!!.has("disposeDate") && list.adapter!!.itemCount == 1 }
        AppDriver.waitUntil("the remaining remind") { shownRow(list, 0) != null }
        assertTrue(AppDriver.shown(shownRow(list, 0)!!).contains("目标进度落后"))
        AppDriver.click(operation(0))
        // Handling sets the remind's dispose to 1 on the server.
        AppDriver.waitUntil("the remind handled") { server.row("warningReminds", handled)!!["dispose"].asInt == 1 }
        // The handled remind sends the user on to the OKR tab, which counts as reached once an
        // OKRFragment is visible.
        AppDriver.waitUntil("the OKR tab") { main.supportFragmentManager.fragments.any { it is OKRFragment && it.isVisible } }
    }
}
