/*
 * Shows a paged list of rows for one risk-warning reminder and lets the user send a reminder for
 * one row or for a batch of selected rows. onCreate reads the reminder description from JSON and
 * takes company, department and cycle ids from the application object. It then wires views,
 * observers and click handlers, and asks WorkBenchVm for page 1. Each response arrives through the
 * remindData observer, where dealData turns it into display cells and appends it to remindList,
 * which the adapter shows. Sending builds a RemindSend from the chosen rows' ids and opens
 * GotoRemindDialog with it as JSON; the dialog's callback reloads the list from page 1.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.ActivityGotoRemindBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.GotoRemindGraphData
import com.torromex.okrt.android.pojo.GotoRemindModel
import com.torromex.okrt.android.pojo.RemindSend
import com.torromex.okrt.android.pojo.RowsData
import com.torromex.okrt.android.pojo.RowsTable
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.ui.adapter.WbRemindAdapter
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.GotoRemindDialog
import com.torromex.okrt.android.ui.vm.WorkBenchVm
import com.torromex.okrt.android.util.UtileUseKt
import com.google.gson.Gson

class WbGotoRemindActivity: BaseActivity() {

    /**
     * Fetched lazily, so the ViewModel is only obtained once the activity exists; requests go out
     * through it and results come back through its LiveData.
     */
    private val workBenchVm: WorkBenchVm by lazy { ViewModelProvider(this).get(WorkBenchVm::class.java) }
    val remindAdapter: WbRemindAdapter by lazy { WbRemindAdapter() }
    lateinit var companyId: String
    lateinit var departId: String
    /**
     * Holds every row loaded so far across pages, in load order. It is cleared before each reload
     * from page 1, backs the adapter and the select-all action, and gives the positions used by
     * the single-remind click.
     */
    var remindList: MutableList<RowsTable> = ArrayList()
    private lateinit var warningRemindModel: WarningRemindModel
    lateinit var cycleId: String
    lateinit var cycleInfoId: String
    private lateinit var binding: ActivityGotoRemindBinding
    /**
     * One-based page number sent with each request; the page size is fixed at 20.
     */
    var pageNum: Int = 1
    /**
     * Scratch list that dealData rebuilds for each row and then attaches to that row.
     */
    private var rowsDataList: MutableList<RowsData> = ArrayList()

    //批量操作的成员
    var selectItemList: MutableList<RowsTable> = ArrayList()
    /**
     * Recipient id lists shared by both send paths; each path clears them before filling, so ids
     * from one send do not carry into the next.
     */
    var departLeaderUsers: MutableList<String> = ArrayList()
    var superiorUsers: MutableList<String> = ArrayList()
    var receiveUsers: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityGotoRemindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The caller must pass the reminder description as JSON under this key; its title,
        // receiveUser, remindUser and riskWarningIndex are read later.
        val warningRemindJson = intent.getStringExtra("warningRemind")
        warningRemindModel = Gson().fromJson(warningRemindJson, WarningRemindModel::class.java)
        companyId = MyApplication.getInstance().userPojo.userInfo?.companyId ?: ""
        departId = MyApplication.getInstance().userPojo.userInfo?.departId ?: ""

        // When the application object has no value here, the safe call yields null and toString()
        // turns it into the string "null", which is then sent as the id.
        cycleId = MyApplication.getInstance().one?.id.toString()
        cycleInfoId = MyApplication.getInstance().two?.id.toString()

        // The adapter, listeners and observers are all in place before the first request goes out.
        initView()
        initClick()
        initObserve()
        loadRemindList()
    }

    private fun initView() {
        binding.tvRemindTitle.text = warningRemindModel.title
        binding.rvRemindList.adapter = remindAdapter
        remindAdapter.setEmptyView(R.layout.data_null_layout_okr)
        //刷新界面
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            remindList.clear()
            loadRemindList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            loadRemindList()
        }
    }

    /**
     * Sends the current pageNum with a page size of 20, filtered by the reminder's receiveUser and
     * riskWarningIndex and the stored company, cycle and department ids.
     */
    fun loadRemindList() {
        workBenchVm.getRemindList(
            GotoRemindModel(
                warningRemindModel.receiveUser, companyId,
                cycleId, cycleInfoId, departId, warningRemindModel.riskWarningIndex,
                pageNum, 20
            )
        )
    }

    private fun initObserve() {
        // Both indicators are stopped on every response, since either refresh or load-more may
        // have started it.
        workBenchVm.remindData.observe(this, Observer {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            dealData(it)
            // Load-more stays enabled only while every requested page came back full. For example,
            // on page 2 with 35 rows loaded, 35 < 40 turns load-more off; with 40 rows it stays
            // on.
            if (remindList.size < pageNum * 20) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
        })

        workBenchVm.state.observe(this) {
            ApiState.handleDefaultState(this, it)
        }
    }

    /**
     * Turns each returned row into a list of label/value cells and appends the row to remindList.
     * Each label comes from the column's name and each value from the row's own field.
     */
    private fun dealData(it: GotoRemindGraphData?) {
        for (index in it?.graphData?.table?.rows!!.indices) {
            rowsDataList = ArrayList()
            for (colIndex in it.graphData?.table?.cols!!.indices) {
                var fieldName = it.graphData!!.table!!.cols!!.get(colIndex).fieldName
                // Only two column field names produce a cell and any other column is skipped, so a
                // row gets at most two cells, in column order.
                when (fieldName) {
                    "objCount" -> rowsDataList.add(
                        RowsData(
                            it.graphData!!.table!!.cols!!.get(
                                colIndex
                            ).name.toString(), it.graphData!!.table!!.rows!!.get(index).objCount.toString()
                        )
                    )
                    "objLowQualityRatio" -> rowsDataList.add(
                        RowsData(
                            it.graphData!!.table!!.cols!!.get(
                                colIndex
                            ).name.toString(), it.graphData!!.table!!.rows!!.get(index).objLowQualityCount.toString()
                        )
                    )
                    else -> {
                    }
                }
            }
            it.graphData!!.table!!.rows!![index].rowsDataList = rowsDataList
            remindList.add(it.graphData!!.table!!.rows!![index])
        }
        // The adapter receives the whole accumulated list each time, not just the new page.
        remindAdapter.setList(remindList)
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }

        // Switches batch mode by the button's current label: entering it shows the adapter's
        // checkboxes and the batch bar, and leaving it hides both. Nothing happens while no rows
        // are loaded.
        binding.tvChooseRemind.setOnClickListener {
            if (remindList.size > 0) {
                if (binding.tvChooseRemind.text == "批量提醒") {
                    binding.tvChooseRemind.text = "取消"
                    remindAdapter.isVisible = true
                    binding.rlBatchOperation.visibility = View.VISIBLE
                } else {
                    binding.tvChooseRemind.text = "批量提醒"
                    remindAdapter.isVisible = false
                    binding.rlBatchOperation.visibility = View.GONE
                }
                remindAdapter.notifyDataSetChanged()
            }
        }

        //全选
        binding.ivSelectAll.setOnClickListener {
            // The icon's selected flag holds the select-all state; selecting all puts every loaded
            // row into the selection and hands that selection to the adapter.
            if (binding.ivSelectAll.isSelected) {
                binding.ivSelectAll.isSelected = false
                binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done_no)
                //清空选中的集合
                selectItemList.clear()
                remindAdapter.selectList = selectItemList
            } else {
                binding.ivSelectAll.isSelected = true
                binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done)
                //添加所有的
                selectItemList.clear()
                selectItemList.addAll(remindList)
                remindAdapter.selectList = selectItemList
            }
            remindAdapter.notifyDataSetChanged()
            binding.tvChooseNum.text = String.format(getString(R.string.selected_num), selectItemList.size)
        }

        // The adapter keeps the selection when a row is tapped. This handler takes the adapter's
        // list as the activity's selection, updates the counter, and marks select-all only when
        // every loaded row is selected.
        remindAdapter.setOnItemClickListener { adapter, view, position ->
            selectItemList = remindAdapter.selectList
            binding.tvChooseNum.text = String.format(getString(R.string.choose_num), selectItemList.size)
            if (remindList.size == selectItemList.size) {
                binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done)
                binding.ivSelectAll.isSelected = true
            } else {
                binding.ivSelectAll.setImageResource(R.drawable.icon_choose_done_no)
                binding.ivSelectAll.isSelected = false
            }
        }

        remindAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_goto_remind -> {    //打开提醒弹窗
                    // In batch mode the per-row remind button is ignored, so taps there only
                    // change the selection.
                    if (remindAdapter.isVisible) {   //选择单个时,不执行提醒跳转
                        return@setOnItemChildClickListener
                    }
                    departLeaderUsers.clear()
                    superiorUsers.clear()
                    receiveUsers.clear()
                    // Null ids are skipped, so each list holds at most one id for the tapped row.
                    remindList[position].principalId?.let { departLeaderUsers.add(it) }
                    remindList[position].superiorId?.let { superiorUsers.add(it) }
                    remindList[position].userId?.let { receiveUsers.add(it) }

                    var remindSend = RemindSend()
                    remindSend.content = ""
                    remindSend.receiveDepartLeaderUsers = departLeaderUsers
                    remindSend.receiveSuperiorUsers = superiorUsers
                    remindSend.receiveUsers = receiveUsers
                    remindSend.remindType = 0
                    remindSend.remindUser = warningRemindModel.remindUser
                    remindSend.riskWarningIndex = warningRemindModel.riskWarningIndex
                    remindSend.title = warningRemindModel.title
                    remindSend.cycleId = cycleId
                    remindSend.cycleInfoId = cycleInfoId
                    val sendJson = Gson().toJson(remindSend)
                    val gotoRemindDialog = GotoRemindDialog.newInstance(sendJson)
                    // When the dialog reports success, the list is fetched again from page 1.
                    gotoRemindDialog.callback = {
                        showToast("已提醒")
                        pageNum = 1
                        remindList.clear()
                        loadRemindList()
                    }
                    gotoRemindDialog.show(supportFragmentManager)
                }
            }
        }

        // Sends one reminder that covers every selected row.
        binding.tvGotoRemindMore.setOnClickListener {
            departLeaderUsers.clear()
            superiorUsers.clear()
            receiveUsers.clear()
            // Ids are collected row by row with nulls skipped, and an id shared by several rows is
            // added once per row. With nothing selected, the dialog opens with empty recipient
            // lists.
            for (index in 0 until selectItemList.size) {
                selectItemList[index].principalId?.let { departLeaderUsers.add(it) }
                selectItemList[index].superiorId?.let { superiorUsers.add(it) }
                selectItemList[index].userId?.let { receiveUsers.add(it) }
            }
            var remindSend = RemindSend()
            remindSend.content = ""
            remindSend.receiveDepartLeaderUsers = departLeaderUsers
            remindSend.receiveSuperiorUsers = superiorUsers
            remindSend.receiveUsers = receiveUsers
            remindSend.remindType = 0
            remindSend.remindUser = warningRemindModel.remindUser
            remindSend.riskWarningIndex = warningRemindModel.riskWarningIndex
            remindSend.title = warningRemindModel.title
            remindSend.cycleId = cycleId
            remindSend.cycleInfoId = cycleInfoId
            val sendJson = Gson().toJson(remindSend)
            val gotoRemindDialog = GotoRemindDialog.newInstance(sendJson)
            // On success this leaves batch mode if it is active, then reloads from page 1 like the
            // single-row path.
            gotoRemindDialog.callback = {
                if (binding.tvChooseRemind.text == "取消") {
                    binding.tvChooseRemind.text = "批量提醒"
                    remindAdapter.isVisible = false
                    binding.rlBatchOperation.visibility = View.GONE
                    remindAdapter.notifyDataSetChanged()
                }
                showToast("已提醒")
                pageNum = 1
                remindList.clear()
                loadRemindList()
            }
            gotoRemindDialog.show(supportFragmentManager)
        }

    }
}
