/*
 * Reuses the index-formulation screen for entering completion values, with delete and import
 * turned off and placeholders shown only when editable. Tapping an index opens either the OKR
 * detail or the per-index edit screen. The edit screen's result is written back into both
 * indexViews and mInfoModel. onNext then resets the submit button. While entries remain, the
 * button is labelled with the remaining count and opens the next one; when none remain, it submits
 * after a dialog. Save posts mInfoModel with status 0 and submit posts it with status 1, both
 * through mVM.performanceIndexMake.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.extension.visible

class ActivityPerformanceCompleteValueEntry : ActivityPerformanceIndexFormulation() {

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. A
     * result is applied only when it is RESULT_OK, carries data, and holds a TargetIndex with a
     * non-null performanceIndex; any other result is ignored.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val targetIndex = result.data!!.getParcelableExtra<TargetIndex>("performance_target_index")
                if (targetIndex != null) {
                    val performanceIndex = targetIndex.performanceIndex
                    if (performanceIndex != null) {
                        // adapterIndex and itemIndex locate the row, and the same pair is passed
                        // to mInfoModel so the view and the model stay in step.
                        mViewBinding.indexViews.refreshIndex(targetIndex.adapterIndex, targetIndex.itemIndex) {
                            it.templateFieldList = performanceIndex.templateFieldList
                        }
                        mInfoModel?.onEnteredFiledChange(
                            targetIndex.adapterIndex,
                            targetIndex.itemIndex,
                            performanceIndex.templateFieldList
                        )
                        // Runs again after each returned edit so the button label and action
                        // follow the updated fields.
                        onNext()
                    }
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleView.mViewBinding.tvTitle.setText("完成值录入")
    }

    override fun onActionListener() {
        super.onActionListener()

        mViewBinding.apply {
            stvSave.setOnClickListener {
                // Status 0 marks a save, while the submit paths set 1.
                mInfoModel?.status = 0
                mVM.performanceIndexMake(mInfoModel)
            }

            // onNext also assigns a listener to stvSubmit, and whichever assignment runs last is
            // the one in effect.
            stvSubmit.setOnClickListener {
                // A null next index means nothing is left to enter; otherwise the toast names the
                // index and its pending field.
                val next = indexViews.getNextIndex(0)
                if (next == null) {
                    submitWithDialog {
                        mInfoModel?.status = 1
                        mVM.performanceIndexMake(mInfoModel)
                    }
                } else {
                    ToastUtils.showShort(next.performanceIndex?.name.toString()
                            + "指标的" + (next.performanceIndex?.getEditFiled()?.name ?: "")
                            + "字段还未录入，请录入后提交")
                }
            }
        }
    }

    override fun configIndexViews(config: PerformanceIndexViews.Config) {
        config.showDelete = false
        config.showPlaceholder = editable()
        config.showImport = false // 禁止导入
    }

    override fun onIndexViews() {
        super.onIndexViews()

        mViewBinding.indexViews.setOnIndexItemClickListener { config, index ->
            if (config.showOkr) {
                val context: Context = this@ActivityPerformanceCompleteValueEntry
                val intent = ActivityPerformanceOkrDetail.newIntent(context, index, true, false)
                try {
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // A missing target activity is only logged, so the tap does nothing visible.
                    LogUtils.d(e)
                }
            } else {
                // Launched through editLauncher so the result reaches the callback above;
                // editable() tells the edit screen whether input is allowed.
                editLauncher.launch(ActivityPerformanceCompleteValueEntryEdit.newIntent(this@ActivityPerformanceCompleteValueEntry, index, editable()))
            }
        }

        // The tip appears when the screen is editable and needEnter() is false, or when mInfoModel
        // is null.
        if (editable() && mInfoModel?.needEnter() != true) {
            mViewBinding.stvTopScoreTip.visible()
            mViewBinding.stvTopScoreTip.text = "你无需录入内容，可直接提交"
        }

        // Sets the initial label and action of the submit button.
        onNext()
    }

    private fun onNext(){
        mViewBinding.apply {
            stvSubmit.apply {
                // For example, a count of 2 gives the label "下一个录入(2)" and a tap opens the next
                // pending index, while a count of 0 gives "提交" and a submit.
                val count = indexViews.getTotalCount(0)
                if (count > 0) {
                    text = "下一个录入(${count})"
                    setOnClickListener {
                        val next = indexViews.getNextIndex(0)
                        // If no next index is found even though the count is above 0, the tap does
                        // nothing.
                        if (next != null) {
                            editLauncher.launch(ActivityPerformanceCompleteValueEntryEdit.newIntent(this@ActivityPerformanceCompleteValueEntry, next, editable()))
                        }
                    }
                } else {
                    text = "提交"
                    setOnClickListener {
                        // The status-1 post runs only inside the block handed to submitWithDialog.
                        submitWithDialog {
                            mInfoModel?.status = 1
                            mVM.performanceIndexMake(mInfoModel)
                        }
                    }
                }
            }


        }
    }
}
