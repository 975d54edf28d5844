/*
 * Reuses the index formulation screen for final result confirmation by changing the title, hiding
 * save and the delete and import actions. The rater is shown only when `scoreWay` is 0. After the
 * index views are built, `confirmType` chooses the flow. With 0 there is no button, and an
 * editable record is confirmed at once. With 1 the button confirms after a dialog. With 2 the
 * button opens a signature dialog and uploads the result, and the `annexInfo` observer then
 * confirms with the returned download URL as `signUrl`.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.os.Bundle
import com.torromex.okrt.android.ext.dialogSign
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.extension.gone
import com.ess.filepicker.model.EssFile

/**
 * 绩效 -员工绩效 -结果确认
 */
class ActivityPerformanceFinalResultConfirmation : ActivityPerformanceIndexFormulation() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(mViewBinding) {
            titleView.mViewBinding.tvTitle.text = "最终结果确认"
            stvSave.gone()
            stvSubmit.text = "结果确认"
        }
    }

    /**
     * Back simply closes the screen instead of running the parent's back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = false
        config.showRater = mInfoModel?.scoreWay == 0
        config.showImport = false
    }

    override fun onIndexViews() {
        super.onIndexViews()
        with(mViewBinding) {
            val confirmType = mInfoModel?.examineProcessSetUp?.confirmType
            when (confirmType) {
                0 -> {
                    //无需结果确认
                    stvSubmit.gone()
                    if (editable()) {
                        // `apply` sets status to 1 on the shared `mInfoModel` itself before it is
                        // sent.
                        mVM.performanceLastConfirmStatus(mInfoModel?.apply { status = 1 }, true)
                    }
                }
                1 -> {
                    stvSubmit.setOnClickListener {
                        submitWithDialog {
                            mVM.performanceLastConfirmStatus(mInfoModel?.apply { status = 1 })
                        }
                    }
                }

                2 -> {
                    stvSubmit.setOnClickListener {
                        dialogSign {
                            // The signature result from the dialog is wrapped as a file and
                            // uploaded; confirmation waits for `annexInfo`.
                            mVM.uploadFile(EssFile(it))
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mVM.annexInfo.observe(this) {
            // Only an upload that yields a download URL leads to confirmation.
            it.downloadUrl?.let { url ->
                submitWithDialog {
                    mVM.performanceLastConfirmStatus(mInfoModel?.apply {
                        status = 1
                        signUrl = url
                    })
                }
            }
        }
    }
}
