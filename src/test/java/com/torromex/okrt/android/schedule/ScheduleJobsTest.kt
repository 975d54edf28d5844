/*
 * Covers the schedule screens under Robolectric: the month calendar and its list and day views,
 * invitations, editing, members, deletion, and the workbench schedule card. Data comes in two
 * ways. `schedule` and `saved` go through the create endpoint, while `invitation` and the task
 * inserts write rows straight into the fake server. Screens open through AppDriver, and
 * `dialogOf`, `tapDay` and `details` wrap the recurring steps of waiting for a dialog, tapping a
 * calendar cell and opening a schedule. Results are checked against both the views and the server
 * rows.
 */
package com.torromex.okrt.android.schedule

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.calendarview.CalendarView
import com.torromex.okrt.android.calendarview.MonthView
import com.torromex.okrt.android.conclusion.ConclusionJobs.colleague
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.ScheduleDateDetailDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.ScheduleFragment
import com.torromex.okrt.android.ui.main.workbench.WbScheduleWorkActivity
import com.torromex.okrt.android.ui.main.workbench.defineview.WbScheduleView
import com.torromex.okrt.android.ui.schedule.DialogChangeSchedule
import com.torromex.okrt.android.ui.schedule.ModifyScheduleDetailsActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.schedule.ScheduleMembersDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** My calendar, accept / refuse, edit, members, delete a schedule, and the workbench's schedule card. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /**
     * Declared as a getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A one-off schedule of [me] saved as CreateScheduleActivity saves one, inviting [invited]; returns its id. */
    private fun schedule(me: SignedIn, name: String, day: LocalDate, from: String, to: String, invited: List<String> = emptyList()): String {
        // Builds the scheduleUserList entries. With no invitees the array is empty, so only the
        // creator ends up on the schedule.
        val users = invited.joinToString(",") { """{"userId":"$it"}""" }
        val answer = me.call("POST", "api/schedule/v1/schedule", """{"name":"$name","startDate":"$day $from","endDate":"$day $to",
            "repeatType":0,"isDay":0,"remindType":0,"scheduleUserList":[$users]}""")
        // Fails the test right here with the full answer, rather than failing later on a missing
        // "data".
        check(answer["status"].asInt == 200) { "schedule: $answer" }
        return answer["data"].asJsonObject["id"].asString
    }

    /** A schedule a colleague made and invited [me] to, stored as the create endpoint stores it; returns its id. */
    private fun invitation(me: SignedIn, creator: String, name: String, day: LocalDate): String {
        // Writes the rows directly rather than calling the API, because the endpoint would make
        // `me` the creator. The date is a one-hour slot from 14:00 to 15:00.
        val id = server.insert("schedules", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("createUserId", creator); addProperty("name", name)
            addProperty("startDate", "$day 14:00"); addProperty("endDate", "$day 15:00"); addProperty("repeatType", 0)
            addProperty("remindType", 0); addProperty("isDay", 0)
        })
        // Writes one row per person. The creator gets identification "1" with status "1", and the
        // invitee gets identification "0" with status "0" (unanswered). Accepting later sets
        // status "1" and refusing sets "2".
        for ((uid, role) in listOf(creator to "1", me.userId to "0")) server.insert("scheduleUsers", JsonObject().apply {
            addProperty("scheduleId", id); addProperty("userId", uid); addProperty("identification", role); addProperty("status", if (role == "1") "1" else "0")
        })
        return id
    }

    /**
     * `single` fails if the user has no row for that schedule, or has more than one.
     */
    private fun myStatus(me: SignedIn, id: String) =
        server.rows("scheduleUsers").single { it["scheduleId"].asString == id && it["userId"].asString == me.userId }["status"].asString

    private inline fun <reified D> dialogOf(a: FragmentActivity): View {
        // Waits until a dialog of type D is actually showing, not just attached. The last matching
        // dialog is returned, because earlier ones may still be in the fragment list.
        AppDriver.waitUntil("the ${D::class.java.simpleName}") { AppDriver.dialogs(a).any { it is D && it.dialog?.isShowing == true } }
        return AppDriver.dialogs(a).last { it is D }.dialog!!.window!!.decorView
    }

    private fun details(id: String): ScheduleDetailsActivity =
        AppDriver.open(ScheduleDetailsActivity::class.java, Intent(app, ScheduleDetailsActivity::class.java).putExtra("id", id))

    /** Taps a day of the month page shown. */
    private fun tapDay(calendar: CalendarView, day: LocalDate) {
        // Finds the month page currently scrolled into view: its left edge equals its parent's
        // scrollX.
        val page = views(calendar).filterIsInstance<MonthView>().first { it.isShown && it.width > 0 && it.left == (it.parent as View).scrollX }   // the page in view
        page.draw(Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))   // drawn, as a device draws it before a tap lands
        val first = day.withDayOfMonth(1)
        // DayOfWeek runs from Monday = 1 to Sunday = 7, so `% 7` maps Sunday to column 0. Example:
        // if the 1st is a Wednesday (3), day 10 gives index 3 + 9 = 12, which is column 5, row 1.
        val index = first.dayOfWeek.value % 7 + day.dayOfMonth - 1     // the page starts on the Sunday on or before the 1st
        val w = page.width / 7f
        val h = 56 * page.resources.displayMetrics.density                  // a row of days is 56dp high
        // The tap lands at the centre of the cell. For index 12 that is x = 5.5w and y = 1.5h.
        val x = w * (index % 7) + w / 2
        val y = h * (index / 7) + h / 2
        val t = SystemClock.uptimeMillis()
        // DOWN and UP share the down time t, and UP comes 10 ms later at the same point, so the
        // page reads the pair as a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the queued main-looper work, so the tap's click handling has happened before the
        // caller checks for the dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The calendar from the 更多 sheet: days with schedules marked, a day's list, the list (each day with its weekday) and day views from the filter. */
    @Test
    fun myCalendar() {
        val me = SignedIn("13600009101")
        // Schedules land on the 10th and 20th of this month and on the 3rd of next month. Only
        // this month's two days should be marked.
        val month = LocalDate.now().withDayOfMonth(1)
        val busy = month.plusDays(9)
        val other = month.plusDays(19)
        schedule(me, "周会", busy, "09:00", "10:00")
        schedule(me, "需求评审", busy, "14:00", "15:30")
        schedule(me, "客户拜访", other, "10:00", "11:00")
        schedule(me, "下月的会", month.plusMonths(1).plusDays(2), "10:00", "11:00")

        val (main, page) = morePage("日程", ScheduleFragment::class.java)
        val root = page.requireView()
        // page.map holds one entry per marked day. Two schedules share `busy`, so the month has
        // two keys, not three.
        AppDriver.waitUntil("the month's schedules") { page.map.size == 2 }
        val calendar = root.findViewById<CalendarView>(R.id.calendarView)!!
        // Counts only the keys that start with the year and month of the selected calendar, so the
        // two marks must belong to the month shown.
        assertEquals(2, calendar.selectedCalendar.let { page.map.keys.count { k -> k.startsWith("%04d%02d".format(it.year, it.month)) } })

        tapDay(calendar, busy)
        AppDriver.waitUntil("the day's dialog") { page.childFragmentManager.fragments.any { it is ScheduleDateDetailDialog && it.dialog?.isShowing == true } }
        // The day dialog is a child fragment of ScheduleFragment, not a dialog of the activity, so
        // it is looked up through childFragmentManager.
        val day = page.childFragmentManager.fragments.filterIsInstance<ScheduleDateDetailDialog>().last().dialog!!.window!!.decorView
        AppDriver.waitUntil("the day's schedules") { withText(day, "周会") != null && withText(day, "需求评审") != null }
        // Only the tapped day's schedules are listed.
        assertTrue(withText(day, "客户拜访") == null)
        AppDriver.click(row(withText(day, "需求评审")!!))
        val opened = AppDriver.next(main) as ScheduleDetailsActivity
        AppDriver.waitUntil("the schedule opened") { "需求评审" in AppDriver.texts(opened) }
        // The shown texts are passed as the failure message, so a missing time shows what was on
        // screen.
        assertTrue(AppDriver.texts(opened).toString(), "14:00" in AppDriver.texts(opened))
        opened.finish()

        AppDriver.click(root.findViewById(R.id.sf_filter)!!)
        val filter = shadowOf(app).latestPopupWindow!!
        // The filter popup's pop_linear_view switches the page to the list of days.
        AppDriver.click(filter.contentView.findViewById(R.id.pop_linear_view)!!)
        val list = root.findViewById<RecyclerView>(R.id.month_schedule_infos)!!
        AppDriver.waitUntil("the list of days") { list.isShown && listOf("周会", "需求评审", "客户拜访").all { withText(list, it) != null } }
        // Next month's schedule stays out of this month's list.
        assertTrue(withText(list, "下月的会") == null)
        val weekdays = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        for (d in listOf(busy, other))   // each day's row reads its own weekday
            // Each row is found by its two-digit day number. `% 7` maps Sunday to index 0 of
            // `weekdays`, matching that list's order.
            assertEquals(weekdays[d.dayOfWeek.value % 7], row(withText(list, "%02d".format(d.dayOfMonth))!!).findViewById<TextView>(R.id.group_week)!!.text.toString())

        AppDriver.click(root.findViewById(R.id.sf_filter)!!)
        // pop_day_view switches to the day view, which hides the list again.
        AppDriver.click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.pop_day_view)!!)
        AppDriver.waitUntil("the day view") { root.findViewById<View>(R.id.line_chart_view)!!.isShown }
        assertEquals(setOf("周会", "需求评审", "客户拜访"), page.events.map { it.name }.toSet())
        assertTrue(!list.isShown)
    }

    /**
     * Only the status is checked, because these callers don't need the new id.
     */
    private fun saved(me: SignedIn, json: String) = check(me.call("POST", "api/schedule/v1/schedule", json)["status"].asInt == 200)

    /** A schedule from last month into next month marks every day of this month. */
    @Test
    fun scheduleOverMonthsMarksTheWholeMonth() {
        val me = SignedIn("13600009102")
        val month = LocalDate.now().withDayOfMonth(1)
        // The schedule starts 5 days before the 1st and ends on the 3rd of next month, so it
        // covers every day of this month.
        saved(me, """{"name":"出差","startDate":"${month.minusDays(5)} 09:00","endDate":"${month.plusMonths(1).plusDays(2)} 18:00","repeatType":0}""")
        val (_, page) = morePage("日程", ScheduleFragment::class.java)
        AppDriver.waitUntil("the month's schedules") { page.map.isNotEmpty() }
        // The map should have exactly one key per day, for example 31 keys in a 31-day month.
        assertEquals(month.lengthOfMonth(), page.map.size)
    }

    /** Repeats begun before this month marked on their days: weekly and every weekday until next month, every fifth month since last year. */
    @Test
    fun repeatingSchedulesMarkTheirDays() {
        val me = SignedIn("13600009103")
        val month = LocalDate.now().withDayOfMonth(1)
        val start = month.minusMonths(1)
        // This is a JSON tail that closes each body. It sets repeatEndType 2 with the 1st of next
        // month as the end date.
        val until = ""","repeatEndType":2,"repeatEndDate":"${month.plusMonths(1)}"}"""
        // The weekly schedule starts on the 1st of last month, so it recurs on that date's
        // weekday. The expectation below uses `start.dayOfWeek`.
        saved(me, """{"name":"周会","startDate":"$start 09:00","endDate":"$start 10:00","repeatType":2$until""")
        // The expectation below reads these custom-repeat fields as Monday through Friday
        // (`dayOfWeek.value <= 5`).
        saved(me, """{"name":"站会","startDate":"$start 08:30","endDate":"$start 08:45","repeatType":6,"repeatFrequencyUnit":"2","repeatFrequencyNum":"0","repeatCycleNum":"1,2,3,4,5"$until""")
        // The first occurrence is 15 months back on the 10th. 15 is a multiple of 5, so this month
        // falls on the cycle. No end date is sent.
        val first = month.minusMonths(15).withDayOfMonth(10)
        saved(me, """{"name":"盘点","startDate":"$first 14:00","endDate":"$first 15:00","repeatType":6,"repeatFrequencyUnit":"3","repeatFrequencyNum":"4","repeatCycleNum":"10"}""")
        val (_, page) = morePage("日程", ScheduleFragment::class.java)
        AppDriver.waitUntil("the month's schedules") { page.map.isNotEmpty() }
        // Builds yyyyMMdd → expected names for each day of the month. Days with no schedule are
        // dropped before comparing, because page.map holds only marked days.
        val expected = (0 until month.lengthOfMonth()).map { month.plusDays(it.toLong()) }.associate { d -> "%04d%02d%02d".format(d.year, d.monthValue, d.dayOfMonth) to
            listOfNotNull("周会".takeIf { d.dayOfWeek == start.dayOfWeek }, "站会".takeIf { d.dayOfWeek.value <= 5 }, "盘点".takeIf { d.dayOfMonth == 10 }).toSet() }
        assertEquals(expected.filterValues { it.isNotEmpty() }, page.map.mapValues { it.value.schemes.map { s -> s.scheme }.toSet() })
    }

    /** An invitation accepted (the screen stays, the bar goes) and another refused (the screen closes). */
    @Test
    fun acceptAndRefuseInvitations() {
        val me = SignedIn("13600009311")
        val lilei = colleague(me, "13600009312", "李雷")
        val review = invitation(me, lilei, "周会", LocalDate.now().plusDays(1))
        val lunch = invitation(me, lilei, "团建午餐", LocalDate.now().plusDays(2))

        val first = details(review)
        AppDriver.waitUntil("the invitation") { "周会" in AppDriver.texts(first) && first.findViewById<View>(R.id.ll_refuse_accept)!!.isShown }
        // Two people are counted, and the creator's status "1" row counts as the one acceptance.
        assertTrue("邀请2人，1人接受" in AppDriver.texts(first))
        AppDriver.click(first.findViewById(R.id.tv_accept)!!)
        AppDriver.waitUntil("accepted") { ShadowToast.getTextOfLatestToast() == "已接受日程" }
        // After accepting, the accept/refuse bar is hidden and the screen stays open.
        assertTrue(!first.findViewById<View>(R.id.ll_refuse_accept)!!.isShown && !first.isFinishing)
        assertEquals("1", myStatus(me, review))

        val second = details(lunch)
        AppDriver.waitUntil("the invitation") { "团建午餐" in AppDriver.texts(second) && second.findViewById<View>(R.id.ll_refuse_accept)!!.isShown }
        AppDriver.click(second.findViewById(R.id.tv_refuse)!!)
        AppDriver.waitUntil("refused") { second.isFinishing }
        assertEquals("2", myStatus(me, lunch))
        // Reads the next seven days back from the API. The refused lunch is absent from the
        // disposable list, and the accepted meeting remains.
        val mine = me.call("GET", "api/schedule/v1/schedule?startDate=${LocalDate.now()}&endDate=${LocalDate.now().plusDays(7)}", null)["data"].asJsonObject
        assertEquals(listOf("周会"), mine["disposable"].asJsonArray.map { it.asJsonObject["name"].asString })
    }

    /** My schedule renamed (ModifyScheduleDetailsActivity), a member added (ScheduleMembersDetailsActivity), then deleted. */
    @Test
    fun editMembersAndDelete() {
        val me = SignedIn("13600009321")
        val lilei = colleague(me, "13600009322", "李雷")
        val hanmei = colleague(me, "13600009323", "韩梅梅")
        val id = schedule(me, "周会", LocalDate.now().plusDays(1), "09:00", "10:00", listOf(lilei))

        val shown = details(id)
        AppDriver.waitUntil("the schedule") { "周会" in AppDriver.texts(shown) }
        assertTrue(!shown.findViewById<View>(R.id.ll_refuse_accept)!!.isShown)   // no accept / refuse for its creator
        AppDriver.click(shown.findViewById(R.id.sda_done)!!)
        // sda_done opens a popup menu, and menu_modify starts ModifyScheduleDetailsActivity.
        AppDriver.click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.menu_modify)!!)
        val edit = AppDriver.next(shown) as ModifyScheduleDetailsActivity
        AppDriver.click(edit.findViewById(R.id.tv_schedule_name)!!)
        val title = dialogOf<EditDescriptionDialog>(edit)
        AppDriver.type(title.findViewById(R.id.tda_et_desc)!!, "周例会")
        AppDriver.click(title.findViewById(R.id.done)!!)
        AppDriver.click(edit.findViewById(R.id.sda_done)!!)
        AppDriver.waitUntil("the edit saved") { edit.isFinishing }
        assertEquals("周例会", server.row("schedules", id)!!["name"].asString)
        // RESULT_OK lets the details screen know to reload after the edit.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(edit).resultCode)

        val again = details(id)
        AppDriver.waitUntil("the renamed schedule") { "周例会" in AppDriver.texts(again) }
        AppDriver.click(again.findViewById(R.id.sda_invited_info)!!)
        val members = AppDriver.next(again) as ScheduleMembersDetailsActivity
        val people = members.findViewById<RecyclerView>(R.id.smda_recycler)!!
        // An invitee who has not answered still appears among the members.
        AppDriver.waitUntil("the invited colleague (not yet answered)") { withText(people, "李雷") != null }
        AppDriver.click(members.findViewById(R.id.smda_add)!!)
        val picker = dialogOf<AddProjectMemberDialog>(members)
        AppDriver.waitUntil("the company's people") { withText(picker, "韩梅梅") != null }
        AppDriver.click(row(withText(picker, "韩梅梅")!!).findViewById(R.id.ll_member)!!)
        AppDriver.click(picker.findViewById(R.id.at_commit)!!)
        // Waits for both names, so adding a member keeps the existing invitee in the list.
        AppDriver.waitUntil("the member added") { withText(people, "韩梅梅") != null && withText(people, "李雷") != null }
        assertTrue(server.rows("scheduleUsers").any { it["scheduleId"].asString == id && it["userId"].asString == hanmei })
        members.finish()

        AppDriver.click(again.findViewById(R.id.sda_done)!!)
        AppDriver.click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.menu_delete)!!)
        // The delete goes through a confirmation dialog, confirmed by its button labelled with
        // R.string.sure.
        AppDriver.click(withText(dialogOf<OkrAlertDialog>(again), app.getString(R.string.sure))!!)
        AppDriver.waitUntil("deleted") { again.isFinishing }
        assertEquals(null, server.row("schedules", id))
        // Deleting a schedule removes its scheduleUsers rows as well.
        assertTrue(server.rows("scheduleUsers").none { it["scheduleId"].asString == id })
    }

    /** Weekly schedules edited for every occurrence: a timed one stays timed, an all-day one keeps its reminder. */
    @Test
    fun editRepeatingKeepsTimingAndReminder() {
        val me = SignedIn("13600009331")
        val day = LocalDate.now().plusDays(1)
        // Creates a weekly schedule and returns its id. isDay and remindType are passed in so that
        // one helper makes both the timed and the all-day case.
        fun weekly(name: String, from: String, to: String, isDay: Int, remind: Int) = me.call("POST", "api/schedule/v1/schedule",
            """{"name":"$name","startDate":"$day $from","endDate":"$day $to","repeatType":2,"isDay":$isDay,"remindType":$remind}""")["data"].asJsonObject["id"].asString
        val timed = weekly("周会", "09:00", "10:00", 0, 3)
        val allDay = weekly("值班", "00:00", "23:59", 1, 2)
        for ((id, name) in listOf(timed to "周会", allDay to "值班")) {
            val shown = details(id)
            AppDriver.waitUntil("the schedule") { name in AppDriver.texts(shown) }
            AppDriver.click(shown.findViewById(R.id.sda_done)!!)
            AppDriver.click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.menu_modify)!!)
            // For a repeating schedule, modify first asks for the scope. tv_all_meeting chooses
            // every occurrence.
            AppDriver.click(dialogOf<DialogChangeSchedule>(shown).findViewById(R.id.tv_all_meeting)!!)
            val edit = AppDriver.next(shown) as ModifyScheduleDetailsActivity
            // The form is saved without changes, so any difference in the stored row comes from
            // the save itself.
            AppDriver.click(edit.findViewById(R.id.sda_done)!!)
            AppDriver.waitUntil("the edit saved") { edit.isFinishing }
        }
        val saved = server.row("schedules", timed)!!
        // The timed schedule keeps isDay "0" and its original 09:00–10:00 times.
        assertEquals(listOf("0", "$day 09:00", "$day 10:00"), listOf("isDay", "startDate", "endDate").map { saved[it].asString })
        assertEquals(2, server.row("schedules", allDay)!!["remindType"].asInt)
    }

    /** A one-off all-day schedule over three days, renamed: it keeps its first day. */
    @Test
    fun editAllDayOverDaysKeepsItsStart() {
        val me = SignedIn("13600009341")
        val day = LocalDate.now().plusDays(1)
        // This is an all-day schedule from `day` 00:00 to two days later at 23:59.
        val id = me.call("POST", "api/schedule/v1/schedule", """{"name":"出差","startDate":"$day 00:00","endDate":"${day.plusDays(2)} 23:59",
            "repeatType":0,"isDay":1,"remindType":1}""")["data"].asJsonObject["id"].asString
        val shown = details(id)
        AppDriver.waitUntil("the schedule") { "出差" in AppDriver.texts(shown) }
        AppDriver.click(shown.findViewById(R.id.sda_done)!!)
        AppDriver.click(shadowOf(app).latestPopupWindow!!.contentView.findViewById(R.id.menu_modify)!!)
        val edit = AppDriver.next(shown) as ModifyScheduleDetailsActivity
        AppDriver.click(edit.findViewById(R.id.tv_schedule_name)!!)
        val title = dialogOf<EditDescriptionDialog>(edit)
        AppDriver.type(title.findViewById(R.id.tda_et_desc)!!, "上海出差")
        AppDriver.click(title.findViewById(R.id.done)!!)
        AppDriver.click(edit.findViewById(R.id.sda_done)!!)
        AppDriver.waitUntil("the edit saved") { edit.isFinishing }
        val saved = server.row("schedules", id)!!
        // The rename keeps both the start and end of the three-day span.
        assertEquals(listOf("上海出差", "$day 00:00", "${day.plusDays(2)} 23:59"), listOf("name", "startDate", "endDate").map { saved[it].asString })
    }

    /** The workbench's 工作日历 card shows today's schedules and tasks; its 查看更多 opens the week's schedules and tasks (task rows readable). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so a row too narrow wraps its text
    fun workbenchScheduleCard() {
        val me = SignedIn("13600007501")
        val today = LocalDate.now()
        schedule(me, "晨会", today, "09:00", "09:30")
        schedule(me, "项目复盘", today.plusDays(2), "15:00", "16:00")
        // The tasks are written straight into the fake server, one due today and one due tomorrow
        // at 18:00. Today's shows on the card, and both show in the week view.
        for ((title, day) in listOf("提交周报" to today.plusDays(1), "回复客户邮件" to today)) server.insert("tasks", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("title", title); addProperty("originatorId", me.userId)
            addProperty("createUserid", me.userId); addProperty("status", 1); addProperty("isShare", 0)
            addProperty("businessType", 0); addProperty("follow", 0); addProperty("endDate", "$day 18:00:00")
        })
        val role = server.rows("wbRoles").single { it["name"].asString == "员工" }["id"].asString
        // The 员工 role is saved before MainActivity opens, so the workbench builds with this role's
        // cards.
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/workbench/role", """{"id":"$role"}""")["status"].asInt)

        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("today's schedule on the card") { views(main.window.decorView).any { it is WbScheduleView && withText(it, "晨会") != null } }
        // `single` fails if the workbench shows more than one schedule card.
        val card = views(main.window.decorView).filterIsInstance<WbScheduleView>().single()
        AppDriver.waitUntil("today's task on the card") { withText(card, "回复客户邮件") != null }
        // A schedule two days ahead belongs only to the week view, not to today's card.
        assertTrue(withText(card, "项目复盘") == null)
        assertReadable(row(withText(card, "回复客户邮件")!!))
        AppDriver.click(card.findViewById(R.id.ll_show_more)!!)
        val week = AppDriver.next(main) as WbScheduleWorkActivity
        val items = week.findViewById<RecyclerView>(R.id.rv_items)!!
        AppDriver.waitUntil("the week's schedules and tasks") { listOf("晨会", "项目复盘", "提交周报", "回复客户邮件").all { withText(items, it) != null } }
        // Today (meeting and task), tomorrow (task) and two days ahead (review) give three day
        // rows.
        assertEquals(3, items.adapter!!.itemCount)   // one row a day
        assertReadable(row(withText(items, "提交周报")!!))
    }

    /** A task row a person can read: its title and due date each on one line. */
    private fun assertReadable(task: View) = listOf(R.id.main_working_item_tx, R.id.main_working_item_date).forEach {
        // Under native graphics, lineCount reflects real text measurement. A row too narrow would
        // wrap to two or more lines, and the message reports the row's width.
        val text = task.findViewById<TextView>(it)!!
        assertEquals("${text.text} in a row ${task.width}px wide", 1, text.lineCount)
    }
}
