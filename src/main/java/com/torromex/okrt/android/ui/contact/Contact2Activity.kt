/*
 * Lets the user pick employees from a contacts directory and returns the picks to the caller as
 * JSON. onCreate reads the "Type" extra and a preselection from the "Info" JSON extra, wires the
 * index bar and buttons, then initview registers three item binders on one BaseBinderAdapter and
 * observes the view model before getUserInfo("-1") asks for the first contacts. Each
 * contactsItemModel emission is rebuilt by setData2Department into a department row and a member
 * row when their lists are non-null, plus a selection row. All three binders read and write the
 * shared selectedMember list, and commitData sends it back under "Ids".
 */
package com.torromex.okrt.android.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.DepartmentListModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.pojo.EmployeeListModel
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.adapter.SelectedEmployeeAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.SectionedItemDecoration
import com.google.gson.Gson
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class Contact2Activity : BaseActivity() {
    /**
     * Taken from the "Type" extra, 0 when absent; the binders use it as the member list's choice
     * mode and to title the selection row.
     */
    var type: Int=0
    /**
     * Created on first use and scoped to this activity through ViewModelProviders.
     */
    val contactVM by lazy {
        ViewModelProviders.of(this).get(ContactVM::class.java)
    }
    /**
     * The current pick shared by the binders; the selection row holds this same list object, not a
     * copy, so changes to it show there on the next bind.
     */
    var selectedMember = mutableListOf<EmployeeItem>()
    /**
     * Last model delivered by the contactsItemModel observer.
     */
    var contactsItemModel = ContactsItemModel()
    val employeeList = mutableListOf<EmployeeItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact2)
        intent?.apply {
            this@Contact2Activity.type = getIntExtra("Type", 0)
            val info = getStringExtra("Info")
            // If parsing throws, the exception is caught and selectedMember stays the empty list
            // it started as.
            try {
                selectedMember =
                    Gson().fromJson(info, Array<EmployeeItem>::class.java).toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // slideBar is lateinit, so it must be set here, before initview uses it and before any
        // contacts arrive.
        slideBar = findViewById<IndexBar>(R.id.ca_mem_slider).also {
            it.setmPressedShowTextView(findViewById(R.id.tvSideBarHint))
        }
        findViewById<TextView>(R.id.ca_cancel).setOnClickListener { finish() }
        findViewById<TextView>(R.id.ca_done).setOnClickListener {
            commitData()
        }
        initview()
        // Runs after initview so the observers are registered when the view model publishes; "-1"
        // is also the id used when a tapped department has none.
        getUserInfo("-1")

    }

    private fun commitData() {
        // An empty pick is refused with a toast and the activity stays open.
        if (selectedMember.isEmpty()) {
            ToastUtils.showToastShort(this, "请选择人员")
            return
        }
        val intent = Intent().apply {
            // Whole EmployeeItem objects are serialized, in the same array form that onCreate
            // parses from "Info".
            putExtra("Ids", Gson().toJson(selectedMember))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun getUserInfo(id: String) {
        // Nothing is returned here; the observers set up in initview pick up what the view model
        // publishes.
        contactVM.getPublicContactInfo(id)
    }

    private val suspensionDecoration: SectionedItemDecoration by lazy {
        SectionedItemDecoration(this, listOf())
    }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val adapter: BaseBinderAdapter = BaseBinderAdapter()
    lateinit var slideBar: IndexBar
    private fun initview() {
        findViewById<RecyclerView>(R.id.ca_departments).addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.line_bg
                )
            )
        )
        findViewById<RecyclerView>(R.id.ca_departments).apply {
            this.layoutManager = this@Contact2Activity.layoutManager
        }
        // Each row class maps to its own binder; the order of the rows comes from
        // setData2Department.
        adapter.addItemBinder(EmployeeListItem::class.java, SelectedItemBinder(type))
        adapter.addItemBinder(DepartmentListModel::class.java, DepartmentItemBinder())
        adapter.addItemBinder(EmployeeListModel::class.java, EmployeeItemBinder(this.type))
        findViewById<RecyclerView>(R.id.ca_departments).adapter = adapter
        slideBar.setmLayoutManager(layoutManager)
        // Every emission rebuilds the whole list; the !! throws if the view model posts null.
        contactVM.contactsItemModel.observe(this, Observer {
            this.contactsItemModel = it
            setData2Department(it!!)
        })
        // Each state emission is shown as a short toast with its message.
        contactVM.state.observe(this, Observer{
            Toast.makeText(this,it.message,Toast.LENGTH_SHORT).show()
        })
    }

    private fun setData2Department(contactsItemModel: ContactsItemModel?) {
        // Refilled from scratch on each call so members of earlier loads don't linger.
        employeeList.clear()
        val items = mutableListOf<Any>()
        contactsItemModel?.apply {
            if (userList.isNullOrEmpty()) {
                slideBar.visibility = View.GONE
            } else {
                // One index letter per group, with every group's members flattened: groups A with
                // two users and B with one give index [A, B] and an employeeList of three. A group
                // with null userInfos throws at the !!.
                val indexList = mutableListOf<String>()
                for (i in 0 until userList!!.size) {
                    indexList.add(userList!![i].grapheme.toString())
                    employeeList.addAll(userList!![i].userInfos!!)
                }
                slideBar.setSourceDatas(indexList)
                    .invalidate()
                slideBar.visibility = View.VISIBLE
                Log.e("TAG", "setData2Department: ${employeeList.size}")
                suspensionDecoration.setData(userList)
            }
            // Rows go in the order departments, members, selection, the first two only when their
            // list is non-null.
            departList?.apply {
                items.add(DepartmentListModel().also {
                    it.departList = this@apply
                })
            }
            userList?.apply {
                items.add(EmployeeListModel().also {
                    it.userList = this@apply
                })
            }
        }
        // selectedMember is never null, so the selection row is always added, even when the pick
        // is empty.
        selectedMember?.let {
            items.add(EmployeeListItem().also { item ->
                item.userInfos = it
            })
        }

        // Replaces all of the adapter's rows with the new list.
        adapter.setNewInstance(items)

    }


    /**
     * Shows the departments as a nested list; one ContactDepartmentAdapter is kept per binder and
     * reused on each bind.
     */
    inner class DepartmentItemBinder() : QuickItemBinder<DepartmentListModel>() {
        val departmentAdapter by lazy {
            ContactDepartmentAdapter()
        }

        override fun convert(
            helper: BaseViewHolder,
            data: DepartmentListModel
        ) {
            helper.getView<TextView>(R.id.content_title).apply {
                this.text = context.getString(R.string.department)
            }
            helper.getView<RecyclerView>(R.id.content_recycleview).apply {
                this.layoutManager = LinearLayoutManager(context)
                this.adapter=departmentAdapter
            }
            // When departList is null the nested list keeps what it last showed.
            data.departList?.apply {
                departmentAdapter.setList(this)
            }
            // A tapped row hands its position in this department list on to onChildClick.
            departmentAdapter.setOnItemClickListener { _, view, position -> onChildClick(helper, view, data, position) }

        }

        override fun onChildClick(
            holder: BaseViewHolder,
            view: View,
            data: DepartmentListModel,
            position: Int
        ) {
            super.onChildClick(holder, view, data, position)
            // Requests the tapped department's contacts by its id, or "-1" when the entry or its
            // id is null.
            contactVM.getContactInfo(data?.departList?.get(position)?.id ?: "-1")
        }


        override fun getLayoutId(): Int {
            return R.layout.recycleview
        }

    }

    /**
     * Shows the members of all groups in one nested list with section headers, ticking those in
     * selectedMember.
     */
    inner class EmployeeItemBinder(type: Int) : QuickItemBinder<EmployeeListModel>() {
        private val employeeAdapter by lazy {
            EmployeeAdapter(true)
        }
        /**
         * One decoration per binder, fed the groups on each bind so it can draw their headers.
         */
        private val sectionedItemDecoration by lazy {
            SectionedItemDecoration(context, listOf())
        }
        val employeeList = mutableListOf<EmployeeItem>()

        override fun convert(helper: BaseViewHolder, data: EmployeeListModel) {
            helper.getView<TextView>(R.id.content_title).apply {
                this.text = context.getString(R.string.member)
            }
            helper.getView<RecyclerView>(R.id.content_recycleview).apply {
                this.layoutManager = LinearLayoutManager(context)
                employeeAdapter.run {
                    this@apply.adapter=employeeAdapter
                    setChoiceMode(type)
                }
                sectionedItemDecoration.run {
                    // Removing before adding keeps repeated binds from stacking the same
                    // decoration on the list.
                    this@apply.removeItemDecoration(sectionedItemDecoration)
                    this@apply.addItemDecoration(sectionedItemDecoration)
                    setData(data.userList)
                }
            }
            data.userList?.apply {
                // This binder's own employeeList, separate from the activity's, is flattened the
                // same way; a group with null userInfos throws at the !!.
                employeeList.clear()
                for (i in 0 until this.size) {
                    employeeList.addAll(this[i].userInfos!!)
                }
                // The ticks start from the selection shown, preselected or kept from before.
                employeeAdapter.selectedList = selectedMember.toMutableList()
                employeeAdapter.setNewData(employeeList)
            }
            // Any member tap replaces selectedMember with the adapter's current selectedList, so
            // the two lists match after every tap.
            employeeAdapter.setOnItemClickListener { adapter1, view, position ->
                selectedMember.clear()
                selectedMember.addAll(employeeAdapter.selectedList)
                // The selection row wraps selectedMember itself; an existing selection row is
                // replaced in place, otherwise one is appended, and the full refresh then rebinds
                // every row.
                EmployeeListItem().run item@{
                    userInfos = selectedMember
                    mutableListOf<Any>().run {
                        add(this@item)
                        val index = adapter.data.indexOfFirst { it is EmployeeListItem }
                        if (index >= 0) adapter.setData(index, this@item) else adapter.addData(this)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.recycleview
        }

        /**
         * Property set from the constructor argument and read by convert when it sets the choice
         * mode.
         */
        val type = type
    }

    /**
     * Shows the current pick as a nested list; tapping an entry removes it from selectedMember.
     */
    inner class SelectedItemBinder(type: Int) : QuickItemBinder<EmployeeListItem>() {
        private val selectedEmployeeAdapter:SelectedEmployeeAdapter by lazy {
            SelectedEmployeeAdapter()
        }
        override fun onChildClick(
            helper: BaseViewHolder,
            view: View,
            data: EmployeeListItem,
            position: Int
        ) {
            super.onChildClick(helper, view, data, position)
            // The position indexes a copy of the row's userInfos, which is selectedMember itself,
            // so both point at the same member: with [A, B, C] a tap on B removes index 1 and
            // leaves [A, C].
            selectedMember.removeAt(position)
            selectedEmployeeAdapter.setNewInstance(selectedMember.toMutableList())
            // Rebinds the member list too, so it no longer ticks the removed member.
            adapter.notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, data: EmployeeListItem) {
            helper.getView<TextView>(R.id.content_title).apply {
                // Type 1 titles the row principal; any other value, including the default 0,
                // titles it collaborator.
                this.text = if (type == 1) {
                    context.getString(R.string.principal)
                } else {
                    context.getString(R.string.collaborator)
                }
            }
            helper.getView<RecyclerView>(R.id.content_recycleview).apply {
                this.layoutManager = LinearLayoutManager(context)
                this.adapter = selectedEmployeeAdapter


            }
            // The nested list gets a copy, so later changes to selectedMember only show after a
            // rebind.
            selectedEmployeeAdapter.setNewInstance(data.userInfos?.toMutableList())
            // A tapped member hands its position in this selection list on to onChildClick.
            selectedEmployeeAdapter.setOnItemClickListener { _, view, position -> onChildClick(helper, view, data, position) }

        }

        override fun getLayoutId(): Int {
            return R.layout.recycleview
        }

        /**
         * Property set from the constructor argument and read by convert to choose the title.
         */
        val type = type
    }
}
