/*
 * Sets, changes and removes a task's reminder through TaskRemindDialog, checking the label and the
 * server after each step. The local choose opens the dialog, taps a row and confirms. It then
 * waits for the dialog to be gone before the caller reads anything.
 */
package com.torromex.okrt.android.task

import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.task.TaskDetailsJobs.dialog
import com.torromex.okrt.android.task.TaskDetailsJobs.tapRow
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.task.TaskRemindDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remind me of a task, from the reminder row of TaskDetailsActivity (TaskRemindDialog): set, change, remove. */
@RunWith(RobolectricTestRunner::class)
class TaskRemindTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun setChangeAndRemoveTheReminder() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "准备季度汇报")
        val a = TaskDetailsJobs.open(id)
        val shown = a.findViewById<TextView>(R.id.tda_remind_way)!!

        fun choose(row: Int) {
            AppDriver.click(a.findViewById(R.id.ll_tda_remind_way)!!)
            val d = dialog<TaskRemindDialog>(a)
            tapRow(d.requireView().findViewById(R.id.tra_listview)!!, row)
            AppDriver.click(d.requireView().findViewById(R.id.done)!!)
            // Waiting here makes sure each choice is finished before the label and server are read
            // and before the row is opened again.
            AppDriver.waitUntil("the reminder dialog to close") { !d.isAdded }
        }

        choose(1)
        assertEquals("任务开始时", shown.text.toString())
        val remindId = server.row("tasks", id)!!["remindDateId"].asString
        // Row 1 is stored as a taskReminds row with dateType 1, which the task's remindDateId
        // points to.
        assertEquals(1, server.row("taskReminds", remindId)!!["dateType"].asInt)

        choose(4)
        assertEquals("任务截止时", shown.text.toString())
        // Row 4 updates the same taskReminds row instead of adding a new one, which is why
        // remindId can be reused.
        assertEquals(4, server.row("taskReminds", remindId)!!["dateType"].asInt)

        choose(0)
        assertEquals("不提醒", shown.text.toString())
        // Row 0 deletes the reminder row and clears the task's link to it.
        assertNull(server.row("taskReminds", remindId))
        assertNull(server.row("tasks", id)!!["remindDateId"])
    }
}
