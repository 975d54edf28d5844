/*
 * Lets the user reset a password with an SMS code. The phone field gates the code request, and the
 * two password fields are checked as they change and again on submit. The final request goes
 * through LoginVM. Results come back only through the LiveData observers registered in initObser,
 * which show toasts and, on a reset reply, close the screen with RESULT_OK. The binding must be
 * inflated before any listener or observer runs, since each one reads views through it.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.ActivityResetPasswordBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.UtileUseKt
import java.util.regex.Pattern

class ActivityResetPassword : BaseActivity() {
    private lateinit var binding: ActivityResetPasswordBinding

    /**
     * Created on first access through ViewModelProvider, so the listeners and the observers share
     * one LoginVM instance scoped to this activity.
     */
    val loginVm by lazy { ViewModelProvider(this).get(LoginVM::class.java) }

    var phone: String? = ""
    var code: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.laRlToolbar.setOnClickListener { finish() }

        // Both extras stay null if the starting intent did not supply them.
        phone = intent.getStringExtra("phone")

        code = intent.getStringExtra("code")

        // The next-step button starts in state 0 and is switched to state 1 only by the
        // repeat-field watcher below.
        UtileUseKt.changeButtonBackground(0, binding.tvNetStep)

        // The code is requested only when isTruePhone accepts the phone field; otherwise that
        // method writes the reason into tvHint and nothing is sent.
        binding.tvGetCode.setOnClickListener {
            if (isTruePhone()) {
                loginVm.sendSms(binding.etPhone.text.toString().trim(), 3)
            }
        }
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The elvis yields 0 for null text, and the comparison applies to its result, so
                // checking starts at 8 characters: "abcdefgh" shows the toast, while "abc1234" is
                // too short to be checked.
                if (s?.length ?: 0 > 7 && !isPassword(s.toString().trim())) {
                    showToast("密码需要同时包含数字和字母，至少8位字符")
                }

            }
        })
        binding.etPwdRepeat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This watcher looks only at the repeat field's own text, not whether it equals
                // etPwd; equality is checked on submit.
                if (s?.length ?: 0 > 7 && isPassword(s.toString().trim())) {

                    UtileUseKt.changeButtonBackground(1, binding.tvNetStep)
                }
            }
        })

        binding.ivShowPwd.setOnClickListener {
            // Toggles by comparing the current method with the shared PasswordTransformationMethod
            // instance; any other method counts as plain text, so the next click masks it.
            if (PasswordTransformationMethod.getInstance()
                    .equals(binding.etPwd.transformationMethod)
            ) {
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        binding.ivShowPwd2.setOnClickListener {
            if (PasswordTransformationMethod.getInstance()
                    .equals(binding.etPwdRepeat.transformationMethod)
            ) {
                binding.etPwdRepeat.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPwdRepeat.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        // Checks run in order: code, empty password, pattern, then match with the repeat field.
        // The first failure shows its toast and ends the click.
        binding.tvNetStep.setOnClickListener {
            if (TextUtils.isEmpty(binding.etCode.text.toString().trim())) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etPwd.text.toString().trim())) {
                showToast("请输入密码")
                return@setOnClickListener
            }
            if (!isPassword(binding.etPwd.text.toString().trim())) {
                showToast("密码需要同时包含数字和字母，至少8位字符")
                return@setOnClickListener
            }
            if (binding.etPwd.text.toString().trim() != binding.etPwdRepeat.text.toString()
                    .trim()
            ) {
                showToast("确认密码与密码不一致")
                return@setOnClickListener
            }
            // All three values are read from the fields at click time, after the checks above have
            // passed.
            loginVm.changePassword(
                binding.etPhone.text.toString(),
                binding.etCode.text.toString(),
                binding.etPwd.text.toString()
            )
        }

        // Requests start only from clicks, so registering the observers here attaches them before
        // any result can arrive.
        initObser()
    }

    fun isPassword(string: String): Boolean {
        // The lookaheads require at least one digit and one letter, and the character set allows
        // only digits, ASCII letters and underscore, with at least 8 of them. For example,
        // "abc12345" passes, while "12345678" and "abcdefgh" fail.
        return Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9A-Za-z_]{8,}$", string)
    }

    /**
     * Returns false for an empty or malformed number after writing the reason into tvHint;
     * TextUtil decides both tests.
     */
    private fun isTruePhone(): Boolean {
        if (TextUtil.isEmpty(binding.etPhone.text.toString())) {
            binding.tvHint.setText("手机号码不能为空!")
            return false
        } else if (!TextUtil.isPhoneNum(binding.etPhone.text.toString())) {
            binding.tvHint.setText("手机号码格式不正确!")
            return false
        }
        return true
    }

    private fun initObser() {

        loginVm.state.observe(this) {
            showToast("${it.message}")
        }
        loginVm.isSendSuccess.observe(this) {
            if (it) {
                showToast("验证码已发送，注意接收")
            } else {
                showToast("验证码发送失败，请重新获取")
            }
        }
        // Any emitted value is treated as success. The result and the REFRESHPASSWORDSTATUS event
        // are set before finish closes the screen.
        loginVm.resetReturn.observe(this) {
            showToast("密码修改成功")
            setResult(RESULT_OK)
            UtileUseKt.sendData(UtileUseKt.REFRESHPASSWORDSTATUS, true)
            finish()
        }
    }


    /**
     * State 0 masks etPwd and any other value shows it; the selection is then set to the text
     * length so the cursor sits after the last character.
     */
    fun showOrHidePass(state: Int) {
        if (state == 0) {
            binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }

        binding.etPwd.setSelection(binding.etPwd.text.length)
    }
}
