/*
 * Shows, for one objective id passed in the launch intent, a flat list that mixes synchronized KR
 * rows with their performance index rows, each drawn by its own binder. initializationData reads
 * the id and calls request(), which asks PerformanceVM for the list. The syncKrList observer
 * flattens the data into the adapter. Tapping sync opens PerformanceSyncDialog, and tapping cancel
 * calls the view model; both refresh through request() once they succeed. initView must run before
 * onActionListener, because that listener reads the lateinit binding.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityOkrIndexBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceCustomIndexDto
import com.torromex.okrt.android.pojo.SynchronizeKr
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.PerformanceSyncDialog
import com.torromex.okrt.android.ui.performance.adapter.PerformanceOkrIndexBinder
import com.torromex.okrt.android.ui.performance.adapter.PerformanceOkrIndexSyncBinder
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.view.PerformanceOkrIndexDecoration

/**
 * 描述:绩效--绩效考核结果查看至组织目标关系
 */
class ActivityPerformanceOkrIndex : BaseActivity() {

    private lateinit var mViewBinding: ActivityOkrIndexBinding

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val mVM: PerformanceVM by lazy { ViewModelProvider(this)[PerformanceVM::class.java] }

    /**
     * The adapter picks a binder by each item's runtime class, so every item placed in the list
     * must be one of these two registered types.
     */
    private val mAdapter = BaseBinderAdapter().apply {
        //同步数据
        addItemBinder(SynchronizeKr::class.java, PerformanceOkrIndexBinder())
        //绩效考核指标-同步数据
        addItemBinder(
            PerformanceCustomIndexDto::class.java,
            PerformanceOkrIndexSyncBinder()
        )
    }

    /**
     * Stays null when the extra is missing, and is then passed to the view model as null.
     */
    private var objId: String? = null

    companion object {

        /**
         * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; if no activity
         * is found, the error is only logged.
         */
        fun open(context: Context, objId: String?) {
            val intent = Intent(context, ActivityPerformanceOkrIndex::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("obj_id", objId)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtils.d(e)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityOkrIndexBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.rv.addItemDecoration(PerformanceOkrIndexDecoration())
        mViewBinding.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.data_null_layout_okr)
        // Registering these ids is what routes taps on them to the child-click listener set in
        // onActionListener.
        mAdapter.addChildClickViewIds(R.id.tv_sync, R.id.tv_sync_cancel)
    }

    override fun initializationData() {
        super.initializationData()
        // Read before request(), because request() sends objId.
        objId = intent.getStringExtra("obj_id")
        request()
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.titleView.mViewBinding.ivBack.setOnClickListener { finish() }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //同步关联
                R.id.tv_sync -> {
                    // The cast assumes the row holding tv_sync is a SynchronizeKr item.
                    val synchronizeKr = adapter.getItem(position) as SynchronizeKr
                    PerformanceSyncDialog.newInstance(synchronizeKr.id,synchronizeKr.weight).apply {
                        // After the dialog reports success, the whole list is loaded again.
                        syncSuccessCallback = {
                            //刷新
                            request()
                        }
                    }.show(supportFragmentManager)
                }

                //取消同步
                R.id.tv_sync_cancel -> {
                    val performanceCustomIndexDto =
                        adapter.getItem(position) as PerformanceCustomIndexDto
                    mVM.performanceSyncKrCancel(performanceCustomIndexDto)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mVM.state.observe(this) { state -> ApiState.handleDefaultState(this, state) }
        //绩效考核结果查看至组织目标关系 数据
        mVM.syncKrList.observe(this) {
            // Each KR is followed by its own index rows. For example, KR A with two indexes and KR
            // B with none gives [A, a1, a2, B]. Here position stores the index among KRs only
            // (A=0, B=1), not the adapter row.
            val list = mutableListOf<Any>()
            it.forEachIndexed { index, synchronizeKr ->
                synchronizeKr.position = index
                list.add(synchronizeKr)
                synchronizeKr.performanceCustomIndexDtoList.let { indexList ->
                    if (indexList.isNullOrEmpty().not())
                        list.addAll(indexList!!)
                }
            }
            // Replaces the whole adapter content; an empty result shows data_null_layout_okr.
            mAdapter.setList(list)
        }
        //取消同步
        mVM.success.observe(this) {
            ToastUtils.showShort("取消同步成功")
            // Reloads the list after a cancel succeeds, so the rows match the server.
            request()
        }
    }


    fun request() {
        mVM.performanceSynchronizedKrList(objId)
    }


}
