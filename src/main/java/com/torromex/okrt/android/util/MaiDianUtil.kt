/*
 * Forwards analytics to the client in MyApplication.mixpanel: events named through initAttrires,
 * profile properties and company super properties, plus identity binding and a reset on logout.
 * Payloads may be a JSON string, a JSONObject or any other object. Other objects are serialized by
 * Gson and reparsed as a JSONObject, so whatever reaches the client is a JSONObject or null.
 */
package com.torromex.okrt.android.util

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.MaiDianSusperData
import com.google.gson.Gson
import org.json.JSONObject

object MaiDianUtil {

    /**
     * Maps numeric event keys to the event names that sendTrackData sends. The keys are not
     * contiguous, so a key absent here (for example 15) yields a null event name.
     */
    val initAttrires: MutableMap<Int, String> = mutableMapOf(
            1 to "Sign Up",
            2 to "Sign Enterprise",
            3 to "Log In",
            4 to "App Open",
            5 to "View Workbench",
            6 to "View OKR",
            7 to "View Todo",
            8 to "View Summary",
            9 to "View AddOKR",
            10 to "View AddTask",
            11 to "View OKRDetails",
            12 to "View Admin",
            13 to "View Analysis",
            14 to "Create OKR",
            21 to "Create Invite OKR",
            28 to "Create Task",
            31 to "Add Member",
            32 to "Change OKRView",
            33 to "Create Summary",
            35 to "Update OKR Progress",
            36 to "Update OKR Proportion",
            37 to "OKR Likes",
            38 to "OKR Comment",
            39 to "Update Task",
            40 to "Change Company",
            41 to "Create Company",
            42 to "Create Role",
            43 to "Complete GuideCycle",
            44 to "Complete GuideOKR"
    )

    fun setPeopleAttribute(t: Any) {
        if (t is String) {
            // An empty string sends nothing. A non-empty one must be valid JSON, since the
            // JSONObject constructor throws on anything else.
            if (!TextUtil.isEmpty(t)) {
                MyApplication.mixpanel.people.set(JSONObject(t))
            }
        } else if (t is JSONObject) {
            MyApplication.mixpanel.people.set(t)
        } else {
            // Any other object goes through Gson to a JSON string and back, so only the fields
            // Gson serializes become properties.
            MyApplication.mixpanel.people.set(JSONObject(Gson().toJson(t)))
        }

    }

    /**
     * 埋点
     */
    fun sendTrackData(keyvalue: Int, t: Any) {
        var text = initAttrires[keyvalue]
        if (t is String) {
            if (TextUtil.isEmpty(t)) {
                MyApplication.mixpanel.track(text, null)

            } else {
                MyApplication.mixpanel.track(text, JSONObject(t))
            }
        } else if (t is JSONObject) {
            MyApplication.mixpanel.track(text, t)
        } else {
            MyApplication.mixpanel.track(text, JSONObject(Gson().toJson(t)));
        }

    }

    fun userIdentify(userId: String) {
        MyApplication.mixpanel.identify(userId)
    }

    fun setSusperctAttribus(t: MaiDianSusperData) {
        var susper = JSONObject()
        susper.put("Platform", "Android")
        susper.put("Company ID", t.Company_ID)
        susper.put("Company Name", t.Company_Name)
        susper.put("Edition", 0)
        susper.put("Department", t.Department)
        MyApplication.mixpanel.registerSuperProperties(susper)
    }

    fun loginOutMaiDian(){
        MyApplication.mixpanel.reset()
    }

    fun setIndefity(string:String){
        MyApplication.mixpanel.identify(string)
        MyApplication.mixpanel.people.identify(string)
        // Runs after both identify calls, so its first argument is whatever distinct id the client
        // reports at that point.
        MyApplication.mixpanel.alias(MyApplication.mixpanel.distinctId,string);
    }
}
