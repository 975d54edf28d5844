/*
 * Collects a required rejection note in a full-screen bottom-sheet dialog and passes the typed
 * text to the callBack given at construction. The cancel button dismisses without calling back.
 * The confirm button goes through submitData, which checks the text with dataCheck before invoking
 * callBack and dismissing.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogTurnDownBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class DialogTurnDown(val callBack: (chooseData: String) -> Unit = {}) : OkrBaseDialog() {

    private var binding: DialogTurnDownBinding? = null
    var maxScore = 0

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogTurnDownBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        binding?.let {
            it.caCancel.setOnClickListener {
                dialog?.dismiss()
            }
            it.complete.setOnClickListener {
                submitData()
            }
        }
        setCanceledOnTouchOutside(false)

    }

    private fun submitData() {
        if (dataCheck()) {
            // dataCheck has just rejected null or empty text, so the callback always receives a
            // non-empty note.
            callBack.invoke(binding?.etDesc?.text.toString())
            dialog?.dismiss()
        }
    }

    fun dataCheck(): Boolean {
        if (binding?.etDesc?.text.isNullOrEmpty()) {
            toast("请输入驳回说明")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Multiplying before dividing keeps integer precision: a 2000 px tall device gives 2000 *
        // 9 / 10 = 1800.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the inflated views are not held after the view is gone; later binding?. calls
        // then do nothing.
        binding = null
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
