/*
 * Drives the cycle members screen from the OKR tab through the shared AppDriver, whose begin and
 * end bracket the test. It seeds a signed-in user, two colleagues and two objectives for one of
 * them, then opens the members list by clicking the OKR fragment's cycle view. It follows one
 * colleague, opens that colleague's objectives through the member menu dialog, and unfollows
 * again. Each step is checked on the server's "cares" rows where it can be, and on screen with
 * waitUntil polling until a condition holds.
 */
package com.torromex.okrt.android.okr

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs.atHome
import com.torromex.okrt.android.okr.OkrJobs.colleague
import com.torromex.okrt.android.okr.OkrJobs.objectiveOf
import com.torromex.okrt.android.okr.OkrJobs.okrTab
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.ui.dialog.CycleMemberMenuDialog
import com.torromex.okrt.android.ui.main.CycleMemberOkrFragment
import com.torromex.okrt.android.ui.main.okr.CycleMembersActivity
import com.torromex.okrt.android.ui.main.okr.MemberObjListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cycle's members from the OKR tab; follow and unfollow one, look at a member's objectives. */
@RunWith(RobolectricTestRunner::class)
class CycleMembersTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * True while the server holds a "cares" row from me to whom; follow and unfollow are judged by
     * this stored row, not by the button's look alone.
     */
    private fun followed(me: String, whom: String) = server.rows("cares").any { it["userId"].asString == me && it["businessId"].asString == whom }

    @Test
    fun followAMemberAndSeeTheirObjectives() {
        val me = atHome("13900044401")
        val zhou = colleague(me, "13900044402", "周成员")
        colleague(me, "13900044403", "吴成员")
        objectiveOf(me, zhou, "提升客户留存")
        objectiveOf(me, zhou, "上线会员体系")

        // okrTab yields the main activity and the OKR fragment; the members screen is then taken
        // as the next activity started from main.
        val (main, okr) = okrTab()
        AppDriver.click(okr.requireView().findViewById<View>(R.id.main_okr_cycle)!!)
        val members = AppDriver.next(main) as CycleMembersActivity
        val list = members.findViewById<RecyclerView>(R.id.cma_members)!!
        // Both colleagues must be bound before rows are looked up by text, since the list fills
        // only after its request is answered.
        AppDriver.waitUntil("the cycle's members") { withText(list, "周成员") != null && withText(list, "吴成员") != null }

        // follow 周成员: saved, and shown in the followed strip
        AppDriver.click(AppDriver.row(withText(list, "周成员")!!).findViewById<View>(R.id.follow)!!)
        AppDriver.waitUntil("the follow saved") { followed(me.userId, zhou) }
        val strip = members.findViewById<RecyclerView>(R.id.cma_followed_list)!!
        // An itemCount of 1 with a bound first holder means the strip is visible and draws exactly
        // the one followed member.
        AppDriver.waitUntil("周成员 in the followed strip (avatars)") { strip.isShown && strip.adapter?.itemCount == 1 && strip.findViewHolderForAdapterPosition(0) != null }

        // 周成员's objectives in this cycle
        AppDriver.click(AppDriver.row(withText(list, "周成员")!!).findViewById<View>(R.id.ll_member)!!)
        AppDriver.waitUntil("the member menu") { AppDriver.dialogs(members).any { it is CycleMemberMenuDialog && it.view != null } }
        AppDriver.click(AppDriver.dialogs(members).first { it is CycleMemberMenuDialog }.requireView().findViewById<View>(R.id.dialog_okr)!!)
        val objectives = AppDriver.next(members) as MemberObjListActivity
        AppDriver.waitUntil("周成员's objectives") {
            // Only a resumed CycleMemberOkrFragment is searched, so a fragment the manager still
            // holds but that is not in front cannot satisfy the check.
            val list = objectives.supportFragmentManager.fragments.filterIsInstance<CycleMemberOkrFragment>().firstOrNull { it.isResumed }?.view?.findViewById<RecyclerView>(R.id.main_recyc)
            list != null && listOf("提升客户留存", "上线会员体系").all { t -> // a row can be taller than the screen: each scrolled into view in turn
                (0 until (list.adapter?.itemCount ?: 0)).any { i -> list.scrollToPosition(i); AppDriver.waitUntil { true }; shown(list).any { it.contains(t) } }
            }
        }

        // unfollow from the member list
        AppDriver.click(AppDriver.row(withText(list, "周成员")!!).findViewById<View>(R.id.follow)!!)
        AppDriver.waitUntil("the follow removed") { !followed(me.userId, zhou) }
        // With nothing followed the horizontal container is hidden, and the row's follow control
        // reads "关注" again.
        AppDriver.waitUntil("the strip hidden") { !members.findViewById<View>(R.id.cma_horizontal)!!.isShown }
        assertTrue(shown(list).contains("关注"))
    }
}
