/*
 * Lets the user pick one process name from a list passed in the arguments and returns that name
 * through callback. onCreate reads the list and a start index, and onViewCreated loads the list
 * into the processName picker before selecting that index. The select listener records the chosen
 * text, and tvSelect hands it to callback and dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyRelatedProcessBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class ModifyRelatedProcessDialog : OkrBaseDialog() {
    companion object {

        private const val DATALIST = "DATALIST"
        private const val POSITION = "POSITION"
        /**
         * The list goes into the Bundle as a string ArrayList, so the dialog gets it back from its
         * arguments.
         */
        fun newInstance(posi: Int, list: ArrayList<String>): ModifyRelatedProcessDialog {
            val dialog = ModifyRelatedProcessDialog()
            val bundle = Bundle()
            bundle.putInt(POSITION, posi)
            bundle.putStringArrayList(DATALIST, list)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var binding: DialogModifyRelatedProcessBinding? = null

    private var position = -1
    /**
     * Anything set here from outside is replaced in onCreate by the argument list, or by an empty
     * list.
     */
    var nameList: List<String> = mutableListOf()
    var callback: ((String) -> Unit)? = null
    /**
     * Stays empty until the picker's select listener reports a choice, and tvSelect passes it on
     * as it is.
     */
    private var selected = ""
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogModifyRelatedProcessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancle.setOnClickListener {
                dismiss()
            }

            tvSelect.setOnClickListener {
                // callback gets the name text, not its index.
                callback?.invoke(selected)
                dismiss()
            }
            // setData comes before setSelected so the index refers to the loaded names.
            processName.setData(nameList)
            processName.setmTextSize(12f)
            processName.setOnSelectListener { text ->
                selected = text
            }

            processName.setSelected(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or missing arguments both give 0, the first name.
        position = arguments?.getInt(POSITION) ?: 0
        nameList = arguments?.getStringArrayList(DATALIST) ?: mutableListOf()
    }

    override fun onResume() {
        super.onResume()
        setBottomSheetTouchCancelable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun useBottomSheet(): Boolean {
        return true
    }
}
