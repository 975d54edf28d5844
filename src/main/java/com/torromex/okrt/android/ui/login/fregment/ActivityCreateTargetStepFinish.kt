/*
 * Final step of the setup flow. The start button saves the TargetCreateBean passed as the "info"
 * extra through LoginVM.addTarget, or goes straight to the default company when there is no bean.
 * On addTarget success, it commits process step "2" and reads objId from the JSON response. It
 * then counts key results, checks the content and key-result titles with AtTextTransUtils.isFind,
 * posts a home refresh, sends tracking event 44 and goes to the default company.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.databinding.ActivityCreateTargetFinishBinding
import com.torromex.okrt.android.pojo.MainDianCreateOKR
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt
import org.json.JSONException
import org.json.JSONObject

class ActivityCreateTargetStepFinish : BaseActivity() {
    private lateinit var binding: ActivityCreateTargetFinishBinding
    val loginVm: LoginVM by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTargetFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bean = intent.getSerializableExtra("info") as TargetCreateBean?
        binding.startCharllenge.setOnClickListener {
            // Made unclickable so a second tap cannot submit the objective twice; both the
            // addTarget and state observers restore it.
            binding.startCharllenge.isClickable = false
            // The guided objective is saved first; after the cycle step there is none to save.
            if (bean != null) loginVm.addTarget(bean) else UtilUsetTurn.gotoDefaultCompany(this)

        }
        loginVm.addTarget.observe(this) {
            loginVm.commitProcess("2")
            binding.startCharllenge.isClickable = true

            val keyresultCount = bean?.keyresultsList?.size ?: 0
            // A response without a parsable objId logs the exception and tracks an empty id, so
            // navigation still happens.
            val objId = try {
                JSONObject(it).getString("objId")
            } catch (e: JSONException) {
                e.printStackTrace()
                ""
            }

            // True when any key-result title matches isFind; a missing bean or key-result list
            // yields false.
            val atObj = bean?.keyresultsList?.any {
                AtTextTransUtils.isFind(it.title!!)
            } ?: false
            UtileUseKt.sendData(UtileUseKt.HOME_REFRESH_DATA, true)
            MaiDianUtil.sendTrackData(
                44,
                MainDianCreateOKR(
                    keyresultCount,
                    true,
                    objId,
                    bean?.confidence ?: 0,
                    bean?.cycleInfoId ?: "",
                    AtTextTransUtils.isFind(bean?.content),
                    atObj
                )
            )
            UtilUsetTurn.gotoDefaultCompany(this)
        }
        loginVm.state.observe(this)
        {
            binding.startCharllenge.isClickable = true

        }
        binding.laRlToolbar.setOnClickListener {
            finish()
        }

    }
}
