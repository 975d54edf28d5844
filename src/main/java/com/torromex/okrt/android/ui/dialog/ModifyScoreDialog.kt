/*
 * Shows an editable score with minus and plus buttons and submits it through the view model. The
 * id and starting score come in as fragment arguments. onCreate reads them and onViewCreated puts
 * the score into the text field. Typing and button steps both keep the float etScore in step with
 * the field, and confirming sends etScore to updateOkrScore. The callback gets the field's text,
 * and the dialog closes, only when the view model's updateSucc fires.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.coorchice.library.utils.LogUtils
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyScoreBinding
import com.torromex.okrt.android.pojo.UpdateScore
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.OkrVm

class ModifyScoreDialog : OkrBaseDialog(), View.OnClickListener {

    companion object {
        private const val ITEM_SCORE = "score"
        private const val ITEM_ID = "id"
        fun newInstance(score: String?, id: String): ModifyScoreDialog {
            val fragment = ModifyScoreDialog()
            val args = Bundle()
            args.putString(ITEM_SCORE, score)
            args.putString(ITEM_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var itemId: String
    lateinit var itemScore: String
    /**
     * Working score; it is sent as "$etScore", so 7 goes out as "7.0".
     */
    var etScore: Float = 0f
    var callback: ((String) -> Unit)? = null
    private var binding: DialogModifyScoreBinding? = null
    val okrVm: OkrVm by lazy {
        ViewModelProvider(this)[OkrVm::class.java]
    }


    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogModifyScoreBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.etScore.setText(itemScore)
            it.tvCancel.setOnClickListener {
                dismiss()
            }
            // A starting score that is not a number, such as an empty one, starts the counter at
            // 0.
            etScore = itemScore.toFloatOrNull() ?: 0f
            it.tvMinus.setOnClickListener(this)
            it.tvAdd.setOnClickListener(this)
            it.tvSure.setOnClickListener(this)
            // The callback reads the field when success arrives, not the value that was sent.
            okrVm.updateSucc.observe(this) { _ ->
                callback?.invoke(it.etScore.text.toString())
                dismiss()
            }
            it.etScore.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each button setText also lands here and re-parses the field, so after the clamps
                // etScore becomes exactly 0 or 10. An empty field returns early and leaves etScore
                // at its last value. Non-numeric text gives 0.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) return
                    LogUtils.e(s.toString())
                    etScore = s.toString().toFloatOrNull() ?: 0F
                }

            })
            // Puts the cursor after the last character.
            it.etScore.setSelection(it.etScore.text.toString().length)
        }
    }

    override fun onClick(v: View?) {
        binding?.let {
            when (v?.id) {
                R.id.tv_minus -> {
                    // Example: 0.5 minus 1 gives -0.5, which is below 0, so the field shows "0.0"
                    // and the watcher resets etScore to 0.
                    etScore -= 1
                    if (etScore < 0) {
                        it.etScore.setText("0.0")
                        toast("最小分数为0分")
                    } else {
                        it.etScore.setText("$etScore")
                    }
                    it.etScore.setSelection(it.etScore.text.toString().length)
                }
                R.id.tv_add -> {
                    etScore += 1
                    // Example: 9.5 plus 1 gives 10.5, so the field shows "10" and the watcher sets
                    // etScore to 10. 9 plus 1 reaches exactly 10 and takes this branch too, with
                    // the toast.
                    if (etScore >= 10) {
                        it.etScore.setText("10")
                        toast("最大分数为10分")
                    } else {
                        it.etScore.setText("$etScore")
                    }
                    it.etScore.setSelection(it.etScore.text.toString().length)
                }
                R.id.tv_sure -> {
                    okrVm.updateOkrScore(UpdateScore(itemId, "$etScore"))
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.edit_dialog_theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so both lateinit fields are set before
        // onViewCreated reads them.
        itemId = arguments?.getString(ITEM_ID) ?: ""
        itemScore = arguments?.getString(ITEM_SCORE) ?: ""
    }

    override fun useBottomSheet(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view can be released while the fragment object lives on.
        binding = null
    }
}
