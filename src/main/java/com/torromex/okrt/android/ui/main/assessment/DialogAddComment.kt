/*
 * Bottom-sheet dialog that edits one required piece of text and hands it back through callBack. A
 * caller may set scoreBean before the view is created to prefill the field. Tapping complete
 * checks that the field is not empty, stores the text in scoreBean, calls callBack with it and
 * dismisses; cancel dismisses without calling back. The binding exists only between
 * getBindingContentView and onDestroyView.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAddCommentBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class DialogAddComment(val callBack: ((String) -> Unit) = {}) : OkrBaseDialog() {
    private var binding: DialogAddCommentBinding? = null
    var scoreBean: String? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        this.binding = DialogAddCommentBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is null after onDestroyView, so the listeners and the prefill are set up only
        // while a view exists.
        binding?.let {
            it.caCancel.setOnClickListener {
                this.dialog?.dismiss()
            }
            it.complete.setOnClickListener {
                submitData()
            }
            setCanceledOnTouchOutside(false)
            scoreBean?.let { bean ->
                it.etDesc.setText(bean)
            }

        }
    }

    private fun submitData() {
        if (dataCheck()) {
            scoreBean = binding?.etDesc?.text.toString()
            // scoreBean was assigned a non-null String on the line above, so the non-null
            // assertion holds.
            callBack(scoreBean!!)
            dialog?.dismiss()
        }
    }


    fun dataCheck(): Boolean {
        if (binding?.etDesc?.text.isNullOrEmpty()) {
            toast("请输入评分说明")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        showInputMethod()
        setDialogBottom()
        // The peek height is 90% of the device height in integer math, e.g. 2000 px gives 1800.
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
