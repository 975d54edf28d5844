/*
 * Lets the user set a new password, either changing an existing one or setting one without the old
 * one. onCreate reads the intent extras, shows or hides the old-password field and forget link,
 * and registers observers. The done button runs commitModify, which validates the fields and then
 * makes one of three view-model requests. Whichever success LiveData fires sets RESULT_OK,
 * broadcasts the password-status refresh and closes the screen.
 */
package com.torromex.okrt.android.ui.settle

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityModifyPwdBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.fregment.ComeFrom
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.ui.vm.UserInfoVM
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import java.util.regex.Pattern

class ModifyPwdActivity : BaseActivity() {

    private lateinit var binding: ActivityModifyPwdBinding
    var isHavePassWord: Boolean = false//表示是否设置过密码  判断是重置密码还是修改密码
    private val userInfoVM by lazy { ViewModelProvider(this).get(UserInfoVM::class.java) }
    private val loginVm by lazy { ViewModelProvider(this).get(LoginVM::class.java) }
    /**
     * Filled from the intent; commitModify uses them only in set mode, and only when both are
     * non-empty.
     */
    var phone: String? = ""
    var code: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mpaBack.setOnClickListener {
            finish()
        }
        binding.mpaDone.setOnClickListener {
            commitModify()
        }
        // If the "isHavePassword" extra is missing, this defaults to false, which means set mode
        // and hides the old-password field.
        isHavePassWord = intent.getBooleanExtra("isHavePassword", false)
        phone = intent.getStringExtra("phone")
        code = intent.getStringExtra("code")

        if (isHavePassWord) {
            binding.mpaOldPwd.visibility = View.VISIBLE
            binding.tvForgetPassword.visibility = View.VISIBLE
        } else {
            binding.mpaOldPwd.visibility = View.GONE
            binding.tvForgetPassword.visibility = View.GONE
        }
        // Both success observers behave the same, so the caller gets RESULT_OK whichever request
        // path commitModify took.
        userInfoVM.updateSucc.observe(this) {
            setResult(Activity.RESULT_OK)
            UtileUseKt.sendData(UtileUseKt.REFRESHPASSWORDSTATUS,true)
            finish()
        }
        loginVm.resetReturn.observe(this) {
            setResult(Activity.RESULT_OK)
            UtileUseKt.sendData(UtileUseKt.REFRESHPASSWORDSTATUS,true)
            finish()
        }
        // Uses the logged-in username for the SMS and the verification screen; the !! throws if no
        // user or username is loaded.
        binding.tvForgetPassword.setOnClickListener {
            loginVm.sendSms(MyApplication.getInstance().userPojo?.userInfo?.username!!, 3)
            UtilUsetTurn.turnToVerfy(this,MyApplication.getInstance().userPojo?.userInfo?.username,ComeFrom.RESETPASSWORD)
            finish()
        }
        userInfoVM.state.observe(this) {
            showToastCenter(it.message.toString())
        }
    }

    private fun commitModify() {
        // The old password is checked only in change mode, where its field is visible. Checks stop
        // at the first failure, so only one toast appears.
        if (binding.mpaOldPwd.text.toString().length < 8 && isHavePassWord) {
            ToastUtils.showToastShort(this, "旧密码至少8位")
            return
        }
        if (binding.mpaPwd.text.toString().length < 8) {
            ToastUtils.showToastShort(this, "新密码至少8位")
            return
        }
        // Once this check passes, mpaSurePwd equals mpaPwd, so the regex tests mpaPwd and the
        // requests below send mpaSurePwd.
        if (binding.mpaSurePwd.text.toString() != binding.mpaPwd.text.toString()) {
            ToastUtils.showToastShort(this, "新密码输入不一致，请修改")
            return
        }

        //正则 表达式
        val pattern="^(?=.*[0-9])(?=.*[a-zA-Z])[0-9A-Za-z_]{8,}$"
        // Pattern.matches needs the whole input to match: 8 or more of letters, digits or
        // underscore, with at least one letter and one digit. "abc12345" passes, while "12345678" and
        // "abcdefgh" fail.
        if (!Pattern.matches(pattern,binding.mpaPwd.text.toString())){
            showToast("密码必须包含字母和数字")
            return
        }

        if (isHavePassWord) {
            userInfoVM.updatePwd(binding.mpaOldPwd.text?.toString() + "", binding.mpaSurePwd.text.toString())
        } else {
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                loginVm.changePassword(phone!!,code!!,binding.mpaSurePwd.text.toString())
            } else {
                userInfoVM.updatePwdDefault(binding.mpaSurePwd.text.toString())
            }

        }
    }

}
