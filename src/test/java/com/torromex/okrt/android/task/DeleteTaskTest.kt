package com.torromex.okrt.android.task

import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Delete a task from the 更多 menu of TaskDetailsActivity, opened from the Todo tab's list. */
@RunWith(RobolectricTestRunner::class)
class DeleteTaskTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Waits for a MeetingSkipOverDialog whose window contains the given title, then taps tv_sure
     * on the last one, so each call answers the newest prompt. Calling it twice in a row means the
     * first prompt must be confirmed before the second is looked for.
     */
    private fun sure(a: TaskDetailsActivity, title: String) {
        AppDriver.waitUntil("the dialog $title") { AppDriver.dialogs(a).any { it is MeetingSkipOverDialog && it.dialog?.let { d -> withText(d.window!!.decorView, title) } != null } }
        val d = AppDriver.dialogs(a).filterIsInstance<MeetingSkipOverDialog>().last().dialog!!
        click(d.findViewById(R.id.tv_sure)!!)
    }

    @Test
    fun deleteFromMenu_leavesListAndServer() {
        val s = TaskJobs.signedIn()
        val gone = TaskJobs.addTask(s, "过期的调研")
        TaskJobs.addTask(s, "季度复盘")
        val page = TaskJobs.todoTab()
        val groups = page.requireView().findViewById<ViewGroup>(R.id.ll_content)!!
        AppDriver.waitUntil("the to-dos") { shown(groups).containsAll(listOf("过期的调研", "季度复盘")) }

        click(row(withText(groups, "过期的调研")!!))
        val details = AppDriver.next(page.requireActivity()) as TaskDetailsActivity
        AppDriver.waitUntil("the task's title") { details.binding.tdaTitle.text.toString() == "过期的调研" }
        click(details.findViewById(R.id.tda_modify)!!)
        // The menu is a PopupWindow, so it is reached through the application's shadow rather than
        // through the activity's views.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(listOf("删除任务", "复制"), shown(menu)) // the second item as its handler names it
        click(withText(menu, "删除任务")!!)
        sure(details, "是否删除任务？")
        sure(details, "确认删除？")

        AppDriver.waitUntil("the screen to close") { details.isFinishing }
        assertEquals("删除任务成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, server.row("tasks", gone))
        // The list is polled rather than read once, since it may update after the details screen
        // has closed.
        AppDriver.waitUntil("the list without it") { "过期的调研" !in shown(groups) && "季度复盘" in shown(groups) }
        assertTrue(shown(groups).contains("(1)"))
    }
}
