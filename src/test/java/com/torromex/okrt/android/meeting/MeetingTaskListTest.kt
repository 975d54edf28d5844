/*
 * A Robolectric test of the review session's objective and task pages. It seeds the signed-in user
 * with two objectives, one objective for a colleague, two tasks tied to the first objective and
 * one task that is not tied to it, then creates a meeting with that colleague. It checks that the
 * review page lists only the user's objectives, with a count of two tasks on the first one. It
 * then opens that objective's task list and moves one task to status 2 through the status dialog.
 * Last, it goes through the other attendees' list to the colleague's page, which must show only
 * the colleague's objective.
 */
package com.torromex.okrt.android.meeting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.reviewPage
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.meeting.ActivityMeetingTaskList
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOneSelfDetails
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinOtherPeopleList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In the review session (复盘会), my objectives of the meeting's cycle, one objective's tasks, one set in progress; a colleague's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: the session's pages sit below its long header
class MeetingTaskListTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun theObjectivesTasksWithTheirStatesAndOneSetInProgress() {
        val me = OkrJobs.atHome("13700038501")
        val mate = colleague(me, "13700038502", "冯参会")
        val objId = OkrJobs.objective(me, "提高续约率")
        OkrJobs.objective(me, "降低流失率")
        OkrJobs.objectiveOf(me, mate, "同事的目标")
        // Each task is created and then gets its objId set straight on the server, which ties both
        // to the first objective; the third task is not given that link.
        val tasks = listOf("回访十家大客户", "整理续约话术").map { TaskJobs.addTask(me, it).also { id -> server.set("tasks", id, "objId", objId) } }
        TaskJobs.addTask(me, "别的目标的任务")
        val meetingId = meeting(me, "季度复盘", mate)

        // reviewPage hands back the review activity and the page that holds my objectives.
        val (review, mine) = reviewPage(me, meetingId)
        AppDriver.waitUntil("my two objectives") { listOf("提高续约率", "降低流失率").all { withText(mine.databind.recyclerOkr, it) != null } }
        // The colleague's objective must not appear among mine.
        assertEquals(null, withText(mine.databind.recyclerOkr, "同事的目标"))
        val objRow = row(withText(mine.databind.recyclerOkr, "提高续约率")!!)
        // tv_title_sub3 carries the row's task count; two linked tasks give "2 个".
        assertEquals("2 个", objRow.findViewById<TextView>(R.id.tv_title_sub3)!!.text.toString())

        AppDriver.click(objRow.findViewById<View>(R.id.con3)!!)
        val screen = AppDriver.next(review) as ActivityMeetingTaskList
        AppDriver.waitUntil("both tasks listed") { listOf("回访十家大客户", "整理续约话术").all { withText(screen.databind.recyclerView, it) != null } }
        assertEquals(null, withText(screen.databind.recyclerView, "别的目标的任务"))
        // The title counts only the two linked tasks, not the third one.
        assertEquals("全部任务 (2)", screen.databind.titleName)

        // The checkbox image of the second task's row opens the status dialog.
        AppDriver.click(row(withText(screen.databind.recyclerView, "整理续约话术")!!).findViewById<View>(R.id.main_working_item_checkbox_img)!!)
        // A dialog fragment's dialog is null until it is shown, so the wait checks both the type
        // and the dialog.
        AppDriver.waitUntil("the status dialog") { AppDriver.dialogs(screen).any { it is ModifyTaskStatusDialog && it.dialog != null } }
        AppDriver.click(AppDriver.dialogs(screen).filterIsInstance<ModifyTaskStatusDialog>().single().dialog!!.findViewById(R.id.ctv_going)!!)
        // Picking ctv_going must set the second task to 2 on the server, while the untouched first
        // task stays at 1.
        AppDriver.waitUntil("status 2 on the server") { server.row("tasks", tasks[1])!!["status"].asInt == 2 }
        assertEquals(1, server.row("tasks", tasks[0])!!["status"].asInt)

        // a colleague's page: 其他1人 → 冯参会 opens ActivityTuiJinOneSelfDetails with their objective
        AppDriver.click(review.findViewById(R.id.activity_tui_jin_meeting_v5)!!)
        val people = AppDriver.next(review) as ActivityTuiJinOtherPeopleList
        // The first RecyclerView in the people screen's view tree is taken as the attendee list.
        val list = AppDriver.views(people.window.decorView).filterIsInstance<RecyclerView>().first()
        // The list loads after the screen opens, so its first row is waited for.
        AppDriver.waitUntil("the other attendee") { shownRow(list, 0) != null }
        AppDriver.click(shownRow(list, 0)!!)
        val theirs = AppDriver.next(people) as ActivityTuiJinOneSelfDetails
        AppDriver.waitUntil("their objective") { withText(theirs.window.decorView, "同事的目标") != null }
        // My own objective must not show on the colleague's page.
        assertEquals(null, withText(theirs.window.decorView, "提高续约率"))
    }
}
