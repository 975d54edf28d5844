/*
 * Shows a bottom-sheet picker over a department tree, where the user drills into departments,
 * searches by name and ticks departments or members, then returns the picks through `callback`.
 * `getInstance` packs the arguments, and `onCreate` unpacks them into `type`, `departId`, `title`
 * and `selectedIds`. `onViewCreated` wires the views and observers in `initview`, then asks
 * `ContactVM` for the tree. Each tree emission refills `departmentTreeList` and restores
 * preselection from `selectedIds`. `listDeparts` holds the drill-down path, and `selectedMember`
 * is the live selection that every count, strip and the final `callback` read.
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
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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

/**
 * 仅根据部门选择可见
 */
class Define2VisibleDialog : OkrBaseDialog() {
    /**
     * Called by commitData with the `selectedMember` list object itself, not a copy, just before
     * the dialog dismisses; with no callback set, Done only closes the dialog.
     */
    var callback: ((ids: MutableList<DepartmentTreeModel>) -> Unit)? = null
    /**
     * Set in getBindingContentView and cleared in onDestroyView; every view access goes through
     * `binding?.`, so calls after the view is destroyed do nothing.
     */
    private var binding: DialogDefineVisibleBinding? = null
    var title: String? = null
    /**
     * Read from arguments in onCreate. With 1, the tree is reduced to departments by
     * filterDepartInfo and Done accepts an empty selection; any other value needs at least one
     * pick, and 0 also picks the default title.
     */
    var type: Int = 0
    /**
     * Scoped to this dialog; initview observes its `departTreeList` and `state`, and onViewCreated
     * triggers the load.
     */
    val contactVM by lazy {
        ViewModelProvider(this).get(ContactVM::class.java)
    }

    //成员列表
    private val contactMembersAdapter by lazy { SelectedDepartMemberAdapter() }

    //部门列表
    private val departmentAdapter by lazy { DepartmentTreeAdapter() }

    //已选部门
    val selectedDeparts by lazy { SelectedTreeDepartsAdapter() }

    //已选成员
    var selectedMember: MutableList<DepartmentTreeModel> = mutableListOf()
    /**
     * Backs the vertical "selected" view opened from tvSelectedNum, where tapping a row removes
     * it; contactMembersAdapter is the horizontal strip of the same selection.
     */
    private val selectedMembersAdapter by lazy { SelectedDepartTreeAdapter() }

    /**
     * Top-level nodes of the latest tree emission, cleared and refilled on each one; searches and
     * preselection walk it from here.
     */
    val departmentTreeList: MutableList<DepartmentTreeModel> = ArrayList()

    /**
     * Drill-down path from the root, where each drill-in appends a department; with search empty,
     * departmentAdapter shows the children of the last entry, or departmentTreeList when the path
     * is empty.
     */
    var listDeparts: MutableList<DepartmentTreeModel> = mutableListOf()

    /**
     * Ids from the comma-joined KEY_ID argument; a non-empty list makes each tree emission rebuild
     * the selection from them.
     */
    var selectedIds: List<String> = arrayListOf()

    /**
     * Passed to getDepartTreeV2; it stays "-1" when the argument is missing.
     */
    var departId: String = "-1"

    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding = DialogDefineVisibleBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Listeners and observers are set up in initview before the tree request goes out, so the
     * first emission already has a handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.caCancel?.setOnClickListener { dismiss() }
        binding?.caDone?.setOnClickListener { commitData() }
        initview()
        contactVM.getDepartTreeV2(departId)
    }

    private fun commitData() {
        // Type 1 has no check, so an empty selection is submitted as-is.
        when (type) {
            1 -> {

            }
            else -> {
                if (selectedMember.isEmpty()) {
                    toast("请选择")
                    return
                }
            }
        }
        val intent = Intent()
        intent.putExtra("Ids", Gson().toJson(selectedMember))
        callback?.invoke(selectedMember)
        // Hides the keyboard opened from the search box so it does not stay up after the sheet
        // closes.
        binding?.let {
            (it.searchUser.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.searchUser.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        this.dismiss()
    }

    private fun initview() {
        binding?.run {
            // An explicit title wins; otherwise type 0 uses the string resource and any other type
            // uses the fixed department label.
            when {
                !title.isNullOrEmpty() -> {
                    caTitle.text = title
                }
                type == 0 -> {
                    caTitle.text = resources.getString(R.string.define_visible)
                }
                else -> {
                    caTitle.text = "部门"
                }
            }

            caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            caLvSelected.adapter = contactMembersAdapter
            // The company-name label is the root breadcrumb; clicking it (below) returns to the
            // top level.
            caTvDepartment.text = MyApplication.getInstance().getUserPojo().userInfo?.companyName
            caDepartments.adapter = departmentAdapter

            //流式布局
            val manager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            manager.justifyContent = JustifyContent.FLEX_START
            departSelected.layoutManager = manager

            departSelected.adapter = selectedDeparts
            // Tapping a breadcrumb chip truncates the path after it. With [A, B, C] and position
            // 0, the list shows A's children and the loop removes index 1 twice, leaving [A].
            // Tapping the last chip changes nothing.
            selectedDeparts.setOnItemClickListener { adapter, view, position ->
                if (position < listDeparts.size - 1) {
                    listDeparts.getOrNull(position)?.let { departmentAdapter.setList(it.children) }
                }
                if (position < listDeparts.size - 1) {
                    for (i in (position + 1) until listDeparts.size) {
                        listDeparts.removeAt(position + 1)
                    }
                }
                selectedDeparts.setList(listDeparts)
            }
            //部门列表项的点击事件
            departmentAdapter.setOnItemChildClickListener { adapter, view, position ->
                val depart = if (searchUser.text.toString().trim().isNotEmpty()) {
                    departmentAdapter.data.getOrNull(position)
                } else if (listDeparts.isEmpty()) {
                    departmentTreeList[position]
                } else {
                    listDeparts.last().children?.getOrNull(position)
                }
                // Selection clicks take the adapter's selectedList as the source of truth, so
                // `selectedMember` becomes that same list object.
                when (view.id) {
                    //点击的部门
                    R.id.tv_depart_img,
                    R.id.iv_select,
                    R.id.ifv_head_img -> {
                        //显示已选
                        selectedMember = departmentAdapter.selectedList
                        selectedMembersAdapter.setList(selectedMember)
                        contactMembersAdapter.setList(selectedMember)
                        setSelectInfo()
                    }
                    // Drill-in control. It only acts on nodes not already selected: it appends the
                    // node to the path and shows its children.
                    R.id.iv_enable_selected -> {
                        if (!selectedMember.contains(depart)) {
                            if (depart != null) {
                                listDeparts.add(depart)
                            }
                            selectedDeparts.setList(listDeparts)
                            //展示孩子节点的内容
                            departmentAdapter.setList(depart?.children)
                        }
                    }
                    // On a name or position, departments (type 0) drill in like the arrow, while
                    // any other node is toggled through the adapter's selection.
                    R.id.tv_position,
                    R.id.tv_name -> {
                        //如果是部门
                        if (depart?.type == 0) {
                            if (!selectedMember.contains(depart)) {
                                listDeparts.add(depart)
                                selectedDeparts.setList(listDeparts)
                                //展示孩子节点的内容
                                departmentAdapter.setList(depart.children)
                            }
                        } else {
                            //显示已选
                            selectedMember = departmentAdapter.selectedList
                            selectedMembersAdapter.setList(selectedMember)
                            contactMembersAdapter.setList(selectedMember)
                            setSelectInfo()
                        }
                    }
                }
            }
            // Resets to the top level by clearing the path.
            caTvDepartment.setOnClickListener {
                listDeparts.clear()
                selectedDeparts.setList(listDeparts)
                departmentAdapter.setList(departmentTreeList)
            }
            // Each emission rebuilds the roots. With preset ids, it also collects matching nodes
            // from the whole tree and hands the same list to departmentAdapter, so both share one
            // selection.
            contactVM.departTreeList.observe(this@Define2VisibleDialog) {
                departmentTreeList.clear()
                when (type) {
                    1 -> {
                        departmentTreeList.addAll(filterDepartInfo(it))
                    }
                    else -> {
                        departmentTreeList.addAll(it)
                    }
                }
                if (selectedIds.size > 0) {
                    selectedMember.clear()
                    selectedMember.addAll(selectedMemberShow(departmentTreeList))
                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                    departmentAdapter.selectedList = selectedMember
                    setSelectInfo()
                }
                departmentAdapter.setList(departmentTreeList)
            }
            // Shows any message the view model reports, such as a load failure.
            contactVM.state.observe(this@Define2VisibleDialog) {
                it.message?.let { it1 -> toast(it1) }
            }

            // Removing here also removes from departmentAdapter.selectedList whenever the two
            // refer to one list, which holds after a selection click or a tree emission.
            selectedMembersAdapter.setOnItemClickListener { adapter, _, position ->
                if (searchUser.text.toString().trim().isEmpty()) {
                    selectedMember.removeAt(position)
                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                } else {
                    // The list shows the whole selection even while a search is active, so the
                    // position indexes it directly.
                    selectedMember.removeAt(position)
                    selectedMembersAdapter.setList(selectedMember)
                    contactMembersAdapter.setList(selectedMember)
                }

                // Members are the total minus type-0 nodes: 5 picks with 2 departments format as 3
                // members and 2 departments.
                val departNum = selectedMember.count { it.type == 0 }
                tvSelectedNum.text = String.format(
                    getString(R.string.selected_info),
                    selectedMember.size - departNum,
                    departNum
                )
                caSelectType.text = String.format(
                    getString(R.string.selected_tree_info),
                    selectedMember.size - departNum,
                    departNum
                )
                caSelectType.show(selectedMember.size != 0)
            }

            // Switches the shared RecyclerView to a vertical list of the selection and hides all
            // browsing controls until tvGoBack is pressed.
            tvSelectedNum.setOnClickListener {
                caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                caLvSelected.adapter = selectedMembersAdapter
                selectedMembersAdapter.setList(selectedMember)
                tvGoBack.visibility = View.VISIBLE
                caTvDepartment.visibility = View.GONE
                caDepartments.visibility = View.GONE
                tvSelectedNum.visibility = View.GONE
                departSelected.visibility = View.GONE
                searchUser.visibility = View.GONE

                val departNum = selectedMember.count { it.type == 0 }
                caSelectType.text = String.format(
                    getString(R.string.selected_tree_info),
                    selectedMember.size - departNum,
                    departNum
                )
            }

            // Restores browsing. Clearing the search text fires afterTextChanged, which puts the
            // current level and breadcrumb back.
            tvGoBack.setOnClickListener {
                caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                tvGoBack.visibility = View.GONE
                caTvDepartment.visibility = View.VISIBLE
                caDepartments.visibility = View.VISIBLE
                tvSelectedNum.visibility = View.VISIBLE
                departSelected.visibility = View.VISIBLE
                searchUser.visibility = View.VISIBLE
                caLvSelected.adapter = contactMembersAdapter
                searchUser.setText("")
            }

            searchUser.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Empty or blank text shows the current level again. Otherwise the whole tree is
                // searched, not just the current level, and the breadcrumb is hidden because the
                // results are a flat list.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isEmpty()) {
                        if (listDeparts.isEmpty()) {
                            departmentAdapter.setList(departmentTreeList)
                        } else {
                            departmentAdapter.setList(listDeparts.last().children)
                        }
                        departSelected.visibility = View.VISIBLE
                    } else {
                        departmentAdapter.setList(searchInfo(departmentTreeList, s.toString().trim()))
                        departSelected.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Depth-first walk, parents before children, returning every node at any depth whose id is in
     * selectedIds; a node whose id appears twice in the tree is returned twice.
     */
    private fun selectedMemberShow(departmentTreeList: List<DepartmentTreeModel>): List<DepartmentTreeModel> {
        val list = arrayListOf<DepartmentTreeModel>()

        departmentTreeList.forEach {
            if (selectedIds.contains(it.id)) {
                list.add(it)
            }
            if (!it.children.isNullOrEmpty()) {
                list.addAll(selectedMemberShow(it.children!!))
            }
        }
        return list
    }

    /**
     * Case-sensitive substring match on name in the same pre-order, so a matching parent and its
     * matching children are all listed side by side.
     */
    private fun searchInfo(departmentTreeList: List<DepartmentTreeModel>, searchKey: String): List<DepartmentTreeModel> {
        val list = mutableListOf<DepartmentTreeModel>()
        departmentTreeList.forEach {
            if (it.name.contains(searchKey)) {
                list.add(it)
            }
            if (!it.children.isNullOrEmpty()) {
                list.addAll(searchInfo(it.children!!, searchKey))
            }
        }
        return list
    }

    /**
     * Builds fresh copies holding only type-0 nodes, recursing into department children. A
     * non-department node is dropped along with its whole subtree, and copies carry no userInfo.
     */
    private fun filterDepartInfo(departmentTreeList: List<DepartmentTreeModel>): MutableList<DepartmentTreeModel> {
        val list = arrayListOf<DepartmentTreeModel>()
        departmentTreeList.forEach {
            if (it.type != 0) return@forEach
            val model = DepartmentTreeModel()
            model.userInfo = null
            model.children = if (it.children == null) {
                null
            } else {
                filterDepartInfo(it.children!!.filter { it.type == 0 }.toMutableList())
            }
            model.depart = it.depart
            model.id = it.id
            model.type = it.type
            model.name = it.name
            list.add(model)
        }
        return list
    }

    /**
     * Refreshes the count text and shows both count views only while something is selected;
     * caSelectType's text is updated elsewhere.
     */
    private fun setSelectInfo() {
        binding?.run {
            val departNum = selectedMember.count { it.type == 0 }
            tvSelectedNum.text = String.format(
                getString(R.string.selected_info),
                selectedMember.size - departNum,
                departNum
            )
            this.caSelectType.show(selectedMember.size != 0)
            this.tvSelectedNum.show(selectedMember.size != 0)
        }
    }

    /**
     * A missing KEY_TYPE gives 0 via getInt's default; a missing KEY_ID leaves selectedIds empty,
     * so no preselection runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(KEY_ID)?.let {
            selectedIds = it.split(",").toMutableList()
        }
        type = arguments?.getInt(KEY_TYPE) ?: 0
        departId = arguments?.getString(DEPART_ID) ?: "-1"
        title = arguments?.getString(TITLE)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()

        // Fixes both peek height and window height at 11/12 of the screen: a 2400 px device gives
        // 2200 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 11 / 12)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DeviceUtil.getDeviceHeight(activity) * 11 / 12)
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    /**
     * Drops the binding so callbacks that outlive the view do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = R.style.okr_dialog_theme


    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_TYPE = "KEY_TYPE"
        const val TITLE = "TITLE"
        const val DEPART_ID = "DEPART_ID"

        /**
         *
         * @param keyIds 已选部门的ids
         */
        fun getInstance(type: Int, departIds: String?, keyIds: List<String>?, title: String? = null): Define2VisibleDialog {
            // Null keyIds store a null KEY_ID, which onCreate skips; otherwise ids are joined with
            // commas to match the split in onCreate.
            val dialog = Define2VisibleDialog()
            val bund = Bundle()
            bund.putString(KEY_ID, keyIds?.joinToString(","))
            bund.putString(DEPART_ID, departIds)
            bund.putInt(KEY_TYPE, type)
            bund.putString(TITLE, title)
            dialog.arguments = bund
            return dialog
        }
    }
}
