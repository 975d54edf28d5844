/*
 * Drives WorkTimeDetailsActivity from a task's details screen to record planned and actual hours,
 * checking the workHours rows and the tab totals. Each entry is made through AddWorkTimeDialog,
 * with its person chosen in SelectWorkTimePrincipalDialog. The tab labels in rv_tabs carry the
 * running totals, such as 计划工时(5.0). Because the plan-time page is rebuilt, the local helpers
 * fetch it again through page on every call instead of keeping a reference. The last test checks
 * that an entry with no person only shows a toast.
 */
package com.torromex.okrt.android.task

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.task.TaskDetailsJobs.dialog
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.SelectWorkTimePrincipalDialog
import com.torromex.okrt.android.ui.task.AddWorkTimeDialog
import com.torromex.okrt.android.ui.task.PLanTimeFragment
import com.torromex.okrt.android.ui.task.WorkTimeDetailsActivity
import com.torromex.okrt.android.ui.task.WorkTimeFragment
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import android.widget.TextView
import com.wellerel.kdtablayout.widget.tab.KDColorMorphingTextTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Record work hours from the plan-time and work-time rows of TaskDetailsActivity (WorkTimeDetailsActivity, PLanTimeFragment / WorkTimeFragment, AddWorkTimeDialog): planned hours added for two people, changed, deleted; actual hours with their days; the totals. */
@RunWith(RobolectricTestRunner::class)
class WorkHoursTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** The plan-time page shown (the screen builds it anew whenever the totals change). */
    private fun page(a: WorkTimeDetailsActivity): PLanTimeFragment {
        var f: PLanTimeFragment? = null
        AppDriver.waitUntil("the plan-time page") { f = a.supportFragmentManager.fragments.filterIsInstance<PLanTimeFragment>().firstOrNull { it.isResumed }; f != null }
        return f!!
    }

    @Test
    fun addChangeAndDeletePlannedHours() {
        val s = TaskJobs.signedIn("王工")
        val id = TaskJobs.addTask(s, "搭建测试环境")
        // The colleague's phone is the signed-in phone with its first three digits changed to 135,
        // so it stays unique within the run; for example, 13900000004 becomes 13500000004.
        val mate = TaskDetailsJobs.colleague(s, s.phone.replaceRange(0, 3, "135"), "李工")
        // 李工 is added as a collaborator of the task before the details screen opens; the person
        // picker later lists them.
        server.insert("taskCollaborators", JsonObject().apply { addProperty("taskId", id); addProperty("userId", mate); addProperty("status", 0) })
        val details = TaskDetailsJobs.open(id)
        AppDriver.click(details.findViewById(R.id.ll_tda_plan_time)!!)
        val a = AppDriver.next(details) as WorkTimeDetailsActivity

        fun page() = page(a)
        // These are the tab texts in order, such as 计划工时(5.0) and 实际工时(0.0).
        fun tabs() = AppDriver.views(a.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDColorMorphingTextTab>().map { it.text }
        fun rows(): RecyclerView = page().requireView().findViewById(R.id.rv_data_list)!!
        // A null who keeps the person already on the dialog, which is the path used when changing
        // an entry. Otherwise who is picked in the member list and confirmed with ca_done before
        // the hours are typed.
        fun save(who: String?, hours: String) {
            val d = dialog<AddWorkTimeDialog>(a).requireView()
            if (who != null) {
                AppDriver.click(d.findViewById(R.id.tv_select_principal)!!)
                val pick = dialog<SelectWorkTimePrincipalDialog>(a).requireView()
                AppDriver.waitUntil("$who in the member list") { withText(pick, who) != null }
                AppDriver.click(AppDriver.row(withText(pick, who)!!).findViewById(R.id.ll_member)!!)
                AppDriver.click(pick.findViewById(R.id.ca_done)!!)
            }
            AppDriver.type(d.findViewById<EditText>(R.id.et_hour)!!, hours)
            AppDriver.click(d.findViewById(R.id.complete)!!)
        }
        // Waits for who's entry and returns its whole row, whose iv_modify and iv_delete buttons
        // the test presses.
        fun row(who: String): View { AppDriver.waitUntil("$who's row") { withText(rows(), who) != null }; return AppDriver.row(withText(rows(), who)!!) }

        AppDriver.click(page().requireView().findViewById(R.id.tv_add_time)!!)
        save("李工", "3")
        AppDriver.waitUntil("李工's hours") { withText(rows(), "3.0小时") != null }
        AppDriver.click(page().requireView().findViewById(R.id.tv_add_time)!!)
        save("王工", "2")
        // 3 hours for 李工 plus 2 for 王工 give a planned total of 5.0, with no actual hours.
        AppDriver.waitUntil("the total and both entries") { tabs() == listOf("计划工时(5.0)", "实际工时(0.0)") && withText(rows(), "王工") != null }
        // Only names and hour texts are kept from the shown strings, so the list also checks the
        // entry order.
        assertEquals(listOf("李工", "3.0小时", "王工", "2.0小时"), shown(rows()).filter { it == "李工" || it == "王工" || it.endsWith("小时") })

        AppDriver.click(row("李工").findViewById(R.id.iv_modify)!!)
        save(null, "4")
        // Changing 李工 from 3 to 4 raises the total from 5.0 to 6.0, with 王工's 2 still in it.
        AppDriver.waitUntil("the changed total") { "计划工时(6.0)" in tabs() && withText(rows(), "4.0小时") != null }
        AppDriver.click(row("王工").findViewById(R.id.iv_delete)!!)
        // Deleting asks for confirmation in MeetingSkipOverDialog, and tv_sure confirms it.
        AppDriver.click(dialog<MeetingSkipOverDialog>(a).requireView().findViewById(R.id.tv_sure)!!)
        AppDriver.waitUntil("王工's row gone") { withText(rows(), "王工") == null }

        val hours = server.rows("workHours").filter { it["taskId"].asString == id }
        // Only 李工's entry remains on the server, changed in place to 4.0.
        assertEquals(listOf(mate to 4.0), hours.map { it["userId"].asString to it["hourNum"].asDouble })
        assertTrue("4.0小时" in shown(rows()))

        // back in the details, the planned hours as they now stand
        AppDriver.click(a.findViewById(R.id.tv_finish)!!)
        // The result is handed back by hand, after which the details screen must show the
        // remaining 4.0 hours.
        shadowOf(details).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        AppDriver.waitUntil("the details' planned hours") { details.binding.tdaPlanTime.text.toString() == "4.0小时" }
    }

    @Test
    fun addActualHoursWithTheirDays() {
        val s = TaskJobs.signedIn("周工")
        val id = TaskJobs.addTask(s, "压测接口")
        val details = TaskDetailsJobs.open(id)
        AppDriver.click(details.findViewById(R.id.ll_tda_work_time)!!)
        val a = AppDriver.next(details) as WorkTimeDetailsActivity
        var page: WorkTimeFragment? = null
        // The work-time row opens WorkTimeFragment, which is waited for the same way as the
        // plan-time page.
        AppDriver.waitUntil("the work-time page") { page = a.supportFragmentManager.fragments.filterIsInstance<WorkTimeFragment>().firstOrNull { it.isResumed }; page != null }
        AppDriver.click(page!!.requireView().findViewById(R.id.tv_add_time)!!)
        val d = dialog<AddWorkTimeDialog>(a).requireView()
        for ((field, day) in listOf(R.id.tv_start_date to "10", R.id.tv_end_date to "12")) {
            AppDriver.click(d.findViewById(field)!!)
            val cal = dialog<CustomCalendar>(a).requireView()
            // The day cell is the first enabled tv_cancel_day whose text is the day number; its
            // row is clicked, and tv_finish then closes the calendar.
            val cell = AppDriver.views(cal).filterIsInstance<TextView>().first { it.id == R.id.tv_cancel_day && it.isEnabled && it.text.toString() == day }
            AppDriver.click(AppDriver.row(cell))
            AppDriver.click(cal.findViewById(R.id.tv_finish)!!)
        }
        AppDriver.click(d.findViewById(R.id.tv_select_principal)!!)
        val pick = dialog<SelectWorkTimePrincipalDialog>(a).requireView()
        AppDriver.waitUntil("周工 in the member list") { withText(pick, "周工") != null }
        AppDriver.click(AppDriver.row(withText(pick, "周工")!!).findViewById(R.id.ll_member)!!)
        AppDriver.click(pick.findViewById(R.id.ca_done)!!)
        AppDriver.type(d.findViewById<EditText>(R.id.et_hour)!!, "6")
        AppDriver.click(d.findViewById(R.id.complete)!!)

        val tabs = { AppDriver.views(a.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDColorMorphingTextTab>().map { it.text } }
        // Six actual hours give 实际工时(6.0), while the planned total stays at 0.0.
        AppDriver.waitUntil("the actual hours") { tabs() == listOf("计划工时(0.0)", "实际工时(6.0)") }
        val entry = server.rows("workHours").single { it["taskId"].asString == id }
        // An entry made from the work-time page is stored with hourType 2.
        assertEquals(listOf(2.0, 6.0), listOf(entry["hourType"].asDouble, entry["hourNum"].asDouble))
        // Characters 8 and 9 of a year-month-day string are the day of the month, which is
        // compared with the calendar cells that were picked.
        assertEquals(listOf("10", "12"), listOf("hourStartDate", "hourEndDate").map { entry[it].asString.substring(8, 10) })
    }

    @Test
    fun noPersonChosen_showsHintAndSavesNothing() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "整理测试用例")
        val details = TaskDetailsJobs.open(id)
        AppDriver.click(details.findViewById(R.id.ll_tda_plan_time)!!)
        val a = AppDriver.next(details) as WorkTimeDetailsActivity
        AppDriver.click(page(a).requireView().findViewById(R.id.tv_add_time)!!)
        val d = dialog<AddWorkTimeDialog>(a)
        AppDriver.type(d.requireView().findViewById(R.id.et_hour)!!, "2")
        // These checks run right after the click, with no wait: the hint is the latest toast, the
        // dialog is still resumed, and no workHours row exists for the task.
        AppDriver.click(d.requireView().findViewById(R.id.complete)!!)
        assertEquals("负责人必选", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isResumed)
        assertTrue(server.rows("workHours").none { it["taskId"].asString == id })
    }
}
