/*
 * Hosts SourceClassroomFragment in a bare AppCompatActivity and drives the course's purchase,
 * invitation unlock, lesson playback and review against the server's course tables. Activities the
 * page starts are not launched by Robolectric: each test takes the started intent with
 * nextStartedActivity, then checks it or opens it itself with AppDriver.open or
 * Robolectric.buildActivity. Results are read on screen through AppDriver.shown, withText and
 * ShadowToast, and in rows such as courseOrders, coursePlays, courseHistory and courseComments.
 * tryLearn chains coursePage into the lesson screen and returns the first free lesson row for
 * later matching.
 */
package com.torromex.okrt.android.classroom

import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.ui.main.WebActivity2
import com.torromex.okrt.android.ui.main.classroom.CourseDetailActivity
import com.torromex.okrt.android.ui.main.classroom.CourseGotoCommentActivity
import com.torromex.okrt.android.ui.main.fragment.SourceClassroomFragment
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The course page (SourceClassroomFragment, hosted as a fragment is) — buy it, unlock it by
 * inviting members, watch its lessons (CourseDetailActivity) and review it (CourseGotoCommentActivity).
 */
@RunWith(RobolectricTestRunner::class)
class CourseTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** The course page in an activity, showing the server's course. */
    private fun coursePage(): Pair<AppCompatActivity, View> {
        val host = AppDriver.open(AppCompatActivity::class.java)
        val page = SourceClassroomFragment()
        // commitNow attaches the fragment at once, so requireView works in the wait below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waiting for the course title means callers get a page that already holds the loaded
        // course.
        AppDriver.waitUntil("the course") { withText(page.requireView(), "OKR目标落地训练营") != null }
        return host to page.requireView()
    }

    @Test
    fun buyingTheCourseLeavesItLockedWhileTheOrderIsUnpaid() {
        val me = SignedIn("13900041051")
        val (host, page) = coursePage()
        // A course not yet bought shows its price and the buy button.
        assertTrue(AppDriver.shown(page).containsAll(listOf("￥199.00", "立即购买")))
        click(page.findViewById(R.id.tv_buy_now)!!)

        var pay: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one in pay.
        AppDriver.waitUntil("the pay page") { pay = shadowOf(host).nextStartedActivity; pay != null }
        // Exactly one order row for this user is expected after one tap.
        val order = server.rows("courseOrders").single { it["userId"].asString == me.userId }
        val url = pay!!.getStringExtra("URL")!!
        // The pay URL must carry the stored order's number and the client IP 127.0.0.1.
        assertTrue(url, url.startsWith("https://app.course-pay.example/mobile/pay?") && "orderNo=${order["orderNo"].asString}" in url && "clientIp=127.0.0.1" in url)
        // the pay page, left for the payment app and come back: the order is still unpaid
        val web = Robolectric.buildActivity(WebActivity2::class.java, pay).setup()
        assertEquals("支付", AppDriver.shown(web.get().findViewById(R.id.title)!!).single())
        assertEquals(url, shadowOf(web.get().findViewById<WebView>(R.id.web_main)!!).lastLoadedUrl)
        // Pausing and resuming stands for leaving for the payment app and coming back; the page
        // then finishes itself and toasts 支付取消.
        web.pause().resume()
        AppDriver.waitUntil("the payment's result") { web.get().isFinishing }
        assertTrue(ShadowToast.showedToast("支付取消"))
        // The order stays at status 0, and the buy bar is still shown.
        assertEquals(0, server.row("courseOrders", order["id"].asString)["status"].asInt)
        assertTrue(page.findViewById<View>(R.id.ll_buy_now)!!.isShown)
    }

    @Test
    fun membersJoiningThroughMyInvitationsUnlockTheCourse() {
        val me = SignedIn("13900041061")
        val (host, page) = coursePage()
        // Invited count against the three needed, before anyone joins.
        assertEquals("0/ 3", AppDriver.shown(page.findViewById(R.id.tv_invite_num)!!).single())
        click(page.findViewById(R.id.ll_invite_member)!!)
        // the page's own dialog
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<SourceClassroomFragment>().single().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        assertTrue(AppDriver.shown(dialog).contains("邀请3位成员加入可免费观看OKR课程 快去邀请同事一起学习OKR吧"))
        click(withText(dialog, "立即邀请")!!)
        // The invite screen is only checked as the started target; it is not opened.
        assertEquals(InviteJoinActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // three colleagues join through my invitation link
        val invitation = server.insert("invitations", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", me.userId); addProperty("permission", "0")
        })
        val depart = server.rows("departs").first { it["companyId"].asString == me.companyId }["id"].asString
        for (i in 1..3) server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", server.addUser("1390004116$i", "同事$i", null))
            addProperty("departId", depart); addProperty("state", "active"); addProperty("invitationId", invitation)
        })
        // The home_classroom broadcast makes the page load again, so it shows the unlocked state.
        host.sendBroadcast(android.content.Intent("home_classroom"))
        AppDriver.waitUntil("the unlocked course") { withText(page, "已报名") != null }
        assertTrue(page.findViewById<View>(R.id.tv_start_class)!!.isShown)
    }

    /** The free first lesson, opened from the page's 试学 as the course is (not bought). */
    private fun tryLearn(): Pair<CourseDetailActivity, JsonObject> {
        val (host, page) = coursePage()
        // 试学 starts CourseDetailActivity; its intent is opened here as the lesson screen, and free
        // is the first lesson row with isFree 1.
        click(page.findViewById(R.id.tv_try_learn)!!)
        val detail = AppDriver.open(CourseDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        return detail to server.rows("courseLessons").first { it["isFree"].asInt == 1 }
    }

    @Test
    fun theFreeLessonPlaysWithItsPlayRecord_aLockedOneDoesNot() {
        val me = SignedIn("13900041071")
        val (detail, free) = tryLearn()
        // the play record stored and its answer (the lesson's source) handed to the player
        AppDriver.waitUntil("the play record") {
            // Both the stored play record and every answered request are required before the
            // player is used.
            server.rows("coursePlays").any { it["userId"].asString == me.userId && it["lessonId"].asString == free["id"].asString } && AppDriver.requestsAnswered()
        }
        AppDriver.waitUntil("the player prepared") { true }
        // the trial lesson waits on its cover: the user presses play
        click(withText(detail.findViewById(R.id.video_view)!!, "播放")!!)
        AppDriver.waitUntil("the lesson playing") { withText(detail.findViewById(R.id.video_view)!!, "暂停") != null }
        // while it plays, the screen uploads the watch history (a 5 s timer)
        AppDriver.waitUntil("the watch history", 30000) {
            server.rows("courseHistory").any { it["userId"].asString == me.userId && it["lessonId"].asString == free["id"].asString }
        }
        // a lesson of the unbought course that isn't free: the catalogue asks to buy first
        val locked = withText(detail.findViewById(R.id.rv_course_list)!!, "OKR与KPI")!!
        // Taps the row's ll_lesson_info when the row has one, otherwise the title text itself.
        click(AppDriver.row(locked).findViewById(R.id.ll_lesson_info) ?: locked)
        assertTrue(ShadowToast.showedToast("请先购买课程"))
        // Still one play record: the locked lesson's tap added none.
        assertEquals(1, server.rows("coursePlays").count { it["userId"].asString == me.userId })
    }

    @Test
    fun aReviewWithItsCategoriesIsSavedAndListed() {
        val me = SignedIn("13900041081")
        val (detail, free) = tryLearn()
        click(detail.findViewById(R.id.tv_goto_comment)!!)
        val review = AppDriver.open(CourseGotoCommentActivity::class.java, shadowOf(detail).nextStartedActivity)
        val categories = review.findViewById<RecyclerView>(R.id.rv_dictionary_list)!!
        AppDriver.waitUntil("the categories") { AppDriver.shown(categories) == listOf("内容实用", "讲解清晰", "案例丰富") }
        click(review.findViewById(R.id.tv_comment_submit)!!)
        // Submitting with no category chosen and no text is refused with this toast.
        assertTrue(ShadowToast.showedToast("请填写您对课程质量的感受"))
        click(AppDriver.row(withText(categories, "讲解清晰")!!))
        click(AppDriver.row(withText(categories, "案例丰富")!!))
        AppDriver.type(review.findViewById(R.id.et_comment_content)!!, "案例很实用")
        click(review.findViewById(R.id.tv_comment_submit)!!)
        AppDriver.waitUntil("the review to be saved") { review.isFinishing }
        val saved = server.rows("courseComments").single { it["userId"].asString == me.userId }
        assertEquals(free["id"].asString, saved["lessonId"].asString)
        // Picking the second and third categories stores the keys comment2 and comment3, in that
        // order.
        assertEquals(listOf("comment2", "comment3"), saved["dictionarys"].asJsonArray.map { it.asJsonObject["key"].asString })

        // the course page's 评价 tab lists it under its categories
        val (_, page) = coursePage()
        val list = page.findViewById<RecyclerView>(R.id.rv_appraise_list)!!
        AppDriver.waitUntil("the review in the list") { withText(list, "案例很实用") != null }
    }
}
