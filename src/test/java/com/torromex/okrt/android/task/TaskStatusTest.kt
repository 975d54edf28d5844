/*
 * Opens TaskDetailsActivity with a TaskId extra for a task stored with status 1. It changes the
 * status through ModifyTaskStatusDialog and waits until the server holds status 2 and the button
 * reads 进行中.
 */
package com.torromex.okrt.android.task

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Change a task's status from the status button of TaskDetailsActivity (ModifyTaskStatusDialog). */
@RunWith(RobolectricTestRunner::class)
class TaskStatusTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun setInProgress_serverHoldsStatus2() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "联系客户")
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("TaskId", id)
        val a = AppDriver.open(TaskDetailsActivity::class.java, intent)
        // Waiting for the title makes sure the task has loaded before its status is changed.
        AppDriver.waitUntil("the task's title") { a.findViewById<EditText>(R.id.tda_title)!!.text.isNotEmpty() }
        AppDriver.click(a.findViewById(R.id.tda_status)!!)
        // The dialog is looked up among the activity's dialogs; single fails if none is open or
        // more than one is.
        val dialog = AppDriver.dialogs(a).filterIsInstance<ModifyTaskStatusDialog>().single()
        // ctv_going is in the dialog's own window, not in the activity's view tree.
        AppDriver.click(dialog.dialog!!.findViewById(R.id.ctv_going)!!)
        AppDriver.waitUntil("status 2 on the server") { server.row("tasks", id)!!["status"].asInt == 2 }
        AppDriver.waitUntil("进行中 shown") { a.findViewById<TextView>(R.id.tda_status)!!.text.toString() == "进行中" }
    }
}
