package com.torromex.okrt.android.notice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 48: the 通知 tab of MainActivity (NoticeFragment → NotifationFragment) shows a notice the server holds; tapping it marks it read. */
@RunWith(RobolectricTestRunner::class)
class ReadNoticeTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    private fun textsOf(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun noticeShows_andTappingMarksItRead() {
        val s = TaskJobs.signedIn()
        // an unread notice (no target screen) as the server stores them for the user
        val id = server.insert("notices", JsonObject().apply {
            addProperty("companyId", s.companyId); addProperty("receiver", s.userId); addProperty("sender", s.userId)
            addProperty("createUserid", s.userId); addProperty("title", "系统通知"); addProperty("content", "周会改到周五下午")
            addProperty("status", "0"); addProperty("userName", "任务员")
        })
        val main = AppDriver.open(MainActivity::class.java)
        val footer = main.findViewById<RecyclerView>(R.id.footer_linear)!!
        AppDriver.waitUntil("the 通知 tab") {
            (0 until footer.childCount).any { "通知" in textsOf(footer.getChildAt(it)) }
        }
        AppDriver.click((0 until footer.childCount).map { footer.getChildAt(it) }.first { "通知" in textsOf(it) })
        AppDriver.waitUntil("the notice on screen") { AppDriver.texts(main).any { "周会改到周五下午" in it } }
        val list = main.findViewById<RecyclerView>(R.id.noticeUnreadList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> textsOf(r).any { "周会改到周五下午" in it } }
        AppDriver.click(row.findViewById(R.id.notice_item) ?: row)
        AppDriver.waitUntil("the notice read on the server") { server.row("notices", id)!!["status"].asString == "1" }
    }
}
