/*
 * Offers the actions for an item that is already aligned, shown as a bottom sheet. Each of the
 * three action buttons reports its own code through callback and then dismisses, and the cancel
 * button only dismisses. The codes are 0 for view details, 1 for modify alignment and 2 for cancel
 * alignment. The binding lives from content-view inflation until onDestroyView.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrAlignMenuBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

//已对齐时功能弹窗
class OkrAlignMenuDialog : OkrBaseDialog() {
    private var binding: DialogOkrAlignMenuBinding? = null
    /**
     * Receives 0, 1 or 2 depending on the chosen action. A null callback turns every button into a
     * plain dismiss.
     */
    var callback: ((Int) -> Unit)? = null
    var posi: Int = 0

    companion object {
        fun newInstance(): OkrAlignMenuDialog {
            return OkrAlignMenuDialog()
        }
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogOkrAlignMenuBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are attached only when inflation produced a binding. With no binding, no
        // button responds.
        binding?.let { bind ->
            //取消
            bind.dialogCancel.setOnClickListener {
                dismiss()
            }
            //取消对齐
            bind.cancelAlign.setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }
            //修改对齐
            bind.modifyAlign.setOnClickListener {
                callback?.invoke(1)
                dismiss()
            }
            //查看详情
            bind.goDetails.setOnClickListener {
                callback?.invoke(0)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first show, so setDialogBottom is repeated
        // whenever the dialog comes back to the foreground.
        setDialogBottom()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean {
        //使用BottomSheetDialog样式
        return true
    }
}
