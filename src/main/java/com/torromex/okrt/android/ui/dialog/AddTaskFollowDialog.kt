/*
 * Shows a bottom-sheet list of employees grouped under section headers, lets the user pick
 * followers, and returns the picks through callback. newInstance stores the ids that are already
 * followed as a JSON string in the arguments, and onCreate parses them into idList before any view
 * exists. When TaskAddFollowCacheMgr delivers grouped data, the groups are flattened into
 * employeeList for the adapter and the headers get the raw groups. Employees whose id appears in
 * idList are then preselected.
 */
package com.torromex.okrt.android.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogAddTaskFollowBinding
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.base.TaskAddFollowCacheMgr
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.SectionedItemDecoration
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class AddTaskFollowDialog : OkrBaseDialog() {

    private var binding: DialogAddTaskFollowBinding? = null
    private val employeeAdapter by lazy { EmployeeAdapter(true) }
    var callback: ((List<EmployeeItem>) -> Unit)? = null
    private lateinit var suspensionDecoration: SectionedItemDecoration
    val employeeList: MutableList<EmployeeItem> = mutableListOf()
    /**
     * Ids of members already followed; this stays empty when no JSON was passed.
     */
    var idList = arrayListOf<String>()

    override fun getBindingContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        binding = DialogAddTaskFollowBinding.inflate(inflater, root, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null argument becomes an empty string, which skips parsing.
        val emStr = arguments?.getString(FOLLOWED_MEMBERS) ?: ""
        if (!TextUtils.isEmpty(emStr)) {
            val listString = emStr
            val gson = Gson()
            // kotson's reified fromJson reads the string as a JSON array of strings into the
            // ArrayList type of idList.
            idList = gson.fromJson(listString)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val layoutManager = LinearLayoutManager(context)
            rvEmployeeList.layoutManager = layoutManager
            suspensionDecoration = SectionedItemDecoration(context, emptyList())
            employeeAdapter.setChoiceMode(2)
            rvEmployeeList.adapter = employeeAdapter
            employeeAdapter.setEmptyView(R.layout.data_null_layout_okr)
            atCancel.setOnClickListener {
                dismiss()
            }
            atCommit.setOnClickListener {
                // Unlike the project-member picker, this always reports the selection, even when
                // it is empty.
                callback?.invoke(employeeAdapter.selectedList)
                dismiss()
            }
            context?.let { cont ->
                TaskAddFollowCacheMgr.getEmployeeCache(cont) { data ->
                    if (data != null) {
                        // The list is cleared before refilling, so another delivery does not
                        // duplicate rows.
                        employeeList.clear()
                        for (i in data.indices) {
                            employeeList.addAll(data[i].userInfos!!)
                        }
                        employeeAdapter.setNewInstance(employeeList)
                        // The decoration gets the groups unfiltered, which matches employeeList
                        // because nothing is removed here.
                        suspensionDecoration.setData(data)
                        rvEmployeeList.addItemDecoration(suspensionDecoration)
                        // Preselect the members that are already followed
                        if (idList.isNotEmpty()) {
                            // This keeps employees whose id is listed, in list order; listed ids
                            // with no matching employee are ignored.
                            val selectedMember =
                                employeeList.filter { em -> idList.contains(em.id) }
                            employeeAdapter.selectedList = selectedMember as MutableList<EmployeeItem>
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The collapsed sheet opens at 90% of the device height.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 9 / 10);
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme() = R.style.okr_dialog_theme

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        private const val FOLLOWED_MEMBERS = "followed_members"

        /**
         * members is parsed as a JSON array of id strings; a null or empty value means nothing is
         * preselected.
         */
        fun newInstance(members: String?): AddTaskFollowDialog {
            val args = Bundle()
            args.putString(FOLLOWED_MEMBERS, members)
            val fragment = AddTaskFollowDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
