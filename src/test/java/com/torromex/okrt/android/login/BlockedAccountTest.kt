/*
 * Drives one-key login for a member whose server rows a test has changed, and checks which screen
 * each blocked state leads to. member seeds an owner, the owner's company and a plain member whose
 * default is that company. Each test then changes one field on the company or member row.
 * oneKeyLogin sets the SIM number property, opens the login screen and returns the screen that
 * login starts. The property must be set before the login screen opens, and tearDown clears it
 * along with the AppDriver session.
 */
package com.torromex.okrt.android.login

import android.app.Activity
import android.view.View
import cn.jiguang.verifysdk.api.JVerificationInterface
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.RefuseJoinActivity
import com.torromex.okrt.android.ui.login.ReviewingJoinActivity
import com.torromex.okrt.android.ui.login.fregment.AcvitityDefultTeam
import com.torromex.okrt.android.ui.vm.MainVm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The blocked-account screens. The company's admin has set the member's state on the
 * server; logging in (one-key, with the SIM's number) then shows the screen for it.
 */
@RunWith(RobolectricTestRunner::class)
class BlockedAccountTest {
    @Before fun setUp() = AppDriver.begin()

    @After fun tearDown() {
        // Cleared here as well, so a test that fails before oneKeyLogin clears it does not leave a
        // number for the next test.
        System.clearProperty(JVerificationInterface.SIM_PHONE_PROPERTY)
        AppDriver.end()
    }

    /** A plain member of another owner's company, which is the member's default; returns the member row id. */
    private fun member(phone: String, ownerPhone: String, company: String): Pair<String, String> {
        // The owner comes first because addCompany takes the owner's phone and returns the company
        // id the member row needs.
        server.addUser(ownerPhone, "王管理", null)
        val cid = server.addCompany(ownerPhone, company)
        val uid = server.addUser(phone, "李员工", null)
        // Takes the first department row of the new company; first throws when there is none, so
        // the test depends on addCompany having made one.
        val depart = server.rows("departs").first { it["companyId"].asString == cid }["id"].asString
        // A plain (isSuperAdmin 0), active member past the guide, so the one field each test
        // changes afterwards is the only thing that sets this member apart.
        val mid = server.insert("members", JsonObject().apply {
            addProperty("companyId", cid); addProperty("userId", uid); addProperty("isSuperAdmin", 0)
            addProperty("departId", depart); addProperty("state", "active"); addProperty("jobTitle", "")
            addProperty("guideStep", 2); addProperty("guideFinish", true)
        })
        server.set("users", uid, "defaultCompanyId", cid)
        // Returns (companyId, memberRowId); each test keeps the half it changes.
        return cid to mid
    }

    /** One-key login with this SIM number from the login screen; returns the screen it leads to. */
    private fun oneKeyLogin(phone: String): Activity {
        // Set before the login screen opens, because one-key login takes the number from this
        // property.
        System.setProperty(JVerificationInterface.SIM_PHONE_PROPERTY, phone)
        val login = AppDriver.open(ActivityRegisterAndLogin::class.java)
        // AppDriver.next gives the screen that login starts; the property is cleared at once, so
        // only this login uses the number.
        return AppDriver.next(login).also { System.clearProperty(JVerificationInterface.SIM_PHONE_PROPERTY) }
    }

    /**
     * Returns the class name of the screen the activity started, without opening it, for screens
     * the test only needs to identify.
     */
    private fun nextScreenName(from: Activity): String {
        var name: String? = null
        AppDriver.waitUntil("a screen after ${from.javaClass.simpleName}") {
            // nextStartedActivity takes the intent off Robolectric's queue, so each started screen
            // is seen only once.
            name = shadowOf(from).nextStartedActivity?.component?.className; name != null
        }
        return name!!
    }

    @Test
    fun overTheMemberLimitShowsTheLimitAndTheAdmins() {
        val (cid, _) = member("13900031301", "13900031351", "满员公司")
        // A limit of 1 while the company holds two members, the owner's row from addCompany and
        // this one, so the login is expected to land on OverLimitMemberActivity.
        server.set("companies", cid, "memberLimit", 1)

        val screen = oneKeyLogin("13900031301")
        assertEquals(OverLimitMemberActivity::class.java, screen.javaClass)
        // The admin list arrives after the screen shows, so the test waits for the owner's name
        // and phone before it reads the fixed notice.
        AppDriver.waitUntil("the admins") { AppDriver.texts(screen).containsAll(listOf("王管理", "13900031351")) }
        assertTrue(AppDriver.texts(screen).contains("超出人数限制"))
        // In the over-limit case the action button stays hidden; the disabled case below uses the
        // same screen with the button shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_download)!!.visibility)
    }

    @Test
    fun disabledAccountQuitsTheCompanyAndReturnsToLogin() {
        val (_, mid) = member("13900031302", "13900031352", "停用公司")
        server.set("members", mid, "state", "disabled")

        val screen = oneKeyLogin("13900031302")
        assertEquals(OverLimitMemberActivity::class.java, screen.javaClass)
        assertTrue(AppDriver.texts(screen).contains("您的账号已被管理员停用"))
        AppDriver.click(screen.findViewById(R.id.tv_download)!!)

        // Tapping the button is expected to quit the company: login opens again, the member row is
        // deleted and the stored token is emptied.
        assertEquals(ActivityRegisterAndLogin::class.java.name, nextScreenName(screen))
        assertNull(server.row("members", mid))
        assertEquals("", OkrCommonSp.commonSp.token)
    }

    @Test
    fun removedMemberIsToldAndCanPickAnotherCompany() {
        val (_, mid) = member("13900031303", "13900031353", "移出公司")
        server.set("members", mid, "state", "removed")

        val screen = oneKeyLogin("13900031303")
        assertEquals(GetOutCompanyActivity::class.java, screen.javaClass)
        // ViewModelProvider on the activity returns the MainVm instance the screen itself uses, so
        // its userPojo shows when the screen's user data has loaded.
        val user = ViewModelProvider(screen as GetOutCompanyActivity)[MainVm::class.java].userPojo
        AppDriver.waitUntil("the user's data") { user.value != null }
        // The create button is tapped only after that data has arrived; it is expected to open the
        // default-team picker.
        AppDriver.click(screen.findViewById(R.id.nca_create_now)!!)
        assertEquals(AcvitityDefultTeam::class.java.name, nextScreenName(screen))
    }

    @Test
    fun pendingMemberSeesTheReview() {
        val (_, mid) = member("13900031304", "13900031354", "审核公司")
        // pending and refused each lead to their own screen, checked by class only.
        server.set("members", mid, "state", "pending")

        assertEquals(ReviewingJoinActivity::class.java, oneKeyLogin("13900031304").javaClass)
    }

    @Test
    fun refusedMemberSeesTheRefusal() {
        val (_, mid) = member("13900031305", "13900031355", "拒绝公司")
        server.set("members", mid, "state", "refused")

        assertEquals(RefuseJoinActivity::class.java, oneKeyLogin("13900031305").javaClass)
    }
}
