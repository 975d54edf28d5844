/*
 * Exercises the profile and notification screens reached from MainActivity's drawer, asserting on
 * both the views and the test server's rows. Profile edits go through a one-line editor dialog:
 * edit finds it by its text field, types into it and confirms. Each test then waits for the 更新成功
 * toast. The avatar test plays the system picker and crop screens by hand through the shadow of
 * MyInformationActivity. The token test watches MainActivity's view model for the signal that
 * follows an edit.
 */
package com.torromex.okrt.android.settle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.my.MyInformationActivity
import com.torromex.okrt.android.ui.my.PushSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertArrayEquals
import java.io.File
import java.net.URL

/** Edit my profile and the notification settings, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    /**
     * Every test opens its screens only between AppDriver.begin and AppDriver.end.
     */
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun editMyNameAndJobTitle() {
        val me = SignedIn("13700011301", "周资料", "资料科技")
        // The city code is set on the server before the screen opens, so the first load must show
        // 杭州 for it.
        server.set("users", me.userId, "cityCode", "330100")
        val main = AppDriver.open(MainActivity::class.java)
        click(main.findViewById<View>(R.id.menu_user_name_tv)!!)
        val info = AppDriver.next(main) as MyInformationActivity
        val name = info.findViewById<TextView>(R.id.update_name_tv)!!
        val address = info.findViewById<TextView>(R.id.update_address_tv)!!
        // The wait covers both the user info and the city name, since the two fields may fill in
        // at different times.
        AppDriver.waitUntil("my info and city") { name.text.toString() == "周资料" && address.text.toString() == "杭州" }

        click(info.findViewById<View>(R.id.info_name_rl)!!)
        edit(info, "周新名")
        AppDriver.waitUntil("the name to be saved") { ShadowToast.showedToast("更新成功") }
        // The name text updates in place after the save, without reopening the screen.
        assertEquals("周新名", name.text.toString())
        assertEquals("周新名", server.row("users", me.userId)["name"].asString)

        // The toast shadow is reset so the next wait is not satisfied by the toast from the name
        // edit.
        ShadowToast.reset()
        click(info.findViewById<View>(R.id.info_occupation_rl)!!)
        edit(info, "产品经理")
        AppDriver.waitUntil("the job title to be saved") { ShadowToast.showedToast("更新成功") }
        // The job title is saved on the user's single members row, not on users; single fails if
        // the user has none or several.
        val member = server.rows("members").single { it["userId"].asString == me.userId }
        assertEquals("产品经理", member["jobTitle"].asString)
        // Editing the job title must leave the city code the test set earlier unchanged.
        assertEquals("330100", server.row("users", me.userId)["cityCode"].asString)

        // opened again, the screen shows what the server now holds
        val again = AppDriver.open(MyInformationActivity::class.java)
        // A fresh MyInformationActivity is opened, so the title shown comes from reloading, not
        // from the edited instance.
        AppDriver.waitUntil("the saved job title") { again.findViewById<TextView>(R.id.update_occupation_tv)!!.text.toString() == "产品经理" }
    }

    @Test
    fun seeMyNotificationSettings() {
        val me = SignedIn("13700011401")
        // the schedule reminder was turned off (as the settings page of the web client would)
        assertEquals(200, me.call("POST", "api/notify/setNotify/update", """{"type":2,"options":"4"}""")["status"].asInt)
        val main = AppDriver.open(MainActivity::class.java)
        click(main.findViewById<View>(R.id.menu_notice_tv)!!)
        val push = AppDriver.next(main) as PushSettingActivity
        // The list is checked only after the adapter holds all five settings.
        AppDriver.waitUntil("the settings") { push.adapter.data.size == 5 }
        // Rows are taken from the first OKR提醒 text on, skipping any text shown above the list, and
        // read as name–choice pairs.
        val rows = AppDriver.texts(push).dropWhile { it != "OKR提醒" }
        // The schedule row must show 不提醒 while the other rows show App推送.
        assertEquals(listOf("OKR提醒", "App推送", "任务提醒", "App推送", "日程提醒", "不提醒", "会议提醒", "App推送"), rows.take(8))
        val list = push.findViewById<RecyclerView>(R.id.psaRecycler)!!
        // The fifth row is not in the first eight texts read, so the list is scrolled to index 4
        // to have it laid out and bound.
        list.scrollToPosition(4)
        AppDriver.waitUntil("the last setting") { AppDriver.texts(push).contains("审批提醒") }
        assertEquals(listOf("审批提醒", "App推送"), AppDriver.texts(push).dropWhile { it != "审批提醒" }.take(2))
    }

    @Test
    fun changeMyAvatarFromTheAlbum() {
        val me = SignedIn("13700011302")
        val app = RuntimeEnvironment.getApplication()
        // Camera and storage permissions are granted up front, so no permission prompt interrupts
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // a phone has shared storage
        val main = AppDriver.open(MainActivity::class.java)
        click(main.findViewById<View>(R.id.menu_user_head_img)!!)
        val info = AppDriver.next(main) as MyInformationActivity
        AppDriver.waitUntil("my info") { info.findViewById<TextView>(R.id.update_name_tv)!!.text.isNotEmpty() }

        click(info.findViewById<View>(R.id.user_head_ll)!!)
        // Tapping the avatar row opens a popup window, whose album entry starts the picker.
        val popup = shadowOf(app).latestPopupWindow!!
        click(popup.contentView.findViewById<View>(R.id.popup_album_tx)!!)
        val pick = shadowOf(info).nextStartedActivityForResult!!
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picker's result is delivered by hand with a media content URI, which the screen must
        // pass on to a crop request.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = shadowOf(info).nextStartedActivityForResult!!
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        // the crop screen writes the cut picture where it was asked to
        val out = File(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        // The picture is 2048 bytes of a fixed repeating pattern, compared later byte for byte
        // against the uploaded file.
        val picture = ByteArray(2048) { (it % 251).toByte() }
        out.writeBytes(picture)
        // The crop result carries no data, so the screen must read the cut picture from the file
        // it named in EXTRA_OUTPUT.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, Intent())

        AppDriver.waitUntil("the avatar to be saved") { ShadowToast.showedToast("更新成功") }
        val url = server.row("users", me.userId)["avatar"].asString
        // The avatar URL stored on the users row must serve exactly the bytes the crop step wrote.
        assertArrayEquals(picture, URL(url).readBytes())
    }

    /** After a profile edit the token is refreshed; the home screen, told of it, reads the new token. */
    @Test
    fun homeToldOfTheRefreshedTokenReadsIt() {
        val me = SignedIn("13700011303")
        val main = AppDriver.open(MainActivity::class.java)
        var seen: String? = null
        // The observer records the application's token at the moment updateSucc fires, so it
        // proves what home would read when told.
        main.mainVm.updateSucc.observe(main) { seen = MyApplication.getInstance().token }
        click(main.findViewById<View>(R.id.menu_user_name_tv)!!)
        val info = AppDriver.next(main) as MyInformationActivity
        AppDriver.waitUntil("my info") { info.findViewById<TextView>(R.id.update_name_tv)!!.text.isNotEmpty() }
        click(info.findViewById<View>(R.id.info_name_rl)!!)
        edit(info, "周新名")
        AppDriver.waitUntil("the token refreshed") { seen != null }
        // The token seen must equal the one stored in OkrCommonSp and differ from the sign-in
        // token, so a refresh really happened before the signal.
        assertEquals(OkrCommonSp.commonSp.token, seen)
        assertNotEquals(me.token, seen)
    }

    /** Types into the open one-line editor and confirms. */
    private fun edit(a: Activity, text: String) {
        // The editor is found by its tda_et_desc field among the activity's dialogs, after waiting
        // for it to appear; done confirms it.
        AppDriver.waitUntil("the editor") { AppDriver.dialogs(a).any { it.dialog?.findViewById<View>(R.id.tda_et_desc) != null } }
        val d = AppDriver.dialogs(a).first { it.dialog?.findViewById<View>(R.id.tda_et_desc) != null }.dialog!!
        AppDriver.type(d.findViewById<EditText>(R.id.tda_et_desc)!!, text)
        click(d.findViewById<View>(R.id.done)!!)
    }
}
