/*
 * Shows the signed-in user's username and lets them deregister the account. The single button has
 * two roles. Before deregistration succeeds, it calls the view model's loginout. Once loginoutSucc
 * fires, the screen hides the back control and phone hint, shows the deregistration hint, and
 * relabels the button. After that, the button sends the action.exit broadcast and closes the
 * screen.
 */
package com.torromex.okrt.android.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityUnsubscribeUserBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.UserInfoVM
import com.torromex.okrt.android.util.UtileUseKt

class UnsubscribeUserActivity : BaseActivity() {
    private lateinit var binding: ActivityUnsubscribeUserBinding
    private val infoVM: UserInfoVM by lazy {
        ViewModelProvider(this).get(UserInfoVM::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityUnsubscribeUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvPhone.text = MyApplication.getInstance().userPojo.userInfo?.username
        binding.backFinish.setOnClickListener {
            finish()
        }
        binding.tvQuite.setOnClickListener {
            // The label doubles as the state flag: the loginoutSucc observer sets it to 退出, after
            // which taps broadcast action.exit instead of calling loginout again.
            if (binding.tvQuite.text.toString().contains("退出")) {
                val intent = Intent()
                intent.action = "action.exit"
                sendBroadcast(intent)
                finish()
            } else {
                infoVM.loginout()


            }
        }
        infoVM.loginoutSucc.observe(this) {
            binding.backFinish.visibility = View.GONE
            binding.llPhoneHint.visibility = View.GONE
            binding.llUnsubscribeHint.visibility = View.VISIBLE
            binding.tvQuite.text = "退出"
        }
    }
}
