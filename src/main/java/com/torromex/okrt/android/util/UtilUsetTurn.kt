/*
 * Central navigation helpers: each function builds an explicit Intent for one screen, attaches
 * extras under string keys that the target activity must read back unchanged, and starts it from
 * the given Context. Payloads take several forms: plain strings and ints, beans cast to
 * Serializable, and a list turned into a Gson JSON string. No function adds
 * FLAG_ACTIVITY_NEW_TASK, so callers normally pass an Activity context. loginOut clears the
 * session held on the MyApplication singleton and in OkrCommonSp, and gotoRegisAndLogin calls it
 * right after launching the register/login screen.
 */
package com.torromex.okrt.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.GuideCurrentProcess
import com.torromex.okrt.android.pojo.InverterCompanyInfo
import com.torromex.okrt.android.pojo.LoginCompanyDataBean
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.login.ActivityApplyCheckList
import com.torromex.okrt.android.ui.login.ActivityIntervetDetails
import com.torromex.okrt.android.ui.login.ActivityRegister
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.login.LoginActivity
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateCycle
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTargetStepOne
import com.torromex.okrt.android.ui.login.fregment.ActivityCreateTeam
import com.torromex.okrt.android.ui.login.fregment.ActivityFunctionalRole
import com.torromex.okrt.android.ui.login.fregment.ActivityTeamIntervetList
import com.torromex.okrt.android.ui.login.fregment.ActivityVerifyPhone
import com.torromex.okrt.android.ui.login.fregment.AcvitityDefultTeam
import com.torromex.okrt.android.ui.login.fregment.ComeFrom
import com.torromex.okrt.android.ui.main.ActivityFragmentContain
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.WebActivity2
import com.torromex.okrt.android.ui.meeting.MeetingDetailsActivity
import com.google.gson.Gson
import java.io.Serializable

object UtilUsetTurn {

    val CODE_SELECT_IMAGE = 12

    /**
     * Returns without navigating when phone is null or empty, since TextUtils.isEmpty is true for
     * both. The ComeFrom value travels as an int under "comefrom": for example, REGISTER sends 2,
     * and any constant not listed sends -1.
     */
    fun turnToVerfy(context: Context, phone: String?, comeFrom: ComeFrom) {
        if (TextUtils.isEmpty(phone)) return
        val comefromNum =
            when (comeFrom) {
                ComeFrom.VERFYLOGIN -> 1
                ComeFrom.REGISTER -> 2
                ComeFrom.RESETPASS -> 3
                ComeFrom.VERIFYPHONEFORPHONE -> 4
                ComeFrom.VERIFYPHONEFOREMIL -> 5
                ComeFrom.RESETPASSWORD -> 6
                else -> -1
            }
        context.startActivity(Intent(context, ActivityVerifyPhone::class.java).apply {
            putExtra("phone", phone)
            putExtra("comefrom", comefromNum)
        })
    }

    /**
     * Same int mapping as the overload above, plus interUserInfo under "data". Both tables must
     * stay in step, because ActivityVerifyPhone receives only the number.
     */
    fun turnToVerfy(context: Context, phone: String?, comeFrom: ComeFrom, interUserInfo: String) {
        if (TextUtils.isEmpty(phone)) return
        val comefromNum =
            when (comeFrom) {
                ComeFrom.VERFYLOGIN -> 1
                ComeFrom.REGISTER -> 2
                ComeFrom.RESETPASS -> 3
                ComeFrom.VERIFYPHONEFORPHONE -> 4
                ComeFrom.VERIFYPHONEFOREMIL -> 5
                ComeFrom.RESETPASSWORD -> 6
                else -> -1
            }
        context.startActivity(Intent(context, ActivityVerifyPhone::class.java).apply {
            putExtra("phone", phone)
            putExtra("comefrom", comefromNum)
            putExtra("data", interUserInfo)
        })
    }

    @JvmStatic
    fun gotoTeamCHose(context: Context, info: InverterCompanyInfo) {
        context.startActivity(Intent(context, ActivityTeamIntervetList::class.java).apply {
            // The cast picks the Serializable putExtra overload. It throws ClassCastException at
            // runtime if the bean does not implement Serializable.
            putExtra("data", info as Serializable)
        })
    }

    @JvmStatic
    fun gotoDefaulltTeamCHose(context: Context, info: DefaultCompanyInfo, canCreate: Boolean? = false) {
        context.startActivity(Intent(context, AcvitityDefultTeam::class.java).apply {
            putExtra("data", info as Serializable)
            // canCreate is boxed as Serializable and defaults to false. An explicit null stores a
            // null extra, which the receiver must handle.
            putExtra("canCreate", canCreate as Serializable?)
        })
    }

    fun gotoRegister(context: Context, phone: String) {
        context.startActivity(Intent(context, ActivityRegister::class.java).apply {
            putExtra("phone", phone)
        })
    }

    @JvmStatic
    fun gotoDefaultCompany(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    @JvmStatic
    fun gotoRoleChose(context: Context, confrom: Int) {
        // 0 opens the functional-role screen and 1 opens cycle creation. Any other value starts
        // nothing and gives no error.
        when (confrom) {
            0 -> context.startActivity(Intent(context, ActivityFunctionalRole::class.java))
            1 -> context.startActivity(Intent(context, ActivityCreateCycle::class.java))
        }
    }

    @JvmStatic
    fun gotoTarget(context: Context, bean: GuideCurrentProcess) {
        context.startActivity(
            Intent(
                context,
                ActivityCreateTargetStepOne::class.java
            ).apply { putExtra("data", bean as Serializable) })
    }

    fun gotoWebView(context: Context, url: String) {
        context.startActivity(Intent(context, WebActivity2::class.java).apply {
            putExtra("URL", url)
        })
    }

    fun gotoLogin(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    fun gotoRegister(context: Context) {
        context.startActivity(Intent(context, ActivityRegister::class.java))
    }

    fun gotoCreateTeam(context: Context, comeFrom: String) {
        context.startActivity(Intent(context, ActivityCreateTeam::class.java).apply {
            putExtra(
                "comfrom",
                comeFrom
            )
        })
    }

    fun goToFragmentChange(type: String, context: Context, title: String) {
        context.startActivity(Intent(context, ActivityFragmentContain::class.java).apply {
            putExtra("clazz", type)
            putExtra("title", title)
        })
    }

    fun gotoScannerAndGetResult(activity: Activity, rezult: (String) -> Unit) {
        // The delegate is registered before start(), so each scan result is forwarded to the
        // caller's rezult lambda.
        ScannerManager(activity).setOnScanResultDelegate { result ->
            rezult(result)
        }.start()
    }

    fun gotoInterverDetails(context: Context, id: String) {
        context.startActivity(Intent(context, ActivityIntervetDetails::class.java).apply {
            putExtra("data", id)
        })
    }

    fun gotoApplyCheck(context: Context, datas: List<LoginCompanyDataBean>, name: String) {
        context.startActivity(Intent(context, ActivityApplyCheckList::class.java).apply {
            // The list goes as a JSON string from a new Gson instance, so ActivityApplyCheckList
            // must parse it back into LoginCompanyDataBean items.
            putExtra("data", Gson().toJson(datas))
            putExtra("name", name)
        })
    }

    fun gotoRegisAndLogin(context: Context) {
        context.startActivity(Intent(context, ActivityRegisterAndLogin::class.java))
        // The session is cleared only after the launch call, so the new screen opens with no user
        // or token in memory.
        loginOut()
    }

    // Clears the current user and the stored token
    fun loginOut() {
        MyApplication.getInstance().userPojo = null
        MyApplication.getInstance().token = ""
        // The token is reset to an empty string, not null, in both the application object and
        // OkrCommonSp.
        OkrCommonSp.commonSp.token = ""
    }

    fun gotoMeetingDetails(context: Context, meetingId: String, type: Int) {
        context.startActivity(Intent(context, MeetingDetailsActivity::class.java).apply {
            putExtra("meetingInfoId", meetingId)
            putExtra("type", type)
        })
    }
}
