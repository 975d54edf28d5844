/*
 * Drives the workbench milestone card end to end under Robolectric. The test seeds three projects
 * and their milestones through the API and picks the workbench role before MainActivity opens. It
 * then relates two projects from the card's empty prompt and checks one undated milestone row. On
 * WbMilepostActivity it relates a third project and drops one. `related` reads the fake server's
 * wbMileposts rows to confirm each step, and `relate` drives RelateProjectDialog. AppDriver.begin
 * and end bracket every test.
 */
package com.torromex.okrt.android.project

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.ui.main.workbench.defineview.WbProjectMilepost
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.RelateProjectDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.workbench.WbMilepostActivity
import androidx.fragment.app.FragmentActivity
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The workbench's milestone card: relate projects to it, see their milestones, relate another and drop one in WbMilepostActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen: every project's milestones in view
class WorkbenchMilestonesTest {
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /**
     * Collects the project ids related to this user from the fake server. It returns a set, so the
     * assertions below don't depend on row order or on duplicate rows.
     */
    private fun related(me: SignedIn) = server.rows("wbMileposts").filter { it["userId"].asString == me.userId }.map { it["projectId"].asString }.toSet()

    private fun relate(screen: FragmentActivity, vararg names: String) {
        // The picker's list loads asynchronously, so the wait holds until the dialog's view exists
        // and every requested name is rendered. Clicking earlier would find no row.
        AppDriver.waitUntil("the project picker") {
            AppDriver.dialogs(screen).any { it is RelateProjectDialog && it.view != null && names.all { n -> withText(it.requireView(), n) != null } }
        }
        val picker = AppDriver.dialogs(screen).first { it is RelateProjectDialog }.requireView()
        // Clicks the row's project_item view rather than the text view, since that view takes the
        // selection.
        for (n in names) AppDriver.click(row(withText(picker, n)!!).findViewById(R.id.project_item)!!)
        AppDriver.click(picker.findViewById(R.id.complete)!!)
    }

    @Test
    fun relateProjectsAndListTheirMilestones() {
        val me = SignedIn("13600007301", "韩总监")
        val site = ProjectJobs.project(me, "官网重构")
        val app = ProjectJobs.project(me, "App改版")
        val crm = ProjectJobs.project(me, "CRM接入")
        // Gives 官网重构 one milestone and App改版 two, and leaves CRM接入 with none. The empty planDate
        // makes 设计定稿 an undated milestone.
        for ((p, t) in listOf(site to "设计定稿", app to "内测", app to "公测"))
            assertEquals(200, me.call("POST", "api/ranloTask/v1/project/milepost/save", """{"projectId":"$p","milepostTitle":"$t","milepostStatus":1,"planDate":""}""")["status"].asInt)
        // The role is looked up by name. `single` fails unless exactly one row matches, and the
        // role is saved before MainActivity opens so the workbench builds with it.
        val role = server.rows("wbRoles").single { it["name"].asString == "管理者" }["id"].asString
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/workbench/role", """{"id":"$role"}""")["status"].asInt)

        val main = AppDriver.open(MainActivity::class.java)
        // The card is kept in a `var` because the wait lambda assigns it. Later lambdas read it
        // with `!!`.
        var card: WbProjectMilepost? = null
        AppDriver.waitUntil("the milestone card") { card = views(main.window.decorView).filterIsInstance<WbProjectMilepost>().firstOrNull(); card != null }
        // This user has no related project yet, so the card shows its empty prompt, and tapping
        // the prompt opens the picker.
        AppDriver.waitUntil("the card's empty prompt") { card!!.findViewById<View>(R.id.ll_project_null)!!.isShown }
        AppDriver.click(card!!.findViewById(R.id.ll_project_null)!!)
        relate(main, "官网重构", "App改版")
        AppDriver.waitUntil("two projects on the card") { card!!.findViewById<TextView>(R.id.tv_total_num)!!.text.toString() == "共2个项目" }
        // Checks the server as well as the card's total, so a count drawn on the card without a
        // saved relation would still fail.
        assertEquals(setOf(site, app), related(me))
        // an undated milestone: no date, not overdue
        AppDriver.waitUntil("the card's milestones") { withText(card!!, "设计定稿") != null }
        assertEquals("", row(withText(card!!, "设计定稿")!!).findViewById<TextView>(R.id.tv_date)!!.text.toString())
        assertEquals(false, row(withText(card!!, "设计定稿")!!).findViewById<View>(R.id.tv_label)!!.isShown)

        // ll_show_more starts WbMilepostActivity. `AppDriver.next(main)` returns the activity
        // started from main.
        AppDriver.click(card!!.findViewById(R.id.ll_show_more)!!)
        val screen = AppDriver.next(main) as WbMilepostActivity
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)!!
        AppDriver.waitUntil("the projects and their milestones") { listOf("官网重构", "App改版", "设计定稿", "内测", "公测").all { withText(list, it) != null } }

        AppDriver.click(screen.findViewById(R.id.tv_related_project)!!)
        relate(screen, "CRM接入")
        AppDriver.waitUntil("the third project") { withText(list, "CRM接入") != null }
        assertEquals(setOf(site, app, crm), related(me))

        // The project is dropped through its row's tv_cancel_relate. The wait is on the server
        // rows, not on the list, so it proves the relation was deleted.
        AppDriver.click(row(withText(list, "官网重构")!!).findViewById(R.id.tv_cancel_relate)!!)
        AppDriver.waitUntil("官网重构 dropped on the server") { related(me) == setOf(app, crm) }
    }
}
