/*
 * Drives the OKR tab of MainActivity and the workbench's OKR card under Robolectric, against the
 * server AppDriver runs between begin and end. Each test seeds users, objectives and members
 * through OkrJobs and direct server inserts. It then clicks views and polls with
 * AppDriver.waitUntil until the screen, or a server row, reaches the expected state. The private
 * helpers find the resumed list page inside the tab's pager and look for titles row by row,
 * because a RecyclerView only binds the rows near its scroll position. The last two tests first
 * switch the user's workbench role through the API, which is how the card with the department menu
 * is reached.
 */
package com.torromex.okrt.android.okr

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.colleague
import com.torromex.okrt.android.okr.OkrJobs.objective
import com.torromex.okrt.android.okr.OkrJobs.objectiveOf
import com.torromex.okrt.android.okr.OkrJobs.okrTab
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.main.FragmentOKrList
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.OKRFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OKR tab (OKRFragment): a cycle's objectives (no cycle id shown, the chosen cycle's chip readable), switching the cycle, the condition menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // the tab's header rows stack above the list
class OkrTabTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** The list page now shown (the pager's resumed page). */
    private fun page(okr: OKRFragment): FragmentOKrList =
        okr.childFragmentManager.fragments.filterIsInstance<FragmentOKrList>().first { it.isResumed }

    /** Whether the list shows a row holding the text (each row scrolled into view in turn: a row can be taller than the screen). */
    private fun showsRow(list: RecyclerView, text: String): Boolean = (0 until (list.adapter?.itemCount ?: 0)).any { i ->
        list.scrollToPosition(i)
        // A wait whose condition holds at once, used only so the scroll can be processed before
        // shown reads the row; without it the row at i may not be bound yet.
        AppDriver.waitUntil { true }
        shown(list).any { it.contains(text) }
    }

    /**
     * Waits until every given title is found somewhere in the list of the page now resumed.
     */
    private fun rowsShown(okr: OKRFragment, vararg titles: String) {
        AppDriver.waitUntil("${titles.toList()} in the OKR list") {
            // The page and its list are looked up again on every poll, because switching person or
            // cycle can make a different page the resumed one. The value is null until that page's
            // view exists, which counts as not yet shown.
            val list = okr.childFragmentManager.fragments.filterIsInstance<FragmentOKrList>().firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.main_recyc)
            list != null && titles.all { showsRow(list, it) }
        }
    }

    @Test
    fun browseTheCyclesObjectivesSwitchCycleAndFilterByPerson() {
        // My two objectives and one subordinate's objective. The subordinate's superiorId is my
        // user id, which is what puts them in the condition menu below.
        val me = atHome("13900042701")
        val mate = colleague(me, "13900042702", "赵下级", superior = me.userId)
        objective(me, "我的目标甲")
        objective(me, "我的目标乙")
        objectiveOf(me, mate, "下级的目标")
        val (_, okr) = okrTab()

        rowsShown(okr, "我的目标甲", "我的目标乙")
        val list = page(okr).requireView().findViewById<RecyclerView>(R.id.main_recyc)!!
        // My own list must not contain the subordinate's objective.
        assertTrue(!showsRow(list, "下级的目标"))
        // The page's cycleId argument must not appear among any of the page's shown texts.
        assertFalse(page(okr).arguments!!.getString("cycleId") in shown(page(okr).requireView())) // no cycle id as text

        // the condition menu: my subordinate's objectives
        AppDriver.click(okr.requireView().findViewById<View>(R.id.user_okr_name_ll)!!)
        // The condition menu is a PopupWindow outside the activity's view tree, so it is reached
        // through Robolectric's latest popup window of the application.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        val subs = menu.findViewById<RecyclerView>(R.id.rv_parter)!!
        AppDriver.waitUntil("my subordinate in the menu") { withText(subs, "赵下级") != null }
        // AppDriver.row climbs from the matching text to its list row, and the row, not the text
        // view, takes the click.
        AppDriver.click(AppDriver.row(withText(subs, "赵下级")!!))
        // shown returns the visible texts, so the tab's name view must show exactly the
        // subordinate's name and nothing else.
        AppDriver.waitUntil("the subordinate's name on the tab") { shown(okr.requireView().findViewById(R.id.user_okr_name_tv)!!) == listOf("赵下级") }
        rowsShown(okr, "下级的目标")

        // back to my own, then another cycle of the year: saved as my default cycle, its page empty
        AppDriver.click(okr.requireView().findViewById<View>(R.id.tv_roll_back)!!)
        // tv_roll_back returns the tab to my own objectives.
        rowsShown(okr, "我的目标甲", "我的目标乙")
        val cycles = okr.requireView().findViewById<RecyclerView>(R.id.recycler_cycler)!!
        // The current cycle is the entry flagged defSelected "1", the same flag atHome used to
        // pick the cycle it stored in MyApplication.
        val current = okr.smallCycleData.indexOfFirst { it.defSelected == "1" }
        cycles.scrollToPosition(current)
        AppDriver.waitUntil("the chosen cycle's chip") { cycles.findViewHolderForAdapterPosition(current) != null }
        // The chip's label is taken to be the first TextView in the item's view tree.
        val chip = AppDriver.views(cycles.findViewHolderForAdapterPosition(current)!!.itemView).filterIsInstance<TextView>().first()
        // The cast fails unless the chip's background is a BitmapDrawable; its colour is sampled
        // at the bitmap's centre pixel.
        val chipColour = (chip.background as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
        // Requires a text-to-background contrast ratio of at least 4.5:1.
        assertTrue(ColorUtils.calculateContrast(chip.currentTextColor, chipColour) >= 4.5) // its text reads clearly
        // Any other cycle will do: with current 2 the other is 0, with current 0 it is 1. The
        // cycle list therefore needs at least two entries.
        val other = if (current == 0) 1 else 0
        cycles.scrollToPosition(other)
        AppDriver.waitUntil("the other cycle's chip") { cycles.findViewHolderForAdapterPosition(other) != null }
        // The click goes to the first view in the item that has a click listener, whatever its
        // position in the tree.
        AppDriver.click(AppDriver.views(cycles.findViewHolderForAdapterPosition(other)!!.itemView).first { it.hasOnClickListeners() })
        val otherId = okr.smallCycleData[other].id
        // Choosing a cycle must update cycleInfoId on my members row on the server to the chosen
        // cycle's id.
        AppDriver.waitUntil("the default cycle saved") {
            server.rows("members").single { it["userId"].asString == me.userId }["cycleInfoId"]?.asString == otherId
        }
        AppDriver.waitUntil("the other cycle's page") { page(okr).arguments?.getString("cycleId") == otherId }
        val otherList = page(okr).requireView().findViewById<RecyclerView>(R.id.main_recyc)!!
        // The new cycle has no objectives: roomList is empty, yet the adapter reports one item,
        // and that row holds none of my titles.
        AppDriver.waitUntil("the other cycle's (empty) list") { page(okr).roomList.isEmpty() && otherList.adapter!!.itemCount == 1 && !showsRow(otherList, "我的目标") }
    }

    @Test
    fun findAColleagueInTheDepartmentTreeFollowAndUnfollow() {
        val me = atHome("13900042711")
        val li = colleague(me, "13900042712", "李同事")
        objectiveOf(me, li, "同事的季度目标")
        // Looks up the role named 员工 and makes it mine through the workbench role API. After that,
        // MainActivity opens on the workbench and its OKR card.
        val role = server.rows("wbRoles").single { it["name"].asString == "员工" }["id"].asString
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/workbench/role", """{"id":"$role"}""")["status"].asInt)
        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("the workbench's OKR card") { main.findViewById<View>(R.id.tv_select_depart) != null }
        AppDriver.click(main.findViewById<View>(R.id.tv_select_depart)!!)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        val rows = menu.findViewById<RecyclerView>(R.id.rv_main_menu)!!
        val search = menu.findViewById<android.widget.EditText>(R.id.search_user)!!

        // search the department tree, follow 李同事
        AppDriver.waitUntil("the department tree") { withText(rows, "李同事") != null || run { AppDriver.type(search, "李同"); false } }
        AppDriver.click(AppDriver.row(withText(rows, "李同事")!!).findViewById<View>(R.id.depart_follow)!!)
        // A follow is stored as a cares row with my userId and the colleague's id as businessId.
        AppDriver.waitUntil("the follow saved") { server.rows("cares").any { it["userId"].asString == me.userId && it["businessId"].asString == li } }
        // With the search cleared, the menu must list the colleague among the followed.
        AppDriver.type(search, "")
        AppDriver.waitUntil("李同事 among the followed") { withText(rows, "李同事") != null }

        // look at 李同事's objectives on the card
        AppDriver.type(search, "李同")
        AppDriver.waitUntil("the search row") { withText(rows, "李同事") != null }
        // Tapping ll_depart picks the person for the card, unlike depart_follow, which toggles
        // following.
        AppDriver.click(AppDriver.row(withText(rows, "李同事")!!).findViewById<View>(R.id.ll_depart)!!)
        AppDriver.waitUntil("李同事's objective on the card") {
            main.findViewById<android.widget.TextView>(R.id.tv_select_depart)!!.text.toString() == "李同事" && shown(main.findViewById(R.id.rv_items)!!).any { it.contains("同事的季度目标") }
        }

        // and unfollow
        AppDriver.click(AppDriver.row(withText(rows, "李同事")!!).findViewById<View>(R.id.depart_follow)!!)
        // The same depart_follow button, tapped again, deletes the cares row.
        AppDriver.waitUntil("the follow removed") { server.rows("cares").none { it["userId"].asString == me.userId && it["businessId"].asString == li } }
    }

    @Test
    fun pickMyDepartmentFromTheConditionMenu() {
        val me = atHome("13900042721")
        // The company has exactly one department row; its name is what the menu and the card show.
        val dep = server.rows("departs").single { it["companyId"].asString == me.companyId }["name"].asString
        val role = server.rows("wbRoles").single { it["name"].asString == "员工" }["id"].asString
        assertEquals(200, me.call("PUT", "api/ranloTask/v1/workbench/role", """{"id":"$role"}""")["status"].asInt)
        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("the workbench's OKR card") { main.findViewById<View>(R.id.tv_select_depart) != null }
        AppDriver.click(main.findViewById<View>(R.id.tv_select_depart)!!)
        // The menu is again a popup, reached through Robolectric rather than MainActivity's views.
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rv_main_menu)!!

        // 我的部门 lists the user's department: tapping it picks that department for the card
        AppDriver.waitUntil("my department in the menu") { withText(rows, dep) != null }
        // Tapping the department's ll_depart picks it, and the card's selector must then read the
        // department's name.
        AppDriver.click(AppDriver.row(withText(rows, dep)!!).findViewById<View>(R.id.ll_depart)!!)
        AppDriver.waitUntil("the department picked") { main.findViewById<TextView>(R.id.tv_select_depart)!!.text.toString() == dep }
    }
}
