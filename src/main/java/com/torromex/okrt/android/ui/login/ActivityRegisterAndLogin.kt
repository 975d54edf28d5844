/*
 * Entry screen for signing in. It offers buttons for registering and for password login, and it
 * also tries a one-tap phone-number login. On a first launch it waits for privacy consent. Once
 * consent is given it saves that answer, starts the push, analytics, crash-report and sharing
 * SDKs, and then tries the one-tap login. Every result comes back from LoginVM, through LiveData
 * observers and three callback objects that initObser registers. Those results decide the next
 * screen, such as the update prompt, a company status page, a rename step, team choice or guided
 * setup. defaultData is the only state kept between calls, and onActivityResult reads it again
 * after the rename screen returns.
 */
package com.torromex.okrt.android.ui.login

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jpush.android.api.JPushInterface
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.application.UmInitConfig
import com.torromex.okrt.android.databinding.ActivityRegisterAndLoginBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.GuideCurrentProcess
import com.torromex.okrt.android.pojo.InverterCompanyInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.dialog.PrivatePrimissionDialog
import com.torromex.okrt.android.ui.dialog.UpdateVersionDialog
import com.torromex.okrt.android.ui.login.fregment.ActivityNewName
import com.torromex.okrt.android.ui.login.fregment.ActivityPassLogin
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.PhoneUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UpdateManager
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.PlatformConfig

/**
 * Nothing finishes this activity on success. Screens opened from here stack on top of it.
 */
class ActivityRegisterAndLogin : BaseActivity() {

    /**
     * Set by returnData before ActivityNewName is launched for request 51. onActivityResult
     * depends on it still holding that company list.
     */
    var defaultData: DefaultCompanyInfo? = null

    private lateinit var binding: ActivityRegisterAndLoginBinding
    /**
     * Created on first access, so the observers, the callbacks and every call below share one
     * LoginVM instance.
     */
    val loginVm: LoginVM by lazy {
        ViewModelProvider(this).get(LoginVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UtileUseKt.setFullWindow(this)

        binding = ActivityRegisterAndLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!PhoneUtil.isStrangePhone()) {
            setTheme(R.style.NoActionTheme)
        }

        // Observers and callbacks are registered before onkeyLogin or checkUpdate can run. Without
        // this, their results would arrive with nothing listening or with null callbacks.
        initClick()
        initObser()
        // Any stored value other than "OK", including none on a first launch, shows the consent
        // dialog. One-tap login then waits for the answer.
        if (OkrCommonSp.commonSp.agreement != "OK") {
            PrivatePrimissionDialog.newInstance().also {
                // A size of 0 means the user declined. Any other value counts as consent.
                it.callback = { size ->
                    if (size == 0) {
                        // Exiting is left to whatever receiver handles "action.exit". This
                        // activity does not call finish itself.
                        val exitIntent = Intent()
                        exitIntent.action = "action.exit"
                        sendBroadcast(exitIntent)
                    } else {
                        // The consent is saved before the SDKs start, so later launches take the
                        // else branch and skip the dialog.
                        OkrCommonSp.commonSp.agreement = "OK"
                        // Auto-wakeup and debug logging are switched off before the push and
                        // verification SDKs are initialised.
                        JCollectionAuth.enableAutoWakeup(
                            this@ActivityRegisterAndLogin, false
                        )
                        JPushInterface.setDebugMode(false)
                        JPushInterface.init(this@ActivityRegisterAndLogin)
                        JVerificationInterface.setDebugMode(false)
                        JVerificationInterface.init(
                            this@ActivityRegisterAndLogin
                        )
                        JCollectionAuth.setAuth(this@ActivityRegisterAndLogin, true)
                        JPushInterface.setSmartPushEnable(
                            this@ActivityRegisterAndLogin, true
                        )
                        // MMKV, analytics and crash reporting start here only after consent, in
                        // the same callback as the push SDK.
                        MMKV.initialize(this@ActivityRegisterAndLogin)
                        MyApplication.mixpanel = MixpanelAPI.getInstance(
                            this@ActivityRegisterAndLogin,
                            "YOUR_MIXPANEL_TOKEN"
                        )
                        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
                        CrashReport.initCrashReport(
                            application, "YOUR_BUGLY_APP_ID", false
                        )
                        UmInitConfig().UMinit(applicationContext)
                        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                        PlatformConfig.setWXFileProvider("com.torromex.okrt.android.fileProvider")
                        PlatformConfig.setDing("YOUR_DINGTALK_APP_ID")
                        PlatformConfig.setSinaWeibo(
                            "YOUR_WEIBO_APP_KEY",
                            "YOUR_WEIBO_APP_SECRET",
                            "http://sns.whalecloud.com"
                        )
                        // One-tap login is offered only when the verification SDK reports it can
                        // be used here. Otherwise the user relies on the two buttons.
                        if (JVerificationInterface.checkVerifyEnable(
                                this@ActivityRegisterAndLogin
                            )
                        ) {
                            onkeyLogin()
                        }
                    }
                }
            }.show(supportFragmentManager)
        } else {
            if (JVerificationInterface.checkVerifyEnable(this)) {
                onkeyLogin()
            }
        }
        // Runs in both consent branches. The result comes back through the versionInfoModel
        // observer in initObser.
        loginVm.checkUpdate()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For request 22, a denied first permission closes the screen. An empty result array,
            // as with a cancelled request, keeps it open. Other request codes are ignored.
            22 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                finish()
            }
        }
    }

    /**
     * Both buttons open a new screen on top of this one without finishing it.
     */
    private fun initClick() {
        binding.tvRegist.setOnClickListener {
            startActivity(
                Intent(
                    this@ActivityRegisterAndLogin, ActivityRegister::class.java
                )
            )
        }
        binding.tvLogin.setOnClickListener {
            startActivity(
                Intent(
                    this@ActivityRegisterAndLogin, ActivityPassLogin::class.java
                )
            )
        }
    }


    override fun onStop() {
        super.onStop()
    }

    /**
     * Called instead of recreating the activity only for configuration changes it handles itself.
     * The views therefore keep their state, and only the layout mode is switched.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 处理屏幕旋转时需要的操作
        updatePlayerViewMode()

    }

    /**
     * In portrait it leaves fullscreen and shows both buttons. In landscape it hides them and goes
     * fullscreen unless isStrangePhone is true. Any other orientation value changes nothing.
     */
    private fun updatePlayerViewMode() {
        val screenOrientation: Int = this.getResources().getConfiguration().orientation
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.tvLogin.visible()
            binding.tvRegist.visible()
        } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {// 切换到横屏
            if (!PhoneUtil.isStrangePhone()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            binding.tvLogin.gone()
            binding.tvRegist.gone()
        }
    }

    private fun initObser() {
        // Routes the invite lookup. isFull == 1 opens the over-limit page with errorCode 52012 and
        // canModify false, and isExist == 1 only shows a toast. Anything else, including a null
        // value, opens the details page with the object serialised by Gson.
        loginVm.interUserInfo.observe(this) {
            if (it?.isFull == 1) {
                Intent(this@ActivityRegisterAndLogin, OverLimitMemberActivity::class.java).apply {
                    putExtra("info", it?.companyName);
                    putExtra("companyId", it?.companyId);
                    putExtra("canModify", false);
                    putExtra("errorCode", 52012);
                }.also {
                    startActivity(it)
                }
            } else if (it?.isExist == 1) {
                ToastUtils.toast(this, "您已加入该企业")
            } else {
                val intent = Intent(this@ActivityRegisterAndLogin, ActivityIntervetDetails::class.java)
                intent.putExtra("data", Gson().toJson(it))
                startActivity(intent)
            }
        }
        loginVm.versionInfoModel.observe(this) {
            // When downloadUrl is null, no update prompt appears.
            it.downloadUrl?.let { httpsUrl ->

                val strings = arrayOf(
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.REQUEST_INSTALL_PACKAGES
                )

                // The prompt appears only when isForce is null or not 0. For example, isForce = 1
                // enters the block and isForce = 0 skips the whole prompt.
                if (it.isForce == null || it.isForce != 0) {

                    // Reads a per-version flag keyed by versionCode, defaulting to false. A stored
                    // true hides the dialog for that version. If defaultMMKV returns null, the
                    // comparison with true fails, so the dialog still shows.
                    if (MMKV.defaultMMKV()?.decodeBool(it.versionCode, false) != true) {
                        UpdateVersionDialog.getInstance(it).apply {
                            // A size of 1 means the user chose to update. Any other value takes
                            // the else branch.
                            callback = { size ->
                                if (size == 1) {
                                    this.dismiss()
                                    // Downloading needs all three storage and install permissions.
                                    // When any is missing, an explanation dialog is shown first,
                                    // and the request is made only after the user confirms.
                                    if (XXPermissions.isGranted(this@ActivityRegisterAndLogin, strings)) {
                                        UpdateManager(this@ActivityRegisterAndLogin).showDownloadDialog(
                                            httpsUrl
                                        )
                                    } else {
                                        OkrAlertDialog.instance3().let { dialog ->
                                            dialog.mainTitle = "权限提示"
                                            dialog.subtitle = "“源目标”想访问您的存储和安装apk的权限,存储和安装apk的权限将被用于保存和安装最新apk的服务"
                                            dialog.positiveButtonText = "确定"
                                            dialog.negativeButtonText = "取消"
                                            // The request is tied to the explanation dialog, which
                                            // is dismissed right after the request starts. The
                                            // outcome arrives later in onGranted or onDenied.
                                            dialog.positiveButtonListener = {
                                                XXPermissions.with(dialog).permission(strings)
                                                    .request(object : OnPermissionCallback {
                                                        override fun onGranted(permissions: List<String?>, all: Boolean) {
                                                            UpdateManager(this@ActivityRegisterAndLogin).showDownloadDialog(
                                                                httpsUrl
                                                            )
                                                        }

                                                        // When never is true the denial is permanent, so the
                                                        // system settings page for those permissions is
                                                        // opened. A plain denial only shows a toast.
                                                        override fun onDenied(permissions: List<String?>, never: Boolean) {
                                                            if (never) {
                                                                showToast("被永久拒绝授权，请手动打开保存文件到手机的权限")
                                                                XXPermissions.startPermissionActivity(this@ActivityRegisterAndLogin, permissions)
                                                            } else {
                                                                showToast("获取保存文件的权限失败")
                                                            }
                                                        }
                                                    })
                                                dialog.dismiss()
                                            }
                                            dialog.negativeButtonListener = {
                                                dialog.dismiss()
                                            }
                                            dialog.show(supportFragmentManager)
                                        }
                                    }
                                } else {
                                    if (it.isForce == 0) {
                                        MMKV.defaultMMKV()?.encode(it.versionCode, true)
                                    }
                                }
                            }
                        }.show(supportFragmentManager)
                    }
                }

            }
        }
        loginVm.state.observe(this) {
            // Both 52012 and 52020 open the over-limit page. errorCode carries the status that
            // actually arrived, or 52012 when it is null. The company name and id come from the
            // last interUserInfo value and are null if none has been posted.
            if (it.status == 52012 || it.status == 52020) {
                Intent(this@ActivityRegisterAndLogin, OverLimitMemberActivity::class.java).apply {
                    putExtra("info", loginVm.interUserInfo.value?.companyName);
                    putExtra("companyId", loginVm.interUserInfo.value?.companyId);
                    putExtra("canModify", false);
                    putExtra("errorCode", it.status ?: 52012);
                }.also {
                    startActivity(it)
                }

            } else if (it.status == 52014) {//已被踢出企业,请联系管理员
                startActivity(Intent(this, GetOutCompanyActivity::class.java))
            } else if (it.status == 52017) {//拒绝加入该企业
                Intent(this@ActivityRegisterAndLogin, RefuseJoinActivity::class.java).apply {
                    putExtra("info", loginVm.interUserInfo.value?.companyName);
                    putExtra("companyId", loginVm.interUserInfo.value?.companyId);
                }.also {
                    startActivity(it)
                }
            } else if (it.status == 52016) {//审核中

                Intent(this@ActivityRegisterAndLogin, ReviewingJoinActivity::class.java).apply {
                    putExtra("info", loginVm.interUserInfo.value?.companyName);
                }.also {

                    startActivity(it)
                }
            } else {
                // Every status not handled above shows the server message as a toast.
                showToast(it.message)
            }

        }
        // Picks the route after the default-team query. For example, a list of 3 companies where
        // one has isDefault == 1 sets sign. Then a user whose name equals their username is sent
        // to rename with request 51, and any other user goes on to queryCurrentProcess. With no
        // default, the user goes to team choice. An empty or null list opens NoCompanyActivity.
        loginVm.defultListResult = object : LoginVM.DefaultListern {
            override fun returnData(it: DefaultCompanyInfo?) {
                defaultData = it
                if (it?.companyList?.size ?: 0 > 0) {
                    val size = it?.companyList?.size
                    var sign = false
                    // The loop scans every entry without stopping early. Any single default
                    // company sets sign.
                    for (index in 0 until size!!) {
                        if (it?.companyList?.get(index)?.isDefault == 1) {
                            sign = true
                        }
                    }

                    if (sign) {
                        // Two null values also compare equal here, which sends the user to the
                        // rename screen.
                        if (it?.userInfo?.name == it?.userInfo?.username) {
                            val intent = Intent(this@ActivityRegisterAndLogin, ActivityNewName::class.java)
                            this@ActivityRegisterAndLogin.startActivityForResult(intent,51)
                        } else {
                            loginVm.queryCurrentProcess()
                        }
                    } else {
                        UtilUsetTurn.gotoDefaulltTeamCHose(this@ActivityRegisterAndLogin, it)
                    }
                } else {
                    val intent = Intent(this@ActivityRegisterAndLogin, NoCompanyActivity::class.java)
                    this@ActivityRegisterAndLogin.startActivity(intent)
                }
            }
        }
        loginVm.inviteCompanyInfo = object : LoginVM.InviteCompanyInfo {
            // A null result, or an empty companySimpleVoList, falls back to getDefultTeam, whose
            // answer comes back through returnData above. A non-empty list goes to team choice.
            override fun returnStep(it: InverterCompanyInfo?) {
                if (it == null) {
                    loginVm.getDefultTeam()

                } else {
                    if (it?.companySimpleVoList?.size ?: 0 > 0) {
                        UtilUsetTurn.gotoTeamCHose(this@ActivityRegisterAndLogin, it)
                    } else {
                        loginVm.getDefultTeam()
                    }
                }
            }
        }
        loginVm.queryStepreturn = object : LoginVM.QuerryDAtaReturn {
            override fun returnStep(it: GuideCurrentProcess?) {

                // A finished guide goes to the default company. Steps 0 and 1 open role choice
                // with that step. Every other step goes to gotoTarget with the whole process
                // object.
                if (it?.finish == true) {
                    UtilUsetTurn.gotoDefaultCompany(this@ActivityRegisterAndLogin)
                } else {

                    //引导
                    if (it?.step == 1 || it?.step == 0) {
                        UtilUsetTurn.gotoRoleChose(this@ActivityRegisterAndLogin, it!!.step ?: 0)
                    } else {
                        UtilUsetTurn.gotoTarget(this@ActivityRegisterAndLogin, it!!)
                    }
                }
            }
        }
    }

    fun onkeyLogin() {
        // Configures the one-tap authorisation page, including its colours, logo, vertical
        // offsets, and the two agreement links taken from ConstInfo. The page must be configured
        // before loginAuth shows it.
        val customUI = JVerifyUIConfig.Builder()
            .setNavColor(-0xff7930)
            .setNavText("登录").setNavTextColor(Color.WHITE).setLogoWidth(116)
            .setLogoHeight(116)
            .setLogoHidden(false)
            .setNumberColor(-0xcccccd)
            .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
            .setAppPrivacyOne(
                "源目标服务协议",
                ConstInfo.serviceAgreement
            )
            .setAppPrivacyTwo(
                "隐私协议",
                ConstInfo.privateAgreement
            )
            .setAppPrivacyColor(-0x99999a, -0xff7a30)
            .setSloganTextColor(-0x666667)
            .setLogoOffsetY(50)
            .setNumFieldOffsetY(170)
            .setSloganOffsetY(230)
            .setLogBtnOffsetY(254)
            .setNumberSize(18)
            .setPrivacyState(false)
            .setNavTransparent(false) // 隐私条款是否需要中心对齐
            .setPrivacyCheckboxInCenter(true)
            .setPrivacyCheckboxSize(20)
            .build()
        JVerificationInterface.setCustomUIWithConfig(customUI)
        // Only code 6000 passes the token on. Every other code is dropped without a message.
        JVerificationInterface.loginAuth(
            this@ActivityRegisterAndLogin) { code, token, operator ->
                if (code == 6000) { //授权页渠道成功，loginToken 不为空
                    getToken(token)
                }
            }

    }

    fun getToken(token: String) {
        loginVm.tokenRegisterJVerificationCode(token, this)
    }

    /**
     * Request 51 comes back from ActivityNewName and repeats the default-company check on the
     * saved defaultData. Any result code, including a cancel, continues the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 51){
            if (defaultData?.companyList?.size ?: 0 > 0) {

                var sign = false
                for (index in 0 until defaultData?.companyList!!.size) {
                    if (defaultData?.companyList?.get(index)?.isDefault == 1) {
                        sign = true
                    }
                }

                if (sign) {
                    // After the rename, this uses refreshTokenAndQueryProcess rather than
                    // queryCurrentProcess. The guide answer then arrives through queryStepreturn.
                    loginVm.refreshTokenAndQueryProcess()
                } else {
                    UtilUsetTurn.gotoDefaulltTeamCHose(this@ActivityRegisterAndLogin, defaultData!!)
                }

            } else {
                // The same fallback as in returnData when the saved list is empty or null.
                startActivity(Intent(this@ActivityRegisterAndLogin, NoCompanyActivity::class.java))
            }
        }
    }

}
