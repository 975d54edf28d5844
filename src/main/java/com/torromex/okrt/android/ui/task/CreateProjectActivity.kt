/*
 * Builds a project-creation screen that collects a name, two either-or choices, and a member list,
 * then sends them to the view model. The member dialog's callback rebuilds userlist, and
 * showMembers redraws avatars from it. commit puts the current user first as admin before sending.
 * The screen opens project details and finishes only when createProjectResponse emits, not right
 * after commit.
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityCreateProjectBinding
import com.torromex.okrt.android.pojo.CreateProject
import com.torromex.okrt.android.pojo.ProjectUser
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.AddProjectMemberDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.DisplayUtil

class CreateProjectActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateProjectBinding
    val projectVm by lazy {
        ViewModelProvider(this)[ProjectVM::class.java]
    }
    val addProjectMemberDialog: AddProjectMemberDialog by lazy {
        AddProjectMemberDialog.newInstance()
    }

    //参数区域
    var createProject = CreateProject()
    /**
     * Members picked in the dialog, always non-admin and without the current user; it is replaced
     * each time the dialog returns.
     */
    var userlist = mutableListOf<ProjectUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateProjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backFinish.setOnClickListener { finish() }
        // Each pair of checkboxes acts as a radio group: a click checks one and unchecks its
        // partner. With the defaults set below, exactly one of each pair stays checked.
        binding.ctvJoined.setOnClickListener {
            binding.ctvJoined.isChecked = true
            binding.ctvAll.isChecked = false
        }
        binding.ctvAll.setOnClickListener {
            binding.ctvJoined.isChecked = false
            binding.ctvAll.isChecked = true
        }

        binding.ctvView.setOnClickListener {
            binding.ctvLine.isChecked = false
            binding.ctvView.isChecked = true
        }
        binding.ctvLine.setOnClickListener {
            binding.ctvLine.isChecked = true
            binding.ctvView.isChecked = false
        }
        //默认选项
        binding.ctvJoined.isChecked = true
        binding.ctvLine.isChecked = true


        binding.tvMemberNum.setOnClickListener { addProjectMemberDialog.show(supportFragmentManager) }
        binding.llMemberContainer.setOnClickListener { addProjectMemberDialog.show(supportFragmentManager) }
        // Both the list and the container are cleared first, because showMembers only appends
        // views; without removeAllViews, avatars would pile up on each selection.
        addProjectMemberDialog.callback = { employees ->
            userlist.clear()
            binding.llMemberContainer.removeAllViews()
            if (employees.isNotEmpty()) {
                for (item in employees) {
                    val user = ProjectUser()
                    user.avatar = item.avatar
                    user.id = item.id
                    user.isAdmin = 0//全部设置为非管理员
                    user.name = item.name
                    // If userInfo is null, the right side is null, so every employee with a
                    // non-null id is kept.
                    if (item.id != MyApplication.getInstance().userPojo.userInfo?.id) {//此人不是自己
                        userlist.add(user)
                    }
                }
            }
            showMembers()
        }
        binding.tvCommit.setOnClickListener { commit() }
        projectVm.createProjectResponse.observe(this) { response ->
            startActivity(Intent(this, ProjectDetailActivityV2::class.java).also {
                // The index follows the same choice as defaultView in commit: 1 when ctvView is
                // checked, else 0.
                it.putExtra("index", if (binding.ctvView.isChecked) 1 else 0)
                it.putExtra("projectId", response.id)
            })
            finish()
        }
        // At start userlist is empty, so this only blanks the count text.
        showMembers()
    }

    private fun showMembers() {
        // Appends one 30dp circular avatar per user, with the default head shown while loading;
        // the caller must clear the container first.
        for (item in userlist) {
            val view = ImageView(this)
            val linearParams = LinearLayout.LayoutParams(
                DisplayUtil.dip2px(this, 30f),
                DisplayUtil.dip2px(this, 30f)
            )
            view.layoutParams = linearParams
            Glide.with(this).load(item.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.default_head).into(view)
            binding.llMemberContainer.addView(view)
        }
        // For example, three members show " * 3", and none leaves the text empty.
        if (userlist.size != 0) {
            binding.tvMemberNum.text = " * ${userlist.size}"
        } else {
            binding.tvMemberNum.text = ""
        }
    }

    private fun commit() {
        // Only an empty name is rejected; a name of spaces passes.
        if (TextUtils.isEmpty(binding.etProjectName.text)) {
            showToast("请输入项目名称")
            return
        }

        val user = ProjectUser()
        user.avatar = MyApplication.getInstance().userPojo.userInfo?.avatar
        user.id = MyApplication.getInstance().userPojo.userInfo?.id
        user.isAdmin = 1//创建者设为管理员
        user.name = MyApplication.getInstance().userPojo.userInfo?.name
        // The creator leads the list, so picking two members sends three users, with only the
        // first as admin.
        val members = mutableListOf(user)
        members.addAll(userlist)
        // The same createProject field is reused, so each commit overwrites the previous values.
        createProject.apply {
            defaultView = if (binding.ctvView.isChecked) 1 else 0
            // Sharing is inverted: with ctvAll checked isShare is 0, and with ctvJoined checked it
            // is 1.
            isShare = if (binding.ctvAll.isChecked) 0 else 1
            name = binding.etProjectName.text.toString()
            userList = members
        }
        projectVm.createProject(createProject)
    }
}
