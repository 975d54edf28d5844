/*
 * Lets the user pick a text color and a background color from two fixed palettes of color
 * resources in a bottom sheet. getInstance stores the starting selections in the arguments,
 * onCreate reads them into textCol and textBg, and onViewCreated hands them to the two adapters
 * before loading the palettes. The back button sends both adapters' current selections to callback
 * and closes the dialog, so callback must be set before the user leaves. onResume sizes the sheet
 * to nearly the full screen height.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogSelectTextColorBgBinding
import com.torromex.okrt.android.ui.adapter.TextBgAdapter
import com.torromex.okrt.android.ui.adapter.TextColorAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class SelectTextColorBgDialog : OkrBaseDialog() {
    private var _binding: DialogSelectTextColorBgBinding? = null
    var callback: ((Int, Int) -> Unit)? = null
    val colorAdapter: TextColorAdapter by lazy { TextColorAdapter() }
    val bgAdapter: TextBgAdapter by lazy { TextBgAdapter() }
    /**
     * textCol and textBg hold the starting selection for each adapter, and stay -1 when no
     * arguments were given.
     */
    var textCol = -1
    var textBg = -1
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        _binding = DialogSelectTextColorBgBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    /**
     * 文字颜色
     */
    val colorText = listOf(
        R.color.color_c84c41, R.color.color_cb792f, R.color.color_d49d38,
        R.color.color_539f38, R.color.color_315fce, R.color.color_5932c5,
        R.color.color_888693
    )
    /**
     * 背景颜色
     */
    val colorBg = listOf(
        R.color.color_f3c1bf, R.color.color_f9ddbb, R.color.color_fdf7a1, R.color.color_ceefc4,
        R.color.color_d0ddfb, R.color.color_d8cbf7, R.color.color_e5e6e8,
        R.color.color_e67268, R.color.color_f3a851, R.color.color_fae957, R.color.color_80cd66,
        R.color.color_a3bcf8, R.color.color_bea7f4, R.color.color_bbbec3
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.apply {
            back.setOnClickListener {
                // The values are sent as the adapters hold them, and with no callback set the
                // selection is dropped.
                callback?.invoke(colorAdapter.selectedItem, bgAdapter.selectedItem)
                dismiss()
            }
            rvTextColor.adapter = colorAdapter
            rvBgColor.adapter = bgAdapter
        }
        // onCreate has already run by this point, so these copy the values read from the
        // arguments.
        colorAdapter.selectedItem = textCol
        bgAdapter.selectedItem = textBg
        colorAdapter.setList(colorText)
        bgAdapter.setList(colorBg)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key rather than null, so the -1 fallback applies
        // only when arguments itself is null; getInstance always writes both keys.
        textCol = arguments?.getInt(TEXT_COLOR) ?: -1
        textBg = arguments?.getInt(TEXT_BG) ?: -1
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Integer math multiplies first, so a 2000 px device height gives a peek height of 1800
        // px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun useBottomSheet(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun getTheme(): Int = R.style.okr_dialog_theme


    companion object {
        const val TEXT_BG = "TEXT_BG"
        const val TEXT_COLOR = "TEXT_COLOR"

        /**
         * A null passed for either value, or an omitted one, is stored as -1 by the elvis
         * operators below.
         */
        fun getInstance(textColor: Int? = -1, textBg: Int? = -1): SelectTextColorBgDialog {
            return SelectTextColorBgDialog().apply {
                arguments = Bundle().apply {
                    putInt(TEXT_COLOR, textColor?:-1)
                    putInt(TEXT_BG, textBg?:-1)
                }
            }
        }
    }
}
