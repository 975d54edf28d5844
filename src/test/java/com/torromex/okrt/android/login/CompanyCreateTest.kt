/*
 * Tests creating a company on ActivityCreateTeam for a user who already owns one. createScreen
 * seeds that user and company, signs in and opens the screen with the comfrom extra. Each test
 * then types and clicks by view id and reads the server tables to see what was created.
 */
package com.torromex.okrt.android.login

import android.content.Intent
import com.torromex.okrt.android.R
import com.torromex.okrt.android.login.CompanyJobs.click
import com.torromex.okrt.android.login.CompanyJobs.type
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTeam
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Create a company from the company list of the main drawer (ActivityCreateTeam). */
@RunWith(RobolectricTestRunner::class)
class CompanyCreateTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A signed-in member of one company opens team creation as the drawer's last company item does. */
    private fun createScreen(phone: String): ActivityCreateTeam {
        server.addUser(phone, "钱七", null)
        server.addCompany(phone, "旧公司")
        CompanyJobs.signIn(phone)
        return AppDriver.open(ActivityCreateTeam::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActivityCreateTeam::class.java).putExtra("comfrom", MainActivity.javaClass.name))
    }

    @Test
    fun createsTheCompanyAndEntersIt() {
        val phone = "13800010001"
        val create = createScreen(phone)
        type(create, R.id.et_team_name, "新公司")
        click(create, R.id.tv_join_team)

        // A valid name leads to the functional-role step, and the server should make the new
        // company the user's default with exactly one super-admin member row.
        assertEquals(ActivityFunctionalRole::class.java, AppDriver.next(create).javaClass)
        val user = CompanyJobs.userByPhone(phone)!!
        // single fails unless exactly one company has this name and owner, so a second copy would
        // also fail the test.
        val company = server.rows("companies").single { it["name"].asString == "新公司" && it["belonger"].asString == user["id"].asString }
        assertEquals(company["id"].asString, user["defaultCompanyId"].asString)
        // Counts only super-admin rows of the new company, so plain members do not change the
        // expected 1.
        assertEquals(1, server.rows("members").count { it["companyId"].asString == company["id"].asString && it["isSuperAdmin"].asInt == 1 })
    }

    @Test
    fun emptyNameIsRefused() {
        val phone = "13800010002"
        val create = createScreen(phone)
        click(create, R.id.tv_join_team)

        // An empty name gives this notice and creates nothing.
        assertEquals("请输入公司名称", CompanyJobs.toast())
        val uid = CompanyJobs.userByPhone(phone)!!["id"].asString
        // The count stays at 1, the company createScreen made.
        assertEquals(1, server.rows("companies").count { it["belonger"].asString == uid })
    }
}
