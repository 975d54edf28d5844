/*
 * Shows project tasks grouped into sections, with a shortcut bar that chooses which saved
 * condition set drives the list. onCreate restores the last chosen shortcut position and then asks
 * the view model for the shortcut list and the group dictionary. The LiveData observers then run
 * in a chain: the shortcut list picks a shortcut and requests its details, and the details load
 * the saved filter and request the task groups. The groups are then rendered by addView. Shortcut
 * choice and filter settings persist through SPHandle under keys built from company id, user id,
 * "project" and a suffix, so each user keeps separate choices.
 */
package com.torromex.okrt.android.ui.task

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityProjectTaskClusterBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.RequestTaskGroupModel
import com.torromex.okrt.android.pojo.ShortcutGroupDictionaryModel
import com.torromex.okrt.android.pojo.ShortcutListModel
import com.torromex.okrt.android.pojo.TaskFilterSaveModel
import com.torromex.okrt.android.pojo.TaskGroupListModel
import com.torromex.okrt.android.pojo.TaskShortcutSaveModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.popup.TodoFilterPopWindow
import com.torromex.okrt.android.ui.task.adapter.ShortCutAdapter
import com.torromex.okrt.android.ui.task.view.TaskGroupView
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.google.gson.Gson

/**
 * 项目任务簇
 */
class ProjectTaskClusterActivity : BaseActivity() {
    private lateinit var binding: ActivityProjectTaskClusterBinding
    val taskVM: TaskVM by lazy { ViewModelProvider(this).get(TaskVM::class.java) }
    private val shortcutAdapter: ShortCutAdapter by lazy {
        ShortCutAdapter()
    }
    /**
     * Holds the entries with isChange == 0, in adapter order; selection position n (n ≥ 1) maps to
     * index n - 1 here.
     */
    private val shortcutList: MutableList<ShortcutListModel> = mutableListOf()
    /**
     * Holds the entries with isChange == 1; selection position 0 stands for an entry from this
     * list rather than from the adapter.
     */
    private val customShortcutList: MutableList<ShortcutListModel> = mutableListOf()
    private val groupModelList: MutableList<TaskGroupListModel> = mutableListOf()
    private val groupDictionaryModelList: MutableList<ShortcutGroupDictionaryModel> =
        mutableListOf()
    /**
     * The condition set of the currently loaded shortcut; its identification also suffixes the
     * filter key, so each shortcut keeps its own filter.
     */
    var conditionModel: ShortcutListModel? = null
    private val userInfo: UserInfo? by lazy { MyApplication.getInstance().userPojo?.userInfo }
    /**
     * These defaults match the fallbacks in initFilterValue, which overwrites them once shortcut
     * details arrive.
     */
    var sortType = "endDateAsc"
    var showFinish = 1
    var showChildTask = 0
    var groupPosition = 0
    private var groupTag = "type"
    var shortcutSaveModel: TaskShortcutSaveModel? = null
    /**
     * Position scheme shared with saveTaskShortcut: 0 is the project-task checkbox, and n ≥ 1 is
     * adapter item n - 1.
     */
    private var selectPosi = 0
    lateinit var filterPopWindow: TodoFilterPopWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式
        UtileUseKt.setFullWindow(this)
        binding = ActivityProjectTaskClusterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ctvProjectTask.isChecked = true
        binding.rvShortCut.adapter = shortcutAdapter
        binding.mainWorkingSrlcontrol.setEnableLoadMore(false)
        // Runs before the observers and requests, so the title and checked state reflect the saved
        // choice before any data arrives.
        initShortValue()
        initClick()
        initObserver()
        taskVM.getShortcutList("project")
        taskVM.getShortcutGroupDictionary()
    }

    private fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.ivFilterSort.setOnClickListener {
            // A new window is built on each tap, so it always opens with the current sort, flags
            // and group position.
            filterPopWindow = TodoFilterPopWindow(this)
            // Only the first matching dictionary entry supplies the grouping options.
            val taskGroupList = groupDictionaryModelList.getOrNull(0)?.groupArray
            filterPopWindow.setDataSort(
                taskGroupList,
                sortType,
                showFinish,
                showChildTask,
                groupPosition
            )
            // The lambda parameters shadow the fields, so the fields must be written through this.
            filterPopWindow.callback = { showFinish, showChildTask, groupPosition, sort ->
                this.sortType = sort
                this.showFinish = showFinish
                this.showChildTask = showChildTask
                this.groupPosition = groupPosition
                val requestTaskGroupModel = RequestTaskGroupModel()
                requestTaskGroupModel.conditionArray = conditionModel?.conditionArray
                requestTaskGroupModel.identification = "project"
                requestTaskGroupModel.showFinsh = this.showFinish
                requestTaskGroupModel.showSonTask = this.showChildTask
                taskVM.getGroupDetails(
                    taskGroupList?.get(groupPosition)?.identification.toString(),
                    requestTaskGroupModel
                )
                val taskSaveModel = TaskFilterSaveModel(
                    showFinish,
                    showChildTask,
                    sortType,
                    taskGroupList?.get(groupPosition)?.identification.toString(),
                    groupPosition
                )
                //保存筛选条件
                SPHandle.newInstance(this).putString(
                    "${userInfo?.companyId}&${userInfo?.id}&${"project"}&${conditionModel?.identification}",
                    Gson().toJson(taskSaveModel)
                )
            }
            if (filterPopWindow.isShowing) {
                hideTaskWindow()
            } else {
                showTaskWindow()
            }
        }
        binding.tvTitle.setOnClickListener {
            //切换工作快捷栏
            binding.llShortCut.show(binding.llShortCut.visibility == View.GONE)
            if (binding.llShortCut.visibility == View.VISIBLE) {
                binding.rlTitle.setBackgroundColor(Color.WHITE)
            } else {
                binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        binding.ctvProjectTask.setOnClickListener {
            // Loads the first custom shortcut whose identification is "project". The reply reaches
            // the shortcutConditionModel observer, which reloads the groups.
            taskVM.getShortcutDetails(customShortcutList.filter {
                it.identification == "project"
            }.getOrNull(0)?.id.toString())
            switchCheckedView(0)
            saveTaskShortcut(0)
            binding.tvTitle.text = "我的项目任务"
        }
        binding.viewCloseShortcut.setOnClickListener {
            binding.llShortCut.gone()
            binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.ivTaskCreate.setOnClickListener {
            //新建任务
            CreateQuicklyTaskDialog.getInstance(1, null, null)
                .show(supportFragmentManager)
        }
        // Refresh only rebuilds views from the cached groupModelList; it sends no new request
        // here.
        binding.mainWorkingSrlcontrol.setOnRefreshListener {
            addView()
        }
        // Adapter positions are shifted by one, because position 0 belongs to the project-task
        // checkbox; tapping adapter item 2 selects and saves position 3.
        shortcutAdapter.setOnItemClickListener { adapter, view, position ->
            switchCheckedView(position + 1)
            taskVM.getShortcutDetails(shortcutList[position].id.toString())
            binding.tvTitle.text = shortcutList[position].name
            saveTaskShortcut(position + 1)
        }
    }

    /**
     * 初始化LiveData
     */
    private fun initObserver() {
        taskVM.groupDictionaryModelList.observe(this, {
            groupDictionaryModelList.clear()
            // Keeps only list-type entries of the project module; the filter window uses the first
            // of them.
            val taskGroupList = it.filter { score ->
                score.showType == "list" && score.module == "project"
            }
            groupDictionaryModelList.addAll(taskGroupList)
        })
        // Replacing the list and then calling addView keeps the rendered sections in step with the
        // latest reply.
        taskVM.taskGroupList.observe(this, {
            groupModelList.clear()
            groupModelList.addAll(it)
            addView()
        })
        // The saved filter must be loaded before the request, because groupTag, showFinish and
        // showChildTask come from it.
        taskVM.shortcutConditionModel.observe(this, {
            conditionModel = it
            initFilterValue()
            val requestTaskGroupModel = RequestTaskGroupModel()
            requestTaskGroupModel.conditionArray = it?.conditionArray
            requestTaskGroupModel.identification = "project"
            requestTaskGroupModel.showFinsh = showFinish
            requestTaskGroupModel.showSonTask = showChildTask
            taskVM.getGroupDetails(groupTag, requestTaskGroupModel)
        })
        taskVM.shortcutListModel.observe(this, {
            shortcutList.clear()
            shortcutList.addAll(it.filter { score ->
                score.isChange == 0
            })
            shortcutAdapter.setList(shortcutList)
            customShortcutList.clear()
            customShortcutList.addAll(it.filter { score ->
                score.isChange == 1
            })
            // A saved position is mapped back through the same scheme: position 0, or one beyond
            // the current list (for example, 5 when only 3 shortcuts remain), falls back to the
            // project-task entry.
            shortcutSaveModel?.let { save ->
                val savedModel = shortcutList.getOrNull(save.position - 1)
                if (save.position == 0 || savedModel == null) {
                    binding.tvTitle.text = "我的项目任务"
                    taskVM.getShortcutDetails(customShortcutList[0].id.toString())
                    switchCheckedView(0)
                } else {
                    binding.tvTitle.text = save.model?.name ?: "我的项目任务"
                    taskVM.getShortcutDetails(savedModel.id.toString())
                    switchCheckedView(save.position)
                }
                // Skips the default below, so only one details request is made.
                return@observe
            }
            // With nothing saved, the first entry of the unfiltered reply is loaded.
            taskVM.getShortcutDetails(it[0].id.toString())
        })
        taskVM.state.observe(this, {
            ApiState.handleDefaultState(this, it)
        })

    }

    /**
     * 切换项目任务view是否
     * @param posi 位置
     */
    private fun switchCheckedView(posi: Int) {
        // Records the selection; adapter selection is posi - 1, or -1 when the checkbox is
        // selected, so no list item is highlighted then.
        selectPosi = posi
        binding.ctvProjectTask.isChecked = posi == 0
        shortcutAdapter.setSelectPosition(if (posi > 0) posi - 1 else -1)
        shortcutAdapter.notifyDataSetChanged()
        // Choosing a shortcut also closes the shortcut bar, and the title background follows its
        // visibility.
        binding.llShortCut.gone()
        if (binding.llShortCut.visibility == View.VISIBLE) {
            binding.rlTitle.setBackgroundColor(Color.WHITE)
        } else {
            binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    /**
     * 添加view
     */
    private fun addView() {
        // Clears old sections first, so repeated replies or refreshes never stack duplicate views.
        binding.llContent.removeAllViews()
        if (groupModelList.isNotEmpty()) {
            groupModelList.forEach {
                //设置添加的数据
                val taskGroupView = TaskGroupView(this)
                // Each section gets the current sort and show flags, so a filter change needs a
                // fresh reply from the server before sections reflect it.
                taskGroupView.setData(
                    this,
                    conditionModel?.conditionArray,
                    it,
                    sortType,
                    showFinish,
                    showChildTask,
                    "project"
                )
                binding.llContent.addView(taskGroupView)
            }
        } else {
            //添加一个无数据View
            val nullView = LayoutInflater.from(this).inflate(R.layout.data_null_layout_todo, null)
            binding.llContent.addView(nullView)
        }
        // Ends the pull-to-refresh indicator on both the data and the empty-state paths.
        binding.mainWorkingSrlcontrol.finishRefresh()
    }

    /**
     * 初始化切换快捷方式
     */
    private fun initShortValue() {
        // The key ends in "shortcut", so it never collides with the filter keys, which end in a
        // condition identification. Null user fields appear as the text "null" in it.
        val jsonObject =
            SPHandle.newInstance(this)
                .getString("${userInfo?.companyId}&${userInfo?.id}&${"project"}&shortcut")
        shortcutSaveModel = if (jsonObject == null) null else Gson().fromJson(
            jsonObject,
            TaskShortcutSaveModel::class.java
        )
        if (shortcutSaveModel != null) {
            binding.tvTitle.text =
                if (shortcutSaveModel?.position == 0) "我的项目任务" else {
                    shortcutSaveModel?.model?.name ?: "我的项目任务"
                }
            // Only sets the checked state here; the matching details request waits for the
            // shortcut list reply in initObserver.
            switchCheckedView(shortcutSaveModel!!.position)
        } else {
            switchCheckedView(0)
        }
    }

    /**
     * 保存任务快捷方式
     * @param posi 位置
     */
    private fun saveTaskShortcut(posi: Int) {
        // Nothing is saved until the shortcut list has arrived with at least one custom entry.
        if (customShortcutList.size > 0) {
            val shortcutListModel =
                if (posi == 0) customShortcutList.getOrNull(0) else shortcutList.getOrNull(posi - 1)
            if (posi != -1) {
                val taskShortcutSaveModel = TaskShortcutSaveModel(posi, shortcutListModel)
                //保存选中的快捷方式
                SPHandle.newInstance(this).putString(
                    "${userInfo?.companyId}&${userInfo?.id}&${"project"}&shortcut",
                    Gson().toJson(taskShortcutSaveModel)
                )
            }
        }
    }

    /**
     * 初始化过滤条件
     */
    private fun initFilterValue() {
        // Reads the settings the filter callback saved for this shortcut. With none saved, each
        // value falls back to its default.
        val json =
            SPHandle.newInstance(this)
                .getString("${userInfo?.companyId}&${userInfo?.id}&${"project"}&${conditionModel?.identification}")
        val saveModel =
            if (json == null) null else Gson().fromJson(json, TaskFilterSaveModel::class.java)
        showChildTask = saveModel?.showSon ?: 0
        showFinish = saveModel?.showDone ?: 1
        sortType = saveModel?.sortType ?: "endDateAsc"
        groupPosition = saveModel?.groupBy ?: 0
        // An empty or missing tag groups by "endDate", which then names the group request made
        // from the details observer.
        groupTag = if (saveModel?.groupTag.isNullOrEmpty()) {
            "endDate"
        } else saveModel?.groupTag.toString()
    }

    /**
     * 显示筛选排序窗口
     */
    private fun showTaskWindow() {
        if (!filterPopWindow.isShowing) {
            // The window fills the screen with a transparent background and is placed at the right
            // edge of the filter icon's window.
            filterPopWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            filterPopWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            filterPopWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(this, android.R.color.transparent)
            )
            filterPopWindow.showAtLocation(
                binding.ivFilterSort,
                Gravity.RIGHT,
                0,
                0
            )
        }
    }

    /**
     * 隐藏筛选排序窗口
     */
    private fun hideTaskWindow() {
        // Dismisses only a showing window.
        if (filterPopWindow.isShowing) filterPopWindow.dismiss()
    }
}
