package com.torromex.okrt.android.main

import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Open home — MainActivity builds its tabs from the server's menu list and shows the user's company. */
@RunWith(RobolectricTestRunner::class)
class OpenHomeTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()


    @Test
    fun homeShowsTheServersTabsAndMyCompany() {
        val me = SignedIn("13900041901", "李首页", "首页科技")
        // the user moved 总结 into the bottom bar in place of Todo (as ModifyBottomTabsDialog would)
        me.call("GET", "api/admin/v1/company/bottom/menu/list", null)
        val moved = me.call("POST", "api/admin/v1/company/bottom/menu/update",
            """[{"menuKey":"3","defaultBottom":0,"order":7},{"menuKey":"7","defaultBottom":1,"order":3}]""")
        assertEquals(200, moved["status"].asInt)

        val main = AppDriver.open(MainActivity::class.java)
        val tabs = main.binding.footerLinear
        AppDriver.waitUntil("the bottom tabs") { AppDriver.shown(tabs).size == 5 }
        assertEquals(listOf("工作台", "OKR", "总结", "通知", "更多"), AppDriver.shown(tabs))
        AppDriver.waitUntil("the drawer's company") { main.binding.includeDrawerMenu.menuUserCompanyTv.text.toString() == "首页科技" }
        assertEquals("李首页", main.binding.includeDrawerMenu.menuUserNameTv.text.toString())
        // UMeng's common SDK finds a share SDK it supports: no warning about SDK versions (logged, then toasted from its own thread)
        assertTrue(ShadowLog.getLogsForTag("UMLog").none { it.msg.contains("分享SDK") })

        // the "更多" sheet holds the rest in the server's order, Todo now among them
        AppDriver.click(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        AppDriver.waitUntil("the more sheet") { AppDriver.shown(main.binding.includeBottomDialog.recyclermore).contains("Todo") }
        val more = AppDriver.shown(main.binding.includeBottomDialog.recyclermore)
        assertTrue(more.toString(), more.containsAll(listOf("项目", "分析", "Todo")) && "总结" !in more)
    }
}
