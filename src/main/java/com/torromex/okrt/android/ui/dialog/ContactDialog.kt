/*
 * Shows a bottom-sheet picker for choosing employees from a company contact directory, browsed one
 * department at a time. onCreate reads the picker type and any preselected ids from the arguments.
 * onViewCreated asks ContactVM for the root group "-1". Each contactsItemModel the view model
 * emits flows through setData2Department, which refills the employee and department lists and
 * applies the preselection once. Clicks on departments, breadcrumbs, rows and the search box all
 * edit the shared selectedMember and listDeparts lists, and Done hands selectedMember to callback.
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
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogContactBinding
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.adapter.SelectedContactMembersAdapter
import com.torromex.okrt.android.ui.adapter.SelectedDepapertsAdapter
import com.torromex.okrt.android.ui.adapter.SelectedMembersAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.StringUtils
import com.google.gson.Gson

/**
 * Type 1 gives a vertical selected list with the count label hidden, type 2 a horizontal list, and
 * type 3 the same as 2 with the department list hidden. Types 2 and 3 both pass choice mode 2 to
 * EmployeeAdapter.
 */
class ContactDialog : OkrBaseDialog() {

    /**
     * Set while the view exists and cleared in onDestroyView, so every use goes through ?. or
     * apply.
     */
    private var binding: DialogContactBinding? = null

    /**
     * Created through ViewModelProvider(this), so it is scoped to this dialog rather than to the
     * hosting activity.
     */
    val contactVM by lazy { ViewModelProvider(this)[ContactVM::class.java] }

    private val departmentAdapter by lazy { ContactDepartmentAdapter() }

    val selectedDeparts by lazy { SelectedDepapertsAdapter() }

    /**
     * The current picks. The row click handler replaces this with employeeAdapter.selectedList,
     * and setData2Department hands it back to the adapter, so the two are kept in step.
     */
    var selectedMember = mutableListOf<EmployeeItem>()

    val selectedMembersAdapter by lazy { SelectedMembersAdapter() }

    private val contactMembersAdapter by lazy { SelectedContactMembersAdapter() }

    /**
     * Holds the latest model from contactVM; department clicks index into its departList.
     */
    var contactsItemModel = ContactsItemModel()

    /**
     * Employees of the department shown at the moment, rebuilt on every response.
     */
    val employeeList: MutableList<EmployeeItem> = mutableListOf()

    /**
     * A copy of employeeList taken only when a top-level response arrives; the search box filters
     * this list, not employeeList.
     */
    val comEmployeeList: MutableList<EmployeeItem> = mutableListOf()

    val employeeAdapter by lazy { EmployeeAdapter(true,true) }

    /**
     * Must be set by the caller before Done is pressed, or the selection is dropped.
     */
    var callback: ((List<EmployeeItem>) -> Unit)? = null

    /**
     * Ids to preselect, filled in onCreate and matched against employees in setData2Department.
     */
    var ids = mutableListOf<String>()

    var type = 0

    /**
     * Breadcrumb of departments opened, in click order; index 0 is the first one below the
     * company.
     */
    var listDeparts  = mutableListOf<DepartmentItem>()

    val userInfo: UserInfo? by lazy { MyApplication.getInstance().userPojo?.userInfo }

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_TYPE = "KEY_TYPE"

        /**
         * A null keyIds becomes an empty string in onCreate, which means no preselection.
         */
        fun getInstance(
            type: Int,
            keyIds: String?
        ): ContactDialog {
            val dialog = ContactDialog()
            val bundle = Bundle()
            bundle.putString(KEY_ID, keyIds)
            bundle.putInt(KEY_TYPE, type)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Wires Cancel and Done, sets up the views and observers, then requests group "-1". The
     * request comes after initview so the observer is already attached when the data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            caCancel.setOnClickListener { dismiss() }
            caDone.setOnClickListener {
                commitData()
            }
        }

        initview()

        getUserInfo("-1")
    }

    /**
     * Invokes callback with selectedMember, hides the keyboard opened by the search field, then
     * dismisses.
     */
    private fun commitData() {
        var intent = Intent()

        intent.putExtra("Ids", Gson().toJson(selectedMember))

        callback?.invoke(selectedMember)

        binding?.apply {
            val imm = searchUser.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchUser.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        dismiss()
    }

    /**
     * Results do not come back here; they arrive through the contactsItemModel observer set up in
     * initview.
     */
    private fun getUserInfo(groupId: String) {
        contactVM.getPublicContactInfo(groupId)
    }

    private fun initview() {
        binding?.apply {

            caDepartments.adapter = departmentAdapter
            // Opening a department requests its members and pushes it onto the breadcrumb. The try
            // guards the index into departList.
            departmentAdapter.setOnItemClickListener { adapter, view, position ->
                try{
                    contactsItemModel.departList?.get(position)?.let { item ->
                        getUserInfo(item.id?:"")
                        listDeparts.add(item)
                        selectedDeparts.setList(listDeparts)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            departSelected.adapter=selectedDeparts
            // Clicking a breadcrumb that is not the last one reloads using the parentId of the
            // entry after it, then trims the trail back to the clicked entry. Clicking the last
            // entry only redraws the trail.
            selectedDeparts.setOnItemClickListener { adapter, view, position ->
                if(position<listDeparts.size-1){

                    var item = listDeparts.getOrNull(position+1)
                    item?.apply {
                        getUserInfo(parentId?:"")
                        Log.e("okhttp",Gson().toJson(item))
                    }

                }
                // drop every breadcrumb entry after the clicked one
                if(position<listDeparts.size-1){
                    // The range is fixed when the loop starts, so it runs size-index times and
                    // removes at the same index each time. For example, with 4 entries and
                    // position 1, index is 2; two removals at index 2 leave entries 0 and 1.
                    var index =position+1
                    for (i in index until listDeparts.size){
                        var index0=index
                        listDeparts.removeAt(index0)
                    }
                }
                selectedDeparts.setList(listDeparts)
            }


            // Tapping the company name returns to the root group and empties the breadcrumb.
            caTvDepartment.setOnClickListener {
                getUserInfo("-1")
                listDeparts.clear()
                selectedDeparts.setList(listDeparts)
            }

            caMembers.adapter = employeeAdapter

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
            contactVM.contactsItemModel.observe(viewLifecycleOwner) {
                contactsItemModel = it
                setData2Department(contactsItemModel)
            }

            contactVM.state.observe(viewLifecycleOwner) {
                it.message?.let { it1 -> toast(it1) }
            }
            // A type outside 1 to 3 matches no branch, which leaves the title texts, the choice
            // mode and the selected-list adapter unset.
            when (type) {
                1 -> {
                    caTitle.text =resources.getString(R.string.principal)
                    caSelectType.text=resources.getString(R.string.principal)

                    caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    caLvSelected.adapter = selectedMembersAdapter

                    tvSelectedNum.visibility = View.GONE

                    employeeAdapter.setChoiceMode(type)
                }
                2 -> {
                    caTitle.text = resources.getString(R.string.collaborator)
                    caSelectType.text = resources.getString(R.string.collaborator)
                    caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
//                    调整显示数据格式
                    caLvSelected.adapter = contactMembersAdapter
                    // The count label starts visible only when ids were passed in; the row click
                    // handler updates it afterwards.
                    if(ids.size != 0){
                        tvSelectedNum.visibility = View.VISIBLE
                    }else{
                        tvSelectedNum.visibility = View.GONE
                    }

                    employeeAdapter.setChoiceMode(type)
                }
                3->{
                    caTitle.text = resources.getString(R.string.sharer)
                    caSelectType.text=resources.getString(R.string.sharer)
                    caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    caLvSelected.adapter = contactMembersAdapter


                    if(ids.size != 0){
                        tvSelectedNum.visibility = View.VISIBLE
                    }else{
                        tvSelectedNum.visibility = View.GONE
                    }

                    employeeAdapter.setChoiceMode(
                        2
                    )
                    // Type 3 hides the sub-department list. The search watcher keeps it hidden
                    // when the query is cleared.
                    caDepartments.visibility =View.GONE
                }
            }

            caTvDepartment.text = userInfo?.companyName

            // In the full selected view with a query, position refers to the filtered list. The
            // code re-applies the same filter to find the item, removes that item from
            // selectedMember, and shows the filtered remainder. Example: picks [Ann, Bob, Anna]
            // with the query "Ann" filter to [Ann, Anna], so position 1 removes Anna and [Ann] is
            // shown.
            selectedMembersAdapter.setOnItemClickListener { adapter, view, position ->
                if(searchUser.text.toString().trim().isEmpty() || tvGoBack.visibility != View.VISIBLE){
                    selectedMember.removeAt(position)
                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                }else{
                    val string=searchUser.text.toString().trim()
                    val list=selectedMember.filter { it.name.contains(string) }
                    selectedMember.remove(list[position])
                    val remaining = selectedMember.filter { it.name.contains(string) }
                    selectedMembersAdapter.setList(remaining)
                    contactMembersAdapter.setList(remaining)
                }
                // The count always reflects the whole selection, even while a filter is shown.
                tvSelectedNum.text = String.format(getString(R.string.selected_num), selectedMember.size)

                // Redraws the employee rows so the removed person's mark clears there too.
                employeeAdapter.notifyDataSetChanged()
            }
            // Switches to the full selected view. A visible tvGoBack marks this mode, and the
            // search watcher and the click handler above both check it.
            tvSelectedNum.setOnClickListener {

                caLvSelected.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                caLvSelected.adapter = selectedMembersAdapter
                selectedMembersAdapter.setList(selectedMember)

                tvGoBack.visibility = View.VISIBLE
                caTvDepartment.visibility = View.GONE
                caDepartments.visibility = View.GONE
                caTvMembers.visibility = View.GONE
                caMembers.visibility = View.GONE
                tvSelectedNum.visibility = View.GONE
                departSelected.visibility = View.GONE
            }
            // Restores browsing with the horizontal strip. tvGoBack is hidden before the search
            // text is cleared, so the watcher that runs on setText takes the browse branch. That
            // branch reloads employeeList and hides the departments again for type 3.
            tvGoBack.setOnClickListener {
                tvGoBack.visibility = View.GONE
                caTvDepartment.visibility = View.VISIBLE
                caDepartments.visibility = View.VISIBLE
                caTvMembers.visibility = View.VISIBLE
                caMembers.visibility = View.VISIBLE
                tvSelectedNum.visibility = View.VISIBLE
                departSelected.visibility = View.VISIBLE
                caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                caLvSelected.adapter = contactMembersAdapter

                searchUser.setText("")
            }

            // The adapter decides what a tap selects according to its choice mode; this handler
            // only copies the result out. The count shows for types 2 and 3 when at least one
            // person is picked.
            employeeAdapter.setOnItemClickListener{adapter, view, position ->
                selectedMember = employeeAdapter.selectedList
                contactMembersAdapter.setList(selectedMember)
                selectedMembersAdapter.setList(selectedMember)
                if (selectedMember.size > 0 && type != 1) {
                    tvSelectedNum.visibility = View.VISIBLE
                    tvSelectedNum.text = String.format(getString(R.string.selected_num), selectedMember.size)
                } else {
                    tvSelectedNum.visibility = View.GONE
                }
            }

            searchUser.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Filtering uses a case-sensitive contains on name with the trimmed query. The
                // branch taken depends on whether the selected view or the browse view is open.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isEmpty()){

                        if(tvGoBack.visibility == View.VISIBLE){
                            selectedMembersAdapter.setList(selectedMember)
                        }else{
                            // An empty query brings back the current department's members and the
                            // navigation headers.
                            employeeAdapter.setList(employeeList)
                            caDepartments.visibility = if (type == 3) View.GONE else View.VISIBLE
                            caTvDepartment.visibility = View.VISIBLE
                            caSelectType.visibility = View.VISIBLE
                        }

                    }else{

                        if(tvGoBack.visibility == View.VISIBLE){
                            selectedMembersAdapter.setList(selectedMember.filter { it.name.contains(s.toString().trim()) })
                        }else{
                            // A non-empty query searches the company-wide copy and hides
                            // department navigation, because the results span departments.
                            employeeAdapter.setList(comEmployeeList.filter { it.name.contains(s.toString().trim()) })
                            caDepartments.visibility =View.GONE
                            caTvDepartment.visibility = View.GONE
                            caSelectType.visibility = View.GONE
                        }


                    }
                }

            })

        }
    }

    /**
     * Called for every model the view model emits. It rebuilds employeeList from all user groups
     * in order, then refreshes the department list.
     */
    private fun setData2Department(contactsItemModel: ContactsItemModel?) {
        employeeList.clear()
        if (contactsItemModel == null) {
            employeeAdapter.setList(listOf())
            return
        }
        // A model without userList keeps employeeList empty, but the adapter is not reset here and
        // keeps its previous rows.
        contactsItemModel.userList?.let {
            for (i in it.indices) {
                employeeList.addAll(it[i].userInfos!!)
            }

            employeeAdapter.setList(employeeList)

            // Preselection runs only while nothing is selected yet, so navigating to another
            // department does not add the same people twice. The picks follow employeeList order,
            // not the order of ids.
            if (ids.isNotEmpty() && selectedMember.isEmpty()) {
                for (employee in employeeList) {
                    if(ids.contains(employee.id)){
                        selectedMember.add(employee)
                    }

                }
                selectedMembersAdapter.setList(selectedMember)
                contactMembersAdapter.setList(selectedMember)
                // Gives the preselection to the adapter so its rows render as checked.
                employeeAdapter.selectedList = selectedMember
                employeeAdapter.notifyDataSetChanged()
                binding?.tvSelectedNum?.text = String.format(getString(R.string.selected_num), selectedMember.size)
                if (selectedMember.size > 0 && type != 1) {
                    binding?.tvSelectedNum?.visibility = View.VISIBLE
                } else {
                    binding?.tvSelectedNum?.visibility = View.GONE
                }
            }

        }

        // comEmployeeList is refreshed only when the first department's parentId is "-1".
        // Sub-department responses leave the company-wide search list untouched.
        contactsItemModel.departList?.let {
            departmentAdapter.setList(contactsItemModel.departList)
            try{
                // the top level keeps the whole company for searching
                if(it.size>0&&it[0].parentId=="-1"){
                    comEmployeeList.clear()
                    comEmployeeList.addAll(employeeList)
                }
            }catch (e:Exception){

            }

        }?:departmentAdapter.setList(mutableListOf())

    }
    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    /**
     * The ids argument is split into a list by StringUtils.string2StrList, except for type 1,
     * where the whole string is taken as a single id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var id = arguments?.getString(KEY_ID) ?: ""
        // Without arguments the type falls back to 1.
        type = arguments?.getInt(KEY_TYPE) ?: 1

        if (id.isNotEmpty()) {
            if (type == 1) {
                ids.add(id)
            } else {
                ids.addAll(StringUtils.string2StrList(id))
            }

        }
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    /**
     * Sizes both the sheet peek height and the window to 11/12 of the device height. On a
     * 2400-pixel-tall screen that gives 2200.
     */
    override fun onResume() {
        super.onResume()
        setDialogBottom()
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 11 / 12)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(activity) * 11 / 12
        )
    }


    /**
     * The binding is released here, while the view model and the selection lists stay with the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
