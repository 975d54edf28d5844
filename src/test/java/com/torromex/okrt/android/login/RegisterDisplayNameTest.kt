/*
 * Tests ActivityNewName for a signed-in user who has no name yet. nameScreen seeds the user and a
 * company, signs in with CompanyJobs.signIn and opens the screen directly. A typed name is saved
 * and leads on to ActivityFunctionalRole. An empty field shows a toast and leaves the stored name
 * unchanged.
 */
package com.torromex.okrt.android.login

import com.torromex.okrt.android.R
import com.torromex.okrt.android.login.CompanyJobs.click
import com.torromex.okrt.android.login.CompanyJobs.type
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.login.fregment.ActivityNewName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Set my display name on ActivityNewName, shown after sign-in while the name is still the phone number. */
@RunWith(RobolectricTestRunner::class)
class RegisterDisplayNameTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    private fun nameScreen(phone: String): ActivityNewName {
        // The user is seeded with a null name. The second test then expects the stored name to
        // equal the phone number, which is the state this screen is meant for.
        server.addUser(phone, null, null)
        server.addCompany(phone, "名字公司$phone")
        CompanyJobs.signIn(phone)
        return AppDriver.open(ActivityNewName::class.java)
    }

    @Test
    fun savesTheNameAndGoesOn() {
        val phone = "13800011001"
        val screen = nameScreen(phone)
        type(screen, R.id.et_input, "孙八")
        click(screen, R.id.tv_net_step)

        assertEquals(ActivityFunctionalRole::class.java, AppDriver.next(screen).javaClass)
        assertEquals("孙八", CompanyJobs.userByPhone(phone)!!["name"].asString)
    }

    @Test
    fun emptyNameIsNotSent() {
        val phone = "13800011002"
        val screen = nameScreen(phone)
        click(screen, R.id.tv_net_step)

        // The toast is read at once, without waitUntil, so the empty-name check happens before any
        // request. The stored name remains the phone number.
        assertEquals("请输入用户名", CompanyJobs.toast())
        assertEquals(phone, CompanyJobs.userByPhone(phone)!!["name"].asString)
    }
}
