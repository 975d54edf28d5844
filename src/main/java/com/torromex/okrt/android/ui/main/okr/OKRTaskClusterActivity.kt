/*
 * Shows key-result (KR) tasks in groups under a chosen shortcut, and saves the shortcut choice and
 * filter settings per user. When the shortcut list arrives, the saved or default shortcut is
 * picked and its details are requested. The details set conditionModel, load that shortcut's saved
 * filter and request the task groups. The returned groups rebuild the content area. Selection
 * position 0 means the fixed KR entry, backed by the first customShortcutList item, and position n
 * > 0 means shortcutList[n-1]. Preferences are stored as JSON through SPHandle under keys of the
 * form companyId&userId&kr&suffix.
 */
package com.torromex.okrt.android.ui.main.okr

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityProjectTaskClusterBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.RequestTaskGroupModel
import com.torromex.okrt.android.pojo.ShortcutGroupDictionaryModel
import com.torromex.okrt.android.pojo.ShortcutListModel
import com.torromex.okrt.android.pojo.TaskFilterSaveModel
import com.torromex.okrt.android.pojo.TaskGroupListModel
import com.torromex.okrt.android.pojo.TaskShortcutSaveModel
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.popup.TodoFilterPopWindow
import com.torromex.okrt.android.ui.task.CreateQuicklyTaskDialog
import com.torromex.okrt.android.ui.task.adapter.ShortCutAdapter
import com.torromex.okrt.android.ui.task.view.TaskGroupView
import com.torromex.okrt.android.ui.vm.TaskVM
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.google.gson.Gson

class OKRTaskClusterActivity: BaseActivity() {

    private lateinit var binding: ActivityProjectTaskClusterBinding

    /**
     * Created on first use. Its LiveData is observed in initObserver with this activity as the
     * lifecycle owner.
     */
    val taskVM: TaskVM by lazy {
        ViewModelProvider(this).get(TaskVM::class.java)
    }

    private val shortcutAdapter: ShortCutAdapter by lazy {
        return@lazy ShortCutAdapter()
    }

    /**
     * Shortcuts with isChange 0, fed to the adapter. Adapter index i matches selection position
     * i+1.
     */
    private val shortcutList = ArrayList<ShortcutListModel>()
    /**
     * Shortcuts with isChange 1. Only the first item is used, as the data behind the fixed KR
     * entry.
     */
    private val customShortcutList = ArrayList<ShortcutListModel>()
    /**
     * Groups from the latest group-details result. addView builds one TaskGroupView for each.
     */
    private val groupModelList = ArrayList<TaskGroupListModel>()
    /**
     * Holds only dictionaries with showType "list" and module "kr". The filter popup reads the
     * groupArray of the first one.
     */
    private val groupDictionaryModelList = ArrayList<ShortcutGroupDictionaryModel>()

    val userInfo by lazy {
        return@lazy MyApplication.getInstance().userPojo?.userInfo
    }
    /**
     * These defaults are overwritten by initFilterValue when shortcut details arrive, and by the
     * filter popup callback.
     */
    var sortType: String = "endDateAsc"
    var showFinish: Int = 1
    var showChildTask: Int = 0
    var groupPosition: Int = 0
    /**
     * Group identification sent to getGroupDetails when shortcut details arrive. initFilterValue
     * replaces it with the saved tag, or "endDate" if none is saved.
     */
    private var groupTag = "type"

    lateinit var filterPopWindow : TodoFilterPopWindow

    /**
     * Uses the same encoding: 0 for the KR entry, n > 0 for shortcutList[n-1].
     */
    private var selectPosi = 0
    /**
     * Restored from preferences in onCreate. The shortcut observer resets it to position 0 when
     * the saved position no longer exists.
     */
    var shortcutSaveModel: TaskShortcutSaveModel? = null
    /**
     * Details of the current shortcut. Its conditionArray goes into every group request, and its
     * identification keys the saved filter settings.
     */
    var conditionModel: ShortcutListModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityProjectTaskClusterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ctvKrTask.visible()
        binding.ctvProjectTask.gone()
        binding.tvTitle.text = "关键结果（KR）任务"
        binding.ctvKrTask.isChecked = true

        binding.rvShortCut.adapter = shortcutAdapter
        binding.mainWorkingSrlcontrol.setEnableLoadMore(false)
        // Runs after binding is set because it writes the title and selection before any network
        // data arrives.
        initShortValue()
        initClick()
        initObserver()
        // Starts the chain: shortcut list, then shortcut details, then group details, then
        // addView.
        taskVM.getShortcutList("kr")
        taskVM.getShortcutGroupDictionary()
    }

    private fun initClick() {
        binding.apply {
            back.setOnClickListener {
                finish()
            }
            ivFilterSort.setOnClickListener {

                // A new popup is built on each click from the current sort, visibility and
                // grouping values.
                filterPopWindow = TodoFilterPopWindow(this@OKRTaskClusterActivity)
                val groupArray = groupDictionaryModelList.getOrNull(0)?.groupArray
                filterPopWindow.setDataSort(groupArray, sortType, showFinish, showChildTask, groupPosition)
                // Stores the chosen settings and re-requests groups using
                // groupArray[groupBy].identification. It then saves the settings under a key
                // ending in the current shortcut's identification, so each shortcut keeps its own
                // filter.
                filterPopWindow.callback = { showFinsh, showSon, groupBy, type ->
                    sortType = type
                    showFinish = showFinsh
                    showChildTask = showSon
                    groupPosition = groupBy
                    val request = RequestTaskGroupModel()
                    request.conditionArray = conditionModel?.conditionArray
                    request.identification = "kr"
                    request.showFinsh = showFinish
                    request.showSonTask = showChildTask
                    taskVM.getGroupDetails(groupArray?.get(groupPosition)?.identification.toString(), request)

                    val saveModel = TaskFilterSaveModel(showFinish, showChildTask, type, groupArray?.get(groupPosition)?.identification.toString(), groupPosition)
                    SPHandle.newInstance(this@OKRTaskClusterActivity).putString("${userInfo?.companyId}&${userInfo?.id}&kr&${conditionModel?.identification}", Gson().toJson(saveModel))
                }
                if (filterPopWindow.isShowing) {
                    hideTaskWindow()
                } else {
                    showTaskWindow()
                }
            }
            tvTitle.setOnClickListener {
                // The title bar background is white while the shortcut panel is visible and
                // transparent otherwise.
                llShortCut.show(llShortCut.visibility == View.GONE)
                if (llShortCut.visibility == View.VISIBLE) {
                    rlTitle.setBackgroundColor(Color.WHITE)
                } else {
                    rlTitle.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            ctvKrTask.setOnClickListener {
                // The fixed KR entry loads the first custom shortcut and saves selection 0.
                val krModel = customShortcutList.getOrNull(0)
                krModel?.let { taskVM.getShortcutDetails(it.id.toString()) }
                switchCheckedView(0)
                saveTaskShortcut(0)
                binding.tvTitle.text = "关键结果（KR）任务"
            }

            viewCloseShortcut.setOnClickListener {
                llShortCut.gone()
                rlTitle.setBackgroundColor(Color.TRANSPARENT)
            }

            ivTaskCreate.setOnClickListener {
                val instance = CreateQuicklyTaskDialog.getInstance(1, null, null)
                instance.show(supportFragmentManager)
            }

            // A pull-to-refresh only rebuilds views from the cached groupModelList; no new request
            // is made.
            mainWorkingSrlcontrol.setOnRefreshListener {
                addView()
            }

            // Adapter positions are shifted by one because 0 is the KR entry. For example, adapter
            // item 2 becomes selection 3.
            shortcutAdapter.setOnItemClickListener { _, _, position ->
                switchCheckedView(position + 1)
                taskVM.getShortcutDetails(shortcutList[position].id.toString())
                binding.tvTitle.text = shortcutList[position].name
                saveTaskShortcut(position + 1)
            }
        }
    }

    private fun initObserver() {

        taskVM.groupDictionaryModelList.observe(this) {
            groupDictionaryModelList.clear()
            groupDictionaryModelList.addAll(it.filter {
                return@filter it.showType == "list" && it.module == "kr"
            })
        }

        taskVM.taskGroupList.observe(this) { list ->
            groupModelList.clear()
            groupModelList.addAll(list)
            addView()
        }

        // The saved filter for this shortcut is loaded first, so the group request below uses its
        // showFinish, showChildTask and groupTag.
        taskVM.shortcutConditionModel.observe(this) {
            conditionModel = it
            initFilterValue()
            val request = RequestTaskGroupModel()
            request.conditionArray = conditionModel?.conditionArray
            request.identification = "kr"
            request.showFinsh = showFinish
            request.showSonTask = showChildTask
            taskVM.getGroupDetails(groupTag, request)
        }

        // Each emission replaces both lists, then re-applies the saved selection.
        taskVM.shortcutListModel.observe(this) {
            shortcutList.clear()
            shortcutList.addAll(it.filter {
                return@filter it.isChange == 0
            })
            shortcutAdapter.setList(shortcutList)

            customShortcutList.clear()
            customShortcutList.addAll(it.filter {
                return@filter it.isChange == 1
            })
            if (shortcutSaveModel != null) {
                // If the saved position points past the current list, it falls back to position 0
                // with the KR model. For example, a saved 4 with only 2 shortcuts gives
                // shortcutList[3] == null, so selection 0 is used.
                if (shortcutSaveModel!!.position != 0 && shortcutList.getOrNull(shortcutSaveModel!!.position - 1) == null) {
                    shortcutSaveModel = TaskShortcutSaveModel(0, customShortcutList.getOrNull(0))
                }
                if (shortcutSaveModel!!.position == 0) {
                    binding.tvTitle.text = "关键结果（KR）任务"
                    customShortcutList.getOrNull(0)?.let { taskVM.getShortcutDetails(it.id.toString()) }
                } else {
                    // The title comes from the stored model's name, not from the current list
                    // entry.
                    binding.tvTitle.text = shortcutSaveModel?.model?.name ?: "关键结果（KR）任务"
                    // The position is within range here because out-of-range positions were reset
                    // to 0 above.
                    val index = shortcutList[shortcutSaveModel!!.position - 1]
                    taskVM.getShortcutDetails(index.id.toString())
                }
                switchCheckedView(shortcutSaveModel!!.position)
            } else {
                customShortcutList.getOrNull(0)?.let { krModel -> taskVM.getShortcutDetails(krModel.id.toString()) }
            }
        }

        taskVM.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
    }

    /**
     * Maps the selection to an adapter index: posi 3 gives index 2, and posi 0 gives -1, so no
     * adapter item is selected. The shortcut panel is then hidden.
     */
    private fun switchCheckedView(posi: Int) {
        selectPosi = posi
        binding.ctvKrTask.isChecked = posi == 0
        shortcutAdapter.setSelectPosition(if (posi > 0) posi - 1 else -1)
        shortcutAdapter.notifyDataSetChanged()
        binding.llShortCut.gone()
        if (binding.llShortCut.visibility == View.VISIBLE) {
            binding.rlTitle.setBackgroundColor(Color.WHITE)
        } else {
            binding.rlTitle.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Clears and rebuilds every group view. An empty list shows the placeholder layout instead.
     * The refresh indicator is finished in both cases.
     */
    private fun addView() {
        binding.llContent.removeAllViews()
        if (groupModelList.isNotEmpty()) {
            for (index in groupModelList) {
                val taskGroupView = TaskGroupView(this)
                taskGroupView.setData(this, conditionModel?.conditionArray, index, sortType, showFinish, showChildTask, "kr")
                binding.llContent.addView(taskGroupView)
            }
        } else {
            val root = LayoutInflater.from(this).inflate(R.layout.data_null_layout_todo, null)
            binding.llContent.addView(root)
        }
        binding.mainWorkingSrlcontrol.finishRefresh()
    }

    /**
     * A missing stored string means no saved selection, so position 0 is used.
     */
    private fun initShortValue() {
        val shortCutString = SPHandle.newInstance(this).getString("${userInfo?.companyId}&${userInfo?.id}&kr&shortcut")
        shortcutSaveModel = if (shortCutString == null) null else Gson().fromJson(
            shortCutString,
            TaskShortcutSaveModel::class.java
        )

        if (shortcutSaveModel != null) {
            binding.tvTitle.text = if(shortcutSaveModel!!.position == 0) "关键结果（KR）任务" else shortcutSaveModel?.model?.name ?: "关键结果（KR）任务"
            switchCheckedView(shortcutSaveModel!!.position)
        } else {
            switchCheckedView(0)
        }
    }

    private fun saveTaskShortcut(posi: Int) {

        // Nothing is saved until the shortcut list has loaded at least one custom shortcut.
        if(customShortcutList.size <= 0){
            return
        }

        var model: ShortcutListModel? = null
        // Stores the selection with its model. For example, posi 2 saves shortcutList[1], and posi
        // 0 saves the first custom shortcut.
        model = if (posi == 0) {
            customShortcutList.getOrNull(0)
        } else {
            shortcutList.getOrNull(posi - 1)
        }
        if (posi != -1) {
            val saveModel = TaskShortcutSaveModel(posi, model)
            SPHandle.newInstance(this).putString("${userInfo?.companyId}&${userInfo?.id}&kr&shortcut", Gson().toJson(saveModel))
        }
    }



    /**
     * The key depends on conditionModel, so this must run after the shortcut details are set. Each
     * missing field falls back to its default, and a null or empty groupTag becomes "endDate".
     */
    private fun initFilterValue() {
        val saveModel = SPHandle.newInstance(this).getString("${userInfo?.companyId}&${userInfo?.id}&kr&${conditionModel?.identification}")
        val filterSaveModel = if (saveModel == null) null else Gson().fromJson(saveModel, TaskFilterSaveModel::class.java)
        showChildTask = filterSaveModel?.showSon ?: 0
        showFinish = filterSaveModel?.showDone ?: 1
        sortType = filterSaveModel?.sortType ?: "endDateAsc"
        groupPosition = filterSaveModel?.groupBy ?: 0
        groupTag = if(filterSaveModel?.groupTag.isNullOrEmpty()) "endDate" else filterSaveModel?.groupTag!!
    }

    /**
     * 显示弹出框
     */
    private fun showTaskWindow() {
        if (!filterPopWindow.isShowing) {
            // Full-screen with a transparent background, placed with right gravity relative to the
            // filter icon's window.
            filterPopWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            filterPopWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            filterPopWindow.setBackgroundDrawable(ContextCompat.getDrawable(this@OKRTaskClusterActivity, android.R.color.transparent))
            filterPopWindow.showAtLocation(binding.ivFilterSort, Gravity.RIGHT, 0,0)
        }
    }

    /**
     * 隐藏弹窗
     */
    private fun hideTaskWindow() {
        if (filterPopWindow.isShowing) {
            filterPopWindow.dismiss()
        }
    }
}
