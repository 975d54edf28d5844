/*
 * Checks how the app offers a new version held on the test server. Each test calls release to
 * store an apk file and a versions row, opens a screen and waits through offered for a resumed
 * UpdateVersionDialog. Download and install are judged by installs, which waits for an ACTION_VIEW
 * intent and compares the file saved in the app's external downloads folder with the released
 * bytes. The server outlives each test, so released records every inserted row and tearDown
 * withdraws it. setUp also clears FileProvider's static cache, so that paths resolve in the
 * current test's folders.
 */
package com.torromex.okrt.android.settle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.UpdateVersionDialog
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.settle.SettingsActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The version the server holds is offered by UpdateVersionDialog; a forced one can't be closed and is downloaded at start; an optional one closed is not offered again; Settings downloads it. */
@RunWith(RobolectricTestRunner::class)
class UpdateAppTest {
    @Before fun setUp() {
        AppDriver.begin()
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions and the install-unknown-apps permission are granted, so the download
        // and the installer start without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // a new process: FileProvider's roots (kept for the process's lifetime) are found again in this test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
    @After fun tearDown() {
        AppDriver.end()
        // the server is the whole run's: the releases are withdrawn so later tests start without an update
        released.forEach { server.set("versions", it, "type", "withdrawn") }
    }

    /**
     * Holds the ids returned by server.insert, one per release call, for tearDown to withdraw.
     */
    private val released = mutableListOf<String>()

    /**
     * 20,000 bytes of a fixed repeating pattern stand for the apk; installs compares the
     * downloaded file against them.
     */
    private val apk = ByteArray(20000) { (it % 251).toByte() }

    /**
     * This stores the apk under a versioned file name and inserts a versions row pointing at its
     * URL, with force stored unchanged as isForce. It returns that URL.
     */
    private fun release(version: String, force: Int): String {
        val url = server.addFile("okrt-$version.apk", "application/vnd.android.package-archive", apk)
        released += server.insert("versions", JsonObject().apply {
            addProperty("type", "3"); addProperty("versionCode", version); addProperty("isForce", force)
            addProperty("content", "新版本 $version"); addProperty("downloadUrl", url)
        })
        return url
    }

    private fun offered(screen: Activity): UpdateVersionDialog {
        var dialog: UpdateVersionDialog? = null
        // Only a resumed dialog counts, so one still being added or already dismissed is not
        // returned.
        AppDriver.waitUntil("the update dialog") { dialog = AppDriver.dialogs(screen).filterIsInstance<UpdateVersionDialog>().firstOrNull { it.isResumed }; dialog != null }
        return dialog!!
    }

    /** The installer opened on the downloaded apk. */
    private fun installs(screen: Activity) {
        var install: Intent? = null
        // Started activities that are not ACTION_VIEW are skipped while waiting.
        AppDriver.waitUntil("the installer") { install = shadowOf(screen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // Whatever the release URL's name, the download is saved as okrt_update.apk, and the
        // installer's URI must end with that name.
        assertEquals("okrt_update.apk", install!!.data!!.lastPathSegment)
        assertArrayEquals(apk, File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "okrt_update.apk").readBytes())
    }

    @Test
    fun aForcedUpdateIsOfferedAtStartAndCantBeClosed() {
        release("9.0.1", 1)
        val login = AppDriver.open(ActivityRegisterAndLogin::class.java)
        // The forced version is offered already at the login screen, before anyone signs in.
        val atLogin = offered(login).requireView()
        // Of the texts shown, exactly the release content and the V-prefixed version name mention
        // 9.0.1.
        assertEquals(listOf("新版本 9.0.1", "V9.0.1"), AppDriver.shown(atLogin).filter { "9.0.1" in it })
        assertEquals(View.GONE, atLogin.findViewById<View>(R.id.dialog_close)!!.visibility)

        SignedIn("13900042401")
        val main = AppDriver.open(MainActivity::class.java)
        val dialog = offered(main)
        // The forced dialog can be neither cancelled nor closed, so the update button is the only
        // way on.
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.dialog_close)!!.visibility)
        click(dialog.requireView().findViewById(R.id.dialog_update)!!)
        installs(main)
    }

    @Test
    fun anOptionalUpdateClosedAtStartIsNotDownloadedNorOfferedAgain() {
        SignedIn("13900042403")
        release("9.0.3", 2)
        val main = AppDriver.open(MainActivity::class.java)
        val dialog = offered(main)
        click(dialog.requireView().findViewById(R.id.dialog_close)!!)
        // The wait ends only once all requests are answered and no update dialog remains, so a
        // late download would have been started by then.
        AppDriver.waitUntil("the dialog closed") { AppDriver.requestsAnswered() && AppDriver.dialogs(main).none { it is UpdateVersionDialog } }
        // This drains every started activity and finds no installer intent among them, proving
        // nothing was downloaded for install.
        assertEquals(null, generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW })

        val again = AppDriver.open(MainActivity::class.java)
        // A fresh MainActivity is considered loaded when its footer adapter has five items and all
        // requests are answered.
        AppDriver.waitUntil("the home screen loaded") { AppDriver.requestsAnswered() && (again.binding.footerLinear.adapter?.itemCount ?: 0) == 5 }
        AppDriver.waitUntil { AppDriver.requestsAnswered() }
        // Once closed, the optional version must not be offered again on the second start.
        assertEquals(emptyList<UpdateVersionDialog>(), AppDriver.dialogs(again).filterIsInstance<UpdateVersionDialog>())
    }

    @Test
    fun settingsDownloadsTheNewVersionAndHandsItToTheInstaller() {
        SignedIn("13900042402")
        release("9.0.2", 0)
        val settings = AppDriver.open(SettingsActivity::class.java)
        // In Settings the version row asks for the check itself, rather than waiting for the
        // start-up offer.
        click(settings.findViewById(R.id.sa_ll_version)!!)
        val dialog = offered(settings)
        // Here the close button stays visible, unlike the forced case.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.dialog_close)!!.visibility)
        click(dialog.requireView().findViewById(R.id.dialog_update)!!)
        installs(settings)
    }
}
