package com.torromex.okrt.android.okr

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.okr.details.KrTaskListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 45 (KrTaskListActivity, opened from its intent): the tasks linked to one KR. */
@RunWith(RobolectricTestRunner::class)
class KrTasksTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** A task linked to a KR, as stored when created from the KR. */
    private fun task(me: SignedIn, objId: String, keyId: String, title: String) = server.insert("tasks", JsonObject().apply {
        addProperty("companyId", me.companyId); addProperty("title", title); addProperty("originatorId", me.userId); addProperty("createUserid", me.userId)
        addProperty("status", 1); addProperty("isShare", 0); addProperty("businessType", 0); addProperty("follow", 0)
        addProperty("objId", objId); addProperty("keyId", keyId)
    })

    @Test
    fun job45_theTasksOfAKr() {
        val me = atHome("13900044501")
        val objId = objective(me, "提升交付效率")
        val (first, second) = krs(objId).map { it["id"].asString }
        task(me, objId, first, "梳理交付流程")
        task(me, objId, first, "引入自动化测试")
        task(me, objId, second, "另一个KR的任务")
        val target = me.call("GET", "api/ranloWeb/v2/objectives/$objId", null)["data"].toString()
        val intent = Intent(RuntimeEnvironment.getApplication(), KrTaskListActivity::class.java)
            .putExtra("objId", objId).putExtra("KRDetails", target).putExtra("posi", 1)
        val screen = AppDriver.open(KrTaskListActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.ktla_recyc)!!
        AppDriver.waitUntil("KR1's tasks") { shown(list).contains("梳理交付流程") && shown(list).contains("引入自动化测试") }
        assertTrue(!shown(list).contains("另一个KR的任务"))
        assertEquals("KR1 任务", screen.findViewById<android.widget.TextView>(R.id.ktla_title)!!.text.toString())
    }
}
