/*
 * Shows the details of one performance rejection: who created it, when, and the reason text.
 * Callers start it through open, which puts the record into the Intent. initView builds the view
 * binding. initializationData then reads the record back from the Intent and fills the views.
 * initializationData uses the lateinit mViewBinding, so it must run after initView, or the access
 * throws.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.databinding.ActivityPerformanceTurnDownDetailBinding
import com.torromex.okrt.android.pojo.PerformanceRejectDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load

class ActivityPerformanceTurnDownDetail : BaseActivity() {
    private lateinit var mViewBinding: ActivityPerformanceTurnDownDetailBinding
    companion object {
        fun open(context: Context, reject: PerformanceRejectDto?) {
            val intent = Intent(context, ActivityPerformanceTurnDownDetail::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // This key must match the one read in initializationData. A null reject is stored as
            // it is, and the screen then shows no data.
            intent.putExtra("performance_reject", reject)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing activity is only logged, so open returns quietly and nothing opens.
                LogUtils.d(e)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceTurnDownDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initializationData() {
        super.initializationData()
        val reject = intent.getParcelableExtra<PerformanceRejectDto>("performance_reject")
        // If the extra is missing or null, this whole block is skipped and the views keep their
        // layout defaults.
        reject?.let {
            // A null createUser sends a null avatar to load and sets the name to null, which a
            // TextView shows as empty.
            mViewBinding.ifvHead.load(it.createUser?.avatar)
            mViewBinding.tvName.text=it.createUser?.name
            mViewBinding.tvDateTime.text=it.createDate
            mViewBinding.tvReason.text=it.context
        }
    }
}
