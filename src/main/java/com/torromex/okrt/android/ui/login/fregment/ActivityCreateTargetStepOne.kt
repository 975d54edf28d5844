/*
 * Runs the first step of target creation. A GuideCurrentProcess comes in as the "data" extra, and
 * its roleIds are used to ask LoginVM for a template target. When the template arrives it is
 * stored in info and shown as the input's hint. Pressing next fills a TargetCreateBean from the
 * input or the template and passes it, together with the template, to ActivityCreateTargetStepTwo.
 * The skip button calls jumpGuideoperation, and jumpResult then triggers a home refresh, commits
 * process "2" and moves on.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.databinding.ActivityCreateTargetBinding
import com.torromex.okrt.android.pojo.GuideCurrentProcess
import com.torromex.okrt.android.pojo.TargetAndOkr
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

class ActivityCreateTargetStepOne : BaseActivity() {

    private lateinit var binding: ActivityCreateTargetBinding
    /**
     * Stays null until targetandokr delivers a template, and the next button does nothing until
     * then.
     */
    var info: TargetAndOkr? = null
    val loginVm by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
    /**
     * One bean is reused, so each press of next overwrites its fields before it is sent on.
     */
    val targetAndOkr = TargetCreateBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.laRlToolbar.setOnClickListener { finish() }
        val process = intent.getSerializableExtra("data") as GuideCurrentProcess?
        val guide = process?.isFirst == 1

        // The guide flag is true only when isFirst equals 1, and then skipping is hidden; a
        // missing process leaves it visible.
        if (guide) {
            binding.jumpGuide.visibility = View.GONE
        } else {
            binding.jumpGuide.visibility = View.VISIBLE
        }

        binding.nextStep.setOnClickListener {
            info?.let { it1 ->
                val intent = Intent(this, ActivityCreateTargetStepTwo::class.java)
                // Empty input falls back to the template content, or to "" if that is null; typing
                // "Grow sales" overrides the template.
                targetAndOkr.content =
                    if (TextUtil.isEmpty(binding.recyclerOccupation.text.toString())) it1.content
                        ?: "" else binding.recyclerOccupation.text.toString()
                targetAndOkr.cycleInfoId = "${process?.cycleId}"
                targetAndOkr.contentSearch = targetAndOkr.content
                targetAndOkr.isFirst = process?.isFirst
                intent.putExtra("data", targetAndOkr)
                intent.putExtra("info", info)
                startActivity(intent)
            }
        }

        // The template is requested only when a process was passed.
        process?.let { loginVm.getTargetTemple("${it.roleIds}") }

        loginVm.targetandokr.observe(this, {
            binding.recyclerOccupation.hint = it?.content
            info = it
        })

        binding.jumpGuide.setOnClickListener {
            loginVm.jumpGuideoperation()
        }

        loginVm.jumpResult.observe(this, {
            UtileUseKt.sendData(UtileUseKt.HOME_REFRESH_DATA, true)
            loginVm.commitProcess("2")
            UtilUsetTurn.gotoDefaultCompany(this)
        })

        // Failures reported by the view model are shown as a toast.
        loginVm.state.observe(this, {
            ToastUtils.toast(this, "${it.message}")
        })
    }


    // Back navigation is disabled on this step.
    override fun onBackPressed() {

    }


}
