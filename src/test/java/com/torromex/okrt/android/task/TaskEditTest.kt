/*
 * Edits a task in TaskDetailsActivity field by field and checks each change twice. First it polls
 * the server's tasks, taskCollaborators or cares rows until the new value is stored. Then it opens
 * a fresh details screen for the same task and reads the value back. Helpers open the screen,
 * return the one open dialog of a type, find a field row by its label, pick colleagues in
 * ContactDialog, and simulate the soft keyboard closing, after which the edited title is expected
 * to be saved. Two further tests read the due-date calendar: a date next year marks no day of the
 * shown month, and a set due time appears on the hour and minute wheels.
 */
package com.torromex.okrt.android.task

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.dialog.LabelChoiceDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.view.SoftKeyBoardListener
import com.torromex.okrt.android.view.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat

/** Change a task in TaskDetailsActivity; each change is saved and shown again when the task is reopened. */
@RunWith(RobolectricTestRunner::class)
class TaskEditTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** The details as the task lists open them, with their field rows. */
    private fun open(taskId: String): TaskDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("TaskId", taskId)
        val a = AppDriver.open(TaskDetailsActivity::class.java, intent)
        // The wait also requires the 客户名称 custom field row, so the field rows have loaded before
        // field() looks any of them up.
        AppDriver.waitUntil("the task and its fields") { a.binding.tdaTitle.text.isNotEmpty() && withText(a.binding.rvDefineFields, "客户名称") != null }
        return a
    }

    /**
     * Waits until a dialog of type T is open, then returns the decor view of its window, so
     * lookups search only that dialog; single() fails if two are open.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(a: Activity): View {
        AppDriver.waitUntil("the ${T::class.java.simpleName}") { AppDriver.dialogs(a).any { it is T } }
        return AppDriver.dialogs(a).filterIsInstance<T>().single().dialog!!.window!!.decorView
    }

    /** The screen's field row named [name]. */
    private fun field(a: TaskDetailsActivity, name: String): View = row(withText(a.binding.rvDefineFields, name)!!)

    /** The soft keyboard closes: the screen's SoftKeyBoardListener sees its window's visible height grow by the keyboard's. */
    private fun keyboardClosed(a: Activity) {
        val vto = a.window.decorView.viewTreeObserver
        // Reads the decor view's global layout listeners through ViewTreeObserver's private list
        // and that list's mData, then takes the only listener whose class name starts with
        // SoftKeyBoardListener's.
        val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }.get(vto)
        val all = listeners.javaClass.getDeclaredField("mData").apply { isAccessible = true }.get(listeners) as List<*>
        val onLayout = all.single { it!!.javaClass.name.startsWith(SoftKeyBoardListener::class.java.name) } as ViewTreeObserver.OnGlobalLayoutListener
        // this$0 holds the enclosing SoftKeyBoardListener, whose rootViewVisibleHeight is the
        // visible height it last recorded.
        val keyboard = onLayout.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(onLayout)
        val height = SoftKeyBoardListener::class.java.getDeclaredField("rootViewVisibleHeight").apply { isAccessible = true }
        // Lowering the recorded height by 600 and then firing onGlobalLayout makes the window look
        // 600 taller than before. For example, a recorded 1800 becomes 1200 while the window still
        // measures 1800.
        height.setInt(keyboard, height.getInt(keyboard) - 600)
        onLayout.onGlobalLayout()
    }

    /** The colleagues picked in the member dialog that the row opens ([chosen]: what it shows as already chosen). */
    private fun pickPerson(a: TaskDetailsActivity, opener: View, vararg names: String, chosen: String? = null) {
        click(opener)
        val people = dialog<ContactDialog>(a)
        AppDriver.waitUntil("the company's people") { names.all { withText(people.findViewById(R.id.ca_members)!!, it) != null } }
        // A hidden tv_selected_num counts as empty text, so chosen is compared against what a user
        // would see.
        if (chosen != null) assertEquals(chosen, people.findViewById<TextView>(R.id.tv_selected_num)!!.run { if (isShown) text.toString() else "" })
        for (name in names) click(row(withText(people.findViewById(R.id.ca_members)!!, name)!!).findViewById(R.id.ll_member)!!)
        click(people.findViewById(R.id.ca_done)!!)
    }

    @Test
    fun aDueDateNextYearMarksNoDayOfThisMonth() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "年度复盘")
        // The pattern's 18:00:00 is literal text, because digits and colons are not
        // SimpleDateFormat letters, so the stored time is fixed whatever the clock reads.
        val nextYear = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, 1) }.time
        server.set("tasks", id, "endDate", SimpleDateFormat("yyyy-MM-dd 18:00:00").format(nextYear))
        val a = open(id)

        click(a.binding.tdaEndTime)
        val calendar = AppDriver.dialogs(a).filterIsInstance<CustomCalendar>().single()
        // The non-empty check stops an empty day list from passing none.
        assertTrue(calendar.listData.isNotEmpty() && calendar.listData.none { it.isClickPosition })
    }

    @Test
    fun theDueDateCalendarShowsTheDueTimeOnItsWheels() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "周会纪要")
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }.time
        // The due time written here, 18:45, should come back as 18 on the hour wheel and 45 on the
        // minute wheel.
        server.set("tasks", id, "endDate", SimpleDateFormat("yyyy-MM-dd 18:45:00").format(tomorrow))
        val a = open(id)

        click(a.binding.tdaEndTime)
        val calendar = AppDriver.dialogs(a).filterIsInstance<CustomCalendar>().single().dialog!!
        assertEquals(18, calendar.findViewById<android.widget.NumberPicker>(R.id.np_datetime_hour)!!.value)
        assertEquals(45, calendar.findViewById<android.widget.NumberPicker>(R.id.np_datetime_minute)!!.value)
    }

    @Test
    fun titleDateOwnerFollow_savedAndShownAgain() {
        val s = TaskJobs.signedIn()
        val mate = TaskJobs.colleague(s, "王负责")
        val id = TaskJobs.addTask(s, "准备发布会")
        val a = open(id)

        AppDriver.type(a.binding.tdaTitle, "准备秋季发布会")
        keyboardClosed(a)
        AppDriver.waitUntil("the title saved") { server.row("tasks", id)!!["title"].asString == "准备秋季发布会" }

        click(a.binding.tdaEndTime)
        val calendar = AppDriver.dialogs(a).filterIsInstance<CustomCalendar>().single()
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        // a day more than a week from today: the details screen and the reopened one word nearer days by two
        // week rules (this / next week), so the due date reads the same in both only outside them
        val dd = if (java.util.Calendar.getInstance()[java.util.Calendar.DAY_OF_MONTH] >= 15) "01" else "28"
        // Only cells flagged isCurrentMouth are searched, since listData may also hold cells that
        // are outside that month.
        val day = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == dd }
        // Days sit in a RecyclerView, so the tap waits until a view holder is bound at that index.
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(day) != null }
        click(days.findViewHolderForAdapterPosition(day)!!.itemView)
        click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
        // The month is taken from the chosen cell's own date, so the stored endDate should start
        // with yyyy-MM followed by the chosen day.
        val month = SimpleDateFormat("yyyy-MM").format(calendar.listData[day].day)
        AppDriver.waitUntil("the due date saved") { server.row("tasks", id)!!["endDate"]?.asString?.startsWith("$month-$dd") == true }
        val due = a.binding.tdaEndTime.text.toString()

        pickPerson(a, a.binding.llTdaPrincipal, "王负责")
        // Changing the owner stores the colleague's id as the task's originatorId.
        AppDriver.waitUntil("the new owner saved") { server.row("tasks", id)!!["originatorId"].asString == mate }

        click(a.binding.ivFollow)
        AppDriver.waitUntil("the task followed") { server.rows("cares").any { it["businessId"].asString == id && it["userId"].asString == s.userId } }

        val again = open(id)
        assertEquals("准备秋季发布会", again.binding.tdaTitle.text.toString())
        assertEquals(due, again.binding.tdaEndTime.text.toString())
        assertEquals("王负责", again.binding.tdaPrincipalName.text.toString())
        // On the reopened screen's model, follow reads 1 once the task is followed.
        assertEquals(1, again.taskDetailsModel.follow)
    }

    @Test
    fun collaborator_savedAndShownAgain() {
        val s = TaskJobs.signedIn()
        val mates = listOf("陆司机", "莫押运", "许调度").map { TaskJobs.colleague(s, it) }
        val id = TaskJobs.addTask(s, "核对报价")
        val a = open(id)
        // Collaborators are compared as sets of userIds, so their order on the server does not
        // matter.
        fun saved() = server.rows("taskCollaborators").filter { it["taskId"].asString == id }.map { it["userId"].asString }.toSet()

        pickPerson(a, a.binding.llTdaCollaboratorNum, "陆司机", "莫押运")
        AppDriver.waitUntil("the collaborators saved") { saved() == mates.take(2).toSet() }

        val again = open(id)
        assertEquals(2, again.binding.ivCollaboratorHeads.childCount)
        assertEquals("", again.binding.tvCollaborator.text.toString())
        // one more after reopening: the picker opens with the two chosen, and they stay
        pickPerson(again, again.binding.llTdaCollaboratorNum, "许调度", chosen = "已选择(2)")
        // requestsAnswered is also required so the save has settled before the full set is
        // compared, which shows the first two were kept.
        AppDriver.waitUntil("the third collaborator saved") { AppDriver.requestsAnswered() && mates[2] in saved() }
        assertEquals(mates.toSet(), saved())
    }

    @Test
    fun descriptionPriorityLabelCustomField_savedAndShownAgain() {
        val s = TaskJobs.signedIn()
        val id = TaskJobs.addTask(s, "整理客户名单")
        val a = open(id)

        click(field(a, "任务描述").findViewById(R.id.tv_field_value)!!)
        val editor = dialog<EditHtmlBoxDialog>(a)
        // The html is set on the RichEditor directly instead of being typed.
        editor.findViewById<RichEditor>(R.id.rich_editor)!!.html = "按地区分组"
        click(editor.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the description saved") { server.row("tasks", id)!!["information"]?.asString == "按地区分组" }

        click(field(a, "优先级").findViewById(R.id.tv_field_value)!!)
        val levels = dialog<CustomMutiMenusDialog>(a).findViewById<RecyclerView>(R.id.recycler_view)!!
        AppDriver.waitUntil("the priorities") { withText(levels, "高") != null }
        click(row(withText(levels, "高")!!))
        AppDriver.waitUntil("the priority saved") { server.row("tasks", id)!!["priorityId"]?.asString == "p2" }

        click(field(a, "标签").findViewById(R.id.tv_field_value)!!)
        val labels = dialog<LabelChoiceDialog>(a)
        AppDriver.waitUntil("the labels") { withText(labels, "缺陷") != null }
        click(withText(labels, "需求")!!.parent as View)
        click(withText(labels, "缺陷")!!.parent as View)
        click(labels.findViewById(R.id.complete)!!)
        // Only the size of labelArray is checked on the server; the names and their order are read
        // later from the reopened screen.
        AppDriver.waitUntil("the labels saved") { server.row("tasks", id)!!["labelArray"]?.asJsonArray?.size() == 2 }

        click(field(a, "客户名称").findViewById(R.id.tv_field_value)!!)
        val text = dialog<EditDescriptionDialog>(a)
        AppDriver.type(text.findViewById<EditText>(R.id.tda_et_desc)!!, "华东区")
        click(text.findViewById(R.id.done)!!)
        AppDriver.waitUntil("the custom field saved") { server.row("tasks", id)!!["fieldValueList"]?.asJsonArray?.any { it.asJsonObject["value"].asString == "华东区" } == true }

        val again = open(id)
        // Once a description exists, its row's action reads 修改 and the text appears in tv_content.
        assertEquals("修改", field(again, "任务描述").findViewById<TextView>(R.id.tv_field_value)!!.text.toString())
        assertEquals("按地区分组", field(again, "任务描述").findViewById<RichEditor>(R.id.tv_content)!!.html)
        assertEquals("高", field(again, "优先级").findViewById<TextView>(R.id.tv_field_value)!!.text.toString())
        val tags = field(again, "标签").findViewById<RecyclerView>(R.id.rv_fields)!!
        assertEquals(listOf("需求", "缺陷"), shown(tags))
        assertEquals("华东区", field(again, "客户名称").findViewById<RichEditor>(R.id.tv_content)!!.html)
    }
}
