/*
 * Covers the list a new user sees when companies have invited that user's phone. invite writes a
 * phone invitation row. listScreen seeds the user, the invitations and a session, then opens the
 * list with the server's invitationcompany answer as a Serializable extra. The tests pick a row
 * and press join, then read the members table and the user row to see what the join wrote.
 */
package com.torromex.okrt.android.login

import android.content.Intent
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.login.CompanyJobs.click
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.login.fregment.ActivityTeamIntervetList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.Serializable

/** A new user invited by two companies joins one of them on ActivityTeamIntervetList. */
@RunWith(RobolectricTestRunner::class)
class CompanyInvitationListTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * An invitation keyed only by phone; no member row exists until the user joins, which the
     * refusal test relies on.
     */
    private fun invite(companyId: String, phone: String) = server.insert("phoneInvitations",
        JsonObject().apply { addProperty("companyId", companyId); addProperty("phone", phone) })

    private fun listScreen(phone: String, vararg companies: String): ActivityTeamIntervetList {
        server.addUser(phone, "吴十", null)
        companies.forEach { invite(it, phone) }
        CompanyJobs.signIn(phone)
        // the server's invitations, handed over as the sign-in screens do (UtilUsetTurn.gotoTeamCHose)
        val info = runBlocking { httpManager.service.invitationcompany() }.data!!
        return AppDriver.open(ActivityTeamIntervetList::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActivityTeamIntervetList::class.java).putExtra("data", info as Serializable))
    }

    @Test
    fun joinsTheChosenCompany() {
        server.addUser("13800008000", "邀请人", null)
        val first = server.addCompany("13800008000", "丙公司")
        val second = server.addCompany("13800008000", "丁公司")
        val phone = "13800008001"
        val list = listScreen(phone, first, second)
        // The create-team entry shows next to the invitations.
        assertTrue(AppDriver.texts(list).containsAll(listOf("丙公司", "丁公司", "创建团队")))

        // Row 0 is chosen before join; pressing join with no row chosen is refused, as the second
        // test shows.
        CompanyJobs.clickRow(list, R.id.recycler, 0)
        click(list, R.id.tv_join_team)

        assertEquals(ActivityFunctionalRole::class.java, AppDriver.next(list).javaClass)
        val uid = CompanyJobs.userByPhone(phone)!!["id"].asString
        val mine = server.rows("members").filter { it["userId"].asString == uid }
        // Exactly one membership, active and in the first company: the second invitation stays
        // unused.
        assertEquals(listOf(first to "active"), mine.map { it["companyId"].asString to it["state"].asString })
        // Joining also makes the joined company the user's default.
        assertEquals(first, CompanyJobs.userByPhone(phone)!!["defaultCompanyId"].asString)
    }

    @Test
    fun joiningWithoutChoosingIsRefused() {
        server.addUser("13800008010", "邀请人", null)
        val company = server.addCompany("13800008010", "戊公司")
        val phone = "13800008011"
        val list = listScreen(phone, company)
        click(list, R.id.tv_join_team)

        // With no row chosen the screen shows this notice and writes no member row for the user.
        assertEquals("请至少选择一个企业", CompanyJobs.toast())
        val uid = CompanyJobs.userByPhone(phone)!!["id"].asString
        assertTrue(server.rows("members").none { it["userId"].asString == uid })
    }
}
