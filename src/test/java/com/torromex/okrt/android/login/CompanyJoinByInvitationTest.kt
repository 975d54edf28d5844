/*
 * Tests joining a company through its invitation link, signed out and signed in. invitation seeds
 * an owner, a company and an invitations row whose url points back to the test server; membership
 * finds the user's single member row in that company. Signed out, the test goes from register
 * through the scan, the invitation details and SMS verification to the functional-role step.
 * Signed in, appDetails opens the details screen with the invitation the server returns for the
 * id. The join result is read from the members table: active, or pending when the company reviews
 * joins.
 */
package com.torromex.okrt.android.login

import android.Manifest
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.login.CompanyJobs.check
import com.torromex.okrt.android.login.CompanyJobs.click
import com.torromex.okrt.android.login.CompanyJobs.type
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.ActivityIntervetDetails
import com.torromex.okrt.android.ui.login.ActivityRegister
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.login.fregment.ActivityVerifyPhone
import com.torromex.okrt.android.ui.main.ActivityAppIntervetDetails
import com.torromex.okrt.android.ui.main.QRCodeActivity
import com.torromex.okrt.android.util.ScanActivityDelegate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Join a company from its invitation QR code, signed out (ActivityIntervetDetails) and signed in (ActivityAppIntervetDetails). */
@RunWith(RobolectricTestRunner::class)
class CompanyJoinByInvitationTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A company whose owner made an invitation link; returns (companyId, invitationId). */
    private fun invitation(ownerPhone: String, company: String): Pair<String, String> {
        val owner = server.addUser(ownerPhone, "邀请人$ownerPhone", null)
        val cid = server.addCompany(ownerPhone, company)
        // The url is set after the insert because it contains the row id, which only the insert
        // returns.
        val id = server.insert("invitations", JsonObject().apply {
            addProperty("companyId", cid); addProperty("userId", owner); addProperty("permission", "0")
        })
        server.set("invitations", id, "url", server.baseUrl() + "invite?t=" + id)
        return cid to id
    }

    /**
     * single fails unless the user has exactly one member row in that company, so a duplicate join
     * fails the test too.
     */
    private fun membership(phone: String, cid: String) = server.rows("members")
        .single { it["companyId"].asString == cid && it["userId"].asString == CompanyJobs.userByPhone(phone)!!["id"].asString }

    @Test
    fun newcomerScansTheInvitationOnTheRegisterScreenAndJoins() {
        val (cid, id) = invitation("13800007000", "庚公司")
        val phone = "13800007001"
        // Camera permission is granted up front, before the scanner button is expected to start
        // QRCodeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val reg = AppDriver.open(ActivityRegister::class.java)
        click(reg, R.id.iv_scanner)
        // QRCodeActivity is only read off the queue, not run; the scan result goes straight to the
        // shared ScanActivityDelegate, using the same url the invitation row holds.
        assertEquals(QRCodeActivity::class.java.name, CompanyJobs.nextScreen(reg))
        ScanActivityDelegate.getInstance().scanDelegate.onScanResult(server.baseUrl() + "invite?t=" + id)

        val details = AppDriver.next(reg)
        assertEquals(ActivityIntervetDetails::class.java, details.javaClass)
        // The details show the inviting owner's name and the company, as seeded by invitation.
        assertTrue(AppDriver.texts(details).containsAll(listOf("邀请人13800007000", "庚公司")))
        type(details, R.id.et_phone, phone)
        type(details, R.id.et_name, "郑十一")
        check(details, R.id.laPwdLogin)
        click(details, R.id.laLogin)

        val verify = AppDriver.next(details)
        assertEquals(ActivityVerifyPhone::class.java, verify.javaClass)
        // The code comes from the server's SMS log and is typed one key at a time, as the
        // verification boxes need.
        CompanyJobs.typeKeys(verify, R.id.et_input, CompanyJobs.waitForSms(phone))
        click(verify, R.id.finish)

        // Success lands on the functional-role step, with the typed name stored on the user and an
        // active membership.
        assertEquals(ActivityFunctionalRole::class.java, AppDriver.next(verify).javaClass)
        assertEquals("郑十一", CompanyJobs.userByPhone(phone)!!["name"].asString)
        assertEquals("active", membership(phone, cid)["state"].asString)
    }

    /** The signed-in member's scan (MainActivity) opens ActivityAppIntervetDetails with the server's invitation. */
    private fun appDetails(phone: String, id: String): ActivityAppIntervetDetails {
        server.addUser(phone, "王十二", null)
        server.addCompany(phone, "自己的公司$phone")
        CompanyJobs.signIn(phone)
        // The server's invitation is passed as a Gson JSON string here, unlike the Serializable
        // extras of the other list screens.
        val info = runBlocking { httpManager.service.queryInterverInfo(id) }.data!!
        return AppDriver.open(ActivityAppIntervetDetails::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActivityAppIntervetDetails::class.java).putExtra("data", Gson().toJson(info)))
    }

    @Test
    fun memberJoinsAnotherCompanyFromTheInvitation() {
        val (cid, id) = invitation("13800007100", "辛公司")
        val phone = "13800007101"
        val details = appDetails(phone, id)
        assertTrue(AppDriver.texts(details).containsAll(listOf("邀请人13800007100", "辛公司")))
        click(details, R.id.join_team)

        // On join the signed-in details screen closes instead of starting another screen, so the
        // test waits for it to finish.
        AppDriver.waitUntil("the screen to close") { details.isFinishing }
        assertEquals("active", membership(phone, cid)["state"].asString)
    }

    @Test
    fun companyThatReviewsJoinsKeepsTheApplicationPending() {
        val (cid, id) = invitation("13800007200", "壬公司")
        // With joinApproval set, the same join becomes a pending application; the test waits for
        // the notice and then checks the state.
        server.set("companies", cid, "joinApproval", true)
        val phone = "13800007201"
        val details = appDetails(phone, id)
        click(details, R.id.join_team)

        AppDriver.waitUntil("the notice") { CompanyJobs.toast() == "已提交加入申请，请等待管理员审核" }
        assertEquals("pending", membership(phone, cid)["state"].asString)
    }
}
