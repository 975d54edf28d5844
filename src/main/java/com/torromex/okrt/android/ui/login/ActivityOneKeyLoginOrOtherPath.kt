/*
 * Entry screen that offers either JVerification one-key login or a switch to the regular login
 * screen through UtilUsetTurn.gotoLogin. The one-key path starts only when
 * JVerificationInterface.checkVerifyEnable accepts the device. onkeyLogin first installs a custom
 * auth-page look and only then calls loginAuth, so the page opens with that look. Its
 * LoginSettings close the auth page when login completes and limit the wait for authorization to
 * 15 seconds.
 */
package com.torromex.okrt.android.ui.login

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.torromex.okrt.android.databinding.ActivityOnkeyLoginOrOtherBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.UtilUsetTurn

class ActivityOneKeyLoginOrOtherPath : BaseActivity() {

    private lateinit var binding: ActivityOnkeyLoginOrOtherBinding
    val loginVm: LoginVM by lazy {
        ViewModelProvider(this)[LoginVM::class.java]
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnkeyLoginOrOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvOnkeyRegist.setOnClickListener {
            // When the check fails, a tap does nothing.
            if (JVerificationInterface.checkVerifyEnable(this)) {
                onkeyLogin()
            }
        }

        binding.otherPathRegister.setOnClickListener{
            UtilUsetTurn.gotoLogin(this)
        }



    }

    private fun initObserver() {
    }

    /**
     * Vertical offsets grow in layout order (logo 50, number 170, slogan 230, button 254), placing
     * the items top to bottom. The two privacy entries tie each agreement name to its ConstInfo
     * address.
     */
    fun onkeyLogin(){
        val builder = JVerifyUIConfig.Builder()
            .setNavColor(Color.parseColor("#0086d0"))
            .setNavText("登录").setNavTextColor(Color.WHITE)
            .setLogoWidth(116)
            .setLogoHeight(116)
            .setLogoHidden(false)
            .setNumberColor(Color.parseColor("#333333"))
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setAppPrivacyOne("源目标服务协议",ConstInfo.serviceAgreement)
            .setAppPrivacyTwo("隐私协议",ConstInfo.privateAgreement)
            .setAppPrivacyColor(-0x99999a, -0xff7930)
            .setSloganTextColor(-0x666667)
            .setLogoOffsetY(50)
            .setNumFieldOffsetY(170)
            .setSloganOffsetY(230)
            .setLogBtnOffsetY(254)
            .setNumberSize(18)
            .setPrivacyState(false)
            .setNavTransparent(false)
        // Set before loginAuth below, so the auth page it opens uses this configuration.
        JVerificationInterface.setCustomUIWithConfig(builder.build())

        val settings = LoginSettings()
        settings.isAutoFinish = true //设置登录完成后是否自动关闭授权页
        settings.timeout = 15 * 1000 //设置拉取授权超时时间，单位：毫秒

        settings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
            }
        }

        // The result arrives in this callback as code, content and operator.
        JVerificationInterface.loginAuth(
            this@ActivityOneKeyLoginOrOtherPath,
            settings
        ) {
                code, content, operator ->
        }
    }

}
