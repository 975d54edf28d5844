/*
 * Shows the account's phone (username, or mobile when username is null) and email, and lets the
 * user start changing either one. Tapping a row opens a bottom dialog; confirming requests an SMS
 * through LoginVM for the current global username and opens a verification screen tagged with the
 * value being changed. New values come back either through the shared MyHandlerRefreshData
 * callback installed in onCreate or through onActivityResult, and both paths update the text views
 * and userInfo. UserInfoVM observers replace the shown data, toast state messages and finish with
 * RESULT_OK on a successful update. onDestroy puts back the callback this screen replaced.
 */
package com.torromex.okrt.android.ui.settle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityModifyPhoneBinding
import com.torromex.okrt.android.pojo.UserInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.fregment.ComeFrom
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.BaseCustomDialog
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.ui.vm.UserInfoVM
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

class ModifyPhoneActivity : BaseActivity() {

    /**
     * Starts as the "data" extra, is replaced by UserInfoVM emissions and is patched in place by
     * both result paths; it stays null when the extra is absent, which leaves both fields empty.
     */
    var userInfo: UserInfoModel? = null
    private lateinit var binding: ActivityModifyPhoneBinding
    private val userInfoVM by lazy {
        ViewModelProviders.of(this).get(UserInfoVM::class.java)
    }
    private val loginVm by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }
    // Handler that was registered before this screen, put back when this screen is destroyed
    private val previousRefreshCallback = MyHandlerRefreshData.callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mpaBack.setOnClickListener { finish() }
        // The nullable cast turns a missing extra into null, but an extra of another type throws
        // ClassCastException.
        userInfo = intent.getSerializableExtra("data") as UserInfoModel?
        binding.mpaTvPhone.text = userInfo?.username ?: userInfo?.mobile
        binding.mpaTvEmail.text = userInfo?.email
        // Updates the shown phone or email once the verification flow reports a change
        MyHandlerRefreshData.callback = { t, data ->
            when (t) {
                UtileUseKt.REFRESHEMIALDTA -> {
                    val email = (data as Intent).getStringExtra("email")
                    binding.mpaTvEmail.text = email
                    userInfo?.email = email
                }
                UtileUseKt.REFRESHPHONEDTA -> {
                    val phone = (data as Intent).getStringExtra("phone")
                    binding.mpaTvPhone.text = phone
                    userInfo?.username = phone
                    // Also writes the new number into the app-wide user info, because both dialogs
                    // read the SMS target from there, so a later change is sent to the new number.
                    val userInfoL = MyApplication.getInstance().userPojo?.userInfo
                    userInfoL?.username="$phone"
                }
            }
        }

        binding.mpaLlPhone.setOnClickListener {
            showChangePhone()
        }
        binding.mpaLlEmail.setOnClickListener {
            showChangeEmail()
        }
        userInfoVM.userInfoModel.observe(this, {
            userInfo = it
            binding.mpaTvPhone.text = it.username ?: it.mobile
            binding.mpaTvEmail.text = it.email
        })
        // RESULT_OK tells the caller that the profile was updated before this screen closes.
        userInfoVM.updateSucc.observe(this, {
            setResult(Activity.RESULT_OK)
            finish()
        })

        // Each state emission is shown only as a short toast of its message.
        userInfoVM.state.observe(this, {
            ToastUtils.showToastShort(this, it.message.toString())
        })

    }

    private fun showChangePhone() {
        val inflate = layoutInflater.inflate(R.layout.dialog_change_phone, null)
        val dialog = BaseCustomDialog(inflate,Gravity.BOTTOM)
        dialog.viewCallback = { view ->
            val tvChange = view.findViewById<TextView>(R.id.tv_change_phone)
            tvChange.setOnClickListener {
                // The !! throws when there is no global user info or username at that moment.
                loginVm.sendSms( MyApplication.getInstance().userPojo?.userInfo?.username!!,3)
                // The ComeFrom value tells the verification screen which field is being changed.
                UtilUsetTurn.turnToVerfy(this, MyApplication.getInstance().userPojo?.userInfo?.username, ComeFrom.VERIFYPHONEFORPHONE)
                dialog.dismiss()
            }
            val tvCancel = view.findViewById<TextView>(R.id.tv_dialog_cancel)
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show1(supportFragmentManager)

    }

    private fun showChangeEmail() {
        val inflate = layoutInflater.inflate(R.layout.dialog_change_email, null)
        val dialog = BaseCustomDialog(inflate,Gravity.BOTTOM)
        dialog.viewCallback = { view ->
            val tvChange = view.findViewById<TextView>(R.id.tv_change_phone)
            tvChange.setOnClickListener {
                // The code goes to the current phone username even in the email flow, so
                // verification always runs through the phone.
                loginVm.sendSms( MyApplication.getInstance().userPojo?.userInfo?.username!!,3)
                UtilUsetTurn.turnToVerfy(this, MyApplication.getInstance().userPojo?.userInfo?.username, ComeFrom.VERIFYPHONEFOREMIL)
                dialog.dismiss()
            }
            val tvCancel = view.findViewById<TextView>(R.id.tv_dialog_cancel)
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show1(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are used; request code 2 reads the "phone" extra and 3 reads the
        // "email" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                val phone = data?.getStringExtra("phone")
                binding.mpaTvPhone.text = phone
                userInfo?.username = phone
            } else if (requestCode == 3) {
                binding.mpaTvEmail.text = data?.getStringExtra("email")
                userInfo?.email = data?.getStringExtra("email")
            }
        }
    }

    override fun onDestroy() {
        // Restored before super so that an earlier screen gets its handler back and the global no
        // longer refers to this destroyed screen's binding.
        MyHandlerRefreshData.callback = previousRefreshCallback
        super.onDestroy()
    }
}
