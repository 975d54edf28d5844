/*
 * Screen shown to a user who has left a company. It loads the user's data and offers one button
 * that opens default-team selection with that data.
 */
package com.torromex.okrt.android.ui.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityGetOutCompanyBinding
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.MainVm
import com.torromex.okrt.android.util.UtilUsetTurn

class GetOutCompanyActivity : BaseActivity() {
    private lateinit var binding: ActivityGetOutCompanyBinding
    private val mainVm: MainVm by lazy { ViewModelProviders.of(this).get(MainVm::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetOutCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts loading the user into mainVm.userPojo, which the click handler below reads.
        mainVm.getUserData()

        binding.ncaCreateNow.setOnClickListener {
            // If the LiveData has not delivered a value yet, the click falls back to the user
            // stored on the application, so the next screen gets a user either way.
            UtilUsetTurn.gotoDefaulltTeamCHose(this, mainVm.userPojo.value ?: MyApplication.getInstance().userPojo, true)
            finish()
        }

    }
}
