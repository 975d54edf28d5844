/*
 * Edits a key result's title in a bottom-sheet dialog, with support for @-mentions of employees.
 * getInstance stores the key result as JSON in the arguments, onCreate parses it back into
 * keyResult, and onViewCreated shows the title in the text field after passing it through
 * AtTextTransUtils.matcher. Typing a single "@" records its index in inputPosi and opens the
 * employee picker, whose callback swaps that "@" for user spans. On complete, each User span
 * becomes formatted text, and the updated key result goes to callback before the dialog closes.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.AtUserTranslateUtils
import com.torromex.okrt.android.util.JsonUtils
import com.torromex.okrt.android.util.method.MethodContext
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.Weibo

class UpdateKrTitleDialog : OkrBaseDialog() {
    private val atEmployeeDialog: AtEmployeeDialog by lazy {
        AtEmployeeDialog.newInstance()
    }
    lateinit var keyResult: KeyresultsPojo
    var callback: ((KeyresultsPojo) -> Unit)? = null
    /**
     * Index of the most recently typed "@", written by onTextChanged and read by the picker
     * callback to know where to delete it and insert users.
     */
    private var inputPosi = 0
    val methodContext: MethodContext by lazy {
        MethodContext()
    }
    /**
     * Looks the field up on every access, so it can only be used while the fragment has a view;
     * requireView throws otherwise.
     */
    private val update_kr_title_content: EditText get() = requireView().findViewById(R.id.update_kr_title_content)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.ca_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.complete).setOnClickListener {
            val s = update_kr_title_content.text.toString()
            // A blank or whitespace-only title skips the callback, but the dialog still closes, so
            // the old title is kept.
            if (s.trim().isNotEmpty()) {
                // Turn every mentioned user span into its serialized @-info text
                val editable = Editable.Factory.getInstance().newEditable(update_kr_title_content.text)
                val spans = editable.getSpans(0, editable.length, User::class.java)
                for (user in spans.asList()) {
                    // Span positions are read again on each pass from the same editable, so
                    // earlier replacements that change its length do not leave later offsets
                    // stale.
                    val spanStart = editable.getSpanStart(user)
                    val spanEnd = editable.getSpanEnd(user)
                    // The four arguments fill the placeholders of atInfo in order.
                    val atText = String.format(
                            AtUserTranslateUtils.atInfo,
                            0, user.id, user.name.toString(), "#3068FF"
                    )
                    editable.replace(spanStart, spanEnd, atText)
                }
                keyResult.title = editable.toString()
                callback?.invoke(keyResult)
            }
            dismiss()
        }

        methodContext.method = Weibo
        methodContext.init(update_kr_title_content)

        atEmployeeDialog.callback = {
            update_kr_title_content.setText(update_kr_title_content.text.delete(inputPosi, inputPosi + 1))
            if (it.isNotEmpty()) {
                // Every span is inserted at inputPosi, so the users are walked backwards to keep
                // their order.
                it.indices.reversed().forEach { index ->
                    (update_kr_title_content.text as SpannableStringBuilder).insert(
                            inputPosi,
                            methodContext.newSpannable(it[index])
                    )
                }
            }
            update_kr_title_content.requestFocus()
            update_kr_title_content.setSelection(update_kr_title_content.text.trim().length)
        }
        update_kr_title_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) return
                // Only one-character insertions are checked, so pasting text that contains "@"
                // never opens the picker.
                if (count == 1) {
                    val toString = s.toString()
                    val substring = toString.substring(start, start + 1)
                    if ("@" == substring) {
                        atEmployeeDialog.show(parentFragmentManager)
                        // For "ab@" the "@" arrives with start 2, so the callback later deletes
                        // the range 2 to 3.
                        inputPosi = start
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, placing the caret at the end only when the field has none.
                if (update_kr_title_content.selectionEnd < 0) {
                    update_kr_title_content.setSelection(update_kr_title_content.text.length)
                }
            }

        })
        // A null title leaves the field empty.
        keyResult.title?.let {
            update_kr_title_content.setText(AtTextTransUtils.matcher(it))
            update_kr_title_content.setSelection(update_kr_title_content.text.length)
        }


    }

    override fun onResume() {
        super.onResume()

        showInputMethod()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // keyResult is lateinit and is first read in onViewCreated, which runs after onCreate, so
        // this assignment must succeed before the view is set up.
        keyResult = JsonUtils.fromJson(arguments?.getString(KEYRESULT), KeyresultsPojo::class.java)
    }
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.okr_update_kr_title_popup, container, false)
    override fun getTheme(): Int = R.style.edit_dialog_theme
    companion object {
        const val KEYRESULT = "KEY_RESULT"

        /**
         * Serialising the key result into the arguments lets onCreate rebuild it when the fragment
         * is recreated.
         */
        fun getInstance(keyResult: KeyresultsPojo): UpdateKrTitleDialog {
            val bundle = Bundle().apply {
                putString(KEYRESULT, JsonUtils.toJson(keyResult))
            }
            return UpdateKrTitleDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun useBottomSheet(): Boolean {
        return true
    }
}
