/*
 * Lets the user pick who may view an objective: public, private, or partly visible, where partial
 * visibility is built from toggle rows plus a custom list of departments and users. newInstance
 * stores the incoming ObjectivesPower as JSON in the arguments, onCreate parses it back, and
 * onViewCreated restores the radio choice, the toggles and the custom selection from it before
 * wiring the clicks. The custom selection is kept in selectedIds and selectedList, which are
 * filled on load and replaced whenever DefineVisibleDialog reports back. On confirm a new
 * ObjectivesPower is built from the current view state and passed to callback, then the dialog
 * closes.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogVisiblePermissionBinding
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.ObjectivesPowerCustomize
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson

class VisiblePermissionsDialog : OkrBaseDialog() {

    /**
     * Set in getBindingContentView and cleared in onDestroyView; every access goes through safe
     * calls, so code that runs after the view is gone does nothing.
     */
    private var binding: DialogVisiblePermissionBinding? = null
    lateinit var list: List<String>
    /**
     * Index of the checked option: 0 is ctvPublic, 1 ctvPrivate, 2 ctvPart. On confirm it becomes
     * lookRulesType, and on load lookRulesType is copied straight into it.
     */
    var selectedPos = 0
    /**
     * Parsed in onCreate; null when no object was passed, which sends onViewCreated to its reset
     * branch. On confirm only its id, businessId and businessType are carried into the result.
     */
    var objectivesPower: ObjectivesPower? = null
    /**
     * Ids preselected in DefineVisibleDialog. A missing department id is stored as "", so the list
     * keeps one slot per loaded entry. selectedList holds the same entries as tree items (type 0 a
     * department, 1 a user), which confirm sends.
     */
    var selectedIds = mutableListOf<String>()
    var selectedList: MutableList<DepartmentTreeModel>? = mutableListOf()
    /**
     * Called only from the confirm button after validation passes; cancel and rejected input never
     * invoke it.
     */
    var callback: ((ObjectivesPower) -> Unit)? = null

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        binding = DialogVisiblePermissionBinding.inflate(inflater, container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These listeners only move selectedPos; the toggle rows keep their state, so switching
        // away from partial and back shows them unchanged.
        binding?.ctvPublic?.setOnClickListener {
            selectedPos = 0
            setItemChecked()
        }
        binding?.ctvPrivate?.setOnClickListener {
            selectedPos = 1
            setItemChecked()
        }
        binding?.ctvPart?.setOnClickListener {
            selectedPos = 2
            setItemChecked()
        }

        // Restores the view from the loaded object; onCreate has already parsed it, because
        // onCreate runs before onViewCreated.
        objectivesPower?.let {
            selectedPos = it.lookRulesType
            setItemChecked()
            if (it.lookRulesType == 2) {
                binding?.llPartlyVisible?.visibility = View.VISIBLE
                // Collects the businessType of every customize entry; each number present switches
                // on its matching toggle, and 6 and 7 also reveal their child rows.
                val typeList = objectivesPower?.objectivesPowerCustomizeList?.map { per -> per.businessType }
                if (typeList != null &&typeList.isNotEmpty()) {
                    if (typeList.contains(3)) {
                       binding?.ivSelfCheck?.isSelected = true
                    }
                    if (typeList.contains(5)) {
                        binding?.ivTopCheck?.isSelected = true
                    }

                    if (typeList.contains(4)) {
                        binding?.ivDepartHeadCheck?.isSelected = true
                    }
                        // 查看下级
                    if (typeList.contains(6)) {
                        binding?.ivSelfChildCheck?.isChecked = true
                        binding?.rlSelfChildSee?.visibility = View.VISIBLE
                    }

                    if (typeList.contains(7)) {
                        binding?.ivTopChildCheck?.isChecked = true
                        binding?.rlTopChildSee?.visibility = View.VISIBLE
                    }

                    if (typeList.contains(1)) {
                        // Only the first entry with businessType 1 is used; a null department name
                        // shows up as the text "null" in the joined list.
                        binding?.defineSelected?.text = "已选： ${objectivesPower?.objectivesPowerCustomizeList?.filter { it.businessType == 1 }?.getOrNull(0)?.objectivesPowerCustomizeDataList?.map {
                            it.depart?.name
                        }?.joinToString(",")}"
                        // The same entry becomes tree items of type 0, with a missing id stored as
                        // "", and both lists grow in step.
                        objectivesPower?.objectivesPowerCustomizeList?.filter { it.businessType == 1 }?.getOrNull(0)?.objectivesPowerCustomizeDataList?.map {
                            DepartmentTreeModel(0, it.depart?.id ?: "", it.depart?.name ?: "")
                        }?.let { it1 ->
                            selectedList?.addAll(it1)
                            selectedIds.addAll(
                                it1.map { it.id }
                            )
                        }

                    }

                    // Builds the prefix for the user names: with departments A,B and user C the
                    // label ends as "已选： A,B,C". Without departments the prefix is whatever text
                    // the view already holds, with no comma.
                    var textValue = binding?.defineSelected?.text.toString()
                    if (selectedIds.size > 0) {
                        textValue += ","
                    }

                    if (typeList.contains(0)) {
                        // Users come from the first entry with businessType 0 and are appended as
                        // tree items of type 1 after any departments.
                        binding?.defineSelected?.text = textValue + "${objectivesPower?.objectivesPowerCustomizeList?.filter { it.businessType == 0 }?.getOrNull(0)?.objectivesPowerCustomizeDataList?.map {
                            it.user?.name
                        }?.joinToString(",")}"
                        objectivesPower?.objectivesPowerCustomizeList?.filter { it.businessType == 0 }?.getOrNull(0)?.objectivesPowerCustomizeDataList?.map {
                            DepartmentTreeModel(1, it.user?.id ?: "", it.user?.name ?: "")
                        }?.let { it1 ->
                            selectedList?.addAll(it1)
                            selectedIds.addAll(
                                it1.map { it.id }
                            )
                        }
                    }
                }


        }else{
                // Any saved type other than 2 hides the partial panel.
                binding?.llPartlyVisible?.visibility = View.GONE
            }
        }?:let {
            // Runs only when no ObjectivesPower was parsed: the three selectable toggles are
            // cleared and the radios synced to the default selectedPos of 0.
            binding?.ivSelfCheck?.isSelected = false
            binding?.ivTopCheck?.isSelected = false
            binding?.ivDepartHeadCheck?.isSelected = false
            setItemChecked()
        }
        // Clicks are wired after the restore, so the toggle handlers start from the restored
        // states.
        initClick()
    }

    /**
     * Keeps the three options mutually exclusive by comparing each with selectedPos, and shows the
     * partial panel only when the position is 2.
     */
    private fun setItemChecked() {
        binding?.ctvPublic?.isChecked = (selectedPos == 0)
        binding?.ctvPrivate?.isChecked = (selectedPos == 1)
        binding?.ctvPart?.isChecked = (selectedPos == 2)

        if (selectedPos == 2) {
            binding?.llPartlyVisible?.show(true)
        } else {
            binding?.llPartlyVisible?.show(false)
        }
    }

    private fun initClick() {
        binding?.apply {
            caCancel.setOnClickListener {
                dismiss()
            }

            caDone.setOnClickListener {
                // A fresh object is built instead of editing the loaded one, so the caller
                // receives a result only when confirm succeeds.
                val objectivesPower = ObjectivesPower()
                objectivesPower.id = this@VisiblePermissionsDialog.objectivesPower?.id
                objectivesPower.businessId = this@VisiblePermissionsDialog.objectivesPower?.businessId
                objectivesPower.businessType = this@VisiblePermissionsDialog.objectivesPower?.businessType
                when (selectedPos) {
                    0 -> {
                        objectivesPower.lookRulesType = 0
                    }
                    1 -> {
                        objectivesPower.lookRulesType = 1
                    }
                    2 -> {
                        // Entries are added in a fixed order: toggles 3, 5, 4, 6, 7, then the user
                        // and department lists.
                        objectivesPower.lookRulesType = 2
                        val list:MutableList<ObjectivesPowerCustomize> = arrayListOf()
                        var isSelect = false
                        if (ivSelfCheck.isSelected) {
                            isSelect = true
                            list.add(ObjectivesPowerCustomize(3))
                        }
                        if (ivTopCheck.isSelected) {
                            isSelect = true
                            list.add(ObjectivesPowerCustomize(5))
                        }
                        if (ivDepartHeadCheck.isSelected) {
                            isSelect = true
                            list.add(ObjectivesPowerCustomize(4))
                        }

                        if (ivSelfChildCheck.isChecked) {
                            isSelect = true
                            list.add(ObjectivesPowerCustomize(6))
                        }
                        if (ivTopChildCheck.isChecked) {
                            isSelect = true
                            list.add(ObjectivesPowerCustomize(7))
                        }

                        // 部门选择人
                        selectedList?.takeIf { it.isNotEmpty() }?.let { it1 ->
                            isSelect = true
                            // Tree items of type 1 (users) go into businessType 0 and those of
                            // type 0 (departments) into businessType 1, the reverse of the load
                            // mapping, so a round trip keeps each list in its own entry. Example:
                            // items [dept d1, user u1] give entries (0, [u1]) and (1, [d1]).
                            it1.filter { it.type == 1 }.map { it.id }.takeIf { it.isNotEmpty() }?.run {
                                list.add(
                                    ObjectivesPowerCustomize(0,
                                        this.toMutableList()))
                            }
                            it1.filter { it.type == 0 }.map { it.id }.takeIf { it.isNotEmpty() }?.run {
                                list.add(
                                    ObjectivesPowerCustomize(1,
                                        this.toMutableList()))
                            }
                        }

                        // Partial visibility with no toggle and no custom entry is rejected and
                        // the dialog stays open.
                        if (!isSelect){
                            toast("请选择可见范围...")
                            return@setOnClickListener
                        }
                        objectivesPower.objectivesPowerCustomizeList = list
                    }
                    else -> {
                        // Reached when selectedPos is outside 0 to 2, which can happen when the
                        // loaded lookRulesType holds another value such as 3.
                        toast("请选择可见范围...")
                        return@setOnClickListener
                    }
                }
                callback?.invoke(objectivesPower)
                dismiss()
            }

            // Toggles the row: turning it off also clears the child checkbox, hides the child row
            // and shows line1; turning it on does the reverse.
            rlSelfCheck.setOnClickListener {
                if (ivSelfCheck.isSelected) {
                    ivSelfCheck.isSelected = false
                    ivSelfChildCheck.isChecked = false
                    ivSelfCheck.setImageDrawable(null)
                    line1.visibility = View.VISIBLE
                    rlSelfChildSee.visibility = View.GONE
                } else {
                    line1.visibility = View.GONE
                    rlSelfChildSee.visibility = View.VISIBLE
                    ivSelfCheck.isSelected = true
                    ivSelfChildCheck.isSelected = true
                    ivSelfCheck.setImageResource(R.drawable.action_selected)
                }
            }

            // Same toggle pattern as the first row, using the second child row and line2.
            rlTopSee.setOnClickListener {
                if (ivTopCheck.isSelected) {
                    ivTopCheck.isSelected = false
                    ivTopChildCheck.isChecked = false
                    ivTopCheck.setImageDrawable(null)
                    line2.visibility = View.VISIBLE
                    rlTopChildSee.visibility = View.GONE
                } else {
                    line2.visibility = View.GONE
                    rlTopChildSee.visibility = View.VISIBLE
                    ivTopCheck.isSelected = true
                    ivTopChildCheck.isSelected = true
                    ivTopCheck.setImageResource(R.drawable.action_selected)
                }
            }

            // line3 is hidden on every click, whichever way the toggle goes.
            rlDepartHead.setOnClickListener {
                line3.visibility = View.GONE
                if (ivDepartHeadCheck.isSelected) {
                    ivDepartHeadCheck.isSelected = false
                    ivDepartHeadCheck.setImageDrawable(null)
                } else {
                    ivDepartHeadCheck.isSelected = true
                    ivDepartHeadCheck.setImageResource(R.drawable.action_selected)
                }
            }

            llCustomRange.setOnClickListener {
                // Passes the current ids for preselection; the callback replaces the label,
                // selectedList and selectedIds together, so earlier entries are dropped rather
                // than merged.
                DefineVisibleDialog.getInstance(0, "-1",selectedIds).also {
                    it.callback = { list ->
                        defineSelected.text = "已选： ${list.map { data -> data.name }.joinToString(",")}"
                        selectedList?.clear()
                        selectedList?.addAll(list)
                        selectedIds.clear()
                        selectedIds.addAll(list.map { it.id })
                    }
                }.show(parentFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the JSON stored by newInstance; when the argument holds "null", Gson returns null
        // and objectivesPower stays unset.
        arguments?.getString(POSITION)?.let{ it ->
            objectivesPower = Gson().fromJson(it, ObjectivesPower::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by this fragment.
        binding = null
    }

    companion object {

        const val POSITION = "POSITION"
        const val TYPE = "TYPE"
        const val BUSINESS_Id = "BUSINESS_Id"
        const val ID = "ID"

        fun newInstance(
            objectivesPower: ObjectivesPower?
        ) : VisiblePermissionsDialog {
            return VisiblePermissionsDialog().apply {
                arguments = Bundle().also {
                    // A null argument is serialized by Gson as the string "null", which onCreate
                    // turns back into null.
                    it.putString(POSITION, Gson().toJson(objectivesPower))
                }
            }
        }
    }

    override fun useBottomSheet(): Boolean = true

    /**
     * Theme resource returned to the dialog fragment for its window.
     */
    override fun getTheme(): Int = R.style.edit_dialog_theme
}
