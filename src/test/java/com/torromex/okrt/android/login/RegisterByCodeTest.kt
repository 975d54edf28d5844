/*
 * Tests registration through ActivityVerifyPhone followed by company creation on
 * ActivityCreateTeam. verifyScreen opens the verify screen with the phone number supplied as an
 * intent extra. The test asks for a code, reads it from the fake server with
 * CompanyJobs.waitForSms, enters it key by key and submits. A correct code moves on to
 * ActivityCreateTeam, whose form sets the user's name and the new company's name before
 * ActivityFunctionalRole opens. A wrong code must produce the error toast and leave no user for
 * the number.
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
import com.torromex.okrt.android.ui.login.fregment.ActivityVerifyPhone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Register by SMS code: ActivityVerifyPhone (comefrom=2) registers the number, then ActivityCreateTeam makes its first company. */
@RunWith(RobolectricTestRunner::class)
class RegisterByCodeTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * The number reaches the screen only through the phone extra. No phone field is typed in these
     * tests.
     */
    private fun verifyScreen(phone: String) = AppDriver.open(ActivityVerifyPhone::class.java,
        Intent(RuntimeEnvironment.getApplication(), ActivityVerifyPhone::class.java).putExtra("phone", phone).putExtra("comefrom", 2))

    @Test
    fun codeRegistersTheNumberAndTheFirstCompanyIsCreated() {
        val phone = "13800005101"
        val verify = verifyScreen(phone)
        click(verify, R.id.can_send_code)
        CompanyJobs.typeKeys(verify, R.id.et_input, CompanyJobs.waitForSms(phone))
        click(verify, R.id.finish)

        val create = AppDriver.next(verify)
        assertEquals(ActivityCreateTeam::class.java, create.javaClass)
        // Right after verification the user already exists, with the phone number as its name.
        // ActivityCreateTeam then replaces that name.
        assertEquals(phone, CompanyJobs.userByPhone(phone)!!["name"].asString)
        type(create, R.id.et_name, "赵六")
        type(create, R.id.et_team_name, "六六工作室")
        click(create, R.id.tv_join_team)

        assertEquals(ActivityFunctionalRole::class.java, AppDriver.next(create).javaClass)
        val user = CompanyJobs.userByPhone(phone)!!
        assertEquals("赵六", user["name"].asString)
        // single asserts that exactly one company belongs to the new user and that it carries the
        // team name that was typed.
        val company = server.rows("companies").single { it["belonger"].asString == user["id"].asString }
        assertEquals("六六工作室", company["name"].asString)
    }

    @Test
    fun wrongCodeRegistersNothing() {
        val phone = "13800005102"
        val verify = verifyScreen(phone)
        click(verify, R.id.can_send_code)
        val code = CompanyJobs.waitForSms(phone)
        // Chooses a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        CompanyJobs.typeKeys(verify, R.id.et_input, if (code == "000000") "111111" else "000000")
        click(verify, R.id.finish)

        // The toast is polled because the refusal arrives after a round trip to the fake server.
        AppDriver.waitUntil("the error") { CompanyJobs.toast() == "验证码错误或已过期" }
        assertNull(CompanyJobs.userByPhone(phone))
    }
}
