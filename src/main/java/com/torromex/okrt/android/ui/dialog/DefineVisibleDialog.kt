/*
 * Shows a bottom-sheet picker over an organization tree fetched through ContactVM, where the user
 * drills into nodes, searches by name and builds a selection that is handed to callback when done
 * is tapped. onCreate reads the arguments written by getInstance. onViewCreated then wires the
 * views and observers in initview and requests the tree for departId. When the tree arrives it is
 * reduced to type 0 nodes if type is 1, and any preselected ids are resolved into selectedMember.
 * listDeparts works as a breadcrumb path: the tree list shows the children of its last entry, and
 * the flex row bound to selectedDeparts displays the same path.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.DialogDefineVisibleBinding
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.ui.adapter.DepartmentTreeAdapter
import com.torromex.okrt.android.ui.adapter.SelectedDepartMemberAdapter
import com.torromex.okrt.android.ui.adapter.SelectedDepartTreeAdapter
import com.torromex.okrt.android.ui.adapter.SelectedTreeDepartsAdapter
import com.torromex.okrt.android.ui.base.OkrBaseDialog
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.extension.show
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson

class DefineVisibleDialog : OkrBaseDialog() {

    private var binding: DialogDefineVisibleBinding? = null
    /**
     * Set from KEY_TYPE in onCreate. With 1, the fetched tree is filtered by filterDepartInfo and
     * done is allowed with an empty selection.
     */
    var type = 0//0:可见范围，1：挂靠部门
    val contactVM by lazy { ViewModelProvider(this).get(ContactVM::class.java) }
    private val contactMembersAdapter by lazy { SelectedDepartMemberAdapter() }//已选择的成员(横向排列)
    private val departmentAdapter by lazy { DepartmentTreeAdapter() }//部门组织架构
    val selectedDeparts by lazy { SelectedTreeDepartsAdapter() }//已选择的树形架构
    /**
     * Either replaced by departmentAdapter.selectedList on selection taps or filled in place from
     * selectedIds when the tree arrives. This list is what callback receives.
     */
    var selectedMember: MutableList<DepartmentTreeModel> = mutableListOf()//已选择的tree数据
    private val selectedMembersAdapter by lazy { SelectedDepartTreeAdapter() }//已选择的成员(平铺排列)
    /**
     * Holds the top level of the fetched tree, already filtered when type is 1. Tapping the
     * company name and clearing the search both restore this list.
     */
    val departmentTreeList = mutableListOf<DepartmentTreeModel>()//组织架构本地数据
    /**
     * The path of nodes the user has drilled into, from the top level down. Whenever it is not
     * empty, its last element's children are the rows shown in the tree list.
     */
    var listDeparts = mutableListOf<DepartmentTreeModel>()//已选择的树形
    var callback: ((List<DepartmentTreeModel>) -> Unit)? = null//回调
    /**
     * Split from the comma-joined KEY_ID argument. It stays empty when no ids were passed, and
     * then the tree observer preselects nothing.
     */
    var selectedIds = mutableListOf<String>()//已选择的id
    /**
     * Passed unchanged to contactVM.getDepartTree. It falls back to "-1" when the argument is
     * absent.
     */
    var departId = "-1"//所属组织架构
    var title: String? = null//显示的title

    override fun getTheme(): Int {
        return R.style.okr_dialog_theme
    }

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DialogDefineVisibleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_TYPE = "KEY_TYPE"
        const val DEPART_ID = "DEPART_ID"
        const val TITLE = "TITLE"
        /**
         * Puts everything into a Bundle so the values come back through onCreate after the dialog
         * is recreated. keyIds is joined with commas, so ["a","b"] is stored as "a,b" and split
         * back in onCreate. A null keyIds stores no id string.
         */
        fun getInstance(
            type: Int,
            departIds: String?,
            keyIds: List<String>?,
            title: String? = null
        ): DefineVisibleDialog {
            val dialog = DefineVisibleDialog()
            val bundle = Bundle()
            bundle.putString(KEY_ID, keyIds?.joinToString(","))
            bundle.putString(DEPART_ID, departIds)
            bundle.putInt(KEY_TYPE, type)
            bundle.putString(TITLE, title)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.caCancel?.setOnClickListener {
            dismiss()
        }
        binding?.caDone?.setOnClickListener {
            commitData()
        }
        initview()
        // The tree observer is registered inside initview, so the result of this request reaches
        // it.
        contactVM.getDepartTree(departId)
    }

    /**
     * Only when type is 1 may the selection be empty. Otherwise a prompt is shown and the dialog
     * stays open. The soft keyboard is hidden through the search field's window token before
     * dismissing, because the search field may still hold focus.
     */
    private fun commitData() {
        if (type != 1) {
            if (selectedMember.isEmpty()) {
                toast("请选择")
                return
            }
        }
        val intent = Intent()
        intent.putExtra("Ids", Gson().toJson(selectedMember))
        callback?.invoke(selectedMember)
        binding?.searchUser?.let {
            val manager: InputMethodManager =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        dismiss()
    }

    private fun initview() {
        binding?.run {
            // A non-empty title argument wins. Otherwise type 0 uses the define_visible string and
            // any other type uses the fixed department label.
            if (title.isNullOrEmpty()) {
                caTitle.text =
                    if (type == 0) resources.getString(R.string.define_visible) else "部门"
            } else {
                caTitle.text = title
            }

            caLvSelected.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            caLvSelected.adapter = contactMembersAdapter
            caTvDepartment.text = MyApplication.getInstance().userPojo.userInfo?.companyName
            caDepartments.adapter = departmentAdapter

            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            layoutManager.apply {
                justifyContent = JustifyContent.FLEX_START
            }
            departSelected.layoutManager = layoutManager
            departSelected.adapter = selectedDeparts

            //已选择的树形数据
            selectedDeparts.setOnItemClickListener { adapter, view, position ->
                if (position < listDeparts.size - 1) {
                    listDeparts.getOrNull(position)?.let {
                        departmentAdapter.setList(it.children)
                    }
                }
                if (position < listDeparts.size - 1) {
                    val oldSize = position + 1
                    val newSize = listDeparts.size - 1
                    for (i in oldSize..newSize) {
                        listDeparts.removeAt(position + 1)
                    }
                }
                selectedDeparts.setList(listDeparts)
            }
            //部门选择的节点
            departmentAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item =
                    if (searchUser.text.toString().trim().isNotEmpty()) departmentAdapter.data.getOrNull(position)
                    else if (listDeparts.isEmpty()) departmentTreeList[position] else listDeparts.last().children?.getOrNull(position)
                when (view.id) {
                    // Taps on the avatar or select icon let the adapter toggle the row. Its
                    // selectedList then becomes selectedMember and is shown in both
                    // selected-member views.
                    R.id.tv_depart_img, R.id.iv_select, R.id.ifv_head_img -> {
                        selectedMember = departmentAdapter.selectedList
                        selectedMembersAdapter.setList(selectedMember)
                        contactMembersAdapter.setList(selectedMember)
                        setSelectInfo()
                    }
                    R.id.tv_name, R.id.tv_position -> {
                        // Tapping the name of a type 0 node that is not already selected drills
                        // into it. Tapping any other node, or a type 0 node that is selected, is
                        // treated as a selection toggle instead.
                        if (item != null && item.type == 0) {
                            if (!selectedMember.contains(item)) {
                                listDeparts.add(item)
                                selectedDeparts.setList(listDeparts)
                                departmentAdapter.setList(item.children)
                            }
                        }else{
                            selectedMember = departmentAdapter.selectedList
                            selectedMembersAdapter.setList(selectedMember)
                            contactMembersAdapter.setList(selectedMember)
                            setSelectInfo()
                        }
                    }
                    // Drills into the node without a type check. A null item adds nothing to the
                    // path, and setList then receives null.
                    R.id.iv_enable_selected -> {
                        if (!selectedMember.contains(item)) {
                            item?.let { listDeparts.add(it) }
                            selectedDeparts.setList(listDeparts)
                            departmentAdapter.setList(item?.children)
                        }
                    }
                }
            }
            // Tapping the company name returns to the top level and empties the breadcrumb path.
            caTvDepartment.setOnClickListener {
                listDeparts.clear()
                selectedDeparts.setList(listDeparts)
                departmentAdapter.setList(departmentTreeList)
            }

            // Each emission rebuilds the local tree from scratch. When ids were preselected, they
            // are resolved against the rebuilt tree, so with type 1 the matches are the filtered
            // copies. The result is also handed to departmentAdapter so its rows show as selected.
            contactVM.departTreeList.observe(this@DefineVisibleDialog) {
                departmentTreeList.clear()
                if (type == 1) {
                    val treeList = filterDepartInfo(it)
                    departmentTreeList.addAll(treeList)
                } else {
                    departmentTreeList.addAll(it)
                }
                if (selectedIds.size > 0) {
                    selectedMember.clear()
                    val list = selectedMemberShow(departmentTreeList)
                    selectedMember.addAll(list)
                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                    departmentAdapter.selectedList = selectedMember
                    setSelectInfo()
                }
                departmentAdapter.setList(departmentTreeList)
            }
            // Any message carried by the view model state is shown as a toast.
            contactVM.state.observe(this@DefineVisibleDialog) {
                it.message?.let {
                    toast(it)
                }
            }

            // Position indexes the list the adapter currently shows, so the removed item is looked
            // up there and not in selectedMember.
            selectedMembersAdapter.setOnItemClickListener { adapter, view, position ->
                if (searchUser.text.toString().trim().isEmpty()) {
                    val member = selectedMember.get(position)
                    selectedMember.remove(member)
                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                } else {
                    val member = selectedMembersAdapter.getItem(position)
                    // While searching, the adapter shows a filtered subset, so the item is read
                    // from the adapter. The subset is then rebuilt with the same case-sensitive
                    // substring match.
                    selectedMember.remove(member)
                    //按搜索内容筛选已选择的数据
                    val searchList=  selectedMember.filter {
                        it.name.contains(searchUser.text.toString().trim())
                    }
                    selectedMembersAdapter.setList(searchList)
                    contactMembersAdapter.setList(searchList)
                }
                val searchNum = selectedMember.count {
                    it.type == 0
                }
                tvSelectedNum.text =
                    String.format(
                        getString(R.string.selected_info),
                        selectedMember.size - searchNum,
                        searchNum
                    )
                caSelectType.text =
                    String.format(
                        getString(R.string.selected_tree_info),
                        selectedMember.size - searchNum,
                        searchNum
                    )
                caSelectType.show(selectedMember.size != 0)
            }
            // Switches the selected-members strip into a vertical full list and hides the tree,
            // breadcrumb and search views. tvGoBack undoes this.
            tvSelectedNum.setOnClickListener {
                caLvSelected.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                caLvSelected.adapter = selectedMembersAdapter
                selectedMembersAdapter.setList(selectedMember)
                tvGoBack.visibility = View.VISIBLE
                caTvDepartment.visibility = View.GONE
                caDepartments.visibility = View.GONE
                tvSelectedNum.visibility = View.GONE
                departSelected.visibility = View.GONE
                searchUser.visibility = View.GONE
                val searchNum = selectedMember.count {
                    it.type == 0
                }
                caSelectType.text =
                    String.format(
                        getString(R.string.selected_tree_info),
                        selectedMember.size - searchNum,
                        searchNum
                    )
            }
            tvGoBack.setOnClickListener {
                caLvSelected.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                tvGoBack.visibility = View.GONE
                caTvDepartment.visibility = View.VISIBLE
                caDepartments.visibility = View.VISIBLE
                tvSelectedNum.visibility = View.VISIBLE
                departSelected.visibility = View.VISIBLE
                searchUser.visibility = View.VISIBLE
                caLvSelected.adapter = contactMembersAdapter
                // Clearing the search text fires afterTextChanged, which restores the tree list
                // for the current path and shows the breadcrumb row again.
                searchUser.setText("")
            }
            //搜索框
            searchUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty query restores the current level from the path. A non-empty query
                    // replaces it with flattened matches from the whole tree and hides the
                    // breadcrumb row, because the results no longer belong to one level.
                    if (s.toString().trim().isEmpty()) {
                        if (listDeparts.isEmpty()) {
                            departmentAdapter.setList(departmentTreeList)
                        } else {
                            departmentAdapter.setList(listDeparts.last().children)
                        }
                        departSelected.visibility = View.VISIBLE
                    } else {
                        departmentAdapter.setList(
                            searchInfo(
                                departmentTreeList,
                                s.toString().trim()
                            )
                        )
                        departSelected.visibility = View.GONE
                    }
                }
            })
        }
    }

    //已选择的部门
    private fun selectedMemberShow(departmentTreeList: List<DepartmentTreeModel>): MutableList<DepartmentTreeModel> {
        // Walks the tree depth-first, adding a node before its descendants. The result is flat, so
        // a node whose id is in selectedIds and whose child is too contributes both. A node
        // appearing twice in the tree is added twice.
        val searchList = mutableListOf<DepartmentTreeModel>()
        departmentTreeList.forEach {
            if (selectedIds.contains(it.id)) {
                searchList.add(it)
            }
            if (!it.children.isNullOrEmpty()) {
                searchList.addAll(selectedMemberShow(it.children!!))
            }
        }
        return searchList
    }

    //搜索人或者部门
    private fun searchInfo(
        departmentTreeList: List<DepartmentTreeModel>,
        key: String
    ): MutableList<DepartmentTreeModel> {
        // Uses a case-sensitive substring match on name at every depth. Example: the key "Sales"
        // matches "Sales East" and any child containing it, and each match is added to one flat
        // list.
        val searchList = mutableListOf<DepartmentTreeModel>()
        departmentTreeList.forEach {
            if (it.name.contains(key)) {
                searchList.add(it)
            }
            if (!it.children.isNullOrEmpty()) {
                searchList.addAll(searchInfo(it.children!!, key))
            }
        }
        return searchList
    }

    //部门是树结构，过滤数据没有员工
    private fun filterDepartInfo(departmentTreeList: List<DepartmentTreeModel>): MutableList<DepartmentTreeModel> {
        // Builds new nodes instead of altering the fetched ones. Each new node copies depart, id,
        // type and name, has userInfo cleared, and has children recursively limited to type 0.
        // Non-type-0 nodes at the top level are dropped as well.
        val searchList = mutableListOf<DepartmentTreeModel>()
        departmentTreeList.forEach {
            if (it.type == 0) {
                val item = DepartmentTreeModel()
                item.userInfo = null
                item.children =
                    it.children?.filter {
                        it.type == 0
                    }?.toMutableList()?.let { children -> filterDepartInfo(children) }
                item.depart = it.depart
                item.id = it.id
                item.type = it.type
                item.name = it.name
                searchList.add(item)
            }
        }
        return searchList
    }

    /**
     * Updates only tvSelectedNum's text. Both count views are hidden while nothing is selected.
     * caSelectType keeps whatever text it last received.
     */
    private fun setSelectInfo() {
        binding?.let {
            val searchNum = selectedMember.count {
                it.type == 0
            }
            it.tvSelectedNum.text = String.format(
                getString(R.string.selected_info),
                selectedMember.size - searchNum,
                searchNum
            )
            it.caSelectType.show(selectedMember.size != 0)
            it.tvSelectedNum.show(selectedMember.size != 0)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onViewCreated uses type, departId and title. A missing
        // bundle leaves the defaults 0 and "-1".
        arguments?.let {
            it.getString(KEY_ID)?.let { data ->
                selectedIds = data.split(",").toMutableList()
            }
        }
        type = arguments?.getInt(KEY_TYPE) ?: 0
        departId = arguments?.getString(DEPART_ID) ?: "-1"
        title = arguments?.getString(TITLE)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Both the peek height and the window height are eleven twelfths of the device height. For
        // example, a 2400-pixel height gives 2200.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(getActivity()) * 11 / 12)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getDeviceHeight(getActivity()) * 11 / 12
        )
    }

    override fun useBottomSheet() = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is why every view access goes through binding?.
        binding = null
    }

}
