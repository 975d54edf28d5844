/*
 * Collects an objective title and an optional description, then hands both to callback when the
 * user taps done or presses send on the title field. Typing a single "@" into the title opens an
 * employee picker, and inputPosi records where that "@" sits. The picker's callback removes the
 * "@" and inserts one span per picked user at that spot. onCreate reads the TITLE and CONTENT
 * arguments, and the first onResume writes them into the fields. The title goes through
 * AtUserTranslateUtils.appendSpanText before it is passed on, while the description is only
 * trimmed.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMakeObjBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.Weibo

class MeetingMakeObjDialog: OkrBaseDialog() {
    private var binding: DialogMakeObjBinding? = null
    /**
     * Holds argument text until onResume writes it. It is an empty string when the argument is
     * absent and null after the first resume.
     */
    private var titleContent: String? = null
    private var content: String? = null
    private val contentLengthLimit = 150


    val atEmployeeDialog by lazy { TaskAtEmployeeDialog.newInstance() }
    val methodContext by lazy { MethodContext() }
    /**
     * Receives the converted title and the trimmed description. It is not called while the title
     * is blank.
     */
    var callback: ((title: String, content: String?) -> Unit)? = null

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogMakeObjBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.cancel.setOnClickListener {
                dismiss()
            }

            // Ignores taps while the title is empty or only whitespace, so callback never gets a
            // blank title.
            it.done.setOnClickListener { _ ->
                if (TextUtils.isEmpty(it.etObjTitle.text?.trim().toString())) {
                    return@setOnClickListener
                }
                callback?.invoke(AtUserTranslateUtils.appendSpanText(it.etObjTitle), it.etObjDesc.text?.trim()?.toString())
                dismiss()
            }

            // Typing "@" opens the employee picker; picked users replace the "@" as spans
            methodContext.method = Weibo
            methodContext.init(it.etObjTitle)
            // Runs when the picker returns. It deletes the "@" at inputPosi even if the list is
            // empty, then puts the caret at the end of the trimmed title.
            atEmployeeDialog.callback = { list: List<User> ->
                it.etObjTitle.text = it.etObjTitle.text.delete(inputPosi, inputPosi + 1)
                if (!list.isNullOrEmpty()) {
                    // Inserts from the last user to the first at the same offset, so the spans end
                    // up in list order. For [A, B], B goes in first, then A lands before it,
                    // giving A B.
                    var i: Int = list.size - 1
                    while (i >= 0) {
                        val user = list[i]
                        (it.etObjTitle.text as SpannableStringBuilder).insert(inputPosi, methodContext.newSpannable(user))
                        i--
                    }
                }
                it.etObjTitle.requestFocus()
                it.etObjTitle.setSelection(it.etObjTitle.text.trim().length)
            }

            it.etObjTitle.filters = arrayOf(InputFilter.LengthFilter(contentLengthLimit))
            it.etObjTitle.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (v.text.trim().toString().isEmpty()) {
                        // Returns true for a blank title as well, so the send action counts as
                        // handled but nothing is submitted.
                        return@setOnEditorActionListener true
                    }
                    callback?.invoke(AtUserTranslateUtils.appendSpanText(it.etObjTitle), it.etObjDesc.text?.trim()?.toString())
                    dismiss()
                    return@setOnEditorActionListener true
                }
                false
            }

            it.etObjTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // count == 1 limits the check to one inserted character, so an "@" inside a
                    // longer paste does not open the picker. start is that character's offset.
                    if (!s.isNullOrEmpty() && count == 1) {
                        val input: String = s.toString().substring(start, start + 1)
                        if ("@" == input) {
                            atEmployeeDialog.show(childFragmentManager)
                            inputPosi = start
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogMatchParent()
        showInputMethod()

        // The argument text is written into the fields once, then cleared so later resumes keep edits.
        if (!TextUtils.isEmpty(titleContent)) {
            binding?.etObjTitle?.setText(titleContent)
        }
        if (!TextUtils.isEmpty(content)) {
            binding?.etObjDesc?.setText(content)
        }
        titleContent = null
        content = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleContent = arguments?.getString(TITLE) ?: ""
        content = arguments?.getString(CONTENT) ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.edit_dialog_theme

    /**
     * Offset of the latest "@" typed in the title. The text watcher writes it and the picker
     * callback reads it.
     */
    var inputPosi = 0

    companion object {
        private const val TITLE = "TITLE"
        private const val CONTENT = "CONTENT"

        fun newInstance(title: String = "", content: String = "") =
            MeetingMakeObjDialog().apply {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putString(CONTENT, content)
                this.arguments = bundle
            }
    }
}
