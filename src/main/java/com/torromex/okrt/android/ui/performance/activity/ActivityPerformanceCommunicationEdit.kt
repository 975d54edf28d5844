/*
 * Shows one editable text row for each communication type listed in the incoming
 * ExamineProcessSetUp, fills each row from the matching entry of the passed-in list, and returns
 * the edited entries to the caller. newIntent writes the setup and list under the same keys that
 * initializationData reads. Each row keeps its type in the EditText tag, so submit can rebuild the
 * DTOs from mVbs in row order. Submit stops at the first empty row; otherwise it sets RESULT_OK
 * with the new list and finishes.
 */
package com.torromex.okrt.android.ui.performance.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.databinding.ActivityPerformanceCommunicationEditBinding
import com.torromex.okrt.android.databinding.PerformanceCommunicationEditLayoutBinding
import com.torromex.okrt.android.pojo.ExamineProcessSetUp
import com.torromex.okrt.android.pojo.PerformanceCommunicationDto
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.UtileUseKt

class ActivityPerformanceCommunicationEdit : BaseActivity() {

    /**
     * Row bindings are kept in the order they were added to llContainer, and submit walks them in
     * that same order.
     */
    private val mVbs: MutableList<PerformanceCommunicationEditLayoutBinding> = ArrayList()
    /**
     * Stays null when the caller passed no list; every row then starts empty.
     */
    private var mCommunicationList: ArrayList<PerformanceCommunicationDto>? = null
    private var mExamineProcessSetUp: ExamineProcessSetUp? = null
    private lateinit var mViewBinding: ActivityPerformanceCommunicationEditBinding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        mViewBinding = ActivityPerformanceCommunicationEditBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun onActionListener() {
        super.onActionListener()
        mViewBinding.ivBack.setOnClickListener {
            this.finish()
        }
        mViewBinding.stvSave.setOnClickListener {

        }
        mViewBinding.stvSubmit.setOnClickListener {
            val communicationList: MutableList<PerformanceCommunicationDto> = ArrayList()
            for (binding in mVbs) {
                // The text is trimmed, so a row holding only whitespace counts as empty.
                val context: String = binding.et.text.toString().trim()
                // The first empty row aborts the whole submit, so no result is set and the screen
                // stays open.
                if (context.isEmpty()) {
                    ToastUtils.showShort(binding.tv.text.toString() + "未填写")
                    return@setOnClickListener
                }
                // The type comes from the tag set in getItemLayout; `as? Int` gives null instead
                // of throwing if the tag is not an Int.
                communicationList.add(PerformanceCommunicationDto(context, type = binding.et.tag as? Int))
            }
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("performance_communication_list",
                communicationList as ArrayList<PerformanceCommunicationDto>?))
            finish()
        }
    }

    override fun initializationData() {
        super.initializationData()
        // These keys must match the ones written by newIntent.
        mExamineProcessSetUp = intent.getParcelableExtra("examine_process_set_up")
        mCommunicationList = intent.getParcelableArrayListExtra("performance_communication_list")

        // If the setup or its power list is null, no rows are added, and submit then returns an
        // empty list with RESULT_OK.
        mExamineProcessSetUp?.communicationPowerList?.forEach {
            // If the incoming list holds the same type twice, only the first match fills the row.
            val dto = mCommunicationList?.firstOrNull { d ->
                d.type == it
            }
            val itemLayout = getItemLayout(it, dto)
            mViewBinding.llContainer.addView(itemLayout.root)
            mVbs.add(itemLayout)
        }
    }

    private fun getItemLayout(type: Int, communicationDto: PerformanceCommunicationDto?): PerformanceCommunicationEditLayoutBinding {
        val binding = PerformanceCommunicationEditLayoutBinding.inflate(layoutInflater)
        binding.tv.text = PerformanceCommunicationDto.getItemTitle(type)
        binding.et.setText(communicationDto?.context)
        // This tag is how submit learns each row's type.
        binding.et.tag = type
        return binding
    }

    companion object {
        fun newIntent(context: Context, examineProcessSetUp: ExamineProcessSetUp?, list: List<PerformanceCommunicationDto>?): Intent {
            val intent = Intent(context, ActivityPerformanceCommunicationEdit::class.java)
            intent.putExtra("examine_process_set_up", examineProcessSetUp)
            // The safe cast yields null for a List that is not an ArrayList, and the screen then
            // opens with all rows empty.
            intent.putParcelableArrayListExtra("performance_communication_list", list as? ArrayList<PerformanceCommunicationDto>)
            return intent
        }
    }
}
