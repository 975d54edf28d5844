/*
 * Shows a bottom-sheet picker for choosing employees from a contact list loaded through ContactVM.
 * The first load uses a cycle id, and later loads use department ids as the user drills down.
 * onCreate reads the mode, the preselected ids and the user id from the arguments. onViewCreated
 * wires the views in initview and then requests the first load, whose result comes back through
 * the employeeList LiveData observer. The employee list, the selected-member list and the search
 * box all read and rewrite the shared selectedMember list, and Done passes that list to callback
 * before dismissing.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogContactBinding
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.SelectedContactMembersAdapter
import com.torromex.okrt.android.ui.adapter.SelectedDepapertsAdapter
import com.torromex.okrt.android.ui.adapter.SelectedMembersAdapter
import com.torromex.okrt.android.ui.adapter.SharerChooseAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.view.NestedRecycleview
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson

/**
 * The type from the arguments drives the mode. Type 1 sets choice mode 1, uses a vertical selected
 * list and refuses an empty selection on Done. Types 2 and 3 use a horizontal strip, and type 3
 * also hides the department list.
 */
class SharerDialog : OkrBaseDialog() {

    /**
     * Set to null in onDestroyView, so every access goes through ?. or let and does nothing once
     * the view is gone.
     */
    private var binding: DialogContactBinding? = null

    /**
     * Scoped to this dialog fragment through ViewModelProvider(this), so it lives as long as the
     * fragment does.
     */
    val contactVM by lazy {
        ViewModelProvider(this).get(ContactVM::class.java)
    }
    private val departmentAdapter by lazy { ContactDepartmentAdapter() }
    /**
     * Breadcrumb adapter that shows listDeparts, the chain of departments drilled into from the
     * top level.
     */
    val selectedDeparts by lazy { SelectedDepapertsAdapter() }

    /**
     * Stays 0 until onCreate reads KEY_TYPE.
     */
    var type = 0
    /**
     * Declared var because an employee click replaces it with employeeAdapter.selectedList, after
     * which both names refer to the same list instance.
     */
    var selectedMember = mutableListOf<EmployeeItem>()
    val selectedMembersAdapter by lazy {
        SelectedMembersAdapter()
    }

    //已选成员列表
    private val contactMembersAdapter by lazy {
        SelectedContactMembersAdapter()
    }

    /**
     * Found with findViewById in onViewCreated and not through binding. It must be assigned before
     * initview, which attaches employeeAdapter to it.
     */
    lateinit var ca_members: NestedRecycleview

    /**
     * Department clicks index into this model's departList by adapter position.
     */
    var contactsItemModel: ContactsItemModel = ContactsItemModel()
    /**
     * Flattened members of the latest load only. It is cleared and refilled on each load, so it
     * holds just the department last shown.
     */
    val employeeList = mutableListOf<EmployeeItem>()
    /**
     * Company-wide snapshot, refreshed only when a load arrives with no breadcrumb or with a first
     * department whose parentId is "-1". Search filters this list, so results are not limited to
     * the current department.
     */
    val comEmployeeList = mutableListOf<EmployeeItem>()
    val employeeAdapter by lazy {
        SharerChooseAdapter(true)
    }
    /**
     * Preselected ids from the arguments, matched against loaded employees only while
     * selectedMember is still empty.
     */
    var ids = mutableListOf<String>()
    var listDeparts = mutableListOf<DepartmentItem>()

    /**
     * Receives the selectedMember list itself, not a copy.
     */
    var callback: ((ids: MutableList<EmployeeItem>) -> Unit)? = null

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // attachToRoot is false; the returned root is handed to the base dialog to host.
        binding = DialogContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    lateinit var userId: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty id when the application instance or its two is null.
        val cycleId = MyApplication.getInstance()?.two?.cycleId ?: ""
        ca_members = view.findViewById(R.id.ca_members) as NestedRecycleview;
        binding?.caCancel?.setOnClickListener { dismiss() }
        binding?.caDone?.setOnClickListener { commitData() }
        // initview attaches the adapters and registers the observers before the first load is
        // requested.
        initview()
        getUserInfo(cycleId)
    }

    private fun commitData() {

        //单选时必须选择人员
        if (type == 1) {
            // Only type 1 rejects an empty selection; the toast asks the user to choose someone
            // and the dialog stays open.
            if (selectedMember.isEmpty()) {
                toast("请选择人员")
                return
            }
        }

        Intent().apply {
            putExtra("Ids", Gson().toJson(selectedMember))
        }

        callback?.invoke(selectedMember)

        // 隐藏软键盘
        binding?.let {
            // Hides the keyboard through the search field's window token before dismissing, so it
            // does not stay up over the screen beneath.
            val imm = it.searchUser.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.searchUser.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        dismiss()
    }

    private fun getUserInfo(cycleid: String) {
        // Only starts the request; results arrive asynchronously through the
        // contactVM.employeeList and contactVM.state observers. The same call is reused with
        // department ids, parent ids and "-1".
        contactVM.getSharerContactInfo(cycleid)
    }

    private fun initview() {
        binding?.let {

            it.caDepartments.adapter = departmentAdapter
            // Drilling down loads the clicked department's members and appends it to the
            // breadcrumb. A failed lookup is caught and printed, so a stale position does not
            // crash the dialog.
            departmentAdapter.setOnItemClickListener { adapter, view, position ->
                try {
                    contactsItemModel.departList?.get(position)?.let {
                        getUserInfo(it.id ?: "")
                        listDeparts.add(it)
                        selectedDeparts.setList(listDeparts)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Flexbox wraps the breadcrumb chips onto new rows instead of scrolling them.
            val manager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            manager.justifyContent = JustifyContent.FLEX_START
            it.departSelected.layoutManager = manager
            it.departSelected.adapter = selectedDeparts

            // Returns to the clicked level by loading with the parentId of the entry after it,
            // then trimming later entries. Example: path [A,B,C], tap 0: lastIndex is 2, the load
            // uses B.parentId and the loop leaves [A]. Tapping the last entry only resets the
            // list.
            selectedDeparts.setOnItemClickListener { adapter, view, position ->
                if (position < listDeparts.lastIndex) {
                    listDeparts.getOrNull(position + 1)?.let { item: DepartmentItem ->
                        getUserInfo(item.parentId ?: "")
                        Log.e("okhttp", Gson().toJson(item))
                    }
                }
                if (position < listDeparts.lastIndex) {
                    // Always removes index position+1, because each removal shifts the rest down.
                    // It runs size-position-1 times.
                    for (i in position + 1 until listDeparts.size) {
                        listDeparts.removeAt(position + 1)
                    }
                }
                selectedDeparts.setList(listDeparts)
            }

            it.caTvDepartment.setOnClickListener {
                // The top-level label reloads with "-1" and empties the breadcrumb. With
                // listDeparts empty, the next result refreshes comEmployeeList.
                getUserInfo("-1")
                listDeparts.clear()
                selectedDeparts.setList(listDeparts)
            }

            ca_members.adapter = employeeAdapter
            //回显数据
            contactVM.employeeList.observe(viewLifecycleOwner) { list: List<EmployeeListItem> ->
                employeeList.clear()
                for (i in list.indices) {
                    // The !! throws if any group arrives with null userInfos.
                    employeeList.addAll(list[i].userInfos!!)
                }
                employeeAdapter.setList(employeeList)
                if (listDeparts.isEmpty()) {
                    comEmployeeList.clear()
                    comEmployeeList.addAll(employeeList)
                }

                //已选成员
                if (ids.isNotEmpty() && selectedMember.isEmpty()) {
                    for (i in employeeList.indices) {
                        if (ids.contains(employeeList[i].id)) {
                            selectedMember.add(employeeList[i])
                        }
                        if (userId == employeeList[i].id) {
                            employeeList[i].userType = 1
                        } else {
                            employeeList[i].userType = 0
                        }
                    }

                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                    // Gives the adapter the same list instance, so its toggles change
                    // selectedMember directly.
                    employeeAdapter.selectedList = selectedMember
                    employeeAdapter.notifyDataSetChanged()

                    it.tvSelectedNum.text = String.format(getString(R.string.selected_num), selectedMember.size)
                    // The count label is hidden in type 1 whatever the count.
                    if (selectedMember.size > 0 && type != 1) {
                        it.tvSelectedNum.visibility = View.VISIBLE
                    } else {
                        it.tvSelectedNum.visibility = View.GONE
                    }
                }
            }

            // Any message carried by the state is shown as a toast.
            contactVM.state.observe(viewLifecycleOwner) { state ->
                state.message?.let { toast(it) }
            }

            // Types outside 1 to 3 keep the layout's defaults and the adapter's default choice
            // mode.
            if (type == 1) {
                binding?.caTitle?.text = resources.getString(R.string.principal)
                binding?.caSelectType?.text = resources.getString(R.string.principal)
                binding?.caLvSelected?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding?.caLvSelected?.adapter = selectedMembersAdapter

                binding?.tvSelectedNum?.visibility = View.GONE

                employeeAdapter.setChoiceMode(type)
            } else if (type == 2) {
                binding?.caTitle?.text = resources.getString(R.string.collaborator)
                binding?.caSelectType?.text = resources.getString(R.string.collaborator)
                binding?.caLvSelected?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding?.caLvSelected?.adapter = contactMembersAdapter
                if (ids.size != 0) {
                    binding?.tvSelectedNum?.visibility = View.VISIBLE
                } else {
                    binding?.tvSelectedNum?.visibility = View.GONE
                }
                employeeAdapter.setChoiceMode(type)
            } else if (type == 3) {
                binding?.caTitle?.text = resources.getString(R.string.sharer)
                binding?.caSelectType?.text = resources.getString(R.string.sharer)
                binding?.caLvSelected?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding?.caLvSelected?.adapter = contactMembersAdapter
                if (ids.size != 0) {
                    binding?.tvSelectedNum?.visibility = View.VISIBLE
                } else {
                    binding?.tvSelectedNum?.visibility = View.GONE
                }
                // Type 3 reuses choice mode 2 instead of passing its own type.
                employeeAdapter.setChoiceMode(2)
                binding?.caDepartments?.visibility = View.GONE
            }

            // Unlike the other lookups, getInstance() is not null-checked here.
            binding?.caTvDepartment?.text = MyApplication.getInstance().userPojo.userInfo?.companyName


            // Position refers to what the adapter shows: the full selectedMember list with an
            // empty search, otherwise the filtered subset, so the tap is mapped through the same
            // filter. Example: selected [Ann, Bob, Anna] with search "An" shows [Ann, Anna], and
            // tapping 1 removes Anna, not Bob. Entries with userType 1 are kept, and a toast says
            // the creator cannot be removed.
            selectedMembersAdapter.setOnItemClickListener { _, _, position: Int ->
                val trim = it.searchUser.text.toString().trim()
                if (trim.isEmpty()) {
                    if (selectedMember[position].userType != 1) {
                        selectedMember.removeAt(position)
                    } else toast("创建人不能移除")
                    this.selectedMembersAdapter.setList(selectedMember)
                    this.contactMembersAdapter.setList(selectedMember)
                } else {
                    val filter = selectedMember.filter { it.name.contains(trim) }
                    if (filter[position].userType != 1) {
                        selectedMember.remove(filter[position])
                    } else toast("创建人不能移除")
                    val remaining = selectedMember.filter { it.name.contains(trim) }
                    this.selectedMembersAdapter.setList(remaining)
                    this.contactMembersAdapter.setList(remaining)
                }
                it.tvSelectedNum.text = String.format(getString(R.string.selected_num), selectedMember.size)

                // Redraws the employee list so it reflects the updated selection.
                employeeAdapter.notifyDataSetChanged()
            }

            // Switches to a review screen of the selection. The tvGoBack visibility set here is
            // the flag the search watcher checks to decide which list to filter.
            it.tvSelectedNum.setOnClickListener {
                binding?.caLvSelected?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding?.caLvSelected?.adapter = this.selectedMembersAdapter
                this.selectedMembersAdapter.setList(this.selectedMember)

                binding?.tvGoBack?.visibility = View.VISIBLE
                binding?.caTvDepartment?.visibility = View.GONE
                binding?.caDepartments?.visibility = View.GONE
                binding?.caTvMembers?.visibility = View.GONE
                ca_members.visibility = View.GONE
                binding?.tvSelectedNum?.visibility = View.GONE
                binding?.departSelected?.visibility = View.GONE
            }

            // Restores browsing with the horizontal strip. Clearing the search afterwards runs the
            // watcher with tvGoBack already gone, which puts employeeList back. The departments
            // and breadcrumb stay hidden.
            it.tvGoBack.setOnClickListener {
                binding?.tvGoBack?.visibility = View.GONE
                binding?.caTvDepartment?.visibility = View.GONE
                binding?.caDepartments?.visibility = View.GONE
                binding?.caTvMembers?.visibility = View.VISIBLE
                ca_members.visibility = View.VISIBLE
                binding?.tvSelectedNum?.visibility = View.VISIBLE
                binding?.departSelected?.visibility = View.GONE
                binding?.caLvSelected?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding?.caLvSelected?.adapter = contactMembersAdapter
                binding?.searchUser?.setText("")
            }

            employeeAdapter.setOnItemClickListener { adapter, view, position ->
                selectedMember = this.employeeAdapter.selectedList
                contactMembersAdapter.setList(selectedMember)
                selectedMembersAdapter.setList(selectedMember)
                if (selectedMember.size > 0 && type != 1) {
                    binding?.tvSelectedNum?.visibility = View.VISIBLE
                    binding?.tvSelectedNum?.text = String.format(getString(R.string.selected_num), selectedMember.size)
                } else {
                    binding?.tvSelectedNum?.visibility = View.GONE
                }
            }

            it.searchUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                // Matching uses name.contains, which is case-sensitive. In review mode it filters
                // selectedMember; otherwise it filters comEmployeeList and hides the department
                // views. Empty text restores the unfiltered list for the current mode.
                override fun afterTextChanged(editable: Editable?) {
                    val trim = editable.toString().trim()
                    if (trim.isEmpty()) {
                        if (it.tvGoBack.visibility == View.VISIBLE) {
                            selectedMembersAdapter.setList(selectedMember)
                        } else {
                            employeeAdapter.setList(employeeList)
                            binding?.caDepartments?.visibility = View.GONE
                            binding?.caTvDepartment?.visibility = View.GONE
                            binding?.caSelectType?.visibility = View.VISIBLE
                        }
                    } else {
                        if (it.tvGoBack.visibility == View.VISIBLE) {
                            selectedMembersAdapter.setList(
                                selectedMember.filter { item ->
                                    item.name.contains(trim)
                                })
                        } else {
                            employeeAdapter.setList(comEmployeeList.filter { item ->
                                item.name.contains(trim)
                            })
                            binding?.caDepartments?.visibility = View.GONE
                            binding?.caTvDepartment?.visibility = View.GONE
                            binding?.caSelectType?.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Fills the lists from a ContactsItemModel using the same flattening and one-time preselection
     * as the employeeList observer. It also loads the department list.
     */
    private fun setData2Department(contactsItemModel: ContactsItemModel?) {
        employeeList.clear()
        contactsItemModel?.userList?.let {
            for (i in it.indices) {
                // The !! throws if a group has null userInfos, as in the observer.
                employeeList.addAll(it[i].userInfos!!)
            }
            employeeAdapter.setList(employeeList)

            //已选成员
            if (ids.isNotEmpty() && selectedMember.isEmpty()) {
                for (i in employeeList.indices) {
                    if (ids.contains(employeeList[i].id)) {
                        selectedMember.add(employeeList[i])
                    }
                    if (userId == employeeList[i].id) {
                        employeeList[i].userType = 1
                    } else {
                        employeeList[i].userType = 0
                    }
                }

                selectedMembersAdapter.setList(selectedMember)
                contactMembersAdapter.setList(selectedMember)
                employeeAdapter.selectedList = selectedMember
                employeeAdapter.notifyDataSetChanged()

                binding?.tvSelectedNum?.let {
                    it.text = String.format(getString(R.string.selected_num), selectedMember.size)
                }
                if (selectedMember.size > 0 && type != 1) {
                    binding?.tvSelectedNum?.visibility = View.VISIBLE
                } else {
                    binding?.tvSelectedNum?.visibility = View.GONE
                }
            }

        }
        // A null model leaves an empty employee list, and a null departList leaves an empty
        // department list.
        contactsItemModel?.apply {
            departList?.let {
                departmentAdapter.setList(contactsItemModel.departList)

                try {
                    // Snapshots the company list when the first department's parentId is "-1", the
                    // same value the top-level label loads with. Any exception here is silently
                    // ignored.
                    if (it.size > 0 && it[0].parentId == "-1") {
                        comEmployeeList.clear()
                        comEmployeeList.addAll(employeeList)
                    }
                } catch (e: Exception) {

                }

            } ?: departmentAdapter.setList(mutableListOf())
        } ?: employeeAdapter.setList(emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For type 1 the id string is taken whole; other types split it with
        // StringUtils.string2StrList.
        val id = arguments?.getString(KEY_ID) ?: ""
        // The 1 applies only when arguments is null. A missing key makes Bundle.getInt return 0.
        type = arguments?.getInt(KEY_TYPE) ?: 1
        // Assigned here, before onViewCreated, so later reads of this lateinit property do not
        // throw.
        userId = arguments?.getString(USER_ID) ?: ""
        if (id.isNotEmpty()) {
            if (type == 1) ids.add(id) else ids.addAll(StringUtils.string2StrList(id))
        }
    }


    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Peek height and window height are both 11/12 of the device height in integer maths, e.g.
        // 2400 gives 2200.
        setBottomSheetPeekHeight((DeviceUtil.getDeviceHeight(activity) * 11) / 12)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, (DeviceUtil.getDeviceHeight(activity) * 11) / 12
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        binding = null
    }

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_TYPE = "KEY_TYPE"
        const val USER_ID = "USER_ID"
        /**
         * keyIds may be null, which leaves ids empty after onCreate.
         */
        fun getInstance(type: Int, keyIds: String?, userId: String): SharerDialog {
            return SharerDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ID, keyIds)
                    putInt(KEY_TYPE, type)
                    putString(USER_ID, userId)
                }
            }
        }
    }


}
