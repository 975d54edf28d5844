/*
 * Runs the two steps on one screen by switching view visibility. showStepOne shows the number
 * field. When the view model reports that the code was sent, showStepTwo swaps in the code input
 * and the 60-second resend countdown starts. newPhone is state shared across these steps: sendCode
 * sets it, and commitModify and the success broadcast both read it. Results come back only through
 * the LiveData observers registered in initObserver.
 */
package com.torromex.okrt.android.ui.settle

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.databinding.ActivityVeriPhoneBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.PhoneCodeVM
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt

/**
 * Changes the account's phone number, after the old one was verified: step one takes the new
 * number and sends it a code (SMS type 4, change of phone); step two takes the code and changes
 * the number. Success tells the settings screens the new number and closes.
 */
class VeriPhoneActivity : BaseActivity() {

    private lateinit var binding: ActivityVeriPhoneBinding
    /**
     * Created lazily, so its first use in initObserver binds it to this activity.
     */
    private val phoneCodeVM by lazy { ViewModelProviders.of(this).get(PhoneCodeVM::class.java) }

    /** The new number the code was sent to. */
    private var newPhone: String = ""

    /**
     * Counts down 60 s in 1 s ticks. For example, 42,300 ms left shows 42. Each tick keeps the
     * resend link unclickable until onFinish.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.vpaReGet.text = (millisUntilFinished / 1000).toString() + "秒之后可重新获取验证码"
            binding.vpaReGet.isClickable = false
        }

        override fun onFinish() {
            binding.vpaReGet.text = "重新获取验证码"
            binding.vpaReGet.isClickable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVeriPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.vpaBack.setOnClickListener { finish() }
        showStepOne()
        // Stays disabled until the number field holds exactly 11 characters after trimming.
        binding.vpaGoThree.isEnabled = false
        binding.vpaPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.vpaGoThree.isEnabled = s?.toString()?.trim()?.length == 11
            }
        })
        // Step one: send the code to the new number.
        binding.vpaGoThree.setOnClickListener { sendCode() }
        // A resend repeats the same checks and reads the number field again. That field is hidden
        // in step two but still holds the number entered in step one.
        binding.vpaReGet.setOnClickListener { sendCode() }
        // Step two: the code changes the number, on the button or once six digits are in.
        binding.vpaPhoneCode.onInputListener = { code, complete ->
            binding.vpaCommitModify.isEnabled = complete
            if (complete) {
                // Entering the last digit commits at once, without a button press.
                commitModify(code)
            }
        }
        binding.vpaCommitModify.setOnClickListener {
            val code = binding.vpaPhoneCode.phoneCode
            // A code that is not six digits long gets a toast and sends no request.
            if (code.length != 6) {
                ToastUtils.toast(this, "请输入六位数的验证码")
            } else {
                commitModify(code)
            }
        }
        initObserver()
    }

    private fun showStepOne() {
        binding.vpaLlOne.visibility = View.VISIBLE
        binding.vpaGoThree.visibility = View.VISIBLE
        binding.vpaLlTwo.visibility = View.GONE
        binding.vpaLlThree.visibility = View.GONE
        binding.vpaHint.visibility = View.GONE
        binding.vpaPhoneCode.visibility = View.GONE
        binding.vpaReGet.visibility = View.GONE
        binding.vpaCommitModify.visibility = View.GONE
    }

    private fun showStepTwo() {
        binding.vpaLlOne.visibility = View.GONE
        binding.vpaGoThree.visibility = View.GONE
        binding.vpaPhoneNum.visibility = View.GONE
        binding.vpaLlTwo.visibility = View.VISIBLE
        binding.vpaLlThree.visibility = View.VISIBLE
        binding.vpaHint.visibility = View.VISIBLE
        binding.vpaPhoneCode.visibility = View.VISIBLE
        binding.vpaReGet.visibility = View.VISIBLE
        binding.vpaCommitModify.visibility = View.VISIBLE
        binding.vpaCommitModify.isEnabled = false
        binding.vpaHint.text = "验证码已发送至 $newPhone"
        binding.vpaPhoneCode.clear()
        binding.vpaPhoneCode.showSoftInput()
    }

    private fun sendCode() {
        val phone = binding.vpaPhoneNum.text.toString().trim()
        if (phone.length != 11) {
            ToastUtils.toast(this, "请输入正确的手机号")
            return
        }
        // Compared with the old number passed in the "phone" extra. A missing extra is null and
        // never equals the typed number.
        if (phone == intent.getStringExtra("phone")) {
            ToastUtils.toast(this, "新手机号不能与原手机号相同")
            return
        }
        newPhone = phone
        // newPhone is set before the request so that step two's hint, the commit and the broadcast
        // all use this number.
        phoneCodeVM.getPhoneCode(phone, 4)
    }

    private fun commitModify(code: String) {
        phoneCodeVM.updatePhone(newPhone, code)
    }

    private fun initObserver() {
        phoneCodeVM.state.observe(this) {
            ToastUtils.showToastShort(this, it.message.toString())
        }
        // Every send success, resends included, rebuilds step two. This clears the code input and
        // restarts the countdown from 60.
        phoneCodeVM.senducces.observe(this) {
            showStepTwo()
            timer.start()
        }
        // Broadcasts the new number under REFRESHPHONEDTA with the extra "phone" before closing.
        phoneCodeVM.updateSucc.observe(this) {
            val intent = Intent()
            intent.putExtra("phone", newPhone)
            UtileUseKt.sendData(UtileUseKt.REFRESHPHONEDTA, intent)
            ToastUtils.showToastShort(this, "修改成功")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that onTick no longer writes to the views of a destroyed
        // activity.
        timer.cancel()
    }
}
