/*
 * Screen that shows one target index's performance index in a detail view and, when opened as
 * editable, hands the edited index back to the caller. newIntent packs the extras,
 * initializationData reads them back under the same keys and fills vIndexDetail, and the
 * right-hand button copies the view's performanceIndex into mTargetIndex before returning it with
 * RESULT_OK. mViewBinding is lateinit, so initView must inflate it before the listener and data
 * methods touch it.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.ActivityPerformanceIndexDetailBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.PerformanceField
import com.torromex.okrt.android.pojo.TargetIndex
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.PerformanceVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.show

class ActivityPerformanceIndexDetail : BaseActivity() {

    private val mVM by lazy { ViewModelProvider(this).get(PerformanceVM::class.java) }

    private var mTargetIndex: TargetIndex? = null

    private lateinit var mViewBinding: ActivityPerformanceIndexDetailBinding

    override fun initView(savedInstanceState: Bundle?) {
        UtileUseKt.setFullWindow(this)

        mViewBinding = ActivityPerformanceIndexDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

    }

    override fun onActionListener() {

        with(mViewBinding) {

            ivBack.setOnClickListener { finish() }
            tvRight.setOnClickListener {

                // If no target index was passed, this assignment is skipped and the result carries
                // a null index.
                mTargetIndex?.performanceIndex = vIndexDetail.performanceIndex

                // putExtra returns the launching intent itself, so the result also carries every
                // original extra, with only the index key overwritten.
                setResult(Activity.RESULT_OK, intent.putExtra("performance_target_index", mTargetIndex))
                finish()
            }

        }

    }

    override fun initializationData() {

        mTargetIndex = intent.getParcelableExtra("performance_target_index")

        val editable = intent.getBooleanExtra("editable", false)
        // -1 is the same default newIntent stores for a null step, so both mean "no step".
        val currentProcess = intent.getIntExtra("performance_current_process_step", -1)
        val list = intent.getParcelableArrayListExtra<PerformanceField>("examine_process_field_enter_list")

        with(mViewBinding) {

            tvRight.show(editable)

            with(vIndexDetail) {

                mEditable = editable
                // The field list is passed only for steps 0 or 1; for example, step 2 or -1 gives
                // null.
                setData(mTargetIndex?.performanceIndex, list
                        .takeIf { currentProcess in 0..1 })

            }

        }

    }

    override fun createObserver() {
        super.createObserver()

        with(mVM) {

            // Each ViewModel state update goes to the shared default ApiState handler for this
            // screen.
            state.observe(this@ActivityPerformanceIndexDetail) { ApiState.handleDefaultState(this@ActivityPerformanceIndexDetail, it) }

        }

    }

    companion object {

        fun newIntent(context: Context, index: TargetIndex?, currentProcess: Int?, examineProcessFieldEnterInfoDtoList: List<PerformanceField>?, editable: Boolean) =
                Intent(context, ActivityPerformanceIndexDetail::class.java).apply {
                    putExtra("performance_target_index", index)
                    putExtra("performance_current_process_step", currentProcess ?: -1)
                    // The safe cast yields null when the list is not an ArrayList, so no field
                    // list reaches the screen.
                    putParcelableArrayListExtra("examine_process_field_enter_list", examineProcessFieldEnterInfoDtoList as? ArrayList<out PerformanceField>)
                    putExtra("editable", editable)
                }


    }

}
