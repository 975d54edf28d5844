/*
 * Feeds notifications to PushMessageReceiver the way the JPush SDK hands them over, then checks
 * which activities it starts. open() builds a NotificationMessage whose extras nest the target as
 * a JSON string, calls the receiver and drains Robolectric's queue of started activities. screen()
 * asserts that MainActivity came first, then launches the target screen with the captured intent
 * so its content can be awaited.
 */
package com.torromex.okrt.android.notice

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import cn.jpush.android.api.NotificationMessage
import com.torromex.okrt.android.R
import com.torromex.okrt.android.jpush.PushMessageReceiver
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.conclusion.CreateConclusionActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A notification the push SDK delivers opens MainActivity with the screen of its type on top. */
@RunWith(RobolectricTestRunner::class)
class OpenPushTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** Opens a notification of this type as JPush hands it to the receiver; returns the screens started, home first. */
    private fun open(type: Int, target: String): List<Intent> {
        val app = RuntimeEnvironment.getApplication()
        PushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationContent = "O：提醒"
            // notifyTargetInfo holds an escaped JSON string rather than an object, so the receiver
            // has to parse two levels. The type goes in as a number and the target as a quoted
            // string.
            notificationExtras = """{"notifyTargetInfo":"{\"notifyType\":$type,\"targetId\":\"$target\"}"}"""
        })
        // Draining until nextStartedActivity gives null empties the queue, so each call sees only
        // the starts it caused. Reversing puts the list in the order screen() expects,
        // MainActivity first.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    private fun <T : Activity> screen(intents: List<Intent>, cls: Class<T>): T {
        // Exactly two starts are accepted, MainActivity and then the target class; an extra or a
        // missing start fails here.
        assertEquals(listOf(MainActivity::class.java.name, cls.name), intents.map { it.component!!.className })
        // Robolectric only records the intent, so the target screen is started here with that same
        // intent to observe what it loads.
        return AppDriver.open(cls, intents[1])
    }

    @Test
    fun aNotificationOpensItsTaskObjectiveScheduleOrConclusion() {
        val me = OkrJobs.atHome("13900044901")
        val task = TaskJobs.addTask(me, "推送的任务")
        val details = screen(open(4, task), TaskDetailsActivity::class.java)
        AppDriver.waitUntil("the task") { details.findViewById<EditText>(R.id.tda_title)!!.text.toString() == "推送的任务" }

        val obj = OkrJobs.objective(me, "推送的目标")
        val okr = screen(open(0, obj), OKRDetailsActivity::class.java)
        AppDriver.waitUntil("the objective") { AppDriver.texts(okr).contains("推送的目标") }

        // Types 12 and 19 are checked only through their intents: the ids s1 and m1 are never
        // created, and each type carries its target under its own extra key, id or mouldId.
        val schedule = open(12, "s1")
        assertEquals(listOf(MainActivity::class.java.name, ScheduleDetailsActivity::class.java.name), schedule.map { it.component!!.className })
        assertEquals("s1", schedule[1].getStringExtra("id"))
        val conclusion = open(19, "m1")
        assertEquals(listOf(MainActivity::class.java.name, CreateConclusionActivity::class.java.name), conclusion.map { it.component!!.className })
        assertEquals("m1", conclusion[1].getStringExtra("mouldId"))
    }

    @Test
    fun aNotificationWithoutABadgeNumberArrivesAndOpens() {
        val app = RuntimeEnvironment.getApplication()
        // Both arrivals, one with and one without big text, must pass through the receiver without
        // throwing; their extras carry no badge number.
        for (bigText in listOf(null, "您有一条新日程")) PushMessageReceiver().onNotifyMessageArrived(app, NotificationMessage().apply {
            notificationContent = "O：提醒"; notificationBigText = bigText
            notificationExtras = """{"notifyTargetInfo":"{\"notifyType\":12,\"targetId\":\"s1\"}"}"""
        })
        // After those arrivals, opening the same type still routes s1 into the id extra.
        assertEquals("s1", open(12, "s1")[1].getStringExtra("id"))
    }
}
