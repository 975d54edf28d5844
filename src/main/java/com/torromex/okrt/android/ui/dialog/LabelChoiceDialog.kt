/*
 * Lets the user pick labels from grouped dictionary entries in an always-expanded list and returns
 * the picks through callback. newInstance writes the groups and the preselected labels into the
 * arguments as JSON. onCreate parses them back into datasets and selectedList, and onViewCreated
 * then binds the adapter and calls setdata. Complete passes selectedList to callback and dismisses
 * the dialog, while cancel only dismisses it.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogLabelChoiceBinding
import com.torromex.okrt.android.pojo.LabelDictionaryListModel
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.ui.adapter.LabelChoiceAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.NestedExpandaleListView
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class LabelChoiceDialog : OkrBaseDialog() {
    private var binding: DialogLabelChoiceBinding? = null
    /**
     * Invoked only from the complete button; if it is left null, complete just closes the dialog.
     */
    var callback: ((list: List<LabelListModel>) -> Unit)? = null
    lateinit var expandableListView: NestedExpandaleListView
    /**
     * Stays empty unless onCreate finds the MENUS argument.
     */
    private var datasets = listOf<LabelDictionaryListModel>()
    /**
     * Lazy, so requireContext is first called in onViewCreated, when the fragment is attached.
     */
    val adapter by lazy {
        LabelChoiceAdapter(requireContext())
    }
    private var selectedList = mutableListOf<LabelListModel>()
    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = DialogLabelChoiceBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be assigned here before setdata runs, because setdata expands groups on this
        // lateinit view.
        expandableListView = view.findViewById(R.id.label_list)
        binding?.caCancel?.setOnClickListener { dismiss() }
        binding?.complete?.setOnClickListener {
            callback?.invoke(selectedList)
            dismiss()
        }
        expandableListView.setAdapter(adapter)

        // Groups stay expanded; clicking a group header does nothing
        expandableListView.setOnGroupClickListener { _, _, _, _ ->
            true
        }
        setdata()
    }

    private fun setdata() {
        adapter.selected = selectedList
        adapter.setData(datasets)
        // Expands each group index from 0 to datasets.size - 1 with animation; an empty dataset
        // leaves the loop with nothing to do.
        for (i in 0 until datasets.size) {
            expandableListView.expandGroup(i, true)
        }
        expandableListView.scrollTo(0, 0)

    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Full width, and the height is computed before integer division, so a device height of
        // 2345 gives 21105 / 10 = 2110.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getDeviceHeight(activity) * 9 / 10)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so both parsed lists are in place when setdata reads
        // them; a missing key keeps the empty default.
        arguments?.getString(MENUS)?.let {
            datasets = Gson().fromJson(it)
        }
        arguments?.getString(POSITION)?.let {
            selectedList = Gson().fromJson(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding?. calls become no-ops instead of touching a destroyed view.
        binding = null
    }


    //选择样式
    override fun getTheme() =  R.style.okr_dialog_theme

    companion object {

        private const val POSITION = "POSITION"
        private const val MENUS = "MENUS"
        fun newInstance(
            list: List<LabelDictionaryListModel> = mutableListOf(),
            selectedList: List<LabelListModel> = mutableListOf()
        ): LabelChoiceDialog {
            val dialog = LabelChoiceDialog()
            val bundle = Bundle()
            // Both lists travel as JSON strings under MENUS and POSITION and are decoded in
            // onCreate.
            bundle.putString(MENUS, Gson().toJson(list))
            bundle.putString(POSITION, Gson().toJson(selectedList))
            dialog.arguments = bundle
            return dialog
        }
    }


}
