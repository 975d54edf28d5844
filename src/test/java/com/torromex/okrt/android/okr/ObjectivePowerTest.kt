package com.torromex.okrt.android.okr

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.details
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.UpdateOkrPowerDialog
import com.torromex.okrt.android.ui.dialog.VisiblePermissionsDialog
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrMenuDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 41: who may see an objective and its KRs (details menu → UpdateOkrPowerDialog → VisiblePermissionsDialog). */
@RunWith(RobolectricTestRunner::class)
class ObjectivePowerTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    private inline fun <reified T : DialogFragment> dialog(screen: OKRDetailsActivity): View {
        AppDriver.waitUntil("${T::class.java.simpleName}") { AppDriver.dialogs(screen).any { it is T && it.view != null } }
        return AppDriver.dialogs(screen).first { it is T }.requireView()
    }

    @Test
    fun job41_setWhoMaySeeTheObjectiveAndAKr() {
        val me = atHome("13900044101")
        val objId = objective(me, "完善绩效体系")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.okr_details_right1)!!)
        AppDriver.click(dialog<OkrMenuDialog>(screen).findViewById<View>(R.id.ll_obj_permissions)!!)
        val power = dialog<UpdateOkrPowerDialog>(screen)
        val objPower = power.findViewById<TextView>(R.id.tv_okr_power)!!
        AppDriver.waitUntil("the objective's power") { objPower.text.toString() == "仅自己可见" }

        // the objective: part of the company, those named "self" (3)
        AppDriver.click(objPower)
        var pick = dialog<VisiblePermissionsDialog>(screen)
        AppDriver.click(pick.findViewById<View>(R.id.ctv_part)!!)
        AppDriver.click(pick.findViewById<View>(R.id.rl_self_check)!!)
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        AppDriver.waitUntil("the objective's power read back") { objPower.text.toString() == "部分人可见" }
        val saved = server.row("objectives", objId)!!["objectivesPower"].asJsonObject
        assertEquals(2, saved["lookRulesType"].asInt)
        assertEquals(listOf(3), saved["objectivesPowerCustomizeList"].asJsonArray.map { it.asJsonObject["businessType"].asInt })

        // the second KR: public
        val list = power.findViewById<RecyclerView>(R.id.details_kr_list)!!
        AppDriver.waitUntil("the KR rows") { list.findViewHolderForAdapterPosition(1) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_kr_permission)!!)
        AppDriver.waitUntil("a new picker") { AppDriver.dialogs(screen).any { it is VisiblePermissionsDialog && it.view != null && it.view !== pick } }
        pick = AppDriver.dialogs(screen).first { it is VisiblePermissionsDialog && it.view != null }.requireView()
        AppDriver.click(pick.findViewById<View>(R.id.ctv_public)!!)
        AppDriver.click(pick.findViewById<View>(R.id.ca_done)!!)
        val kr = krs(objId).single { it["title"].asString == "完善绩效体系 之二" }["id"].asString
        AppDriver.waitUntil("the KR's power saved") { server.row("keyresults", kr)!!["objectivesPower"]?.asJsonObject?.get("lookRulesType")?.asInt == 0 }
        AppDriver.waitUntil("the KR's power read back") { list.findViewHolderForAdapterPosition(1)?.itemView?.let { withText(it, "公开") } != null }
    }
}
