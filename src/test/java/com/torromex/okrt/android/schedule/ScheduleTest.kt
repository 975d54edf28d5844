/*
 * Tests CreateScheduleActivity and ScheduleDetailsActivity under Robolectric against the fake
 * server. Each test opens the form with a day in "dateInfo" as epoch milliseconds, fills it in and
 * saves. It then checks the stored schedules and scheduleUsers rows, the activity result, toasts
 * and the details screen. The repeat picker and the date picker dialog are driven directly, and
 * the repeat result is handed back to the form by hand.
 */
package com.torromex.okrt.android.schedule

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.datePicker.CustomCalendar
import com.torromex.okrt.android.ui.schedule.CreateScheduleActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.schedule.ScheduleRepeatActivity
import com.torromex.okrt.android.task.TaskDetailsJobs
import android.widget.ListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale

/** Create a schedule, repeating weekly, and view it. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the picked day as epoch milliseconds, parsed in the CHINA locale. The tests expect
     * it to be saved as 2026-03-18.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2026-03-18")!!.time

    /** As the calendar's day dialog opens it: the picked day under "dateInfo". */
    private fun openCreate(): CreateScheduleActivity =
        AppDriver.open(CreateScheduleActivity::class.java, Intent(app, CreateScheduleActivity::class.java).putExtra("dateInfo", day))

    @Test
    fun createsScheduleOnThePickedDay() {
        val me = SignedIn("13600009201")
        val form = openCreate()
        AppDriver.type(form.findViewById<EditText>(R.id.et_schedule_title)!!, "周会准备")
        AppDriver.click(form.findViewById(R.id.tv_repeat_way)!!)
        val repeat = AppDriver.next(form) as ScheduleRepeatActivity
        val ways = repeat.findViewById<ListView>(R.id.sra_listview)!!
        // Selects the row whose item equals 每周. `single` fails unless exactly one row matches.
        TaskDetailsJobs.tapRow(ways, (0 until ways.count).single { ways.getItemAtPosition(it) == "每周" })
        AppDriver.click(repeat.findViewById(R.id.done)!!)
        // Passes the repeat screen's result code and intent back to the form, as the system would
        // on return. Without this step the form never sees the chosen repeat.
        shadowOf(form).receiveResult(repeat.intent, shadowOf(repeat).resultCode, shadowOf(repeat).resultIntent)
        assertEquals("每周", form.findViewById<TextView>(R.id.tv_repeat_way)!!.text.toString())
        AppDriver.click(form.findViewById<TextView>(R.id.csa_done)!!)

        AppDriver.waitUntil("the form to close") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val schedule = server.rows("schedules").single { it["name"].asString == "周会准备" }
        assertEquals(me.userId, schedule["createUserId"].asString)
        // No time was set, so the form saves the picked day from 09:00 to 10:00.
        assertEquals("2026-03-18 09:00", schedule["startDate"].asString)
        assertEquals("2026-03-18 10:00", schedule["endDate"].asString)
        assertEquals(2, schedule["repeatType"].asInt)   // weekly, as ScheduleDateUtils reads it
        assertTrue(server.rows("scheduleUsers").any { it["scheduleId"].asString == schedule["id"].asString && it["userId"].asString == me.userId })
        // The form's result carries "dateInfo" containing the new schedule's id, which the caller
        // can use to find it.
        assertTrue(shadowOf(form).resultIntent.getStringExtra("dateInfo")!!.contains(schedule["id"].asString))
    }

    @Test
    fun blankTitleIsRefused() {
        SignedIn("13600009202")
        val before = server.rows("schedules").size
        val form = openCreate()
        // A title of only spaces counts as blank.
        AppDriver.type(form.findViewById<EditText>(R.id.et_schedule_title)!!, "   ")
        AppDriver.click(form.findViewById<TextView>(R.id.csa_done)!!)
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast())
        // The row count is unchanged, so the blank title never reached the server.
        assertEquals(before, server.rows("schedules").size)
        assertFalse(form.isFinishing)
    }

    @Test
    fun detailsByIdShowTheSchedule() {
        SignedIn("13600009301")
        val form = openCreate()
        AppDriver.type(form.findViewById<EditText>(R.id.et_schedule_title)!!, "季度复盘")
        AppDriver.click(form.findViewById<TextView>(R.id.csa_done)!!)
        AppDriver.waitUntil("the schedule on the server") { server.rows("schedules").any { it["name"].asString == "季度复盘" } }
        val id = server.rows("schedules").single { it["name"].asString == "季度复盘" }["id"].asString

        val details = AppDriver.open(ScheduleDetailsActivity::class.java,
            Intent(app, ScheduleDetailsActivity::class.java).putExtra("id", id))
        AppDriver.waitUntil("the title") { AppDriver.texts(details).contains("季度复盘") }
        assertEquals("季度复盘", details.findViewById<TextView>(R.id.tv_schedule_name)!!.text.toString())
        // The default time of 09:00 appears somewhere on the details screen.
        assertTrue(AppDriver.texts(details).any { it.contains("09:00") })
    }

    /** A weekly all-day schedule opened from the calendar on a later week shows the day viewed. */
    @Test
    fun repeatingScheduleShowsTheViewedDay() {
        val me = SignedIn("13600009205")
        val id = me.call("POST", "api/schedule/v1/schedule",
            """{"name":"值班","startDate":"2026-03-18 00:00","endDate":"2026-03-18 23:59","repeatType":2,"isDay":1}""")["data"].asJsonObject["id"].asString
        // The day viewed is one week after the first occurrence on 2026-03-18.
        val viewed = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2026-03-25")!!.time
        val details = AppDriver.open(ScheduleDetailsActivity::class.java, Intent(app, ScheduleDetailsActivity::class.java)
            .putExtra("scheduleInfo", me.call("GET", "api/schedule/v1/schedule/$id", null)["data"].toString()).putExtra("dateInfo", viewed))
        assertEquals("03月25日", details.findViewById<TextView>(R.id.tv_start_time)!!.text.toString())
        assertEquals("03月25日", details.findViewById<TextView>(R.id.tv_end_time)!!.text.toString())
    }

    /** All day on, the end picker moves the schedule to a later day, all day off again: it is saved on that later day. */
    @Test
    fun allDayMovedToALaterDayKeepsTheDayWhenTimedAgain() {
        SignedIn("13600009204")
        val form = AppDriver.open(CreateScheduleActivity::class.java,
            Intent(app, CreateScheduleActivity::class.java).putExtra("dateInfo", System.currentTimeMillis()))
        AppDriver.type(form.findViewById<EditText>(R.id.et_schedule_title)!!, "搬迁日")
        val allDay = form.findViewById<Switch>(R.id.switch_all)!!
        // All day is switched on before picking, so the end picker chooses a day only.
        allDay.performClick()
        AppDriver.click(form.findViewById(R.id.tv_end_datetime)!!)
        val calendar = AppDriver.dialogs(form).filterIsInstance<CustomCalendar>().single()
        AppDriver.click(calendar.dialog!!.findViewById(R.id.iv_click_next_month)!!)
        val days = calendar.dialog!!.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Finds the index of the cell for the 15th of the month shown. isCurrentMouth skips
        // spill-over cells from the neighbouring months.
        val day = calendar.listData.indexOfFirst { it.isCurrentMouth && SimpleDateFormat("dd").format(it.day) == "15" }
        // The RecyclerView binds cells lazily, so the wait holds until a view holder exists at
        // that position.
        AppDriver.waitUntil("the day cells") { days.findViewHolderForAdapterPosition(day) != null }
        AppDriver.click(days.findViewHolderForAdapterPosition(day)!!.itemView)
        AppDriver.click(calendar.dialog!!.findViewById(R.id.tv_finish)!!)
        // The expected date is read from the same cell that was tapped.
        val picked = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.listData[day].day)
        allDay.performClick()
        AppDriver.click(form.findViewById<TextView>(R.id.csa_done)!!)

        AppDriver.waitUntil("the form to close") { form.isFinishing }
        val schedule = server.rows("schedules").single { it["name"].asString == "搬迁日" }
        // Once all day is off again, the schedule keeps the picked day and goes back to the
        // 09:00–10:00 times.
        assertEquals("$picked 09:00", schedule["startDate"].asString)
        assertEquals("$picked 10:00", schedule["endDate"].asString)
    }
}
