/*
 * Shows a user's name and company, parsed from the JSON "data" extra into InterUserInfo, and lets
 * the viewer join through LoginVM. The parsed id goes into joinTeamList, and the join button sends
 * that list to joinTeam. LoginVM results then drive navigation. joinSuccess starts the guide step
 * and closes the screen. jumpResult sends a home refresh, commits process step "2" and opens the
 * default company. state goes to the shared API state handler.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.ActivityAppIntervetDetailsBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class ActivityAppIntervetDetails : BaseActivity() {
    private lateinit var binding: ActivityAppIntervetDetailsBinding
    /**
     * Created on first use inside onCreate and scoped to this activity.
     */
    val loginVm: LoginVM by lazy {
        ViewModelProvider(this@ActivityAppIntervetDetails)[LoginVM::class.java]
    }
    val joinTeamList: ArrayList<String> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppIntervetDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            intent.getStringExtra("data")?.let {
                val interUserInfo = Gson().fromJson(it, InterUserInfo::class.java)
                tvName.text = interUserInfo?.userName
                tvCompanyName.text = interUserInfo?.companyName
                // A null parse result or a missing id adds an empty string, so each parsed extra
                // adds exactly one entry.
                joinTeamList.add(interUserInfo?.id ?: "")
            } ?: kotlin.run {
                finish()
            }
            // The button is bound with background state 1 and switched to state 0 on tap, just
            // before the request is sent.
            UtileUseKt.changeButtonBackground(1, joinTeam)
            joinTeam.setOnClickListener {
                UtileUseKt.changeButtonBackground(0, joinTeam)
                loginVm.joinTeam(joinTeamList)
            }

            ivCancel.setOnClickListener {
                finish()
            }
            loginVm.run {
                jumpResult.observe(this@ActivityAppIntervetDetails) {
                    UtileUseKt.sendData(UtileUseKt.HOME_REFRESH_DATA, true)
                    loginVm.commitProcess("2")
                    UtilUsetTurn.gotoDefaultCompany(this@ActivityAppIntervetDetails)
                }
                joinSuccess.observe(this@ActivityAppIntervetDetails) {
                    loginVm.jumpGuideoperation()
                    finish()
                }

                state.observe(this@ActivityAppIntervetDetails) { state ->
                    ApiState.handleDefaultState(this@ActivityAppIntervetDetails, state)
                }
            }
        }
    }
}
