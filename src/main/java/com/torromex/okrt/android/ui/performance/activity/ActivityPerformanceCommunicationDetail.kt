/*
 * Shows a read-only view of the communication records passed in through the intent extras written
 * by open. initializationData asks the process setup which types to show, using the record list
 * and the department-power flag. It inflates one title/content row per type, filled from the first
 * record of that type. The header shows avatar, name and date from the record at index 0.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.content.Context
import android.os.Bundle
import com.torromex.okrt.android.databinding.ActivityPerformanceCommunicationDetailBinding
import com.torromex.okrt.android.databinding.PerformanceCommunicationDetailLayoutBinding
import com.torromex.okrt.android.ext.openActivity
import com.torromex.okrt.android.pojo.PerformanceCommunicationDto
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt.setFullWindow
import com.torromex.okrt.android.util.extension.load

/** 查看绩效沟通记录 */
class ActivityPerformanceCommunicationDetail : BaseActivity() {
  private lateinit var mViewBinding: ActivityPerformanceCommunicationDetailBinding

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    setFullWindow()
    // onActionListener and initializationData read this lateinit binding, so they need initView to
    // have run first.
    mViewBinding = ActivityPerformanceCommunicationDetailBinding.inflate(layoutInflater)
    setContentView(mViewBinding.root)
  }

  override fun onActionListener() {
    super.onActionListener()
    mViewBinding.ivBack.setOnClickListener { finish() }
  }

  override fun initializationData() {
    super.initializationData()

    val infoModel = intent.getParcelableExtra<PerformanceInfoModel>("performance_info")
    val departmentPower = intent.getBooleanExtra("performance_department_power", false)

    // A null model leaves both the rows and the header empty.
    if (infoModel != null) {

      // A null setup or a null type list adds no rows. A type with no matching record still gets a
      // row with its title and null content. If several records share a type, only the first is
      // used.
      infoModel.examineProcessSetUp
          ?.getCommunicationShowList(infoModel.performanceCommunicationDtoList, departmentPower)
          ?.forEach { type ->
            getItemLayout(
                    type,
                    infoModel.performanceCommunicationDtoList?.firstOrNull { it.type == type })
                .also { mViewBinding.llContainer.addView(it.root) }
          }

      // The header uses index 0 whatever its type. An empty list leaves the header fields blank.
      infoModel.performanceCommunicationDtoList
          ?.getOrNull(0)
          ?.let { dto ->
            mViewBinding.ifvHead.load(dto.operatorUser?.avatar)
            mViewBinding.tvName.text = dto.operatorUser?.name
            mViewBinding.tvDateTime.text = dto.createDate
          }
    }
  }

  /** 获取item样式 */
  private fun getItemLayout(
      type: Int?,
      communicationDto: PerformanceCommunicationDto?
  ): PerformanceCommunicationDetailLayoutBinding {
    val binding = PerformanceCommunicationDetailLayoutBinding.inflate(layoutInflater)
    binding.tvTitle.text = PerformanceCommunicationDto.getItemTitle(type)
    binding.tvContent.text = communicationDto?.context
    return binding
  }

  companion object {
    /**
     * These extra keys must match the ones read in initializationData.
     */
    fun open(context: Context, infoModel: PerformanceInfoModel?, departmentPower: Boolean) {
      context.openActivity<ActivityPerformanceCommunicationDetail>({
        putExtra("performance_info", infoModel)
        putExtra("performance_department_power", departmentPower)
      })
    }
  }
}
