/*
 * Bottom-sheet dialog that shows one key result from data and lets the user change its score.
 * Before showing it, the caller sets data and scoreRules, and the scoreRules setter keeps maxScore
 * in step. onViewCreated fills in the title, the current score, either a quantity value or a
 * completion checkbox, and the weight. On complete, dataCheck parses the score and checks it
 * against maxScore. submitData then replaces data.scoreKeyresult with a new ScoreKeyresults
 * holding the score and passes data to callback before dismissing; cancel dismisses without
 * calling back.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrAddEvaluationBinding
import com.torromex.okrt.android.pojo.DimensionKeyresultsDto
import com.torromex.okrt.android.pojo.ScoreKeyresults
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.StringUtils

/**
 * callback is nullable, so with none set a valid submit still writes the score into data and
 * dismisses.
 */
class DialogChangeKrScore(var callback: ((DimensionKeyresultsDto?) -> Unit)? = null) : OkrBaseDialog() {
    private var binding: DialogOkrAddEvaluationBinding? = null
    var data: DimensionKeyresultsDto? = null
    var scoreRules: ScoreRulesDto? = null
        set(value) {
            field = value
            // With no rules maxScore is 0, so any positive score is rejected.
            maxScore = value?.scoreMax ?: 0
        }
    var maxScore = 0//最大分值

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        this.binding = DialogOkrAddEvaluationBinding.inflate(inflater, container, false)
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
            data?.let { bean ->
                bean.title?.let { content ->
                    it.detailsKrContent.text = AtTextTransUtils.matcher("$content")
                }
            }
            data?.scoreKeyresult?.score?.let { bean ->
                it.updateKp.setText(StringUtils.omitZero("$bean"))
                it.updateKp.setSelection(it.updateKp.text.length)
            }
            // Type 0 shows the actual value and its unit as text, e.g. 12 and "km" give "12 km";
            // any other type shows a checkbox whose state follows quantificationStatus, with 0
            // meaning unchecked.
            data?.apply {
                if (quantificationType == 0) {
                    it.detailsTvPk1.visibility = View.VISIBLE
                    it.detailsCheckPk1.visibility = View.GONE
                    it.detailsTvPk1.text = "${quantificationActualValue} ${quantificationUnit}"
                } else {
                    it.detailsTvPk1.visibility = View.GONE
                    it.detailsCheckPk1.visibility = View.VISIBLE
                    if (quantificationStatus == 0) {
                        it.detailsCheckPk1.text = "未完成"
                        it.detailsCheckPk1.isChecked = false
                    } else {
                        it.detailsCheckPk1.text = "已完成"
                        it.detailsCheckPk1.isChecked = true
                    }
                }
            }
            // For types other than 0, detailsTvPk1 shows sort; type 0 keeps the value and unit.
            if (data?.quantificationType != 0) {
                it.detailsTvPk1.text = "${data?.sort}"
            }
            // The weight is shown through a string template, so a null weight or null data is
            // displayed as "null".
            it.detailsTvPk2.text = "${data?.weight}"

        }
    }

    private fun submitData() {
        if (dataCheck()) {
            val score = binding?.updateKp?.text.toString().toDouble()
            // A new object replaces any earlier scoreKeyresult instead of editing it, so only the
            // score is set on what the caller receives.
            val ret = ScoreKeyresults(score = score)
            data?.scoreKeyresult = ret
            // The data object the caller set is changed in place and handed back, so the caller
            // sees the new score even without a callback.
            callback?.invoke(data)
            dialog?.dismiss()
        }
    }


    fun dataCheck(): Boolean {
        // An empty field, or one that is no number (a lone "."), asks for a score.
        if (binding?.updateKp?.text.toString().toDoubleOrNull() == null) {
            toast("请输入评分")
            return false
        }
        // The score is parsed as submitData stores it, fraction included, and must not exceed
        // maxScore; over the limit the score rule is shown.
        if (binding?.updateKp?.text.toString().toDouble() > maxScore) {
            AssessmentUtils.showScoreRule(this.scoreRules, context)
            return false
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
