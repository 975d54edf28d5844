/*
 * Drives the settings screens of a signed-in user end to end under Robolectric. Each test checks
 * what the screens show and also what the test server's tables hold afterwards. Each test opens
 * MainActivity and walks the drawer into SettingsActivity through the private helpers, which wait
 * for the account info before tapping a row. It then steps through whatever screen AppDriver.next
 * reports as started from the current one. Sheets and confirm dialogs are reached through
 * dialogView, which polls the activity's dialogs until one holds the wanted view id.
 */
package com.torromex.okrt.android.settle

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.login.fregment.ActivityVerifyPhone
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.settle.ModifyPhoneActivity
import com.torromex.okrt.android.ui.settle.SettingsActivity
import com.torromex.okrt.android.ui.settle.VeriEmailActivity
import com.torromex.okrt.android.ui.settle.VeriPhoneActivity
import com.torromex.okrt.android.ui.settle.ModifyPwdActivity
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.sp.OkrCommonSp
import org.junit.Assert.assertNull
import java.io.File
import android.webkit.WebView
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.ui.main.WebActivity2
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Settings jobs: password, phone, email, cache and log-out, from the drawer's 设置 screen. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * AppDriver.begin and end bracket every test, so each test starts from the driver's fresh
     * state and must not rely on screens left by another.
     */
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun bindAnEmailAfterVerifyingMyPhone() {
        // me supplies the phone whose SMS code is read back and the userId whose users row is
        // checked at the end.
        val me = SignedIn("13700011701", "钱邮箱")
        val account = accountScreen(settings())
        click(account.findViewById<View>(R.id.mpa_ll_email)!!)
        // The email row first asks for phone verification; the sheet's button carries the id
        // tv_change_phone here too, as in the phone and password sheets.
        click(dialogView(account, R.id.tv_change_phone))
        val verify = AppDriver.next(account) as ActivityVerifyPhone
        // The code exists on the server only once the app has asked for it, so this wait must come
        // before lastSmsCode is dereferenced with !!.
        AppDriver.waitUntil("the SMS code") { server.lastSmsCode(me.phone) != null }
        enterCode(verify, server.lastSmsCode(me.phone)!!)
        val email = AppDriver.next(verify) as VeriEmailActivity
        // The verify screen must finish when it hands over to VeriEmailActivity, so going back
        // from the email step does not return to the code screen.
        assertTrue(verify.isFinishing)

        AppDriver.type(email.findViewById<EditText>(R.id.vea_email)!!, "qian@example.com")
        click(email.findViewById<View>(R.id.vea_commit)!!)
        AppDriver.waitUntil("the email to be saved") { email.isFinishing }
        assertTrue(ShadowToast.showedToast("修改成功"))
        assertEquals("qian@example.com", server.row("users", me.userId)["email"].asString)
        // The new address must reach the users row and also the account screen's email text, which
        // is checked without reopening that screen.
        assertEquals("qian@example.com", account.findViewById<TextView>(R.id.mpa_tv_email)!!.text.toString())
    }

    @Test
    fun aMalformedEmailIsRefused() {
        val me = SignedIn("13700011702")
        val email = AppDriver.open(VeriEmailActivity::class.java)
        AppDriver.type(email.findViewById<EditText>(R.id.vea_email)!!, "qian@")
        click(email.findViewById<View>(R.id.vea_commit)!!)
        assertTrue(ShadowToast.showedToast("邮箱输入错误"))
        // A malformed address leaves the screen open and writes nothing: the users row must not
        // even have an email key.
        assertTrue(!email.isFinishing && !server.row("users", me.userId).has("email"))
    }

    @Test
    fun changeMyPassword() {
        val me = SignedIn("13700011501")
        val settings = settings()
        val pwd = passwordScreen(settings)
        // With a password on record, the old-password field is visible;
        // setAFirstPasswordWhenIHaveNone checks the GONE case.
        assertEquals(View.VISIBLE, pwd.findViewById<View>(R.id.mpa_old_pwd)!!.visibility)
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_old_pwd)!!, "pw123456")
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_pwd)!!, "new12345")
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_sure_pwd)!!, "new12345")
        click(pwd.findViewById<View>(R.id.mpa_done)!!)
        AppDriver.waitUntil("the password to be changed") { pwd.isFinishing }
        // The row holds the password as typed, so it is compared to the plain new value.
        assertEquals("new12345", server.row("users", me.userId)["password"].asString)
    }

    @Test
    fun theScreenTurnsWithThePasswordSheetOpen() {
        SignedIn("13700011504")
        val settings = settings()
        AppDriver.waitUntil("my account info") { settingsUserInfoLoaded(settings) }
        click(settings.findViewById<View>(R.id.sa_ll_pwd)!!)
        // This only waits until the sheet is showing; nothing in it is tapped before the screen is
        // recreated.
        dialogView(settings, R.id.tv_change_phone)
        // recreate rebuilds SettingsActivity as a configuration change would, and returns the new
        // instance.
        val turned = AppDriver.recreate(settings) as SettingsActivity
        assertTrue(AppDriver.dialogs(turned).isEmpty()) // the sheet, which can't be built again, is closed
        // The rebuilt screen must still lead through its own sheet to ModifyPwdActivity, so rows
        // and sheet work after recreation.
        passwordScreen(turned)
    }

    @Test
    fun aWrongOldPasswordIsRefused() {
        val me = SignedIn("13700011502")
        val pwd = passwordScreen(settings())
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_old_pwd)!!, "wrong1234")
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_pwd)!!, "new12345")
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_sure_pwd)!!, "new12345")
        click(pwd.findViewById<View>(R.id.mpa_done)!!)
        // The screen stays open on a refusal, so the wait is on the toast rather than on
        // isFinishing.
        AppDriver.waitUntil("the refusal") { ShadowToast.showedToast("原密码错误") }
        assertTrue(!pwd.isFinishing)
        // pw123456 is the password the row holds from sign-in, and it must be untouched after the
        // refusal.
        assertEquals("pw123456", server.row("users", me.userId)["password"].asString)
    }

    @Test
    fun setAFirstPasswordWhenIHaveNone() {
        val me = SignedIn("13700011503")
        // This must run before settings() is called, so that the screen loads the user with no
        // password.
        server.set("users", me.userId, "password", null) // signed up by SMS code, never set one
        val settings = settings()
        // The hint reads 未设置 only once the loaded user info shows no password.
        AppDriver.waitUntil("the unset hint") { settings.findViewById<TextView>(R.id.password_content)!!.hint?.toString() == "未设置" }
        val pwd = passwordScreen(settings)
        // With no password on record, the old-password field is hidden and only the new and
        // confirm fields are filled.
        assertEquals(View.GONE, pwd.findViewById<View>(R.id.mpa_old_pwd)!!.visibility)
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_pwd)!!, "first123")
        AppDriver.type(pwd.findViewById<EditText>(R.id.mpa_sure_pwd)!!, "first123")
        click(pwd.findViewById<View>(R.id.mpa_done)!!)
        AppDriver.waitUntil("the password to be set") { pwd.isFinishing }
        assertEquals("first123", server.row("users", me.userId)["password"].asString)
        // After the save, the settings screen clears the hint to an empty string without being
        // reopened.
        assertEquals("", settings.findViewById<TextView>(R.id.password_content)!!.hint.toString())
    }

    @Test
    fun changeMyPhoneNumber() {
        val me = SignedIn("13700011601", "孙换号")
        val account = accountScreen(settings())
        // The account screen shows the signed-in phone before any change is made.
        assertEquals(me.phone, account.findViewById<TextView>(R.id.mpa_tv_phone)!!.text.toString())
        click(account.findViewById<View>(R.id.mpa_ll_phone)!!)
        click(dialogView(account, R.id.tv_change_phone))
        val verify = AppDriver.next(account) as ActivityVerifyPhone
        AppDriver.waitUntil("the SMS code") { server.lastSmsCode(me.phone) != null }
        enterCode(verify, server.lastSmsCode(me.phone)!!)
        val change = AppDriver.next(verify) as VeriPhoneActivity

        val newPhone = "13700011609"
        AppDriver.type(change.findViewById<EditText>(R.id.vpa_phone_num)!!, newPhone)
        // vpa_go_three asks for a code to be sent to the new number; the hint becomes visible only
        // after that and names the number.
        click(change.findViewById<View>(R.id.vpa_go_three)!!)
        val hint = change.findViewById<TextView>(R.id.vpa_hint)!!
        AppDriver.waitUntil("the code step") { hint.visibility == View.VISIBLE }
        assertEquals("验证码已发送至 $newPhone", hint.text.toString())
        // The code field is an EditText nested inside the vpa_phone_code view. Nothing is clicked
        // after typing, so entering the last digit alone must complete the change.
        val code = change.findViewById<View>(R.id.vpa_phone_code)!!.findViewById<EditText>(R.id.et_code)!!
        server.lastSmsCode(newPhone)!!.forEach { code.append(it.toString()) }
        AppDriver.waitUntil("the number to be changed") { change.isFinishing }
        assertTrue(ShadowToast.showedToast("修改成功"))
        // The phone number is stored as the username column of users.
        assertEquals(newPhone, server.row("users", me.userId)["username"].asString)
        assertEquals(newPhone, account.findViewById<TextView>(R.id.mpa_tv_phone)!!.text.toString())
    }

    @Test
    fun clearTheCache() {
        SignedIn("13700011801")
        val app = RuntimeEnvironment.getApplication()
        // This writes 3 * 1024 * 1024 = 3,145,728 zero bytes into cacheDir/images, and the screen
        // is expected to report that as 3.00M.
        File(app.cacheDir, "images").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        val settings = settings()
        assertEquals("3.00M", settings.findViewById<TextView>(R.id.sa_tv_clear)!!.text.toString())
        click(settings.findViewById<View>(R.id.sa_ll_clear)!!)
        // The confirm dialog repeats the same size in its question.
        val confirm = dialogView(settings, R.id.dialog_content)
        assertEquals("确定清除全部缓存（3.00M）吗？", confirm.text.toString())
        // Tapping the dialog_content text is what confirms here; afterwards the label reads 0M and
        // the file is gone.
        click(confirm)
        assertEquals("0M", settings.findViewById<TextView>(R.id.sa_tv_clear)!!.text.toString())
        assertTrue(!File(app.cacheDir, "images/a.bin").exists())
    }

    @Test
    fun logOut() {
        val me = SignedIn("13700011802")
        val settings = settings()
        click(settings.findViewById<View>(R.id.sa_tv_loginout)!!)
        // Logging out opens ActivityRegisterAndLogin and finishes the settings screen.
        assertEquals(ActivityRegisterAndLogin::class.java, AppDriver.next(settings).javaClass)
        assertTrue(settings.isFinishing)
        // Logging out removes the token both on the server, where the tokens row goes away, and
        // locally, where OkrCommonSp holds an empty string.
        assertNull(server.row("tokens", me.token))
        assertEquals("", OkrCommonSp.commonSp.token)
    }

    @Test
    fun readTheAgreements() {
        SignedIn("13700011803")
        val settings = settings()
        // Each Triple pairs an agreement row with the title WebActivity2 must show and the
        // ConstInfo URL its WebView must load. The URL comes from the WebView shadow's
        // lastLoadedUrl.
        for ((id, title, url) in listOf(Triple(R.id.tv_privacy_agreement, "隐私协议", ConstInfo.privateAgreement),
                Triple(R.id.tv_service_agreement, "服务协议", ConstInfo.serviceAgreement))) {
            click(settings.findViewById<View>(id)!!)
            val web = AppDriver.next(settings) as WebActivity2
            assertEquals(title, web.findViewById<TextView>(R.id.title)!!.text.toString())
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_main)!!).lastLoadedUrl)
        }
    }

    // ---- the screens as the app opens them

    /** Main drawer → 设置. */
    private fun settings(): SettingsActivity {
        // The drawer's menu_set_img item is what starts SettingsActivity.
        val main = AppDriver.open(MainActivity::class.java)
        click(main.findViewById<View>(R.id.menu_set_img)!!)
        return AppDriver.next(main) as SettingsActivity
    }

    /** 设置 → 账号与安全 (once the user's info has arrived). */
    private fun accountScreen(settings: SettingsActivity): ModifyPhoneActivity {
        // Each helper waits for the user info before tapping, so a row is never tapped while
        // SettingsActivity still has no userInfo.
        AppDriver.waitUntil("my account info") { settingsUserInfoLoaded(settings) }
        click(settings.findViewById<View>(R.id.sa_ll_account)!!)
        return AppDriver.next(settings) as ModifyPhoneActivity
    }

    /** 设置 → 修改密码 → 修改密码 in the sheet. */
    private fun passwordScreen(settings: SettingsActivity): ModifyPwdActivity {
        // The password row opens a sheet first; its tv_change_phone button then starts
        // ModifyPwdActivity.
        AppDriver.waitUntil("my account info") { settingsUserInfoLoaded(settings) }
        click(settings.findViewById<View>(R.id.sa_ll_pwd)!!)
        click(dialogView(settings, R.id.tv_change_phone))
        return AppDriver.next(settings) as ModifyPwdActivity
    }

    /**
     * This reads SettingsActivity's private userInfo field by reflection; renaming that field
     * makes getDeclaredField throw NoSuchFieldException in every test that waits on it.
     */
    private fun settingsUserInfoLoaded(settings: SettingsActivity): Boolean =
        SettingsActivity::class.java.getDeclaredField("userInfo").apply { isAccessible = true }.get(settings) != null

    /**
     * This polls until a dialog of the activity contains the id, then returns that view from the
     * first such dialog; views outside dialogs are never matched.
     */
    private fun dialogView(a: Activity, id: Int): TextView {
        AppDriver.waitUntil("a dialog") { AppDriver.dialogs(a).any { it.dialog?.findViewById<View>(id) != null } }
        return AppDriver.dialogs(a).first { it.dialog?.findViewById<View>(id) != null }.dialog!!.findViewById<TextView>(id)!!
    }

    /** Types the code one digit at a time, as the keyboard does, and confirms. */
    private fun enterCode(verify: Activity, code: String) {
        // Digits are appended one at a time to et_input before finish is clicked, so any
        // per-character listener on the field fires for each digit.
        val input = verify.findViewById<EditText>(R.id.et_input)!!
        code.forEach { input.append(it.toString()) }
        click(verify.findViewById<View>(R.id.finish)!!)
    }
}
