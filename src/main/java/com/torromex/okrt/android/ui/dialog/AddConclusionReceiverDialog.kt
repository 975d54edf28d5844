/*
 * Shows a bottom-sheet picker over a department tree fetched through ContactVM. The user can drill
 * into departments, search by name and tick members or departments, and the selection is then
 * handed to a callback. onCreate reads the getInstance arguments into type, departId, selectedIds
 * and title, and onViewCreated wires the listeners and then requests the tree for departId. When
 * the tree arrives, it is stored in departmentTreeList, reduced to department nodes when type is
 * 1, and any preselected ids are resolved into selectedMember. Ticks live in
 * departmentAdapter.selectedList and are expanded into member nodes, which are mirrored into
 * selectedMember, both member adapters and the count labels.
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
import androidx.lifecycle.Observer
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

class AddConclusionReceiverDialog : OkrBaseDialog() {

  val contactVM: ContactVM by lazy {
    ViewModelProvider(this).get(ContactVM::class.java)
  }

  private val contactMembersAdapter: SelectedDepartMemberAdapter by lazy { SelectedDepartMemberAdapter() }

  private val departmentAdapter: DepartmentTreeAdapter by lazy { DepartmentTreeAdapter() }

  private val selectedDepartsAdapter: SelectedTreeDepartsAdapter by lazy { SelectedTreeDepartsAdapter() }

  /**
   * Member nodes currently chosen. It is cleared and refilled in place rather than reassigned, so
   * the same list object keeps being passed to both member adapters and to the callback.
   */
  var selectedMember = mutableListOf<DepartmentTreeModel>()

  /**
   * Ticked department nodes (type 0), rebuilt from departmentAdapter.selectedList on each tick.
   * Drilling into a department in this list is refused.
   */
  var checkedDepartment = mutableListOf<DepartmentTreeModel>()

  private val selectedMembersAdapter: SelectedDepartTreeAdapter by lazy { SelectedDepartTreeAdapter() }

  /**
   * Top level of the fetched tree. It is restored when the company label is tapped or the search
   * text is emptied with no drill-down path.
   */
  val departmentTreeList = mutableListOf<DepartmentTreeModel>()

  /**
   * Drill-down path shown as a breadcrumb. Index 0 is the first department entered, and the
   * children of the last entry fill the main list.
   */
  var listDeparts = mutableListOf<DepartmentTreeModel>()

  /**
   * Preselected ids, split from the comma-joined KEY_ID argument; for example "a,b" gives [a, b].
   */
  var selectedIds = mutableListOf<String>()

  private var binding: DialogDefineVisibleBinding? = null

  var departId: String = "-1"

  var type = 0  //0不选部门  1只选部门

  var title: String? = null

  override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
    binding = DialogDefineVisibleBinding.inflate(inflater, container, false)
    return binding?.root
  }

  private var callback: ((List<DepartmentTreeModel>)->Unit)? = null

  fun getCallback(): ((List<DepartmentTreeModel>)->Unit)? {
    return callback
  }

  fun setCallback(callback: ((List<DepartmentTreeModel>)->Unit)?) {
    this.callback = callback
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      caCancel.setOnClickListener {
        dismiss()
      }
      caDone.setOnClickListener {
        commitData()
      }
      caTitle.text = title
    }
    initview()
    contactVM.getDepartTree(departId)
  }

  private fun commitData() {
    // With type 1 an empty selection may be committed; any other type needs at least one member.
    if (type != 1 && selectedMember.isEmpty()) {
      toast("\u8bf7\u9009\u62e9")
      return
    }
    val ids = Intent()
    ids.putExtra("Ids", Gson().toJson(selectedMember))
    // For types other than 1 the callback receives the live selectedMember list, not a copy.
    callback?.invoke(if (type == 1) departmentAdapter.selectedList.filter { it.type == 0 } else selectedMember)
    // Hides the keyboard opened by the search field before the dialog is dismissed.
    val inputManager = binding?.searchUser?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(
      binding?.searchUser?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
    )
    dismiss()
  }

  private fun initview() {
    binding?.apply {
      caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      caLvSelected.adapter = contactMembersAdapter
      caTvDepartment.text =
        MyApplication.getInstance().userPojo.userInfo?.companyName
      caDepartments.adapter = departmentAdapter

      val departFlexManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
      departFlexManager.justifyContent = JustifyContent.FLEX_START
      departSelected.layoutManager = departFlexManager
      departSelected.adapter = selectedDepartsAdapter

      // Tapping breadcrumb i shows the children of listDeparts[i] and cuts the path to i+1
      // entries. For example, path [A, B, C] tapped at 0 shows A's children and leaves [A].
      // Tapping the last entry changes nothing.
      selectedDepartsAdapter.setOnItemClickListener { adapter, view, i ->

        if (i < listDeparts.size - 1) {
          val second = listDeparts.getOrNull(i)
          second?.let { departmentAdapter.setList(it.children) }
        }

        if (i < listDeparts.size - 1) {
          // Each removeAt(i + 1) shifts the tail left, so repeating it size - i - 1 times drops
          // every entry after i.
          for (j in i + 1 until listDeparts.size) {
            listDeparts.removeAt(i + 1)
          }
        }

        selectedDepartsAdapter.setList(listDeparts)
      }

      departmentAdapter.setOnItemChildClickListener { adapter, view, i ->
        val departMember = if (searchUser.text.toString().trim().isNotEmpty()) {
          departmentAdapter.data.getOrNull(i)
        } else if (listDeparts.isEmpty()) {
          departmentTreeList[i]
        } else {
          listDeparts.last().children?.getOrNull(i)
        }

        when(view.id) {
          // Tick toggle: checked departments and members are recomputed from the adapter's
          // selectedList. filterMemberInfo expands each ticked department into every member
          // beneath it, and distinct drops repeats when a member sits under two ticked departments
          // or is also ticked directly.
          R.id.tv_depart_img, R.id.iv_select, R.id.ifv_head_img -> {

            checkedDepartment =
              departmentAdapter.selectedList.filter { it.type == 0 }.toMutableList()

            var member = filterMemberInfo(departmentAdapter.selectedList).distinct()
            selectedMember.clear()
            selectedMember.addAll(member)

            selectedMember.distinct()


            selectedMembersAdapter.setList(selectedMember)
            contactMembersAdapter.setList(selectedMember)

            setSelectInfo()

          }
          // Entering a department: refused if it is ticked, otherwise it is appended to the path
          // and its children are shown.
          R.id.iv_enable_selected -> {
            if (checkedDepartment.contains(departMember)) {
              return@setOnItemChildClickListener
            }

            departMember?.let { listDeparts.add(it) }

            selectedDepartsAdapter.setList(listDeparts)
            departmentAdapter.setList(departMember?.children)

          }

          // On a department row, tapping the name enters it, as the arrow does. On a member row it
          // recomputes the selection as a tick does, but repeats are removed by id rather than by
          // equality.
          R.id.tv_name, R.id.tv_position -> {
            if (departMember?.type == 0) {
              if (!checkedDepartment.contains(departMember)) {
                listDeparts.add(departMember)
                selectedDepartsAdapter.setList(listDeparts)
                departmentAdapter.setList(departMember.children)
              }
            } else {

              checkedDepartment =
                departmentAdapter.selectedList.filter { it.type == 0 }.toMutableList()

              var member = filterMemberInfo(departmentAdapter.selectedList)
              selectedMember.clear()
              selectedMember.addAll(member.distinctBy { it.id })


              selectedMembersAdapter.setList(selectedMember)
              contactMembersAdapter.setList(selectedMember)

              setSelectInfo()

            }
          }

        }
      }

      // The company name label acts as the breadcrumb root: it clears the path and shows the top
      // level again.
      caTvDepartment.setOnClickListener {
        listDeparts.clear()
        selectedDepartsAdapter.setList(listDeparts)
        departmentAdapter.setList(departmentTreeList)

      }

      contactVM.departTreeList.observe(this@AddConclusionReceiverDialog, Observer {
        departmentTreeList.clear()
        // With type 1, filterDepartInfo strips member nodes from the whole tree, so only
        // departments can be shown and picked.
        if (type == 1) {
          departmentTreeList.addAll(filterDepartInfo(it))
        } else {
          departmentTreeList.addAll(it)
        }

        // Preselected ids are matched against every node of the tree. distinctBy id keeps one
        // entry when a member appears under several departments, and the adapter's selectedList is
        // seeded so those rows show as ticked.
        if (selectedIds.size > 0) {
          selectedMember.clear()
          selectedMember.addAll(selectedMemberShow(departmentTreeList).distinctBy { it.id })
          selectedMembersAdapter.setList(selectedMember)
          contactMembersAdapter.setList(selectedMember)
          departmentAdapter.selectedList.clear()
          departmentAdapter.selectedList.addAll(selectedMember)
          setSelectInfo()
        }

        departmentAdapter.setList(departmentTreeList)

      })

      contactVM.state.observe(this@AddConclusionReceiverDialog, Observer {
        it.message?.let { it1 -> toast(it1) }
      })

      // Removing a selected entry: if checked departments exist, the first one containing that
      // member is unticked first. The adapter's selectedList is then reset to just the remaining
      // members, so any still-ticked departments lose their tick while their members stay
      // selected.
      selectedMembersAdapter.setOnItemChildClickListener { _, view, i ->

        if (checkedDepartment.size > 0) {
          deleteDepart2Member(selectedMember[i])
        }

        selectedMember.removeAt(i)
        selectedMembersAdapter.setList(selectedMember)
        contactMembersAdapter.setList(selectedMember)
        departmentAdapter.selectedList.clear()
        departmentAdapter.selectedList.addAll(selectedMember)
        tvSelectedNum.text = getString(R.string.selected_num).format(selectedMember.size)
        caSelectType.text = getString(R.string.selected_num).format(selectedMember.size)
        caSelectType.show(selectedMember.size != 0)
      }

      // Switches the strip to a vertical list of selected members that supports removal, hiding
      // the tree, search and breadcrumb; tvGoBack reverses each of these changes.
      tvSelectedNum.setOnClickListener {
        caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        caLvSelected.adapter = selectedMembersAdapter
        selectedMembersAdapter.setList(selectedMember)
        tvGoBack.visibility = View.VISIBLE                //显示返回按钮
        caTvDepartment.visibility = View.GONE             //消失部门按钮
        caDepartments.visibility = View.GONE              //消失部门列表
        tvSelectedNum.visibility = View.GONE              //消失已选人员按钮
        departSelected.visibility = View.GONE             //消失部门选择框
        searchUser.visibility = View.GONE
        caSelectType.text = getString(R.string.selected_num).format(selectedMember.size)
      }

      tvGoBack.setOnClickListener {
        caLvSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tvGoBack.visibility = View.GONE
        caTvDepartment.visibility = View.VISIBLE
        caDepartments.visibility = View.VISIBLE
        tvSelectedNum.visibility = View.VISIBLE
        departSelected.visibility = View.VISIBLE
        searchUser.visibility = View.VISIBLE
        caSelectType.text = "\u5df2\u9009"
        caLvSelected.adapter = contactMembersAdapter
        // Clearing the text fires afterTextChanged, which restores the top level or the current
        // path.
        searchUser.setText("")
      }

      searchUser.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // A non-empty query searches the entire tree, not just the current path, and hides the
        // breadcrumb, since the results do not belong to one path.
        override fun afterTextChanged(p0: Editable?) {
          if (p0.toString().trim().isEmpty()) {
            if (listDeparts.isEmpty()) {
              departmentAdapter.setList(departmentTreeList)
            } else {
              departmentAdapter.setList(listDeparts.last().children)
            }
            departSelected.visibility = View.VISIBLE
          } else {
            departmentAdapter.setList(searchInfo(departmentTreeList, p0.toString().trim()))
            departSelected.visibility = View.GONE
          }
        }

      })


    }
  }

  /**
   * Unticks the first checked department whose expanded members contain memberInfo, removing it
   * from both lists. The return right after removeAt ends the index loop before it walks a
   * shortened list, so at most one department is removed per call.
   */
  private fun deleteDepart2Member(memberInfo: DepartmentTreeModel) {
    for (i in checkedDepartment.indices){
      if (filterMemberInfo(arrayListOf(checkedDepartment[i])).contains(memberInfo)) {
        departmentAdapter.selectedList.remove(checkedDepartment[i])
        checkedDepartment.removeAt(i)
        return
      }
    }
  }

  /**
   * 从部门树中找出已选成员的信息
   */
  private fun selectedMemberShow(
    departmentTreeList: MutableList<DepartmentTreeModel>
  ): MutableList<DepartmentTreeModel> {
    // Depth-first walk in which each node is added before its descendants. Any node type whose id
    // is in selectedIds matches.
    val selectedListInfo = mutableListOf<DepartmentTreeModel>()
    for (department in departmentTreeList) {

      if (selectedIds.contains(department.id)) {
        selectedListInfo.add(department)
      }

      department.children?.let {
        if (it.isNotEmpty()) {
          selectedListInfo.addAll(selectedMemberShow(it))
        }
      }

    }
    return selectedListInfo
  }

  private fun searchInfo(
    departmentTreeList: List<DepartmentTreeModel>,
    searchInfo: String
  ): MutableList<DepartmentTreeModel> {

    // Depth-first, case-sensitive substring match on name; null names never match. Departments and
    // members are both returned as a flat list.
    val search = mutableListOf<DepartmentTreeModel>()

    for (department in departmentTreeList) {

      if (department.name?.contains(searchInfo) == true) {
        search.add(department)
      }

      department.children?.let {
        if (it.isNotEmpty()) {
          search.addAll(searchInfo(it, searchInfo))
        }
      }
    }

    return search
  }

  /**
   * Builds copies of department nodes with member children removed at every depth, leaving the
   * source nodes unchanged. For example, A[m1, B[m2]] becomes A'[B'[]]; a department whose
   * children are null keeps null children.
   */
  private fun filterDepartInfo(departmentTreeList: List<DepartmentTreeModel>): MutableList<DepartmentTreeModel> {

    val filterDepart = mutableListOf<DepartmentTreeModel>()

    for (department in departmentTreeList) {

      if (department.type != 0) continue

      val departmentModel = DepartmentTreeModel()
      departmentModel.userInfo = null
      departmentModel.children = department.children?.filter {memberInfo ->
        memberInfo.type == 0
      }?.toMutableList()?.let { filterDepartInfo(it) }
      departmentModel.depart = department.depart
      departmentModel.id = department.id
      departmentModel.type = department.type
      departmentModel.name = department.name

      filterDepart.add(departmentModel)

    }

    return filterDepart
  }

  /**
   * 从部门树中 解析所有成员信息
   */
  private fun filterMemberInfo(departmentTreeModel: MutableList<DepartmentTreeModel>): MutableList<DepartmentTreeModel> {

    val memberInfo = mutableListOf<DepartmentTreeModel>()

    for (department in departmentTreeModel) {

      if (department.type == 0) {
        department.children?.let {
          memberInfo.addAll(filterMemberInfo(it))
        }
      } else {
        memberInfo.add(department)
      }

    }

    return memberInfo
  }

  private fun setSelectInfo() {
    binding?.apply {
      tvSelectedNum.text = "\u5df2\u9009${selectedMember.size}\u4eba"
      // Both labels are hidden while nothing is selected.
      tvSelectedNum.show(selectedMember.size != 0)
      caSelectType.show(selectedMember.size != 0)
    }
  }

  companion object {

    const val KEY_ID: String = "KEY_ID"

    const val KEY_TYPE = "KEY_TYPE"

    const val DEPART_ID = "DEPART_ID"

    const val TITLE = "TITLE"

    fun getInstance(
        type: Int,
        departIds: String?,
        keyIds: List<String>?,
        title: String? = null): AddConclusionReceiverDialog {
      val fragment = AddConclusionReceiverDialog()
      val argument = Bundle()
      // Ids are joined with commas for onCreate to split again. Null keyIds stores null, so
      // selectedIds stays empty.
      argument.putString(KEY_ID, keyIds?.joinToString(","))
      argument.putString(DEPART_ID, departIds)
      argument.putInt(KEY_TYPE, type)
      argument.putString(TITLE, title)
      fragment.arguments = argument
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.getString(KEY_ID)?.let {
      selectedIds = it.split(",").toMutableList()
    }

    // getInt returns 0 when KEY_TYPE is absent, so the fallback applies only when there are no
    // arguments at all.
    type = arguments?.getInt(KEY_TYPE) ?: 0
    departId = arguments?.getString(DEPART_ID) ?: "-1"
    title = arguments?.getString(TITLE)
  }

  override fun getTheme(): Int = R.style.okr_dialog_theme

  override fun onResume() {
    super.onResume()
    setDialogBottom()

    // Peek height and window height are both 11/12 of the device height; for example, 2400 px
    // gives 2200 px.
    setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 11 / 12)

    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getDeviceHeight(activity) * 11 / 12)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, every binding?. call in the listeners becomes a no-op.
    binding = null
  }

  override fun useBottomSheet(): Boolean {
    return true
  }

}
