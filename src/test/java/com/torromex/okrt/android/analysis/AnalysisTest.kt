/*
 * Drives the analysis screen opened from the More page, and checks its company and department tabs
 * against data the test plants in the server's tables or posts through the OKR API. Each test
 * signs a user in and seeds rows. It then opens StatisticsFragment with morePage, waits for its
 * two list fragments, and moves the ViewPager to index 1 for the company figures; index 0 holds
 * the department gauge. Every check on screen goes through AppDriver.waitUntil, because the views
 * fill later from server replies.
 */
package com.torromex.okrt.android.analysis

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.FragmentCompanyStatistics
import com.torromex.okrt.android.ui.main.fragment.StatisticsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company and department OKR analysis, computed from what is stored. */
@RunWith(RobolectricTestRunner::class)
class AnalysisTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun companyAnalysisShowsProgressAndWhoHasNoOkr() {
        val me = SignedIn("13700030901", "冯分析", "分析公司30901")
        // The company's root department is the one departs row carrying the company's id; single()
        // throws if signing in left none or more than one.
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        val sales = server.insert("departs", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("name", "销售部"); addProperty("parentId", root); addProperty("orderNum", 1)
        })
        // The colleague becomes an active, non-admin member of the sales department but gets no
        // objective, so this colleague is the one the not-filled chart should list.
        val mate = server.addUser("13700030902", "陈销售", "abc12345")
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", mate); addProperty("isSuperAdmin", 0)
            addProperty("departId", sales); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        // the owner's objective in the current cycle, both KRs at 40 of 100
        val big = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { it.asJsonObject }
            .first { it["defSelected"].asString == "1" }
        val cycle = big["cycleInfoList"].asJsonArray.map { it.asJsonObject }.first { it["defSelected"].asString == "1" }["id"].asString
        val made = me.call("POST", "api/ranloWeb/v2/objectives", """{"content":"扩大市场","cycleInfoId":"$cycle","labelType":400,"confidence":5,
            "keyresultsList":[{"title":"新客户","quantificationStart":0,"quantificationEnd":100,"quantificationActualValue":0,"quantificationType":0,"quantificationUnit":"%","weight":50},
                              {"title":"复购率","quantificationStart":0,"quantificationEnd":100,"quantificationActualValue":0,"quantificationType":0,"quantificationUnit":"%","weight":50}]}""")
        // The reply's data field is itself a JSON string, so it is parsed a second time to read
        // objId.
        val objId = JsonParser.parseString(made["data"].asString).asJsonObject["objId"].asString
        // Both KRs are created with actual value 0, then set to 40 straight in the table; with
        // start 0 and end 100, each stands at 40 of 100.
        server.rows("keyresults").filter { it["objId"].asString == objId }.forEach { server.set("keyresults", it["id"].asString, "quantificationActualValue", 40) }

        val (_, page) = morePage("分析", StatisticsFragment::class.java)
        AppDriver.waitUntil("the company tab") { page.listFragments.size == 2 }
        // Index 1 is the company tab; the cast below throws if the tab order differs.
        page.viewPager.currentItem = 1
        val company = page.listFragments[1] as FragmentCompanyStatistics
        val view = company.requireView()
        val overview = view.findViewById<RecyclerView>(R.id.rv_okr_view)!!
        // The adapter can report three items before position 2 is bound, and
        // findViewHolderForAdapterPosition returns null until then, so the test waits twice.
        AppDriver.waitUntil("the OKR overview") { (overview.adapter?.itemCount ?: 0) == 3 }
        AppDriver.waitUntil("the overview rows") { overview.findViewHolderForAdapterPosition(2) != null }
        val rows = (0..2).map { i -> overview.findViewHolderForAdapterPosition(i)!!.itemView.let { v ->
            listOf(v.findViewById<TextView>(R.id.tv_view_name)!!.text.toString(), v.findViewById<TextView>(R.id.tv_view_number)!!.text.toString(),
                v.findViewById<TextView>(R.id.tv_upper_cycle)!!.text.toString()) } }
        // Each row reads name, number and tv_upper_cycle: an average of 40 shown as +40%, while
        // objective and KR completion both stay at 0 with the KRs at 40 of 100.
        assertEquals(listOf(listOf("平均进度", "40", "+40%"), listOf("目标完成率", "0", "0%"), listOf("KR完成率", "0", "0%")), rows)
        assertEquals("OKR总览", view.findViewById<TextView>(R.id.tv_okr_view)!!.text.toString())

        // the department tab (the owner's own department) shows the same average on its gauge
        val own = page.listFragments[0].requireView().findViewById<TextView>(R.id.tv_progress)!!
        AppDriver.waitUntil("the department's average progress") { own.text.toString() == "40%" }

        // 陈销售 (销售部) has no objective this cycle
        val notFill = view.findViewById<BarChart>(R.id.chart_okr_not_fill)!!
        // The chart has no data until the reply arrives, hence the null check before entryCount.
        AppDriver.waitUntil("the not-filled chart") { notFill.data != null && notFill.data.entryCount > 0 }
        val entry = notFill.data.getDataSetByIndex(0).getEntryForIndex(0)
        // The first entry's y is 1 and its data carries the member's display name.
        assertEquals(1f, entry.y)
        assertEquals("陈销售", entry.data)
    }

    @Test
    fun notFilledChartEmptiesOnceEveryoneHasAnOkr() {
        // With no other member and no objective, the signed-in user is the only one the chart can
        // list.
        val me = SignedIn("13700030911", "冯分析", "分析公司30911")
        val (_, page) = morePage("分析", StatisticsFragment::class.java)
        AppDriver.waitUntil("the company tab") { page.listFragments.size == 2 }
        page.viewPager.currentItem = 1
        val company = page.listFragments[1] as FragmentCompanyStatistics
        val notFill = company.requireView().findViewById<BarChart>(R.id.chart_okr_not_fill)!!
        AppDriver.waitUntil("the not-filled chart") { notFill.data != null && notFill.data.entryCount > 0 }
        assertEquals("冯分析", notFill.data.getDataSetByIndex(0).getEntryForIndex(0).data)

        // the owner writes an objective and pulls the page down: nobody is left without one
        val cycle = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { it.asJsonObject }
            .first { it["defSelected"].asString == "1" }["cycleInfoList"].asJsonArray.map { it.asJsonObject }.first { it["defSelected"].asString == "1" }["id"].asString
        // An objective with an empty keyresultsList is enough to take the user off the not-filled
        // chart.
        me.call("POST", "api/ranloWeb/v2/objectives", """{"content":"扩大市场","cycleInfoId":"$cycle","labelType":400,"confidence":5,"keyresultsList":[]}""")
        // autoRefresh on the SmartRefreshLayout makes the page load again; afterwards the chart is
        // expected to hold null data, not an empty data set.
        company.requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)!!.autoRefresh()
        AppDriver.waitUntil("the not-filled chart emptied") { notFill.data == null }
    }
}
