/*
 * Checks that a KR's progress history lists updates newest first and that a reply to one update is
 * stored against that update. Two progress updates are written straight through the signed-in
 * user's API calls. The objective's details are fetched and put into HisProgressActivity's intent,
 * and the screen is opened directly, with no navigation before it. The reply goes through
 * EditDescriptionDialog and is checked both on screen and in the server's "krProgressComments"
 * rows.
 */
package com.torromex.okrt.android.okr

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.main.okr.HisProgressActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A KR's progress history (HisProgressActivity, opened from its intent) and a reply to one update. */
@RunWith(RobolectricTestRunner::class)
class KrProgressHistoryTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun readAKrsProgressHistoryAndReply() {
        val me = atHome("13900043302")
        val objId = objective(me, "渠道拓展")
        // single fails the test unless exactly one of the objective's KRs has that title.
        val kr = krs(objId).single { it["title"].asString == "渠道拓展 之二" }["id"].asString
        // two updates as UpdateKrProcessDialog sends them
        for ((value, why) in listOf(30 to "签了两家代理", 55 to "新开三个门店")) {
            me.call("PUT", "api/ranloWeb/v1/keyresults/update/quantification/actual/value",
                """{"id":"$kr","quantificationActualValue":$value,"quantificationStart":0,"quantificationEnd":100,"quantificationStatus":0,"quantificationType":0,"quantificationUnit":"%","explain":"$why"}""")
        }
        val target = me.call("GET", "api/ranloWeb/v2/objectives/$objId", null)["data"].toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), HisProgressActivity::class.java)
            .putExtra("targetId", objId).putExtra("data", target).putExtra("position", 1).putExtra("canModify", true)
        val screen = AppDriver.open(HisProgressActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.recyc_his_progress)!!
        AppDriver.waitUntil("both updates") { shown(list).contains("签了两家代理") && shown(list).contains("新开三个门店") }
        // Filtering to the two explain texts keeps them in display order; the value-55 note must
        // come before the value-30 note, so the later update is listed first.
        assertEquals(listOf("新开三个门店", "签了两家代理"), shown(list).filter { it == "签了两家代理" || it == "新开三个门店" })

        // reply to the newest
        AppDriver.click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        AppDriver.waitUntil("the reply box") { AppDriver.dialogs(screen).any { it is EditDescriptionDialog && it.view != null } }
        val box = AppDriver.dialogs(screen).first { it is EditDescriptionDialog }.requireView()
        AppDriver.type(box.findViewById<EditText>(R.id.tda_et_desc)!!, "门店选址很好")
        AppDriver.click(box.findViewById<View>(R.id.done)!!)

        AppDriver.waitUntil("the reply under the update") { shown(list).any { it.contains("门店选址很好") } }
        // The reply is matched to its update by progressId, so it must land on the newer update's
        // row and not on the older one.
        val newest = server.rows("krProgress").single { it["explain"].asString == "新开三个门店" }
        assertEquals("门店选址很好", server.rows("krProgressComments").single { it["progressId"].asString == newest["id"].asString }["comment"].asString)
    }
}
