/*
 * Bottom-sheet dialog that edits a score and an optional comment for a ScoreIndicator and returns
 * it through callBack. Before showing it, the caller sets scoreBean to prefill, canCommen to hide
 * the comment, and scoreRule, whose setter keeps maxScore in step. On complete, dataCheck
 * validates the fields. submitData then writes the score and comment into scoreBean, creating one
 * when absent, passes it to callBack and dismisses.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAddEvaluationBinding
import com.torromex.okrt.android.pojo.ScoreIndicator
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.StringUtils

class DialogAddevaluation(val callBack: ((ScoreIndicator) -> Unit) = {}) : OkrBaseDialog() {
    private var binding: DialogAddEvaluationBinding? = null
    var scoreBean: ScoreIndicator? = null
    // 1 hides the comment field and drops the comment requirement, and 0 shows it and requires it;
    // any other value shows the field but leaves it optional.
    var canCommen: Int = 0
    var scoreRule: ScoreRulesDto? = null
        set(value) {
            field = value
            // A null rule resets maxScore to 0, so only scores up to 0 then pass dataCheck.
            maxScore = value?.scoreMax ?: 0
        }
    var maxScore = 0//最大分值

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        this.binding = DialogAddEvaluationBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.caCancel.setOnClickListener {
                this.dialog?.dismiss()
            }
            it.complete.setOnClickListener {
                submitData()
            }
            setCanceledOnTouchOutside(false)
            // The prefill runs once, when the view is created, so scoreBean must be set before the
            // dialog is shown; each cursor is moved to the end of its text.
            scoreBean?.let { bean ->
                it.updateKp.setText(StringUtils.omitZero("${bean.score}"))
                it.updateKp.setSelection(it.updateKp.text.length)
                it.etDesc.setText(bean.comment?.toString() ?: "")
                it.etDesc.setSelection(it.etDesc.text.length)
            }
            if (canCommen == 1) {
                it.etDesc.visibility = View.GONE
            } else {
                it.etDesc.visibility = View.VISIBLE
            }

        }
    }

    private fun submitData() {
        if (dataCheck()) {
            if (scoreBean == null) {
                scoreBean = ScoreIndicator()
            }
            binding?.let {
                scoreBean?.score = it.updateKp.text?.toString()?.toDouble()
                // The comment is written even when the field is hidden, so a comment that was
                // prefilled into the hidden field is kept.
                scoreBean?.comment = it.etDesc.text.toString()
            }
            // scoreBean is non-null after the branch above; when the caller supplied it, that same
            // object is updated in place and passed back.
            scoreBean!!.let { it1 -> callBack(it1) }
            dialog?.dismiss()
        }
    }


    fun dataCheck(): Boolean {
        this.binding?.let {
            // An empty field, or one that is no number (a lone "."), asks for a score.
            if (it.updateKp.text.toString().toFloatOrNull() == null) {
                toast("请输入评分")
                return false
            }
            if (it.etDesc.text.isNullOrEmpty() && canCommen == 0) {
                toast("请输入评分说明")
                return false
            }
            if (it.updateKp.text.toString().toFloat().toInt() > maxScore) {
                AssessmentUtils.showScoreRule(this.scoreRule, context)
                return false
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        showInputMethod()
        setDialogBottom()
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(getActivity()) * 9 / 10)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() =
        R.style.edit_dialog_theme


    override fun useBottomSheet() = true
}
