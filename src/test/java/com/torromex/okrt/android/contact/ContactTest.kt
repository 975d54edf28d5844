/*
 * Exercises the contact screens. These are ContactFragment reached through the 更多 sheet,
 * InviteJoinActivity reached from MainActivity's drawer, the pending-join dialogs, and the
 * Contact2Activity picker opened with Type 2. Departments and members are seeded as server rows:
 * rootDepart finds the company's top department and member adds an active user under a given
 * department. picked finds a row by name inside one titled section of the picker. Each test acts
 * through the UI and then waits for the screen, the server rows, a toast, the clipboard or the
 * picker's result intent.
 */
package com.torromex.okrt.android.contact

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.shown
import com.torromex.okrt.android.testsupport.AppDriver.withText
import com.torromex.okrt.android.testsupport.AppDriver.row
import com.torromex.okrt.android.testsupport.AppDriver.morePage
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.contact.Contact2Activity
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import com.torromex.okrt.android.ui.dialog.DealJoinDialog
import com.torromex.okrt.android.ui.dialog.PendingJoinMembersDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.ContactFragment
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
import org.robolectric.shadows.ShadowToast

/** Browse company contacts, invite colleagues and review pending join requests. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    /**
     * Every test is bracketed by AppDriver.begin and AppDriver.end.
     */
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * The root department is the company's department with parentId "0". single fails if there is
     * none or more than one.
     */
    private fun rootDepart(me: SignedIn) = server.rows("departs").single { it["companyId"].asString == me.companyId && it["parentId"].asString == "0" }["id"].asString

    /**
     * Creates the user, then an active, non-admin membership in depart. Returns the user id for
     * later comparisons.
     */
    private fun member(me: SignedIn, phone: String, name: String, depart: String): String {
        val id = server.addUser(phone, name, "abc12345")
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", depart); addProperty("state", "active"); addProperty("jobTitle", "")
        })
        return id
    }

    @Test
    fun browseTheCompanysDepartmentsAndMembers() {
        val me = SignedIn("13700031001", "孙通讯", "通讯录公司31001")
        val root = rootDepart(me)
        // A sub-department of the root with orderNum 1.
        val dev = server.insert("departs", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("name", "研发部"); addProperty("parentId", root); addProperty("orderNum", 1)
        })
        member(me, "13700031002", "周行政", root)
        member(me, "13700031003", "吴研发", dev)

        val (_, page) = morePage("通讯录", ContactFragment::class.java)
        val view = page.requireView()
        // The first level shows the root's sub-departments and its direct members. A
        // sub-department's members are not shown until it is opened.
        AppDriver.waitUntil("the company's first level") { shown(view).contains("研发部") && shown(view).contains("周行政") }
        assertFalse(shown(view).contains("吴研发"))

        // Tapping the department drills into it: its members appear, the root's members go, and
        // the header shows the department's name.
        AppDriver.click(row(withText(view.findViewById(R.id.cf_departments)!!, "研发部")!!))
        AppDriver.waitUntil("the department's members") { shown(view).contains("吴研发") }
        assertFalse(shown(view).contains("周行政"))
        assertEquals("研发部", view.findViewById<TextView>(R.id.main_contact_mem_num)!!.text.toString())
    }

    @Test
    fun inviteColleaguesByLink() {
        val me = SignedIn("13700031101", "郑邀请", "邀请公司31101")
        // Takes the big cycle flagged defSelected 1 from the server's cycle list.
        val big = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { it.asJsonObject }
            .first { it["defSelected"].asString == "1" }
        // Within that big cycle, the cycle flagged defSelected 1 is stored through setTwo before
        // MainActivity opens.
        val cur = big["cycleInfoList"].asJsonArray.map { it.asJsonObject }.first { it["defSelected"].asString == "1" }
        MyApplication.getInstance().setTwo(Gson().fromJson(cur, CycleInfo::class.java))

        // from the drawer of the home screen, once it has the user's companies from the server
        val main = AppDriver.open(MainActivity::class.java)
        // The drawer entry is clicked only once userPojo holds a non-empty company list.
        AppDriver.waitUntil("the user's companies") { !MyApplication.getInstance().userPojo?.companyList.isNullOrEmpty() }
        AppDriver.click(main.findViewById(R.id.menu_invitation_tv)!!)
        val invite = AppDriver.next(main) as InviteJoinActivity
        val info = invite.findViewById<TextView>(R.id.share_link_info)!!
        AppDriver.waitUntil("the invitation") { info.text.isNotBlank() }
        // The invitation row the server created for this user and company. Its url is the link
        // expected in the shared text.
        val link = server.rows("invitations").single { it["userId"].asString == me.userId && it["companyId"].asString == me.companyId }["url"].asString
        // The text is the inviter's name, 邀请您加入, the company name, a newline, then the link.
        assertEquals("郑邀请邀请您加入邀请公司31101\n$link", info.text.toString())
        assertEquals("邀请公司31101", invite.findViewById<TextView>(R.id.share_link_company)!!.text.toString())

        AppDriver.click(invite.findViewById(R.id.share_link_copy)!!)
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        val clip = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is only checked to end with the link.
        assertTrue(clip.primaryClip!!.getItemAt(0).text.toString().endsWith(link))
    }
    @Test
    fun adminAgreesToAPendingJoinRequest() {
        val me = SignedIn("13700031201", "褚管理", "审核公司31201")
        val root = rootDepart(me)
        // 卫申请 asked to join through the owner's invitation link; the company approves joins
        me.call("GET", "api/admin/v1/user/invitation", null)
        val invitation = server.rows("invitations").single { it["userId"].asString == me.userId }["id"].asString
        val applicant = server.addUser("13700031202", "卫申请", "abc12345")
        // A pending membership tied to that invitation. Until it is approved, the applicant is not
        // listed among the contacts.
        val request = server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", applicant); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "pending"); addProperty("approveType", 0)
            addProperty("invitationId", invitation); addProperty("jobTitle", "")
        })

        val (_, page) = morePage("通讯录", ContactFragment::class.java)
        val view = page.requireView()
        AppDriver.waitUntil("the company's members") { shown(view).contains("褚管理") }
        assertFalse(shown(view).contains("卫申请"))
        // main_contact_join opens PendingJoinMembersDialog as a child fragment of the contacts
        // page.
        AppDriver.click(view.findViewById(R.id.main_contact_join)!!)
        var pending: PendingJoinMembersDialog? = null
        // pending is assigned inside the wait so the dialog found there can be used afterwards.
        AppDriver.waitUntil("the pending requests") {
            pending = page.childFragmentManager.fragments.filterIsInstance<PendingJoinMembersDialog>().firstOrNull()
            pending?.dialog?.window?.decorView?.let { withText(it, "卫申请") } != null
        }
        val list = pending!!.dialog!!.window!!.decorView
        // Clicks ll_member when the row has one, otherwise the row itself.
        AppDriver.click(row(withText(list, "卫申请")!!).findViewById(R.id.ll_member) ?: row(withText(list, "卫申请")!!))
        var deal: DealJoinDialog? = null
        AppDriver.waitUntil("the request") {
            // DealJoinDialog is a child of the pending dialog. Requiring a view lets requireView
            // below succeed.
            deal = pending!!.childFragmentManager.fragments.filterIsInstance<DealJoinDialog>().firstOrNull { it.view != null }; deal != null
        }
        val card = deal!!.requireView()
        assertEquals("卫申请", card.findViewById<TextView>(R.id.dialog_name)!!.text.toString())
        assertEquals("13700031202", card.findViewById<TextView>(R.id.dialog_phone)!!.text.toString())
        // dialog_invite shows the owner of the invitation that the request came through.
        assertEquals("褚管理", card.findViewById<TextView>(R.id.dialog_invite)!!.text.toString())
        AppDriver.click(card.findViewById(R.id.tv_agree)!!)

        // Agreeing sets the membership to active, shows 已同意, hides rv_pending now that no request
        // is left, and lists the new member in the contacts.
        AppDriver.waitUntil("the request handled") { server.row("members", request)!!["state"].asString == "active" }
        AppDriver.waitUntil("the agreement toast") { ShadowToast.getTextOfLatestToast() == "已同意" }
        AppDriver.waitUntil("the request gone from the list") { list.findViewById<View>(R.id.rv_pending)!!.visibility == View.GONE }
        AppDriver.waitUntil("the new member in the contacts") { shown(view).contains("卫申请") }
    }

    /** The row reading [name] in the picker's section titled 部门, 成员 or 协作人, if shown. */
    private fun picked(screen: Contact2Activity, title: String, name: String): View? =
        withText(screen.findViewById(R.id.ca_departments)!!, title)?.let { withText(row(it).findViewById<RecyclerView>(R.id.content_recycleview)!!, name) }?.let { row(it) }

    @Test
    fun thePickerLoadsTheTappedDepartment() {
        val me = SignedIn("13700031301", "冯选人", "选人公司31301")
        val root = rootDepart(me)
        // Two sub-departments of the root, ordered 1 and 2. The destructuring keeps their ids in
        // that order.
        val (dev, market) = listOf(1 to "研发部", 2 to "市场部").map { (order, name) -> server.insert("departs", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("name", name); addProperty("parentId", root); addProperty("orderNum", order)
        }) }
        member(me, "13700031302", "吴研发", dev)
        member(me, "13700031303", "郑市场", market)
        // The picker opened with Type 2, as in the next test.
        val screen = AppDriver.open(Contact2Activity::class.java, Intent(RuntimeEnvironment.getApplication(), Contact2Activity::class.java).putExtra("Type", 2))
        AppDriver.waitUntil("the departments") { withText(screen.findViewById(R.id.ca_departments)!!, "市场部") != null }
        // Tapping a department in the 部门 section fills the 成员 section with only that department's
        // members.
        AppDriver.click(picked(screen, "部门", "市场部")!!)
        AppDriver.waitUntil("市场部's members") { picked(screen, "成员", "郑市场") != null }
        assertEquals(null, picked(screen, "成员", "吴研发"))
    }

    @Test
    fun thePickerRemovesTheTappedChosenMember() {
        val me = SignedIn("13700031401", "陈选人", "选人公司31401")
        val root = rootDepart(me)
        val wang = member(me, "13700031402", "王协作", root)
        member(me, "13700031403", "李协作", root)
        val zhang = member(me, "13700031404", "张协作", root)
        val screen = AppDriver.open(Contact2Activity::class.java, Intent(RuntimeEnvironment.getApplication(), Contact2Activity::class.java).putExtra("Type", 2))
        AppDriver.waitUntil("the members") { picked(screen, "成员", "李协作") != null }
        // Chosen in this order, which the result keeps.
        for (name in listOf("王协作", "李协作")) AppDriver.click(picked(screen, "成员", name)!!)
        // Scrolls so the 协作人 section is laid out, since picked only finds views that are laid out.
        screen.findViewById<RecyclerView>(R.id.ca_departments)!!.scrollToPosition(2) // down to those chosen
        AppDriver.waitUntil("both chosen") { picked(screen, "协作人", "王协作") != null && picked(screen, "协作人", "李协作") != null }
        // the second of those chosen is removed
        AppDriver.click(picked(screen, "协作人", "李协作")!!)
        AppDriver.waitUntil("李协作 no longer chosen") { picked(screen, "协作人", "李协作") == null }
        // one more chosen: 李协作 stays out
        screen.findViewById<RecyclerView>(R.id.ca_departments)!!.scrollToPosition(1)
        AppDriver.waitUntil("the members") { picked(screen, "成员", "张协作") != null }
        AppDriver.click(picked(screen, "成员", "张协作")!!)
        AppDriver.click(screen.findViewById(R.id.ca_done)!!)
        // The Ids extra holds a JSON array of EmployeeItem. It lists the chosen members in the
        // order they were chosen, without the removed one.
        val chosen = Gson().fromJson(shadowOf(screen).resultIntent.getStringExtra("Ids"), Array<EmployeeItem>::class.java)
        assertEquals(listOf(wang, zhang), chosen.map { it.id })
    }
}
