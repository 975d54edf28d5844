/*
 * Checks that the main drawer's application history lists a pending join request. The test seeds a
 * company that reviews the request and the user's own company, adds the user to the first as a
 * pending member, signs in and builds MainActivity by hand. Clicking the menu entry then opens a
 * dialog that fills from the server.
 */
package com.torromex.okrt.android.login

import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.main.DialogApplyHistory
import com.torromex.okrt.android.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** See my join applications: the main drawer's "申请记录" opens DialogApplyHistory. */
@RunWith(RobolectricTestRunner::class)
class CompanyApplyHistoryTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun listsTheCompaniesIAppliedTo() {
        val phone = "13800012001"
        server.addUser("13800012000", "审核人", null)
        val reviewing = server.addCompany("13800012000", "癸公司")
        server.addUser(phone, "冯十三", null)
        server.addCompany(phone, "我的公司")
        // Only this pending row is an application; the user's own company is not one, so the count
        // expected below is 1.
        CompanyJobs.addMember(reviewing, CompanyJobs.userByPhone(phone)!!["id"].asString, state = "pending")
        CompanyJobs.signIn(phone)
        // MainActivity started and resumed; its own window is not laid out here (the main screen has its own tests)
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        AppDriver.waitUntil("the main screen's start") { true }
        CompanyJobs.click(main, R.id.menu_apply_history)

        AppDriver.waitUntil("the applications") { AppDriver.texts(main).contains("癸公司") }
        val dialog = AppDriver.dialogs(main).single()
        assertTrue(dialog is DialogApplyHistory)
        // LocalDate.toString gives the yyyy-MM-dd form, matching a row inserted during this test;
        // the full list of texts is the failure message.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(listOf("已申请加入1 个企业", "待审核", LocalDate.now().toString())))
    }
}
