/*
 * Lets the user pick one assessment template from a bottom-sheet list and hands the chosen
 * AssessmentTempleBean to itemClick. On view setup it asks AssessmentVm for templates and observes
 * assessmentTempleteList; each emission writes names into lists for AdapterSingleChose and the
 * rows into initData. Tapping a row only records selectItemPosition; the complete button resolves
 * that index against initData, invokes the callback and dismisses, while cancel just dismisses. A
 * search field shows a leading search icon only while it is empty.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogChoseTempleteBinding
import com.torromex.okrt.android.pojo.AssessmentTempleBean
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil

class DialogChoseTemplete : OkrBaseDialog() {

    private var binding: DialogChoseTempleteBinding? = null
    val assessmentVm: AssessmentVm by lazy { ViewModelProviders.of(this).get(AssessmentVm::class.java) }
    val lists = mutableListOf<String>()
    /**
     * Beans kept in the same order as the names in lists; the complete button reads from here, not
     * from the adapter.
     */
    val initData = mutableListOf<AssessmentTempleBean>()
    val adapter: AdapterSingleChose by lazy { AdapterSingleChose(requireContext(), lists) }
    var pageNum: Int = 1
    var pageSize: Int = 100
    /**
     * Starts at 0 to match the row checked by default, so completing without a tap picks the first
     * template.
     */
    var selectItemPosition: Int = 0
    var itemClick: ((AssessmentTempleBean) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogChoseTempleteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            caCancel.setOnClickListener {
                this@DialogChoseTemplete.dialog?.dismiss()
            }
            complete.setOnClickListener {
                // getOrNull skips the callback when nothing has loaded or the index is out of
                // range, but the dialog still closes.
                initData.getOrNull(selectItemPosition)?.let { itemClick?.invoke(it) }
                this@DialogChoseTemplete.dialog?.dismiss()
            }
            // Requested before the observer is attached further down; LiveData hands the latest
            // value to an observer once it starts observing.
            getListData(true)
            setCanceledOnTouchOutside(false)
            // Sets the icon for the field's current text before the watcher exists to do it on
            // edits.
            showOrHideSearchIcon(edSearTemple.text.toString())
            listTempleteView.adapter = adapter
            listTempleteView.setItemChecked(0, true)
            edSearTemple.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    showOrHideSearchIcon(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                }

            })
            assessmentVm.assessmentTempleteList.observe(viewLifecycleOwner) {
                // needClear only governs the name list; initData is replaced on every emission
                // that has rows, and null rows leave both lists and the adapter untouched.
                if (it.needClear) {
                    lists.clear()
                }
                it?.rows?.let { rows ->
                    rows.forEach { cell ->
                        lists.add(cell.name ?: "")
                    }
                    initData.clear()
                    initData.addAll(rows)
                    adapter.notifyDataSetChanged()
                }
            }

            listTempleteView.setOnItemClickListener { _, _, position, _ ->
                selectItemPosition = position
            }
        }
    }

    private fun getListData(needclear: Boolean) {
        // Sends the literal 1 as the page with pageSize rows, 100 by default, and 0 as the third
        // argument.
        assessmentVm.getAssessmentTemplete(1, pageSize, 0, needclear)
    }

    private fun showOrHideSearchIcon(string: String) {
        if (string.isNotEmpty()) {
            binding?.edSearTemple?.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.icon_search
            )
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size; with empty bounds the icon would not appear.
            drawable?.setBounds(
                0, 0, drawable.minimumWidth, drawable.minimumHeight
            )
            binding?.edSearTemple?.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10)
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

}
