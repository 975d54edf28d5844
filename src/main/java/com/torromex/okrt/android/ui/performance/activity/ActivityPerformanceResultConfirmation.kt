/*
 * Reuses the index-formulation screen as an employee result-confirmation page, with save and
 * delete hidden and submit relabelled. After the index views are built, the process setup's
 * confirmType picks how confirmation is sent: automatically, through a confirm dialog, or by a
 * signature that is uploaded first. Each path sets the shared info model's status to 1 before
 * handing it to the view model.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.os.Bundle

import com.torromex.okrt.android.ext.dialogSign
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.extension.gone
import com.ess.filepicker.model.EssFile

//员工结果确认 activity
class ActivityPerformanceResultConfirmation : ActivityPerformanceIndexFormulation() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleView.mViewBinding.tvTitle.text = "员工结果确认"
        mViewBinding.stvSave.gone()
        mViewBinding.stvSubmit.setText("结果确认")
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = false
        // The rater column shows only when scoreWay is 0.
        config.showRater = mInfoModel?.scoreWay == 0
        // A missing setup counts as 0, so scores then show only if one of the first two checks
        // holds.
        config.showIndexScore = mineResultUndistribution() || departmentPower() || (mInfoModel?.examineProcessSetUp?.offShowIndexScore ?: 0) == 1
        config.showIndexComment = mineResultUndistribution() || departmentPower() || (mInfoModel?.examineProcessSetUp?.offShowIndexComment ?: 0) == 1
        config.showImport = false
    }


    override fun onIndexViews() {
        super.onIndexViews()
        mViewBinding.let {
            if (!editable()) {//不可进行编辑
                if (mInfoModel?.resultDistributionStatus == 1) {//绩效结果已分布
                    it.stvTopScoreTip.gone()
                }
            }
            when (mInfoModel?.examineProcessSetUp?.confirmType) {
                0 -> {//自动确认
                    it.llBottom.gone()
                    if (editable()) {
                        // While editable, this sends the confirmation on every call of
                        // onIndexViews, with true as the second argument.
                        mVM.performanceSelfConfirmStatus(mInfoModel?.apply {
                            status = 1
                        }, true)
                    }
                }
                1 -> {//点击确认
                    it.stvSubmit.setOnClickListener {
                        submitWithDialog {
                            mVM.performanceSelfConfirmStatus(mInfoModel?.apply {
                                status = 1
                            })
                        }
                    }
                }
                2 -> {//签名确认
                    it.stvSubmit.setOnClickListener {
                        // The signature result is wrapped in an EssFile and uploaded; the upload
                        // result comes back through annexInfo in createObserver.
                        dialogSign {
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
            // If the upload result has no download URL, no confirmation is sent.
            it.downloadUrl?.let { url ->
                submitWithDialog {
                    mVM.performanceSelfConfirmStatus(mInfoModel?.apply {
                        status = 1
                        signUrl = url
                    })
                }
            }
        }
    }

    /**
     * Closes without calling the superclass back handling.
     */
    override fun onBackPressed() {
        //直接退出
        finish()
    }
}
