/*
 * Shows and edits the settings of one project, which arrives as JSON under "itemJson", and sends
 * archive, restore, delete, quit, transfer and star actions through ProjectVM. onCreate parses the
 * project and requests its member list. It then fills the views from the parsed model, wires the
 * click handlers and starts observing. The member list reply sets the user's role, and the role
 * decides which buttons show. The text of tvSetDone also holds the edit state: "编辑" while viewing
 * and "保存" while editing, and the visibility, view-choice and name controls act only while it
 * reads "保存".
 */
package com.torromex.okrt.android.ui.task

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityProjectSetBinding
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.ContactDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.MemberSetMenuDialog
import com.torromex.okrt.android.ui.vm.ProjectVM
import com.torromex.okrt.android.util.OkrLogger
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.loadProjectLogo
import com.torromex.okrt.android.util.extension.gone
import com.google.gson.Gson

class ProjectSetActivity : BaseActivity() {

    private lateinit var binding: ActivityProjectSetBinding
    /**
     * Set only from the id of the parsed project, and passed to every project call on the
     * ViewModel.
     */
    lateinit var projectId: String

    /**
     * Read by initView, setView and edit mode; its name is overwritten locally after a successful
     * update.
     */
    private lateinit var overviewModel: OverviewModel

    /**
     * Scoped to this activity and created on first use.
     */
    val projectVm by lazy {
        ViewModelProvider(this).get(ProjectVM::class.java)
    }
    /**
     * Role code taken from isAdmin of the member whose userId matches the current user; it stays 3
     * when no member matches, so setView then hides the archive and delete row.
     */
    private var myMemberInfo: Int? = 3

    /**
     * Sent as isShare on save: 1 means members only, 0 means the whole company.
     */
    var whoSee = 0  //默认都能看到
    var choosePosition = 0   // 0: 列表  1：看板
    /**
     * Holds the logged-in user's id, which is compared with each member's userId and passed to the
     * contact picker.
     */
    var myselfName : String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityProjectSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val json = intent.getStringExtra("itemJson")
        if (json != null) {
            overviewModel = Gson().fromJson(json, OverviewModel::class.java)
            projectId = overviewModel.id.toString()
        }
        myselfName  = MyApplication.getInstance().userPojo.userInfo?.id
        // The member request goes out before the views are filled, and its reply reaches setView,
        // which reads overviewModel parsed above.
        projectVm.getProjectMembers(projectId)
        initView()
        // Must run after initView, because the archive handler is attached only if the label
        // initView set reads "归档项目".
        initListener()
        initObserve()
    }

    private fun initObserve() {

        // Every state emission is shown as a toast.
        projectVm.state.observe(this) { state ->
            showToast(state.message)
        }
        // Every member is scanned, and the last one matching the current user's id sets the role;
        // the transfer label is hidden in both branches.
        projectVm.projectUsersModel.observe(this){

            it.forEach{ items->
                if(items.userId == myselfName){
                    myMemberInfo = items.isAdmin

                    binding.tvTransferProject.gone()
                }else{
                    binding.tvTransferProject.gone()
                }
            }
            // Runs on each emission, so the buttons follow the latest member list.
            setView()
        }

        projectVm.updateSucc.observe(this) {  //归档
            binding.tvArchivedProject.text="项目已归档"
            binding.tvArchivedProject.visibility = View.VISIBLE
        }

        // On success, broadcasts the "home_project" action, returns RESULT_OK to the caller and
        // closes.
        projectVm.deleProcessSucc.observe(this) {
            sendBroadcast(Intent().also {
                it.action = "home_project"
            })
            setResult(RESULT_OK)
            finish()
        }

        // On success, copies the edited name into the local model and title, shows the operations
        // row again and sets the label back to "编辑", which leaves edit mode.
        projectVm.updateProcessSucc.observe(this){
            setResult(RESULT_OK)
            overviewModel.name = binding.etProjectName.text.toString().trim()
            binding.tvProjectName.text = overviewModel.name
            binding.llOperate.visibility = View.VISIBLE
            binding.tvSetDone.text="编辑"
        }

        // On success, resets the archive label and hides the restore button.
        projectVm.saveSucc.observe(this){
            showToast("已恢复项目")
            binding.tvArchivedProject.text="归档项目"
            binding.tvRecoveryProject.visibility = View.GONE
        }
    }

    /**
     * Picks buttons by role code. For example, an admin (1) on a project with status 1 gets the
     * edit button, the "删除项目" label and the restore button, while member (0) and creator (2) get
     * "退出项目".
     */
    private fun setView() {
        OkrLogger.e("ProjectMembers  myMemberInfo=$myMemberInfo" )
        when(myMemberInfo){
            0->{    //普通成员
                binding.tvSetDone.visibility = View.GONE
                binding.tvDeleteProject.text="退出项目"
                binding.tvRecoveryProject.visibility = View.GONE
            }
            1->{    //管理员
                binding.tvSetDone.visibility = View.VISIBLE
                binding.tvSetDone.text="编辑"
                binding.tvDeleteProject.text="删除项目"

                //项目归档状态0未归档 1已归档
                if(overviewModel.status==1){ //已归档 - 1  未归档 - 0
                    // Only admins see restore, and only when the project is archived; members and
                    // creators hide it.
                    binding.tvRecoveryProject.visibility = View.VISIBLE
                }
            }
            2->{    //创建者
                binding.tvSetDone.visibility = View.VISIBLE
                binding.tvSetDone.text="编辑"
                binding.tvDeleteProject.text="退出项目"
                binding.tvRecoveryProject.visibility = View.GONE
            }
            3->{    //协作人
                // Only hides the row; other views keep what initView set.
                binding.llGuidangDelete.visibility = View.GONE

            }
        }
    }

    private fun initView() {
        // Fills the screen from the passed-in model only, without a server call.
        overviewModel.logo?.let { binding.ivLogo.loadProjectLogo(it) }

        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        overviewModel.colour?.let {binding.ivLogo.setBackgroundColor(Color.parseColor(it)) }

        binding.tvProjectName.text = overviewModel.name

        // Any non-zero isShare counts as members only, so a value of 2 also sets whoSee to 1.
        if (overviewModel.isShare!=0){ //仅参与者可见
           binding.tvMemberSee.text = "仅加入成员可见"
            whoSee = 1
        }else{
            binding.tvMemberSee.text = "企业所有成员可见"
        }

        //defaultView数据表示情况,项目默认视图 0.列表 1.看板;
        if(overviewModel.defaultView!=0){
            initChooseStatus(1) //看板
        }else{
            initChooseStatus(0) //列表
        }

        val starMark = overviewModel.starMark //用户星标,是否加星标 0否 1是
        // Set before initListener attaches the change listener, so this first value sends no star
        // request.
        binding.cbStarSwitch.isChecked = starMark==1
        //项目归档状态0未归档 1已归档
        if(overviewModel.status!=0){
            // Any non-zero status shows the archived label.
            binding.tvArchivedProject.text = "项目已归档"
        }else{
            binding.tvArchivedProject.text = "归档项目"
        }


    }


    private fun initListener() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.tvMemberSee.setOnClickListener {
            // Opens the picker only in edit mode; index 1 maps to whoSee 1, index 2 to whoSee 0,
            // and any other index changes nothing.
            if(binding.tvSetDone.text=="保存")
            MemberSetMenuDialog.newInstance("choose_see").apply {
                callback = { index ->
                    when (index) {
                        1 -> {
                            binding.tvMemberSee.text = "仅加入成员可见"
                            whoSee = 1
                        }
                        2 -> {
                            binding.tvMemberSee.text = "企业所有成员可见"
                            whoSee = 0
                        }
                    }
                }
            }.show(supportFragmentManager)
        }

        binding.tvProjectList.setOnClickListener {// 列表
            // The default view can be changed only in edit mode.
            if(binding.tvSetDone.text=="保存") {
                initChooseStatus(0)
            }
        }
        binding.tvProjectKanban.setOnClickListener {// 看板
            if(binding.tvSetDone.text=="保存") {
                initChooseStatus(1)
            }
        }

        // The first tap enters edit mode by copying the name into the field and hiding the
        // operations row; a tap while it reads "保存" submits.
        binding.tvSetDone.setOnClickListener {
            if(binding.tvSetDone.text=="编辑"){
                binding.tvSetDone.text="保存"
                binding.etProjectName.visibility = View.VISIBLE
                binding.etProjectName.setText(overviewModel.name)
                binding.tvProjectName.visibility = View.GONE
                binding.llOperate.visibility = View.GONE

                binding.etProjectName.isEnabled = true
                binding.etProjectName.requestFocus()
            }else{
                submitData()
            }
        }

        // Each later toggle sends a star request, 0 to remove and 1 to add.
        binding.cbStarSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) { //取消
                projectVm.starMarkProject(overviewModel.id.toString().toString(),0)
            } else { //添加星标
                projectVm.starMarkProject(overviewModel.id.toString(),1)
            }
        }


        //归档项目
        if(binding.tvArchivedProject.text=="归档项目") {
            // The condition is checked once at setup and not on each tap, so a project that is
            // already archived when the screen opens gets no archive handler.
            binding.tvArchivedProject.setOnClickListener {
                MeetingSkipOverDialog.newInstance("是否要归档项目？", "").apply {
                    sureCallback = {
                        projectVm.archivedProject(projectId)
                    }
                }.show(supportFragmentManager)
            }
        }

        binding.tvDeleteProject.setOnClickListener { //删除/推出项目

            // The action follows the label setView chose; any other text does nothing.
            if(binding.tvDeleteProject.text=="退出项目"){
                MeetingSkipOverDialog.newInstance("是否要退出项目？", "").apply {
                    sureCallback = {
                        projectVm.quitProjectMember(projectId)
                    }
                }.show(supportFragmentManager)
            }else if(binding.tvDeleteProject.text=="删除项目"){
                MeetingSkipOverDialog.newInstance("是否要删除项目？", "").apply {
                    sureCallback = {
                        projectVm.deleteProject(projectId)
                    }
                }.show(supportFragmentManager)
            }
        }
        binding.tvTransferProject.setOnClickListener { //转交项目
            // Two dialogs in turn: a confirmation, then a contact picker opened with 1 and the
            // current user's id; only the first picked user is sent.
            MeetingSkipOverDialog.newInstance("是否要转交项目？", "").apply {
                sureCallback = {
                    ContactDialog.getInstance(1,myselfName).apply {
                        callback = { users ->
                            if (users.size > 0) {
                                users[0].let {
                                    projectVm.transferProject(projectId, it.id, it.name)
                                }
                            }
                        }
                    }.show(supportFragmentManager)
                }
            }.show(supportFragmentManager)
        }


        binding.tvRecoveryProject.setOnClickListener { //恢复归档项目- 当项目被归档，且本人是管理员身份时，有该操作按钮
            MeetingSkipOverDialog.newInstance("是否要恢复项目？", "").apply {
                sureCallback = {
                    projectVm.recoveryProject(projectId)
                }
            }.show(supportFragmentManager)
        }
    }

    /**
     * An empty name after trimming shows a toast and keeps edit mode open. Otherwise it locks the
     * field and sends a new model that has only name, visibility and default view set, with title
     * and content null.
     */
    private fun submitData() {
        val name = binding.etProjectName.text.toString().trim()

        if (name.isEmpty()) {
            showToast("请输入项目名称")
            return
        }
        binding.etProjectName.isEnabled = false
        binding.etProjectName.clearFocus()
        val model = OverviewModel()
        model.name = name
        model.isShare = whoSee //是否对所有人可见 1.参与者 0.企业内全部成员
        model.defaultView = choosePosition
        //项目目标 项目描述
        model.title = null
        model.content = null

        projectVm.updateProjectInfo(projectId, model)

    }

    /**
     * Records the choice for submitData; 1 selects kanban, and any other value selects list,
     * swapping both icons and the selected state.
     */
    private fun initChooseStatus(position: Int) {
        choosePosition=position
        if(position==1){ // 0: 列表  1：看板
            binding.llList.isSelected = false
            binding.ivList.setImageResource(R.drawable.icon_list_choose)

            binding.llKanban.isSelected=true
            binding.ivKanban.setImageResource(R.drawable.icon_kanban_choosed)
        }else{
            binding.llList.isSelected = true
            binding.ivList.setImageResource(R.drawable.icon_list_choosed)

            binding.llKanban.isSelected=false
            binding.ivKanban.setImageResource(R.drawable.icon_kanban_choose)
        }
    }
}
