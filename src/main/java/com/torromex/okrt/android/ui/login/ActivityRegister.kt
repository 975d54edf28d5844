/*
 * Registration screen: it collects a phone number, SMS code, person name and company name, checks
 * them locally, and hands them to LoginVM to register. LoginVM's LiveData streams then steer the
 * screen: a returned token is stored and login info is queried, and the process result picks the
 * next screen. A send-code result starts a 60-second resend countdown, and an error state
 * re-enables the register button. A separate path scans a QR code after the camera permission is
 * granted, and routes the looked-up invite to an over-limit, already-joined or invite-details
 * outcome.
 */
package com.torromex.okrt.android.ui.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityReisterBinding
import com.torromex.okrt.android.https.ConstInfo
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.login.fregment.ClickListern
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import androidx.lifecycle.ViewModelProvider

class ActivityRegister : BaseActivity() {
    private lateinit var binding: ActivityReisterBinding

    var defaultData: DefaultCompanyInfo? = null

    /**
     * Kept in a field so a running countdown can be cancelled before a new one starts and when the
     * activity is destroyed.
     */
    private var timer: CountDownTimer? = null

    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    val loginVm by lazy {
        ViewModelProvider(this).get(LoginVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val spannable = SpannableStringBuilder("我已阅读并同意源目标服务协议和隐私协议")
        val intent = getIntent()
        // An optional phone number from the launching screen, used below to prefill the phone
        // field.
        val phoneIntent = intent.getStringExtra("phone")
        binding.laLogin.setOnClickListener {
            if (checkoutParams()) {
                // Blocks repeat taps while the request runs; the button is made clickable again
                // only when loginVm.state emits.
                binding.laLogin.setClickable(false)
                loginVm.registerNameCompany(
                    binding.etPhone.text.toString(),
                    binding.etCode.text.toString(),
                    binding.etName.text.toString(),
                    binding.etCompanyName.text.toString(),
                    "android-" + getChennelName()
                )
            }
        }
        binding.backFinish.setOnClickListener {
            finish()
        }
        binding.etPhone.setText(phoneIntent)
        initObserver()
        binding.tvGetCode.setOnClickListener {
            if (
                TextUtil.isPhoneNum(binding.etPhone.text.toString().trim())
            ) {
                // The trimmed number is sent only after it passes the phone-format check;
                // isSendSuccess reports the outcome.
                loginVm.sendSms(binding.etPhone.text.toString().trim(), 2)
            } else {
                showToast("请输入正确的手机号")
            }
        }
        binding.ivScanner.setOnClickListener {
            checkPermissions()
        }
        // Indices are character offsets into the agreement sentence, end exclusive: 7 to 14 covers
        // the service-agreement title and 15 to 19 covers the privacy-policy title, the last four
        // of its 19 characters.
        setClickSpan(spannable, 7, 14, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@ActivityRegister, ConstInfo.serviceAgreement)
            }
        })
        setClickSpan(spannable, 15, 19, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@ActivityRegister, ConstInfo.privateAgreement)
            }
        })
        // 设置TextView可点击
        binding.ivAgreement.text = spannable
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the two agreement links would not respond.
        binding.ivAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun checkPermissions() {
        var permissions = arrayOf(
            Manifest.permission.CAMERA
        )
        // If the camera permission is already granted the scanner opens at once; otherwise an
        // explanation dialog is shown first, and the system request is made only from its positive
        // button.
        if (XXPermissions.isGranted(
                this,
                permissions
            )
        ) {
            startPhotoCode()
        } else {
            val alertDialog = OkrAlertDialog.instance3()
            alertDialog.mainTitle = "权限提示"
            alertDialog.subtitle = "“源目标”想访问您的相机权限,相机权限将被用于扫码登录或注册服务"
            alertDialog.positiveButtonText = "确定"
            alertDialog.negativeButtonText = "取消"
            alertDialog.positiveButtonListener = {
                XXPermissions.with(alertDialog)
                    .permission(*permissions)
                    .request(object : OnPermissionCallback {
                        //传入要申请的权限并且自定义一个权限回调的监听器
                        override fun onGranted(
                            permissions: List<String?>,
                            allGranted: Boolean
                        ) {
                            startPhotoCode()
                        }

                        override fun onDenied(
                            permissions: List<String?>,
                            doNotAskAgain: Boolean
                        ) {
                            // When the user has chosen not to be asked again, the request cannot
                            // show a prompt, so the app's permission settings page is opened
                            // instead.
                            if (doNotAskAgain) {
                                ToastUtils.toast(this@ActivityRegister, "被永久拒绝授权，请手动授予相机权限")
                                XXPermissions.startPermissionActivity(this@ActivityRegister, permissions)
                            } else {
                                ToastUtils.toast(this@ActivityRegister, "获取相机权限失败")
                            }
                        }
                    })
                alertDialog.dismiss()
            }
            alertDialog.negativeButtonListener = {
                alertDialog.dismiss()
            }
            alertDialog.show(supportFragmentManager)
        }
    }

    /*打开二维码扫描*/
    fun startPhotoCode() {
        UtilUsetTurn.gotoScannerAndGetResult(
            this@ActivityRegister
        ) { result ->
            if (!TextUtils.isEmpty(result) && result.contains("?t=")) {
                loginVm.getUrlDetails("webAccess", result.substring(result.indexOf("?t=") + 3))
            }
        }
    }

    /**
     * Reads the SDK_CHANNEL meta-data value from the manifest, falling back to a fixed default
     * when the key is absent; the register call sends it prefixed with "android-".
     */
    fun getChennelName(): String {
        val info = this.packageManager.getApplicationInfo(
            this.packageName,
            PackageManager.GET_META_DATA
        )
        return info.metaData.getString("SDK_CHANNEL", "huawei")
    }

    private fun setClickSpan(
        spannable: SpannableStringBuilder,
        i: Int,
        i1: Int,
        mClickListern: ClickListern
    ) {
        // Two spans share the same range: this one carries the click, and the second sets the link
        // colour and turns the underline off.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(@NonNull widget: View) {
                    mClickListern.Click()
                }
            }, i, i1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : UnderlineSpan() {
                //实现继承UnderlineSpan
                override fun updateDrawState(@NonNull ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        this@ActivityRegister,
                        R.color.color_0666ff
                    )
                    ds.isUnderlineText = false
                }
            }, i, i1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun initObserver() {
        // After registration the returned Authorization token is saved before loginQueryInfo runs,
        // so the follow-up query is made with the new token.
        loginVm.registerCompanyModel.observe(this, { token ->
            UtileUseKt.updataToken(token.Authorization)
            loginVm.loginQueryInfo(this@ActivityRegister)
        })
        loginVm.isSendSuccess
            .observe(this, { success ->
                if (success) {
                    createTimerTask()
                    showToast("验证码已发送，注意接收")
                } else {
                    showToast("验证码发送失败，请重新获取")
                }
            })
        // A full company (isFull == 1) opens the over-limit screen in read-only mode; an existing
        // membership only shows a toast; every other case, null included, is serialized with Gson
        // and passed to the invite details screen.
        loginVm.interUserInfo.observe(this, {
            if (it != null && it.isFull == 1) {
                val intent = Intent(this, OverLimitMemberActivity::class.java)
                intent.putExtra("info", it.companyName)
                intent.putExtra("companyId", it.companyId)
                intent.putExtra("canModify", false)
                intent.putExtra("errorCode", 52012)
                startActivity(intent)
            } else if (it?.isExist == 1) {
                showToast("您已加入该企业")
            } else {
                val intent = Intent(this, ActivityIntervetDetails::class.java)
                val data = Gson().toJson(it)
                intent.putExtra("data", data)
                startActivity(intent)
            }
        })
        // Any reported state re-enables the register button that was disabled on submit, then
        // shows the message.
        loginVm.state.observe(this, { state ->
            binding.laLogin.setClickable(true)
            showToast(state.message + "")
        })
        loginVm.queryCurrentProcessResult.observe(this, { result ->
            if (result == null || result.finish != false) {
                UtilUsetTurn.gotoDefaultCompany(this)
            } else {
                if (result.step == 1 || result.step == 0) {
                    UtilUsetTurn.gotoRoleChose(this, result.step ?: 0)
                } else {
                    UtilUsetTurn.gotoTarget(this, result)
                }
            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast; registration
     * is sent only when all pass and the agreement box is checked.
     */
    private fun checkoutParams(): Boolean {
        return if (TextUtil.isEmpty(binding.etPhone.text.toString())) {
            ToastUtils.toast(this, "请输入电话号码")
            false
        } else if (!TextUtil.isPhoneNum(binding.etPhone.text.toString())) {
            ToastUtils.toast(this, "请输入正确的电话号码")
            false
        } else if (TextUtils.isEmpty(binding.etCode.text.toString())) {
            ToastUtils.toast(this, "请输入验证码")
            false
        } else if (TextUtils.isEmpty(binding.etName.text.toString())) {
            ToastUtils.toast(this, "请输入姓名")
            false
        } else if (TextUtils.isEmpty(binding.etCompanyName.text.toString())) {
            ToastUtils.toast(this, "请输入公司名称")
            false
        } else if (binding.laPwdLogin.isChecked) return true else {
            ToastUtils.toast(this, "请勾选并同意协议")
            return false
        }
    }

    /**
     * 验证码重新获取倒计时
     */
    private fun createTimerTask() {
        // The resend control stays disabled for the whole countdown. Any earlier timer is
        // cancelled so two countdowns never write the label at once.
        binding.tvGetCode.isEnabled = false
        timer?.cancel()
        timer = object : CountDownTimer((60 * 1000 ).toLong(), 1000) {
            override fun onTick(l: Long) {
                // Integer division shows whole seconds; a tick with 59400 ms left shows "59s".
                binding.tvGetCode.text = "${l / 1000}s"
            }

            override fun onFinish() {
                binding.tvGetCode.text = "重新获取验证码"
                binding.tvGetCode.isEnabled = true
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops pending ticks so they cannot update the binding after the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
