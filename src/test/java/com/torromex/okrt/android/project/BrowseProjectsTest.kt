/*
 * Drives the project page reached from the 更多 sheet, and the project list screens, under
 * Robolectric against a test server, checking both the views and the server's rows. Each test
 * signs in a fresh user and seeds projects through ProjectJobs and raw API calls. It then opens a
 * screen and polls with AppDriver.waitUntil until the asynchronous loads land, and only then
 * asserts. names only sees rows that have a bound view holder, which is why the screen is
 * configured tall.
 */
package com.torromex.okrt.android.project

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.views
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.dialog.EditDescriptionDialog
import com.torromex.okrt.android.ui.dialog.ProjectImportIntoCategoriesDialog
import com.torromex.okrt.android.ui.main.fragment.ProjectFragmentV2
import com.torromex.okrt.android.ui.task.ProjectAllActivity
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.ProjectListActivity
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Browse projects (mine, company, archived, starred, categories, sorted) from the 更多 sheet, and the project list screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the project lists sit below the page's tabs and categories
class BrowseProjectsTest {
    /**
     * Every test runs between AppDriver.begin and AppDriver.end. Signed-in users, projects and
     * server rows are all created inside that span.
     */
    @Before fun begin() = AppDriver.begin()
    @After fun end() = AppDriver.end()

    /**
     * Walks adapter positions 0 until itemCount and keeps the name of each position whose view
     * holder is currently bound. mapNotNull drops unbound positions instead of failing, so a
     * result shorter than itemCount means some rows are not laid out. A null adapter yields an
     * empty list.
     */
    private fun names(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_project_name)?.text?.toString() }

    /** The dialogs the page opened (on its own fragment manager). */
    private fun sheets(page: Fragment): List<DialogFragment> = page.childFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun listsCountsStarsAndCategories() {
        // Sets up three projects for one user: one is closed so it counts as archived, and one is
        // starred. A category is created first so that the one made through the UI can be told
        // apart on the server.
        val me = SignedIn("13600006301")
        val site = ProjectJobs.project(me, "官网改版63")
        val party = ProjectJobs.project(me, "年会筹备63")
        val old = ProjectJobs.project(me, "旧系统迁移63")
        me.call("PUT", "api/project/v1/project/close/$old", null)
        me.call("PUT", "api/project/v1/project/star", """{"id":"$party","starMark":"1"}""")
        me.call("POST", "api/project/v1/project/categories", """{"name":"日常63"}""") // an earlier category: the new one below is the second

        // Only the page fragment of the pair that morePage returns is used.
        val (_, page) = morePage("项目", ProjectFragmentV2::class.java)
        val root = page.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_involved_project)!!
        // The list must show exactly the two open projects; the closed one must not appear among
        // the user's own projects.
        AppDriver.waitUntil("my two projects") { names(list).toSet() == setOf("官网改版63", "年会筹备63") }
        // Waiting on the archived count covers the load of the counts, so the other counts are
        // asserted directly. Both mine and company read 2, because the user owns every project and
        // one of the three is closed.
        AppDriver.waitUntil("the counts") { root.findViewById<TextView>(R.id.ctv_closed_task)!!.text.toString() == "归档项目（1）" }
        assertEquals("我的项目（2）", root.findViewById<TextView>(R.id.ctv_my_project)!!.text.toString())
        assertEquals("公司项目（2）", root.findViewById<TextView>(R.id.ctv_company_task)!!.text.toString())
        val stars = root.findViewById<RecyclerView>(R.id.recycler_star_mark_project)!!
        // Only the starred project 年会筹备63 is listed, and the header counts it as 1.
        AppDriver.waitUntil("the starred project") { names(stars) == listOf("年会筹备63") }
        assertEquals("星标项目(1)", root.findViewById<TextView>(R.id.tv_star_mark_project)!!.text.toString())

        // the older project pinned from its swipe menu comes first
        assertEquals(listOf("年会筹备63", "官网改版63"), names(list))
        // Position 1 holds 官网改版63, per the order just asserted. Its row is a SwipeMenuLayout whose
        // right menu is opened before its 固定项目 item is clicked.
        val older = list.findViewHolderForAdapterPosition(1)!!.itemView as SwipeMenuLayout
        older.smoothOpenRightMenu()
        // The click goes to the label's parent view. The same pattern is used for 移出分类 further
        // down.
        AppDriver.click(withText(older, "固定项目")!!.parent as View)
        AppDriver.waitUntil("the pinned project first") { names(list) == listOf("官网改版63", "年会筹备63") }
        // The server records the pin as exactly one projectTops row for this user, naming only
        // site.
        assertEquals(listOf(site), server.rows("projectTops").filter { it["userId"].asString == me.userId }.map { it["projectId"].asString })

        // Clicking 归档项目 swaps the same RecyclerView to the archived projects. The section title
        // then reads 归档项目(1) with ASCII parentheses, unlike the full-width ones in the tab counts.
        AppDriver.click(root.findViewById(R.id.ctv_closed_task)!!)
        AppDriver.waitUntil("the archived list") { names(list) == listOf("旧系统迁移63") }
        assertEquals("归档项目(1)", root.findViewById<TextView>(R.id.tv_involved_project)!!.text.toString())

        // a new (second) category, then both open projects put in it
        AppDriver.click(root.findViewById(R.id.tv_add_followed)!!)
        // The dialog is looked up on the page's child fragment manager via sheets. Waiting for a
        // non-null view ensures tda_et_desc exists before typing.
        AppDriver.waitUntil("the name dialog") { sheets(page).any { it is EditDescriptionDialog && it.view != null } }
        val nameDialog = sheets(page).first { it is EditDescriptionDialog }.requireView()
        AppDriver.type(nameDialog.findViewById<EditText>(R.id.tda_et_desc)!!, "重点项目")
        AppDriver.click(nameDialog.findViewById(R.id.done)!!)
        val categories = root.findViewById<RecyclerView>(R.id.rv_project_followed)!!
        AppDriver.waitUntil("the category row") { withText(categories, "重点项目") != null }
        // Excluding 日常63 picks out the category made through the UI. single fails unless exactly
        // one such row exists for this user.
        val category = server.rows("categories").single { it["userId"].asString == me.userId && it["name"].asString != "日常63" }
        assertEquals("重点项目", category["name"].asString)

        // Clicking the row's ll_type opens the category inside the same page, and the project_name
        // header confirms this.
        AppDriver.click(row(withText(categories, "重点项目")!!).findViewById(R.id.ll_type)!!)
        AppDriver.waitUntil("the category page") { root.findViewById<TextView>(R.id.project_name)!!.text.toString() == "重点项目" }
        AppDriver.click(root.findViewById(R.id.tv_add_categories_project)!!)
        // The picker fills its rows asynchronously, so the wait requires a project name in its
        // view, not just the dialog.
        AppDriver.waitUntil("the project picker") {
            sheets(page).any { it is ProjectImportIntoCategoriesDialog && it.view != null && withText(it.requireView(), "年会筹备63") != null }
        }
        val picker = sheets(page).first { it is ProjectImportIntoCategoriesDialog }.requireView()
        // Both open projects are ticked via each row's item_task before tv_done submits them
        // together.
        AppDriver.click(row(withText(picker, "官网改版63")!!).findViewById(R.id.item_task)!!)
        AppDriver.click(row(withText(picker, "年会筹备63")!!).findViewById(R.id.item_task)!!)
        AppDriver.click(picker.findViewById(R.id.tv_done)!!)
        // The involved list now shows the category's projects rather than the archived ones.
        AppDriver.waitUntil("both in the category") { names(list).toSet() == setOf("官网改版63", "年会筹备63") }
        assertEquals("重点项目(2)", root.findViewById<TextView>(R.id.tv_involved_project)!!.text.toString())
        // categoryId is compared as JSON elements against the category row's id. The project ids
        // are then compared as a set, so their order is not checked.
        assertEquals(setOf(site, party), server.rows("categoryRelations").filter { it["categoryId"] == category["id"] }.map { it["projectId"].asString }.toSet())

        // swiped open, the first row's menu takes it out of the category
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView as SwipeMenuLayout
        // The test does not fix which project comes first in the category, so the name is read
        // before removal and the expected survivor is chosen from it. Removing 官网改版63 leaves
        // party; anything else leaves site.
        val removed = first.findViewById<TextView>(R.id.tv_project_name)!!.text.toString()
        first.smoothOpenRightMenu()
        AppDriver.click(withText(first, "移出分类")!!.parent as View)
        // Waiting for a size of one, rather than a specific name, keeps the check independent of
        // the order.
        AppDriver.waitUntil("the row gone") { names(list).size == 1 }
        assertEquals(listOf(if (removed == "官网改版63") party else site), server.rows("categoryRelations").filter { it["categoryId"] == category["id"] }.map { it["projectId"].asString })
    }

    @Test
    fun sortMyProjectsByName() {
        val me = SignedIn("13600006303")
        // The projects are created in the order B, C, A. The default newest-first list therefore
        // reads A, C, B, which differs from both creation order and name order.
        for (name in listOf("B 年会63", "C 渠道63", "A 官网63")) ProjectJobs.project(me, name)
        val (_, page) = morePage("项目", ProjectFragmentV2::class.java)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_involved_project)!!
        AppDriver.waitUntil("the newest first") { names(list) == listOf("A 官网63", "C 渠道63", "B 年会63") }

        // The sort icon opens a PopupWindow, not a dialog, so its ListView is reached through the
        // application shadow's latest popup window.
        AppDriver.click(page.requireView().findViewById(R.id.iv_sort_join)!!)
        val sorts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<ListView>(R.id.lv_valuelist)!!
        AppDriver.waitUntil("the sort menu") { withText(sorts, "按名称") != null }
        // Before choosing, exactly one CheckedTextView is checked, and it is 按创建时间.
        assertEquals("按创建时间", views(sorts).filterIsInstance<CheckedTextView>().single { it.isChecked }.text.toString())
        // views also returns nested views, so the item is the direct child of the ListView that
        // holds the 按名称 text. performItemClick needs that child and its position.
        val byName = views(sorts).first { it.parent === sorts && withText(it, "按名称") != null }
        sorts.performItemClick(byName, sorts.getPositionForView(byName), 0)
        AppDriver.waitUntil("sorted by name") { names(list) == listOf("A 官网63", "B 年会63", "C 渠道63") }
    }

    @Test
    fun projectListScreenOpensAProject() {
        val me = SignedIn("13600006302")
        ProjectJobs.project(me, "渠道拓展63")
        val id = ProjectJobs.project(me, "客户回访63")
        // The third project is created and closed in one step, so it belongs only in the archived
        // list.
        me.call("PUT", "api/project/v1/project/close/${ProjectJobs.project(me, "旧账清理63")}", null)
        // ProjectAllActivity is the hub. Each rl_ entry on it starts a ProjectListActivity, which
        // AppDriver.next returns from the hub.
        val all = AppDriver.open(ProjectAllActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ProjectAllActivity::class.java))
        AppDriver.click(all.findViewById(R.id.rl_company_project)!!)
        val screen = AppDriver.next(all) as ProjectListActivity
        val list = screen.findViewById<RecyclerView>(R.id.recycler_project_list)!!
        AppDriver.waitUntil("both projects") { names(list).toSet() == setOf("渠道拓展63", "客户回访63") }
        // The company list counts only the two open projects.
        assertEquals("公司项目(2)", screen.findViewById<TextView>(R.id.tv_project_num)!!.text.toString())
        assertTrue(shown(list).contains("客户回访63"))
        AppDriver.click(row(withText(list, "客户回访63")!!))
        val detail = AppDriver.next(screen)
        assertTrue(detail is ProjectDetailActivityV2)
        // The detail screen receives the clicked project's id in the projectId extra.
        assertEquals(id, detail.intent.getStringExtra("projectId"))

        // 我参与的 and 归档项目 list theirs too
        for ((opener, title, shown) in listOf(Triple(R.id.rl_involved_project, "我参与的(2)", setOf("渠道拓展63", "客户回访63")), Triple(R.id.rl_archived_project, "归档项目(1)", setOf("旧账清理63")))) {
            // Each opener is clicked on the same hub, and the new screen must show the given title
            // and exactly the given names. For the archived entry, that is only the closed
            // project.
            AppDriver.click(all.findViewById(opener)!!)
            val other = AppDriver.next(all) as ProjectListActivity
            AppDriver.waitUntil(title) { names(other.findViewById(R.id.recycler_project_list)!!).toSet() == shown }
            assertEquals(title, other.findViewById<TextView>(R.id.tv_project_num)!!.text.toString())
        }
    }
}
