/*
 * Robolectric tests that build a meeting through API calls, open one of its sessions from the
 * sessions list and act on it through its views and dialogs. meetingPast creates the meeting with
 * one colleague and closes a given number of leading sessions, so the session to open sits at that
 * index. One test writes minutes in the summary dialog, reopens the dialog to check the saved
 * text, then rewrites the minutes and checks that the single server record changed. The other
 * picks two documents through the description screen's picker, handing results back by hand, and
 * checks both names on screen and in the server's document rows.
 */
package com.torromex.okrt.android.meeting

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.meeting.MeetingJobs.colleague
import com.torromex.okrt.android.meeting.MeetingJobs.dialog
import com.torromex.okrt.android.meeting.MeetingJobs.meeting
import com.torromex.okrt.android.meeting.MeetingJobs.openSessions
import com.torromex.okrt.android.meeting.MeetingJobs.sessions
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.meeting.ActivityGongShiMeeting
import com.torromex.okrt.android.ui.meeting.ActivityTuiJinMeeting
import com.torromex.okrt.android.ui.meeting.DialogChangeSummary
import com.torromex.okrt.android.ui.meeting.MeetingDescriptionActivity
import com.torromex.okrt.android.view.richeditor.RichEditor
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

/** The progress session's minutes, and files on a session's description. */
@RunWith(RobolectricTestRunner::class)
class MeetingMinutesTest {
    /**
     * begin runs before and end after every test, so each test body runs inside a started driver.
     */
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A meeting of the signed-in sponsor with its first [over] sessions over; returns the meeting id. */
    private fun meetingPast(phone: String, over: Int): String {
        // The colleague gets the next phone number, so a phone ending in 201 yields a colleague
        // ending in 202.
        val me = SignedIn(phone, "郑主持", "会议公司$phone")
        val meetingId = meeting(me, "月度推进会", colleague(me, (phone.toLong() + 1).toString(), "冯参会"))
        // Closes sessions 0 until over, with skip set, and re-reads the sessions on each pass;
        // over = 2 closes indexes 0 and 1 and leaves index 2 current.
        for (i in 0 until over) me.call("PUT", "api/meeting/v1/meeting/info/close", """{"meetingInfoId":"${sessions(meetingId)[i]["id"].asString}","skip":"1"}""")
        return meetingId
    }

    @Test
    fun theHostWritesTheMinutesThenReopensAndChangesThem() {
        // With two sessions closed, index 2 is the current one: it is the row clicked below and
        // the session the minutes must point at.
        val meetingId = meetingPast("13700038201", 2)
        val (main, _, list) = openSessions()
        // Position 2 is the third session; the cast fails the test if any other screen opens.
        AppDriver.click(list.findViewHolderForAdapterPosition(2)!!.itemView)
        val screen = AppDriver.next(main) as ActivityTuiJinMeeting
        MeetingJobs.passWelcome(screen, 0)

        // Opens the summary dialog from the add icon, fills the title and body, and confirms with
        // tv_finish; the first write and the rewrite both go through this path.
        fun minutes(title: String, text: String) {
            AppDriver.click(screen.findViewById(R.id.add_meeting_jiyao_icon)!!)
            val d = dialog(screen, DialogChangeSummary::class.java)
            AppDriver.type(d.findViewById<EditText>(R.id.et_title)!!, title)
            d.findViewById<RichEditor>(R.id.rich_editor)!!.html = text // typed (the editor is a WebView)
            AppDriver.click(d.findViewById(R.id.tv_finish)!!)
        }
        minutes("五月推进会纪要", "华东渠道签约滞后，下周复盘")
        // Two waits: first for a record on the server, then for the screen to hold that record's
        // id, so the next opening of the dialog can show the saved minutes.
        AppDriver.waitUntil("the minutes on the server") { server.rows("meetingRecords").isNotEmpty() }
        AppDriver.waitUntil("the session reloaded with its minutes") { screen.meetingInfoRecordId == server.rows("meetingRecords").single()["id"].asString }

        AppDriver.click(screen.findViewById(R.id.add_meeting_jiyao_icon)!!)
        val again = dialog(screen, DialogChangeSummary::class.java)
        // The dialog fills its title after it opens, so the title is waited for; once it matches,
        // the body is read straight away.
        AppDriver.waitUntil("the minutes shown again") { again.findViewById<EditText>(R.id.et_title)!!.text.toString() == "五月推进会纪要" }
        assertEquals("华东渠道签约滞后，下周复盘", again.findViewById<RichEditor>(R.id.rich_editor)!!.html)
        // Leaves this dialog through iv_finish, not tv_finish, before minutes opens a fresh
        // dialog.
        AppDriver.click(again.findViewById(R.id.iv_finish)!!)

        minutes("五月推进会纪要（定稿）", "华东渠道签约滞后，下周复盘；培训体系按期完成")
        // single() fails if the rewrite added a second row, so this wait also checks that the
        // existing record was changed.
        AppDriver.waitUntil("the minutes changed") { server.rows("meetingRecords").single()["name"].asString == "五月推进会纪要（定稿）" }
        val record = server.rows("meetingRecords").single()
        // The record must name the meeting, the session at index 2 and the new body.
        assertEquals(listOf(meetingId, sessions(meetingId)[2]["id"].asString, "华东渠道签约滞后，下周复盘；培训体系按期完成"),
            listOf(record["meetingId"], record["meetingInfoId"], record["content"]).map { it.asString })
    }

    @Test
    fun theSponsorAddsTwoFilesToTheSessionsDescription() {
        // One closed session makes index 1 current; that is the row opened below.
        val meetingId = meetingPast("13700038211", 1)
        val (main, _, list) = openSessions()
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val screen = AppDriver.next(main) as ActivityGongShiMeeting
        // con1 is clicked only once the overview model has loaded.
        AppDriver.waitUntil("the session's overview") { screen.meetingOverviewAnnexModel != null }
        AppDriver.click(screen.findViewById(R.id.con1)!!)
        val description = AppDriver.next(screen) as MeetingDescriptionActivity

        val app = RuntimeEnvironment.getApplication()
        // Permission and shared storage are prepared on the shadowed application before the add
        // click, so the picking path finds them in place.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // a phone has shared storage
        // Each name becomes a content URI whose registered stream holds the name's own bytes, so
        // the two files differ in content as well as in name.
        val docs = listOf("议程.txt", "上期结论.pdf").map { name ->
            Uri.parse("content://com.example.docs/document/$name").also { shadowOf(app.contentResolver).registerInputStream(it, ByteArrayInputStream(name.toByteArray())) }
        }
        AppDriver.click(description.findViewById(R.id.iv_add_annex)!!)
        // The add click starts an activity for result; that intent's component names the picker
        // screen, which is opened directly with the same intent.
        val pick = shadowOf(description).nextStartedActivityForResult!!
        @Suppress("UNCHECKED_CAST")
        val picker = AppDriver.open(Class.forName(pick.intent.component!!.className) as Class<Activity>, pick.intent)
        // A ClipData with two items stands for a multiple selection: newRawUri holds the first URI
        // and addItem adds the second.
        val chosen = ClipData.newRawUri("", docs[0]).apply { addItem(ClipData.Item(docs[1])) }
        // Answers the request the picker made itself with RESULT_OK and both URIs, in place of a
        // system chooser.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult!!.intent, Activity.RESULT_OK, Intent().apply { clipData = chosen })
        // Forwards whatever result the picker then set to the description screen under the
        // original request intent, which completes the round trip.
        shadowOf(description).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val files = description.findViewById<RecyclerView>(R.id.rv_annex)!!
        // containsAll lets the list show other text besides the two names.
        AppDriver.waitUntil("both files listed") { shown(files).containsAll(listOf("议程.txt", "上期结论.pdf")) }
        // Only rows on the session at index 1 count; toSet ignores order and duplicates.
        assertEquals(setOf("议程.txt", "上期结论.pdf"),
            server.rows("meetingDocuments").filter { it["meetingInfoId"].asString == sessions(meetingId)[1]["id"].asString }.map { it["name"].asString }.toSet())
    }
}
