/*
 * Bottom sheet with two options and a cancel button that reports the chosen option as a number
 * through callback. newInstance stores a type string in the arguments, onCreate reads it back, and
 * onViewCreated uses it to pick the option labels. "choose" gives role labels, and any other value
 * gives visibility labels. Each onResume places the dialog at the bottom.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMemberSetMenuBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * CLassName:  MemberSetMenuDialog
 */
class MemberSetMenuDialog : OkrBaseDialog() {

    private var binding: DialogMemberSetMenuBinding? = null
    var type: String = ""

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogMemberSetMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the safe call yields null and toString turns it into the text "null",
        // which takes the else branch. A missing key gives the empty default.
        type = arguments?.getString(CHOOSE_TYPE, "").toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            if (type == "choose") {
                binding?.tvSuperman!!.text = "管理员"
                binding?.tvMember!!.text = "成员"
            } else {
                binding?.tvSuperman!!.text = "仅加入成员可见"
                binding?.tvMember!!.text = "企业所有成员可见"
            }
            dialogCancel.setOnClickListener { dismiss() }
            tvSuperman.setOnClickListener {
                // The first option reports 1 and the second reports 2 under both label sets, so
                // the caller reads the number according to the type it passed. Cancel reports
                // nothing.
                callback?.invoke(1)
                dismiss()
            }
            tvMember.setOnClickListener {
                callback?.invoke(2)
                dismiss()
            }
        }
    }

    var callback: ((Int) -> Unit)? = null
    var position: Int = 0
    override fun onResume() {
        super.onResume()
        setDialogBottom()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        const val CHOOSE_TYPE = "CHOOSE"

        fun newInstance(type: String): MemberSetMenuDialog {
            val dialog = MemberSetMenuDialog()
            val args = Bundle()
            args.putString(CHOOSE_TYPE, type)
            dialog.arguments = args
            return dialog
        }
    }
}
