package com.torromex.okrt.android.task

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.AddTaskFollowDialog
import com.torromex.okrt.android.ui.main.fragment.WorkingFragment
import com.torromex.okrt.android.ui.task.view.TaskGroupView
import com.torromex.okrt.android.ui.task.view.TaskTempGroupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Todo tab (WorkingFragment): my to-dos grouped by the filter's choices, and followed people's tasks. */
@RunWith(RobolectricTestRunner::class)
class TodoTabTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** Each group view as shown: its name, its count and the titles of its rows. */
    private fun groups(page: WorkingFragment) = AppDriver.views(page.requireView().findViewById(R.id.ll_content)!!)
        .filter { it is TaskGroupView || it is TaskTempGroupView }.map { g ->
            listOf(R.id.tv_name, R.id.tv_num).map { g.findViewById<TextView>(it)!!.text.toString() } +
                AppDriver.views(g).filter { it.id == R.id.main_working_item_tx && it.isShown }.map { (it as TextView).text.toString() }
        }

    @Test
    fun groupedToDos_filterByPriorityWithFinished_thenMyToDos() {
        val s = TaskJobs.signedIn()
        val urgent = TaskJobs.addTask(s, "写周报")
        // Setting priorityId to p1 directly puts this task under 紧急 once the tab groups by
        // priority.
        server.set("tasks", urgent, "priorityId", "p1")
        TaskJobs.addTask(s, "回访客户")
        // Status 3 marks this task as finished, so it only appears once the filter shows finished
        // tasks.
        val done = TaskJobs.addTask(s, "已归档的任务", status = 3)
        // two of them 待办 tasks (as quick-create makes them)
        for (id in listOf(urgent, done)) server.set("tasks", id, "businessType", 1)

        val page = TaskJobs.todoTab()
        // first shown grouped by due date (no task has one), finished tasks left out
        AppDriver.waitUntil("the to-dos in their group") { groups(page).lastOrNull() == listOf("未设置截止时间", "(2)", "写周报", "回访客户") }
        // The three dated groups are still listed, with (0), when they are empty.
        assertEquals(listOf(listOf("已逾期", "(0)"), listOf("今天到期", "(0)"), listOf("以后到期", "(0)")), groups(page).dropLast(1))

        click(page.requireView().findViewById(R.id.main_working_screen)!!)
        val filter = page.filterPopWindow.contentView
        val byGroup = filter.findViewById<RecyclerView>(R.id.rv_group)!!
        AppDriver.waitUntil("the group choices") { withText(byGroup, "优先级") != null }
        click(withText(byGroup, "优先级")!!)
        // The switch adds finished tasks, which puts 已归档的任务 into 无优先级 next to 回访客户.
        click(filter.findViewById<Switch>(R.id.iv_show_done)!!)
        click(filter.findViewById(R.id.tv_commit)!!)

        // The wait checks only the shape: five groups, four entries in the last and three in the
        // first. The full comparison below then reports any difference.
        AppDriver.waitUntil("the priority groups") { groups(page).size == 5 && groups(page).last().size == 4 && groups(page)[0].size == 3 }
        assertEquals(listOf(listOf("紧急", "(1)", "写周报"), listOf("高", "(0)"), listOf("中", "(0)"), listOf("低", "(0)"),
            listOf("无优先级", "(2)", "回访客户", "已归档的任务")), groups(page))

        // 我的待办: my 待办 tasks by completion
        click(page.requireView().findViewById(R.id.ctv_temp_task)!!)
        // Only businessType 1 tasks are listed here, split by completion, so 回访客户 is left out.
        AppDriver.waitUntil("my to-dos by completion") {
            groups(page) == listOf(listOf("未完成", "(1)", "写周报"), listOf("已完成", "(1)", "已归档的任务"))
        }
        assertEquals("我的待办", page.requireView().findViewById<TextView>(R.id.main_working_name)!!.text.toString())
    }

    @Test
    fun followColleague_seeTheirTasks_thenStop() {
        val s = TaskJobs.signedIn()
        TaskJobs.addTask(s, "我的任务")
        val mate = TaskJobs.colleague(s, "李同事")
        TaskJobs.addTask(s, "同事的方案", owner = mate)
        TaskJobs.addTask(s, "同事的报价", owner = mate)

        val page = TaskJobs.todoTab()
        val root = page.requireView()
        click(root.findViewById(R.id.tv_add_followed)!!)
        // The picker is a child fragment of the page, and its views are in its dialog's window.
        val picker = page.childFragmentManager.fragments.filterIsInstance<AddTaskFollowDialog>().single().dialog!!
        val people = picker.findViewById<RecyclerView>(R.id.rv_employee_list)!!
        AppDriver.waitUntil("the company's people") { withText(people, "李同事") != null }
        // The click goes to ll_member in the row, not to the name text.
        click(row(withText(people, "李同事")!!).findViewById(R.id.ll_member)!!)
        click(picker.findViewById(R.id.at_commit)!!)

        val followed = root.findViewById<RecyclerView>(R.id.rv_task_followed)!!
        AppDriver.waitUntil("the followed colleague") { withText(followed, "李同事") != null }
        // Following stores one taskFollows row, created by the signed-in user, whose userId is the
        // colleague.
        assertEquals(listOf(mate), server.rows("taskFollows").filter { it["createUserId"].asString == s.userId }.map { it["userId"].asString })

        click(row(withText(followed, "李同事")!!).findViewById(R.id.ll_member)!!)
        val list = root.findViewById<RecyclerView>(R.id.main_working_recyc)!!
        // page.list holds the colleague's two tasks in the reverse of the order they were added.
        AppDriver.waitUntil("the colleague's tasks") { list.isShown && page.list.map { it.title } == listOf("同事的报价", "同事的方案") }
        // the list shows a row or two at a time: scrolled to each
        for ((i, title) in page.list.map { it.title }.withIndex())
            // scrollToPosition runs on each retry, and the wait passes once the title is among the
            // list's shown texts.
            AppDriver.waitUntil("$title on screen") { list.scrollToPosition(i); title in shown(list) }
        assertEquals("李同事", page.requireView().findViewById<TextView>(R.id.main_working_name)!!.text.toString())

        // The follow button in the followed row unfollows, which removes both the row and the
        // taskFollows record.
        click(row(withText(followed, "李同事")!!).findViewById<View>(R.id.follow)!!)
        AppDriver.waitUntil("the colleague unfollowed") { withText(followed, "李同事") == null }
        assertEquals(0, server.rows("taskFollows").count { it["createUserId"].asString == s.userId })
    }
}
