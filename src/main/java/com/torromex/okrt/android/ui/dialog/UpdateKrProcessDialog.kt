/*
 * Shows a bottom-sheet dialog for updating one key result, either as a numeric progress value or
 * as a done/not-done status. onCreate parses the key result from the JSON argument. The text
 * watcher, the done switch and the confirm button then change that same object in place, and the
 * confirm button hands it to callback together with the description field. After the view is
 * built, getData asks OkrVm for the key result's distribution and observes it. For automated key
 * results, that distribution narrows the range a user may enter manually, or disables input
 * entirely.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.OkrUpdateKpPopupBinding
import com.torromex.okrt.android.pojo.KeyResultsDistribution
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson
import java.util.Locale

class UpdateKrProcessDialog : OkrBaseDialog() {

    /**
     * Non-null only between getBindingContentView and onDestroyView, so every use goes through
     * binding?.run.
     */
    private var binding: OkrUpdateKpPopupBinding? = null
    /**
     * Stored only when keyResult.automationState is 1; while it stays null, the confirm check uses
     * the key result's own start and end instead.
     */
    private var keyResultDistribution: KeyResultsDistribution? = null
    val okrVm: OkrVm by lazy {
        ViewModelProvider(this).get(OkrVm::class.java)
    }
    /**
     * Receives the edited keyResult and the description EditText; the dialog never reads the
     * description itself.
     */
    var callback: ((keyresultsPojo: KeyresultsPojo, et_desc: EditText) -> Unit)? = null
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = OkrUpdateKpPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val dialog = this@UpdateKrProcessDialog
            caCancel.setOnClickListener {
                dismiss()
            }
            complete.setOnClickListener {
                // Type 0 is numeric progress; any other type skips validation and passes keyResult
                // with the status already set by showDoneStatus.
                if (dialog.keyResult.quantificationType == 0) {
                    if (TextUtils.isEmpty(etProcess.text)) {
                        return@setOnClickListener
                    }
                    val parseDouble = String.format(Locale.US, "%.2f", etProcess.text?.toString()?.toDouble()).toDouble()
                    if (keyResultDistribution != null) {
                        // Equal manual start and end mean the whole range is automated, so no
                        // manual value is accepted.
                        if (keyResultDistribution?.manualStartValue == keyResultDistribution?.manualEndValue) {
                            dialog.toast("进度为智能推进，不能手动设置了")
                            return@setOnClickListener
                        }
                        // Both bounds are inclusive: with a manual range of 10 to 50, 50 passes
                        // and 50.01 is rejected.
                        if (parseDouble > keyResultDistribution?.manualEndValue!!) {
                            dialog.toast("进度值超过了最大进度，请修改")
                            return@setOnClickListener
                        }
                        if (parseDouble < keyResultDistribution?.manualStartValue!!) {
                            dialog.toast("进度值小于最小进度，请修改")
                            return@setOnClickListener
                        }
                    } else {
                        // Without a distribution, the key result's own quantification range bounds
                        // the value.
                        if (parseDouble > dialog.keyResult.quantificationEnd) {
                            dialog.toast("进度值超过了最大进度，请修改")
                            return@setOnClickListener
                        }
                        if (parseDouble < dialog.keyResult.quantificationStart) {
                            dialog.toast("进度值小于最小进度，请修改")
                            return@setOnClickListener
                        }
                    }
                    // Writes the rounded value only after it has passed the bounds checks above.
                    dialog.keyResult.quantificationActualValue = parseDouble
                }
                callback?.invoke(dialog.keyResult, etDesc)
                dismiss()
            }
            etProcess.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text leaves the previous actual value in place.
                    if (s?.toString()?.trim()?.toDoubleOrNull() != null) {
                        //保留2位小数
                        val parseDouble =
                            String.format(Locale.US, "%.2f", s.toString().trim().toDouble()).toDouble()
                        dialog.keyResult.quantificationActualValue = parseDouble
                    }
                }
            })
            // Draws a stroked background around the progress row only while the field has focus.
            etProcess.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    llProcess.background =
                        ContextCompat.getDrawable(dialog.requireContext(), R.drawable.shape_stroke_12_0077ff_bg)
                } else {
                    llProcess.background = null
                }
            }
            // Maps the switch state to status 1 or 0; showDoneStatus sets the switch back to the
            // same state, which does not fire this listener again.
            swDoneStatus.setOnCheckedChangeListener { buttonView, isChecked ->
                dialog.showDoneStatus(if(isChecked) 1 else 0)
            }
            // The hint is visible only for automated key results; getData later fills in its text.
            tvHintProgress.show(dialog.keyResult.automationState == 1)
        }

        // getData only starts the request, and its result arrives later through the observer, so
        // initData fills the static fields first.
        getData()
        initData()
    }

    private fun getData() {
        okrVm.getKeyResultsDistribution(keyResult.id)
        // Each emission replaces keyResultDistribution and rewrites the hint, but only for
        // automated key results.
        okrVm.keyResultsDistribution.observe(this) {
            if (keyResult.automationState == 1) {
                keyResultDistribution = it
                binding?.run {
                    // A non-empty manual range is shown to the user; an empty range disables both
                    // input fields instead.
                    if (it.manualStartValue != it.manualEndValue) {
                        tvHintProgress.text = "有[${it.alignAtMeAutomationValue}${it.unit}]已被设置为智能进度，可手动更新的进度只能在[${it.manualStartValue}${it.unit}-${it.manualEndValue}${it.unit}]之间哦~"
                    }
                    else{
                        tvHintProgress.text = "有[${it.alignAtMeAutomationValue}${it.unit}]已被设置为智能进度，不能手动更新进度哦"
                        etProcess.isEnabled = false
                        etDesc.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreate from the arguments, so it is ready before onViewCreated reads it.
     */
    lateinit var keyResult: KeyresultsPojo

    private fun initData() {
        initQuantify(keyResult.quantificationType)
        val quantificationUnit = keyResult.quantificationUnit
        binding?.run {
            krUnit.text = quantificationUnit
        }
    }


    /**
     * position is the quantification type: 1 shows the done/not-done controls, and any other value
     * shows the numeric progress row.
     */
    private fun initQuantify(position: Int) {
        binding?.run {
            if (position == 1) {
                llProcess.visibility = View.GONE
                llDone.visibility = View.VISIBLE
                krType.text = "未完成/已完成"
                krType.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.kr_done
                    ), null, null, null
                )
                tv1.text = "更新完成状态"
                tvLastProcess.text = "上次KR状态：${if(keyResult.quantificationStatus == 1) "已完成" else "未完成"}"

                tvUnDone.isSelected = true
                // Replaces the default selection on the line above with the stored status.
                showDoneStatus(keyResult.quantificationStatus)
            }
            else {

                llProcess.visibility = View.VISIBLE
                llDone.visibility = View.GONE
                krType.text = keyResult.quantificationUnit
                // With start 0, end 100 and unit "%", this shows "0% — 100%".
                krType.text =
                    "${keyResult.quantificationStart}${keyResult.quantificationUnit} — ${keyResult.quantificationEnd}${keyResult.quantificationUnit}"
                krType.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.kr_process_add
                    ), null, null, null
                )
                tv1.text = "更新KR进度"
                tvLastProcess.text = "上次KR进度：${keyResult.quantificationActualValue}${keyResult.quantificationUnit}"
            }
        }
    }

    companion object {
        const val KEYRESULT = "KEY_RESULT"
        /**
         * The key result is passed as a Gson JSON string in the arguments bundle and parsed again
         * in onCreate.
         */
        fun getInstance(keyResult: KeyresultsPojo): UpdateKrProcessDialog {
            val dialog = UpdateKrProcessDialog()
            val bundle = Bundle()
            bundle.putString(KEYRESULT, Gson().toJson(keyResult))
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * posi 1 means done and 0 means not done; it is also written into keyResult so that confirming
     * carries the status.
     */
    private fun showDoneStatus(posi: Int) {
        binding?.run {
            tvUnDone.isSelected = posi == 0
            tvDoneStatus.isSelected = posi == 1
            keyResult.quantificationStatus = posi
            swDoneStatus.isChecked = posi == 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = arguments?.getString(KEYRESULT)
        keyResult = Gson().fromJson(json, KeyresultsPojo::class.java)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Peek height is nine tenths of the device height, e.g. 2000 px gives 1800 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }
}
