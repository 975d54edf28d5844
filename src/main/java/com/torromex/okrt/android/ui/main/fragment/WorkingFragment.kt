/*
 * Drives the home to-do screen: a header with four fixed tabs (all, my to-do, KR, project),
 * user-defined shortcuts and followed members, sitting above either a paged task list or a stack
 * of grouped task views. Clicks, pull-to-refresh and a "home_working" broadcast call TaskVM, and
 * its observable results return through the observers set up in initObserver, which rebuild the
 * list or the groups. selectPosi holds the active tab (-1 for a followed member, 0 to 3 for the
 * fixed tabs, 4 and up for shortcuts), and together with pageNum it decides what a refresh or a
 * load more requests. The chosen tab and the filter settings are stored per company and user
 * through SPHandle as Gson JSON and read back whenever the fragment is shown.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentWorkingMainBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ApproveActionModel
import com.torromex.okrt.android.pojo.RequestTaskGroupModel
import com.torromex.okrt.android.pojo.RequestTodoTaskModel
import com.torromex.okrt.android.pojo.ShortcutGroupDictionaryModel
import com.torromex.okrt.android.pojo.ShortcutListModel
import com.torromex.okrt.android.pojo.TaskFilterSaveModel
import com.torromex.okrt.android.pojo.TaskFollowedMembers
import com.torromex.okrt.android.pojo.TaskGroupListModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.TaskShortcutSaveModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.adapter.MainTodoAdapter
import com.torromex.okrt.android.ui.adapter.TodoFollowedMembersAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.dialog.AddTaskFollowDialog
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.dialog.ModifyTaskStatusDialog
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin
import com.torromex.okrt.android.ui.login.GetOutCompanyActivity
import com.torromex.okrt.android.ui.login.OverLimitMemberActivity
import com.torromex.okrt.android.ui.login.RefuseJoinActivity
import com.torromex.okrt.android.ui.login.ReviewingJoinActivity
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.popup.TodoFilterPopWindow
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.ui.task.adapter.ShortCutAdapter
import com.torromex.okrt.android.ui.task.view.TaskGroupView
import com.torromex.okrt.android.ui.task.view.TaskTempGroupView
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.io.Serializable

/**
 * 首页待办
 */
class WorkingFragment : BaseFragment() {
    /**
     * Assigned first thing in initView; every observer, click handler and request below relies on
     * it, so none of them may run before initView.
     */
    lateinit var taskVM: TaskVM
    /**
     * Non-null only between getContentView and onDestroyView. Every later use goes through ?., so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    private var binding: FragmentWorkingMainBinding? = null

    /**
     * The last tab the user picked, read back from SPHandle. When it is null, the shortcut list
     * observer opens the first server shortcut instead of a saved tab.
     */
    var shortcutSaveModel: TaskShortcutSaveModel? = null
    var mSwipeMenuCreator: SwipeMenuCreator? = null
    /**
     * A single adapter instance serves both the to-do list and the followed-member task list, so
     * the swipe menu and item clicks act on whichever rows were loaded last.
     */
    private val workingAdapter by lazy { MainTodoAdapter() }
    private val shortcutAdapter by lazy { ShortCutAdapter() }
    private val followedAdapter by lazy { TodoFollowedMembersAdapter() }
    /**
     * Backing rows of workingAdapter. Item clicks, swipe deletes and updateStatus all index this
     * list by adapter position, so it has to stay in the same order as the adapter's data.
     */
    val list: MutableList<TaskInfoModel> = ArrayList()
    /**
     * Entries with isChange 0, shown in the shortcut strip. The entry at index i belongs to tab
     * position i + 4.
     */
    private val shortcutList: MutableList<ShortcutListModel> = ArrayList()
    /**
     * Entries with isChange 1, which back the fixed tabs. Positions 0, 2 and 3 map to indices 0, 1
     * and 2 here, and position 1 has no entry.
     */
    private val customShortcutList: MutableList<ShortcutListModel> = ArrayList()
    private val followedList: MutableList<TaskFollowedMembers> = ArrayList()
    private val groupModelList: MutableList<TaskGroupListModel> = ArrayList()

    private val groupDictionaryModelList: MutableList<ShortcutGroupDictionaryModel> = ArrayList()
    val userInfo: UserInfo? by lazy { MyApplication.getInstance().getUserPojo()?.userInfo }
    var conditionModel: ShortcutListModel? = null
    /**
     * These four filter fields start at their defaults and are overwritten by initFilterValue with
     * the values saved for the current shortcut's identification.
     */
    var sortType: String = "endDateAsc"
    var showFinish = 1
    var showChildTask = 0
    private var groupTag: String = "type"
    /**
     * The active tab code that switchCheckedView writes. The refresh paths read it to choose the
     * temporary groups (1) or the normal groups, and the filter button reads it to choose a group
     * dictionary.
     */
    private var selectPosi: Int = 0
    lateinit var filterPopWindow: TodoFilterPopWindow
    var groupPosition: Int = 0
    var taskFollowedMember: TaskFollowedMembers? = null
    var dataTypes: MutableList<String> = ArrayList()
    /**
     * A 1-based page index. Both list requests ask for 20 rows per page, and the paging checks
     * below assume that size.
     */
    private var pageNum = 1
    /**
     * Stops the receiver from being registered twice, and lets onDestroyView unregister it only
     * when it is actually registered.
     */
    private var receiverRegistered = false
    val mmkv = MMKV.defaultMMKV()

    /**
     * Reacts to the "home_working" broadcast the same way pull-to-refresh does, so other screens
     * can make this list reload.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "home_working")) {
                try {
                    // With no followed member selected, the list or groups for the current tab are
                    // reloaded. Otherwise the selected member's tasks are fetched again from page
                    // 1.
                    if (taskFollowedMember == null) {
                        //分组视图展开时重建分组，否则重新请求列表
                        if (binding?.llContent?.visibility == View.VISIBLE) {
                            if (selectPosi == 1){
                                addTempView()
                            }else{
                                addView()
                            }
                            // Group views do not go through the paged request, so the refresh
                            // spinner is stopped here directly.
                            binding?.mainWorkingSrlcontrol?.finishRefresh()

                        } else {
                            refreshData()
                        }

                    } else {
                        getFollowData()
                    }

                } catch (e: Exception) {
                }
            }
        }

    }

    /**
     * Inflates the view binding and keeps a reference to it; the base class shows the returned
     * root view.
     */
    override fun getContentView(): View {
            binding = FragmentWorkingMainBinding.inflate(layoutInflater)
            return binding!!.root
        }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the ViewModel and its observable data live until the
        // fragment itself is destroyed.
        taskVM = ViewModelProvider(this)[TaskVM::class.java]
        val taskTypes = resources.getStringArray(R.array.task_type_list)
        // Holds the names of the fixed task types. initAdapter compares the header title against
        // it to decide whether to attach the swipe-delete menu.
        dataTypes.addAll(taskTypes.toList())
        binding?.run {
            mainWorkingSrlcontrol.setOnRefreshListener {
                // This branch choice is the same as the one in the broadcast receiver: rebuild the
                // groups when they are showing, refetch page 1 of the list otherwise, or reload
                // the followed member's tasks.
                if (taskFollowedMember == null) {
                    //分组视图展开时重建分组，否则重新请求列表
                    if (llContent.visibility == View.VISIBLE) {
                        if (selectPosi == 1){
                            addTempView()
                        }else{
                            addView()
                        }
                        mainWorkingSrlcontrol.finishRefresh()
                    } else {
                        refreshData()
                    }

                } else {
                    getFollowData()
                }
            }
            ctvAllTask.isChecked = true
            // Asks for the next page of whichever list is showing. A failed request steps pageNum
            // back again in the state observer.
            mainWorkingSrlcontrol.setOnLoadMoreListener {
                pageNum++
                if (taskFollowedMember == null) {
                    initData()
                } else {
                    initFollowData(taskFollowedMember?.userId.toString())
                }
            }
            rvShortCut.adapter = shortcutAdapter
            rvTaskFollowed.adapter = followedAdapter
            followedAdapter.setEmptyView(R.layout.data_null_layout_follow)
            // Load more stays off until a full page of 20 rows has arrived, as decided in the task
            // list observer.
            mainWorkingSrlcontrol.setEnableLoadMore(false)
        }
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction("home_working")
        //注册广播
        requireContext().registerReceiver(receiver, myIntentFilter)
        // Set before initClick runs, so the registration inside initClick is skipped on this path.
        receiverRegistered = true
        // Order matters: initShortValue has to set the header title before initAdapter checks it,
        // and the observers have to exist before the three requests that follow.
        initClick()
        initObserver()
        initShortValue()
        initAdapter()
        // These three requests fill the shortcut strip, the group dictionary and the followed
        // members; their results arrive in the observers.
        taskVM.getShortcutList("todo")
        taskVM.getShortcutGroupDictionary()
        taskVM.getFollowPageList()
    }

    /**
     * Restores the saved tab. The header shows the fixed name for positions -1 to 3, or the saved
     * model's name for shortcut positions, and the matching tab is then checked. When nothing is
     * saved, tab 0 is selected.
     */
    private fun initShortValue() {
        val handle = SPHandle.newInstance(requireContext())
        shortcutSaveModel = Gson().fromJson(
            handle.getString("${userInfo?.companyId}&${userInfo?.id}&todo&shortcut"),
            TaskShortcutSaveModel::class.java
        )
        shortcutSaveModel?.let {
            binding?.mainWorkingName?.text = when (shortcutSaveModel?.position) {
                -1 -> {
                    "全部任务"
                }

                0 -> "全部任务"
                1 -> "我的待办"
                2 -> "KR任务"
                3 -> "项目任务"
                else -> {
                    shortcutSaveModel?.model?.name ?: "全部任务"
                }
            }
            // The !! on position assumes any stored JSON always includes a position, which
            // saveTaskShortcut always writes.
            switchCheckedView(shortcutSaveModel!!.position!!)
        } ?: switchCheckedView(0)
    }

    /**
     * Loads the filter saved for the current shortcut's identification, falling back field by
     * field to show children 0, show done 1, endDateAsc and group 0. It must run after
     * conditionModel is set, or it reads the key for a null identification.
     */
    private fun initFilterValue() {
        val handle = SPHandle.newInstance(requireContext())
        val filterSaveModel = Gson().fromJson(
            handle.getString("${userInfo?.companyId}&${userInfo?.id}&todo&${conditionModel?.identification}", null),
            TaskFilterSaveModel::class.java
        )
        showChildTask = filterSaveModel?.showSon ?: 0
        showFinish = filterSaveModel?.showDone ?: 1
        sortType = filterSaveModel?.sortType ?: "endDateAsc"
        groupPosition = filterSaveModel?.groupBy ?: 0
        val savedGroupTag = filterSaveModel?.groupTag
        // Without a saved tag, the default is "endDate" once the group dictionary has loaded, and
        // "type" before that. For example, on a first launch where the dictionary is still empty,
        // groups are requested by "type".
        groupTag = if (savedGroupTag.isNullOrEmpty()) {
            if (groupDictionaryModelList.isNotEmpty())
                "endDate"
            else
                "type"
        } else {
            savedGroupTag
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshData() {
        pageNum = 1
        initData()

    }

    /**
     * 监听网络请求
     */
    private fun initObserver() {
        // The filter keeps only the to-do list dictionaries. For example, an entry with showType
        // "list" but a different module is dropped, so the filter popup never offers its groups.
        taskVM.groupDictionaryModelList.observe(this) {
            groupDictionaryModelList.clear()
            groupDictionaryModelList.addAll(it.filter { data -> data.showType == "list" && data.module == "todo" })
        }
        // Each new group result replaces the whole group set and redraws llContent.
        taskVM.taskGroupList.observe(this) {
            groupModelList.clear()
            groupModelList.addAll(it)
            addView()
        }
        // When a shortcut's conditions arrive, its saved filter is loaded first, so that groupTag,
        // showFinish and showChildTask in the group request match the filter; then the groups are
        // requested.
        taskVM.shortcutConditionModel.observe(this) {
            conditionModel = it
            initFilterValue()
            val requestTaskGroupModel = RequestTaskGroupModel().apply {
                conditionArray = it?.conditionArray
                // Any identification other than "project" or "kr", such as "shortcut", is sent as
                // "all".
                identification = if (it.identification == "project")
                    "project"
                else if (it.identification == "kr")
                    "kr"
                else
                    "all"
                showFinsh = showFinish
                showSonTask = showChildTask
            }

            taskVM.getGroupDetails(groupTag, requestTaskGroupModel)
        }
        // Splits the server shortcuts into the strip (isChange 0) and the fixed-tab backing
        // entries (isChange 1), then opens the saved tab, or the first shortcut when nothing is
        // saved.
        taskVM.shortcutListModel.observe(this) {
            shortcutList.clear()
            shortcutList.addAll(it.filter { data -> data.isChange == 0 })
            shortcutAdapter.setList(shortcutList)
            customShortcutList.clear()
            customShortcutList.addAll(it.filter { data -> data.isChange == 1 })
            binding?.run {
                if (shortcutSaveModel == null) {
                    // With nothing saved, the first entry of the unfiltered list is opened,
                    // whichever group it belongs to.
                    taskVM.getShortcutDetails(it[0].id.toString())
                } else {
                    when (shortcutSaveModel?.position) {
                        -1, 0 -> {
                            mainWorkingName.text = "全部任务"
                            taskVM.getShortcutDetails(customShortcutList[0].id.toString())
                        }

                        2 -> {
                            mainWorkingName.text = "KR任务"
                            taskVM.getShortcutDetails(customShortcutList[1].id.toString())
                        }

                        3 -> {
                            mainWorkingName.text = "项目任务"
                            taskVM.getShortcutDetails(customShortcutList[2].id.toString())
                        }

                        1 -> {
                            mainWorkingName.text = "我的待办"
                            // "My to-do" uses the temporary group views, which fetch their own
                            // data, so no shortcut details are requested here.
                            addTempView()
                        }

                        else -> {
                            mainWorkingName.text =
                                shortcutSaveModel?.model?.name ?: "全部任务"
                            // Shortcut tabs are stored as adapter index + 4. For example, a saved
                            // position 6 opens shortcutList[2]. If that shortcut no longer exists,
                            // getOrNull returns null and nothing is requested.
                            shortcutList.getOrNull(shortcutSaveModel!!.position!! - 4)?.let { s ->
                                taskVM.getShortcutDetails(s.id.toString())
                            }
                        }
                    }
                    switchCheckedView(shortcutSaveModel!!.position!!)
                }

            }
        }
        // Runs for every request state. It first ends whichever spinner matches pageNum, then
        // sends certain status codes to login or company screens, and passes the rest to
        // ApiState.handleDefaultState.
        taskVM.state.observe(viewLifecycleOwner) {
            if (pageNum == 1) {
                binding?.mainWorkingSrlcontrol?.finishRefresh()
            } else {
                binding?.mainWorkingSrlcontrol?.finishLoadMore()
                // A load more that failed before its page came back steps pageNum back, so the
                // next load more asks for that page again.
                if (it == ApiState.State.ERROR && list.size <= (pageNum - 1) * 20) pageNum--
            }
            when (it.status) {
                4 -> {
                    // Status 4 clears the stored token both in the application and in OkrCommonSp
                    // before it opens the login screen.
                    MyApplication.getInstance().token = ""
                    OkrCommonSp.commonSp.token = ""
                    startActivity(Intent(activity, ActivityRegisterAndLogin::class.java))
                }

                52014 -> {
                    startActivity(Intent(activity, GetOutCompanyActivity::class.java))
                }

                52017 -> {
                    MyApplication.getInstance().getUserPojo()?.userInfo?.let { user ->
                        val intent = Intent(
                            activity,
                            RefuseJoinActivity::class.java
                        )
                        intent.putExtra("info", user.companyName)
                        intent.putExtra("companyId", user.companyId)
                        startActivity(intent)
                    }
                }

                52016 -> {
                    MyApplication.getInstance().getUserPojo()?.userInfo?.let { user ->
                        val intent = Intent(
                            activity,
                            ReviewingJoinActivity::class.java
                        )
                        intent.putExtra("info", user.companyName)
                        startActivity(intent)
                    }
                }

                52012, 52020 -> {
                    MyApplication.getInstance().getUserPojo()?.userInfo?.let { user ->
                        val intent = Intent(
                            activity,
                            OverLimitMemberActivity::class.java
                        )
                        intent.putExtra("info", user.companyName)
                        intent.putExtra("companyId", user.companyId)
                        intent.putExtra("errorCode", it.status as Serializable?)
                        startActivity(intent)
                    }
                }
                // Status 54003 is left out of the default handling on purpose, so
                // handleDefaultState shows nothing for it.
                54003 -> {

                }
                else -> {
                    ApiState.handleDefaultState(requireContext(), it, null, null)
                }
            }
        }
        // Shows the flat list and hides the group views. Page 1 replaces the rows and later pages
        // are appended.
        taskVM.ranloTaskList.observe(
            viewLifecycleOwner
        ) { (rows) ->
            binding?.run {
                llContent.gone()
                mainWorkingRecyc.visible()
                if (pageNum == 1) {
                    mainWorkingSrlcontrol.finishRefresh()
                    this@WorkingFragment.list.clear()
                } else {
                    mainWorkingSrlcontrol.finishLoadMore()
                }
                this@WorkingFragment.list.addAll(rows!!)
                workingAdapter.setList(this@WorkingFragment.list)
                // Load more stays on only while every page so far was full. For example, at
                // pageNum 2 with 35 rows, 35 < 40, so there is no further page and load more is
                // turned off.
                if (this@WorkingFragment.list.size < pageNum * 20) {
                    mainWorkingSrlcontrol.setEnableLoadMore(false)
                } else {
                    mainWorkingSrlcontrol.setEnableLoadMore(true)
                }
            }
        }
        // After any successful change, the list is reloaded from page 1.
        taskVM.updateSucc.observe(viewLifecycleOwner) {
            refreshData()
        }
        // Replaces the followed members each time. A result without rows leaves the list empty,
        // and the adapter then shows its empty layout.
        taskVM.taskFollowedList.observe(this) {
            followedList.clear()
            it.rows?.let { it1 ->
                followedList.addAll(
                    it1
                )
            }
            followedAdapter.setList(followedList)

        }
        taskVM.updateStatus.observe(this) {
            // Updates the row in place by the position carried with the result, instead of
            // reloading the whole list.
            list[it.position].run {
                status = it.status
            }
            workingAdapter.notifyItemChanged(it.position)
        }
        // Only action 1 is handled here. A completion that needs approval (onOff 0 and
        // approvalOperate containing "1") asks the user to confirm before the status update;
        // otherwise the update is sent right away.
        taskVM.approveActionModel.observe(this) {
            //审批提交
            if (it.action == 1) {
                if (it.infoModel.onOff == 0 && it.infoModel.approvalOperate?.contains("1") == true) {
                    MeetingSkipOverDialog.newInstance(
                        "需要提交审批", "完成任务需要提交审批，审批通过后将自动生效\n" + "审批人：${it.infoModel.appointUserName ?: ""}", false
                    ).apply {
                        // The status defaults to 0 and the position to 0 when they are missing, so
                        // the later updateStatus result writes to the row at that position.
                        sureCallback = {
                            taskVM.updateTaskStatus(it.taskId!!, it.status ?: 0, it.position ?: 0)
                        }
                    }.show(this.parentFragmentManager)


                } else {
                    taskVM.updateTaskStatus(it.taskId!!, it.status ?: 0, it.position ?: 0)
                }

            }
        }
    }


    /**
     * 加载临时群组视图
     * */
    @SuppressLint("InflateParams")
    private fun addTempView() {
        // Shows two TaskTempGroupView sections, "0" and "1", in place of the list. When a section
        // reports true, both sections are rebuilt from scratch.
        binding?.let {
            it.llContent.visible()
            it.mainWorkingRecyc.gone()
            it.llContent.removeAllViews()
            val taskGroupView = TaskTempGroupView(requireContext())
            taskGroupView.setData(
                requireActivity(), "0", sortType
            )
            taskGroupView.callback = {
                if (it) {
                    addTempView()
                }
            }
            it.llContent.addView(taskGroupView)
            val taskGroupView1 = TaskTempGroupView(requireContext())
            taskGroupView1.setData(
                requireActivity(), "1", sortType
            )
            taskGroupView1.callback = {
                if (it) {
                    addTempView()
                }
            }
            it.llContent.addView(taskGroupView1)
        }

    }

    /**
     * 添加滚动group视图
     * */
    @SuppressLint("InflateParams")
    private fun addView() {
        // Builds one TaskGroupView per group result, passing along the current conditions, sort
        // and show flags. With no groups, the to-do empty layout is shown instead.
        binding?.let {
            it.llContent.visible()
            it.mainWorkingRecyc.gone()
            it.llContent.removeAllViews()
            if (groupModelList.isNotEmpty()) {
                for (data in groupModelList) {
                    val taskGroupView = TaskGroupView(requireContext())
                    taskGroupView.setData(
                        requireActivity(),
                        conditionModel?.conditionArray,
                        data,
                        sortType,
                        showFinish,
                        showChildTask,
                        if (conditionModel?.identification == "project")
                            "project"
                        else if (conditionModel?.identification == "kr")
                            "kr"
                        else
                            "all"
                    )
                    // A true result from any single group rebuilds every group, so counts stay
                    // consistent across the sections.
                    taskGroupView.callback = {
                        if (it) {
                            addView()
                        }
                    }
                    it.llContent.addView(taskGroupView)
                }
            } else {
                val layout =
                    LayoutInflater.from(requireContext()).inflate(R.layout.data_null_layout_todo, null)
                it.llContent.addView(layout)
            }

        }

    }


    /**
     * Wires up every header and list control. The receiver registration here only takes effect
     * when the flag shows it is not registered yet.
     */
    private fun initClick() {
        val myIntentFilter = IntentFilter()
        myIntentFilter.addAction("home_working")
        //注册广播
        if (!receiverRegistered) requireContext().registerReceiver(receiver, myIntentFilter)
        binding?.run {
            mainWorkingImg.setOnClickListener {
                (activity as MainActivity?)?.showMenuActivity()
            }
            mainWorkingScreen.setOnClickListener {
                filterPopWindow = TodoFilterPopWindow(requireContext())
                // Chooses the group dictionary by the active tab: all, KR, project or shortcut.
                // Tab 1 and the followed-member tab (-1) get null, and on those tabs the filter
                // button is hidden anyway.
                val groupArray = when {
                    selectPosi == 0 -> {
                        groupDictionaryModelList.filter { it.identification == "all" }
                            .getOrNull(0)?.groupArray
                    }

                    selectPosi == 2 -> {
                        groupDictionaryModelList.filter { it.identification == "kr" }.getOrNull(0)?.groupArray
                    }

                    selectPosi == 3 -> {
                        groupDictionaryModelList.filter { it.identification == "project" }
                            .getOrNull(0)?.groupArray
                    }

                    selectPosi > 3 -> {
                        groupDictionaryModelList.filter { it.identification == "shortcut" }
                            .getOrNull(0)?.groupArray
                    }

                    else -> null
                }
                filterPopWindow.setDataSort(groupArray, sortType, showFinish, showChildTask, groupPosition)
                // The filter popup is created again on every tap, so it picks up the current sort
                // and show flags.
                filterPopWindow.callback = GroupFilterSaveHandler(this@WorkingFragment, groupArray)
                if (filterPopWindow.isShowing) {
                    hideTaskWindow()
                } else {
                    showTaskWindow()
                }
            }
            mainWorkingName.setOnClickListener {
                // Toggles the shortcut panel. A white title goes with an open panel and the header
                // drawable goes with a closed one.
                llShortCut.show(llShortCut.visibility == View.GONE)
                if (llShortCut.visibility == View.VISIBLE) {
                    llTitle.setBackgroundColor(Color.WHITE)
                } else {
                    llTitle.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.icon_todo_head_bg
                    )
                }
            }
            mainWorkingCreate.setOnClickListener {
                val dialog = CreateQuicklyTaskDialog.getInstance(
                    0,
                    null,
                    null
                )
                dialog.show(parentFragmentManager)
            }
            tvAddFollowed.setOnClickListener {
                val data = AddTaskFollowDialog.newInstance(Gson().toJson(followedList.map { data->
                    data.userId.toString() }))
                data.callback = AddFollowedHandler(this@WorkingFragment)
                data.show(childFragmentManager)
            }

            ctvAllTask.setOnClickListener {
                // Each fixed tab finds its backing entry by identification. If no entry matches,
                // the string "null" is sent as the id.
                taskVM.getShortcutDetails(customShortcutList.filter { it.identification == "all" }
                    .getOrNull(0)?.id.toString())
                switchCheckedView(0)
                mainWorkingName.text = "全部任务"
                saveTaskShortcut(0)
            }
            ctvTempTask.setOnClickListener {
                // The "my to-do" tab builds its views directly and needs no shortcut request.
                addTempView()
                switchCheckedView(1)
                saveTaskShortcut(1)
                mainWorkingName.text = "我的待办"
            }
            ctvKrTask.setOnClickListener {
                taskVM.getShortcutDetails(customShortcutList.filter { it.identification == "kr" }
                    .getOrNull(0)?.id.toString())
                switchCheckedView(2)
                saveTaskShortcut(2)
                mainWorkingName.text = "KR任务"
            }
            ctvProjectTask.setOnClickListener {
                taskVM.getShortcutDetails(customShortcutList.filter { it.identification == "project" }
                    .getOrNull(0)?.id.toString())
                switchCheckedView(3)
                saveTaskShortcut(3)
                mainWorkingName.text = "项目任务"
            }
            shortcutAdapter.setOnItemClickListener { _, _, position ->
                val index = position + 4
                switchCheckedView(index)
                saveTaskShortcut(index)
                taskVM.getShortcutDetails(shortcutList[position].id.toString())
                mainWorkingName.text = shortcutList[position].name

            }
            followedAdapter.setOnClickListener(object : TodoFollowedMembersAdapter.OnClickListener {
                override fun onMenuClick(position: Int) {
                    // Only the follow record's id is needed to remove a followed member. A stale
                    // position gives null, and then nothing is sent.
                    val id = followedList.getOrNull(position)?.id
                    id?.let {
                        taskVM.deleTaskFollow(it)
                    }

                }

                override fun onContentClick(position: Int) {
                    // Choosing a member switches to tab -1. switchCheckedView keeps
                    // taskFollowedMember only for -1, so it has to be set before that call.
                    taskFollowedMember = followedList[position]
                    mainWorkingName.text = taskFollowedMember?.name.toString()
                    getFollowData()
                    switchCheckedView(-1)
                }

            })
        }


    }

    /**
     * Syncs every piece of tab state for posi: the fixed tab checks, the strip highlight (posi -
     * 4, or -1 for none), the filter button (hidden for 1 and -1), a collapsed shortcut panel, and
     * load more turned off until new data arrives.
     */
    private fun switchCheckedView(posi: Int) {
        binding?.run {
            selectPosi = posi
            ctvAllTask.isChecked = posi == 0
            ctvTempTask.isChecked = posi == 1
            ctvKrTask.isChecked = posi == 2
            ctvProjectTask.isChecked = posi == 3
            if (posi > 3) {
                shortcutAdapter.setSelectPosition(posi - 4)
            } else {
                shortcutAdapter.setSelectPosition(-1)
            }
            mainWorkingSrlcontrol?.setEnableLoadMore(false)
            mainWorkingScreen.show(Math.abs(posi) != 1)
            shortcutAdapter.notifyDataSetChanged()
            llShortCut.gone()
            if (llShortCut.visibility == View.VISIBLE) {
                llTitle.setBackgroundColor(Color.WHITE)
            } else {
                llTitle.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_todo_head_bg)
            }
            // Any tab other than -1 leaves followed-member mode, so refresh and load more go back
            // to the to-do requests.
            if (posi != -1) {
                taskFollowedMember = null
            }
        }
    }

    /**
     * Stores the tab code together with its backing model under the same key that initShortValue
     * reads. Nothing is stored before the fixed-tab entries have loaded, and tab -1 is never
     * stored.
     */
    private fun saveTaskShortcut(posi: Int) {
        if (customShortcutList.size > 0) {
            val model = when (posi) {
                1 -> {
                    null
                }
                0 -> {
                    customShortcutList.getOrNull(posi)
                }

                2 -> {
                    // Tabs 2 and 3 are shifted down by one, because tab 1 has no backing entry.
                    // For example, tab 3 stores customShortcutList[2].
                    customShortcutList.getOrNull(posi - 1)

                }

                3 -> {
                    customShortcutList.getOrNull(posi - 1)

                }

                else -> {
                    shortcutList.getOrNull(posi - 4)
                }
            }
            if (posi == -1) {
                return
            } else {
                val taskShortcutSave = TaskShortcutSaveModel(posi, model)
                val handle = SPHandle.newInstance(requireContext())
                handle.putString(
                    "${userInfo?.companyId}&${userInfo?.id}&todo&shortcut",
                    Gson().toJson(taskShortcutSave)
                )
            }
        }
    }

    /**
     * Clears the rows and restarts paging at 1 before it requests the selected member's tasks.
     */
    private fun getFollowData() {
        pageNum = 1
        list.clear()
        initFollowData(taskFollowedMember?.userId.toString())
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun fragmentVisit() {
        super.fragmentVisit()
        try {
            val avatar =
                MyApplication.getInstance().getUserPojo().userInfo?.avatar
            binding?.mainWorkingImg?.let { it.load(avatar) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        initShortValue()
        initFilterValue()

    }

    /**
     * 加载待办任务列表
     */
    private fun initData() {
        // The fixed query for the flat to-do list. Only pageNum changes between requests, with 20
        // rows per page.
        val model = RequestTodoTaskModel().apply {
            dateSort = "6"
            roleType = "1,2,3"
            status = "1,2,3"
            type = "0"
        }
        taskVM.getTodoTaskList(
            model, pageNum.toString(),
            "20"
        )
    }

    private fun initFollowData(userId: String) {
        taskVM.getTaskListByFollowUser(
            userId,
            pageNum.toString(),
            "20"
        )

    }


    /**
     * 初始化适配器，设置数据，并在条目内添加点击事件
     */

    @SuppressLint("NotifyDataSetChanged")
    fun initAdapter() {
        //初始化菜单
        binding?.let {
            if (dataTypes.contains(it.mainWorkingName.text.toString())) {
                initRecycleViewMenu()
            }
            it.mainWorkingRecyc.adapter = workingAdapter
            workingAdapter.setEmptyView(R.layout.data_null_layout_todo)
            workingAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.main_working_item_checkbox_img) {
                    // A task with submitterType 1 cannot be edited from here; only a message is
                    // shown.
                    if (list[position].submitterType == 1) {
                        showToast("审批中状态不允许编辑和删除任务")

                    } else {
                        val model = ModifyTaskStatusDialog.newInstance(list[position].status!!, list[position].businessType!!)
                        model.callback = TaskStatusChangeHandler(this@WorkingFragment, position)
                        model.show(parentFragmentManager)

                    }

                } else {
                    // Rows that have a parent title open the child task screen; all other rows
                    // open the main task details.
                    if (TextUtils.isEmpty(list[position].fatherTaskTitle)) {
                        startDetails(list[position].id)
                    } else {
                        startChildDetails(list[position].id)
                    }
                }
            }
            it.llTitle.setOnClickListener {
                binding?.llShortCut?.gone()
                if (binding?.llShortCut?.visibility == View.VISIBLE) {
                    binding?.llTitle?.setBackgroundColor(Color.WHITE)
                } else {
                    binding?.llTitle?.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.icon_todo_head_bg
                    )
                }
            }
            binding?.viewCloseShortcut?.setOnClickListener {
                binding?.llShortCut?.gone()
                if (binding?.llShortCut?.visibility == View.VISIBLE) {
                    binding?.llTitle?.setBackgroundColor(Color.WHITE)
                } else {
                    binding?.llTitle?.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.icon_todo_head_bg
                    )
                }
            }
        }

    }

    /**
     * 设置侧滑删除菜单
     */
    @SuppressLint("ResourceAsColor")
    fun initRecycleViewMenu() {
        // Adds a single red "删除" item to the right side of each row. A height of -1 makes it fill
        // the row.
        mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val deleteMenu: SwipeMenuItem = SwipeMenuItem(context).setText(
                "删除"
            ).setTextSize(20).setTextColor(
                resources.getColor(
                    R.color.white
                )
            ).setHeight(-1).setWidth(200).setBackground(
                R.color.gules
            )
            rightMenu.addMenuItem(deleteMenu)
        }
        binding?.mainWorkingRecyc?.setOnItemMenuClickListener { bridge: SwipeMenuBridge, position: Int ->
            bridge.closeMenu()
            // Only the first menu item exists, so position 0 means delete. Deleting needs a
            // taskOperationPermission above 1, and a missing value counts as 0.
            if (bridge.position == 0) {
                if ((list[position].taskOperationPermission ?: 0) > 1) {
                    deleteTask(list[position].id)
                    // The row is removed locally as soon as the delete is requested, without
                    // waiting for the server's answer.
                    list.removeAt(position)
                    workingAdapter.setList(list)
                } else {
                    showToast("无权限删除")
                }
            }
        }
        binding?.mainWorkingRecyc?.setSwipeMenuCreator(mSwipeMenuCreator)


    }


    /**
     * 跳转到主任务详情
     */
    private fun startDetails(taskID: String?) {
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", taskID)
        startActivity(intent)

    }

    /**
     * 跳转到子任务详情
     */
    private fun startChildDetails(taskID: String?) {
        val intent = Intent(
            context,
            ActivityChildTaskDetails::class.java
        )
        intent.putExtra("TaskId", taskID)
        startActivity(intent)

    }


    private fun deleteTask(taskId: String?) {
        taskVM.deleteTask(taskId.toString())
    }

    /**
     * 筛选
     * */
    private fun showTaskWindow() {
        // Shows the popup full-screen with a transparent background, attached to the filter button
        // at the right edge.
        if (!filterPopWindow.isShowing) {
            filterPopWindow.width = WindowManager.LayoutParams.MATCH_PARENT
            filterPopWindow.height = WindowManager.LayoutParams.MATCH_PARENT
            filterPopWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(), android.R.color.transparent
                )
            )
            filterPopWindow.showAtLocation(
                binding?.mainWorkingScreen, Gravity.RIGHT, 0, 0
            )
        }
    }


    /**
     * 关闭筛选
     * */
    private fun hideTaskWindow() {
        if (filterPopWindow.isShowing) {
            filterPopWindow.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the cached rows when the fragment itself is destroyed. The adapters and observers
        // stay scoped to the fragment.
        list.clear()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters only when registered, because unregistering a receiver that is not
        // registered throws, and resets the flag so a new view can register again.
        if (receiverRegistered) {
            requireContext().unregisterReceiver(receiver)
            receiverRegistered = false
        }
        // Releases the view. After this point, the ?.-guarded code paths above become no-ops until
        // getContentView runs again.
        binding = null
    }


}
