/*
 * Sets a task's repeat rule in two places and checks the server's taskCycles row. On an existing
 * task, the details screen's TaskRepeatDialog sets a weekly rule and then a custom one through
 * DefineRepeatDialog. On a new task, AddTaskActivity starts TaskRepeatActivity, which starts
 * DefineRepeatActivity, and it also starts TaskRemindActivity. Robolectric does not deliver
 * activity results on its own, so the test hands each result back by hand before the task is
 * saved.
 */
package com.torromex.okrt.android.task

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.task.AddTaskActivity
import com.torromex.okrt.android.ui.task.DefineRepeatActivity
import com.torromex.okrt.android.ui.task.TaskRemindActivity
import com.torromex.okrt.android.ui.task.TaskRepeatActivity
import org.robolectric.Shadows.shadowOf
import android.widget.ListView
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.task.TaskDetailsJobs.dialog
import com.torromex.okrt.android.task.TaskDetailsJobs.tapRow
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.task.DefineRepeatDialog
import com.torromex.okrt.android.ui.task.TaskRepeatDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Repeat a task, from the repeat row of TaskDetailsActivity (TaskRepeatDialog, then its custom rule DefineRepeatDialog), and for a new task from AddTaskActivity (TaskRepeatActivity, DefineRepeatActivity; with a reminder from TaskRemindActivity). */
@RunWith(RobolectricTestRunner::class)
class TaskRepeatTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** Picks a row of one of the custom rule's drop-down lists. */
    private fun pick(expend: View, row: Int) {
        // Each custom-rule field is an included view with its own ll_repeat toggle and
        // repeat_list_view, so the same ids are looked up inside expend.
        AppDriver.click(expend.findViewById(R.id.ll_repeat)!!)
        tapRow(expend.findViewById<ListView>(R.id.repeat_list_view)!!, row)
    }

    @Test
    fun weeklyThenEveryTwoDays() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "检查服务器日志")
        val a = TaskDetailsJobs.open(id)
        val shown = a.findViewById<TextView>(R.id.tda_repeat_way)!!

        AppDriver.click(a.findViewById(R.id.ll_tda_repeat_way)!!)
        val repeat = dialog<TaskRepeatDialog>(a)
        // Row 2 is the weekly rule; it is shown as 每周 and stored as type 3.
        tapRow(repeat.requireView().findViewById(R.id.tra_listview)!!, 2)
        AppDriver.click(repeat.requireView().findViewById(R.id.done)!!)
        AppDriver.waitUntil("the weekly rule shown") { shown.text.toString() == "每周" }
        val cycleId = server.row("tasks", id)!!["cycleDateId"].asString
        assertEquals(3, server.row("taskCycles", cycleId)!!["type"].asInt)

        AppDriver.click(a.findViewById(R.id.ll_tda_repeat_way)!!)
        val again = dialog<TaskRepeatDialog>(a)
        AppDriver.click(again.requireView().findViewById(R.id.tra_define_repeat)!!)
        val v = dialog<DefineRepeatDialog>(a).requireView()
        // Unit row 0 and interval row 1 give 每隔2天重复, which is stored as type 7, customType 1 and
        // customInterval 2 on the same taskCycles row.
        pick(v.findViewById(R.id.dra_expend)!!, 0)
        pick(v.findViewById(R.id.dra_inval)!!, 1)
        AppDriver.click(v.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the custom rule shown") { shown.text.toString() == "每隔2天重复" }
        val rule = server.row("taskCycles", cycleId)!!
        assertEquals(listOf(7, 1, 2), listOf(rule["type"].asInt, rule["customType"].asInt, rule["customInterval"].asInt))
    }

    @Test
    fun newTaskWithCustomRepeatAndReminder() {
        val s = TaskJobs.signedIn()
        val a = AppDriver.open(AddTaskActivity::class.java)
        // Reading taskFieldDictionary throws until the screen has loaded it, so runCatching turns
        // each failed read into a retry.
        AppDriver.waitUntil("the field dictionary") { runCatching { a.taskFieldDictionary }.isSuccess }
        AppDriver.type(a.findViewById<EditText>(R.id.ata_task_title)!!, "周会纪要")

        AppDriver.click(a.findViewById(R.id.ll_repeat)!!)
        val repeat = AppDriver.next(a) as TaskRepeatActivity
        AppDriver.click(repeat.findViewById(R.id.tra_define_repeat)!!)
        val define = AppDriver.next(repeat) as DefineRepeatActivity
        // Unit row 1 with interval row 0 is saved below as customType 2 and customInterval 1, with
        // the weekdays picked next.
        pick(define.findViewById(R.id.dra_expend)!!, 1)
        pick(define.findViewById(R.id.dra_inval)!!, 0)
        val days = define.findViewById<RecyclerView>(R.id.dra_recycleview)!!
        for ((row, day) in listOf(0 to "周一", 2 to "周三")) {
            // A day that is not bound yet is scrolled to by its row index, 0 for 周一 and 2 for 周三,
            // and the wait tries again.
            AppDriver.waitUntil(day) { withText(days, day) != null || run { days.scrollToPosition(row); false } }
            AppDriver.click(withText(days, day)!!)
        }
        AppDriver.click(define.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the custom rule saved") { define.isFinishing }
        // Results go back innermost first: the repeat screen takes the custom rule, and its own
        // result is then handed to the add screen.
        shadowOf(repeat).receiveResult(define.intent, shadowOf(define).resultCode, shadowOf(define).resultIntent)
        shadowOf(a).receiveResult(repeat.intent, shadowOf(repeat).resultCode, shadowOf(repeat).resultIntent)
        assertEquals("自定义重复", a.findViewById<TextView>(R.id.ata_repeat_type)!!.text.toString())

        AppDriver.click(a.findViewById(R.id.ll_remind_info)!!)
        val remind = AppDriver.next(a) as TaskRemindActivity
        // Row 4 is 任务截止时, just as in the details screen's reminder dialog.
        tapRow(remind.findViewById(R.id.tra_listview)!!, 4)
        AppDriver.click(remind.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the reminder saved") { remind.isFinishing }
        shadowOf(a).receiveResult(remind.intent, shadowOf(remind).resultCode, shadowOf(remind).resultIntent)
        assertEquals("任务截止时", a.findViewById<TextView>(R.id.ata_remind_type)!!.text.toString())

        AppDriver.click(a.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the task saved") { a.isFinishing }
        // The signed-in company has no other task, so single finds the one just saved.
        val task = TaskJobs.tasksOf(s).single()
        val rule = server.row("taskCycles", task["cycleDateId"].asString)!!
        // The fields are compared as strings because customCycleNum is a comma list; 周一 and 周三 are
        // stored as 1,3.
        assertEquals(listOf("7", "2", "1", "1,3"), listOf("type", "customType", "customInterval", "customCycleNum").map { rule[it].asString })
        assertEquals(4, server.row("taskReminds", task["remindDateId"].asString)!!["dateType"].asInt)
    }
}
