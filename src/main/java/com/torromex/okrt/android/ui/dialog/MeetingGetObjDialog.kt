/*
 * Bottom-sheet dialog with one action row and a cancel button. newInstance stores an optional
 * String in the arguments Bundle, and onCreate copies it into actionType. onViewCreated uses that
 * text as the row label when it is non-empty. Tapping the row invokes the no-argument callback and
 * dismisses, while cancel only dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingGetObjBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class MeetingGetObjDialog : OkrBaseDialog() {
    companion object {
        private const val CACHE_SIZE = "cache_size"

        /**
         * The string may be null; onCreate turns a missing or null value into an empty actionType.
         */
        fun newInstance(type: String? = ""): MeetingGetObjDialog {
            val dialog = MeetingGetObjDialog()

            val bundle = Bundle()
            bundle.putString(CACHE_SIZE, type)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var binding: DialogMeetingGetObjBinding? = null

    var callback: (() -> Unit)? = null
    var actionType: String = ""
    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogMeetingGetObjBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionType = arguments?.getString(CACHE_SIZE) ?: ""
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.dialogCancel?.setOnClickListener() {
                dismiss()
            }
            // The callback runs before dismiss, so the caller reacts while the dialog is still
            // attached.
            it.dialogList?.setOnClickListener(){
                callback?.invoke()
                dismiss()
            }
        }
        // Null or empty actionType leaves the layout's own row text in place, so newInstance()
        // with no argument keeps the default wording.
        if(!TextUtils.isEmpty(actionType)){
            binding?.dialogList?.setText(actionType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
