/*
 * Shows one objective's detail card. On attach it takes OkrVm from the view tree's
 * ViewModelStoreOwner and observes detailsPojo with the hosting activity as lifecycle owner, so
 * the view's context must be a BaseActivity or the cast throws. Each emitted TargetPojo fills the
 * title, the owner's avatar and the key-result list, then passes the key results to callback.
 * setData only stores the id, and the details request is sent from onAttachedToWindow, so the id
 * must be set before the view is attached for a fetch to happen.
 */
package com.torromex.okrt.android.ui.performance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.torromex.okrt.android.databinding.PerformanceOkrDetailLayoutBinding
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.workbench.adapter.WbFollowKrAdapter
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.load

class PerformanceOkrDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 承接回调
    var callback: ((List<KeyresultsPojo>) -> Unit)? = null

    private val mViewBinding: PerformanceOkrDetailLayoutBinding =
        PerformanceOkrDetailLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val krAdapter: WbFollowKrAdapter by lazy {
        WbFollowKrAdapter()
    }

    private var mVm: OkrVm? = null
    // The details observer added at attach; removed at detach, so each attach leaves one.
    private var mDetailsObserver: Observer<TargetPojo>? = null

    private var okrId: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mVm = findViewTreeViewModelStoreOwner()?.run {
            ViewModelProvider(this)[OkrVm::class.java]
        }
        // The observer is tied to the activity's lifecycle, not this view's, so it stays active
        // after a detach unless onDetachedFromWindow removes it.
        mVm?.detailsPojo?.observe(context as BaseActivity, Observer<TargetPojo> {
            // 父级关联类型为 0 的对齐目标，用于标题匹配
            val alignedOrganizationObj =
                it.childObjectivesAssociationObjectivesList.filter { child ->
                    child.fatherObjectivesAssociationList?.any { father -> father.businessType == 0 } == true
                }.toMutableList()
            with(mViewBinding) {
                tvOkrTitle.text = AtTextTransUtils.matcher(it.content, alignedOrganizationObj)
                ifvOkrHead.load(it.chargeUser?.avatar)
            }

            // A child whose father list is null passes neither filter, because the any() result
            // must equal true.
            val alignedtaskObj =
                it.childObjectivesAssociationObjectivesList.filter { child ->
                    child.fatherObjectivesAssociationList?.any { father -> father.businessType == 1 } == true
                }.toMutableList()

            // 渲染KR对齐和任务对齐
            with(mViewBinding.rvKrs) {
                adapter = krAdapter
                // alignedList is assigned before setList so that rows bound from the new list
                // already see the business-type 1 alignments.
                krAdapter.alignedList = alignedtaskObj
                krAdapter.setList(it.keyresultsList)
            }

            // callback runs on every emission, after the list has been filled, and is skipped
            // while it is null.
            callback?.invoke(it.keyresultsList)
        }.also { mDetailsObserver = it })
        // If setData runs after the view is attached, no request is made until the view is
        // attached again.
        okrId?.let {
            mVm?.getObjDetails(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDetailsObserver?.let { mVm?.detailsPojo?.removeObserver(it) }
    }

    fun setData(okrId: String?) {
        this.okrId = okrId

    }
}
