package com.torromex.okrt.android.performance

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.performance.fragment.FragmentPerformanceV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Performance (绩效评估 v2) jobs 94–97: the 绩效评估 page of MainActivity's 更多 sheet and the step screens it opens. */
@RunWith(RobolectricTestRunner::class)
class PerformanceTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A review of [s] the company started (on its web console) at process step [step], with [s] as the step's operator. */
    private fun addPerformance(s: SignedIn, name: String, step: Int = 0): String = server.insert("performances",
        JsonParser.parseString("""{"companyId":"${s.companyId}","userId":"${s.userId}","operatorId":"${s.userId}","status":0,
            "currentProcessStep":$step,"createDate":"2026-12-01 09:00:00",
            "examineDto":{"name":"$name","cycleYear":"2026","cycleType":2,"automaticDay":0}}""").asJsonObject)

    /** MainActivity's 更多 sheet → 绩效评估. */
    private fun openPerformance(): MainActivity {
        val main = AppDriver.open(MainActivity::class.java)
        val tabs = main.binding.footerLinear
        AppDriver.waitUntil("the bottom tabs") { tabs.adapter?.itemCount == 5 && tabs.findViewHolderForAdapterPosition(4) != null }
        AppDriver.click(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        val more = main.binding.includeBottomDialog.recyclermore
        var item: RecyclerView.ViewHolder? = null
        AppDriver.waitUntil("绩效评估 in the more sheet") {
            item = (0 until (more.adapter?.itemCount ?: 0)).mapNotNull { more.findViewHolderForAdapterPosition(it) }
                .firstOrNull { h -> textsOf(h.itemView).contains("绩效评估") }
            more.scrollToPosition((more.adapter?.itemCount ?: 1) - 1) // the sheet shows a few at a time: scroll it down
            item != null
        }
        AppDriver.click(item!!.itemView)
        AppDriver.waitUntil("the performance page") { main.supportFragmentManager.fragments.any { it is FragmentPerformanceV2 && it.isVisible } }
        return main
    }

    private fun textsOf(v: android.view.View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) } else emptyList()

    /** Job 94: the 绩效评估 page lists the reviews waiting on me under 我的待办, with their stage. */
    @Test
    fun myTodoListsTheReviewWaitingOnMe() {
        val me = SignedIn("13700040101", "孙绩效", "绩效科技")
        addPerformance(me, "2026年第四季度考核")
        val main = openPerformance()
        AppDriver.waitUntil("the to-do review") { "2026年第四季度考核" in AppDriver.texts(main) }
        val shown = AppDriver.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("我的待办", "我的绩效", "指标制定", "孙绩效")))
    }
}
