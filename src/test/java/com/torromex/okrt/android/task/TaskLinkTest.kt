/*
 * Drives TaskDetailsActivity against the test server to link a task to a KR and to a project. Each
 * test opens the details screen for a task stored by TaskJobs.addTask and picks a row of the task
 * type sheet through taskType. It then confirms a second dialog and waits until the screen and the
 * server's tasks row agree. The task type sheet stays open under each second dialog, so its own
 * tv_complete is pressed last. The project test then drags the process wheel of
 * ModifyRelatedProcessDialog and checks the new process on both sides.
 */
package com.torromex.okrt.android.task

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.task.TaskDetailsJobs.dialog
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.ModifyRelatedProcessDialog
import com.torromex.okrt.android.ui.dialog.Related2KrDialog
import com.torromex.okrt.android.ui.dialog.RelatedKrDialog
import com.torromex.okrt.android.ui.dialog.TaskTypeDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Link a task to a KR from TaskDetailsActivity's task type (TaskTypeDialog, RelatedKrDialog) and unlink it; link it to a project (Related2KrDialog) and move it to another process (ModifyRelatedProcessDialog). */
@RunWith(RobolectricTestRunner::class)
class TaskLinkTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** Picks a row of the task type sheet; returns the sheet. */
    private fun taskType(a: TaskDetailsActivity, row: Int): TaskTypeDialog {
        // In the tests below, row 0 leads to the KR picker, row 1 to the project picker, and row 2
        // drops the link; the caller confirms the returned sheet once any dialog the row opened is
        // done.
        AppDriver.click(a.findViewById(R.id.tv_task_type)!!)
        val types = dialog<TaskTypeDialog>(a)
        val list = types.requireView().findViewById<RecyclerView>(R.id.task_label_list)!!
        // The holder for the row may not exist yet, so the test waits for it before clicking.
        AppDriver.waitUntil("the task types") { list.findViewHolderForAdapterPosition(row) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(row)!!.itemView)
        return types
    }

    @Test
    fun linkToAKrThenUnlink() {
        val me = OkrJobs.atHome(TaskJobs.phone("1330000"))
        val objId = OkrJobs.objective(me, "提升续约率")
        val id = TaskJobs.addTask(me, "回访老客户")
        val a = TaskDetailsJobs.open(id)

        val types = taskType(a, 0)
        val krs = dialog<RelatedKrDialog>(a).requireView()
        val rv = krs.findViewById<RecyclerView>(R.id.rv_related_kr)!!
        // If the KR's row is not bound yet, the lambda scrolls to the last row and returns false,
        // so the wait tries again; a KR further down the list is found once its row is laid out.
        AppDriver.waitUntil("the KRs of the cycle") { withText(krs, "提升续约率 之二") != null || run { rv.scrollToPosition(rv.adapter!!.itemCount - 1); false } }
        AppDriver.click(AppDriver.row(withText(krs, "提升续约率 之二")!!))
        // The KR dialog is confirmed first, then the task type sheet that is still open underneath
        // it.
        AppDriver.click(krs.findViewById(R.id.tv_complete)!!)
        AppDriver.click(types.requireView().findViewById(R.id.tv_complete)!!)
        val row = a.findViewById<View>(R.id.ll_related_info)!!
        val related = a.findViewById<TextView>(R.id.ata_related_title)!!
        AppDriver.waitUntil("the KR shown") { row.isShown && related.text.toString() == "KR： 提升续约率 之二" }
        val kr = OkrJobs.krs(objId).single { it["title"].asString == "提升续约率 之二" }
        // The link is stored on the task as the KR's id in keyId.
        assertEquals(kr["id"].asString, server.row("tasks", id)!!["keyId"].asString)
        assertEquals("KR任务", a.findViewById<TextView>(R.id.tv_task_type)!!.text.toString())

        // Row 2 opens no second dialog, so the sheet is confirmed at once; the task then reads 待办,
        // and its server row has no keyId.
        AppDriver.click(taskType(a, 2).requireView().findViewById(R.id.tv_complete)!!)
        AppDriver.waitUntil("the link gone") { !row.isShown }
        assertEquals("待办", a.findViewById<TextView>(R.id.tv_task_type)!!.text.toString())
        assertNull(server.row("tasks", id)!!["keyId"])
    }

    @Test
    fun linkToAProjectThenMoveToAnotherProcess() {
        val me = TaskJobs.signedIn()
        // The project is created through the add endpoint, and its id is read from data.id in the
        // reply.
        val project = me.call("POST", "api/project/v1/project/add", """{"name":"小程序上线"}""")["data"].asJsonObject["id"].asString
        val id = TaskJobs.addTask(me, "设计首页")
        val a = TaskDetailsJobs.open(id)

        val types = taskType(a, 1)
        val projects = dialog<Related2KrDialog>(a).requireView()
        AppDriver.waitUntil("the projects") { withText(projects, "小程序上线") != null }
        AppDriver.click(AppDriver.row(withText(projects, "小程序上线")!!))
        AppDriver.click(projects.findViewById(R.id.complete)!!)
        AppDriver.click(types.requireView().findViewById(R.id.tv_complete)!!)
        val process = a.findViewById<TextView>(R.id.tda_process_name)!!
        // The task lands in the process named 待处理, which is where the wheel below starts.
        AppDriver.waitUntil("the project and its first process") { a.findViewById<TextView>(R.id.ata_related_title)!!.text.toString() == "项目: 小程序上线" && process.text.toString() == "待处理" }
        assertEquals(project, server.row("tasks", id)!!["projectId"].asString)

        AppDriver.click(a.findViewById(R.id.ll_process_info)!!)
        val sheet = dialog<ModifyRelatedProcessDialog>(a).requireView()
        val wheel = sheet.findViewById<View>(R.id.process_name)!!
        // turn the wheel two processes on (drag up by two rows), then let it settle
        val t = SystemClock.uptimeMillis()
        // One wheel row in pixels is taken as 12 scaled pixels times 2.4; with a scaledDensity of
        // 1.0 that is 28.8 px, so the drag ends at y 42.4.
        val step = wheel.resources.displayMetrics.scaledDensity * 12f * 2.4f
        // Down, move and up share the down time t and are 50 ms apart; the move and the up are
        // both two rows above the touch-down point.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 100f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 100f - 2 * step, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 100f - 2 * step, 0))
        // tv_select is pressed only after 300 ms of main-looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppDriver.click(sheet.findViewById(R.id.tv_select)!!)

        // Two rows on from 待处理 is the project's 已完成 process, which is looked up by name to get its
        // id.
        val done = server.rows("processes").single { it["projectId"].asString == project && it["name"].asString == "已完成" }
        // Both the task's processId on the server and the label on screen must change.
        AppDriver.waitUntil("the process on the server") { server.row("tasks", id)!!["processId"]?.asString == done["id"].asString }
        AppDriver.waitUntil("the process shown") { process.text.toString() == "已完成" }
    }
}
