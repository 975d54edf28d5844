/*
 * Lets the user edit a score passed in through arguments and returns the edited text. onCreate
 * reads the score. onViewCreated prefills the box and mirrors later edits into the etScore field
 * through a TextWatcher. Confirm hands that field to callback before dismissing, as plain text
 * with no parsing or range check.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogEditNumberBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class EditNumberDialog : OkrBaseDialog() {
    companion object{
        private const val ITEM_SCORE = "score"
        fun newInstance(score: String): EditNumberDialog {
            return EditNumberDialog().also {
                val bundle = Bundle()
                bundle.putString(ITEM_SCORE, score)
                it.arguments = bundle
            }
        }
    }

    private var binding: DialogEditNumberBinding? = null
    var callback: ((String) -> Unit)? = null
    /**
     * Empty when the argument is missing, so the box starts blank and confirm would send an empty
     * string.
     */
    lateinit var itemScore: String
    lateinit var itemId: String
    /**
     * Holds the current trimmed input. It starts as the prefilled score.
     */
    var etScore: String = ""

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogEditNumberBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            etScore.setText(itemScore)
            // The binding has a view also named etScore, and inside apply the bare name resolves
            // to that view, so the field must be qualified with this@EditNumberDialog.
            this@EditNumberDialog.etScore = itemScore
            tvCancel.setOnClickListener { dismiss() }
            tvSure.setOnClickListener {
                callback?.invoke(this@EditNumberDialog.etScore)
                dismiss()
            }
            // The watcher is added after setText, so the prefilled score is copied to the field above.
            // Confirming without typing sends the prefilled score.
            etScore.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the box stores an empty value, so sure sends what the box shows.
                    if (s.toString().isEmpty()){
                        //输入框为空不限制
                        this@EditNumberDialog.etScore = ""
                        return
                    }
                    // Trimming comes after the empty check, so whitespace-only input is still
                    // stored as empty: typing " 85 " stores "85" and typing "  " stores "".
                    this@EditNumberDialog.etScore = s.toString().trim()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        itemScore = arguments?.getString(ITEM_SCORE) ?: ""
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Uses its own theme and stays a normal dialog rather than a bottom sheet.
     */
    override fun getTheme() = R.style.edit_dialog_theme
    override fun useBottomSheet() = false

}
