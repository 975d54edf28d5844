/*
 * Shares objectives with colleagues through two screens and checks the test server's objShares
 * rows. The first test opens OkrSharerActivity from the details menu and picks members in a
 * SharerDialog. It then reads each sharer's task counts and opens a sharer's activity page. The
 * other two tests share with one colleague through the API first, then add more on
 * SharedTargetActivity, including a member of a sub-department. Each wait checks the screen or the
 * server before the next step.
 */
package com.torromex.okrt.android.okr

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.colleague
import com.torromex.okrt.android.okr.OkrJobs.details
import com.torromex.okrt.android.okr.OkrJobs.krs
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.SharerDialog
import com.torromex.okrt.android.ui.main.okr.OkrSharerActivity
import com.torromex.okrt.android.ui.main.okr.OkrSharerDynamicActivity
import com.torromex.okrt.android.ui.main.okr.SharedTargetActivity
import com.torromex.okrt.android.ui.main.okr.dialog.OkrMenuDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Share an objective with colleagues (details menu → OkrSharerActivity → SharerDialog, and SharedTargetActivity from its intent) and see a sharer's activity. */
@RunWith(RobolectricTestRunner::class)
class ObjectiveSharingTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    @Test
    fun shareAnObjectiveAndSeeASharersActivity() {
        val me = atHome("13900044001")
        val chen = colleague(me, "13900044002", "陈共享")
        val lin = colleague(me, "13900044003", "林共享")
        colleague(me, "13900044004", "不共享")
        val objId = objective(me, "打造标杆客户")
        // The first KR holds both the tasks and the progress record added below.
        val kr = krs(objId).first()
        // 陈共享's tasks under the objective, as the app adds them: two to do (one overdue), one in progress, one done
        for ((title, status, end) in listOf(Triple("拜访甲", 1, "2099-01-01 00:00:00"), Triple("拜访乙", 1, "2020-01-01 00:00:00"),
                Triple("拜访丙", 2, "2099-01-01 00:00:00"), Triple("拜访丁", 3, "2020-01-01 00:00:00")))
            // Posted through the app's API as me, with originatorId set to chen's id and keyId set
            // to the KR.
            me.call("POST", "api/ranloTask/v2/task/addE", """{"title":"$title","originatorId":"$chen","keyId":"${kr["id"].asString}","status":$status,"endDate":"$end"}""")
        val screen = details(me, objId)
        AppDriver.click(screen.findViewById<View>(R.id.okr_details_right1)!!)
        AppDriver.waitUntil("the menu") { AppDriver.dialogs(screen).any { it is OkrMenuDialog && it.view != null } }
        // The menu is found the way dialogs are elsewhere: wait for its view, then tap
        // ll_share_okr.
        AppDriver.click(AppDriver.dialogs(screen).first { it is OkrMenuDialog }.requireView().findViewById<View>(R.id.ll_share_okr)!!)
        val sharers = AppDriver.next(screen) as OkrSharerActivity

        AppDriver.click(sharers.findViewById<View>(R.id.iv_add_sharer)!!)
        AppDriver.waitUntil("the member picker") { AppDriver.dialogs(sharers).any { it is SharerDialog && it.view != null } }
        val picker = AppDriver.dialogs(sharers).first { it is SharerDialog }.requireView()
        val members = picker.findViewById<RecyclerView>(R.id.ca_members)!!
        AppDriver.waitUntil("the colleagues") { withText(members, "陈共享") != null && withText(members, "林共享") != null }
        // Both colleagues are picked before done, so one confirmation shares with two.
        AppDriver.click(AppDriver.row(withText(members, "陈共享")!!).findViewById<View>(R.id.ll_member)!!)
        AppDriver.click(AppDriver.row(withText(members, "林共享")!!).findViewById<View>(R.id.ll_member)!!)
        AppDriver.click(picker.findViewById<View>(R.id.ca_done)!!)

        // Compares the set of userIds shared on this objective, so order does not matter and 不共享
        // must be absent.
        AppDriver.waitUntil("both shared on the server") { server.rows("objShares").filter { it["objId"].asString == objId }.map { it["userId"].asString }.toSet() == setOf(chen, lin) }
        val list = sharers.findViewById<RecyclerView>(R.id.rv_sharer_list)!!
        AppDriver.waitUntil("the sharers listed") { withText(list, "陈共享") != null && withText(list, "林共享") != null }
        // The title's count follows the listed sharers, 2 here.
        assertEquals("目标共享人(2)", sharers.findViewById<android.widget.TextView>(R.id.tv_sharer_title)!!.text.toString())
        val counts = listOf("待处理任务：", "进行中任务：", "完成任务：", "逾期未完成任务：")
        // Keeps only the texts on a sharer's row that start with one of the four labels, as a set,
        // so their layout order does not matter.
        fun taskCounts(name: String) = shown(AppDriver.row(withText(list, name)!!)).filter { t -> counts.any { t.startsWith(it) } }.toSet()
        assertEquals(setOf("待处理任务：2", "进行中任务：1", "完成任务：1", "逾期未完成任务：1"), taskCounts("陈共享"))
        // 林共享 has no tasks, so every label ends in 0.
        assertEquals(counts.map { it + "0" }.toSet(), taskCounts("林共享"))

        // 陈共享 updated a KR's progress (as stored): their activity
        server.insert("krProgress", JsonObject().apply {
            addProperty("keyId", kr["id"].asString); addProperty("objId", objId); addProperty("createUserid", chen); addProperty("explain", "联系了三家客户")
            addProperty("quantificationActualValue", 20); addProperty("originalQuantificationActualValue", 0); addProperty("progressRete", 20)
        })
        AppDriver.click(AppDriver.row(withText(list, "陈共享")!!))
        val dynamic = AppDriver.next(sharers) as OkrSharerDynamicActivity
        AppDriver.waitUntil("陈共享's update") { AppDriver.texts(dynamic).contains("联系了三家客户") }
    }

    @Test
    fun chooseWhoAnObjectiveIsSharedWith() {
        val me = atHome("13900044011")
        val chen = colleague(me, "13900044012", "陈已共享")
        val lin = colleague(me, "13900044013", "林新共享")
        val objId = objective(me, "完善客户档案")
        // Shares with chen through the API before the screen opens, so chen must already appear
        // among those chosen.
        me.call("POST", "api/ranloWeb/v1/objectives/shareuser/$objId", """{"userIds":["$chen"]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), SharedTargetActivity::class.java).putExtra("targetId", objId)
        val screen = AppDriver.open(SharedTargetActivity::class.java, intent)
        val members = screen.findViewById<RecyclerView>(R.id.sta_members)!!
        val chosen = screen.findViewById<RecyclerView>(R.id.staLvSelected)!!
        AppDriver.waitUntil("the colleagues and who it is shared with") { withText(members, "林新共享") != null && withText(chosen, "陈已共享") != null }
        AppDriver.click(AppDriver.row(withText(members, "林新共享")!!).findViewById<View>(R.id.ll_member)!!)
        // The chosen list keeps chen and adds lin.
        AppDriver.waitUntil("both chosen") { withText(chosen, "陈已共享") != null && withText(chosen, "林新共享") != null }
        AppDriver.click(screen.findViewById<View>(R.id.sta_done)!!)
        // The screen finishing is taken as the sign that done has saved.
        AppDriver.waitUntil("saved") { screen.isFinishing }
        // Chen is kept, lin is added and nobody else is shared.
        assertEquals(setOf(chen, lin), server.rows("objShares").filter { it["objId"].asString == objId }.map { it["userId"].asString }.toSet())
    }

    @Test
    fun shareWithColleaguesOfTwoDepartments() {
        val me = atHome("13900044021")
        val chen = colleague(me, "13900044022", "陈已共享")
        val lin = colleague(me, "13900044023", "林新共享")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        // A sub-department under the root with orderNum 1.
        val dev = server.insert("departs", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("name", "研发部"); addProperty("parentId", root); addProperty("orderNum", 1)
        })
        // addUser returns the new user's id. The members row makes wu an active, non-admin member
        // of the company, placed in dev.
        val wu = server.addUser("13900044024", "吴研发", "abc12345")
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", wu); addProperty("isSuperAdmin", 0)
            addProperty("departId", dev); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        val objId = objective(me, "统一交付标准")
        me.call("POST", "api/ranloWeb/v1/objectives/shareuser/$objId", """{"userIds":["$chen"]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), SharedTargetActivity::class.java).putExtra("targetId", objId)
        val screen = AppDriver.open(SharedTargetActivity::class.java, intent)
        val members = screen.findViewById<RecyclerView>(R.id.sta_members)!!
        val chosen = screen.findViewById<RecyclerView>(R.id.staLvSelected)!!
        AppDriver.waitUntil("the colleagues and who it is shared with") { withText(members, "林新共享") != null && withText(chosen, "陈已共享") != null }
        AppDriver.click(AppDriver.row(withText(members, "林新共享")!!).findViewById<View>(R.id.ll_member)!!)
        AppDriver.waitUntil("both chosen") { withText(chosen, "陈已共享") != null && withText(chosen, "林新共享") != null }

        // a colleague of the sub-department is added to those chosen at the first level
        AppDriver.click(AppDriver.row(withText(screen.findViewById<RecyclerView>(R.id.sta_departments)!!, "研发部")!!))
        AppDriver.waitUntil("the department's members") { withText(members, "吴研发") != null }
        AppDriver.click(AppDriver.row(withText(members, "吴研发")!!).findViewById<View>(R.id.ll_member)!!)
        AppDriver.waitUntil("all three chosen") { listOf("陈已共享", "林新共享", "吴研发").all { withText(chosen, it) != null } }
        AppDriver.click(screen.findViewById<View>(R.id.sta_done)!!)
        AppDriver.waitUntil("saved") { screen.isFinishing }
        // The saved set includes the member from the sub-department alongside both first-level
        // choices.
        assertEquals(setOf(chen, lin, wu), server.rows("objShares").filter { it["objId"].asString == objId }.map { it["userId"].asString }.toSet())
    }
}
