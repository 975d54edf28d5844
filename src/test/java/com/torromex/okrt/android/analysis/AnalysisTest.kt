package com.torromex.okrt.android.analysis

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.FragmentCompanyStatistics
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.StatisticsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 109: the company and department OKR analysis, computed from what is stored. */
@RunWith(RobolectricTestRunner::class)
class AnalysisTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    private fun shown(root: View): List<String> =
        all(root).filterIsInstance<TextView>().filter { it !is EditText && it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
    private fun withText(root: View, text: String): TextView? =
        all(root).filterIsInstance<TextView>().firstOrNull { it !is EditText && it.isShown && it.text.toString() == text }
    private fun row(v: View): View { var c: View = v; while (c.parent !is RecyclerView) c = c.parent as View; return c }

    /** MainActivity with a page chosen from the 更多 sheet. */
    private fun <F : Fragment> morePage(title: String, cls: Class<F>): Pair<MainActivity, F> {
        val main = AppDriver.open(MainActivity::class.java)
        val tabs = main.binding.footerLinear
        AppDriver.waitUntil("the bottom tabs") { (tabs.adapter?.itemCount ?: 0) == 5 && tabs.findViewHolderForAdapterPosition(4) != null }
        AppDriver.click(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        val more = main.binding.includeBottomDialog.recyclermore
        AppDriver.waitUntil("the more sheet") { (more.adapter?.itemCount ?: 0) > 0 }
        AppDriver.waitUntil("$title in the more sheet") { withText(more, title) != null || run { more.scrollToPosition(more.adapter!!.itemCount - 1); false } }
        AppDriver.click(row(withText(more, title)!!))
        var page: F? = null
        AppDriver.waitUntil("the $title page") { page = main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed }; page != null }
        return main to page!!
    }

    @Test
    fun companyAnalysisShowsProgressAndWhoHasNoOkr() {
        val me = SignedIn("13700030901", "冯分析", "分析公司30901")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        val sales = server.insert("departs", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("name", "销售部"); addProperty("parentId", root); addProperty("orderNum", 1)
        })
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
        val objId = JsonParser.parseString(made["data"].asString).asJsonObject["objId"].asString
        server.rows("keyresults").filter { it["objId"].asString == objId }.forEach { server.set("keyresults", it["id"].asString, "quantificationActualValue", 40) }

        val (_, page) = morePage("分析", StatisticsFragment::class.java)
        AppDriver.waitUntil("the company tab") { page.listFragments.size == 2 }
        page.viewPager.currentItem = 1
        val company = page.listFragments[1] as FragmentCompanyStatistics
        val view = company.requireView()
        val overview = view.findViewById<RecyclerView>(R.id.rv_okr_view)!!
        AppDriver.waitUntil("the OKR overview") { (overview.adapter?.itemCount ?: 0) == 3 }
        AppDriver.waitUntil("the overview rows") { overview.findViewHolderForAdapterPosition(2) != null }
        val rows = (0..2).map { i -> overview.findViewHolderForAdapterPosition(i)!!.itemView.let { v ->
            listOf(v.findViewById<TextView>(R.id.tv_view_name)!!.text.toString(), v.findViewById<TextView>(R.id.tv_view_number)!!.text.toString(),
                v.findViewById<TextView>(R.id.tv_upper_cycle)!!.text.toString()) } }
        assertEquals(listOf(listOf("平均进度", "40", "+40%"), listOf("目标完成率", "0", "0%"), listOf("KR完成率", "0", "0%")), rows)
        assertEquals("OKR总览", view.findViewById<TextView>(R.id.tv_okr_view)!!.text.toString())

        // the department tab (the owner's own department) shows the same average on its gauge
        val own = page.listFragments[0].requireView().findViewById<TextView>(R.id.tv_progress)!!
        AppDriver.waitUntil("the department's average progress") { own.text.toString() == "40%" }

        // 陈销售 (销售部) has no objective this cycle
        val notFill = view.findViewById<BarChart>(R.id.chart_okr_not_fill)!!
        AppDriver.waitUntil("the not-filled chart") { notFill.data != null && notFill.data.entryCount > 0 }
        val entry = notFill.data.getDataSetByIndex(0).getEntryForIndex(0)
        assertEquals(1f, entry.y)
        assertEquals("陈销售", entry.data)
    }
}
