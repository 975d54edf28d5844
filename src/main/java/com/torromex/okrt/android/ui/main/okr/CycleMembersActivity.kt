/*
 * Shows the members of the current cycle, with a department drill-down, a letter index bar and a
 * horizontal strip of followed members. onCreate binds the views, wires the listeners in initview
 * and the LiveData observers in initObserver, and only then asks ContactVM for the cycle's users
 * and followed users. Each observer copies its result into the activity's mutable lists
 * (employeeList, followedMember, followedMemberIds) and pushes them to the adapters. Follow and
 * unfollow actions update the local isCare flag at once and then reload the followed list.
 * departmentItems works as a breadcrumb stack that the back label pops.
 */
package com.torromex.okrt.android.ui.main.okr

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCycleMemberBinding
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.FollowedMembers
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.CycleMembersAdapter
import com.torromex.okrt.android.ui.adapter.FollowedMembersAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import com.torromex.okrt.android.ui.dialog.CycleMemberMenuDialog
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.SectionedItemDecoration
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class CycleMembersActivity : BaseActivity() {
    internal lateinit var binding: ActivityCycleMemberBinding
    val contactVM by lazy {
        ViewModelProvider(this).get(ContactVM::class.java)
    }
    /**
     * The last model delivered by the contactsItemModel LiveData; department clicks index its
     * departList by adapter position.
     */
    var contactsItemModel = ContactsItemModel()
    lateinit var cma_members: RecyclerView
    lateinit var slideBar: IndexBar

    //用户关注列表
    var followedMember = mutableListOf<FollowedMembers>()

    //符合条件部门
    var departmentItems = mutableListOf<DepartmentItem>()
    /**
     * The department currently opened; the back label loads its parentId.
     */
    private var item: DepartmentItem? = null

    //符合条件员工
    val employeeList = mutableListOf<EmployeeItem>()

    private val departmentAdapter: ContactDepartmentAdapter by lazy {//头部部门列表适配器
        ContactDepartmentAdapter()
    }

    //员工列表适配器
    internal val employeeAdapter: CycleMembersAdapter by lazy {
        CycleMembersAdapter()
    }
    //关注列表适配器
    internal val followedMembersAdapter: FollowedMembersAdapter by lazy {
        FollowedMembersAdapter()
    }
    //IndexBar索引列表
    val array = ArrayList<String>()
    //   每个分组的之前的角标
    val posiSizeList = mutableListOf<Int>()

    /**
     * Starts with no groups; setData2Department hands it the groups of each new result.
     */
    private val suspensionDecoration: SectionedItemDecoration by lazy {
        SectionedItemDecoration(this, emptyList())
    }
    /**
     * One instance is shared by the member RecyclerView and the IndexBar, so the bar can drive the
     * list's layout.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    internal val cycleId: String by lazy {
        // With no current cycle this is an empty string, which the isEmpty check in getUserInfo
        // catches.
        MyApplication.getInstance().two?.cycleId?.toString() ?: ""
    }
    /**
     * User ids of the followed members, rebuilt on each followedMembers update and handed to
     * employeeAdapter as folledList.
     */
    val followedMemberIds = mutableListOf<String>()
    /**
     * The views are looked up and the listeners and observers are wired before any request, so no
     * result can arrive before its observer exists. A departmentId of "-1" is the value used
     * throughout when no department is chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCycleMemberBinding.inflate(layoutInflater)

        setContentView(binding.root)
        slideBar = findViewById(R.id.cma_mem_slider)
        cma_members = findViewById(R.id.cma_members)
        // The index bar shows the pressed letter in this hint view.
        slideBar.setmPressedShowTextView(binding.tvSideBarHint)
        binding.cmaCancel.setOnClickListener {
            finish()
        }
        binding.cmaTvDepartment.text = MyApplication.getInstance().userPojo?.userInfo?.companyName
        initview()
        initObserver()

        getUserInfo(cycleId, queryName = "", departmentId = "-1")
        // getUserInfo checks for an empty cycleId itself, but the followed-users call needs its
        // own check.
        if (cycleId.isNotEmpty()) {
            contactVM.getFollowedUsers(cycleId)
        }


    }

    private fun initObserver() {
        //关注成员列表
        contactVM.followedMembers.observe(this, Observer {
            followedMember.clear()
            followedMember.addAll(it)
            followedMemberIds.clear()
            //判断是否关注
            if (followedMember.size > 0) {
                followedMembersAdapter.setList(followedMember)
                followedMembersAdapter.notifyDataSetChanged()
                binding.cmaHorizontal.visibility = View.VISIBLE

                // Members whose userId is null are left out of the id list.
                followedMember.forEach {
                    it.userId?.let { it1 -> followedMemberIds.add(it1) }
                }
                employeeAdapter.folledList = followedMemberIds
                employeeAdapter.notifyDataSetChanged()

            } else {
                binding.cmaHorizontal.visibility = View.GONE
            }
        })
        contactVM.contactsItemModel.observe(this) {
            contactsItemModel = it
            setData2Department(it)

        }
        contactVM.state.observe(this) {
            // Status 52014 opens GetOutCompanyActivity. The toast is shown for every state,
            // including this one.
            if (it.status == 52014) { //已退出
                val intent = Intent(this, GetOutCompanyActivity::class.java)
                startActivity(intent)
            }
            showToast(it.message)

        }
        // After a follow succeeds, the followed list is fetched again so the strip matches the
        // server.
        contactVM.follow.observe(this) {
            contactVM.getFollowedUsers(cycleId)

        }
        contactVM.cancelFollow.observe(this) {
            contactVM.getFollowedUsers(cycleId)

        }
        // Runs only when delePosi points inside employeeList. A removed member who was followed
        // also triggers a reload of the followed list.
        contactVM.deleSucc.observe(this) {
            if (delePosi != -1 && delePosi < employeeList.size) {
                val care = employeeList[delePosi].isCare

                if (care == 1) {
                    contactVM.getFollowedUsers(cycleId)
                }
                employeeList.removeAt(delePosi)
                employeeAdapter.setList(employeeList)
            }

        }
    }

    private fun commitData() {
        val intent = Intent(this, InviteJoinActivity::class.java)
        startActivity(intent)

    }


    /**
     * Requests are skipped entirely when there is no current cycle.
     */
    private fun getUserInfo(cycleId: String, queryName: String, departmentId: String) {
        if(cycleId.isEmpty()){
            return
        }
        contactVM.getCycleUserInfo(cycleId, queryName, departmentId)

    }

    private fun initview() {
        binding.cmaFollowedList.adapter = followedMembersAdapter

        binding.cmaDepartments.addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(
                    this, R.color.line_bg
                )
            )
        )
        binding.cmaDepartments.adapter = departmentAdapter
        // Positions map straight into contactsItemModel.departList. The chosen department is
        // pushed onto the breadcrumb unless it is already there, and the back label appears once
        // the stack holds two or more entries. Any exception, such as an out-of-range position, is
        // printed and ignored.
        departmentAdapter.setOnItemClickListener { _, _, position ->

            try {
                if (contactsItemModel.departList?.get(position) != null) {
                    item = contactsItemModel.departList?.get(position)
                    //                    加载员工名单
                    contactVM.contactsItemModel.value?.departList?.get(position)?.let {
                        getUserInfo(
                            cycleId,
                            queryName = "",
                            departmentId = it.id ?: "-1"
                        )
                    }
                    if (!departmentItems.contains(item)) {
                        item?.let { departmentItems.add(it) }
                        if (departmentItems.size > 1) {
                            binding.cmaTvLastComp.visibility = View.VISIBLE

                        }
                    }
                    binding.cmaTvCurrComp.text = item?.name
                    binding.cmaTvCurrComp.visibility = View.VISIBLE

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Tapping the company name returns to the top level: it reloads with "-1", empties the
        // breadcrumb and hides both breadcrumb labels.
        binding.cmaTvDepartment.setOnClickListener {
            getUserInfo(cycleId, "", "-1")
            departmentItems.clear()
            binding.cmaTvLastComp.visibility = View.GONE
            binding.cmaTvCurrComp.visibility = View.GONE
        }
        // Pops one breadcrumb level. For example, with the stack [A, B] and item B, it loads
        // B.parentId, leaves [A], makes A current and hides the label because only one entry
        // remains.
        binding.cmaTvLastComp.setOnClickListener {
            getUserInfo(cycleId, "", item?.parentId ?: "-1")
            departmentItems.removeAt(departmentItems!!.size - 1)
            item = departmentItems!![departmentItems!!.size - 1]
            binding.cmaTvCurrComp.text = item?.name
            if (departmentItems.size == 1) {
                binding.cmaTvLastComp.visibility = View.GONE

            }
        }
        cma_members.layoutManager = layoutManager
        slideBar.setmLayoutManager(layoutManager)
        cma_members!!.adapter = employeeAdapter
        cma_members.addItemDecoration(suspensionDecoration)
        employeeAdapter.setOnClickListener(object : CycleMembersAdapter.OnClickListener {
            // isCheck true follows and false unfollows. isCare is set locally before the server
            // replies, and the follow/cancelFollow observers then refresh the strip.
            override fun onMenuClick(p: Int, position: Int, isCheck: Boolean) {
                if (employeeList.size > position) {
                    if (isCheck) {
                        contactVM.followCare(cycleId, employeeList[position].id)
                        employeeList[position].isCare = 1
                    } else {
                        contactVM.cancelFollowed(cycleId, employeeList[position].id)
                        employeeList[position].isCare = 0
                    }
                    employeeAdapter.notifyItemChanged(position)
                }
            }

            // Opens the member menu with the member's current follow state. Choice 0 opens
            // MemberObjListActivity, 1 only shows a toast, and 2 toggles following the same way as
            // onMenuClick.
            override fun onContentClick(position: Int) {
                val item = employeeList[position]
                dialog = CycleMemberMenuDialog.newInstance(item.isCare ?: 0)
                dialog.callback = { i ->
                    if (i == 0) {
                        //成员任务
                        val intent = Intent(this@CycleMembersActivity, MemberObjListActivity::class.java)
                        intent.putExtra("userAvatar", item.avatar)
                        intent.putExtra("name", item.name)
                        intent.putExtra("id", item.id)
                        startActivity(intent)
                    } else {
                        if (i == 1) {
                            //查看成员主页
                            showToast("查看成员主页")
                        } else {
                            if (i == 2) {
                                if (item.isCare == 1) {
                                    contactVM.cancelFollowed(cycleId, employeeList[position].id)
                                    employeeList[position].isCare = 0
                                } else {
                                    contactVM.followCare(cycleId, employeeList[position].id)
                                    employeeList[position].isCare = 1

                                }
                                employeeAdapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
                dialog.show(supportFragmentManager)
            }

        })
        // Opens the same member objective screen as the menu, using the followed member's avatar,
        // name and userId.
        followedMembersAdapter.setOnItemClickListener { adapter, view, position ->
            val item = followedMember[position]
            val intent = Intent(this, MemberObjListActivity::class.java)
            intent.putExtra("userAvatar", item.userAvatar)
            intent.putExtra("name", item.userName)
            intent.putExtra("id", item.userId)
            startActivity(intent)
        }
        // Long press asks for confirmation before unfollowing. Confirming clears isCare on every
        // matching employee, calls cancelFollowed, removes the entry locally and refreshes both
        // adapters. Returning true consumes the press.
        followedMembersAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (position >= followedMember.size) {
                return@setOnItemLongClickListener true
            }
            val dialog = OkrAlertDialog.instance3()
            dialog.mainTitle = "是否取消关注？"
            dialog.negativeButtonText = resources.getString(R.string.cancel)
            dialog.positiveButtonText = resources.getString(R.string.sure)
            dialog.positiveButtonListener = { dialogInterface ->
                for(item in employeeList){
                    if(followedMember[position].userId == item.id){
                        item.isCare = 0
                    }
                }
                contactVM.cancelFollowed(cycleId, followedMember[position].userId ?: "")
//                    删除
                followedMember.removeAt(position)
                followedMembersAdapter.setList(followedMember)
                employeeAdapter.setList(employeeList)
                if (followedMember.size == 0) {
                    binding.cmaHorizontal.visibility = View.GONE
                }
                dialogInterface.dismiss()
            }
            dialog.negativeButtonListener = { dialogInterface -> dialogInterface.dismiss() }
            dialog.show(supportFragmentManager)

            return@setOnItemLongClickListener true
        }
        slideBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
            // The scroll offset spreads the list height left after the department list and one
            // header per letter (dp2px(30) - 2 each) across the rows in proportion to the letter's
            // start index. It then adds (index + 1) headers and the department list height.
            // Example: list height 3000, departments 200, header 88, 5 letters, start 10 of 40
            // rows, index 2: (3000 - 200 - 440) * 10 / 40 = 590, plus 3 * 88 = 854, plus 200 =
            // 1054.
            override fun onIndexPressed(index: Int, text: String?) {
                binding.cmaNestedScroll.scrollTo(
                    0,
                    ((cma_members.measuredHeight - binding.cmaDepartments.measuredHeight - (DeviceUtil.dp2px(
                        this@CycleMembersActivity,
                        30f
                    ) - 2) * array.size) * (posiSizeList[index]) / (employeeList.size) + (index + 1) * (DeviceUtil.dp2px(
                        this@CycleMembersActivity, 30f
                    ) - 2)) + binding.cmaDepartments.measuredHeight

                )
                binding.tvSideBarHint.visibility = View.VISIBLE
                binding.tvSideBarHint.text = text

            }

            // Hides the letter hint once the touch on the index bar ends.
            override fun onMotionEventEnd() {
                binding.tvSideBarHint.visibility = View.GONE
            }

        })


    }

    /**
     * Clears the employees first, so the adapter shows an empty list until the new groups are
     * added. Without a departList, the company label is hidden.
     */
    private fun setData2Department(contactsItemModel: ContactsItemModel?) {
        employeeList.clear()
        employeeAdapter.setList(employeeList)
        contactsItemModel?.let {
            if (it.departList != null) {
                departmentAdapter.setList(contactsItemModel.departList)
                binding.cmaTvDepartment.visibility = View.VISIBLE
            } else {
                departmentAdapter.setList(arrayListOf())
                binding.cmaTvDepartment.visibility = View.GONE
            }
            // Each group adds its letter to array and its members to employeeList, and records in
            // posiSizeList the index where it starts. For example, groups A (3), B (2) and C (4)
            // give posiSizeList [0, 3, 5] and 9 employees.
            var total = 0
            it.userList?.let { users ->
                posiSizeList.clear()
                array.clear()
                for ((si, item) in users.withIndex()) {
                    array.add(users[si].grapheme.toString())
                    users[si].userInfos?.let { employeeList.addAll(it) }
                    posiSizeList.add(total)
                    total += users[si].userInfos?.size ?: 0
                }
                // setSourceDatas returns the bar itself, so the new letters get both a redraw and
                // a relayout.
                slideBar.setSourceDatas(array).invalidate()
                slideBar.setSourceDatas(array).requestLayout()
                slideBar.visibility = View.VISIBLE
                employeeAdapter.setList(employeeList)
                // The decoration receives the same groups, in the same order employeeList was
                // flattened from.
                suspensionDecoration.setData(users)
            } ?: run {

                // With no user groups, the index bar is hidden and the employee list stays empty.
                slideBar.visibility = View.GONE
            }


        }

    }

    /**
     * Position of the employee the deleSucc observer removes; -1 means none.
     */
    var delePosi = -1
    /**
     * Assigned in onContentClick right before it is shown.
     */
    lateinit var dialog: CycleMemberMenuDialog

}
