/*
 * Shows one performance indicator tied to an OKR, passed in through the intent, and lets the user
 * review and optionally edit its weight. initializationData reads the TargetIndex extra and asks
 * OkrVm for the linked objective's details. createObserver fills the title, the owner avatar and
 * the key result list when detailsPojo emits. A weight edit comes back through
 * activityResultLauncher and updates both the label and mTargetIndex, and onBackPressed returns
 * that object to the caller.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityPerformanceOkrDetailBinding
import com.torromex.okrt.android.ext.setDrawable
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.okr.details.OKRDetailsActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowKrAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load

class ActivityPerformanceOkrDetail : BaseActivity() {
    private var mTargetIndex: TargetIndex? = null
    private lateinit var mViewBinding: ActivityPerformanceOkrDetailBinding

    private val krAdapter by lazy {  WbFollowKrAdapter() }
    private val okrVm by lazy { ViewModelProvider(this).get(OkrVm::class.java) }

    /**
     * Handles the weight edit screen's result; nothing happens unless it returns RESULT_OK with
     * data.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //编辑数值
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val intent=it.data?:return@registerForActivityResult
                    val stringExtra=intent.getStringExtra("edit_value")
                    mViewBinding.tvWeight.text=stringExtra+"%"
                    // For "40", the label becomes "40%", the field value becomes "40" and weight
                    // becomes 40; a non-integer such as "12.5" leaves weight null.
                    mTargetIndex?.performanceIndex?.getWeightFiled()?.value=stringExtra?:"0"
                    mTargetIndex?.performanceIndex?.weight=stringExtra?.toIntOrNull()
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceOkrDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        mViewBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            llOkr.setOnClickListener { toOkrDetail() }
        }
        krAdapter.setOnItemClickListener { _, _, _ -> toOkrDetail() }
    }

    override fun createObserver() {

        okrVm.detailsPojo.observe(this){
            // The title text is matched only against associations that have a father association
            // of businessType 0.
            mViewBinding.tvOkrTitle.text=AtTextTransUtils.matcher(it.content,it.childObjectivesAssociationObjectivesList.filter { item->item.fatherObjectivesAssociationList?.any { fatherItem->fatherItem.businessType==0 }==true }.toMutableList())
            mViewBinding.ifvOkrHead.load(it.chargeUser?.avatar)
            mViewBinding.rvKrs.adapter=krAdapter
            // Associations with a father association of businessType 1 go to the adapter as the
            // aligned list, alongside the key results.
            krAdapter.alignedList = it.childObjectivesAssociationObjectivesList.filter { item->item.fatherObjectivesAssociationList?.any { fatherItem->fatherItem.businessType==1 }==true }.toMutableList()
            krAdapter.setList(it.keyresultsList)
        }
    }

    override fun initializationData() {
        // If the extra is absent, mTargetIndex stays null, no name, weight or details load, and
        // back returns a null extra.
        mTargetIndex = intent.getParcelableExtra("performance_target_index")
        editable(intent.getBooleanExtra("editable", false))
        mTargetIndex?.performanceIndex?.let {
            // A missing itemIndex falls back to 0.
            mViewBinding.tvName.text = it.getOkrName(mTargetIndex?.itemIndex ?: 0)
            mViewBinding.tvWeight.text = "${it.weightValue}%"
            it.getOkrObjValue()?.let {value->  okrVm.getObjDetails(value)}
        }
    }

    companion object {
        /**
         * The extra keys here must match those read in initializationData and onBackPressed.
         */
        fun newIntent(
            context: Context,
            index: TargetIndex?,
            isOKr: Boolean,
            editable: Boolean
        ): Intent {
            val intent = Intent(context, ActivityPerformanceOkrDetail::class.java)
            intent.putExtra("performance_target_index", index)
            intent.putExtra("is_okr", isOKr)
            intent.putExtra("editable", editable)
            return intent
        }
    }

    override fun onBackPressed() {
        // The result carries mTargetIndex under the same key it arrived with, including any weight
        // edited on this screen.
        setResult(RESULT_OK, intent.putExtra("performance_target_index", mTargetIndex))
        super.onBackPressed()
    }

    private fun editable(editable: Boolean) {
        if (editable) {
            mViewBinding.tvWeight.setDrawable(rightRes = R.drawable.arrow_right)
            mViewBinding.tvWeight.setOnClickListener {
                // The current label is sent without its percent sign, so "40%" becomes "40",
                // together with the weight field's scoreBit.
                activityResultLauncher.launch(
                    ActivityEditValue.newIntent(
                        this,
                        mViewBinding.tvWeight.text.toString().replace("%",""),
                        "权重",
                        "%",
                        mTargetIndex?.performanceIndex?.getWeightFiled()?.scoreBit
                    )
                )
            }
        }
    }

    private fun  toOkrDetail() {
        // If the details have not loaded yet, the id and chargeUserId extras are null.
        val detailsPojo=okrVm.detailsPojo.value
        val intent = Intent(this@ActivityPerformanceOkrDetail, OKRDetailsActivity::class.java)
        intent.putExtra("targetId",detailsPojo?.id)
        intent.putExtra("chargeUserId",detailsPojo?.chargeUserId)
        startActivity(intent)
    }
}
