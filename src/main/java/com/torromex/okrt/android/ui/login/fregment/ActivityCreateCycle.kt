/*
 * Lets the user pick one OKR cycle length from a four-row single-choice list and submits it
 * through LoginVM. Tapping a row moves the check mark and records that row in lastPosition. The
 * finish button maps lastPosition to a calType/cycleCount pair, for example row 2 gives calType 2
 * with cycleCount 1 and row 3 gives calType 1 with cycleCount 6, then calls addCycleFirst. When
 * choseCycle reports true, it sends tracking event 43 with the chosen title, commits process step
 * "1" and opens ActivityCreateTargetStepFinish.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.databinding.ActivityCreateCycleBinding
import com.torromex.okrt.android.pojo.CycleData
import com.torromex.okrt.android.pojo.MaiDianCreateCycleData
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.datePicker.ItemClick
import com.torromex.okrt.android.ui.vm.LoginVM
import com.torromex.okrt.android.util.MaiDianUtil

class ActivityCreateCycle : BaseActivity() {

    val loginVm: LoginVM by lazy {
        ViewModelProviders.of(this).get(LoginVM::class.java)
    }
    private lateinit var binding: ActivityCreateCycleBinding
    /**
     * Row 0 starts checked to match lastPosition = 0; the click handler assumes the row at
     * lastPosition is the checked one, so these two must agree.
     */
    val list = mutableListOf<CycleData>(
        CycleData(
            "单月",
            true
        ), CycleData(
            "双月",
            false
        ), CycleData(
            "季度",
            false
        ), CycleData(
            "半年",
            false
        )
    )
    var lastPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCycleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.laRlToolbar.setOnClickListener {
            finish()
        }
        val adapter = AdapterCycleChose(this, list)
        binding.recyclerOccupation.layoutManager = LinearLayoutManager(this)
        binding.recyclerOccupation.adapter = adapter
        adapter.itemClick = object : ItemClick {
            override fun click(position: Int) {
                if (lastPosition == position) {
                    return
                }
                // Flipping both flags moves the check: with row 0 checked and row 2 tapped, row 2
                // goes false to true and row 0 true to false, leaving one checked row.
                list[position].check = !(list[position].check ?: false)
                if (lastPosition != -1) {
                    list[lastPosition].check = !(list[lastPosition].check ?: false)
                }

                lastPosition = position
                adapter.notifyDataSetChanged()
            }

        }
        binding.lafinish.setOnClickListener {
            var calType = 1
            var cycleCount = 1
            // Disabled before the request so repeated taps cannot send duplicate addCycleFirst
            // calls; the choseCycle and state observers re-enable it.
            binding.lafinish.isEnabled = false
            when (lastPosition) {
                0 -> {
                    calType = 1
                    cycleCount = 1
                }
                1 -> {
                    calType = 1
                    cycleCount = 2
                }
                2 -> {
                    calType = 2
                    cycleCount = 1
                }
                3 -> {
                    calType = 1
                    cycleCount = 6
                }
                4 -> {
                    calType = 3
                    cycleCount = 1
                }
                else -> {

                }
            }
            loginVm.addCycleFirst(calType, cycleCount)
        }
        loginVm.choseCycle.observe(this) {
            if (it) {
                MaiDianUtil.sendTrackData(
                    43,
                    MaiDianCreateCycleData(list[lastPosition].title ?: "")
                )
                loginVm.commitProcess("1")
                startActivity(Intent(this, ActivityCreateTargetStepFinish::class.java))
                binding.lafinish.isEnabled = true
            }
        }
        // A state emission shows its message and re-enables the button for a retry; a false
        // choseCycle leaves the button disabled.
        loginVm.state.observe(this) {
            showToast(it.message)
            binding.lafinish.isEnabled = true
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }
}
