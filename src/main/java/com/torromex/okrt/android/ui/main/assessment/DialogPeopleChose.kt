/*
 * Lets the user pick departments and employees from a contact tree in a bottom-sheet dialog, then
 * hands the picks back through the result callback. Two lists drive it: departmentAdapter shows
 * the current level's departments and users that are still available, and departmentChoseAdapter
 * shows what has been picked. Tapping an entry in either list moves it across.
 * ContactVM.getContactInfo loads one level at a time, and its LiveData observer refills the
 * available lists while leaving out anything already picked. departmentItems is a breadcrumb stack
 * of opened departments, pushed on drill-down and popped by the back control.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogPeopleChoseBinding
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil

/**
 * 人员选择弹窗
 */
class DialogPeopleChose : OkrBaseDialog() {

    /**
     * Set to null in onDestroyView, so every use goes through ?. and does nothing while no view
     * exists.
     */
    private var binding: DialogPeopleChoseBinding? = null

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogPeopleChoseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel must be obtained before getUserInfo runs below, because getUserInfo does
        // nothing while contactVm is null.
        contactVm = ViewModelProviders.of(this).get(ContactVM::class.java)
        binding?.apply {
            caCancel.setOnClickListener {
                dialog?.dismiss()
            }
            complete.setOnClickListener {
                // Passes the picked lists themselves, not copies, to the caller.
                result?.invoke(listChosedepartment, usersChoseList)
                dialog?.dismiss()
            }
            // isRequest becomes true once the observer has received data, so a recreated view on
            // the same fragment does not reload level "-1".
            if (!isRequest) {
                getUserInfo("-1")
            }
            val myInfo = MyApplication.getInstance().userPojo.component1()
            mainContactCompany.text = myInfo?.companyName
            initTopDepartment()
            // Tapping the company name returns to the root level: it reloads "-1", empties the
            // breadcrumb, and hides the department label and back control.
            mainContactCompany.setOnClickListener {
                getUserInfo("-1")
                departmentItems.clear()
                mainContactMemNum.visibility = View.GONE
                mainContactAskJoin.visibility = View.GONE
            }
            initRecycler()
            initChoseRecycler()
            // Each response replaces the current level. listRequestdepartment and usersRequestList
            // keep the unfiltered response, so that items later removed from the picked list can
            // tell whether they belong back on screen.
            contactVm?.contactsItemModel?.observe(viewLifecycleOwner, { items ->
                listdepartment.clear()
                isRequest=true
                usersList.clear()
                listRequestdepartment.clear()
                usersRequestList.clear()
                items.departList?.let {
                    listdepartment.addAll(it)
                    listRequestdepartment.addAll(it)
                }
                // Loops over a snapshot so that removals from listdepartment do not disturb the
                // iteration. Any department whose id matches a picked one is hidden.
                val listdepartments = ArrayList<DepartmentItem>()
                listdepartments.addAll(listdepartment)
                for (list1 in listChosedepartment) {
                    for (list2 in listdepartments) {
                        if (list1.id.equals(list2.id)) {
                            listdepartment.remove(list2)
                        }
                    }
                }
                // Users already picked (same id) are kept out of usersList but are still recorded
                // in usersRequestList.
                items.userList?.let {
                    for (user in it) {
                        user.userInfos?.let { users -> usersList.addAll(users.filter { u -> usersChoseList.none { c -> c.id.equals(u.id) } }) }
                        user.userInfos?.let { users -> usersRequestList.addAll(users) }
                    }
                }
                departmentAdapter.notifyDataSetChanged()
            })
            // The back control loads the parent of the deepest opened department, then pops that
            // department so initTopDepartment labels the new deepest one. It is visible only while
            // at least two levels are stacked, which keeps the stack non-empty after the pop.
            mainContactAskJoin.setOnClickListener {
                getUserInfo(departmentItems[departmentItems.size - 1].parentId.orEmpty())
                departmentItems.removeAt(departmentItems.size - 1)
                initTopDepartment()
            }
        }
    }

    var contactVm: ContactVM? = null
    /**
     * Shows the back control only when more than one level is stacked, and labels the last entry.
     * With an empty stack, the views are left untouched.
     */
    private fun initTopDepartment() {
        if (departmentItems.isNullOrEmpty()) return
        binding?.apply {
            if (departmentItems.size > 1) {
                mainContactAskJoin.visibility = View.VISIBLE
            } else {
                mainContactAskJoin.visibility = View.GONE
            }
            mainContactMemNum.text = departmentItems[departmentItems.size - 1].name
            mainContactMemNum.visibility = View.VISIBLE
        }
    }

    var isRequest: Boolean = false

    private fun initChoseRecycler() {
        binding?.recyclerDepartChose?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = departmentChoseAdapter
        }
        // Removing a picked user clears isAdd. The user goes back to usersList only if the current
        // response contained it; otherwise it is simply dropped. Example: a user picked at level A
        // and removed while level B is shown is deleted without joining B's list.
        departmentChoseAdapter.userItemClick = { position ->
            usersChoseList[position].isAdd = false
            // 是否属于当前请求返回的人员
            var isRequestUser = false
            for (list2 in usersRequestList) {
                if (list2.id.equals(usersChoseList[position].id)) {
                    isRequestUser = true
                }
            }
            if (isRequestUser) {
                usersList.add(usersChoseList[position])
                usersChoseList.remove(usersChoseList[position])
            } else {
                usersChoseList.remove(usersChoseList[position])
            }
            departmentAdapter.notifyDataSetChanged()
            departmentChoseAdapter.notifyDataSetChanged()
        }
        // Applies the same rule to departments, matched by id against listRequestdepartment.
        departmentChoseAdapter.departmentAdd = { position ->
            listChosedepartment[position].isAdd = false
            // 是否属于当前请求返回的部门
            var isRequestDepartment = false
            for (list2 in listRequestdepartment) {
                if (list2.id.equals(listChosedepartment[position].id)) {
                    isRequestDepartment = true
                }
            }
            if (isRequestDepartment) {
                listdepartment.add(listChosedepartment[position])
                listChosedepartment.remove(listChosedepartment[position])
            } else {
                listChosedepartment.remove(listChosedepartment[position])
            }
            departmentAdapter.notifyDataSetChanged()
            departmentChoseAdapter.notifyDataSetChanged()
        }
    }


    private fun initRecycler() {
        binding?.recyclerDepart?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = departmentAdapter
        }
        // Picking a user moves it from the available list to the picked list with isAdd set. Both
        // adapters are refreshed because each one shows one of the two lists.
        departmentAdapter.userItemClick = { position ->
            usersList[position].isAdd = true
            usersChoseList.add(usersList[position])
            usersList.remove(usersList[position])
            departmentAdapter.notifyDataSetChanged()
            departmentChoseAdapter.notifyDataSetChanged()
        }
        // The department is added to the picked list first; then removeDepartment drops picked
        // items beneath it. That method keeps the entry whose id matches, and only afterwards is
        // the department removed from the available list by position.
        departmentAdapter.departmentAdd = { position ->
            listdepartment[position].isAdd = true
            listChosedepartment.add(listdepartment[position])

            val get = listdepartment[position].id
            removeDepartment(get)

            listdepartment.removeAt(position)
            departmentAdapter.notifyDataSetChanged()
            departmentChoseAdapter.notifyDataSetChanged()
        }
        // Drilling into a department pushes it onto the breadcrumb, shows the back control from
        // the second level on, labels the department, and loads its children for the observer to
        // display.
        departmentAdapter.itemClick = { position ->
            binding?.apply {
                departmentItems.add(listdepartment[position])
                if (departmentItems.size > 1) {
                    mainContactAskJoin.visibility = View.VISIBLE
                }
                mainContactMemNum.text = listdepartment[position].name
                mainContactMemNum.visibility = View.VISIBLE
            }
            getUserInfo(listdepartment[position].id.orEmpty())
        }
    }

    // 移除已选中的、属于该部门下的子部门和人员
    private fun removeDepartment(department: String?) {
        // The copies let the loops below remove entries from the picked lists while iterating.
        val listRemoveDepartment = ArrayList<DepartmentItem>()
        val listRemoveUser = ArrayList<EmployeeItem>()
        listRemoveDepartment.addAll(listChosedepartment)
        listRemoveUser.addAll(usersChoseList)
        for (list2 in listRemoveDepartment) {
            // A picked department is dropped when its departPath contains the given id, unless the
            // path equals that id or it is the department itself. Example: picking "7" drops a
            // picked department whose departPath contains "7", but keeps department "7" itself.
            if (list2.departPath?.contains(department.orEmpty()) == true && list2.departPath != department && list2.id != department) {
                listChosedepartment.remove(list2)
            }
        }
        for (list2 in listRemoveUser) {
            // Picked users are matched with the same containment test on departPath, with no
            // exception.
            if (list2.departPath?.contains(department.orEmpty()) == true) {
                usersChoseList.remove(list2)
            }
        }
    }


    /**
     * Results arrive through the contactsItemModel observer, not as a return value.
     */
    private fun getUserInfo(userid: String) {
        contactVm?.getContactInfo(userid)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height and the window height are both nine tenths of the device height, using
        // integer division: 2000 px gives 1800.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(hostActivity) * 9 / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getDeviceHeight(hostActivity) * 9 / 10)
    }

    /**
     * Releases the binding so the destroyed view is not held until getBindingContentView inflates
     * a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.edit_dialog_theme

    val lists = mutableListOf<String>()
    /**
     * The adapters receive these lists by reference when first built, so the lists must be changed
     * in place. Assigning a new list to a var field would leave its adapter showing the old one.
     */
    val listdepartment: MutableList<DepartmentItem> = ArrayList()
    var usersList: MutableList<EmployeeItem> = ArrayList()
    var departmentItems: MutableList<DepartmentItem> = ArrayList()

    val listChosedepartment: MutableList<DepartmentItem> = ArrayList()
    var usersChoseList: MutableList<EmployeeItem> = ArrayList()


    /**
     * An unfiltered copy of the latest response, used only to decide where a removed pick returns.
     */
    val listRequestdepartment: MutableList<DepartmentItem> = ArrayList()
    var usersRequestList: MutableList<EmployeeItem> = ArrayList()

    //回调
    var result: ((MutableList<DepartmentItem>, MutableList<EmployeeItem>) -> Unit)? = null

    var itemClick: ((Int) -> Unit)? = null
    val adapter: AdapterSingleChose by lazy {
        AdapterSingleChose(requireContext(), lists)
    }
    /**
     * Built lazily on first access in initRecycler, once the fragment is attached, because
     * requireContext throws before that.
     */
    val departmentAdapter: AdapterDepartmentList by lazy {
        AdapterDepartmentList(requireContext(), listdepartment, usersList)
    }
    val departmentChoseAdapter: AdapterDepartmentList by lazy {
        AdapterDepartmentList(requireContext(), listChosedepartment, usersChoseList)
    }
    override fun useBottomSheet(): Boolean = true


}
