/*
 * Runs a phone-and-password login screen: it gathers the number and password, requires the
 * agreement checkbox, and hands credentials to LoginVM. The result of each request arrives through
 * LoginVM LiveData observers registered in initObserve, and each observer picks the next screen or
 * the next LoginVM call. Those steps can lead to team selection, default-team lookup, a name
 * prompt or process routing. A shared tip dialog, created once in onCreate, is shown when the
 * phone is reported as registered or when login state returns 51000. defaultData keeps the last
 * default-team response so onActivityResult can resume routing after the name screen returns.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.UmInitConfig
import com.torromex.okrt.android.databinding.ActivityPassLoginBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.MaidianRegisterData
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.ActivityIntervetDetails
import com.torromex.okrt.android.ui.login.LoginActivity
import com.torromex.okrt.android.ui.login.NoCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.CustomResultReturn
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt.changeButtonBackground
import com.torromex.okrt.android.util.UtileUseKt.setFullWindow
import com.torromex.okrt.android.util.UtileUseKt.updataToken
import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport

import org.json.JSONObject

class ActivityPassLogin : BaseActivity() {
    private lateinit var binding: ActivityPassLoginBinding
    private val loginVM by lazy {
        ViewModelProvider(this).get(LoginVM::class.java)
    }
    /**
     * Built in onCreate after initObserve, so every observer that calls dialog.dialog.show()
     * depends on this lateinit being assigned by then.
     */
    lateinit var dialog: CustomResultReturn
    /**
     * Set from defultList and read again in onActivityResult for request 51, so routing can
     * continue with the same company list.
     */
    var defaultData: DefaultCompanyInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullWindow()
        binding = ActivityPassLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val str = SpannableStringBuilder(resources.getString(R.string.login_agreess_user_and_other))
        // The span ranges are half-open indices into the agreement string: 12 to 19 covers seven
        // characters, and 20 to 24 covers four. The ranges must be changed if the string resource
        // text changes.
        setClickSpan(str, 12, 19, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@ActivityPassLogin, ConstInfo.serviceAgreement)
            }
        })
        binding.backFinish.setOnClickListener {
            finish()
        }
        setClickSpan(str, 20, 24, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@ActivityPassLogin, ConstInfo.privateAgreement)
            }
        })
        binding.ivAgreement.setText(str);
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        binding.ivAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvResetPwd.setOnClickListener {
            val intent = Intent(this, ActivityResetPassword::class.java)
            intent.putExtra("phone", binding.etPhone.getText().toString().trim())
            startActivity(intent)
        }
        // The button background starts in state 0 and switches to state 1 after any password edit.
        changeButtonBackground(0, binding.laLogin)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only a complete 11-character value that passes isPhoneNum triggers the
                // registration lookup, so partial typing sends no requests. The
                // verificationphoneisregister observer handles the result.
                if (s.length == 11 && TextUtil.isPhoneNum(s.toString().trim())) {
                    loginVM.verificationPhoneIsRegister(s.toString().trim())
                }

            }

        })
        binding.laLogin.setOnClickListener {
            // The login request is sent only when the agreement box is checked.
            if (binding.cbAgree.isChecked) {
                loginVM.loginWithPhoneAndPassword(
                    binding.etPhone.getText().toString().trim(),
                    binding.etPwd.getText().toString().trim()
                )
                // The stored "OK" flag gates a one-time start of the push, verification,
                // crash-report and UmInitConfig SDKs on the first agreed login. Later logins skip
                // this block because the flag stays set in OkrCommonSp.
                if (OkrCommonSp.commonSp.agreement != "OK") {
                    OkrCommonSp.commonSp.agreement = "OK"
                    JPushInterface.setDebugMode(false);
                    JPushInterface.init(this); 	        //初始化，必须调用
                    JVerificationInterface.setDebugMode(false)
                    JVerificationInterface.init(this)
                    CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
                    UmInitConfig().UMinit(applicationContext)
                }
            } else {
                showToast("请先阅读《隐私协议》并勾选")
            }

        }
        binding.ivShowPwd.setOnClickListener {
            // getInstance returns a shared instance, so the identity comparison tells whether the
            // field is currently masked. A masked field switches to plain text, and anything else
            // goes back to masked.
            if (PasswordTransformationMethod.getInstance() == binding.etPwd.getTransformationMethod()) {
                binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); }
            else {
                binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance()); }
        }
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                changeButtonBackground(1, binding.laLogin)
            }

        })
        // The keyboard Done action repeats the login-button logic. It returns true to consume
        // Done, and every other action returns false so default handling continues.
        binding.etPwd.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.cbAgree.isChecked) {
                    loginVM.loginWithPhoneAndPassword(
                        binding.etPhone.getText().toString().trim(),
                        binding.etPwd.getText().toString().trim()
                    )
                    if (OkrCommonSp.commonSp.agreement != "OK") {
                        OkrCommonSp.commonSp.agreement = "OK"
                        JPushInterface.setDebugMode(false);
                        JPushInterface.init(this); 	        //初始化，必须调用
                        JVerificationInterface.setDebugMode(false)
                        JVerificationInterface.init(this)
                        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
                        UmInitConfig().UMinit(applicationContext)
                    }
                } else {
                    showToast("请先阅读《隐私协议》并勾选")
                }
                return@OnEditorActionListener true;
            }
            false
        })
        binding.laPwdLogin.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("phone", binding.etPhone.getText().toString().trim())
            startActivity(intent)
        }
        initObserve()
        // The dialog is sized in pixels converted from 350 by 200 dp, and it is not shown until an
        // observer calls show.
        dialog = TextUtil.setCustomDialogNoShow(
            this,
            R.layout.dialog_tip,
            UtileUse.dip2px(350f),
            UtileUse.dip2px(200f)
        )
        dialog.dialog.setCanceledOnTouchOutside(true)
        // The confirm button opens registration with the untrimmed phone text, and only while the
        // dialog is visible.
        dialog.getView().findViewById<TextView>(R.id.sure).setOnClickListener {
            if (dialog.dialog.isShowing) {
                UtilUsetTurn.gotoRegister(this, binding.etPhone.getText().toString())
            }
        }
        // This runs after the watchers and the dialog exist, so prefilling an 11-digit valid
        // number fires the registration check through the phone watcher at once.
        var phone = intent.getStringExtra("phone")
        if (phone != null) {
            binding.etPhone.setText(phone)
        }
    }

    private fun initObserve() {
        loginVM.isSendSuccess.observe(this, {
            if (it) {
                showToast("验证码已发送，注意接收")
            } else {
                showToast("验证码发送失败，请重新获取")
            }
        })
        loginVM.interUserInfo.observe(this, {
            // isFull == 1 sends the user to the over-limit screen with error code 52012. Otherwise
            // isExist == 1 only shows a toast. Any other case, including a null value, opens the
            // details screen with the value serialized by Gson.
            val isJoin = it != null && it.isFull == 1
            if (isJoin) {
                val intent = Intent(this, OverLimitMemberActivity::class.java)
                intent.putExtra("info", it.companyName)
                intent.putExtra("companyId", it.companyId)
                intent.putExtra("canModify", false)
                intent.putExtra("errorCode", 52012)
                startActivity(intent)
            } else {
                if (it?.isExist == 1) {
                    ToastUtils.toast(this, "您已加入该企业")
                } else {
                    val intent = Intent(this, ActivityIntervetDetails::class.java)
                    intent.putExtra("data", Gson().toJson(it))
                    startActivity(intent)
                }
            }
        })
        loginVM.state.observe(this, {
            // Every state update makes the login button clickable again. Status 51000 opens the
            // tip dialog instead of showing the message.
            binding.laLogin.setClickable(true)
            if (it.status != 51000) {
                showToast(it.message + "")
            } else {
                dialog.dialog.show()
            }
        })
        loginVM.tokenReturn.observe(this, {
            // The token is stored first so that loginQueryInfo and the tracking calls below run
            // under the new token. The trimmed phone is used as the user id, the name and the
            // phone attribute.
            it.updataToken()
            loginVM.loginQueryInfo(this)
            MaiDianUtil.setIndefity(binding.etPhone.getText().toString().trim())
            var obj = JSONObject()
            obj.put("USER_ID", binding.etPhone.getText().toString().trim())
            obj.put("\$name", binding.etPhone.getText().toString().trim())
            obj.put("\$phone", binding.etPhone.getText().toString().trim())
            MaiDianUtil.setPeopleAttribute(obj)

            MaiDianUtil.sendTrackData(
                1,
                MaidianRegisterData(false, binding.etPhone.getText().toString().trim())
            )
        })
        loginVM.interCompanyInfo.observe(this, {
            // A non-empty company list goes to team selection. A null or empty list falls back to
            // fetching the default team.
            if (it.companySimpleVoList != null && (it.companySimpleVoList?.size
                    ?: 0) > 0
            ) {
                UtilUsetTurn.gotoTeamCHose(this, it)
            } else {
                loginVM.getDefultTeam()
            }
        })
        loginVM.queryCurrentProcessResult.observe(this, {
            // Only a non-null result with finish == false is routed by step. Step 0 or 1 goes to
            // role selection, and any other step goes to the target screen. A null result or a
            // finished process goes to the default company.
            if (it != null && it.finish == false) {
                if (it.step == 1 || it.step == 0) {
                    UtilUsetTurn.gotoRoleChose(this, it.step ?: 0)
                } else {
                    UtilUsetTurn.gotoTarget(this, it)
                }
            } else {
                UtilUsetTurn.gotoDefaultCompany(this)
            }

        })
        loginVM.defultList.observe(this, {
            defaultData = it
            // When the list holds no company with isDefault == 1, the user is sent to choose a
            // default team. With a default present, a name equal to the username opens the name
            // screen for request 51. Otherwise the token is refreshed and the process queried. A
            // null or empty list opens NoCompanyActivity.
            if (it?.companyList != null && it.companyList!!.size > 0) {
                //遍历是否包含默认企业
                var isTtrue = false
                for (i in 0 until it.companyList!!.size) {
                    if (it.companyList!!.get(i).isDefault == 1) {
                        isTtrue = true
                    }
                }
                if (isTtrue) {
                    if (it.userInfo?.name == it.userInfo?.username) {
                        val intent = Intent(this, ActivityNewName::class.java)
                        startActivityForResult(intent, 51)

                    } else {
                        loginVM.refreshTokenAndQueryProcess()
                    }
                } else {
                    UtilUsetTurn.gotoDefaulltTeamCHose(this, it)
                }
            } else {
                val intent = Intent(this, NoCompanyActivity::class.java)
                startActivity(intent)
            }
        })
        loginVM.verificationphoneisregister.observe(this, {
            // A registered number reported by the lookup opens the shared tip dialog.
            if (it.isRegister == true) {
                dialog.dialog.show()
            }
        })
    }

    /**
     * The span covers the range from num1 up to, but not including, num2. EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge from joining the span.
     */
    private fun setClickSpan(
        str: SpannableStringBuilder,
        num1: Int,
        num2: Int,
        clickListern: ClickListern
    ) {
        val clickable =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListern.Click()
                }
            }
        str.setSpan(clickable, num1, num2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This subclass overrides updateDrawState so the link text takes the color from resources
        // and draws without an underline.
        str.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(resources.getColor(R.color.color_0666ff));
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, num1, num2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 判断手机号是否真实有效
     *
     * @return 手机号是否有效
     */
    private fun isTruePhone(): Boolean {
        // Checks run in order: empty text first, then format. The first failure writes its message
        // to tvHint and returns false.
        if (TextUtil.isEmpty(binding.etPhone.getText().toString())) {
            binding.tvHint.setText("手机号码不能为空!")
            return false
        } else if (!TextUtil.isPhoneNum(binding.etPhone.getText().toString())) {
            binding.tvHint.setText("手机号码格式不正确!")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 51 is handled whatever the resultCode is. It repeats the default-company check
        // on the stored defaultData, but a default company leads straight to token refresh, with
        // no second name prompt.
        if (requestCode == 51) {//姓名
            if (defaultData?.companyList != null && defaultData?.companyList!!.size > 0) {
                //遍历是否包含默认企业
                var isTtrue = false
                for (i in 0 until defaultData?.companyList!!.size) {
                    if (defaultData?.companyList!!.get(i).isDefault == 1) {
                        isTtrue = true
                    }
                }
                if (isTtrue) {
                    loginVM.refreshTokenAndQueryProcess()
                } else {
                    UtilUsetTurn.gotoDefaulltTeamCHose(this, defaultData!!)
                }
            } else {
                val intent = Intent(this, NoCompanyActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
