/*
 * Tests the objective screens end to end against the test server. OkrJobs helpers log a user in
 * and create an objective whose KRs are titled with the objective's name plus 之一 and 之二.
 * AddTargetActivity tests add KRs through AddRelationDialog and release the objective, or are
 * refused without a KR. Each action is followed by a wait on the screen or the server, and then on
 * the stored rows.
 */
package com.torromex.okrt.android.okr

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.shownRow
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.details
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.UpdateKrProcessDialog
import com.torromex.okrt.android.ui.main.okr.KrDetailsActivity
import com.torromex.okrt.android.ui.main.okr.target.add.AddTargetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Create an objective with KRs, view its details, update a KR's progress. */
@RunWith(RobolectricTestRunner::class)
class ObjectiveTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun createAnObjectiveWithKeyResults() {
        val me = atHome("13900042801")
        val add = AppDriver.open(AddTargetActivity::class.java)
        AppDriver.type(add.findViewById<EditText>(R.id.okr_content)!!, "提升用户满意度")
        // Each KR gets its own AddRelationDialog. Waiting for it to close before the next add
        // keeps dialogs(add).first from returning the previous dialog.
        for (kr in listOf("满意度调查得分到90", "投诉量降低一半")) {
            AppDriver.click(add.findViewById<View>(R.id.add_kr)!!)
            AppDriver.waitUntil("the KR dialog") { AppDriver.dialogs(add).any { it is AddRelationDialog && it.view != null } }
            val dialog = AppDriver.dialogs(add).first { it is AddRelationDialog }.requireView()
            AppDriver.type(dialog.findViewById<EditText>(R.id.add_relation_popup_ed)!!, kr)   // the range left at 0 → 100
            AppDriver.click(dialog.findViewById<View>(R.id.complete)!!)
            AppDriver.waitUntil("the KR dialog to close") { AppDriver.dialogs(add).none { it is AddRelationDialog } }
        }
        val rows = add.findViewById<RecyclerView>(R.id.kr_list)!!
        AppDriver.waitUntil("both KR rows shown") { shownRow(rows, 0) != null && shownRow(rows, 1) != null }
        // Row 1 shows the second KR typed, so rows keep the order they were added in.
        assertEquals("投诉量降低一半", shownRow(rows, 1)!!.findViewById<EditText>(R.id.details_kr_content)!!.text.toString())
        AppDriver.click(add.findViewById<View>(R.id.add_target_next)!!)

        // The toast and the rows are checked only after the screen finishes, which marks the
        // release as done.
        AppDriver.waitUntil("the objective to be released") { add.isFinishing }
        assertEquals("创建目标成功", ShadowToast.getTextOfLatestToast())
        val obj = server.rows("objectives").single { it["chargeUserId"].asString == me.userId }
        assertEquals("提升用户满意度", obj["content"].asString)
        // The objective is saved under the cycle held as two on MyApplication.
        assertEquals(MyApplication.getInstance().two.id, obj["cycleInfoId"].asString)
        assertEquals(listOf("满意度调查得分到90", "投诉量降低一半"), krs(obj["id"].asString).map { it["title"].asString })
        // Both KRs keep the 0 to 100 range that was left untouched in the dialog.
        assertEquals(listOf(0.0 to 100.0, 0.0 to 100.0), krs(obj["id"].asString).map { it["quantificationStart"].asDouble to it["quantificationEnd"].asDouble })
    }

    @Test
    fun anObjectiveNeedsAKeyResult() {
        val me = atHome("13900042802")
        val add = AppDriver.open(AddTargetActivity::class.java)
        AppDriver.type(add.findViewById<EditText>(R.id.okr_content)!!, "没有关键结果的目标")
        // Released with a title but no KR: the screen shows the toast and saves no objective row.
        AppDriver.click(add.findViewById<View>(R.id.add_target_next)!!)
        assertEquals("每个目标至少有一个关键结果", ShadowToast.getTextOfLatestToast())
        assertTrue(server.rows("objectives").none { it["chargeUserId"].asString == me.userId })
    }

    @Test
    fun viewAnObjectivesDetails() {
        val me = atHome("13900043001")
        val objId = objective(me, "季度营收翻番")
        val screen = details(me, objId)
        val texts = AppDriver.texts(screen)
        // Excluding texts with 之 makes this match the objective's own line, not a KR line that
        // contains its title.
        assertTrue(texts.toString(), texts.any { it.contains("季度营收翻番") && !it.contains("之") })
        assertTrue(texts.toString(), texts.any { it.contains("季度营收翻番 之一") })
        assertTrue(texts.toString(), texts.any { it.contains("季度营收翻番 之二") })
    }

    @Test
    fun updateAKeyResultsProgress() {
        val me = atHome("13900043301")
        val objId = objective(me, "新品上线")
        val screen = details(me, objId)
        val list = screen.findViewById<RecyclerView>(R.id.rv_krs)!!
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(0) != null }
        // details_con_pk1 in the first row opens KrDetailsActivity for 新品上线 之一.
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.details_con_pk1)!!)
        val kr = AppDriver.next(screen) as KrDetailsActivity
        AppDriver.click(kr.findViewById<View>(R.id.tv_update_progress)!!)
        AppDriver.waitUntil("the progress dialog") { AppDriver.dialogs(kr).any { it is UpdateKrProcessDialog && it.view != null } }
        val dialog = AppDriver.dialogs(kr).first { it is UpdateKrProcessDialog }.requireView()
        AppDriver.type(dialog.findViewById<EditText>(R.id.et_process)!!, "40")
        AppDriver.type(dialog.findViewById<EditText>(R.id.et_desc)!!, "完成了设计")
        AppDriver.click(dialog.findViewById<View>(R.id.complete)!!)

        val first = krs(objId).single { it["title"].asString == "新品上线 之一" }
        // The server value is polled because the save follows the dialog's confirmation.
        AppDriver.waitUntil("the KR's new value on the server") {
            server.row("keyresults", first["id"].asString)!!["quantificationActualValue"].asDouble == 40.0
        }
        // single requires exactly one progress record for this KR, holding the typed description.
        assertEquals("完成了设计", server.rows("krProgress").single { it["keyId"].asString == first["id"].asString }["explain"].asString)
    }

    @Test
    fun typeADecimalProgressStartingWithAPoint() {
        val me = atHome("13900043399")
        val objId = objective(me, "新品试销")
        val screen = details(me, objId)
        val list = screen.findViewById<RecyclerView>(R.id.rv_krs)!!
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(0) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.details_con_pk1)!!)
        val kr = AppDriver.next(screen) as KrDetailsActivity
        AppDriver.click(kr.findViewById<View>(R.id.tv_update_progress)!!)
        AppDriver.waitUntil("the progress dialog") { AppDriver.dialogs(kr).any { it is UpdateKrProcessDialog && it.view != null } }
        val dialog = AppDriver.dialogs(kr).first { it is UpdateKrProcessDialog }.requireView()
        // typed as a person types .5: the point first
        for (text in listOf(".", ".5")) AppDriver.type(dialog.findViewById<EditText>(R.id.et_process)!!, text)
        AppDriver.click(dialog.findViewById<View>(R.id.complete)!!)

        val first = krs(objId).single { it["title"].asString == "新品试销 之一" }
        AppDriver.waitUntil("the KR's new value on the server") {
            server.row("keyresults", first["id"].asString)!!["quantificationActualValue"].asDouble == 0.5
        }
    }
}
