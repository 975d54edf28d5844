/*
 * Drives the project screen's pages end to end: overview, list, board and statistics. Each page is
 * reached by clicking a KDTab and waiting until its fragment is resumed and every pending request
 * is answered. Set-up goes through the server API; then the UI acts, and each change is checked
 * both on screen and in the test server's tables. Dialogs are searched on the activity and on each
 * page's child fragment manager, since either may hold them. One test follows a file from the
 * upload button through FilePicker and a chooser; the other chains tasks, steps, status, files,
 * due date and charts, revisiting tabs to check that each page reloads.
 */
package com.torromex.okrt.android.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.ModifyProcessNameDialog
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.ProjectDetailKanbanFragment
import com.torromex.okrt.android.ui.task.ProjectDetailListFragment
import com.torromex.okrt.android.ui.task.ProjectDetailOverviewFragment
import com.torromex.okrt.android.ui.task.ProjectDetailStatisticsFragment
import com.torromex.okrt.android.view.ProcessTaskView
import com.wellerel.kdtablayout.widget.KDTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.time.LocalDate

/** Work in a project: add a task on its list, add / rename / delete a step on its board, set its status, delete a file, set its due date, see its statistics (every chart, the work hours). */
@RunWith(RobolectricTestRunner::class)
class WorkInProjectTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /** The page of the tab at [index], chosen among the project screen's tabs. */
    private fun <F : Fragment> tab(detail: ProjectDetailActivityV2, index: Int, cls: Class<F>): View {
        // A lambda, so the tab row is re-read on every poll; index counts KDTab views in order,
        // and the tests use 0 概述, 1 列表, 2 看板 and 4 分析.
        val tabs = { views(detail.findViewById(R.id.rv_tabs)!!).filterIsInstance<KDTab>() }
        AppDriver.waitUntil("the project's tabs") { tabs().size > index }
        AppDriver.click(tabs()[index])
        var page: F? = null
        // Only a resumed fragment with a view counts, so a page left over from an earlier visit
        // does not end the wait; the match is kept in page.
        AppDriver.waitUntil("the ${cls.simpleName}") { page = detail.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed && it.view != null }; page != null }
        // The wait above only ends once page is set, so the later non-null assertion holds.
        AppDriver.waitUntil("the ${cls.simpleName} loaded") { AppDriver.requestsAnswered() } // a late reload would undo what the test sets
        return page!!.requireView()
    }

    /** The open dialog of this class, on the screen or on one of its pages. */
    private fun <D : Any> dialog(detail: ProjectDetailActivityV2, cls: Class<D>): View {
        // Dialogs shown on the activity, plus the DialogFragments held by each page's child
        // fragment manager.
        val all = { AppDriver.dialogs(detail) + detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments.filterIsInstance<DialogFragment>() } }
        AppDriver.waitUntil("the ${cls.simpleName}") { all().any { cls.isInstance(it) && it.view != null } }
        // The last match in that list is used when more than one instance is attached.
        return all().last { cls.isInstance(it) && it.view != null }.requireView()
    }

    /**
     * The project's step names in orderNum order, as the server holds them, for comparison with
     * the board's columns.
     */
    private fun steps(id: String) = server.rows("processes").filter { it["projectId"].asString == id }.sortedBy { it["orderNum"].asInt }.map { it["name"].asString }

    /**
     * Every ProcessTaskView under the board, one per step column, in view order.
     */
    private fun columns(board: View) = views(board).filterIsInstance<ProcessTaskView>()

    /** A task added with the full form opened from the page's add button, and stored. */
    private fun addTask(detail: ProjectDetailActivityV2, page: View, title: String) {
        // Both the list and the board have iv_add_task; the wait covers a button that appears only
        // after the page loads.
        AppDriver.waitUntil("the add button") { page.findViewById<View>(R.id.iv_add_task)!!.isShown }
        AppDriver.click(page.findViewById(R.id.iv_add_task)!!)
        val form = dialog(detail, CreateQuicklyTaskDialog::class.java)
        // the form takes the project's first step from its answer
        AppDriver.waitUntil("the form's answers") { AppDriver.requestsAnswered() }
        // iv_show_all opens the full form before the title is typed; done then submits it.
        AppDriver.click(form.findViewById(R.id.iv_show_all)!!)
        AppDriver.type(form.findViewById<EditText>(R.id.ata_task_title)!!, title)
        AppDriver.click(form.findViewById(R.id.done)!!)
        // Done once a task with this title is in the server's tasks table, so titles must be
        // unique within a test.
        AppDriver.waitUntil("the task stored") { server.rows("tasks").any { it["title"].asString == title } }
    }

    private fun names(board: View) = columns(board).map { it.findViewById<TextView>(R.id.tv_process_name)!!.text.toString() }

    /**
     * Opens the menu of the first column that shows step, then taps action (create_process,
     * edit_name or delete_process) in ModifyProcessNameDialog.
     */
    private fun stepMenu(detail: ProjectDetailActivityV2, board: View, step: String, action: Int) {
        AppDriver.click(columns(board).first { withText(it, step) != null }.findViewById(R.id.iv_menu)!!)
        AppDriver.click(dialog(detail, ModifyProcessNameDialog::class.java).findViewById(action)!!)
    }

    /** A file picked in the system chooser (through FilePicker) is uploaded and listed among the project's files. */
    @Test
    fun uploadAFile() {
        val me = SignedIn("13600006503")
        val id = ProjectJobs.project(me, "仓储升级")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // a phone has shared storage
        val doc = Uri.parse("content://com.example.docs/document/盘点流程.txt")
        // The content URI is given a stream, so the upload can read the document's bytes.
        shadowOf(app.contentResolver).registerInputStream(doc, ByteArrayInputStream("盘点流程".toByteArray()))
        val detail = ProjectJobs.open(id, -1)
        val overview = tab(detail, 0, ProjectDetailOverviewFragment::class.java)
        AppDriver.waitUntil("the upload button") { overview.findViewById<View>(R.id.iv_add_file)!!.isShown }
        AppDriver.click(overview.findViewById(R.id.iv_add_file)!!)

        // The overview asked for a result from a picker activity; Robolectric does not launch it,
        // so it is opened by hand from the recorded intent.
        val pick = shadowOf(detail).nextStartedActivityForResult!!
        @Suppress("UNCHECKED_CAST")
        val picker = AppDriver.open(Class.forName(pick.intent.component!!.className) as Class<Activity>, pick.intent)
        val chooser = shadowOf(picker).nextStartedActivityForResult!!
        // The chooser's result carries the registered URI as its data.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(doc))
        // The picker's own result code and intent go back to the project screen with the original
        // request intent.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val files = overview.findViewById<RecyclerView>(R.id.rv_files)!!
        AppDriver.waitUntil("the uploaded file") { server.rows("projectResources").any { it["projectId"].asString == id } && views(files).any { it is TextView && it.text == "盘点流程.txt" } }
        // The header counts the files: one upload gives (1).
        assertEquals("项目资源  (1)", overview.findViewById<TextView>(R.id.tv_file)!!.text.toString())
    }

    @Test
    fun addATaskStepsStatusAndStatistics() {
        val me = SignedIn("13600006502", "杨负责")
        val id = ProjectJobs.project(me, "门店数字化")
        // for the statistics: a colleague in the project owning a task due yesterday, and a task of mine done with its work hours
        val mate = ProjectJobs.colleague(me, "13600006505", "周成员")
        me.call("POST", "api/project/v1/project/user/addList", """[{"projectId":"$id","userId":"$mate","isAdmin":0}]""")
        val done = me.call("POST", "api/ranloTask/v2/task/addE", """{"title":"需求调研","projectId":"$id"}""")["data"].asJsonObject["id"].asString
        me.call("PUT", "api/ranloTask/v1/task/$done/status", """{"status":3}""")
        // Two hour records, 8 with hourType 1 and 3 with hourType 2; the statistics later read
        // them as 8 planned and 3 worked, with 8 - 3 = 5 left.
        for ((hours, type) in listOf(8 to 1, 3 to 2)) me.call("POST", "api/ranloTask/v1/keyresults/task/working/hours/info/save", """{"taskId":"$done","hourNum":$hours,"hourType":$type}""")
        // Owned by the colleague and due yesterday at 18:00, so it counts as overdue.
        me.call("POST", "api/ranloTask/v2/task/addE", """{"title":"门店测量","projectId":"$id","originatorId":"$mate","endDate":"${LocalDate.now().minusDays(1)} 18:00:00"}""")
        for ((file, type) in listOf("需求说明.pdf" to "pdf", "周报模板.xlsx" to "xlsx"))
            // Two files, so that one can be deleted later and one left.
            me.call("POST", "api/project/v1/project/resources", """{"projectId":"$id","name":"$file","url":"files/$file","fileType":"$type","fileSize":"2048"}""")
        val detail = ProjectJobs.open(id)
        AppDriver.waitUntil("the project's name") { detail.findViewById<TextView>(R.id.tv_title)!!.text.toString() == "门店数字化" }

        // 列表: a task added with the full form lands in the project
        var list = tab(detail, 1, ProjectDetailListFragment::class.java)
        addTask(detail, list, "门店巡检表")
        // A task added from the list page still carries this project's id.
        assertEquals(id, server.rows("tasks").single { it["title"].asString == "门店巡检表" }["projectId"].asString)
        AppDriver.waitUntil("the task listed") { withText(list.findViewById(R.id.rv_data_list)!!, "门店巡检表") != null }

        // 看板: a step added after 待处理, one renamed, the new one deleted
        var board = tab(detail, 2, ProjectDetailKanbanFragment::class.java)
        // A new project starts with three steps.
        AppDriver.waitUntil("the three steps") { columns(board).size == 3 }
        stepMenu(detail, board, "待处理", R.id.create_process)
        val name = dialog(detail, EditDescriptionDialog::class.java)
        AppDriver.type(name.findViewById(R.id.tda_et_desc)!!, "评审中")
        AppDriver.click(name.findViewById(R.id.done)!!)
        // A step created from 待处理's menu lands directly after it, both on the board and in the
        // server's order.
        AppDriver.waitUntil("four columns") { names(board) == listOf("待处理", "评审中", "进行中", "已完成") }
        assertEquals(listOf("待处理", "评审中", "进行中", "已完成"), steps(id))

        // the board left for the 列表 and revisited still works
        tab(detail, 1, ProjectDetailListFragment::class.java)
        board = tab(detail, 2, ProjectDetailKanbanFragment::class.java)

        stepMenu(detail, board, "已完成", R.id.edit_name)
        val rename = dialog(detail, EditDescriptionDialog::class.java)
        AppDriver.type(rename.findViewById(R.id.tda_et_desc)!!, "已上线")
        AppDriver.click(rename.findViewById(R.id.done)!!)
        // The renamed step keeps its place at the end.
        AppDriver.waitUntil("renamed on the server") { steps(id) == listOf("待处理", "评审中", "进行中", "已上线") }

        stepMenu(detail, board, "评审中", R.id.delete_process)
        AppDriver.waitUntil("three columns again") { columns(board).size == 3 && columns(board).none { withText(it, "评审中") != null } }
        assertEquals(listOf("待处理", "进行中", "已上线"), steps(id))

        // 概述: the status set to 存在风险
        val overview = tab(detail, 0, ProjectDetailOverviewFragment::class.java)
        AppDriver.click(overview.findViewById(R.id.tv_project_status)!!)
        val menu = dialog(detail, CustomMutiMenusDialog::class.java)
        AppDriver.click(row(withText(menu, "存在风险")!!))
        // On the server, 存在风险 is stored as projectStatus 1.
        AppDriver.waitUntil("the status stored") { server.row("projects", id)!!["projectStatus"].asInt == 1 }
        assertEquals("存在风险", overview.findViewById<TextView>(R.id.tv_project_status)!!.text.toString())

        // and one of its two files deleted
        val files = overview.findViewById<RecyclerView>(R.id.rv_files)!!
        AppDriver.waitUntil("the files") { withText(files, "需求说明.pdf") != null && withText(files, "周报模板.xlsx") != null }
        // The header puts two spaces between the label and the count.
        assertEquals("项目资源  (2)", overview.findViewById<TextView>(R.id.tv_file)!!.text.toString())
        AppDriver.click(row(withText(files, "周报模板.xlsx")!!))
        // Tapping a file row opens a CustomMutiMenusDialog, whose 删除 row deletes that file.
        AppDriver.click(row(withText(dialog(detail, CustomMutiMenusDialog::class.java), "删除")!!))
        AppDriver.waitUntil("the file gone") { withText(files, "周报模板.xlsx") == null }
        AppDriver.waitUntil("the file deleted on the server") { server.rows("projectResources").filter { it["projectId"].asString == id }.map { it["name"].asString } == listOf("需求说明.pdf") }

        // and its due date set to the 20th of the month shown
        AppDriver.click(overview.findViewById(R.id.tv_project_time)!!)
        AppDriver.waitUntil("the calendar") { AppDriver.dialogs(detail).any { it is CustomCalendar && it.dialog != null } }
        val calendar = AppDriver.dialogs(detail).filterIsInstance<CustomCalendar>().single()
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        // The index in listData of the 20th among the days marked isCurrentMouth; cells of
        // neighbouring months are skipped, so the date falls in the month on display.
        val day = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == "20" }
        // The cell is bound only once the RecyclerView has laid it out.
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(day) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(day)!!.itemView)
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
        // The stored endDate must begin with this month followed by -20.
        val month = SimpleDateFormat("yyyy-MM").format(calendar.listData[day].day)
        AppDriver.waitUntil("the due date stored") { server.row("projects", id)!!["endDate"]?.asString?.startsWith("$month-20") == true }
        // The screen shows the stored endDate minus its last three characters.
        assertEquals(server.row("projects", id)!!["endDate"].asString.dropLast(3), overview.findViewById<TextView>(R.id.tv_project_time)!!.text.toString())

        // 分析: the project's three tasks, one done, one overdue, and the work hours
        val stats = tab(detail, 4, ProjectDetailStatisticsFragment::class.java)
        val overviewRows = stats.findViewById<RecyclerView>(R.id.rv_task_overview)!!
        AppDriver.waitUntil("the task overview") { withText(overviewRows, "任务总数") != null }
        // Three tasks: the done one, the colleague's overdue one and the one added on the list.
        assertEquals("3", row(withText(overviewRows, "任务总数")!!).findViewById<TextView>(R.id.tv_view_number)!!.text.toString())
        // A chart's data stays null until its answer has been applied, so all six are awaited
        // before any is read.
        AppDriver.waitUntil("the charts") { listOf(R.id.chart_task_complete, R.id.chart_task_complete_num, R.id.chart_task_overdue_num, R.id.chart_task_principal,
            R.id.chart_task_stay, R.id.chart_task_contrast).all { stats.findViewById<Chart<*>>(it)!!.data != null } }
        // Completion pie: 1 done against 2 not done, out of 3.
        assertEquals(listOf(1f, 2f), stats.findViewById<PieChart>(R.id.chart_task_complete)!!.data.dataSet.let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } })
        // Per owner: the user has two tasks, the done one and the list one, and the colleague has
        // one.
        assertEquals(listOf("杨负责" to 2f, "周成员" to 1f), stats.findViewById<PieChart>(R.id.chart_task_principal)!!.data.dataSet.let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).label to s.getEntryForIndex(it).y } })
        // For a bar chart, pairs each x-axis label from the axis formatter with that index's entry
        // in the first data set.
        val bars = { chart: Int -> stats.findViewById<BarChart>(chart)!!.let { c -> c.data.getDataSetByIndex(0).let { s -> (0 until s.entryCount).map { c.xAxis.getFormattedLabel(it.toFloat()) to s.getEntryForIndex(it) } } } }
        assertEquals(listOf("杨负责" to 1f, "周成员" to 0f), bars(R.id.chart_task_complete_num).map { it.first to it.second.y })
        assertEquals(listOf("杨负责" to 0f, "周成员" to 1f), bars(R.id.chart_task_overdue_num).map { it.first to it.second.y })
        // each one's open task stays 0-3 days (the stack's last segment)
        assertEquals(listOf("杨负责" to listOf(0f, 0f, 0f, 0f, 1f), "周成员" to listOf(0f, 0f, 0f, 0f, 1f)), bars(R.id.chart_task_stay).map { it.first to it.second.yVals.toList() })
        val lines = stats.findViewById<LineChart>(R.id.chart_task_contrast)!!.data
        assertEquals(listOf("计划任务数", "实际完成数"), lines.dataSets.map { it.label })
        assertEquals(listOf(1f, 0f), lines.dataSets.map { it.getEntryForIndex(5).y }) // yesterday: the overdue task due, none done
        // In the second set, the actual-done line, entry 6 follows yesterday's entry 5 and counts
        // the task finished in set-up as 1.
        assertEquals(1f, lines.getDataSetByIndex(1).getEntryForIndex(6).y)
        val hours = listOf(R.id.tv_plan_time, R.id.tv_work_time, R.id.tv_last_time, R.id.tv_person_num1, R.id.tv_person_num2, R.id.tv_task_num1, R.id.tv_task_num2)
        AppDriver.waitUntil("the work hours") { stats.findViewById<TextView>(R.id.tv_plan_time)!!.text.toString() == "8" }
        // 8 planned, 3 worked and 8 - 3 = 5 left; the person and task counters read 1/ out of 2
        // and 1/ out of 3.
        assertEquals(listOf("8", "3", "5", "1/", "2", "1/", "3"), hours.map { stats.findViewById<TextView>(it)!!.text.toString() })

        // revisited, the board rebuilt after a task added from it keeps the renamed step
        board = tab(detail, 2, ProjectDetailKanbanFragment::class.java)
        val before = columns(board)
        addTask(detail, board, "门店验收单")
        // Rebuilt means none of the earlier ProcessTaskView objects remain, so the columns were
        // recreated rather than reused.
        AppDriver.waitUntil("the board rebuilt") { columns(board).size == 3 && columns(board).none { it in before } }
        assertEquals(listOf("待处理", "进行中", "已上线"), names(board))

        // revisited, the 列表 lists the task added on the board, and one added there
        list = tab(detail, 1, ProjectDetailListFragment::class.java)
        AppDriver.waitUntil("the board's task listed") { withText(list.findViewById(R.id.rv_data_list)!!, "门店验收单") != null }
        addTask(detail, list, "门店复盘")
        AppDriver.waitUntil("the task listed") { withText(list.findViewById(R.id.rv_data_list)!!, "门店复盘") != null }

        // shown again, the board and 分析 read the tasks added since their last visit
        board = tab(detail, 2, ProjectDetailKanbanFragment::class.java)
        AppDriver.waitUntil("the list's task on the board") { withText(board, "门店复盘") != null }
        val rows = tab(detail, 4, ProjectDetailStatisticsFragment::class.java).findViewById<RecyclerView>(R.id.rv_task_overview)!!
        AppDriver.waitUntil("the task overview") { withText(rows, "任务总数") != null }
        // Five tasks: the three from before, plus one added on the board and one added on the
        // list.
        assertEquals("5", row(withText(rows, "任务总数")!!).findViewById<TextView>(R.id.tv_view_number)!!.text.toString())
    }
}
