/*
 * Lets the user pick people from a contact directory browsed by department, then returns the picks
 * to the caller. onCreate reads the "Type" and "Info" extras, wires the views and asks ContactVM
 * for the "-1" listing. Each ContactsItemModel the ViewModel posts rebuilds the department list,
 * the letter index bar, the sectioned member list and any preselection. Once preselection or a
 * first member click has run, selectedMember and employeeAdapter.selectedList are the same list
 * object, so a change made through either adapter shows in both. Done sends the picks back as JSON
 * under "Ids".
 */
package com.torromex.okrt.android.ui.contact

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.NestedListView
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.SectionedItemDecoration
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class ContactActivity : BaseActivity() {


    /**
     * Clicking a row here loads that department's contacts through getUserInfo.
     */
    private val departmentAdapter: ContactDepartmentAdapter by lazy {
        ContactDepartmentAdapter()
    }
    private val selectedMembersAdapter: SelectedMembersAdapter by lazy {
        // Holds the selectedMember list object itself, so it only needs a refresh after that list
        // changes.
        SelectedMembersAdapter(this, 0, selectedMember)
    }
    lateinit var ca_members: NestedRecycleview
    lateinit var slideBar: IndexBar
    /**
     * Becomes the same object as employeeAdapter.selectedList after preselection or the first
     * member click, so changes to one show in the other.
     */
    var selectedMember: MutableList<EmployeeItem> = mutableListOf()
    var contactsItemModel: ContactsItemModel = ContactsItemModel()
    /**
     * All people of every section, flattened in section order and rebuilt on each model; the index
     * bar scroll divides by its size.
     */
    val employeeList: MutableList<EmployeeItem> = mutableListOf()
    private val suspensionDecoration: SectionedItemDecoration by lazy {
        // Starts with no sections; setData2Department gives it the real ones.
        SectionedItemDecoration(this, emptyList<EmployeeListItem>())
    }
    private val layoutManager: LinearLayoutManager by lazy {
        // Shared by the member list and the index bar, so the bar works on the same list layout.
        LinearLayoutManager(this)
    }
    private val employeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(true)
    }
    /**
     * Section letters, index for index with posiSizeList.
     */
    val array: ArrayList<String> = arrayListOf()
    val posiSizeList: MutableList<Int> = mutableListOf()
    /**
     * 1 and 2 set the titles and the adapter's choice mode; only 1 refuses to finish with nobody
     * picked.
     */
    var type: Int = 0
    /**
     * Ids to preselect from the "Info" extra; used only while selectedMember is still empty.
     */
    var ids: MutableList<String> = mutableListOf()
    val contactVM: ContactVM by lazy {
        ViewModelProviders.of(this).get(ContactVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        // Type 2 splits Info into several ids with StringUtils.string2StrList, while any other
        // type takes Info as one id; an empty or missing Info gives no ids.
        intent?.let {
            type = it.getIntExtra("Type", 0)
            val info: String
            info = it.getStringExtra("Info") ?: ""
            if (info.isNotEmpty())
                if (type == 2) {
                    ids.addAll(StringUtils.string2StrList(info))
                } else
                    ids.add(info)
        }
        slideBar = findViewById(R.id.ca_mem_slider)
        ca_members=findViewById(R.id.ca_members)
        slideBar.setmPressedShowTextView(findViewById(R.id.tvSideBarHint))
        findViewById<TextView>(R.id.ca_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.ca_done).setOnClickListener {
            commitData()
        }
        // Has to run after slideBar and ca_members are assigned, because it uses both lateinit
        // fields, and after type is read.
        initview()
        // Uses the same "-1" id that the caTvDepartment header sends when clicked.
        getUserInfo("-1")
    }

    /**
     * With type 1 and nobody picked it shows a toast and stays open; any other type may return an
     * empty JSON array.
     */
    private fun commitData() {
        if (type == 1) {
            if (selectedMember.isEmpty()) {
                ToastUtils.showToastShort(this, "请选择人员")
                return
            }
        }

        val intent = Intent()
        intent.putExtra("Ids", com.google.gson.Gson().toJson(selectedMember))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Returns nothing; the answer comes back through the contactsItemModel observer set up in
     * initview.
     */
    private fun getUserInfo(id: String) {
        contactVM.getPublicContactInfo(id)
    }

    private fun initview() {
        findViewById<RecyclerView>(R.id.ca_departments).addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this,
                    R.color.line_bg
                )
            )
        )
        findViewById<RecyclerView>(R.id.ca_departments).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.ca_departments).adapter = departmentAdapter
        // Looks up the clicked row in the ViewModel's current departList; the try/catch catches a
        // failing lookup, and a null id is sent as "".
        departmentAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                contactVM.contactsItemModel.value?.departList?.get(position)?.let {
                    getUserInfo(it.id ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<TextView>(R.id.caTvDepartment).setOnClickListener {
            getUserInfo("-1")
        }
        ca_members.layoutManager = layoutManager
        slideBar.setmLayoutManager(layoutManager)
        ca_members.adapter = employeeAdapter
        ca_members.addItemDecoration(suspensionDecoration)
        // Each new model rebuilds the department, index and member views.
        contactVM.contactsItemModel.observe(this, Observer {
            contactsItemModel = it
            setData2Department(it)
        })

        // Shows each state message the ViewModel posts as a short toast.
        contactVM.state.observe(this, Observer {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        })

        findViewById<NestedListView>(R.id.caLvSelected).adapter = selectedMembersAdapter
        if (type == 1) {
            findViewById<TextView>(R.id.ca_title).text =
                resources.getString(R.string.principal)
            findViewById<TextView>(R.id.caSelectType).text =
                resources.getString(R.string.principal)
        } else if (type == 2) {
            findViewById<TextView>(R.id.ca_title).text =
                resources.getString(R.string.collaborator)
            findViewById<TextView>(R.id.caSelectType).text =
                resources.getString(R.string.collaborator)
        }
        employeeAdapter.setChoiceMode(type)
        // Unchecking a chip removes that person by position from selectedMember. Both adapters are
        // refreshed so the member list drops its check mark too, since by then it shares the list.
        selectedMembersAdapter.childStatusListener = object :
            SelectedMembersAdapter.OnChildCheckStatusChangeListener {
            override fun onStatusChange(posi: Int, isChecked: Boolean) {
                if (!isChecked) {
                    selectedMember.removeAt(posi)
                    selectedMembersAdapter.notifyDataSetChanged()
                    employeeAdapter.notifyDataSetChanged()
                }
            }
        }
        slideBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
            // Scrolls the outer scroll view by estimate. The height left after the departments
            // list and all section headers (30dp minus 2px each) is shared out by the count
            // before the section, posiSizeList[index], over employeeList.size. Then index+1
            // headers, the departments list and the selected list are added. Example: 3000px
            // members, 200px departments, 5 headers of 88px, 20 of 40 people, index 1 and a 100px
            // selected list give 2360*20/40 + 176 + 200 + 100 = 1656.
            override fun onIndexPressed(index: Int, text: String) {
                // Estimate the offset of the pressed letter's section inside the scroll view
                findViewById<NestedScrollView>(R.id.ca_nested_Scroll).scrollTo(
                    0,
                    ((findViewById<NestedRecycleview>(R.id.ca_members).getMeasuredHeight() - findViewById<RecyclerView>(
                        R.id.ca_departments
                    ).getMeasuredHeight() - (DeviceUtil.dp2px(this@ContactActivity, 30f) - 2) * array.size) * posiSizeList[index]) / employeeList.size +
                            (DeviceUtil.dp2px(this@ContactActivity, 30f) - 2) * (index + 1) + findViewById<RecyclerView>(
                        R.id.ca_departments
                    ).getMeasuredHeight() + findViewById<NestedListView>(R.id.caLvSelected).getMeasuredHeight()
                )
                // The hint shows the pressed letter and stays visible until onMotionEventEnd hides
                // it.
                findViewById<TextView>(R.id.tvSideBarHint).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSideBarHint).text = text
            }

            override fun onMotionEventEnd() {
                findViewById<TextView>(R.id.tvSideBarHint).visibility = View.GONE
            }
        })
        // On the first click the lists are still separate objects. The adapter's picks are copied
        // into selectedMember and the adapter is then given selectedMember, so later clicks find
        // them the same and only refresh the chips.
        employeeAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectedMember !== employeeAdapter.selectedList) {
                selectedMember.clear()
                selectedMember.addAll(employeeAdapter.selectedList)
                employeeAdapter.selectedList = selectedMember
            }
            selectedMembersAdapter.notifyDataSetChanged()
        }
    }

    private fun setData2Department(it: ContactsItemModel?) {
        // Cleared even when the model is null, so stale people never stay in the list.
        employeeList.clear()
        it?.let {
            // With no departList the list is emptied and the department header is hidden.
            if (it.departList != null) {
                departmentAdapter.setList(it.departList)
                findViewById<TextView>(R.id.caTvDepartment).visibility = View.VISIBLE
            } else {
                departmentAdapter.setList(mutableListOf())
                findViewById<TextView>(R.id.caTvDepartment).visibility = View.GONE
            }
            it.userList?.let { userList ->
                var count = 0
                posiSizeList.clear()
                array.clear()
                // array gets one letter per section, and posiSizeList gets the count of people
                // before that section. For sections of 3, 5 and 2 people the counts are 0, 3
                // and 8.
                for (i in 0 until userList.size) {
                    array.add(userList[i].grapheme.toString())
                    employeeList.addAll(userList[i].userInfos!!)
                    posiSizeList.add(count)
                    count += userList[i].userInfos?.size ?: 0
                }
                // The bar shows one entry per section letter, in the same order as posiSizeList.
                slideBar.setSourceDatas(array).requestLayout()
                slideBar.setVisibility(View.VISIBLE)
                employeeAdapter.replaceData(employeeList)
                suspensionDecoration.setData(userList)
                // Preselection runs only while nothing is picked yet. With ids ["a","c"] and
                // people a, b, c, selectedMember becomes [a, c]. That list is then given to
                // employeeAdapter so both views share it.
                if (ids.isNotEmpty() && selectedMember.isEmpty()) {
                    employeeList.forEach {
                        if (ids.contains(it.id)) {
                            selectedMember.add(it)
                        }
                    }
                    selectedMembersAdapter.notifyDataSetChanged()
                    employeeAdapter.selectedList = selectedMember
                    employeeAdapter.notifyDataSetChanged()
                }
            } ?: slideBar.setVisibility(View.GONE)

        }
    }
}
