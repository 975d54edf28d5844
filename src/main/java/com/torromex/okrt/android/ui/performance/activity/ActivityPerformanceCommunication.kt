/*
 * Adds a communication step on top of the index formulation screen: delete and import stay hidden,
 * and the rater shows only when scoreWay equals 0. Once super.onIndexViews has built the index
 * views, onCommunicationViews compares the number of entered communication records with the size
 * of the process setup's communicationPowerList. If fewer records exist, the notice and the submit
 * button both open the editor. Otherwise the save button sends the model with status 0 and the
 * submit button sends it with status 1. The editor returns a list that replaces the model's
 * records and rebuilds this section.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.PerformanceCommunicationDto
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

/** 绩效沟通：录入、保存并提交绩效沟通 */
class ActivityPerformanceCommunication : ActivityPerformanceIndexFormulation() {

  /**
   * Registered as a property initializer so registration happens before the activity starts. A
   * cancelled result or a missing list extra leaves the model untouched.
   */
  private val communicationLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
          val communicationList =
              result.data?.getParcelableArrayListExtra<PerformanceCommunicationDto>(
                  "performance_communication_list")
          if (communicationList != null) {
            // If mInfoModel is null, the returned list is dropped but the section is still
            // rebuilt.
            mInfoModel?.performanceCommunicationDtoList = communicationList
            onCommunicationViews()
          }
        }
      }

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    mViewBinding.titleView.mViewBinding.tvTitle.text = "绩效沟通"
  }

  override fun configIndexViews(config: PerformanceIndexViews.Config) {
    config.showDelete = false
    // A null model compares null with 0, so the rater is hidden.
    config.showRater = mInfoModel?.scoreWay == 0
    config.showImport = false
  }

  override fun onIndexViews() {
    super.onIndexViews()
    onCommunicationViews()
  }

  private fun launchCommunicationEdit() {
    communicationLauncher.launch(
        ActivityPerformanceCommunicationEdit.newIntent(
            this,
            mInfoModel?.examineProcessSetUp,
            mInfoModel?.performanceCommunicationDtoList))
  }

  private fun onCommunicationViews() {
    with(mViewBinding) {
      if (!editable()) {
        tvTopNotice.gone()
      } else {
        val processSetUp = mInfoModel?.examineProcessSetUp
        // For example, 2 required and 1 entered gives 1 < 2, the prompt branch. With 2 entered, 2
        // < 2 is false, the save/submit branch. A null or empty power list gives 0, so the prompt
        // branch can never be taken.
        val needCommunicationSize = processSetUp?.communicationPowerList?.size ?: 0
        val communicationSize = mInfoModel?.performanceCommunicationDtoList?.size ?: 0

        if (communicationSize < needCommunicationSize) {
          tvTopNotice.visible()
          tvTopNotice.text = "请提交绩效沟通 >>"
          // the third drawable is cleared explicitly, the others keep their defaults
          tvTopNotice.setDrawable(null, null, null)
          tvTopNotice.setOnClickListener { launchCommunicationEdit() }
          llTopCommunication.root.gone()
          stvSubmit.text = "录入绩效沟通"
          stvSubmit.setOnClickListener { launchCommunicationEdit() }
        } else {
          tvTopNotice.gone()
          llTopCommunication.root.visible()
          llTopCommunication.root.setOnClickListener { launchCommunicationEdit() }
          stvSave.setOnClickListener {
            // apply changes status on the shared model in place before sending it. A null model
            // sends null.
            mVM.performanceExamineProcessCommunication(mInfoModel?.apply { status = 0 })
          }
          stvSubmit.text = "提交"
          stvSubmit.setOnClickListener {
            // The status-1 request is passed to submitWithDialog as a callback instead of being
            // sent directly.
            submitWithDialog {
              mVM.performanceExamineProcessCommunication(mInfoModel?.apply { status = 1 })
            }
          }
        }
      }
    }
  }

  override fun onBackSave(save: () -> Unit) {
    // Sends the same status-0 request as the save button plus a true flag; the save argument is
    // not called.
    mVM.performanceExamineProcessCommunication(mInfoModel?.apply { status = 0 }, true)
  }
}
