/*
 * Checks the default-company picker for a member of two companies. The owner's two companies and
 * the user's member rows are seeded, and the user signs in. The picker gets the server's
 * getDefault answer as a Serializable extra, with creation turned off. Tapping a row is expected
 * to set the user's default and start MainActivity, which is only read from the queue and not
 * opened.
 */
package com.torromex.okrt.android.login

import android.content.Intent
import com.torromex.okrt.android.R
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.fregment.AcvitityDefultTeam
import com.torromex.okrt.android.ui.main.MainActivity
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

/** A member of two companies with no default picks one on AcvitityDefultTeam and enters it. */
@RunWith(RobolectricTestRunner::class)
class CompanyDefaultPickTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun picksTheSecondCompanyAndEntersIt() {
        val phone = "13800009001"
        server.addUser("13800009000", "老板", null)
        val first = server.addCompany("13800009000", "甲公司")
        val second = server.addCompany("13800009000", "乙公司")
        val uid = server.addUser(phone, "周九", null)
        CompanyJobs.addMember(first, uid)
        CompanyJobs.addMember(second, uid)
        CompanyJobs.signIn(phone)
        // the server's list, handed over as the sign-in screens do (UtilUsetTurn.gotoDefaulltTeamCHose)
        val info = runBlocking { httpManager.service.getDefault() }.data!!
        val pick = AppDriver.open(AcvitityDefultTeam::class.java, Intent(RuntimeEnvironment.getApplication(), AcvitityDefultTeam::class.java)
            .putExtra("data", info as Serializable).putExtra("canCreate", false))
        // The heading counts both companies, and both names are listed.
        assertTrue(AppDriver.texts(pick).containsAll(listOf("有2个团队,点击可直接加入", "甲公司", "乙公司")))

        // Position 1 is zero-based, the second row; the test expects it to be the second company.
        CompanyJobs.clickRow(pick, R.id.recycler, 1)

        assertEquals(MainActivity::class.java.name, CompanyJobs.nextScreen(pick))
        // The pick is stored on the server as the user's defaultCompanyId.
        assertEquals(second, CompanyJobs.userByPhone(phone)!!["defaultCompanyId"].asString)
    }
}
