package com.torromex.okrt.android.meeting

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting
import com.torromex.okrt.android.ui.meeting.FragmentMeeting
import com.torromex.okrt.android.ui.meeting.FragmentMeetingOnselfTuijinDetails
import com.torromex.okrt.android.view.DatePicker.DatePickerView
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The meeting tests' starting points: colleagues, the current cycle, objectives and meetings stored as the app sends them, the 咪厅 list. */
object MeetingJobs {
    /** A colleague in the user's company (root department), as an admin adds one. */
    fun colleague(me: SignedIn, phone: String, name: String): String {
        val id = server.addUser(phone, name, "abc12345")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

    /** The user's current small cycle on the server. */
    fun currentCycle(me: SignedIn): JsonObject {
        val big = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { it.asJsonObject }
            .first { it["defSelected"].asString == "1" }
        return big["cycleInfoList"].asJsonArray.map { it.asJsonObject }.first { it["defSelected"].asString == "1" }
    }

    /** A meeting in the current cycle with the colleagues attending, as CreateMeetingActivity sends it; returns its id. */
    fun meeting(me: SignedIn, name: String, vararg mates: String): String {
        val cycle = currentCycle(me)
        return me.call("POST", "api/meeting/v2/meeting", """{"name":"$name","cycleId":"${cycle["cycleId"].asString}","cycleInfoId":"${cycle["id"].asString}",
            "isCalendar":0,"isAuto":1,"remindType":0,"attendUserList":[${mates.joinToString(",") { """{"attendUserId":"$it"}""" }}]}""")["data"].asJsonObject["meetingId"].asString
    }

    /** The meeting's sessions on the server: round table, consensus, progress, review. */
    fun sessions(meetingId: String): List<JsonObject> =
        server.rows("meetingInfos").filter { it["meetingId"].asString == meetingId }.sortedBy { it["type"].asInt }

    /** The 咪厅 page with the first meeting's sessions opened. */
    fun openSessions(): Triple<MainActivity, FragmentMeeting, RecyclerView> {
        val (main, page) = morePage("咪厅", FragmentMeeting::class.java)
        val list = page.datdBind.rlMeeting
        AppDriver.waitUntil("the meeting in the list") { list.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_icon_shrink_open)!!)
        val sessions = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_meeting_sort)!!
        AppDriver.waitUntil("the sessions") { sessions.isShown && sessions.findViewHolderForAdapterPosition(3) != null }
        return Triple(main, page, sessions)
    }

    /** The meeting's first three sessions skipped, its review session opened from the list on my page (past it: the screen and my page). */
    fun reviewPage(me: SignedIn, meetingId: String): Pair<ActivityTuiJinMeeting, FragmentMeetingOnselfTuijinDetails> {
        for (i in 0..2) me.call("PUT", "api/meeting/v1/meeting/info/close", """{"meetingInfoId":"${sessions(meetingId)[i]["id"].asString}","skip":"1"}""")
        val (main, _, list) = openSessions()
        AppDriver.click(list.findViewHolderForAdapterPosition(3)!!.itemView)
        val screen = AppDriver.next(main) as ActivityTuiJinMeeting
        AppDriver.waitUntil("the pages") { screen.listFragment.size == 2 }
        AppDriver.click(screen.databind.tvOnselfName)
        AppDriver.waitUntil("my page") { screen.listFragment[1].isResumed }
        return Pair(screen, screen.listFragment[1] as FragmentMeetingOnselfTuijinDetails)
    }

    /**
     * Past the session's welcome to my page (1) or the overview (0). Its tip is tapped once the screen's requests are
     * answered and its pager shows its first page (the adapter bound and laid out): a page chosen before the adapter
     * is bound is dropped. Another dialog may be shown after the welcome, so it is looked for among the shown ones.
     */
    fun passWelcome(screen: ActivityTuiJinMeeting, page: Int) {
        val tip = if (page == 1) R.id.dialog_tuijin_tips_v1 else R.id.dialog_tuijin_tips_v2
        fun welcome() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(tip) != null }
        AppDriver.waitUntil("the welcome") { AppDriver.requestsAnswered() && screen.listFragment.firstOrNull()?.isResumed == true && welcome() != null }
        AppDriver.click(welcome()!!.findViewById(tip)!!)
    }

    /** The session row as the list now shows it (the list is reloaded after each change). */
    fun sessionRow(page: FragmentMeeting, i: Int): View? =
        page.datdBind.rlMeeting.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recycler_meeting_sort)
            ?.findViewHolderForAdapterPosition(i)?.itemView

    /** The shown dialog of this class, also one a fragment of the screen opened. */
    fun <T : DialogFragment> dialog(screen: FragmentActivity, cls: Class<T>): View {
        fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
        var found: View? = null
        AppDriver.waitUntil(cls.simpleName) {
            found = all(screen.supportFragmentManager.fragments).lastOrNull { cls.isInstance(it) && it.view != null && it.isResumed }?.view
            found != null
        }
        return found!!
    }

    /** Drags the wheel up, a few pixels at a time, until the text is in the middle, then lets go. */
    fun turnWheelTo(wheel: DatePickerView, text: String) {
        val t = SystemClock.uptimeMillis()
        var y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        var steps = 0
        while (wheel.selectedText != text && steps++ < 2000) {
            y -= 2f
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(text, wheel.selectedText)
    }
}
