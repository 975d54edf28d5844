package com.torromex.okrt.android.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.server
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared steps of the register / company job tests: a signed-in session, typing and clicking by id. */
object CompanyJobs {
    /** A token for the user with this phone, stored as sign-in stores it; the token enters the user's default company. */
    fun signIn(phone: String): String {
        val user = userByPhone(phone)!!
        val token = "t2-" + System.nanoTime()
        server.insert("tokens", JsonObject().apply {
            addProperty("id", token); addProperty("userId", user["id"].asString)
            if (user.has("defaultCompanyId")) addProperty("companyId", user["defaultCompanyId"].asString)
        })
        MyApplication.getInstance().token = token
        OkrCommonSp.commonSp.token = token
        return token
    }

    /** Makes the user a plain member of the company (state "active", or "pending" for an application awaiting review). */
    fun addMember(companyId: String, userId: String, state: String = "active", guideFinish: Boolean = true) =
        server.insert("members", JsonObject().apply {
            addProperty("companyId", companyId); addProperty("userId", userId); addProperty("isSuperAdmin", 0)
            addProperty("state", state); addProperty("jobTitle", ""); addProperty("guideStep", 2); addProperty("guideFinish", guideFinish)
            if (state == "pending") addProperty("approveType", 0)
        })

    /** The screen the activity started next, without opening it (for MainActivity, whose own tests open it). */
    fun nextScreen(from: Activity): String {
        var intent: Intent? = null
        AppDriver.waitUntil("a screen after ${from.javaClass.simpleName}") { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!.component!!.className
    }

    /** Taps a row of a list on the screen. */
    fun clickRow(a: Activity, recyclerId: Int, position: Int) {
        val list = a.findViewById<RecyclerView>(recyclerId)!!
        AppDriver.waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        AppDriver.click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun userByPhone(phone: String): JsonObject? = server.rows("users").firstOrNull { it["username"].asString == phone }

    fun type(a: Activity, id: Int, text: String) = AppDriver.type(a.findViewById<EditText>(id)!!, text)
    /** Types key by key, as the code boxes of ActivityVerifyPhone follow one key at a time. */
    fun typeKeys(a: Activity, id: Int, text: String) = text.forEach { a.findViewById<EditText>(id)!!.append(it.toString()) }
    fun click(a: Activity, id: Int) = AppDriver.click(a.findViewById<View>(id)!!)
    fun check(a: Activity, id: Int) { a.findViewById<CheckBox>(id)!!.isChecked = true }

    /** The text of the latest toast, also of one shown as a custom view (blankj ToastUtils). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: (ShadowToast.getLatestToast()?.view as? ViewGroup)?.let { texts(it).firstOrNull() }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun waitForSms(phone: String): String {
        AppDriver.waitUntil("an SMS code to $phone") { server.lastSmsCode(phone) != null }
        return server.lastSmsCode(phone)!!
    }
}
