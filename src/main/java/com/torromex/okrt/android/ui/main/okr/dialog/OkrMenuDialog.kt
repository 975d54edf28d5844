/*
 * Shows a bottom-sheet menu whose nine rows each report a fixed integer code through callBack and
 * then close the dialog. The host decides what each code does. onResume sets the sheet's peek
 * height to nine tenths of the screen height.
 */
package com.torromex.okrt.android.ui.main.okr.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogOkrMenuBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class OkrMenuDialog : OkrBaseDialog() {
    private var binding: DialogOkrMenuBinding? = null
    /**
     * Gets the code 0 to 8 of the tapped row. If it is null, a tap only closes the menu.
     */
    var callBack: ((type: Int) -> Unit)? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogOkrMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun useBottomSheet(): Boolean = true
    override fun getTheme(): Int = R.style.okr_dialog_theme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null, apply is skipped and no listeners are set.
        binding?.apply {
            dialogDismiss.setOnClickListener {
                dismiss()
            }
            // Codes run from 0 to 8 in the order the rows are wired here. callBack runs before
            // dismiss, so the host gets the code while the dialog is still attached.
            llModifyWeight.setOnClickListener {
               callBack?.invoke(0)
                dismiss()
            }
            llAddKr.setOnClickListener {
                callBack?.invoke(1)
                dismiss()
            }
            llShareOkr.setOnClickListener {
                callBack?.invoke(2)
                dismiss()
            }
            llObjPermissions.setOnClickListener {
                callBack?.invoke(3)
                dismiss()
            }
            llOkrIndex.setOnClickListener {
                callBack?.invoke(4)
                dismiss()
            }
            llCopy.setOnClickListener {
                callBack?.invoke(5)
                dismiss()
            }
            llMoveOkr.setOnClickListener {
                callBack?.invoke(6)
                dismiss()
            }
            llAssignment.setOnClickListener {
                callBack?.invoke(7)
                dismiss()
            }
            llDeleteOkr.setOnClickListener {
                callBack?.invoke(8)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Multiplying before dividing keeps integer precision: a 2000 px screen gives 2000 * 9 /
        // 10 = 1800. Computing 9 / 10 first would give 0.
        setBottomSheetPeekHeight(DeviceUtil.getScreenHeight(context) * 9 / 10)
    }

    /**
     * Clearing binding releases the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        /**
         * Takes no arguments. The caller must set callBack on the returned dialog before the user
         * taps a row.
         */
        fun getInstance(): OkrMenuDialog {
            val dialog = OkrMenuDialog()
            return dialog
        }

    }

}
