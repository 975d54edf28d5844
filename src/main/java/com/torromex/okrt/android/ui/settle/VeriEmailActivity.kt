/*
 * Collects an email address, checks its shape locally and submits it through
 * PhoneCodeVM.updateEmail. On success the address is sent out as the "email" extra of an Intent
 * through UtileUseKt.sendData.
 */
package com.torromex.okrt.android.ui.settle

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.databinding.ActivityVeriEmailBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.PhoneCodeVM
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtileUseKt
import java.util.regex.Pattern

class VeriEmailActivity : BaseActivity() {

    private lateinit var binding: ActivityVeriEmailBinding
    private val phoneCodeVM by lazy { ViewModelProviders.of(this).get(PhoneCodeVM::class.java) }

    private var email: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVeriEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.veaBack.setOnClickListener {
            finish()
        }
        binding.veaCommit.setOnClickListener {
            commitModify()
        }
        binding.veaEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // && binds tighter than ||, and any text with "@" or "." is already non-empty, so
                // the button is enabled exactly when the field has text.
                binding.veaCommit.isEnabled =s!= null && s.isNotEmpty()  ||s.toString().contains("@")||s.toString().contains(".")
            }

        })
        initObserver()
    }

    private fun commitModify() {
        val input = binding.veaEmail.text.toString()
        val pattern="[^\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"
        if (!Pattern.matches(pattern,input)){
            ToastUtils.showToastShort(this,"邮箱输入错误")
            return
        }
        // Stored only after validation, so the success observer sends back the address that was
        // submitted.
        email = input
        phoneCodeVM.updateEmail( email)
    }

    private fun initObserver() {
        phoneCodeVM.state.observe(this) {
            ToastUtils.showToastShort(this, it.message.toString())
        }

        phoneCodeVM.updateSucc.observe(this) {
            val intent=Intent()
            intent.putExtra("email",email)
            UtileUseKt.sendData(UtileUseKt.REFRESHEMIALDTA,intent)
            finish()
            ToastUtils.showToastShort(this, "修改成功")
        }
    }
}
