/*
 * A bottom text-entry dialog. newInstance copies title, hint and preset text into plain
 * properties, and onViewCreated pushes these and the fragment itself into the binding. inputEnter
 * reads the edit field and refuses empty input with a toast. Otherwise it hands the text to
 * inputCallback and dismisses.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogInputContentBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.ToastUtils

class DialogInputContent : OkrBaseDialog() {
    lateinit var databind: DialogInputContentBinding
    var title: String? = ""
    var hintText: String? = ""
    var text: String? = ""
    /**
     * Receives only non-empty text. If it is null, confirming just closes the dialog.
     */
    var inputCallback: ((content: String) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databind =
            DataBindingUtil.inflate(inflater, R.layout.dialog_input_content, container, false)
        return databind.root
    }

    fun inputEnter() {
        // The check is isEmpty, not isBlank, so an entry of two spaces passes and is delivered.
        val value = databind.etDesc.text.toString()
        if (value.isEmpty()) {
            ToastUtils.toast(requireContext(), "请输入内容")
            return
        }
        inputCallback?.invoke(value)
        dismiss()
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * Values are copied into the binding once here, so later changes to title, hintText or text
     * are not reflected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        databind.dialog = this
        databind.title = title
        databind.hintText = hintText
        databind.text = text
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1, -2)
    }

    override fun getTheme(): Int {
        return com.torromex.okrt.android.R.style.edit_dialog_theme
    }

    /**
     * Carries the three display strings, each nullable and defaulting to empty.
     */
    data class InputDataBean(
        var title: String? = "",
        var hintText: String? = "",
        var text: String? = ""
    )

    companion object {
        /**
         * Copies only the bean's fields. inputCallback must be set on the returned instance
         * separately.
         */
        fun newInstance(bean: InputDataBean): DialogInputContent {
            val fragment = DialogInputContent()
            fragment.title = bean.title
            fragment.hintText = bean.hintText
            fragment.text = bean.text
            return fragment
        }
    }
}
