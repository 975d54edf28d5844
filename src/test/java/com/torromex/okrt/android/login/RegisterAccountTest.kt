/*
 * Registers a new account together with its company on ActivityRegister, backed by the fake
 * server. The happy path types a phone number, requests a code and reads the sent code with
 * CompanyJobs.waitForSms. It then fills in the name and company, ticks laPwdLogin and submits.
 * Success is judged by the next activity and by the users and companies rows. Failure cases are
 * judged by the toast text, by the submit view staying clickable and by no user row existing for
 * the number.
 */
package com.torromex.okrt.android.login

import android.view.View
import com.torromex.okrt.android.R
import com.torromex.okrt.android.login.CompanyJobs.check
import com.torromex.okrt.android.login.CompanyJobs.click
import com.torromex.okrt.android.login.CompanyJobs.type
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.ActivityRegister
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register a new account (with its company) on ActivityRegister. */
@RunWith(RobolectricTestRunner::class)
class RegisterAccountTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun registersAccountAndCompanyThenStartsTheGuide() {
        val phone = "13800005001"
        val reg = AppDriver.open(ActivityRegister::class.java)
        type(reg, R.id.et_phone, phone)
        click(reg, R.id.tv_get_code)
        type(reg, R.id.et_code, CompanyJobs.waitForSms(phone))
        type(reg, R.id.et_name, "王小明")
        type(reg, R.id.et_company_name, "明日科技")
        // laPwdLogin serves as the agreement tick. The last test leaves it unticked and expects
        // the agreement toast.
        check(reg, R.id.laPwdLogin)
        click(reg, R.id.laLogin)

        assertEquals(ActivityFunctionalRole::class.java, AppDriver.next(reg).javaClass)
        val user = CompanyJobs.userByPhone(phone)!!
        assertEquals("王小明", user["name"].asString)
        // The company is found through its belonger field matching the new user's id, and single
        // also asserts that exactly one company was created.
        val company = server.rows("companies").single { it["belonger"].asString == user["id"].asString }
        assertEquals("明日科技", company["name"].asString)
    }

    @Test
    fun aRefusedRegistrationLeavesTheButtonTappable() {
        val phone = "13800005003"
        val reg = AppDriver.open(ActivityRegister::class.java)
        type(reg, R.id.et_phone, phone)
        click(reg, R.id.tv_get_code)
        val code = CompanyJobs.waitForSms(phone)
        // Picks a code that is certain to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(reg, R.id.et_code, if (code == "000000") "111111" else "000000")
        type(reg, R.id.et_name, "赵六")
        type(reg, R.id.et_company_name, "六合公司")
        check(reg, R.id.laPwdLogin)
        click(reg, R.id.laLogin)
        AppDriver.waitUntil("the wrong code refused") { CompanyJobs.toast() == "验证码错误或已过期" }

        // After the server refuses the registration, laLogin must accept taps again so the user
        // can retry.
        assertTrue(reg.findViewById<View>(R.id.laLogin)!!.isClickable)
    }

    @Test
    fun withoutAgreeingNothingIsRegistered() {
        val phone = "13800005002"
        val reg = AppDriver.open(ActivityRegister::class.java)
        type(reg, R.id.et_phone, phone)
        // No code was ever requested here. The test expects the agreement toast, not a code error,
        // and expects no user row to be created.
        type(reg, R.id.et_code, "123456")
        type(reg, R.id.et_name, "李四")
        type(reg, R.id.et_company_name, "四方公司")
        click(reg, R.id.laLogin)

        assertEquals("请勾选并同意协议", CompanyJobs.toast())
        assertNull(CompanyJobs.userByPhone(phone))
    }
}
