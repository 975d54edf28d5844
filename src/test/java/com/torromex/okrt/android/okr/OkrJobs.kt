package com.torromex.okrt.android.okr

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.fragment.OKRFragment
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import org.robolectric.RuntimeEnvironment

/** The OKR job tests' starting point: an owner at home in the current cycle, objectives stored as the app sends them, their details screen. */
object OkrJobs {
    /** Signed in and at home: MainActivity has taken the user's current cycle from the server's cycle list. */
    fun atHome(phone: String): SignedIn {
        val me = SignedIn(phone, "王$phone", "目标公司$phone")
        val big = me.call("GET", "api/ranloWeb/v1/setcycle/list/info/list", null)["data"].asJsonArray.map { it.asJsonObject }
            .first { it["defSelected"].asString == "1" }
        val cur = big["cycleInfoList"].asJsonArray.map { it.asJsonObject }.first { it["defSelected"].asString == "1" }
        MyApplication.getInstance().setTwo(Gson().fromJson(cur, CycleInfo::class.java))
        return me
    }

    /** An objective with two KRs (0→100 %, weights 50/50), stored as AddTargetActivity sends it; returns its id. */
    fun objective(me: SignedIn, title: String): String {
        val cycle = MyApplication.getInstance().two.id
        val answer = me.call("POST", "api/ranloWeb/v2/objectives", """{"content":"$title","cycleInfoId":"$cycle","labelType":400,"confidence":5,
            "keyresultsList":[{"title":"$title 之一","quantificationStart":0,"quantificationEnd":100,"quantificationActualValue":0,"quantificationType":0,"quantificationUnit":"%","weight":50},
                              {"title":"$title 之二","quantificationStart":0,"quantificationEnd":100,"quantificationActualValue":0,"quantificationType":0,"quantificationUnit":"%","weight":50}]}""")
        return JsonParser.parseString(answer["data"].asString).asJsonObject["objId"].asString
    }

    /** The details screen as the OKR list opens it (targetId, chargeUserId), loaded. */
    fun details(me: SignedIn, objId: String): OKRDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OKRDetailsActivity::class.java)
            .putExtra("targetId", objId).putExtra("chargeUserId", me.userId)
        val screen = AppDriver.open(OKRDetailsActivity::class.java, intent)
        AppDriver.waitUntil("the objective's details") { AppDriver.texts(screen).any { it.contains("之二") } }
        return screen
    }

    fun krs(objId: String): List<JsonObject> = server.rows("keyresults").filter { it["objId"]?.asString == objId }

    /** A colleague in the user's company (root department) reporting to [superior], as an admin adds one; returns the user id. */
    fun colleague(me: SignedIn, phone: String, name: String, superior: String? = null): String {
        val id = server.addUser(phone, name, "abc12345")
        val root = server.rows("departs").single { it["companyId"].asString == me.companyId }["id"].asString
        server.insert("members", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("userId", id); addProperty("isSuperAdmin", 0)
            addProperty("departId", root); addProperty("state", "active"); addProperty("jobTitle", ""); addProperty("superiorId", superior)
        })
        return id
    }

    /** An objective of a colleague in the current cycle, as stored when they created it; returns its id. */
    fun objectiveOf(me: SignedIn, userId: String, title: String): String {
        val cycle = MyApplication.getInstance().two
        return server.insert("objectives", JsonObject().apply {
            addProperty("companyId", me.companyId); addProperty("cycleId", cycle.cycleId); addProperty("cycleInfoId", cycle.id)
            addProperty("content", title); addProperty("chargeUserId", userId); addProperty("createUserid", userId)
            addProperty("labelType", 400); addProperty("confidence", 5); addProperty("status", 0); addProperty("processState", 0)
        })
    }

    /** MainActivity with its OKR tab chosen. */
    fun okrTab(): Pair<MainActivity, OKRFragment> {
        val main = AppDriver.open(MainActivity::class.java)
        val tabs = main.binding.footerLinear
        AppDriver.waitUntil("the bottom tabs") { (tabs.adapter?.itemCount ?: 0) == 5 && tabs.findViewHolderForAdapterPosition(1) != null }
        AppDriver.click(tabs.findViewHolderForAdapterPosition(1)!!.itemView)
        var okr: OKRFragment? = null
        AppDriver.waitUntil("the OKR tab") { okr = main.supportFragmentManager.fragments.filterIsInstance<OKRFragment>().firstOrNull { it.isResumed }; okr != null }
        return main to okr!!
    }
}
