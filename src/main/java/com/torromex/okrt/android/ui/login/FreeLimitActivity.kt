/*
 * Screen that shows a company name and lets the user leave that company. The name comes from the
 * "info" extra. Tapping tvDownload asks LoginVM to quit the company, using the current user's
 * company ID and user ID. When loginOutCompany emits, the user is logged out and sent to register
 * and login. Tapping a child view in an admin row calls that row's username through MyApplication.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityFreeLimitBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.QuitCompanyData
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.adapter.AdminsAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

class FreeLimitActivity : BaseActivity() {
    private lateinit var binding: ActivityFreeLimitBinding
    val okrVm: OkrVm by lazy { ViewModelProviders.of(this).get(OkrVm::class.java) }
    val loginVm: LoginVM by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
    val adapter by lazy { AdminsAdapter() }
    var employeeItemList = mutableListOf<EmployeeItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFreeLimitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val message = intent?.getStringExtra("info")
        // A missing extra or a missing intent shows an empty name instead of null.
        binding.olaCompanyName.text = message ?: ""
        // Both the in-memory token and the stored token are cleared. InitActivity uses whichever
        // one is non-empty, so leaving either set would log the user back in on the next launch.
        loginVm.loginOutCompany.observe(this, {
            MyApplication.getInstance().setToken("")
            OkrCommonSp.commonSp.token = ""
            // Flag 1 restores the button background that was changed with flag 0 when the request
            // was sent.
            UtileUseKt.changeButtonBackground(1, binding.tvDownload)
            UtilUsetTurn.gotoRegisAndLogin(this)
            finish()
        })
        adapter.setOnItemChildClickListener { adapter, view, i ->
            var mobile: String? = employeeItemList?.getOrNull(i)?.username
            MyApplication.callSevice(this, mobile)
        }
        binding.tvDownload.setOnClickListener {
            UtileUseKt.changeButtonBackground(0, binding.tvDownload)
            // Either ID is null when the application has no userPojo or userInfo yet.
            loginVm.quitCompany(
                QuitCompanyData(
                    MyApplication.getInstance().userPojo?.userInfo?.companyId,
                    MyApplication.getInstance().userPojo?.userInfo?.id
                )
            )
        }
    }
}
