/*
 * Bottom-sheet dialog for editing one line of text. Its title, starting text and length limit come
 * in through the fragment arguments and are read when the view is built. The limit is applied both
 * as an input filter and by cutting the starting text. Focus is put on the box and showInputMethod
 * is called after it. Both buttons call hideInputMethod before dismissing, and only done passes
 * text to the callback.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PopupDescEditBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * Edits one line of text under a title: the box starts with the given content and takes at most
 * the given number of characters. Done gives the trimmed text to the callback; cancel gives
 * nothing.
 */
class EditDescriptionDialog : OkrBaseDialog() {
    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val MAX_LENGTH = "max_length"

        fun newInstance(title: String, content: String, maxLength: Int): EditDescriptionDialog {
            return EditDescriptionDialog().also {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putString(CONTENT, content)
                bundle.putInt(MAX_LENGTH, maxLength)
                it.arguments = bundle
            }
        }
    }

    private var binding: PopupDescEditBinding? = null
    private var mCallback: ((String) -> Unit)? = null

    /** Gets the text on done. */
    var callback: ((String) -> Unit)?
        get() = mCallback
        @JvmName("assignCallback")
        set(value) {
            mCallback = value
        }

    fun setCallback(callback: ((String) -> Unit)?) {
        mCallback = callback
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = PopupDescEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a limit of 0 or less means no limit at all: no filter is set and
        // the text is not cut.
        val maxLength = arguments?.getInt(MAX_LENGTH, 0) ?: 0
        binding?.apply {
            title.text = arguments?.getString(TITLE) ?: ""
            if (maxLength > 0) {
                // The LengthFilter stops typing or pasting from going past maxLength characters.
                tdaEtDesc.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            val content = arguments?.getString(CONTENT) ?: ""
            // Starting text longer than the limit keeps only its first maxLength characters. For
            // example, 12 characters with a limit of 10 shows the first 10.
            tdaEtDesc.setText(if (maxLength > 0 && content.length > maxLength) content.substring(0, maxLength) else content)
            // This puts the cursor after the last character, so typing continues the existing
            // text.
            tdaEtDesc.setSelection(tdaEtDesc.text.length)
            tdaEtDesc.requestFocus()
            cancel.setOnClickListener {
                hideInputMethod()
                dismiss()
            }
            done.setOnClickListener {
                hideInputMethod()
                // The text is trimmed, so input made only of spaces reaches the callback as an
                // empty string.
                mCallback?.invoke(tdaEtDesc.text.toString().trim())
                dismiss()
            }
        }
        showInputMethod()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.edit_dialog_theme
    override fun useBottomSheet() = true
}
