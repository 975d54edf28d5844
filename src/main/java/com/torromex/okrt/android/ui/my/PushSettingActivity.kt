/*
 * Shows the push settings as a vertical list with dividers. onCreate wires the views, asks
 * PushSettleVm to load data with getPushSettle, and then registers observers. Those observers
 * toast state messages and pass each non-null list to PushSettleAdapter. Tapping a row only toasts
 * its position.
 */
package com.torromex.okrt.android.ui.my

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPushSettingBinding
import com.torromex.okrt.android.pojo.PushRows
import com.torromex.okrt.android.ui.adapter.PushSettleAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.PushSettleVm
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class PushSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityPushSettingBinding

    /**
     * Created lazily on first use inside onCreate and scoped to this activity through
     * ViewModelProvider, so the same instance survives configuration changes.
     */
    val pushSettleVm by lazy { ViewModelProvider(this).get(PushSettleVm::class.java) }
    val adapter by lazy { PushSettleAdapter() }
    /**
     * Each non-null emission is appended here, so this list keeps every row received so far, while
     * the adapter shows only the latest emission.
     */
    var settleList: MutableList<PushRows> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.psaBack.setOnClickListener {
            this.finish()
        }
        binding.psaRecycler.layoutManager = LinearLayoutManager(this)
        binding.psaRecycler.addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.line_bg
                )
            )
        )
        binding.psaRecycler.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                showToast(position.toString())
            }

        })
        pushSettleVm.getPushSettle()
        initObserver()
    }

    private fun initObserver() {
        pushSettleVm.state.observe(this) {
            showToast(it.message)
        }
        pushSettleVm.settleList.observe(this) {
            if (it != null) {
                settleList.addAll(it)
                // The adapter gets a fresh copy, so later changes to settleList or to the emitted
                // list do not change the adapter's data.
                adapter.setNewInstance(it.toMutableList())
            }
        }
    }
}
