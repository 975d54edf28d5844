/*
 * Collects a phone number and a name for a user whose details arrive as JSON in the "data" intent
 * extra, then hands off to phone verification. The parsed InterUserInfo is shown on screen, takes
 * in the typed name, and is turned back into JSON for the verification screen once LoginVM reports
 * the result of verificationPhoneIsRegister. Two listeners set the login button's look by the same
 * rule: state 1 only while the phone text passes TextUtil.isPhoneNum and the agreement box is
 * checked, otherwise state 0. A submit sets it to 0 until one of the two LiveData observers fires.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityInterverDetailsBinding
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.fregment.ClickListern
import com.torromex.okrt.android.ui.login.fregment.ComeFrom
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class ActivityIntervetDetails :BaseActivity() {
    private lateinit var binding : ActivityInterverDetailsBinding
    val loginVm: LoginVM by lazy {
        ViewModelProvider(this)[LoginVM::class.java]
    }
     /**
      * Set only in onCreate, when the extra parses to a non-null object; the submit handler and
      * the register observer both read it.
      */
     lateinit var interUserInfo:InterUserInfo
    /**
     * Id from the parsed info, or empty when the extra or its id is absent.
     */
    var joinTeamId:String = ""
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInterverDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // JSON form of an InterUserInfo; when it is missing, the name fields stay blank and
        // interUserInfo is not set.
        val strInfo = intent.getStringExtra("data");

        strInfo?.let {
            val  inetUseInfo = Gson().fromJson(it, InterUserInfo::class.java)
            if (inetUseInfo!=null){
                binding.tvName.setText(inetUseInfo.userName)
                binding.tvCompanyName.setText(inetUseInfo.companyName)
                joinTeamId = inetUseInfo.id?:""
                interUserInfo = inetUseInfo
            }
        }


        // Submits only after checkoutParams passes; the typed name is stored in interUserInfo
        // before the request so it ends up in the JSON built by the observer.
        binding.laLogin.setOnClickListener {
            if (checkoutParams()) {

                interUserInfo.inputName = binding.etName.getText().toString()
                UtileUseKt.changeButtonBackground(0, binding.laLogin)

                    loginVm.verificationPhoneIsRegister( binding.etPhone.getText().toString())
            }
        }
        // The emitted value is never inspected, so any emission leads on: button back to state 1,
        // the verification screen opened with the register origin and the user JSON, an SMS
        // requested with type 2, and this screen closed.
        loginVm.verificationphoneisregister.observe(this, Observer {

            UtileUseKt.changeButtonBackground(1, binding.laLogin)
            var phone =binding.etPhone.getText().toString()
            var data =  Gson().toJson(interUserInfo)

            UtilUsetTurn.turnToVerfy(this,phone,ComeFrom.REGISTER,data);
            loginVm.sendSms(binding.etPhone.getText().toString(), 2)
            finish()

        })
        // Any state emission puts the button back from the state 0 set at submit.
        loginVm.state.observe(this, Observer {
            UtileUseKt.changeButtonBackground(1, binding.laLogin)
        })


        binding.ivCancel.setOnClickListener {
            finish()
        }
        // Starts in state 0 until one of the listeners below sees a valid phone and a checked box.
        UtileUseKt.changeButtonBackground(0, binding.laLogin)



        // The string has 21 characters, and end indices are exclusive: 服务协议 covers 12 to 16 and
        // 隐私协议 covers 17 to 21, so each span marks exactly one agreement name.
        var message: SpannableStringBuilder = SpannableStringBuilder("登录即代表你已阅读并同意服务协议和隐私协议")
        setClickSpan(message, 12, 16, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@ActivityIntervetDetails, "https://app.company.example/serviceAgreement")
            }

        })
        setClickSpan(message, 17, 21, object : ClickListern {
            override fun Click() {
                UtilUsetTurn.gotoWebView(this@ActivityIntervetDetails, "https://app.company.example/privacyAgreement")
            }
        })
        binding.ivAgreement.setText(message)
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.ivAgreement.setMovementMethod(LinkMovementMethod.getInstance())
        binding.etPhone.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Works out the button state again from the whole text on every edit, using the same
            // rule as the checkbox listener below.
            override fun afterTextChanged(s: Editable?) {
                var phone :String = s.toString()  //获取账号编辑框内容
                if (TextUtil.isPhoneNum(phone)){
                    if (binding.laPwdLogin.isChecked) {
                        UtileUseKt.changeButtonBackground(1, binding.laLogin)
                    } else {
                        UtileUseKt.changeButtonBackground(0, binding.laLogin)
                    }
                }else{
                    UtileUseKt.changeButtonBackground(0, binding.laLogin)
                }
            }
        })


        // Same rule seen from the checkbox side: unchecking always gives state 0, and checking
        // gives state 1 only if the current phone text is valid.
        binding.laPwdLogin.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (TextUtil.isPhoneNum(binding.etPhone.getText().toString())) {
                    UtileUseKt.changeButtonBackground(1, binding.laLogin)
                } else {
                    UtileUseKt.changeButtonBackground(0, binding.laLogin)
                }
            } else {
                UtileUseKt.changeButtonBackground(0, binding.laLogin)
            }

        }




    }

    /**
     * Puts two spans over the same range. A ClickableSpan passes taps on to the listener. An
     * UnderlineSpan's draw override colors the text with color_0666ff and turns the underline off.
     * With EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the span.
     */
    private fun setClickSpan(message: SpannableStringBuilder, start: Int, end: Int, clickListern: ClickListern) {
        message.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListern.Click()
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        message.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@ActivityIntervetDetails, R.color.color_0666ff)
                ds.isUnderlineText = false

            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Checks in order: phone present, phone format, agreement box, then name. The first failure
     * shows its own toast and returns false, so a user with several problems sees only the first.
     * Example: a valid phone, a checked box and an empty name give only the name toast.
     */
    private fun checkoutParams(): Boolean {
        if (TextUtil.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.toast(this, "请输入电话号码")
            return false
        } else {
            if (!TextUtil.isPhoneNum(binding.etPhone.getText().toString())) {
                ToastUtils.toast(this, "请输入正确的电话号码")
                return false
            }
        }

        if (!binding.laPwdLogin.isChecked) {
            ToastUtils.toast(this, "请勾选并同意协议")
            return false
        }
        if (binding.etName.getText()==null || binding.etName.getText()!!.length==0) {
            ToastUtils.toast(this, "请输入用户姓名")
            return false
        }
        return true
    }


}
