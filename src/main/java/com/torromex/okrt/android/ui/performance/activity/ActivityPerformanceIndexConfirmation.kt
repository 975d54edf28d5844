/*
 * Reuses the index formulation screen for index confirmation. It changes the title and allows
 * deleting, importing and editing indexes only when the screen is editable and `powerEdit` equals
 * 1.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.os.Bundle
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews

/**
 * 绩效 -员工绩效 -指标确认
 */
class ActivityPerformanceIndexConfirmation : ActivityPerformanceIndexFormulation() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleView.mViewBinding.tvTitle.text = "指标确认"
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.run {

        }
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = editable() && mInfoModel?.examineProcessSetUp?.powerEdit == 1
        config.showImport = editable() && mInfoModel?.examineProcessSetUp?.powerEdit == 1
    }

    override fun onIndexViews() {
        super.onIndexViews()
        with(mViewBinding.indexViews) {
            // This applies the same condition as the delete and import options, so editing and
            // those actions are enabled or disabled together.
            editable = editable() && mInfoModel?.examineProcessSetUp?.powerEdit == 1
        }
    }

    override fun createObserver() {
        super.createObserver()
    }
}
