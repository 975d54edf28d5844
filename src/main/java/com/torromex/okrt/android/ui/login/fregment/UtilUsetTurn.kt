/*
 * Starts screens from a given Context, one method per destination. Each method builds an explicit
 * Intent, may attach extras, and calls startActivity at once without returning anything. Payload
 * objects go under the "data" key cast to Serializable, and phone numbers go under "phone", so the
 * receiving activities must read those same keys. Methods marked JvmStatic can be called from Java
 * as plain static methods, while the others need the object's INSTANCE there.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Context
import android.content.Intent

import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.GuideCurrentProcess
import com.torromex.okrt.android.pojo.InverterCompanyInfo
import com.torromex.okrt.android.ui.login.ActivityRegister
import com.torromex.okrt.android.ui.login.LoginActivity
import com.torromex.okrt.android.ui.main.ActivityFragmentContain
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.WebActivity2

/**
 * desc 跳转工具类
 */
object UtilUsetTurn {
    @JvmStatic
    fun gotoTeamCHose( context: Context, info:InverterCompanyInfo){

        var intent= Intent(context, ActivityTeamIntervetList::class.java)
        // The explicit cast selects the Serializable overload of putExtra, and it throws
        // ClassCastException if the object does not implement Serializable.
        intent.putExtra("data",info as java.io.Serializable)
        context.startActivity(intent)
    }
    @JvmStatic
    fun gotoDefaulltTeamCHose( context: Context, info: DefaultCompanyInfo){

        var intent= Intent(context,AcvitityDefultTeam::class.java)
        intent.putExtra("data",info as java.io.Serializable)
        context.startActivity(intent)
    }
    @JvmStatic
    fun gotoDefaultCompany( context: Context){

        context.startActivity(Intent(context,MainActivity::class.java))
    }
    @JvmStatic
    fun gotoRoleChose( context: Context,confrom :Int){

        // Only 0 and 1 lead to a screen, and any other value starts nothing.
        if (confrom==0){
            context.startActivity(Intent(context,ActivityFunctionalRole::class.java))
        }else if (confrom==1){
            context.startActivity(Intent(context,ActivityCreateCycle::class.java))
        }
    }
    @JvmStatic
    fun gotoTarget( context: Context,bean:GuideCurrentProcess){
        var intent=Intent(context,ActivityCreateTargetStepOne::class.java);
        intent.putExtra("data",bean as java.io.Serializable)
        context.startActivity(intent)
    }
    //跳转网页
    fun gotoWebView(context: Context,url:String) {
        val intent = Intent(context, WebActivity2::class.java)
        intent.putExtra("URL",url)
        context.startActivity(intent)
    }

    //跳转验证码页面
    fun turnToVerfy(context: Context,phone:String?, comeFrom: ComeFrom) {
        // Maps the enum to the int the verify screen receives under "comefrom": RESETPASS gives 3,
        // VERFYLOGIN gives 1, REGISTER gives 2, and anything else gives -1.
        val comefrom = when (comeFrom) {
            ComeFrom.RESETPASS -> 3
            ComeFrom.VERFYLOGIN -> 1
            ComeFrom.REGISTER -> 2
            else -> -1
        }
        val intent = Intent(context, ActivityVerifyPhone::class.java)
        // phone may be null, and in that case the extra holds a null String.
        intent.putExtra("phone", phone)
        intent.putExtra("comefrom", comefrom)
        context.startActivity(intent)
    }
    //跳转登陆页面
    fun gotoLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent)
    }
    //跳转注册页面
    fun gotoRegister(context: Context,phone:String) {
        val intent = Intent(context, ActivityRegister::class.java)
        intent.putExtra("phone",phone)
        context.startActivity(intent)
    }

    /**
     * Same as the overload above but with no phone extra, so a getStringExtra("phone") there
     * yields null.
     */
    fun gotoRegister(context: Context) {
        val intent = Intent(context, ActivityRegister::class.java)
        context.startActivity(intent)
    }

    fun gotoCreateTeam(context: Context,comeFrom:String){

        var intent=Intent(context,ActivityCreateTeam::class.java)
        // The key here is "comfrom", not the "comefrom" key that turnToVerfy uses.
        intent.putExtra("comfrom",comeFrom)
        context.startActivity(intent)
    }
    fun goToFragmentChange(type:String,context: Context){
        val intent = Intent(context, ActivityFragmentContain::class.java)
        // Passes type unchanged under the "clazz" extra.
        intent.putExtra("clazz",type)
        context.startActivity(intent)

    }
}
