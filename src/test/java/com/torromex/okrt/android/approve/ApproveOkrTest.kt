/*
 * Tests OKR approval end to end. A helper plants an approvalSettings row naming the approver,
 * creates an objective with OkrJobs and submits it through the submitter endpoint. The tests then
 * act as the approver, either from the 通知 tab's approval list or by opening ApproveDetailsActivity
 * with the extras the list would pass. Each result is checked on screen, through tv_approve_status
 * text and toasts, and in the server's approvals, objectives and notices rows. Two recursive
 * walkers, textsOf and all, find tabs and rows by their content rather than by id.
 */
package com.torromex.okrt.android.approve

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.R
import com.torromex.okrt.android.okr.OkrJobs
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.okr.details.ApproveDetailsActivity
import com.wellerel.kdtablayout.widget.KDTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * OKR approvals. The company's OKR approval is switched on with an appointed approver; an
 * objective is submitted for approval as AddTargetReleaseActivity submits it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")   // a tall screen: the approval timeline sits below a long header
class ApproveOkrTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /**
     * Depth-first: a ViewGroup yields its children's texts in child order, a TextView its own
     * text, and any other leaf nothing.
     */
    private fun textsOf(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Pre-order: a matching ViewGroup comes before its own descendants, so indexes follow layout
     * order.
     */
    private fun <T : View> all(v: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(v)) listOf(cls.cast(v)) else emptyList<T>()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), cls) } else emptyList())

    /** An objective of [me] (at home) in the current cycle, submitted for approval to [approverId]; returns its id. */
    private fun submitted(me: SignedIn, approverId: String, title: String): String {
        // The approval setting is stored before the objective is made and submitted, and names
        // approverId as the appointed approver.
        server.insert("approvalSettings", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("businessType", "1"); addProperty("onOff", 0); addProperty("appointUserId", approverId)
        })
        val objId = OkrJobs.objective(me, title)
        val ok = me.call("POST", "api/ranloWeb/v1/objectives/process/data/submitter",
            """{"businessId":"$objId","businessActionType":1,"submitterType":1,"appointRemark":"请审批本季度目标"}""")
        // check throws with the whole reply when status isn't 200, so a failed submit stops the
        // test here and not later on screen.
        check(ok["status"].asInt == 200) { "submit: $ok" }
        return objId
    }

    /**
     * single() fails unless submitting stored exactly one approvals row for the objective.
     */
    private fun approval(objId: String) = server.rows("approvals").single { it["businessId"].asString == objId }

    @Test
    fun approveAnOkrFromTheApprovalTab() {
        val me = OkrJobs.atHome("13700020101")
        // The user appoints themselves, so the same session can approve.
        val objId = submitted(me, me.userId, "年度营收目标")

        val main = AppDriver.open(MainActivity::class.java)
        val footer = main.findViewById<RecyclerView>(R.id.footer_linear)!!
        // The footer's children are found by their texts, so the wait lasts until the tab labelled
        // 通知 is bound.
        AppDriver.waitUntil("the 通知 tab") { (0 until footer.childCount).any { "通知" in textsOf(footer.getChildAt(it)) } }
        AppDriver.click((0 until footer.childCount).map { footer.getChildAt(it) }.first { "通知" in textsOf(it) })
        AppDriver.waitUntil("the notice tabs") { main.findViewById<View>(R.id.rv_tabs)?.let { all(it, KDTab::class.java).size == 3 } == true }
        // Of the three KDTabs, index 1 is the OKR approval list.
        AppDriver.click(all(main.findViewById(R.id.rv_tabs)!!, KDTab::class.java)[1])   // 通知, OKR审批, 任务审批
        AppDriver.waitUntil("the approval in the list") { AppDriver.texts(main).any { "年度营收目标" in it } }
        val list = main.findViewById<RecyclerView>(R.id.rv_approve_list)!!
        // Only attached children are searched, so the row must be laid out on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { r -> textsOf(r).any { "年度营收目标" in it } }
        assertTrue(textsOf(row).toString(), "审批中" in textsOf(row))
        AppDriver.click(row)

        val details = AppDriver.next(main) as ApproveDetailsActivity
        val status = details.findViewById<TextView>(R.id.tv_approve_status)!!
        AppDriver.waitUntil("the pending approval") { status.text.toString() == "审批中" }
        AppDriver.type(details.findViewById<EditText>(R.id.et_approve_suggest)!!, "目标合理，同意")
        AppDriver.click(details.findViewById<View>(R.id.tv_pass_approve)!!)

        AppDriver.waitUntil("the approval passed") { status.text.toString() == "审批通过" }
        // After passing, the approval row is expected at approvalStatus 3 and the objective at
        // processState 0, with the remark shown on the details screen.
        assertEquals(3, approval(objId)["approvalStatus"].asInt)
        assertEquals(0, server.row("objectives", objId)!!["processState"].asInt)
        assertTrue(AppDriver.texts(details).toString(), AppDriver.texts(details).any { "目标合理，同意" in it })
    }

    /** ApproveOkrFragment opens the details with the list row's businessId and objectivesContent. */
    private fun detailsOf(objId: String, content: String): ApproveDetailsActivity {
        // Opens the details directly with targetId and targetInfo, skipping the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), ApproveDetailsActivity::class.java)
            .putExtra("targetId", objId).putExtra("targetInfo", content)
        return AppDriver.open(ApproveDetailsActivity::class.java, intent)
    }

    @Test
    fun aRejectionNeedsARemark() {
        val me = OkrJobs.atHome("13700020102")
        val objId = submitted(me, me.userId, "客户满意度提升")
        val details = detailsOf(objId, "客户满意度提升")
        val status = details.findViewById<TextView>(R.id.tv_approve_status)!!
        AppDriver.waitUntil("the pending approval") { status.text.toString() == "审批中" }
        AppDriver.click(details.findViewById<View>(R.id.tv_refuse)!!)
        // Refusing with an empty remark only shows a toast; the approval row keeps the status 1 it
        // had after submitting.
        assertEquals("如要驳回，请描述审批意见", ShadowToast.getTextOfLatestToast())
        assertEquals(1, approval(objId)["approvalStatus"].asInt)

        AppDriver.type(details.findViewById<EditText>(R.id.et_approve_suggest)!!, "KR不可衡量")
        AppDriver.click(details.findViewById<View>(R.id.tv_refuse)!!)
        AppDriver.waitUntil("the approval rejected") { status.text.toString() == "未通过审批" }
        // With a remark, the rejection stores approvalStatus 2 and sets the objective's
        // processState to 2.
        assertEquals(2, approval(objId)["approvalStatus"].asInt)
        assertEquals(2, server.row("objectives", objId)!!["processState"].asInt)
    }

    @Test
    fun urgeTheApprover() {
        val me = OkrJobs.atHome("13700020103")
        // a colleague in the same company, appointed approver
        val boss = server.addUser("13700020104", "老板104", "pw123456")
        // The approver joins the user's own department as an active member who is not a super
        // admin.
        val root = server.rows("members").single { it["userId"].asString == me.userId }["departId"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", boss); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active")
        })
        val objId = submitted(me, boss, "新产品发布")
        val details = detailsOf(objId, "新产品发布")
        val records = details.findViewById<RecyclerView>(R.id.details_recyc_news)!!
        // Position 0 of the record list is the approver's open step, which carries the urge
        // button.
        AppDriver.waitUntil("the approver's open step") { records.findViewHolderForAdapterPosition(0) != null }
        val urge = records.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_approve_urge)!!
        assertEquals(View.VISIBLE, urge.visibility)
        AppDriver.click(urge)

        AppDriver.waitUntil("the urge toast") { ShadowToast.getTextOfLatestToast() == "催办成功" }
        // The safe calls allow notices rows that lack receiver or title.
        assertTrue(server.rows("notices").any { it["receiver"]?.asString == boss && it["title"]?.asString == "审批催办" })
    }
}
