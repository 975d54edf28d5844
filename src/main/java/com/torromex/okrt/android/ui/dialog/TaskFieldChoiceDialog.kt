/*
 * Shows a bottom-sheet list of custom-field choices, in either single-choice or multiple-choice
 * mode. newInstance packs the choices and the preselected items as JSON strings, plus the mode
 * flag, into the arguments. onCreate decodes them into menuList, position and multipleChoice,
 * which must happen before onViewCreated builds the adapter from those fields. The confirm button
 * passes the adapter's selected items to callback and dismisses.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogTaskFieldChoiceBinding
import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel
import com.torromex.okrt.android.ui.adapter.TaskFieldChoiceAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TaskFieldChoiceDialog : OkrBaseDialog() {
  private var binding: DialogTaskFieldChoiceBinding? = null
  lateinit var adapter: TaskFieldChoiceAdapter
  var callback: ((List<FieldsCustomFieldsChoicesModel>) -> Unit)? = null
  var menuList: MutableList<FieldsCustomFieldsChoicesModel> = mutableListOf()
  /**
   * Holds the preselected choice objects themselves, not indexes, despite its name.
   */
  var position: MutableList<FieldsCustomFieldsChoicesModel> = mutableListOf()
  var multipleChoice = false

  override fun getBindingContentView(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): View? {
    binding = DialogTaskFieldChoiceBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding?.apply {
      adapter = TaskFieldChoiceAdapter(requireContext(), multipleChoice, menuList)
      lvFieldList.adapter = adapter
      // Seeds the adapter's selection with the preselected items; this runs after the adapter is
      // created because selectedLists belongs to it.
      adapter.selectedLists.addAll(position)
      if (multipleChoice) {
        lvFieldList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
      } else {
        lvFieldList.choiceMode = ListView.CHOICE_MODE_SINGLE
      }
      dialogCancel.setOnClickListener {
        dismiss()
      }
      dialogSure.setOnClickListener {
        // Passes the adapter's own selectedLists object, not a copy, so the receiver shares that
        // list.
        callback?.invoke(adapter.selectedLists)
        dismiss()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.getString(MENUS)?.let {
      // kotson's reified fromJson takes its target type from what addAll expects, a collection of
      // FieldsCustomFieldsChoicesModel.
      menuList.addAll(Gson().fromJson(it))
    }
    arguments?.getString(POSITION)?.let {
      // If parsing yields null, position falls back to an empty list, so the adapter is seeded
      // with nothing.
      position = Gson().fromJson<MutableList<FieldsCustomFieldsChoicesModel>>(
        it, object : TypeToken<MutableList<FieldsCustomFieldsChoicesModel>>() {}.type
      ) ?: mutableListOf()
    }
    // getBoolean returns false when the key is absent, so this only skips the assignment when
    // arguments itself is null.
    arguments?.getBoolean(ICON)?.let {
      multipleChoice = it
    }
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
    private const val MENUS = "MENUS"
    private const val POSITION = "POSITION"
    private const val ICON = "ICON"
    /**
     * mutiable becomes multipleChoice, and position defaults to no preselection.
     */
    fun newInstance(menus: String, position: String = "", mutiable: Boolean = false):
            TaskFieldChoiceDialog {
      return TaskFieldChoiceDialog().apply {
        arguments = Bundle().apply {
          putString(MENUS, menus)
          putString(POSITION, position)
          putBoolean(ICON, mutiable)
        }
      }
    }
  }
}
