/*
 * Tests who may see an objective and its KRs by tapping through dialogs and reading the stored
 * objectivesPower back from the test server. Two helpers do the shared steps. dialog waits for a
 * dialog fragment's view. powerDialog opens the details menu's UpdateOkrPowerDialog and waits
 * until it shows the expected stored state. Each test either starts from a fresh objective or
 * seeds objectivesPower on the server first. It then confirms a VisiblePermissionsDialog choice
 * and checks lookRulesType and each entry's businessType and businessIdList. The last test sets
 * the power before release, on AddTargetActivity, and reads it back through the details screen.
 */
package com.torromex.okrt.android.okr

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.colleague
import com.torromex.okrt.android.okr.OkrJobs.details
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.AddRelationDialog
import com.torromex.okrt.android.ui.dialog.DefineVisibleDialog
import com.torromex.okrt.android.ui.dialog.UpdateOkrPowerDialog
import com.torromex.okrt.android.ui.dialog.VisiblePermissionsDialog
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrAddPermissionDialog
import com.torromex.okrt.android.ui.main.okr.dialog.OkrMenuDialog
import com.torromex.okrt.android.ui.main.okr.target.add.AddTargetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Who may see an objective and its KRs (details menu → UpdateOkrPowerDialog, or a new objective's OkrAddPermissionDialog → VisiblePermissionsDialog → DefineVisibleDialog). */
@RunWith(RobolectricTestRunner::class)
class ObjectivePowerTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Waits until some dialog fragment of type T on screen has a view, then returns the view of
     * the first fragment of that type. The reified T lets one helper serve every dialog class
     * here.
     */
    private inline fun <reified T : DialogFragment> dialog(screen: FragmentActivity): View {
        AppDriver.waitUntil("${T::class.java.simpleName}") { AppDriver.dialogs(screen).any { it is T && it.view != null } }
        return AppDriver.dialogs(screen).first { it is T }.requireView()
    }

    /** The details' menu's power dialog once it reads [shows]. */
    private fun powerDialog(screen: OKRDetailsActivity, shows: String): View {
        AppDriver.click(screen.findViewById<View>(R.id.okr_details_right1)!!)
        AppDriver.click(dialog<OkrMenuDialog>(screen).findViewById<View>(R.id.ll_obj_permissions)!!)
        val power = dialog<UpdateOkrPowerDialog>(screen)
        AppDriver.waitUntil("the objective's power") { power.findViewById<TextView>(R.id.tv_okr_power)!!.text.toString() == shows }
        return power
    }

    @Test
    fun setWhoMaySeeTheObjectiveAndAKr() {
        val me = atHome("13900044101")
        val objId = objective(me, "完善绩效体系")
        val screen = details(me, objId)
        // A fresh objective starts as 仅自己可见, before any choice is made.
        val power = powerDialog(screen, "仅自己可见")
        val objPower = power.findViewById<TextView>(R.id.tv_okr_power)!!

        // the objective: part of the company, those named "self" (3)
        AppDriver.click(objPower)
        var pick = dialog<VisiblePermissionsDialog>(screen)
        // Choosing ctv_part, ticking rl_self_check and confirming are read back below as
        // lookRulesType 2 with one customize entry of businessType 3.
        AppDriver.click(pick.findViewById<View>(R.id.ctv_part)!!)
        AppDriver.click(pick.findViewById<View>(R.id.rl_self_check)!!)
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        AppDriver.waitUntil("the objective's power read back") { objPower.text.toString() == "部分人可见" }
        // Read only after the label changed, by which point the save has reached the server.
        val saved = server.row("objectives", objId)!!["objectivesPower"].asJsonObject
        assertEquals(2, saved["lookRulesType"].asInt)
        assertEquals(listOf(3), saved["objectivesPowerCustomizeList"].asJsonArray.map { it.asJsonObject["businessType"].asInt })

        // the second KR: public
        val list = power.findViewById<RecyclerView>(R.id.details_kr_list)!!
        // Position 1 is the second KR; its row exists only once the power dialog has bound the
        // list.
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(1) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_kr_permission)!!)
        // The earlier picker can still be listed, so the wait needs a view other than pick before
        // the new picker is taken.
        AppDriver.waitUntil("a new picker") { AppDriver.dialogs(screen).any { it is VisiblePermissionsDialog && it.view != null && it.view !== pick } }
        pick = AppDriver.dialogs(screen).first { it is VisiblePermissionsDialog && it.view != null }.requireView()
        AppDriver.click(pick.findViewById<View>(R.id.ctv_public)!!)
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        val kr = krs(objId).single { it["title"].asString == "完善绩效体系 之二" }["id"].asString
        // Safe calls because the KR row may have no objectivesPower yet. A null never equals 0, so
        // the wait continues until the public choice is saved.
        AppDriver.waitUntil("the KR's power saved") { server.row("keyresults", kr)!!["objectivesPower"]?.asJsonObject?.get("lookRulesType")?.asInt == 0 }
        // The row reads 公开 only after the saved power is read back.
        AppDriver.waitUntil("the KR's power read back") { list.findViewHolderForAdapterPosition(1)?.itemView?.let { withText(it, "公开") } != null }
    }

    @Test
    fun untickingSelfDropsItsSubordinatesToo() {
        val me = atHome("13900044104")
        val objId = objective(me, "降低客户流失")
        // Seeded on the server before the details open: lookRulesType 2 with entries of
        // businessType 3 and 6.
        server.set("objectives", objId, "objectivesPower", JsonObject().apply {
            addProperty("businessType", "1"); addProperty("businessId", objId); addProperty("lookRulesType", 2)
            add("objectivesPowerCustomizeList", JsonArray().apply { listOf(3, 6).forEach { t -> add(JsonObject().apply { addProperty("businessType", t) }) } })
        })
        val screen = details(me, objId)
        val power = powerDialog(screen, "部分人可见")
        AppDriver.click(power.findViewById<View>(R.id.tv_okr_power)!!)
        val pick = dialog<VisiblePermissionsDialog>(screen)
        // Unticks self and ticks rl_top_see. The expected list is exactly [5], so 6 is dropped
        // together with 3, as the test's name says.
        AppDriver.click(pick.findViewById<View>(R.id.rl_self_check)!!)
        AppDriver.click(pick.findViewById<View>(R.id.rl_top_see)!!)
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        val types = { server.row("objectives", objId)!!["objectivesPower"].asJsonObject["objectivesPowerCustomizeList"].asJsonArray.map { it.asJsonObject["businessType"].asInt } }
        // Waits for 5 to appear, because a list already exists from the seed. The equality check
        // after it rules out leftovers.
        AppDriver.waitUntil("the power saved") { 5 in types() }
        assertEquals(listOf(5), types())
    }

    /** A saved department and colleague stay when the picker is confirmed with one more rule and the range left as it was. */
    @Test
    fun aSavedDepartmentAndColleagueStayWhenARuleIsAdded() {
        val me = atHome("13900044105")
        val chen = colleague(me, "13900044106", "陈可见")
        // The company's root department; single fails if there is none or more than one.
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        val sales = server.insert("departs", JsonObject().apply { addProperty("companyId", me.companyId); addProperty("name", "销售部"); addProperty("parentId", root) })
        val objId = objective(me, "开拓西南渠道")
        // Each seeded entry carries a businessIdList: type 0 with the colleague's id and type 1
        // with the department's id. The last test saves the same pairing.
        server.set("objectives", objId, "objectivesPower", JsonObject().apply {
            addProperty("businessType", "1"); addProperty("businessId", objId); addProperty("lookRulesType", 2)
            add("objectivesPowerCustomizeList", JsonArray().apply {
                mapOf(0 to chen, 1 to sales).forEach { (t, id) -> add(JsonObject().apply { addProperty("businessType", t); add("businessIdList", JsonArray().apply { add(id) }) }) }
            })
        })
        val screen = details(me, objId)
        val power = powerDialog(screen, "部分人可见")
        AppDriver.click(power.findViewById<View>(R.id.tv_okr_power)!!)
        val pick = dialog<VisiblePermissionsDialog>(screen)
        // The picker builds its label from the stored entries, department first and then
        // colleague.
        assertEquals("已选： 销售部,陈可见", pick.findViewById<TextView>(R.id.define_selected)!!.text.toString())
        AppDriver.click(pick.findViewById<View>(R.id.rl_self_check)!!)
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        // Maps each entry's businessType to its id list, reading a missing or JSON null
        // businessIdList as empty. For the expected save this gives 3 to an empty list, 0 to
        // [chen] and 1 to [sales].
        val saved = { server.row("objectives", objId)!!["objectivesPower"].asJsonObject["objectivesPowerCustomizeList"].asJsonArray.map { it.asJsonObject }
            .associate { it["businessType"].asInt to (it["businessIdList"]?.takeUnless { l -> l.isJsonNull }?.asJsonArray?.map { id -> id.asString } ?: emptyList()) } }
        AppDriver.waitUntil("the power saved") { 3 in saved() }
        // Map equality ignores entry order but needs every id list to match, so a dropped
        // department or colleague fails here.
        assertEquals(mapOf(3 to emptyList(), 0 to listOf(chen), 1 to listOf(sales)), saved())
    }

    @Test
    fun aNewObjectiveSeenByADepartmentAndAColleague() {
        val me = atHome("13900044102")
        val chen = colleague(me, "13900044103", "陈可见")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        val sales = server.insert("departs", JsonObject().apply { addProperty("companyId", me.companyId); addProperty("name", "销售部"); addProperty("parentId", root) })
        // Power is set on an objective that is not yet saved, and the choice is only checked on
        // the server after add_target_next releases it.
        val add = AppDriver.open(AddTargetActivity::class.java)
        AppDriver.type(add.findViewById<EditText>(R.id.okr_content)!!, "拓展华南市场")
        AppDriver.click(add.findViewById<View>(R.id.add_kr)!!)
        val kr = dialog<AddRelationDialog>(add)
        AppDriver.type(kr.findViewById<EditText>(R.id.add_relation_popup_ed)!!, "签约五家代理")
        AppDriver.click(kr.findViewById<View>(R.id.complete)!!)

        AppDriver.click(add.findViewById<View>(R.id.tv_modify_permission)!!)
        val power = dialog<OkrAddPermissionDialog>(add)
        AppDriver.click(power.findViewById<View>(R.id.tv_okr_power)!!)
        val pick = dialog<VisiblePermissionsDialog>(add)
        AppDriver.click(pick.findViewById<View>(R.id.ctv_part)!!)
        // ctv_part is chosen first; ll_custom_range then opens DefineVisibleDialog, whose rows
        // list departments and members.
        AppDriver.click(pick.findViewById<View>(R.id.ll_custom_range)!!)
        val tree = dialog<DefineVisibleDialog>(add)
        val rows = tree.findViewById<RecyclerView>(R.id.ca_departments)!!
        AppDriver.waitUntil("the company") { rows.findViewHolderForAdapterPosition(0) != null }
        // Tapping the company's name at position 0 lists its department and members in the same
        // RecyclerView.
        AppDriver.click(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_name)!!)
        // The department label holds two spaces and a bracketed count, and withText is matched
        // against exactly that.
        AppDriver.waitUntil("its department and members") { withText(rows, "销售部  (0)") != null && withText(rows, "陈可见") != null }
        // The department is picked by its tv_depart_img and the colleague by iv_select.
        AppDriver.click(AppDriver.row(withText(rows, "销售部  (0)")!!).findViewById<View>(R.id.tv_depart_img)!!)
        AppDriver.click(AppDriver.row(withText(rows, "陈可见")!!).findViewById<View>(R.id.iv_select)!!)
        AppDriver.click(tree.findViewById<View>(R.id.ca_done)!!)
        assertEquals("已选： 销售部,陈可见", pick.findViewById<TextView>(R.id.define_selected)!!.text.toString())
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        assertEquals("部分人可见", power.findViewById<TextView>(R.id.tv_okr_power)!!.text.toString())
        // The tree, the picker and this dialog are each confirmed in turn, and only then is the
        // objective released.
        AppDriver.click(power.findViewById<View>(R.id.ca_done)!!)
        AppDriver.click(add.findViewById<View>(R.id.add_target_next)!!)
        AppDriver.waitUntil("the objective to be released") { add.isFinishing }

        // single fails unless exactly one objective is charged to me.
        val obj = server.rows("objectives").single { it["chargeUserId"].asString == me.userId }
        val saved = obj["objectivesPower"].asJsonObject
        assertEquals(2, saved["lookRulesType"].asInt)
        // Unlike the reader in the previous test, this has no null guard, so every entry must
        // carry an id list.
        assertEquals(mapOf(0 to listOf(chen), 1 to listOf(sales)), saved["objectivesPowerCustomizeList"].asJsonArray.map { it.asJsonObject }
            .associate { it["businessType"].asInt to it["businessIdList"].asJsonArray.map { id -> id.asString } })
        // read back: the details' power dialog and its picker
        val screen = AppDriver.open(OKRDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OKRDetailsActivity::class.java)
            .putExtra("targetId", obj["id"].asString).putExtra("chargeUserId", me.userId))
        // Waits for the KR title so the details have loaded before the menu is used.
        AppDriver.waitUntil("the objective's details") { AppDriver.texts(screen).any { it.contains("签约五家代理") } }
        val shown = powerDialog(screen, "部分人可见")
        AppDriver.click(shown.findViewById<View>(R.id.tv_okr_power)!!)
        // The picker's label is rebuilt from the saved entries and matches what was shown before
        // release.
        assertEquals("已选： 销售部,陈可见", dialog<VisiblePermissionsDialog>(screen).findViewById<TextView>(R.id.define_selected)!!.text.toString())
    }
}
