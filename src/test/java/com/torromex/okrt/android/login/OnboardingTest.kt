/*
 * Drives the guide that follows a new company's creation under Robolectric, working against the
 * fake server that AppDriver holds. Each test seeds a user, a company and a token, either with
 * owner or with SignedIn. It then opens one guide activity, taps through it with the AppDriver
 * helpers and follows the activity started next with AppDriver.next. Results are checked in server
 * tables such as members, dictionary, cycleInfos, objectives and keyresults. Where the app writes
 * after the screen has already moved on, the test polls with waitUntil. AppDriver.begin and
 * AppDriver.end bracket every test.
 */
package com.torromex.okrt.android.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.login.InitActivity
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateCycle
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTargetStepFinish
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTargetStepOne
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTargetStepThree
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTargetStepTwo
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guide after a new company — role, first cycle, first objective from a template (from the start). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A new company's owner, signed in to it; returns (userId, companyId). */
    private fun owner(phone: String, company: String): Pair<String, String> {
        val uid = server.addUser(phone, "张$phone", null)
        val cid = server.addCompany(phone, company)
        // System.nanoTime makes each token id distinct, so a second owner created in the same run
        // does not reuse a tokens row id.
        val token = "t3-" + System.nanoTime()
        // The tokens row links the token to both the new user and the new company. The same token
        // is then set on MyApplication and in OkrCommonSp, so the app starts already signed in to
        // this company without passing through the login screens.
        server.insert("tokens", JsonObject().apply { addProperty("id", token); addProperty("userId", uid); addProperty("companyId", cid) })
        MyApplication.getInstance().token = token
        OkrCommonSp.commonSp.token = token
        return uid to cid
    }

    /**
     * single throws unless exactly one members row matches this user and company. A test therefore
     * fails if onboarding left no membership or created a duplicate one.
     */
    private fun member(uid: String, cid: String) =
        server.rows("members").single { it["userId"].asString == uid && it["companyId"].asString == cid }

    /**
     * A view holder exists only once the RecyclerView has bound and laid out that position, so
     * this waits for position i before returning its item view.
     */
    private fun row(list: RecyclerView, i: Int): View {
        AppDriver.waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The !! after findViewById makes a wrong or absent view id fail the test at once instead of
     * silently doing nothing.
     */
    private fun click(a: Activity, id: Int) = AppDriver.click(a.findViewById(id)!!)
    private fun type(a: Activity, id: Int, text: String) = AppDriver.type(a.findViewById<EditText>(id)!!, text)

    @Test
    fun choosingARoleStoresItAndOpensTheCycleStep() {
        val (uid, cid) = owner("13900031601", "角色公司")
        val roles = AppDriver.open(ActivityFunctionalRole::class.java)
        // Position 2 of the role list is expected to be the 销售 entry, because the assertion below
        // compares the stored roleIds with the id of the dictionary row whose value is 销售.
        AppDriver.click(row(roles.findViewById(R.id.recycler_occupation)!!, 2))
        // containsAll checks only that these three labels are present somewhere on screen, not
        // their order and not the absence of other labels.
        assertTrue(AppDriver.texts(roles).containsAll(listOf("产品", "研发", "销售")))
        click(roles, R.id.lafinish)

        assertEquals(ActivityCreateCycle::class.java, AppDriver.next(roles).javaClass)
        val sales = server.rows("dictionary").single { it["value"]?.asString == "销售" }
        // Choosing one role stores exactly that dictionary id as roleIds. guideStep becomes 1 once
        // the role step is done.
        assertEquals(sales["id"].asString, member(uid, cid)["roleIds"].asString)
        assertEquals(1, member(uid, cid)["guideStep"].asInt)
    }

    @Test
    fun finishStaysOffUntilARoleIsChosen() {
        owner("13900031602", "无角色公司")
        val roles = AppDriver.open(ActivityFunctionalRole::class.java)
        val list = roles.findViewById<RecyclerView>(R.id.recycler_occupation)!!
        val finish = roles.findViewById<View>(R.id.lafinish)!!
        // Tapping the same row twice toggles it. The first tap selects it and makes the finish
        // view clickable, and the second deselects it and makes the view unclickable again, so
        // clickability follows whether any role is chosen.
        AppDriver.click(row(list, 0))
        assertTrue(finish.isClickable)
        AppDriver.click(row(list, 0))
        assertFalse(finish.isClickable)
    }

    @Test
    fun creatingTheFirstCycleMakesQuartersAndGoesOn() {
        val (uid, cid) = owner("13900031701", "周期公司")
        val cycle = AppDriver.open(ActivityCreateCycle::class.java)
        AppDriver.click(row(cycle.findViewById(R.id.recycler_occupation)!!, 2))
        click(cycle, R.id.lafinish)

        val finish = AppDriver.next(cycle)
        assertEquals(ActivityCreateTargetStepFinish::class.java, finish.javaClass)
        // Filtering by companyId keeps cycles created for other companies out of the list. The
        // four names must appear in exactly this order.
        val names = server.rows("cycleInfos").filter { it["companyId"].asString == cid }.map { it["name"].asString }
        assertEquals(listOf("第一季度OKR", "第二季度OKR", "第三季度OKR", "第四季度OKR"), names)
        // guideStep is polled rather than read once, because it may reach 2 only after the finish
        // screen has already opened.
        AppDriver.waitUntil("the guide step") { member(uid, cid)["guideStep"].asInt == 2 }
        click(finish, R.id.start_charllenge)
        assertEquals(MainActivity::class.java, AppDriver.next(finish).javaClass)
    }

    @Test
    fun firstObjectiveFromTemplateStepByStepIsSavedAndLandsOnHomeTabs() {
        val owner = SignedIn("13900031801", "张目标", "目标公司")
        // Marking the guide unfinished and presetting a role with the 销售 dictionary id sets up the
        // state in which InitActivity is expected to route straight to step one of the objective
        // guide.
        val m = member(owner.userId, owner.companyId)
        server.set("members", m["id"].asString, "guideFinish", false)
        server.set("members", m["id"].asString, "roleIds", server.rows("dictionary").single { it["value"]?.asString == "销售" }["id"].asString)
        // The cast fails with ClassCastException if InitActivity routes anywhere other than step
        // one.
        val one = AppDriver.next(AppDriver.open(InitActivity::class.java)) as ActivityCreateTargetStepOne
        val objective = one.findViewById<EditText>(R.id.recycler_occupation)!!
        // The objective field's hint comes from a template that loads asynchronously. The test
        // waits for the sales objective text before it moves on.
        AppDriver.waitUntil("the template") { objective.hint == "完成年度销售目标" }
        assertEquals(View.GONE, one.findViewById<View>(R.id.jump_guide)!!.visibility)
        click(one, R.id.next_step)

        val two = AppDriver.next(one) as ActivityCreateTargetStepTwo
        assertEquals("新签客户30家", two.findViewById<EditText>(R.id.et_key)!!.hint)
        // Typing replaces the template text that is shown as a hint. The typed value is what gets
        // saved as the first key result, as checked below.
        type(two, R.id.et_key, "新签客户40家")
        click(two, R.id.next_step)

        val three = AppDriver.next(two) as ActivityCreateTargetStepThree
        type(three, R.id.et_key, "每周拜访10位客户")
        click(three, R.id.next_step)

        val finish = AppDriver.next(three) as ActivityCreateTargetStepFinish
        click(finish, R.id.start_charllenge)
        val main = AppDriver.next(finish)
        assertEquals(MainActivity::class.java, main.javaClass)
        val saved = server.rows("objectives").single { it["companyId"].asString == owner.companyId }
        assertEquals("完成年度销售目标", saved["content"].asString)
        // Key results are selected by objId and sorted by their sort field, so the comparison does
        // not depend on row order. The first entry is the text edited on step two, and the other
        // two are template entries left untouched.
        val krs = server.rows("keyresults").filter { it["objId"] == saved["id"] }.sortedBy { it["sort"].asInt }.map { it["title"].asString }
        assertEquals(listOf("新签客户40家", "回款率达到90%", "销售额增长25%"), krs)
        // guideFinish is polled because it turns true only after MainActivity has already opened.
        AppDriver.waitUntil("the guide finished") { member(owner.userId, owner.companyId)["guideFinish"].asBoolean }
        AppDriver.waitUntil("the home tabs") { AppDriver.texts(main).containsAll(listOf("工作台", "OKR", "Todo", "通知", "更多")) }
    }
}
