/*
 * Exercises OKR alignment end to end. Each test seeds users, objectives, key results, invitations
 * or alignments straight into the test server, drives the OKR tab's screens and dialogs, and
 * asserts on the server's alignInvites, objectives, keyresults and alignments rows. Shared helpers
 * cover the common steps: invite() stores an invitation, okrList() and objectiveRow() locate the
 * resumed list page and a row in it, shownDialog() waits for a dialog the page shows, and
 * release() fills in and submits the alignment screen. An alignment row links the aligning
 * objective (activeAlignObjId) to the one aligned with (beAlignedObjId), and its businessId holds
 * the KR id when a KR is the target.
 */
package com.torromex.okrt.android.okr

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.colleague
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objectiveOf
import com.torromex.okrt.android.okr.OkrJobs.okrTab
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.InviteAlignDialog
import com.torromex.okrt.android.ui.main.FragmentOKrList
import com.torromex.okrt.android.ui.main.okr.OkrInvitedAlignActivity
import com.torromex.okrt.android.ui.main.okr.target.align.AddAligTargetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Accept an invitation to align (from the OKR list's card or the OKR tab's badge), and align with / unalign from a parent objective. */
@RunWith(RobolectricTestRunner::class)
class AlignJobsTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** An invitation to [to] to align with an objective (or one of its KRs), stored as its owner sends it. */
    private fun invite(to: String, from: String, objId: String, businessId: String = objId) = server.insert("alignInvites", JsonObject().apply {
        // Type and status both start at 0. businessId defaults to the objective itself; passing a
        // KR id instead invites alignment with that KR.
        addProperty("objId", objId); addProperty("businessId", businessId); addProperty("type", 0); addProperty("userId", to)
        // The invitation takes its cycleInfoId from the application's two.id.
        addProperty("createUserid", from); addProperty("cycleInfoId", MyApplication.getInstance().two.id); addProperty("status", 0)
    })

    /** The OKR tab's current list page. */
    private fun okrList(): FragmentOKrList {
        val (_, okr) = okrTab()
        var page: FragmentOKrList? = null
        // The lambda assigns the outer var so the page found outlives the wait. Only a resumed
        // FragmentOKrList is taken; any other list page in the tab is passed over.
        AppDriver.waitUntil("the OKR list") { page = okr.childFragmentManager.fragments.filterIsInstance<FragmentOKrList>().firstOrNull { it.isResumed }; page != null }
        return page!!
    }

    /** Writes my objective with one KR (0 → 10) on the alignment screen and releases it. */
    private fun release(add: AddAligTargetActivity, title: String, kr: String) {
        AppDriver.type(add.findViewById<EditText>(R.id.okr_content)!!, title)
        AppDriver.click(add.findViewById<View>(R.id.add_kr)!!)
        // The KR dialog is a fragment whose view appears only after the click, so its fields are
        // looked up once view is non-null.
        AppDriver.waitUntil("the KR dialog") { AppDriver.dialogs(add).any { it is AddRelationDialog && it.view != null } }
        val dialog = AppDriver.dialogs(add).first { it is AddRelationDialog }.requireView()
        AppDriver.type(dialog.findViewById<EditText>(R.id.add_relation_popup_ed)!!, kr)
        AppDriver.type(dialog.findViewById<EditText>(R.id.tv_start_value)!!, "0")
        AppDriver.type(dialog.findViewById<EditText>(R.id.tv_end_value)!!, "10")
        AppDriver.click(dialog.findViewById<View>(R.id.complete)!!)
        AppDriver.waitUntil("the KR dialog to close") { AppDriver.dialogs(add).none { it is AddRelationDialog } }
        AppDriver.click(add.findViewById<View>(R.id.add_target_next)!!)

        // Success is judged by the activity finishing and by the 创建目标成功 toast; callers read the
        // server rows afterwards.
        AppDriver.waitUntil("the objective to be released") { add.isFinishing }
        assertEquals("创建目标成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun acceptAnInvitationToAlign() {
        val me = atHome("13900042901")
        val boss = colleague(me, "13900042902", "钱上级")
        val first = objectiveOf(me, boss, "年度销售额破亿")
        val second = objectiveOf(me, boss, "团队扩充到二十人")
        invite(me.userId, boss, first)
        invite(me.userId, boss, second)

        val page = okrList()
        val root = page.requireView()
        // The card names only the sender, and the count reads 2 because two invitations were
        // stored for me.
        AppDriver.waitUntil("the invitation card") { shown(root).any { it.contains("钱上级 邀请你对齐「Ta」的目标") } && shown(root).contains("2个邀请待对齐") }
        AppDriver.click(root.findViewById<View>(R.id.tv_more_invite)!!)
        val invited = AppDriver.next(page.requireActivity()) as OkrInvitedAlignActivity
        val list = invited.findViewById<RecyclerView>(R.id.rv_sharer_list)!!
        AppDriver.waitUntil("both invitations") { shown(list).any { it.contains("年度销售额破亿") } && shown(list).any { it.contains("团队扩充到二十人") } }
        // Finds the shown TextView holding the first objective's title and takes its row, so the
        // tap answers that invitation and not the other.
        val row = AppDriver.row(AppDriver.views(list).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.contains("年度销售额破亿") })
        AppDriver.click(row.findViewById<View>(R.id.invitaion_popup_align_now)!!)

        val add = AppDriver.next(invited) as AddAligTargetActivity
        AppDriver.waitUntil("the objective to align with") { add.findViewById<android.widget.TextView>(R.id.align_okr_content)!!.text.contains("年度销售额破亿") }
        // Only the chosen invitation is checked. single() also fails if more than one invitation
        // carries that businessId.
        AppDriver.waitUntil("the invitation marked read") { server.rows("alignInvites").single { it["businessId"].asString == first }["status"].asInt == 1 }
        release(add, "华东区销售额三千万", "签下十个大客户")
        // single() fails unless exactly one objective has me in charge, so this also asserts that
        // release created exactly one.
        val mine = server.rows("objectives").single { it["chargeUserId"].asString == me.userId }
        assertEquals("华东区销售额三千万", mine["content"].asString)
        assertEquals(listOf("签下十个大客户"), krs(mine["id"].asString).map { it["title"].asString })
        // My new objective is the active side of the alignment and the invited objective the
        // aligned side.
        assertTrue(server.rows("alignments").any { it["activeAlignObjId"].asString == mine["id"].asString && it["beAlignedObjId"].asString == first })
    }

    @Test
    fun acceptAnInvitationToAlignWithAKrFromTheTabsBadge() {
        val me = atHome("13900042903")
        val boss = colleague(me, "13900042904", "孙上级")
        val objId = objectiveOf(me, boss, "渠道收入翻倍")
        // The KR sits under the boss's objective with sort 1. Its id, not the objective's, becomes
        // the invitation's businessId.
        val kr = server.insert("keyresults", JsonObject().apply { addProperty("objId", objId); addProperty("title", "新签二十家渠道"); addProperty("sort", 1) })
        val invitation = invite(me.userId, boss, objId, kr)
        // A second invitation, for a whole objective, makes the dialog list both kinds side by
        // side.
        invite(me.userId, boss, objectiveOf(me, boss, "渠道满意度九十分"))

        val (main, okr) = okrTab()
        AppDriver.click(okr.requireView().findViewById<View>(R.id.main_okr_align_count)!!)
        AppDriver.waitUntil("the invitations") { okr.childFragmentManager.fragments.any { it is InviteAlignDialog && it.view != null } }
        val list = okr.childFragmentManager.fragments.first { it is InviteAlignDialog }.requireView().findViewById<RecyclerView>(R.id.invit_recycler)!!
        AppDriver.waitUntil("both invitations") { shown(list).containsAll(listOf("孙上级 邀请你对齐「Ta」的KR", "KR: 新签二十家渠道", "孙上级 邀请你对齐「Ta」的目标", "O: 渠道满意度九十分")) }
        AppDriver.waitUntil("the tab's requests answered") { AppDriver.requestsAnswered() } // the read mark goes out with the dialog's closing: queued, it would be cancelled
        // The click listener sits on an ancestor of the KR text, so the walk climbs parents until
        // one has a listener; first() fails if none does.
        AppDriver.click(generateSequence<View>(withText(list, "KR: 新签二十家渠道")) { it.parent as? View }.first { it.hasOnClickListeners() })

        // This time the alignment screen is started by MainActivity, because the invitations were
        // answered from a dialog inside the OKR tab.
        val add = AppDriver.next(main) as AddAligTargetActivity
        // Exact match: for a KR invitation the screen shows the KR's title alone.
        AppDriver.waitUntil("the KR to align with") { add.findViewById<android.widget.TextView>(R.id.align_okr_content)!!.text.toString() == "新签二十家渠道" }
        AppDriver.waitUntil("the invitation marked read") { server.row("alignInvites", invitation)!!["status"].asInt == 1 }
        release(add, "渠道团队扩编", "招募五名渠道经理")
        val mine = server.rows("objectives").single { it["chargeUserId"].asString == me.userId }["id"].asString
        // The alignment must record the boss's objective as the one aligned with and the KR as its
        // businessId.
        assertTrue(server.rows("alignments").any { it["activeAlignObjId"].asString == mine && it["beAlignedObjId"].asString == objId && it["businessId"].asString == kr })
    }

    /** The dialog (shown by a list page into the OKR tab's fragments) once its view is up. */
    private fun <T : androidx.fragment.app.DialogFragment> shownDialog(page: FragmentOKrList, cls: Class<T>): View {
        var d: T? = null
        // Searches the page's parent fragment manager, where the page's dialogs are added; the
        // class name labels the wait.
        AppDriver.waitUntil(cls.simpleName) { d = page.parentFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.view != null }; d != null }
        return d!!.requireView()
    }

    /** The list row (of the OKR list) showing the objective. */
    private fun objectiveRow(page: FragmentOKrList, title: String): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.main_recyc)!!
        // The wait comes first because withText returns null until the title is bound. Each call
        // looks the row up again, so a caller gets the current row view after the list changes.
        AppDriver.waitUntil("$title in the OKR list") { withText(list, title) != null }
        return AppDriver.row(withText(list, title)!!)
    }

    @Test
    fun alignWithAParentObjectiveAndUnalign() {
        val me = atHome("13900043901")
        val boss = colleague(me, "13900043902", "孙经理")
        val parent = objectiveOf(me, boss, "公司营收增长三成")
        objectiveOf(me, boss, "降低运营成本")
        val mine = OkrJobs.objective(me, "拿下华南市场")
        val page = okrList()

        // align: the search lists the cycle's objectives by owner; choosing one saves the association
        AppDriver.click(objectiveRow(page, "拿下华南市场").findViewById<View>(R.id.ll_father_align)!!)
        // With no parent yet, ll_father_align opens this search dialog; once aligned, the same
        // button opens OkrAlignedDialog below.
        val search = shownDialog(page, com.torromex.okrt.android.ui.dialog.UpdateAlignObjDialog::class.java)
        val found = search.findViewById<RecyclerView>(R.id.lv_obj_list)!!
        // Both of the boss's objectives must be listed under his name, not only the one that gets
        // chosen.
        AppDriver.waitUntil("the boss's objectives") { withText(found, "孙经理") != null && shown(found).any { it.contains("公司营收增长三成") } && shown(found).any { it.contains("降低运营成本") } }
        AppDriver.click(AppDriver.row(AppDriver.views(found).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.contains("公司营收增长三成") })
            .findViewById<View>(R.id.ll_title)!!)
        // Choosing a title saves at once; the association is checked before the dialog is
        // cancelled.
        AppDriver.waitUntil("the association saved") { server.rows("alignments").any { it["activeAlignObjId"].asString == mine && it["beAlignedObjId"].asString == parent } }
        AppDriver.click(search.findViewById<View>(R.id.update_cancel)!!)
        // The row is fetched again so its refreshed binding is read after the dialog closes.
        AppDriver.waitUntil("the parent on my objective's row") { shown(objectiveRow(page, "拿下华南市场")).any { it.contains("公司营收增长三成") } }

        // unalign from the aligned list
        AppDriver.click(objectiveRow(page, "拿下华南市场").findViewById<View>(R.id.ll_father_align)!!)
        val aligned = shownDialog(page, com.torromex.okrt.android.ui.dialog.OkrAlignedDialog::class.java)
        val alignedList = aligned.findViewById<RecyclerView>(R.id.lv_obj_list)!!
        AppDriver.waitUntil("the aligned objective") { shown(alignedList).any { it.contains("公司营收增长三成") } }
        // Taps the first shown title in the aligned list, which holds only the one parent.
        AppDriver.click(AppDriver.views(alignedList).first { it.id == R.id.ll_title && it.isShown })
        val menu = shownDialog(page, com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog::class.java)
        // Picking the 取消/添加对齐目标 entry removes the association. none() then needs every alignment
        // from my objective gone, and it had only this one.
        AppDriver.click(AppDriver.row(withText(menu, "取消/添加对齐目标")!!))
        AppDriver.waitUntil("the association deleted") { server.rows("alignments").none { it["activeAlignObjId"].asString == mine } }
    }

    /** Two parent objectives chosen one after the other, the second before the first is saved: both are saved and both show as chosen. */
    @Test
    fun alignWithTwoObjectivesChosenInARow() {
        val me = atHome("13900043921")
        val boss = colleague(me, "13900043922", "周经理")
        val first = objectiveOf(me, boss, "新品按期上市")
        val second = objectiveOf(me, boss, "渠道下沉到县城")
        val mine = OkrJobs.objective(me, "华东铺货五千家")
        val page = okrList()
        AppDriver.click(objectiveRow(page, "华东铺货五千家").findViewById<View>(R.id.ll_father_align)!!)
        val found = shownDialog(page, com.torromex.okrt.android.ui.dialog.UpdateAlignObjDialog::class.java).findViewById<RecyclerView>(R.id.lv_obj_list)!!
        // Each call of title() looks up the row again, so it returns the current ll_title view
        // even after the list rebinds.
        fun title(text: String) = AppDriver.row(AppDriver.views(found).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.contains(text) }).findViewById<View>(R.id.ll_title)!!
        AppDriver.waitUntil("the boss's objectives") { shown(found).any { it.contains("新品按期上市") } && shown(found).any { it.contains("渠道下沉到县城") } }
        // performClick returns true only when a click listener ran. The two taps come back to back
        // with no wait, so the second goes out before the first is answered.
        assertTrue(title("新品按期上市").performClick() && title("渠道下沉到县城").performClick()) // no reply yet in between
        AppDriver.waitUntil("both saved and answered") {
            // All requests must be answered and my alignments must point at exactly these two
            // parents before selection is checked.
            AppDriver.requestsAnswered() && server.rows("alignments").filter { it["activeAlignObjId"].asString == mine }.map { it["beAlignedObjId"].asString }.toSet() == setOf(first, second)
        }
        // isSelected is what marks a title as chosen in the search list.
        AppDriver.waitUntil("both shown as chosen") { title("新品按期上市").isSelected && title("渠道下沉到县城").isSelected }
    }

    @Test
    fun seeWhoAlignedWithMyObjectiveAndWithdrawAnInvitation() {
        val me = atHome("13900043911")
        val zhao = colleague(me, "13900043912", "赵对齐")
        val qian = colleague(me, "13900043913", "钱未对齐")
        val mine = OkrJobs.objective(me, "年度利润翻番")
        val child = objectiveOf(me, zhao, "华北利润翻番")
        // The colleague's alignment with my objective is seeded directly, with businessType 0 and
        // my objective as businessId.
        server.insert("alignments", JsonObject().apply {
            addProperty("activeAlignObjId", child); addProperty("beAlignedObjId", mine); addProperty("businessType", 0); addProperty("businessId", mine)
        })
        invite(qian, me.userId, mine)
        val page = okrList()
        // okr_details_item_line_ll on my objective's row opens AlignMyActivity. There, aligned
        // objectives and open invitations sit in separate lists.
        AppDriver.click(objectiveRow(page, "年度利润翻番").findViewById<View>(R.id.okr_details_item_line_ll)!!)
        val alignMy = AppDriver.next(page.requireActivity()) as com.torromex.okrt.android.ui.main.AlignMy.AlignMyActivity
        val aligned = alignMy.findViewById<RecyclerView>(R.id.align_my_recycler)!!
        val waiting = alignMy.findViewById<RecyclerView>(R.id.rv_wait_align)!!
        AppDriver.waitUntil("the aligned objective and the open invitation") {
            shown(aligned).any { it.contains("华北利润翻番") } && withText(waiting, "钱未对齐") != null
        }
        AppDriver.click(AppDriver.row(withText(waiting, "钱未对齐")!!))
        // The withdraw dialog is found by its dialog_align_cancel view rather than by its class.
        AppDriver.waitUntil("the withdraw dialog") { AppDriver.dialogs(alignMy).any { it.view != null && it.view!!.findViewById<View>(R.id.dialog_align_cancel) != null } }
        AppDriver.click(AppDriver.dialogs(alignMy).first { it.view?.findViewById<View>(R.id.dialog_align_cancel) != null }.requireView().findViewById<View>(R.id.dialog_align_cancel)!!)
        // Withdrawing deletes the invitation row. none() needs every invitation on my objective
        // gone, and there was only this one.
        AppDriver.waitUntil("the invitation withdrawn") { server.rows("alignInvites").none { it["objId"].asString == mine } }
        // The name must also leave the waiting list, not only the server.
        AppDriver.waitUntil("and gone from the screen") { withText(waiting, "钱未对齐") == null }
    }
}
