package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogTaskFieldChoiceBinding
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.torromex.okrt.android.ui.adapter.TaskFieldChoiceAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * Chooses among the options of a conclusion field, as the task field choice dialog does, but
 * speaks in option texts: the options already chosen come in as texts, and sure gives back an
 * ArrayList of the chosen texts (multiple choice) or the chosen text, null for none (single).
 */
class ConclusionFieldChoiceDialog : OkrBaseDialog() {
    companion object {
        private const val MENUS = "MENUS"
        private const val SELECTED = "SELECTED"
        private const val MULTIPLE = "MULTIPLE"

        /**
         * @param menus the options, a JSON list of [FieldsCustomFieldsChoicesModel]
         * @param selected the texts chosen so far, a JSON list of strings
         * @param multiple whether several options may be chosen
         */
        fun newInstance(menus: String, selected: String, multiple: Boolean): ConclusionFieldChoiceDialog {
            return ConclusionFieldChoiceDialog().apply {
                arguments = Bundle().apply {
                    putString(MENUS, menus)
                    putString(SELECTED, selected)
                    putBoolean(MULTIPLE, multiple)
                }
            }
        }
    }

    private var binding: DialogTaskFieldChoiceBinding? = null
    private lateinit var adapter: TaskFieldChoiceAdapter
    private val menuList: MutableList<FieldsCustomFieldsChoicesModel> = mutableListOf()
    private val selectedTexts: MutableList<String> = mutableListOf()
    private var multipleChoice = false
    private var mCallback: ((Any?) -> Unit)? = null

    var callback: ((Any?) -> Unit)?
        get() = mCallback
        @JvmName("assignCallback")
        set(value) {
            mCallback = value
        }

    fun setCallback(callback: ((Any?) -> Unit)?) {
        mCallback = callback
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTaskFieldChoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(MENUS)?.let {
            Gson().fromJson<List<FieldsCustomFieldsChoicesModel>>(it)?.let { menus -> menuList.addAll(menus) }
        }
        arguments?.getString(SELECTED)?.let {
            Gson().fromJson<List<String?>>(it)?.filterNotNull()?.let { texts -> selectedTexts.addAll(texts) }
        }
        multipleChoice = arguments?.getBoolean(MULTIPLE, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            adapter = TaskFieldChoiceAdapter(requireContext(), multipleChoice, menuList)
            lvFieldList.adapter = adapter
            adapter.selectedLists.addAll(menuList.filter { selectedTexts.contains(it.value) })
            lvFieldList.choiceMode = if (multipleChoice) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_SINGLE
            dialogCancel.setOnClickListener { dismiss() }
            dialogSure.setOnClickListener {
                val chosen = menuList.filter { adapter.selectedLists.contains(it) }.mapNotNull { it.value }
                if (multipleChoice) {
                    mCallback?.invoke(ArrayList(chosen))
                } else {
                    mCallback?.invoke(chosen.firstOrNull())
                }
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme
    override fun useBottomSheet(): Boolean = true
}
