/*
 * Drives AddTaskActivity under Robolectric, opened with no extras, and checks the outcome on the
 * test server. A typed title saved with done closes the screen and leaves exactly one task, whose
 * originatorId is the signed-in user. An empty title shows the hint toast, keeps the screen open
 * and saves nothing. Each test signs in, opens the screen and waits for its field dictionary
 * before touching the form.
 */
package com.torromex.okrt.android.task

import android.widget.EditText
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.ui.task.AddTaskActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Create a task from AddTaskActivity as the task screens open it (no extras). */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun typeTitleAndSave_serverHoldsTheTask() {
        val s = TaskJobs.signedIn()
        val a = AppDriver.open(AddTaskActivity::class.java)
        // Reading taskFieldDictionary is wrapped in runCatching, so the wait ends as soon as the
        // read no longer throws.
        AppDriver.waitUntil("the field dictionary") { runCatching { a.taskFieldDictionary }.isSuccess }
        AppDriver.type(a.findViewById<EditText>(R.id.ata_task_title)!!, "写周报")
        AppDriver.click(a.findViewById<TextView>(R.id.done)!!)
        AppDriver.waitUntil("the screen to close") { a.isFinishing }
        val tasks = TaskJobs.tasksOf(s)
        assertEquals(listOf("写周报"), tasks.map { it["title"].asString })
        assertEquals(s.userId, tasks[0]["originatorId"].asString)
    }

    @Test
    fun emptyTitle_showsHintAndStays() {
        val s = TaskJobs.signedIn()
        val a = AppDriver.open(AddTaskActivity::class.java)
        AppDriver.waitUntil("the field dictionary") { runCatching { a.taskFieldDictionary }.isSuccess }
        AppDriver.click(a.findViewById<TextView>(R.id.done)!!)
        assertEquals("请填写任务标题", ShadowToast.getTextOfLatestToast())
        assertEquals(false, a.isFinishing)
        assertEquals(0, TaskJobs.tasksOf(s).size)
    }
}
