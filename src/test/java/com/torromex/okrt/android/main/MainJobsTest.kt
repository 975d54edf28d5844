package com.torromex.okrt.android.main

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.widget.EditText
import com.google.gson.JsonObject
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.task.TaskJobs
import com.torromex.okrt.android.ui.dialog.CustomSatisfactionDialog
import com.torromex.okrt.android.ui.dialog.ModifyBottomTabsDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Main-screen jobs: customise the bottom tabs, switch company, quit the current company and rate a module. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun customiseTheBottomTabs() {
        val me = SignedIn("13700010201")
        val main = AppDriver.open(MainActivity::class.java)
        val editor = tabsEditor(main)
        val tabs = main.binding.footerLinear
        val bottom = editor.findViewById<RecyclerView>(R.id.rv_bottom_tabs)!!
        val more = editor.findViewById<RecyclerView>(R.id.rv_more_tabs)!!

        // Todo out of the bar, 项目 in
        click(row(bottom, "Todo").findViewById<View>(R.id.iv_operate)!!)
        AppDriver.waitUntil("Todo among the others") { AppDriver.shown(bottom) == listOf("工作台", "OKR", "通知") }
        click(row(more, "项目").findViewById<View>(R.id.iv_operate)!!)
        AppDriver.waitUntil("项目 in the bar") { AppDriver.shown(bottom) == listOf("工作台", "OKR", "通知", "项目") }
        // Only tv_select saves the edit. After it, the footer shows the four chosen tabs with 更多
        // fixed in last place, and the editor closes.
        click(editor.findViewById<View>(R.id.tv_select)!!)

        AppDriver.waitUntil("the new bottom tabs") { AppDriver.shown(tabs) == listOf("工作台", "OKR", "通知", "项目", "更多") }
        assertTrue(AppDriver.dialogs(main).none { it is ModifyBottomTabsDialog })
        val menus = server.rows("menus").filter { it["createUserid"].asString == me.userId }.associateBy { it["bottomMenuName"].asString }
        assertEquals(listOf(1, 1, 0, 1, 1), listOf("工作台", "OKR", "Todo", "通知", "项目").map { menus[it]!!["defaultBottom"].asInt })
        // 项目 is fourth in the bar (工作台, OKR, 通知, 项目) and is stored with order 4, so order counts
        // from 1.
        assertEquals(4, menus["项目"]!!["order"].asInt)
    }

    @Test
    fun theBarKeepsOkrAndHoldsAtMostFourTabs() {
        SignedIn("13700010202")
        val main = AppDriver.open(MainActivity::class.java)
        val editor = tabsEditor(main)
        val bottom = editor.findViewById<RecyclerView>(R.id.rv_bottom_tabs)!!
        // The bar already holds four tabs, and tapping OKR's control does not remove it. Adding 项目
        // would make a fifth, so it is refused with the toast and the bar stays as it was.
        click(row(bottom, "OKR").findViewById<View>(R.id.iv_operate)!!)
        click(row(editor.findViewById<RecyclerView>(R.id.rv_more_tabs)!!, "项目").findViewById<View>(R.id.iv_operate)!!)
        assertTrue(ShadowToast.showedToast("只能放置4个菜单"))
        assertEquals(listOf("工作台", "OKR", "Todo", "通知"), AppDriver.shown(bottom))
    }

    /** "更多" → 编辑 (once my menus have come from the server). */
    private fun tabsEditor(main: MainActivity): Dialog {
        // The editor is reached through the footer only after mainVm holds the user's menus.
        // Position 4 is the fifth footer entry, 更多.
        AppDriver.waitUntil("my menus from the server") { main.mainVm.bottomMenuList.value != null }
        val tabs = main.binding.footerLinear
        AppDriver.waitUntil("the bottom tabs") { AppDriver.shown(tabs) == listOf("工作台", "OKR", "Todo", "通知", "更多") }
        click(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        click(main.findViewById<View>(R.id.tv_edit_tabs)!!)
        AppDriver.waitUntil("the tabs editor") { AppDriver.dialogs(main).any { it is ModifyBottomTabsDialog } }
        // ModifyBottomTabsDialog is a dialog fragment whose Dialog holds the views. single also
        // asserts that only one editor is open.
        val editor = AppDriver.dialogs(main).filterIsInstance<ModifyBottomTabsDialog>().single().dialog!!
        AppDriver.waitUntil("the editor's lists") { AppDriver.shown(editor.findViewById(R.id.rv_bottom_tabs)!!) == listOf("工作台", "OKR", "Todo", "通知") }
        return editor
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // the drawer's company row sits below the fold of the default screen
    fun switchToMyOtherCompany() {
        val me = SignedIn("13700010211", "吴两家", "甲公司")
        val other = server.addCompany(me.phone, "乙公司")
        val main = AppDriver.open(MainActivity::class.java)
        val drawer = main.binding.includeDrawerMenu
        // The drawer's company list is expected to report three items for the two seeded
        // companies. The header must still show the first company.
        AppDriver.waitUntil("both companies in the drawer") { drawer.recycCompany.adapter?.itemCount == 3 && drawer.menuUserCompanyTv.text.toString() == "甲公司" }
        // The old token is kept so the test can show that switching issues a new token rather than
        // reusing the old one.
        val oldToken = MyApplication.getInstance().token

        main.binding.mDrawerLayout.openDrawer(Gravity.LEFT, false) // swiped open
        AppDriver.waitUntil("the drawer's company icons") { drawer.recycCompany.findViewHolderForAdapterPosition(1) != null }
        click(drawer.recycCompany.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.menu_company_img)!!)
        AppDriver.waitUntil("the switch to be confirmed") { ShadowToast.showedToast("切换企业成功") }
        AppDriver.waitUntil("the other company") { drawer.menuUserCompanyTv.text.toString() == "乙公司" }
        val token = MyApplication.getInstance().token
        assertNotEquals(oldToken, token)
        // The new token row points at the other company, and the user's defaultCompanyId is
        // updated to match.
        assertEquals(other, server.row("tokens", token)["companyId"].asString)
        assertEquals(other, server.row("users", me.userId)["defaultCompanyId"].asString)
    }

    @Test
    fun quitTheCurrentCompanyFromTheExpiryBanner() {
        val me = SignedIn("13700010221")
        // An expireDate in the past makes the free-limit banner visible, and the banner holds
        // tv_quit.
        server.set("companies", me.companyId, "expireDate", "2020-01-01 00:00:00")
        val main = AppDriver.open(MainActivity::class.java)
        val banner = main.binding.clFreeLimit.root
        AppDriver.waitUntil("the expiry banner") { banner.visibility == View.VISIBLE }
        click(main.findViewById<View>(R.id.tv_quit)!!)
        AppDriver.waitUntil("the confirmation") { AppDriver.texts(main).contains("确认退出企业？") }
        // The confirmation is found as the first open dialog fragment that has a tv_sure view.
        val dialog = AppDriver.dialogs(main).first { it.dialog?.findViewById<View>(R.id.tv_sure) != null }.dialog!!
        click(dialog.findViewById<View>(R.id.tv_sure)!!)

        // When an owner is the company's only member, confirming removes the membership and
        // returns to the register-and-login screen.
        assertEquals(ActivityRegisterAndLogin::class.java, AppDriver.next(main).javaClass)
        AppDriver.waitUntil("the home screen closed") { main.isFinishing } // a request sent as the company was left may open the login first
        assertTrue(server.rows("members").none { it["userId"].asString == me.userId && it["companyId"].asString == me.companyId })
    }

    @Test
    fun theOwnerOfACompanyWithMembersCannotQuit() {
        val me = SignedIn("13700010222")
        val colleague = server.addUser("13700010223", "郑同事", "pw123456")
        // An active colleague who is not a super admin makes the owner someone who cannot quit,
        // according to the expected refusal text.
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", colleague); addProperty("isSuperAdmin", 0); addProperty("state", "active")
        })
        server.set("companies", me.companyId, "expireDate", "2020-01-01 00:00:00")
        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("the expiry banner") { main.binding.clFreeLimit.root.visibility == View.VISIBLE }
        click(main.findViewById<View>(R.id.tv_quit)!!)
        AppDriver.waitUntil("the confirmation") { AppDriver.texts(main).contains("确认退出企业？") }
        click(AppDriver.dialogs(main).first { it.dialog?.findViewById<View>(R.id.tv_sure) != null }.dialog!!.findViewById<View>(R.id.tv_sure)!!)
        // shown by blankj ToastUtils as a custom view (a toast's view isn't attached to a window here)
        AppDriver.waitUntil("the refusal") {
            shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { t -> t.view?.let { v -> AppDriver.views(v).filterIsInstance<TextView>().map { it.text.toString() } }?.contains("企业创建者不能退出企业，请先转让企业") == true }
        }
        // After the refusal the home screen stays open and the owner's membership row is still
        // there.
        assertTrue(!main.isFinishing)
        assertTrue(server.rows("members").any { it["userId"].asString == me.userId && it["companyId"].asString == me.companyId })
    }

    @Test
    fun rateTheTodoModuleAfterFinishingATask() {
        val me = SignedIn("13700010231")
        // addTask returns the task id, which is passed to TaskDetailsActivity as the TaskId extra.
        val task = TaskJobs.addTask(me, "整理周报")
        // the home screen keeps the satisfaction questions of this user
        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("the satisfaction questions") { main.mainVm.satisfactionDicModelList.value != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity::class.java).putExtra("TaskId", task)
        val details = AppDriver.open(TaskDetailsActivity::class.java, intent)
        AppDriver.waitUntil("the task") { details.findViewById<EditText>(R.id.tda_title)!!.text.isNotEmpty() }
        // tda_status opens ModifyTaskStatusDialog, and ctv_done marks the task as done, which is
        // expected to bring up the satisfaction question.
        click(details.findViewById<View>(R.id.tda_status)!!)
        val status = AppDriver.dialogs(details).filterIsInstance<ModifyTaskStatusDialog>().single()
        click(status.dialog!!.findViewById<View>(R.id.ctv_done)!!)

        AppDriver.waitUntil("the satisfaction question") { AppDriver.dialogs(details).any { it is CustomSatisfactionDialog } }
        val rate = AppDriver.dialogs(details).filterIsInstance<CustomSatisfactionDialog>().first().dialog!!
        assertEquals("您对TODO模块是否满意？", rate.findViewById<TextView>(R.id.tv_comment_title)!!.text.toString())
        // Choosing ll_feel_5 is saved as score 5, along with the type and title values checked
        // below. cl_end becomes visible once the rating is stored.
        click(rate.findViewById<View>(R.id.ll_feel_5)!!)
        AppDriver.waitUntil("the thanks") { rate.findViewById<View>(R.id.cl_end)!!.visibility == View.VISIBLE }
        val saved = server.rows("satisfactions").single { it["userId"].asString == me.userId }
        assertEquals(listOf("5", "4", "非常满意"), listOf("satisfactionScore", "satisfactionType", "satisfactionTitle").map { saved[it].asString })
        AppDriver.waitUntil("the task done on the server") { server.row("tasks", task)["status"].asInt == 3 } // the details ask before the status is answered
    }

    /**
     * Only the currently attached children are searched, so the row must be laid out on screen.
     * single fails if the title appears in no row or in more than one.
     */
    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.single { AppDriver.shown(it).contains(title) }
}
