/*
 * Shows a bottom sheet with two wheel lists for choosing a reminder interval amount and its unit,
 * both filled from string arrays. The selections live in posi and unit as indexes, which the
 * caller may preset before showing the dialog. Both buttons report the current pair and then
 * dismiss: confirm through callback, cancel through caneleback.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogModifyTaskRemindIntervalBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

class TaskRemindIntervalDialog : OkrBaseDialog() {

    private var binding: DialogModifyTaskRemindIntervalBinding? = null
    /**
     * Receives the amount index and the unit index when the select button is tapped.
     */
    var callback:((Int, Int) -> Unit)? = null
    /**
     * Receives the same pair on cancel, so the caller sees whatever the wheels were scrolled to.
     */
    var caneleback:((Int, Int) -> Unit)? = null
    /**
     * Index into listData, and the row the amount wheel starts on.
     */
    var posi = 0
    var unit = 0
    val listData: MutableList<String> = ArrayList()
    val unitData: MutableList<String> = ArrayList()
    private var title = ""

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogModifyTaskRemindIntervalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancle.setOnClickListener {
                caneleback?.invoke(posi, unit)
                dismiss()
            }
            tvSelect.setOnClickListener {
                callback?.invoke(posi, unit)
                dismiss()
            }

            // The wheels get their data here, before setSelected applies posi and unit below.
            initData()

            tvTitle.text = title
            listNum.setSelected(posi)
            listUnit.setSelected(unit)
        }
    }

    private fun initData() {
        binding?.apply {
            listData.addAll(resources.getStringArray(R.array.remind_interval).toMutableList())
            listNum.setData(listData)
            listNum.setIsLoop(false)
            listNum.setOnSelectListener {
                // indexOf maps the chosen text back to its position, so duplicated texts resolve
                // to the first match.
                posi = listData.indexOf(it)
            }
            setCanceledOnTouchOutside(false)
            unitData.addAll(resources.getStringArray(R.array.remind_interval_unit).toMutableList())
            listUnit.setData(unitData)
            listUnit.setIsLoop(false)
            listUnit.setOnSelectListener {
                unit = unitData.indexOf(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to a fixed default title when no argument was supplied.
        title = arguments?.getString(POSITION) ?: "提醒间隔"
    }

    override fun onResume() {
        super.onResume()
        setBottomSheetTouchCancelable()
        setDialogBottom()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }
    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {

        private const val POSITION = "POSITION"

        /**
         * The string passed in is shown as the dialog title, despite the parameter and key names.
         */
        fun newInstance(posi: String): TaskRemindIntervalDialog {
            val frg = TaskRemindIntervalDialog()
            val bd = Bundle()
            bd.putString(POSITION, posi)
            frg.arguments = bd
            return frg
        }
    }

}
