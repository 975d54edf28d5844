/*
 * Offers two ways in: tapping tv_onkey_regist starts the JVerification one-key login, and tapping
 * other_path_register hands off to UtilUsetTurn.gotoRegister. onkeyLogin builds the authorization
 * page's look with JVerifyUIConfig and registers it through setCustomUIWithConfig. It then fills a
 * LoginSettings with auto-finish, a timeout and an event listener, and passes that to loginAuth.
 * The UI config is registered before loginAuth is called.
 */
package com.torromex.okrt.android.ui.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtilUsetTurn

class ActivityOneKeyRegisterOrOtherPath : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onkey_register_or_other)
        initObserver()
        findViewById<TextView>(R.id.tv_onkey_regist).setOnClickListener{
            onkeyLogin()
        }
        findViewById<TextView>(R.id.other_path_register).setOnClickListener{
            UtilUsetTurn.gotoRegister(this)
        }
    }


    private fun initObserver(){
    }

    fun onkeyLogin() {
        // The activity itself serves as the context, both for creating the buttons and for
        // loginAuth.
        val context : Context = this
        val set = LoginSettings()
        // Plain buttons with no text, used only as custom views on the authorization page built
        // below.
        val btnFollow = Button(context)
        val btnWeChat = Button(context)
        val navCust = Button(context)

        // The negative hex colors are ARGB ints with full alpha written as signed values, e.g.
        // -0xcccccd equals 0xFF333333. The image paths are resource names given as strings.
        var uiConfig : JVerifyUIConfig =  JVerifyUIConfig.Builder()//授权页面的背景图设置
            .setAuthBGImgPath("main_bg")
            //导航栏
            .setNavColor(-0xff7930)
            .setNavText("登录")
            .setNavTextColor(Color.WHITE)
            .setNavReturnImgPath("umcsdk_return_bg")
            .setLogoWidth(70)
            .setLogoHeight(70)
            .setLogoHidden(false)
            .setNumberColor(-0xcccccd)
            //登录按钮
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("umcsdk_login_btn_bg")//图片的所有状态都有效
            .setAppPrivacyOne("应用自定义服务条款一", "https://www.jiguang.cn/about")
            .setAppPrivacyTwo("应用自定义服务条款二", "https://www.jiguang.cn/about")
            .setAppPrivacyColor(-0x99999a, -0xff7a30)
            .setUncheckedImgPath("umcsdk_uncheck_image") //checkbox未选中时的图片
            .setCheckedImgPath("umcsdk_check_image") //checkbox选中时的图片
            .setSloganTextColor(-0x666667)
            .setLogoOffsetY(50)
            .setLogoImgPath("logo_cm")//图片的所有状态都有效
            .setNumFieldOffsetY(170) //号码栏Y偏移量
            .setSloganOffsetY(230) //标语栏Y偏移量
            .setLogBtnOffsetY(254)
            .setNumberSize(18)
            .setPrivacyOffsetY(30)
            .setPrivacyState(false)
            .setNavTransparent(false)
            .addCustomView(btnFollow,
                true) { context, view ->
                Toast.makeText(context, "动态注册的其他按钮", Toast.LENGTH_SHORT).show()
            }
            .addCustomView(btnWeChat,
                false) { context, view ->
                Toast.makeText(context, "动态注册的其他按钮222", Toast.LENGTH_SHORT).show()
            }

            .addNavControlView(
                navCust) { ctx, v ->
                    Toast.makeText(ctx, "导航栏按钮点击", Toast.LENGTH_SHORT).show()
                }
            .build()
        JVerificationInterface.setCustomUIWithConfig(uiConfig) /// 加载指定的授权页面配置
        set.setAutoFinish(true)
        // The timeout is in milliseconds, so 15 * 1000 gives 15 seconds.
        set.setTimeout(15 * 1000)
        set.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                //授权页面事件回调
            }
        })
        JVerificationInterface.loginAuth(context, set) { code, content, operator ->
            //login auth
        }
    }
}
