/*
 * Runs the third step of target creation. It receives the TargetCreateBean as the "info" extra.
 * Pressing next reads three titles from three inputs, attaches them in order to the bean's key
 * results, and starts ActivityCreateTargetStepFinish with the same bean. Skipping the guide
 * follows the same refresh, commit and navigate sequence as earlier steps, then closes this
 * screen.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProviders

import com.torromex.okrt.android.databinding.ActivityCreateTargetThreeBinding
import com.torromex.okrt.android.pojo.KeyTaskResult
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.util.UtilUsetTurn
import com.torromex.okrt.android.util.UtileUseKt

class ActivityCreateTargetStepThree : BaseActivity() {

    val loginVm by lazy { ViewModelProviders.of(this).get(LoginVM::class.java) }
    private lateinit var binding: ActivityCreateTargetThreeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTargetThreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.laRlToolbar.setOnClickListener { finish() }
        val info = intent.getSerializableExtra("info") as TargetCreateBean?
        val guide = info?.isFirst

        // Skipping is hidden only when isFirst is exactly 1; a null bean or any other value shows
        // it.
        if (guide != null && guide == 1) {
            binding.jumpGuide.visibility = View.GONE
        } else {
            binding.jumpGuide.visibility = View.VISIBLE
        }

        binding.nextStep.setOnClickListener {
            // Without a bean, pressing next does nothing.
            info?.let {
                val intent = Intent(this, ActivityCreateTargetStepFinish::class.java)
                val list = ArrayList<KeyTaskResult>()
                // Each title is the typed text, or the input's hint when nothing was typed.
                val one = getTitle(binding.etKey, binding.etKey.hint.toString())
                val two = getTitle(binding.etTwo, binding.etTwo.hint.toString())
                val three = getTitle(binding.etThree, binding.etThree.hint.toString())
                val temp = KeyTaskResult(one)
                val temp1 = KeyTaskResult(two)
                val temp2 = KeyTaskResult(three)
                list.add(temp)
                list.add(temp1)
                list.add(temp2)
                // Key result i gets title i, so keyresultsList must hold no more than three
                // entries; with two key results, the third title is unused.
                for (i in 0 until it.keyresultsList.size) {
                    // This replaces any existing task list with a new single-task list.
                    it.keyresultsList[i].keyresultsTaskList = mutableListOf(list[i])
                }
                // The mutated bean itself is forwarded, carrying the new task lists.
                intent.putExtra("info", it)
                startActivity(intent)
            }
        }

        binding.jumpGuide.setOnClickListener {
            loginVm.jumpGuideoperation()
        }

        loginVm.jumpResult.observe(this, {
            UtileUseKt.sendData(UtileUseKt.HOME_REFRESH_DATA, true)
            loginVm.commitProcess("2")
            UtilUsetTurn.gotoDefaultCompany(this)
            // Closes this step once navigation to the default company starts.
            finish()
        })

        loginVm.state.observe(this, {
            ToastUtils.toast(this, "${it.message}")
        })
    }

    /**
     * Returns the typed text unless TextUtil.isEmpty reports it empty, in which case default is
     * returned.
     */
    fun getTitle(view: EditText, default: String): String {
        return if (!TextUtil.isEmpty(view.text.toString())) view.text.toString() else default
    }

}
