/*
 * Runs one job at a time on the objective details screen as the objective's owner: title,
 * confidence and label, scoring, likes and comments with a file, following, adding and editing
 * KRs, weights, deletion, copying and the performance index page. Every test seeds its own user
 * and objective, opens OKRDetailsActivity through details, and reaches each dialog through the
 * dialog helper, which polls until a DialogFragment of the asked type has a view. Dialogs opened
 * inside other dialogs are looked up in the parent's childFragmentManager instead. Results are
 * checked on the server's rows and on screen, each with its own wait, since the two can update at
 * different moments.
 */
package com.torromex.okrt.android.okr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.details
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyConfidentDialog
import com.torromex.okrt.android.ui.dialog.ModifyWeightDialog
import com.torromex.okrt.android.ui.main.okr.dialog.OkrMenuDialog
import org.robolectric.shadows.ShadowToast
import com.torromex.okrt.android.ui.dialog.ModifyScoreDialog
import com.torromex.okrt.android.ui.dialog.ObjCommentListDialog
import com.torromex.okrt.android.ui.dialog.OkrCommentDialog
import com.torromex.okrt.android.ui.dialog.OkrModifyBelongDialog
import com.torromex.okrt.android.ui.dialog.UpdateObjTitleDialog
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrScoreDialog
import com.torromex.okrt.android.view.DatePicker.DatePickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import com.ess.filepicker.activity.SelectFileByScanActivity
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Jobs on an objective's details screen (OKRDetailsActivity), delete and copy among them, as its owner. */
@RunWith(RobolectricTestRunner::class)
class ObjectiveDetailsJobsTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Waits until a dialog of type T has created its view, then returns that view; reified T lets
     * the instance check run on the generic type. The second lookup takes the first match that
     * dialogs returns, so with two dialogs of one type showing, that one is used.
     */
    private inline fun <reified T : DialogFragment> dialog(screen: OKRDetailsActivity): View {
        AppDriver.waitUntil("${T::class.java.simpleName}") { AppDriver.dialogs(screen).any { it is T && it.view != null } }
        return AppDriver.dialogs(screen).first { it is T }.requireView()
    }

    /**
     * Waits until no dialog of cls is left, so the next step cannot find the old dialog still open
     * and act on it.
     */
    private fun gone(screen: OKRDetailsActivity, cls: Class<*>) =
        AppDriver.waitUntil("${cls.simpleName} to close") { AppDriver.dialogs(screen).none { cls.isInstance(it) } }

    @Test
    fun editTheObjectivesTitle() {
        val me = atHome("13700020001")
        val objId = objective(me, "提高交付质量")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.okr_details_item_content_tv)!!)
        val d = dialog<UpdateObjTitleDialog>(screen)
        AppDriver.type(d.findViewById<EditText>(R.id.update_title_content)!!, "提高交付质量和速度")
        AppDriver.click(d.findViewById<View>(R.id.complete)!!)

        // Three separate waits: the stored content, the title view, and a broadcast with action
        // "home_okr" sent through the application, which the test takes as the notice to the OKR
        // list.
        AppDriver.waitUntil("the new title on the server") { server.row("objectives", objId)!!["content"].asString == "提高交付质量和速度" }
        AppDriver.waitUntil("the new title on screen") {
            screen.findViewById<TextView>(R.id.okr_details_item_content_tv)!!.text.toString() == "提高交付质量和速度"
        }
        AppDriver.waitUntil("the OKR list to be told") {
            shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "home_okr" }
        }
    }

    @Test
    fun setConfidenceAndLabel() {
        val me = atHome("13700020002")
        val objId = objective(me, "拓展华东市场")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.ll_modify_confident)!!)
        val d = dialog<ModifyConfidentDialog>(screen)
        // The wheel is dragged until its selectedText is "8分", and the server must then hold
        // confidence 8 as an int.
        turnWheelTo(d.findViewById(R.id.confident)!!, "8分")
        AppDriver.click(d.findViewById<View>(R.id.tv_select)!!)
        AppDriver.waitUntil("the confidence on the server") { server.row("objectives", objId)!!["confidence"].asInt == 8 }

        AppDriver.click(screen.findViewById<View>(R.id.ll_modify_type)!!)
        AppDriver.click(dialog<OkrModifyBelongDialog>(screen).findViewById<View>(R.id.tv_company)!!)
        // Picking tv_company stores labelType 100, which the reopened details show as "公司".
        AppDriver.waitUntil("the label on the server") { server.row("objectives", objId)!!["labelType"].asInt == 100 }
        // Opened again, the details show both as stored (the open screen may still apply a reload it
        // asked for before the change).
        val again = details(me, objId)
        AppDriver.waitUntil("the label and confidence on screen") {
            again.findViewById<TextView>(R.id.tv_okr_type)!!.text.toString() == "公司" &&
                again.findViewById<TextView>(R.id.tv_confident)!!.text.toString() == "8分"
        }
    }

    /** Drags the wheel up, a few pixels at a time, until the text is in the middle, then lets go. */
    private fun turnWheelTo(wheel: DatePickerView, text: String) {
        val t = SystemClock.uptimeMillis()
        // Starts at the wheel's vertical middle and moves up 2 px per ACTION_MOVE; the loop stops
        // on the text or after 2000 moves, that is 4000 px of drag.
        var y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        var steps = 0
        while (wheel.selectedText != text && steps++ < 2000) {
            y -= 2f
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        // After ACTION_UP the main looper is run 500 ms forward, so any motion the wheel makes
        // after release finishes before selectedText is read.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The assert catches both a drag that never reached the text and a wheel that came to rest
        // on another entry after release.
        assertEquals(text, wheel.selectedText)
    }

    @Test
    fun scoreAnOkr() {
        val me = atHome("13700020003")
        val objId = objective(me, "降低运营成本")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.tv_go_score)!!)
        val d = dialog<OkrScoreDialog>(screen)
        val rows = d.findViewById<RecyclerView>(R.id.rv_krs)!!
        // Each KR row is scrolled into view and bound before its score view is clicked, and each
        // ModifyScoreDialog is waited out so the next pass does not find the old one.
        for ((i, score) in listOf("8", "6").withIndex()) {
            rows.scrollToPosition(i)
            AppDriver.waitUntil("KR row $i") { rows.findViewHolderForAdapterPosition(i) != null }
            AppDriver.click(rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.kr_score)!!)
            val s = dialog<ModifyScoreDialog>(screen)
            AppDriver.type(s.findViewById<EditText>(R.id.et_score)!!, score)
            AppDriver.click(s.findViewById<View>(R.id.tv_sure)!!)
            gone(screen, ModifyScoreDialog::class.java)
        }
        // KR scores 8 and 6 give 7.0 in the dialog, their plain mean; the server must store the
        // same 7.0 within 0.001.
        assertEquals("7.0", d.findViewById<TextView>(R.id.tv_obj_score)!!.text.toString())
        AppDriver.click(d.findViewById<View>(R.id.tv_done)!!)
        gone(screen, OkrScoreDialog::class.java)

        assertEquals(listOf(8.0, 6.0), krs(objId).map { it["score"].asDouble })
        assertEquals(7.0, server.row("objectives", objId)!!["score"].asDouble, 0.001)
        // The details screen shows the same score with "分" after it.
        assertEquals("7.0分", screen.findViewById<TextView>(R.id.okr_item_score)!!.text.toString())
    }

    @Test
    fun likeAndCommentOnAnObjective() {
        val me = atHome("13700020004")
        val objId = objective(me, "打造学习型团队")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.main_okr_item_give)!!)
        // One like sets the like view's text to the count "1", and lauds must then hold only this
        // user's row for the objective.
        AppDriver.waitUntil("the like on screen") { screen.findViewById<TextView>(R.id.main_okr_item_give)!!.text.toString() == "1" }
        assertEquals(listOf(me.userId), server.rows("lauds").filter { it["objId"].asString == objId }.map { it["userId"].asString })

        AppDriver.click(screen.findViewById<View>(R.id.ll_comment)!!)
        val d = dialog<OkrCommentDialog>(screen)
        AppDriver.type(d.findViewById<EditText>(R.id.comment_content)!!, "每周一次分享会")
        AppDriver.click(d.findViewById<View>(R.id.send_comment)!!)
        gone(screen, OkrCommentDialog::class.java)
        AppDriver.waitUntil("the comment on screen") { AppDriver.texts(screen).any { it.contains("每周一次分享会") } }
        assertEquals("每周一次分享会", server.rows("objComments").single { it["objId"].asString == objId }["comment"].asString)
    }

    /** From the comment list: a comment written with a file picked in its editor, then one with text alone, which goes without that file. */
    @Test
    fun aFileGoesOnlyWithTheCommentItWasPickedFor() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // a phone has shared storage
        val me = atHome("13700020013")
        val objId = objective(me, "建立客户回访制度")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.main_okr_item_news)!!)
        val list = dialog<ObjCommentListDialog>(screen)
        // The list dialog fragment itself is kept, because the editor opens as its child fragment
        // and not as one of the screen's.
        val comments = AppDriver.dialogs(screen).first { it is ObjCommentListDialog }
        // Opens the editor from the given view in the list, attaches file if given, types text,
        // cancels back to the list and sends from there; the draft must outlive the cancel for
        // send_comment to be shown.
        fun write(opener: Int, text: String, file: File?) {
            AppDriver.click(list.findViewById<View>(opener)!!)
            var editor: OkrCommentDialog? = null
            // The editor is found in the list dialog's childFragmentManager, and only once its
            // view exists.
            AppDriver.waitUntil("the editor") { editor = comments.childFragmentManager.fragments.filterIsInstance<OkrCommentDialog>().firstOrNull { it.view != null }; editor != null }
            if (file != null) {
                AppDriver.click(editor!!.requireView().findViewById<View>(R.id.tvFile)!!)
                // The file pick is played by hand: the screen's started request is opened as a
                // SelectFileByScanActivity, that activity's own next request is answered RESULT_OK
                // with the file's Uri, and whatever result the picker then sets is passed back to
                // the screen under the first request's intent.
                val pick = shadowOf(screen).nextStartedActivityForResult!!
                val picker = AppDriver.open(SelectFileByScanActivity::class.java, pick.intent)
                shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            }
            AppDriver.type(editor!!.requireView().findViewById<EditText>(R.id.comment_content)!!, text)
            editor!!.requireDialog().cancel() // back to the list, the draft with it
            AppDriver.waitUntil("the draft in the list") { list.findViewById<View>(R.id.send_comment)!!.isShown }
            AppDriver.click(list.findViewById<View>(R.id.send_comment)!!)
            AppDriver.waitUntil("the comment on the server") { server.rows("objComments").any { it["comment"].asString == text } }
        }
        // fileCommon may be absent or JSON null; both give null, which the checks turn into an
        // empty string with orEmpty.
        fun files(text: String) = server.rows("objComments").single { it["comment"].asString == text }["fileCommon"]?.takeUnless { it.isJsonNull }?.asString

        write(R.id.add_file, "回访方案见附件", File(app.cacheDir, "回访方案.txt").apply { writeText("每月回访一次") })
        assertTrue(files("回访方案见附件").orEmpty().contains("回访方案.txt"))
        // The first send's reply and all posted main-thread work are drained before the second
        // comment starts, so nothing from the first send can reach it.
        AppDriver.waitUntil("its reply") { AppDriver.requestsAnswered() }
        shadowOf(Looper.getMainLooper()).idle()
        write(R.id.et_comment, "下周开始执行", null)
        // The text-only comment must carry no file, although the editor had one attached for the
        // comment before.
        assertEquals("", files("下周开始执行").orEmpty())
    }

    @Test
    fun followAndUnfollowAnObjective() {
        val me = atHome("13700020005")
        val objId = objective(me, "完善客服体系")
        val screen = details(me, objId)
        fun followed() = server.rows("cares").any { it["businessId"].asString == objId && it["userId"].asString == me.userId }
        val icon = screen.findViewById<ImageView>(R.id.okr_follow)!!
        AppDriver.click(icon)
        // The icon is judged by the resource it was created from: R.drawable.follow after the
        // first click, R.drawable.unfollow after the second.
        AppDriver.waitUntil("the followed icon") { shadowOf(icon.drawable).createdFromResId == R.drawable.follow }
        assertTrue(followed())
        AppDriver.click(icon)
        AppDriver.waitUntil("the unfollowed icon") { shadowOf(icon.drawable).createdFromResId == R.drawable.unfollow }
        assertTrue(!followed())
        // After the unfollow, the followed-objectives list must come back with an empty rows
        // array; the array's text is the failure message.
        val list = me.call("GET", "api/ranloWeb/v1/objectives/workbench/okr/list/care", null)["data"].asJsonObject["rows"].asJsonArray
        assertTrue(list.toString(), list.isEmpty)
    }

    /** The "..." menu at the top right of the details screen, then one of its rows. */
    private fun menu(screen: OKRDetailsActivity, row: Int) {
        AppDriver.click(screen.findViewById<View>(R.id.okr_details_right1)!!)
        AppDriver.click(dialog<OkrMenuDialog>(screen).findViewById<View>(row)!!)
        // Waiting for the menu to close keeps its dismissal from overlapping the dialog the row
        // opens.
        gone(screen, OkrMenuDialog::class.java)
    }

    @Test
    fun addAKeyResultToAnObjective() {
        val me = atHome("13700020006")
        val objId = objective(me, "提升品牌影响力")
        val screen = details(me, objId)
        menu(screen, R.id.ll_add_kr)
        val d = dialog<AddRelationDialog>(screen)
        AppDriver.type(d.findViewById<EditText>(R.id.add_relation_popup_ed)!!, "媒体报道20篇")
        AppDriver.type(d.findViewById<EditText>(R.id.tv_start_value)!!, "0")
        AppDriver.type(d.findViewById<EditText>(R.id.tv_end_value)!!, "20")
        AppDriver.click(d.findViewById<View>(R.id.complete)!!)

        // The new title must show somewhere in the screen's texts, so the KR list reloads after
        // the add.
        AppDriver.waitUntil("the new KR on screen") { AppDriver.texts(screen).any { it.contains("媒体报道20篇") } }
        val added = krs(objId).single { it["title"].asString == "媒体报道20篇" }
        // The new KR keeps its end value 20, and the objective goes from its seeded two KRs to
        // three.
        assertEquals(20.0, added["quantificationEnd"].asDouble, 0.001)
        assertEquals(3, krs(objId).size)
    }

    @Test
    fun aKeyResultWithABlankStartValueIsRefused() {
        val me = atHome("13700020011")
        val objId = objective(me, "提升客户留存")
        val screen = details(me, objId)
        menu(screen, R.id.ll_add_kr)
        val d = dialog<AddRelationDialog>(screen)
        AppDriver.type(d.findViewById<EditText>(R.id.add_relation_popup_ed)!!, "留存率到80%")
        AppDriver.type(d.findViewById<EditText>(R.id.tv_start_value)!!, "")
        AppDriver.click(d.findViewById<View>(R.id.complete)!!)

        // A blank start value is refused with this toast, and the KR count stays at the seeded 2,
        // so no row was added.
        assertEquals("请输入有效的数值", ShadowToast.getTextOfLatestToast())
        assertEquals(2, krs(objId).size)
    }

    @Test
    fun editAKeyResultsTitle() {
        val me = atHome("13700020007")
        val objId = objective(me, "优化招聘流程")
        val screen = details(me, objId)
        val list = screen.findViewById<RecyclerView>(R.id.rv_krs)!!
        // Adapter position 0 is the first KR, the one krs(objId).first() must match below.
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.details_kr_content)!!)
        val d = dialog<com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog>(screen)
        AppDriver.type(d.findViewById<EditText>(R.id.add_relation_popup_ed)!!, "招聘周期缩短到20天")
        AppDriver.click(d.findViewById<View>(R.id.complete)!!)

        val first = krs(objId).first()
        AppDriver.waitUntil("the KR's new title on the server") { server.row("keyresults", first["id"].asString)!!["title"].asString == "招聘周期缩短到20天" }
        AppDriver.waitUntil("the new title on screen") { AppDriver.texts(screen).any { it.contains("招聘周期缩短到20天") } }
    }

    @Test
    fun typeInTheMiddleOfAKeyResultsTitle() {
        val me = atHome("13700020041")
        val objId = objective(me, "缩短交付周期")
        val screen = details(me, objId)
        val list = screen.findViewById<RecyclerView>(R.id.rv_krs)!!
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.details_kr_content)!!)
        val d = dialog<com.torromex.okrt.android.ui.dialog.AddModifyKrTitleDialog>(screen)
        val ed = d.findViewById<EditText>(R.id.add_relation_popup_ed)!!
        val old = ed.text.toString()
        // The caret sits after the second character, and commitText inserts each character at the
        // caret, so the two characters go in between the old title's first two and the rest.
        ed.setSelection(2)
        // typed on the keyboard a character at a time, after the title's first two
        val ime = ed.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
        "平均".forEach { ime.commitText(it.toString(), 1) }
        AppDriver.click(d.findViewById<View>(R.id.complete)!!)

        val first = krs(objId).first()["id"].asString
        // For an old title "ABCD" the stored title must read "AB平均CD".
        AppDriver.waitUntil("the KR's title on the server") { server.row("keyresults", first)!!["title"].asString == old.take(2) + "平均" + old.drop(2) }
    }

    @Test
    fun changeKeyResultWeights() {
        val me = atHome("13700020008")
        val objId = objective(me, "提升研发效率")
        val screen = details(me, objId)
        val list = screen.findViewById<RecyclerView>(R.id.rv_krs)!!
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.kr_weight)!!)
        val d = dialog<ModifyWeightDialog>(screen)
        val rows = d.findViewById<RecyclerView>(R.id.okr_adjust_popup)!!
        // Rows 0 and 1 get 30 and 70, which add up to 100; each row is scrolled to and bound
        // before typing.
        for ((i, w) in listOf("30", "70").withIndex()) {
            rows.scrollToPosition(i)
            AppDriver.waitUntil("weight row $i") { rows.findViewHolderForAdapterPosition(i) != null }
            AppDriver.type(rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.kr_progress)!!, w)
        }
        AppDriver.click(d.findViewById<View>(R.id.complete)!!)

        AppDriver.waitUntil("the weights on the server") { krs(objId).map { it["weight"].asDouble } == listOf(30.0, 70.0) }
        // On screen each weight is shown with a space before the percent sign.
        AppDriver.waitUntil("the weights on screen") { AppDriver.texts(screen).containsAll(listOf("30 %", "70 %")) }
    }

    @Test
    fun deleteAnObjective() {
        val me = atHome("13700020009")
        val objId = objective(me, "旧的季度目标")
        val screen = details(me, objId)
        menu(screen, R.id.ll_delete_okr)
        val d = dialog<MeetingSkipOverDialog>(screen)
        AppDriver.click(d.findViewById<View>(R.id.tv_sure)!!)

        // Deleting must finish the details screen, show "删除成功", and remove the objective row and
        // all its KRs from the server.
        AppDriver.waitUntil("the details screen to close") { screen.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, server.row("objectives", objId))
        assertTrue(krs(objId).isEmpty())
    }

    @Test
    fun copyAnObjectiveToAnotherCycle() {
        val me = atHome("13700020010")
        val objId = objective(me, "建立客户回访机制")
        // here is the id taken from MyApplication's two; the target is the first cycle in the
        // default-selected group whose id differs, and its index is the row clicked in the picker.
        val here = MyApplication.getInstance().two.id
        val cycles = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { it.asJsonObject }
            .first { it["defSelected"].asString == "1" }["cycleInfoList"].asJsonArray.map { it.asJsonObject }
        // indexOfFirst gives -1 when every cycle matches here, so the scroll and click below need
        // a second cycle in that group.
        val target = cycles.indexOfFirst { it["id"].asString != here }
        val screen = details(me, objId)
        menu(screen, R.id.ll_copy)
        val copy = AppDriver.dialogs(screen).first { it is com.torromex.okrt.android.ui.dialog.MoveOrCopyObjDialog }
        AppDriver.waitUntil("the copy dialog") { copy.view != null }
        assertEquals("复制目标", copy.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        AppDriver.click(copy.requireView().findViewById<View>(R.id.tv_select_cycle)!!)
        // The cycle picker is a child dialog of the copy dialog, so it is found in that dialog's
        // childFragmentManager.
        AppDriver.waitUntil("the cycle picker") { copy.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val picker = copy.childFragmentManager.fragments.first { it is DialogFragment }.requireView()
        val small = picker.findViewById<RecyclerView>(R.id.main_popup_top_two)!!
        small.scrollToPosition(target)
        AppDriver.waitUntil("the cycle row") { small.findViewHolderForAdapterPosition(target) != null }
        AppDriver.click(small.findViewHolderForAdapterPosition(target)!!.itemView)
        AppDriver.click(picker.findViewById<View>(R.id.complete)!!)
        AppDriver.click(copy.requireView().findViewById<View>(R.id.tv_select)!!)

        // The copy is a second objective with the same content, placed in the target cycle, with
        // two KRs of its own, while the original keeps its cycle.
        AppDriver.waitUntil("the copy on the server") { server.rows("objectives").count { it["content"].asString == "建立客户回访机制" } == 2 }
        val copied = server.rows("objectives").single { it["content"].asString == "建立客户回访机制" && it["id"].asString != objId }
        assertEquals(cycles[target]["id"].asString, copied["cycleInfoId"].asString)
        assertEquals(here, server.row("objectives", objId)!!["cycleInfoId"].asString)
        assertEquals(2, krs(copied["id"].asString).size)
    }

    /** The menu's 绩效管理 lists the objective's KRs, each with its completion value (the first KR at 35 of 100). */
    @Test
    fun performanceIndexesShowEachKrsCompletion() {
        val me = atHome("13700020012")
        val objId = objective(me, "提升续约率")
        // A quantificationActualValue of 35 on the first KR is what its index row must show as
        // "35".
        server.set("keyresults", krs(objId).first()["id"].asString, "quantificationActualValue", 35)
        val screen = details(me, objId)
        menu(screen, R.id.ll_okr_index)
        // The index page opens as a new activity, taken as the next one started from the details
        // screen.
        val rows = AppDriver.next(screen).findViewById<RecyclerView>(R.id.rv)!!
        fun completion() = rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_completion_value)
        AppDriver.waitUntil("the first KR's row") { completion() != null }
        assertEquals("35", completion()!!.text.toString())
    }
}
