/*
 * Shows the members of one project in a swipeable list and lets the current user add, delete and
 * change the role of members, depending on their own role. The project id comes from the launching
 * intent. The project view model loads the members, and each success signal from adding, deleting
 * or updating triggers a reload. Each reload refreshes the shared projectUsers list, finds the
 * current user's role in it, then rebuilds the swipe menu and adapter. Row positions from clicks
 * and swipe menus index straight into projectUsers, so the adapter's rows must stay in the same
 * order as that list.
 */
package com.torromex.okrt.android.ui.task

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCollaboratorListBinding
import com.torromex.okrt.android.pojo.ProjectUser
import com.torromex.okrt.android.pojo.SetIsAdmin
import com.torromex.okrt.android.ui.adapter.ProjectMembersAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.dialog.MemberSetMenuDialog
import com.torromex.okrt.android.ui.dialog.ProjectSetMenuDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.UtileUseKt
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 协作人列表页
 */
class ProjectMembersListActivity : BaseActivity() {
    private lateinit var binding: ActivityCollaboratorListBinding
    lateinit var swipeRecyclerView : SwipeRecyclerView
    internal val projectVM : ProjectVM  by lazy { ViewModelProvider(this).get(ProjectVM::class.java) }
    /**
     * Taken from the "projectId" extra, which may be null; it is sent as projectId.toString(), so
     * null becomes the text "null".
     */
    var projectId: String? = ""
    var isSuperAdmin =0
    /**
     * Backing list for the adapter and for every position lookup; it is cleared and refilled on
     * each reload.
     */
    internal val projectUsers: MutableList<ProjectUser> = ArrayList()
    private val membersAdapter : ProjectMembersAdapter by lazy { ProjectMembersAdapter() }
    val addProjectMemberDialog : AddProjectMemberDialog by lazy { AddProjectMemberDialog.newInstance() }
    private var myselfName =""
    /**
     * Current user's isAdmin value in this project: 1 is treated as owner, 2 as admin and 0 as
     * member, while -1 means no match was found.
     */
    private var myMemberInfo = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityCollaboratorListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        swipeRecyclerView = findViewById(R.id.swipeRecyclerView_collaborator);
        if (intent!=null){
            projectId = intent.getStringExtra("projectId")
        }
        // If the user info or its isSuperAdmin is null, onCreate returns here, so no observers are
        // registered and no members are loaded.
        isSuperAdmin = MyApplication.getInstance().userPojo.userInfo?.isSuperAdmin?:return
        Log.e("ProjectMembers","isSuperAdmin="+isSuperAdmin)
        myselfName = MyApplication.getInstance().userPojo.userInfo?.name.toString()
        // Observers and the add-dialog callback are set up before initView sends the first member
        // request.
        initObserver();
        initView();
    }

    private fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.tvAddMember.setOnClickListener{
            addProjectMemberDialog.show(supportFragmentManager)
        }
        getProjectMembers()
    }

    private fun getProjectMembers() {
        projectVM.getProjectMembers(projectId.toString())
    }

    private fun initObserver() {
        projectVM.projectUsersModel.observe(this,Observer{
                projectUsers ->
            this@ProjectMembersListActivity.projectUsers.clear();
            this@ProjectMembersListActivity.projectUsers.addAll(projectUsers)
            if (this@ProjectMembersListActivity.projectUsers.size>0){
                checkSelfInfo()

                // The adapter is detached while initMenu installs the menu creator and click
                // listener, then attached again, on every non-empty reload.
                swipeRecyclerView.adapter = null;
                initMenu()
                swipeRecyclerView.adapter = membersAdapter
                membersAdapter.setList(this@ProjectMembersListActivity.projectUsers)
            }
        })

        // Each picked user becomes an ordinary member (isAdmin 0) of this project, and the current
        // user is skipped by id. The new entries are appended to the list that already holds the
        // loaded members, so the whole combined list is sent to addProjectMembers.
        addProjectMemberDialog.callback = { users->
            if (!users.isEmpty()){
                for (user in users) {
                    var projectUser = ProjectUser();
                    projectUser.avatar = user.avatar
                    projectUser.userId = user.id
                    projectUser.isAdmin = 0
                    projectUser.projectId = projectId
                    projectUser.name = user.name
                    if (user.id!=MyApplication.getInstance().userPojo.userInfo?.id) {
                        projectUsers.add(projectUser)
                    }
                }
                projectVM.addProjectMembers(projectUsers)
            }

        }

        // All three success signals lead to the same full reload rather than local edits to the
        // list.
        projectVM.deleProcessSucc.observe(this,Observer{
            getProjectMembers()
        })
        projectVM.updateSucc.observe(this,Observer{
            getProjectMembers()
        })
        projectVM.addMembersSucc.observe(this,Observer{
            getProjectMembers()
        })
    }

    // 核对自己的权限，所有者？管理员？成员？
    private fun checkSelfInfo() {
        // Matches by display name, not id, and the last match wins. If nothing matches, the value
        // from the previous reload (or -1) is kept.
        for (user in projectUsers) {
            if (user.name == myselfName) {
                myMemberInfo = user.isAdmin ?:-1
            }
        }
        // Only owners and admins (1 or 2) get a row-click listener. It is added on a reload that
        // finds such a role and is never removed.
        if (myMemberInfo>0) {// >0才允许点击改变成员权限
            membersAdapter.setOnItemClickListener { adapter, view, position ->
                showChangeDialog(position)
            }
        }
        // Members with role 0 still see the add button; only an unmatched user (-1) has it hidden.
        if (myMemberInfo==-1) {
            binding.tvAddMember.visibility = View.GONE
        }else{
            binding.tvAddMember.visibility = View.VISIBLE
        }
    }

    private fun initMenu() {
        // Every row gets the same single right-side delete item, 200 px wide and full row height.
        var mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
            val width = 200
            // 右边
            run {
                val deleteItem = SwipeMenuItem(this).apply {
                    setText("删除")
                    setTextSize(20)
                    setTextColor(resources.getColor(R.color.white))
                    setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    setWidth(width)
                    setBackground(R.color.gules)
                }
                rightMenu.addMenuItem(deleteItem)
            }
        }
        swipeRecyclerView.apply{

            // 菜单点击监听
            setOnItemMenuClickListener { bridge, adapterPosition ->
                bridge.closeMenu()
                // This is the index of the item within its menu side. The delete item is the only
                // one, so it is always 0 here.
                val position = bridge.position // 左侧/右侧菜单的 position
                when (position) {
                    0 -> {
                        // 删除
                        toDealChoose(adapterPosition)
                    }
                }
            }
            // 菜单创建器
            setSwipeMenuCreator(mSwipeMenuCreator)
        }

    }

    private fun toDealChoose(adapterPosition: Int) {
        // Owners (1) and admins (2) may delete anyone whose isAdmin is not 1; for example, an
        // admin swiping an isAdmin 1 row only gets a toast. Members (0) and unmatched users are
        // refused.
        when (myMemberInfo){
            0-> {
                showToast("成员无权限")
            }
            1-> {//是否是所有者自己
                if (projectUsers[adapterPosition].isAdmin==1){
                    showToast("所有者不能删除自己")
                }else{
                    deleteMember(projectUsers[adapterPosition],adapterPosition)
                }
            }
            2 -> {
                if (projectUsers[adapterPosition].isAdmin==1){
                    showToast("管理员不能删除所有者")
                }else{
                    deleteMember(projectUsers[adapterPosition],adapterPosition)
                }
            }
            else -> {
                showToast("无权限")
            }
        }

    }

    private fun showChangeDialog(adapterPosition: Int) {
        var dialog = ProjectSetMenuDialog.newInstance()
        dialog.callback = {
            when(it){
                1->{
                    // An admin may not change an owner, but an owner may change any row, including
                    // other isAdmin 1 rows.
                    if (myMemberInfo==2 && projectUsers[adapterPosition].isAdmin==1){
                        showToast("管理员不能修改所有者")
                    }else{
                    var dialog2 = MemberSetMenuDialog.newInstance("choose")
                    dialog2.callback = {
                        when (it) {
                            // The record's own id is sent, not userId. Choice 1 makes the member
                            // an admin (2) and choice 2 makes them a plain member (0); the list
                            // then reloads through updateSucc.
                            1 -> {
                                // 传递一个ID过去
                                var admin = SetIsAdmin()
                                admin.id = projectUsers.get(adapterPosition).id
                                admin.isAdmin = 2
                                projectVM.setUserIsAdmin(admin)
                            }
                            2 -> {
                                var admin = SetIsAdmin()
                                admin.id = projectUsers.get(adapterPosition).id
                                admin.isAdmin = 0
                                projectVM.setUserIsAdmin(admin)
                            }
                        }
                    }
                    dialog2.show(supportFragmentManager)
                    }
                }

                2->{
                    toDealChoose(adapterPosition)
                }
            }

        }
        dialog.show(supportFragmentManager)
    }

    private fun deleteMember(item: ProjectUser, position: Int) {
        // Only the record id is sent, and a null id becomes "null". The position argument is not
        // used because the deleteProcessSucc observer reloads the whole list.
        projectVM.deleteMember(item.id.toString());
    }


}
