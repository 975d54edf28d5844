/*
 * Shows a bottom-sheet picker of the scores 1分 to 10分 and hands the chosen number back through
 * callback. The starting score comes from the fragment arguments in onCreate, which runs before
 * onViewCreated fills and preselects the picker. The select listener parses each picked label back
 * into position. Tapping tvSelect passes the current position to callback and dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyConfidentBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class ModifyConfidentDialog : OkrBaseDialog() {
    companion object {
        private const val POSITION = "POSITION"

        fun newInstance(posi: Int): ModifyConfidentDialog {
            val dialog = ModifyConfidentDialog()
            val bundle = Bundle()
            bundle.putInt(POSITION, posi)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var binding: DialogModifyConfidentBinding? = null
    /**
     * Holds the score as a number, not as a picker index, so index = position - 1.
     */
    private var position = -1
    var callback: ((Int) -> Unit)? = null
    val list = mutableListOf<String>()
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogModifyConfidentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.tvSelect?.setOnClickListener {
            // If the user never changes the picker, callback receives the starting value from
            // onCreate, even one outside 1..10.
            callback?.invoke(position)
            dismiss()
        }
        initData()
        // Only 1..10 maps to an entry, so position 3 selects index 2, the "3分" label, and any
        // other value leaves the picker unselected.
        if (position in 1..10){
            binding?.confident?.setSelected(position-1)
        }

    }

    private fun initData() {
        for (i in 1..10) {
            list.add("${i}分")
        }

        binding?.confident?.setData(list)
        binding?.confident?.setOnSelectListener { text ->
            // The score is the number in front of the "分" suffix
            val dot = text.indexOf("分");
            // For example, "7分" gives dot = 1, so substring(0, 1) is "7" and position becomes 7.
            position = text.substring(0, dot).toInt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 for a missing key, and the elvis only applies when there are no
        // arguments at all.
        position = arguments?.getInt(POSITION) ?: 5
        // Treats 0 as unset, so newInstance(0) opens the picker at 5分.
        if (position == 0) position = 5
    }

    override fun onResume() {
        super.onResume()
        setBottomSheetTouchCancelable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog does not hold destroyed views, and later binding?. calls
        // do nothing.
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun useBottomSheet(): Boolean {
        return true
    }
}
