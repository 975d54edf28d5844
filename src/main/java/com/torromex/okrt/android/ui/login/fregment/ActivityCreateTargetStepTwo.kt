/*
 * Second step of creating a target, where the user fills in three key results. onCreate reads two
 * intent extras: "data", the target being built, and "info", a template whose first three key
 * result titles become the field hints. Next step turns the three fields into a weighted key
 * result list, stores it on data and opens step three. Skipping the guide goes through loginVm;
 * its jumpResult and state observers then react.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.databinding.ActivityCreateTargetTwoBinding
import com.torromex.okrt.android.pojo.KeyKrResult
import com.torromex.okrt.android.pojo.TargetAndOkr
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

/**
 * 创建目标第二步,填写关键结果
 *
 * */
class ActivityCreateTargetStepTwo : BaseActivity() {

    private lateinit var binding: ActivityCreateTargetTwoBinding

    val loginVm by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTargetTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // data may be null. Only isFirst == 1 hides the skip-guide button; null data or any other
        // value shows it.
        val data = intent.getSerializableExtra("data") as TargetCreateBean?
        if (data?.isFirst == 1) {
            binding.jumpGuide.visibility = View.GONE
        } else {
            binding.jumpGuide.visibility = View.VISIBLE
        }

        val info = intent.getSerializableExtra("info") as TargetAndOkr?
        binding.laRlToolbar.setOnClickListener {
            finish()
        }
        if (info != null) {
            // Hints are set only when the template has at least three key results; with fewer, the
            // layout's own hints stay.
            if (info.keyresultsList?.size ?: 0 >= 3) {
                binding.etKey.hint = info.keyresultsList?.get(0)?.title
                binding.etTwo.hint = info.keyresultsList?.get(1)?.title
                binding.etThree.hint = info.keyresultsList?.get(2)?.title
            }
        }
        binding.nextStep.setOnClickListener {
            // If either extra is missing, the tap does nothing.
            if (info != null && data != null) {
                val intent = Intent(this, ActivityCreateTargetStepThree::class.java)

                val krs = ArrayList<KeyKrResult>()

                // A field left empty takes the matching template title from info, or "" when info
                // has no matching entry.
                val bearOneStr = getTitle(binding.etKey, info.keyresultsList?.getOrNull(0)?.title?:"")
                val bearTowStr = getTitle(binding.etTwo, info.keyresultsList?.getOrNull(1)?.title?:"")
                val bearThreeStr = getTitle(binding.etThree, info.keyresultsList?.getOrNull(2)?.title?:"")

                // The fourth argument is 40.0, 30.0 and 30.0, adding up to 100 across the three
                // results.
                val bearOne = KeyKrResult(bearOneStr, bearOneStr, 0.0, 40.0, ArrayList())
                val bearTwo = KeyKrResult(bearTowStr, bearTowStr, 0.0, 30.0, ArrayList())
                val bearThree = KeyKrResult(bearThreeStr, bearThreeStr, 0.0, 30.0, ArrayList())

                krs.add(bearOne)
                krs.add(bearTwo)
                krs.add(bearThree)
                data.keyresultsList = krs
                // Step three receives the updated data under the "info" key, not the template.
                intent.putExtra("info", data)
                startActivity(intent)
            }
        }
        binding.jumpGuide.setOnClickListener {
            loginVm.jumpGuideoperation()
        }
        // Once the guide skip reports a result, a home refresh is broadcast, process step "2" is
        // committed, and the user is sent to the default company.
        loginVm.jumpResult.observe(this) {
            UtileUseKt.sendData(UtileUseKt.HOME_REFRESH_DATA, true)
            // 提交流程信息
            loginVm.commitProcess("2")
            UtilUsetTurn.gotoDefaultCompany(this)

        }
        loginVm.state.observe(this) {
            // A null message shows as the text "null" through the string template.
            ToastUtils.toast(this, "${it.message}")
        }
    }

    /**
     * Returns the field's text unless TextUtil.isEmpty says it is empty, then default. For
     * example, an empty field with default "X" gives "X".
     */
    fun getTitle(view: EditText, default: String): String {
        return if (!TextUtil.isEmpty(view.text.toString())) {
            view.text.toString()
        } else {
            default
        }
    }

}
