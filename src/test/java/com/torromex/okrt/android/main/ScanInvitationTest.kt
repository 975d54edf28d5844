/*
 * Checks that a member can join a company by scanning an invitation's QR code from a photo. The
 * test seeds the fake server with an inviting owner, that owner's company and an invitations row,
 * then signs in a second user. From the main screen it opens the scanner in the drawer, picks a
 * photo generated by `photo`, expects the details screen to show the inviter and the company, and
 * taps join. `started` links each screen to the next by taking the intent the previous activity
 * fired and opening its target, while `AppDriver.begin` and `AppDriver.end` bracket every test.
 */
package com.torromex.okrt.android.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.ActivityAppIntervetDetails
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.QRCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The drawer's scanner reads an invitation's QR code from a photo and the member joins its company. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanInvitationTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A photo of the QR code holding this text. */
    private fun photo(text: String): File {
        // The text is encoded as a 400 by 400 bit matrix, so each matrix cell becomes exactly one
        // pixel of the image.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        // Set cells are painted black (0) and unset cells white (0xFFFFFF), giving the
        // dark-on-light code a reader expects.
        for (x in 0 until 400) for (y in 0 until 400) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // Every call writes to the same invite.png in the application's cache directory, so a
        // second call would overwrite the first photo.
        return File(RuntimeEnvironment.getApplication().cacheDir, "invite.png").also { ImageIO.write(image, "png", it) }
    }

    /** The screen of this class that the activity started (waits for it), opened from its intent. */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // `nextStartedActivity` hands out each recorded intent once, so any intent for another
        // class is consumed and dropped while the loop waits for one that names `cls`.
        AppDriver.waitUntil(cls.simpleName) { intent = shadowOf(from).nextStartedActivity; intent?.component?.className == cls.name }
        // The activity is opened with the very intent that was fired, so whatever extras the
        // caller put in reach it.
        return AppDriver.open(cls, intent)
    }

    @Test
    fun aScannedInvitationPhotoJoinsItsCompany() {
        val owner = server.addUser("13900042611", "邀请人张", null)
        val cid = server.addCompany("13900042611", "扫码公司")
        // The id of this row becomes the `t` parameter in the QR text below, and that is how the
        // scan identifies the invitation.
        val id = server.insert("invitations", JsonObject().apply {
            addProperty("companyId", cid); addProperty("userId", owner); addProperty("permission", "0")
        })
        val me = SignedIn("13900042601")
        // The camera and storage permissions are granted on the application's shadow before the
        // scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val main = AppDriver.open(MainActivity::class.java)
        click(main.findViewById<View>(R.id.menu_scanning_img)!!)
        val scanner = started(main, QRCodeActivity::class.java)
        click(scanner.findViewById(R.id.tv_camera)!!)
        // The scan-from-photo button must have started an activity for result, and the next line
        // checks that it is the system picker (`ACTION_PICK`).
        val pick = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picked photo is delivered to the scanner as the picker's result. Its code holds the
        // server's base address followed by `invite?t=` and the invitation id.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(server.baseUrl() + "invite?t=" + id))))
        // The scanner is expected to finish as soon as it has read a code from the photo.
        assertTrue(scanner.isFinishing)

        val details = started(main, ActivityAppIntervetDetails::class.java)
        assertTrue(AppDriver.texts(details).containsAll(listOf("邀请人张", "扫码公司")))
        click(details.findViewById(R.id.join_team)!!)
        AppDriver.waitUntil("the screen to close") { details.isFinishing }
        // `single` also requires exactly one membership row for this company and user, so a
        // duplicate join would fail here as well.
        assertEquals("active", server.rows("members").single { it["companyId"].asString == cid && it["userId"].asString == me.userId }["state"].asString)
    }
}
