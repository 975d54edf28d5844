/*
 * Opens TaskDetailsActivity with the "TaskId" extra for a seeded task and checks that its title
 * field shows that task's title.
 */
package com.torromex.okrt.android.task

import android.content.Intent
import android.widget.EditText
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** View a task in TaskDetailsActivity (opened with the "TaskId" extra as the task lists open it) and edit its title. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailsTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Waits only for a non-empty title, not for every request to be answered, which is enough for
     * this check.
     */
    private fun open(taskId: String): TaskDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("TaskId", taskId)
        val a = AppDriver.open(TaskDetailsActivity::class.java, intent)
        AppDriver.waitUntil("the task's title") { a.findViewById<EditText>(R.id.tda_title)!!.text.isNotEmpty() }
        return a
    }

    @Test
    fun opensWithTheTaskTitle() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "整理需求文档")
        val a = open(id)
        assertEquals("整理需求文档", a.findViewById<EditText>(R.id.tda_title)!!.text.toString())
    }
}
