/*
 * Drives an objective's files screen under Robolectric, checking both the screen and the test
 * server's objFiles rows. The add button starts a picker for a result, and the picker starts a
 * chooser, so results are handed back in turn: the chooser's goes to the picker, then the picker's
 * goes to the files screen. After that, every file action goes through the UpdateFilePowerDialog
 * opened from a row's more icon. Each action is followed by a wait on the server row and on the
 * list.
 */
package com.torromex.okrt.android.okr

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ess.filepicker.activity.SelectFileByScanActivity
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.details
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.UpdateFilePowerDialog
import com.torromex.okrt.android.ui.main.WebActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailFileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Files on an objective (details → OKRDetailFileActivity): upload two through the file chooser, preview one, select, pin one, forbid its download, delete the other. */
@RunWith(RobolectricTestRunner::class)
class ObjectiveFilesTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun uploadListPinAllowDownloadAndDeleteFiles() {
        val app = RuntimeEnvironment.getApplication()
        // Granted and created before any file screen starts, so the picker built below runs with
        // storage permission and an external directory present.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard") // a phone has shared storage
        val me = atHome("13900044201")
        val objId = objective(me, "建设知识库")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.okr_details_file)!!)
        val files = AppDriver.next(screen) as OKRDetailFileActivity

        // 上传: the chooser stand-in returns two documents the user picked
        AppDriver.click(files.findViewById<View>(R.id.tv_add_file)!!)
        // The add button started the picker for a result; its intent both builds the picker and is
        // the request the files screen's result is matched against at the end.
        val pick = shadowOf(files).nextStartedActivityForResult!!
        val picker = Robolectric.buildActivity(SelectFileByScanActivity::class.java, pick.intent).setup().get()
        val chooser = shadowOf(picker).nextStartedActivityForResult!!
        val docs = listOf("季度计划.pdf" to "计划内容", "数据汇总.xlsx" to "数据内容").map { (name, text) ->
            File(app.cacheDir, name).apply { writeText(text) }
        }
        // Both files go back as one ClipData of file URIs, the form a chooser uses for a multiple
        // selection.
        val chosen = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(docs[0])).apply { addItem(ClipData.Item(Uri.fromFile(docs[1]))) }
        }
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, chosen)
        // Forwards the code and intent the picker set after handling the chooser's result, so this
        // must follow the line above.
        shadowOf(files).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val list = files.findViewById<RecyclerView>(R.id.rv_file_list)!!
        AppDriver.waitUntil("both files listed") { withText(list, "季度计划.pdf") != null && withText(list, "数据汇总.xlsx") != null }
        // Filtering by objId leaves out files of other objectives; comparing sets ignores upload
        // order.
        assertEquals(setOf("季度计划.pdf", "数据汇总.xlsx"), server.rows("objFiles").filter { it["objId"].asString == objId }.map { it["fileName"].asString }.toSet())

        // tapping the PDF previews it; 选择 (so labelled) enters the selection at its first tap, and leaves it at the next
        while (shadowOf(files).nextStartedActivity != null) Unit
        // The loop just before drained every activity already started, so the next one seen after
        // this tap is the one this tap opened.
        AppDriver.click(AppDriver.row(withText(list, "季度计划.pdf")!!))
        var preview: Intent? = null
        AppDriver.waitUntil("the preview") { preview = shadowOf(files).nextStartedActivity; preview != null }
        assertEquals(WebActivity::class.java.name, preview!!.component!!.className)
        val choose = files.findViewById<TextView>(R.id.tv_choose_file)!!
        assertEquals("选择", choose.text.toString())
        AppDriver.click(choose)
        // One tap turns the label to 取消 and shows rl_batch_operation; text and visibility are
        // checked in one assertion.
        assertEquals(listOf("取消", View.VISIBLE), listOf(choose.text.toString(), files.findViewById<View>(R.id.rl_batch_operation)!!.visibility))
        AppDriver.click(choose)
        assertEquals("选择", choose.text.toString())

        // 数据汇总.xlsx (uploaded downloadable): pinned, then its download forbidden
        fun more(name: String): View {
            // more(name) taps the more icon on the row showing name. It waits until an
            // UpdateFilePowerDialog has a view, so findViewById never runs before the dialog is
            // built, and then returns that view.
            AppDriver.click(AppDriver.row(withText(list, name)!!).findViewById<View>(R.id.iv_file_more)!!)
            AppDriver.waitUntil("the file's menu") { AppDriver.dialogs(files).any { it is UpdateFilePowerDialog && it.view != null } }
            return AppDriver.dialogs(files).first { it is UpdateFilePowerDialog }.requireView()
        }
        // A lambda, so each call reads the row afresh after a server update; single fails if the
        // name matches no row or several.
        val xlsx = { server.rows("objFiles").single { it["fileName"].asString == "数据汇总.xlsx" } }
        AppDriver.click(more("数据汇总.xlsx").findViewById<View>(R.id.iv_set_top)!!)
        AppDriver.waitUntil("pinned on the server") { xlsx()["topStatus"].asInt == 1 }
        AppDriver.waitUntil("the menu closed") { AppDriver.dialogs(files).none { it is UpdateFilePowerDialog } }
        // Polls because the list reorders only after the update, and position 0 may have no view
        // holder yet, hence the safe calls.
        AppDriver.waitUntil("the pinned file first") { (list.findViewHolderForAdapterPosition(0)?.itemView)?.let { withText(it, "数据汇总.xlsx") } != null }
        val menu = more("数据汇总.xlsx")
        // Read before the tap, so 0 is the uploaded state and 1 afterwards means its download is
        // forbidden.
        assertEquals(0, xlsx()["status"].asInt)
        AppDriver.click(menu.findViewById<View>(R.id.iv_set_download)!!)
        AppDriver.waitUntil("its download forbidden") { xlsx()["status"].asInt == 1 }
        // This menu stays open after the download toggle, so it is dismissed by hand.
        AppDriver.click(menu.findViewById<View>(R.id.iv_dismiss)!!)
        AppDriver.waitUntil("the menu closed") { AppDriver.dialogs(files).none { it is UpdateFilePowerDialog } }

        // 季度计划.pdf deleted
        AppDriver.click(more("季度计划.pdf").findViewById<View>(R.id.iv_delete_file)!!)
        AppDriver.waitUntil("the file gone from the server") { server.rows("objFiles").none { it["fileName"].asString == "季度计划.pdf" } }
        // Both names are checked so that an emptied or not yet refreshed list cannot pass.
        AppDriver.waitUntil("and from the list") { withText(list, "季度计划.pdf") == null && withText(list, "数据汇总.xlsx") != null }
    }
}
