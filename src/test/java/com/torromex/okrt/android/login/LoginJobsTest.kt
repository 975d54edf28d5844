/*
 * Runs the app's sign-in paths against the test server: the first-start privacy dialog, one-key
 * login, password and SMS login, password reset, account cancellation and the guide pages. Each
 * test seeds users and companies and opens a screen through the helpers at the bottom, the way the
 * app reaches it. It then checks the next started screen, the server's tables or the token in
 * preferences. setUp starts a signed-out session with the policy agreed, and tearDown clears the
 * SIM number property.
 */
package com.torromex.okrt.android.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.login.ActivityGuide
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.login.InitActivity
import com.torromex.okrt.android.ui.login.UnsubscribeUserActivity
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTeam
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.login.fregment.ActivityPassLogin
import com.torromex.okrt.android.ui.login.fregment.ActivityResetPassword
import com.torromex.okrt.android.ui.login.fregment.ActivityVerifyPhone
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.settle.SettingsActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Login jobs, each from the screen the app opens it on. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @Before
    fun setUp() {
        // A first start: nobody signed in, privacy policy already agreed (the privacy tests clear it).
        AppDriver.begin(agreed = false)
        OkrCommonSp.commonSp.agreement = "OK"
    }

    @After
    fun tearDown() {
        System.clearProperty("okrt.simPhone")
        AppDriver.end()
    }

    @Test
    fun agreeToPrivacyPolicyOnFirstStart() {
        // An empty agreement makes the privacy dialog show; agreeing stores "OK" again, closes
        // every dialog and keeps the login screen open.
        OkrCommonSp.commonSp.agreement = ""
        val login = firstScreen()
        click(dialogView(login, R.id.tv_sure))
        assertEquals("OK", OkrCommonSp.commonSp.agreement)
        assertTrue(AppDriver.dialogs(login).none { it.dialog?.isShowing == true })
        assertFalse(login.isFinishing)
    }

    @Test
    fun decliningThePrivacyPolicyLeavesTheApp() {
        OkrCommonSp.commonSp.agreement = ""
        val login = firstScreen()
        // Declining closes the screen and leaves the agreement empty.
        click(dialogView(login, R.id.tv_cancel))
        AppDriver.waitUntil("the screen to close") { login.isFinishing }
        assertEquals("", OkrCommonSp.commonSp.agreement)
    }

    @Test
    fun oneKeyLoginWithTheSimsNumber() {
        val phone = "13800000201"
        // One-key login takes the number from this property; tearDown clears it.
        System.setProperty("okrt.simPhone", phone)
        val login = AppDriver.open(ActivityRegisterAndLogin::class.java)
        // A number not seen before gets an account and, having no company yet, is sent to create one.
        assertEquals(ActivityCreateTeam::class.java.name, nextIntent(login).component!!.className)
        val user = server.rows("users").single { it.get("username").asString == phone }
        // The token saved in preferences must belong to the account made for this number.
        val token = server.row("tokens", OkrCommonSp.commonSp.token)!!
        assertEquals(user.get("id").asString, token.get("userId").asString)
    }

    @Test
    fun logInWithPhoneAndPassword() {
        val phone = "13800000301"
        server.addUser(phone, "张三", "abc12345")
        val company = server.addCompany(phone, "三号公司")
        // Marks the owner's member row as past the guide, so password login reaches MainActivity
        // rather than the functional-role step the SMS test sees.
        finishGuide(phone)
        val passLogin = passwordLoginScreen()
        type(passLogin, R.id.et_phone, phone)
        // A registered number is not offered registration.
        val vm = ViewModelProvider(passLogin).get(LoginVM::class.java)
        // The number check answers after typing; once it has answered, the registration dialog
        // must stay hidden for a registered number.
        AppDriver.waitUntil("the number check") { vm.verificationphoneisregister.value != null }
        assertFalse(passLogin.dialog.dialog.isShowing)
        type(passLogin, R.id.et_pwd, "abc12345")
        passLogin.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = true
        click(passLogin.findViewById<View>(R.id.laLogin)!!)
        assertEquals(MainActivity::class.java.name, nextIntent(passLogin).component!!.className)
        val token = server.row("tokens", MyApplication.getInstance().token)!!
        // The token the app keeps points at the user's only company, so the login entered it.
        assertEquals(company, token.get("companyId").asString)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        val phone = "13800000302"
        server.addUser(phone, "李四", "abc12345")
        val passLogin = passwordLoginScreen()
        type(passLogin, R.id.et_phone, phone)
        type(passLogin, R.id.et_pwd, "wrong9999")
        passLogin.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = true
        click(passLogin.findViewById<View>(R.id.laLogin)!!)
        // The error arrives as a toast, no screen is started and no token is stored.
        AppDriver.waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(passLogin.isFinishing)
        assertEquals("", OkrCommonSp.commonSp.token)
    }

    @Test
    fun logInWithPhoneAndSmsCode() {
        val phone = "13800000401"
        server.addUser(phone, "王五", null)
        server.addCompany(phone, "四号公司")
        // comefrom 1 opens verification for SMS login; the reset test below uses 3.
        val verify = verifyScreen(phone, 1)
        enterCode(verify, resendCode(verify, phone))
        // A fresh company's guide starts with choosing a functional role.
        assertEquals(ActivityFunctionalRole::class.java.name, nextIntent(verify).component!!.className)
        assertNull(server.lastSmsCode(phone)) // the code is used up
        assertTrue(server.row("tokens", MyApplication.getInstance().token) != null)
    }

    @Test
    fun resetAForgottenPassword() {
        val phone = "13800000601"
        server.addUser(phone, "赵六", "old12345")
        val verify = verifyScreen(phone, 3)
        // The same code is used twice, first on the verification screen and then in the reset
        // form.
        val code = resendCode(verify, phone)
        enterCode(verify, code)
        val reset = AppDriver.next(verify) as ActivityResetPassword
        // The verification screen closes when it opens the reset form.
        assertTrue(verify.isFinishing)
        type(reset, R.id.et_phone, phone)
        type(reset, R.id.et_code, code)
        type(reset, R.id.et_pwd, "new12345")
        type(reset, R.id.et_pwd_repeat, "new12345")
        click(reset.findViewById<View>(R.id.tv_net_step)!!)
        AppDriver.waitUntil("the reset to finish") { reset.isFinishing }
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        // Read straight from the server: the new password answers 200 and the old one 500.
        assertEquals(200, passwordLoginStatus(phone, "new12345"))
        assertEquals(500, passwordLoginStatus(phone, "old12345"))
    }

    @Test
    fun cancelMyAccount() {
        val phone = "13800001401"
        val uid = server.addUser(phone, "孙七", "abc12345")
        val company = server.addCompany(phone, "十四号公司")
        // A session is built by hand: a tokens row, the same token in preferences and in
        // MyApplication, and a userPojo whose userInfo carries the id, name and phone the cancel
        // screen shows.
        val token = "cancelAccountToken" + System.nanoTime()
        server.insert("tokens", JsonObject().apply {
            addProperty("id", token); addProperty("userId", uid); addProperty("companyId", company)
        })
        OkrCommonSp.commonSp.token = token
        MyApplication.getInstance().token = token
        MyApplication.getInstance().userPojo = Gson().fromJson(
            """{"userInfo":{"id":"$uid","name":"孙七","username":"$phone"}}""", DefaultCompanyInfo::class.java)
        val settings = AppDriver.open(SettingsActivity::class.java)
        click(settings.findViewById<View>(R.id.sa_tv_destroy)!!)
        val cancel = AppDriver.next(settings) as UnsubscribeUserActivity
        assertEquals(phone, cancel.findViewById<TextView>(R.id.tv_phone)!!.text.toString())
        val quit = cancel.findViewById<TextView>(R.id.tv_quite)!!
        // The first tap cancels the account: the server drops the token and the button's label
        // changes.
        click(quit)
        AppDriver.waitUntil("the account to be cancelled") { quit.text.toString() == "退出" }
        assertNull(server.row("tokens", token))
        // The second tap closes the cancel screen, and the settings screen is expected to close
        // after it.
        click(quit)
        assertTrue(cancel.isFinishing)
        AppDriver.waitUntil("the settings screen to close") { settings.isFinishing }
    }

    @Test
    fun swipingPastTheGuidesLastPageOpensLogin() {
        val guide = AppDriver.open(ActivityGuide::class.java)
        val pages = guide.findViewById<ViewPager>(R.id.view_pager)!!
        // Five pages; setting item 4, the last, without animation is enough to start login and
        // finish the guide.
        assertEquals(5, pages.adapter!!.count)
        pages.setCurrentItem(4, false)
        assertEquals(ActivityRegisterAndLogin::class.java, AppDriver.next(guide).javaClass)
        assertTrue(guide.isFinishing)
    }

    // ---- the screens as the app opens them

    /** Launcher → register-and-login screen with the privacy dialog. */
    private fun firstScreen(): Activity {
        val init = AppDriver.open(InitActivity::class.java)
        val login = AppDriver.next(init)
        assertEquals(ActivityRegisterAndLogin::class.java, login.javaClass)
        // The dialog can appear after the screen opens, so the helper waits for it before
        // returning.
        AppDriver.waitUntil("the privacy dialog") { AppDriver.dialogs(login).isNotEmpty() }
        return login
    }

    /** Register-and-login screen → "登录" → password login. */
    private fun passwordLoginScreen(): ActivityPassLogin {
        val login = AppDriver.open(ActivityRegisterAndLogin::class.java)
        // The login entry leads to the password screen, which the tests drive directly.
        click(login.findViewById<View>(R.id.tv_login)!!)
        return AppDriver.next(login) as ActivityPassLogin
    }

    /**
     * comefrom picks what the verification screen does after a valid code; this file uses 1 for
     * SMS login and 3 for a reset.
     */
    private fun verifyScreen(phone: String, comefrom: Int): ActivityVerifyPhone =
        AppDriver.open(ActivityVerifyPhone::class.java, Intent(RuntimeEnvironment.getApplication(), ActivityVerifyPhone::class.java)
            .putExtra("phone", phone).putExtra("comefrom", comefrom))

    /** Waits out the 60 s countdown, asks for a code again and reads the SMS the server sent. */
    private fun resendCode(verify: Activity, phone: String): String {
        // Advances the main looper 61 s, one second past the countdown, so the button shows its
        // resend label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val resend = verify.findViewById<TextView>(R.id.can_send_code)!!
        assertEquals("重新获取验证码", resend.text.toString())
        click(resend)
        // Only the code from this resend is used; it is read from the server's SMS log.
        AppDriver.waitUntil("the SMS code") { server.lastSmsCode(phone) != null }
        return server.lastSmsCode(phone)!!
    }

    /** Types the code one digit at a time, as the keyboard does, and confirms. */
    private fun enterCode(verify: Activity, code: String) {
        val input = verify.findViewById<EditText>(R.id.et_input)!!
        // A single setText would arrive as one change; appending each digit keeps the per-key
        // changes the code boxes follow.
        code.forEach { input.append(it.toString()) }
        click(verify.findViewById<View>(R.id.finish)!!)
    }

    private fun finishGuide(phone: String) {
        // single throws unless exactly one user and exactly one member row match, which fits a
        // user with only the company addCompany made.
        val uid = server.rows("users").single { it.get("username").asString == phone }.get("id").asString
        val member = server.rows("members").single { it.get("userId").asString == uid }
        server.set("members", member.get("id").asString, "guideFinish", true)
    }

    private fun type(a: Activity, id: Int, text: String) = AppDriver.type(a.findViewById<EditText>(id)!!, text)

    /**
     * dialog!! and findViewById!! fail the test when the first dialog or the view is missing.
     */
    private fun dialogView(a: Activity, id: Int): TextView =
        AppDriver.dialogs(a).first().dialog!!.findViewById<TextView>(id)!!

    /** The intent of the next screen the app started (without opening it). */
    private fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        // Polls until the activity has started something; nextStartedActivity removes the intent
        // from Robolectric's queue, so each intent is returned only once.
        AppDriver.waitUntil("a screen after ${from.javaClass.simpleName}") {
            intent = shadowOf(from).nextStartedActivity; intent != null
        }
        return intent!!
    }

    /** The status the server answers to a password sign-in. */
    private fun passwordLoginStatus(phone: String, password: String): Int {
        // Calls the server's password sign-in endpoint directly, without the app, so the result
        // shows only what the server accepts.
        val c = URL(server.baseUrl() + "api/auth/jwt/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"username":"$phone","password":"$password"}""".toByteArray()) }
        val body = c.inputStream.bufferedReader().readText()
        // The status is read from the JSON body, not from the HTTP code; inputStream throws on an
        // HTTP error code, so the expected 500 must arrive inside a successful response.
        return Gson().fromJson(body, JsonObject::class.java).get("status").asInt
    }
}
