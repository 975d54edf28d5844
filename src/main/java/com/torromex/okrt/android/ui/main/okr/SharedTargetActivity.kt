/*
 * Lets the user choose which colleagues a target is shared with, then saves that choice. On create
 * it reads targetId from the intent. It asks SharedTargetVm for the users already sharing the
 * target and asks ContactVM for the root contact level "-1". Both answers arrive through LiveData
 * observers registered in initview. Tapping a department reloads the member list, while
 * selectedMember keeps the chosen people across these reloads and employeeAdapter only checks
 * those in the shown list; Done sends their user ids through updateShareUser and the screen closes
 * once updateSucc fires.
 */
package com.torromex.okrt.android.ui.main.okr

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.SharedTargetPojo
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.EmployeeAdapter
import com.torromex.okrt.android.ui.adapter.SharedTargetAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.ui.vm.SharedTargetVm
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.util.ToastUtils
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.NestedRecycleview
import com.torromex.okrt.android.view.SectionedItemDecoration
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class SharedTargetActivity : BaseActivity() {

    val sharedTargetVm: SharedTargetVm by lazy {
        ViewModelProvider(this).get(SharedTargetVm::class.java)
    }
    val contactVM: ContactVM by lazy {
        ViewModelProviders.of(this).get(ContactVM::class.java)
    }

    private val departmentAdapter by lazy { ContactDepartmentAdapter() }

    private val sharedTargetAdapter by lazy { SharedTargetAdapter() }

    /**
     * People chosen across every department visited; it feeds the bottom list and is what
     * commitData sends.
     */
    var selectedMember: MutableList<SharedTargetPojo> = mutableListOf()

    lateinit var sta_members: NestedRecycleview

    var contactsItemModel: ContactsItemModel = ContactsItemModel()

    /**
     * Members of the shown department, flattened from all index groups in order;
     * setData2Department rebuilds it on each load.
     */
    val employeeList: MutableList<EmployeeItem> = mutableListOf()

    /**
     * Draws the group headers over sta_members; it starts with no groups and gets them in
     * setData2Department.
     */
    private val suspensionDecoration by lazy {
        SectionedItemDecoration(this, emptyList()) }

    /**
     * The same instance is given to sta_members and to the index bar, so the bar works on the list
     * that is shown.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(this) }

    private val employeeAdapter by lazy {
        EmployeeAdapter(true) }

    /**
     * One index letter per group, in the order of userList.
     */
    val array: ArrayList<String> = ArrayList<String>()

    /**
     * Offset in employeeList where each group starts, used by the index bar to find a group's
     * position.
     */
    val posiSizeList: MutableList<Int> = mutableListOf()

    lateinit var slideBar: IndexBar

    lateinit var targetId: String

    /**
     * User ids of the people already sharing the target; it is non-empty only when the target was
     * shared before.
     */
    var ids: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shared_target)

        intent?.let {
            // A missing extra becomes an empty string, so the check below closes the screen.
            targetId = it.getStringExtra("targetId") ?: ""
            if (targetId.isEmpty()) {
                ToastUtils.showToastShort(this, "目标id为空")
                finish()
            }
        }

        slideBar = findViewById(R.id.sta_mem_slider)
        sta_members = findViewById(R.id.sta_members)

        slideBar.setmPressedShowTextView(findViewById(R.id.tvSideBarHint))

        findViewById<TextView>(R.id.sta_cancel).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.sta_done).setOnClickListener {
            commitData()
        }

        initview()
        // Both requests start here and may answer in either order, so setData2Department and the
        // shareUserList observer each re-apply the selection.
        getShareUser(targetId)
        getUserInfo("-1")
    }

    /**
     * When users were already shared, the current list is sent even if it is empty, so removing
     * all of them is saved. With no earlier share and nothing chosen, the screen closes without a
     * request.
     */
    private fun commitData() {
        if(ids.isNotEmpty()) {   //有已选中人员
            val actorId = selectedMember.map { it.userId }.toMutableList()
            sharedTargetVm.updateShareUser(targetId, actorId)
        } else {
            if(selectedMember.isNotEmpty()) {
                val actorId = selectedMember.map { it.userId }.toMutableList()
                sharedTargetVm.updateShareUser(targetId, actorId)
            } else {
                finish()
            }
        }

    }

    private fun getShareUser(targetId: String) {
        sharedTargetVm.getShareUser(targetId)
    }


    private fun getUserInfo(parentId: String) {
        contactVM.getPublicContactInfo(parentId)
    }

    private fun initview() {

        findViewById<RecyclerView>(R.id.sta_departments).addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.line_bg)
            )
        )
        findViewById<RecyclerView>(R.id.sta_departments).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.sta_departments).adapter = departmentAdapter

        departmentAdapter.setOnItemClickListener { model, view, position ->
            try {
                // Looks the department up by position in the view model's current value; any
                // lookup error is caught and ignored.
                val department = contactVM.contactsItemModel.value?.departList?.get(position)
                // A department without an id is requested with an empty parent id.
                department?.let { getUserInfo(it.id ?: "") }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        findViewById<TextView>(R.id.staTvDepartment).setOnClickListener {
            // Reloads the root level of the contacts.
            getUserInfo("-1")
        }

        sta_members.layoutManager = layoutManager

        slideBar.setmLayoutManager(layoutManager)

        sta_members.adapter = employeeAdapter

        sta_members.addItemDecoration(suspensionDecoration)

        contactVM.contactsItemModel.observe(this) {
            contactsItemModel = it
            setData2Department(it)
        }

        sharedTargetVm.shareUserList.observe(this, {it1 ->
            it1?.let {
                sharedTargetAdapter.setList(it1.toMutableList())
                selectedMember = it1.toMutableList()

                for (i in it1.indices) {
                    ids.add(it1[i].userId)
                }
                // The members may have loaded first: check the shared ones among them now.
                employeeAdapter.selectedList = employeeList.filter { ids.contains(it.id) }.toMutableList()
                employeeAdapter.notifyDataSetChanged()
            }

        })

        sharedTargetVm.state.observe(this) {
            it.message?.let { it1 -> ToastUtils.showToastShort(this, it1) }
        }

        sharedTargetVm.updateSucc.observe(this) {
            finish()
        }

        findViewById<NestedRecycleview>(R.id.staLvSelected).adapter = sharedTargetAdapter
        findViewById<NestedRecycleview>(R.id.staLvSelected).layoutManager = LinearLayoutManager(this)
        //多选
        employeeAdapter.setChoiceMode(2)

        sharedTargetAdapter.setOnItemClickListener { _, _, position ->
            val employeeItem = employeeAdapter.selectedList.find {
                it.id == selectedMember[position].userId
            }

            employeeAdapter.selectedList.remove(employeeItem)
            employeeAdapter.notifyDataSetChanged()
            selectedMember.removeAt(position)
            sharedTargetAdapter.setList(selectedMember)
        }

        slideBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
            override fun onIndexPressed(index: Int, text: String?) {
                val nested = findViewById<NestedScrollView>(R.id.sta_nested_Scroll)
                // Estimates the height of the member rows alone: the member list height minus the
                // department list height, minus one header of dp2px(30) - 2 px for each group.
                val measuredHeight = nested.findViewById<NestedRecycleview>(R.id.sta_members).measuredHeight -
                        nested.findViewById<RecyclerView>(R.id.sta_departments).measuredHeight - (array.size) * (DeviceUtil.dp2px(this@SharedTargetActivity, 30f) - 2)
                // Scrolls by the share of members before the group, plus the headers up to and
                // including it, plus the department list. Example with a header of 88 px, rows of
                // 1348 px, a department list of 300 px and 20 members: index 2 with offset 10
                // gives 674 + 264 + 300 = 1238.
                nested.scrollTo(0, measuredHeight * posiSizeList[index] / employeeList.size + (index + 1) * (DeviceUtil.dp2px(this@SharedTargetActivity, 30f) - 2) + nested.findViewById<RecyclerView>(R.id.sta_departments).measuredHeight)
                findViewById<TextView>(R.id.tvSideBarHint).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSideBarHint).text = text
            }

            override fun onMotionEventEnd() {
                // The hint is shown only while the bar is pressed.
                findViewById<TextView>(R.id.tvSideBarHint).visibility = View.GONE
            }
        })

        employeeAdapter.setOnItemClickListener { _, _, _ ->
            Log.e("Selected", employeeAdapter.selectedList.toString())

            // The chosen members of the shown department are rebuilt from the adapter's selection
            // on each click; members chosen elsewhere are kept.
            selectedMember.removeAll { m -> employeeList.any { it.id == m.userId } }
            if(employeeAdapter.selectedList.isNotEmpty()) {
                for (i in 0 until employeeAdapter.selectedList.size) {
                    // Skips ids already in the list, so a member is never added twice.
                    if (selectedMember.any { it.userId == employeeAdapter.selectedList[i].id }) continue
                    val pojo = SharedTargetPojo()
                    // New entries copy avatar, name and id from the checked employee.
                    pojo.seleced = true
                    pojo.userAvatar = employeeAdapter.selectedList[i].avatar
                    pojo.userName = employeeAdapter.selectedList[i].name
                    pojo.userId = employeeAdapter.selectedList[i].id
                    selectedMember.add(pojo)
                }
            }

            // Refreshed on every click, so the bottom list always matches selectedMember.
            sharedTargetAdapter.setList(selectedMember)
        }
    }

    private fun setData2Department(contactsItemModel: ContactsItemModel?) {
        // The list is cleared before the null check, so a null model leaves the member list empty.
        employeeList.clear()
        contactsItemModel ?: return
        contactsItemModel.departList?.let {
            departmentAdapter.setList(it)
            findViewById<TextView>(R.id.staTvDepartment).visibility = View.VISIBLE
        } ?: run {
            // Without departments, the department list is emptied and the root link is hidden.
            departmentAdapter.setList(mutableListOf())
            findViewById<TextView>(R.id.staTvDepartment).visibility = View.GONE
        }
        contactsItemModel.userList?.let {
            var position: Int = 0
            posiSizeList.clear()
            array.clear()
            // For groups A(3), B(2) and C(4), this yields array [A, B, C], posiSizeList [0, 3, 5]
            // and 9 employees.
            for (i in 0..it.size - 1) {
                array.add(it[i].grapheme.toString())
                employeeList.addAll(it[i].userInfos!!.toMutableList())
                posiSizeList.add(position)
                position += it[i].userInfos?.size ?: 0
            }

            // The bar is remeasured because the number of letters may change with each department.
            slideBar.setSourceDatas(array).requestLayout()
            slideBar.visibility = View.VISIBLE
            employeeAdapter.replaceData(employeeList)
            suspensionDecoration.setData(it)

            // Re-checks the still-selected users every time a department's members load, but only
            // those present in this list.
            if(ids.isNotEmpty()) {
                val ident: MutableList<EmployeeItem> = mutableListOf()

                // Matches against selectedMember, not ids, so members unticked on this screen stay
                // unticked after a reload.
                for (i in employeeList) {
                    if(selectedMember.any { it.userId == i.id }) {
                        ident.add(i)
                    }
                }

                sharedTargetAdapter.notifyDataSetChanged()
                employeeAdapter.selectedList = ident
                employeeAdapter.notifyDataSetChanged()
            }


        } ?: run {
            // With no groups, the index bar is hidden and the emptied list is shown.
            slideBar.visibility = View.GONE
            employeeAdapter.replaceData(employeeList)
        }
    }
}
