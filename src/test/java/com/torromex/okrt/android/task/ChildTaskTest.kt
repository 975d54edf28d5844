/*
 * Walks one child task's life from its parent's details screen: a child is made through
 * ActivityAddChildTaskPage, listed on the parent, opened in ActivityChildTaskDetails and deleted
 * there. The test mixes app steps with direct server writes. One child and two comments are
 * inserted straight into server tables, while the second child is added through the UI and found
 * again with TaskJobs.tasksOf. Rows are located with withText and row and are asserted to be
 * really laid out in the window, not only bound.
 */
package com.torromex.okrt.android.task

import android.graphics.Rect
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.ui.task.ActivityAddChildTaskPage
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.DeleteAlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Add a child task from TaskDetailsActivity (ActivityAddChildTaskPage); it shows under its parent and opens in ActivityChildTaskDetails, with its fields and comments, and is deleted from there. */
@RunWith(RobolectricTestRunner::class)
class ChildTaskTest {
    /**
     * Each test runs only between AppDriver.begin and AppDriver.end.
     */
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun addChild_listedUnderParent_shownAndDeletedInChildDetails() {
        val s = TaskJobs.signedIn()
        val parent = TaskJobs.addTask(s, "筹备年会")
        // Setting fatherTid on a second task makes it a child of parent before the details screen
        // opens.
        server.set("tasks", TaskJobs.addTask(s, "预订场地"), "fatherTid", parent)
        val details = TaskDetailsJobs.open(parent)
        val children = details.findViewById<RecyclerView>(R.id.recycler_child_task)!!
        AppDriver.waitUntil("the first child") { "预订场地" in shown(children) }

        click(details.findViewById(R.id.ll_childe_task)!!)
        val add = AppDriver.next(details) as ActivityAddChildTaskPage
        // The add page names its parent in the tv_parent label.
        assertEquals("父任务：筹备年会", add.findViewById<TextView>(R.id.tv_parent)!!.text.toString())
        AppDriver.type(add.findViewById<EditText>(R.id.ata_task_title)!!, "准备节目")
        click(add.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the child page to close") { add.isFinishing }
        val child = TaskJobs.tasksOf(s).single { it["title"].asString == "准备节目" }
        // The child is found by title among the user's tasks, and single fails if the title
        // matched none or several. Its fatherTid must be the parent's id.
        assertEquals(parent, child["fatherTid"].asString)

        // The add page's result code and intent are handed to the details screen by hand; only
        // after that must the list show both children.
        shadowOf(details).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        AppDriver.waitUntil("both children") { shown(children).containsAll(listOf("预订场地", "准备节目")) }
        // scrolled to, the child rows show in the window
        val last = shownRow(children, 1)!!
        // The second row is asked to be scrolled into view, and then both rows must have a visible
        // rectangle in the window.
        last.requestRectangleOnScreen(Rect(0, 0, last.width, last.height), true)
        assertTrue(last.getGlobalVisibleRect(Rect()) && shownRow(children, 0)!!.getGlobalVisibleRect(Rect()))
        // The section header counts the children, here 2, with two spaces before the bracket.
        assertEquals("子任务  (2)", details.binding.tvChildTask.text.toString())

        // Two comments are written straight to the server for the new child before its details
        // open, so the child screen must load them.
        for (text in listOf("节目单已定", "彩排在周五")) server.insert("taskComments", JsonObject().apply {
            addProperty("taskId", child["id"].asString); addProperty("comment", text); addProperty("createUserId", s.userId); addProperty("type", 1)
        })
        click(row(withText(children, "准备节目")!!))
        val opened = AppDriver.next(details)
        assertTrue(opened is ActivityChildTaskDetails)
        val c = opened as ActivityChildTaskDetails
        AppDriver.waitUntil("the child's title") { c.binding.tdaTitle.text.toString() == "准备节目" }
        // the child's field rows and its comments, scrolled to, show in the window
        val fields = c.binding.rvDefineFields
        val comments = c.binding.tdaRvComments
        // The screen is polled until requests are answered, the 客户名称 field row exists and both
        // comments are shown.
        AppDriver.waitUntil("the child's fields and comments") { AppDriver.requestsAnswered() && withText(fields, "客户名称") != null && shown(comments).containsAll(listOf("节目单已定", "彩排在周五")) }
        for (r in listOf(row(withText(fields, "客户名称")!!), row(withText(comments, "节目单已定")!!), row(withText(comments, "彩排在周五")!!))) {
            r.requestRectangleOnScreen(Rect(0, 0, r.width, r.height), true)
            // Each row, once asked into view, must have a non-zero height and a visible rectangle.
            assertTrue(r.height > 0 && r.getGlobalVisibleRect(Rect()))
        }

        // deleted from its ⋯ menu
        click(c.binding.tdaModify)
        // The ⋯ button opens a popup window; the latest one is read from the application's shadow.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The menu offers exactly two entries, deleting coming first.
        assertEquals(listOf("删除任务", "延期"), shown(menu))
        click(withText(menu, "删除任务")!!)
        // Deleting asks for confirmation in a DeleteAlertDialogFragment, confirmed with the
        // AlertDialog's positive button.
        click((TaskDetailsJobs.dialog<DeleteAlertDialogFragment>(c).dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        AppDriver.waitUntil("the child's screen to close") { c.isFinishing }
        // After the screen closes, the child's tasks row must be gone from the server.
        assertEquals(null, server.row("tasks", child["id"].asString))
    }
}
