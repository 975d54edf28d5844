/*
 * Shows a bottom-sheet list of strings from a string-array resource and reports the tapped row's
 * index. View setup refills lists, which the lazily built AdapterSingleChose receives, checks the
 * first row, and on a tap calls itemClick with the position, then dismisses. onResume sizes the
 * sheet.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogChosePublicityBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class DialogChoseChose : OkrBaseDialog() {

    private var binding: DialogChosePublicityBinding? = null
    val lists = mutableListOf<String>()
    var itemClick: ((Int) -> Unit)? = null

    /**
     * Receives the lists instance itself and is created on first access, which comes after lists
     * has been filled in onViewCreated.
     */
    val adapter: AdapterSingleChose by lazy { AdapterSingleChose(requireContext(), lists) }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogChosePublicityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing first keeps entries from doubling if the view is created again on the same
        // dialog instance.
        lists.clear()
        lists.addAll(
            resources.getStringArray(
                R.array.asssessment_publicity_type
            )
        )
        setCanceledOnTouchOutside(true)
        binding?.run {
            listTempleteView.adapter = adapter
            listTempleteView.setItemChecked(0, true)
            // The callback gets the raw row index, which follows the string-array order.
            listTempleteView.setOnItemClickListener { _, _, position, _ ->
                itemClick?.invoke(position)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Peek height is nine tenths of the device height in integer math, e.g. 2000 gives 1800.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
