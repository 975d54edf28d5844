package com.torromex.okrt.android.task

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.ui.adapter.PlanTaskAdapter
import com.torromex.okrt.android.ui.main.workbench.AddPlanTaskActivity
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Quick-create a task (CreateQuicklyTaskDialog) from the Todo tab's + and from AddPlanTaskActivity. */
@RunWith(RobolectricTestRunner::class)
class QuickCreateTaskTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    private fun create(dialog: CreateQuicklyTaskDialog, title: String) {
        val d = dialog.dialog!!
        // Every call waits for a non-null dictionary, including a second call on a dialog that has
        // already been used.
        AppDriver.waitUntil("the field dictionary") { dialog.taskFieldDictionary != null }
        // the quick form: its title field within the window, the full form's rows hidden
        assertTrue(d.findViewById<View>(R.id.et_task_title)!!.getGlobalVisibleRect(Rect()))
        assertFalse(d.findViewById<View>(R.id.ata_task_title)!!.isShown)
        AppDriver.type(d.findViewById<EditText>(R.id.et_task_title)!!, title)
        click(d.findViewById(R.id.iv_create)!!)
    }

    @Test
    fun fromTodoTab_savedAndListed_emptyTitleRefused() {
        val s = TaskJobs.signedIn()
        TaskJobs.addTask(s, "整理周报")
        val page = TaskJobs.todoTab()
        val groups = page.requireView().findViewById<android.view.ViewGroup>(R.id.ll_content)!!
        AppDriver.waitUntil("the to-do list") { "整理周报" in shown(groups) }

        click(page.requireView().findViewById(R.id.main_working_create)!!)
        val dialog = page.parentFragmentManager.fragments.filterIsInstance<CreateQuicklyTaskDialog>().single()
        // A title of two spaces is refused like an empty one: the hint toast appears and the
        // server still holds only the seeded task.
        create(dialog, "  ")
        assertEquals("请填写任务标题", ShadowToast.getTextOfLatestToast())
        assertEquals(1, TaskJobs.tasksOf(s).size)

        create(dialog, "预订会议室")
        AppDriver.waitUntil("the new task listed") { shown(groups).containsAll(listOf("预订会议室", "整理周报", "(2)")) }
        val saved = TaskJobs.tasksOf(s).single { it["title"].asString == "预订会议室" }
        // The owner is the signed-in user; "1" and "p1" are the businessType and priorityId values
        // the quick form stores.
        assertEquals(listOf(s.userId, "1", "p1"), listOf("originatorId", "businessType", "priorityId").map { saved[it].asString })

        // the full form (显示完整界面) in place of the quick one
        click(page.requireView().findViewById(R.id.main_working_create)!!)
        // The fragment manager may still list the earlier dialog, so only the resumed one is
        // taken.
        val again = page.parentFragmentManager.fragments.filterIsInstance<CreateQuicklyTaskDialog>().single { it.isResumed }.dialog!!
        click(again.findViewById(R.id.iv_show_all)!!)
        assertFalse(again.findViewById<View>(R.id.et_task_title)!!.isShown)
        assertTrue(again.findViewById<View>(R.id.ata_task_title)!!.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun fromPlanTasks_savedAndListedAmongUnplanned() {
        val s = TaskJobs.signedIn()
        TaskJobs.addTask(s, "写方案")
        val plan = AppDriver.open(AddPlanTaskActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddPlanTaskActivity::class.java))
        val list = plan.findViewById<RecyclerView>(R.id.rv_task_list)!!
        AppDriver.waitUntil("the unplanned task") { "写方案" in shown(list) }

        click(plan.findViewById(R.id.tv_add_task)!!)
        create(AppDriver.dialogs(plan).filterIsInstance<CreateQuicklyTaskDialog>().single(), "联系供应商")
        // the list shows a row at a time here: scrolled to the new one
        val rows = list.adapter as PlanTaskAdapter
        // Waits for two adapter rows, then scrolls to the new task's index before looking for its
        // title. With only one row on screen at a time, the title could not be found without that
        // scroll.
        AppDriver.waitUntil("the new task listed") { rows.data.size == 2 && run { list.scrollToPosition(rows.data.indexOfFirst { it.title == "联系供应商" }); "联系供应商" in shown(list) } }
        assertEquals(listOf("写方案", "联系供应商"), TaskJobs.tasksOf(s).map { it["title"].asString })
    }

    @Test
    fun aRefusedCreateCanBeSentAgain() {
        val s = TaskJobs.signedIn()
        val plan = AppDriver.open(AddPlanTaskActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddPlanTaskActivity::class.java))
        click(plan.findViewById(R.id.tv_add_task)!!)
        val dialog = AppDriver.dialogs(plan).filterIsInstance<CreateQuicklyTaskDialog>().single()
        AppDriver.waitUntil("the field dictionary") { dialog.taskFieldDictionary != null }
        val member = AppDriver.server.rows("members").single { it["userId"].asString == s.userId }["id"].asString
        // With the member disabled, the following create requests are refused until the state is
        // set back to active.
        AppDriver.server.set("members", member, "state", "disabled") // the server turns the requests down
        create(dialog, "联系供应商")
        val d = dialog.dialog!!
        // Requiring both answered requests and an enabled iv_create ensures the refused create has
        // fully settled before the full form is tried.
        AppDriver.waitUntil("the quick form's button back") { AppDriver.requestsAnswered() && d.findViewById<View>(R.id.iv_create)!!.isEnabled }
        click(d.findViewById(R.id.iv_show_all)!!)
        click(d.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the full form's button back") { AppDriver.requestsAnswered() && d.findViewById<View>(R.id.done)!!.isEnabled }
        // Once the member is active again, the third attempt, sent through the same dialog's done
        // button, must be stored.
        AppDriver.server.set("members", member, "state", "active")
        click(d.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the task saved") { TaskJobs.tasksOf(s).any { it["title"].asString == "联系供应商" } }
    }
}
