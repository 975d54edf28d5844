/*
 * Shows a bottom sheet of meeting summaries loaded page by page from MeetingVm, lets the user pick
 * some, and returns the picks as MeetingInfoSummaryBean items through the constructor callback.
 * initView binds an adapter over lists, requests the first page and observes meetingSummaryList.
 * Each result may clear lists, marks rows already present in alreadyDatas, appends the rows and
 * refreshes the view. Load-more raises pagenum and requests the next page. submitData imports at
 * once on a first import, and otherwise asks for confirmation first; importData turns the chosen
 * rows into beans, invokes the callback and dismisses.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterMeetingSummaryNewBinding
import com.torromex.okrt.android.databinding.DialogMeetingMySummaryBinding
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingSummartDataBean
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DeviceUtil

/**
 *description   ：导入总结
 */
class DialogMeSummartImport(
    var callback: (MutableList<MeetingInfoSummaryBean>) -> Unit,
) : OkrBottomDialog() {

    /**
     * 是否是首次导入会议总结
     */
    var isFirstImportConclusion: Boolean = true

    /**
     * 是否为视图模式切换过来的导入
     */
    var isSwitchImport: Boolean = false

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var databind: DialogMeetingMySummaryBinding

    lateinit var meetVm: MeetingVm
    /**
     * Sent with every queryMeetingSummary call; null is sent as "".
     */
    var createUserId: String? = ""
    /**
     * Copied into every bean that importData builds.
     */
    var meetingInfoId: String? = ""

    /**
     * 在会议内容层面已经导入了的总结
     */
    var alreadyDatas: MutableList<MeetingInfoSummaryBean>? = null

    /**
     * Returns null because the content view is inflated in the onCreateView override below.
     */
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databind = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_meeting_my_summary,
            container,
            false
        )!!
        return databind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this dialog, so its data lasts only as long as the dialog
        // does.
        meetVm = ViewModelProvider(this).get(MeetingVm::class.java)
        initView()
    }


    private fun initView() {
        databind.dialog = this
        // Pull-to-refresh only ends the refresh animation and does not reload any data.
        databind.mainOkrSrlcontrol.setOnRefreshListener {
            databind.mainOkrSrlcontrol.finishRefresh()
        }
        databind.recyclerView.layoutManager = LinearLayoutManager(context)
        // Rows bind from lists by position, and each row also gets this dialog so its layout can
        // call imporSummart.
        adapter = AdapterDatabind(
            lists,
            R.layout.adapter_meeting_summary_new,
            object : AdapterDatabind.DataInit<AdapterMeetingSummaryNewBinding> {
                override fun dataInit(viewDataBinding: AdapterMeetingSummaryNewBinding, postion: Int) {
                    viewDataBinding.bean = lists[postion]
                    viewDataBinding.position = postion
                    viewDataBinding.dialog = this@DialogMeSummartImport
                }

            }
        )
        databind.recyclerView.adapter = adapter
        // Requests page pagenum, which is 1 here; load-more passes false for the last argument
        // instead.
        meetVm.queryMeetingSummary(pagenum, createUserId ?: "", true)
        meetVm.meetingSummaryList.observe(viewLifecycleOwner) { it ->
            databind.mainOkrSrlcontrol.finishLoadMore()
            // needClear drops the old rows, so the incoming rows replace the list instead of being
            // appended.
            if (it.needClear) {
                lists.clear()
            }
            // When rows is null, nothing past finishLoadMore runs: the empty view and the adapter
            // stay as they were.
            it.rows?.let { list ->
                alreadyDatas?.let { dataList ->
                    list.forEach { list ->
                        dataList.forEach { dataList ->
                            if (list.id == dataList.summaryId) {
                                // Rows that were already imported are flagged so that imporSummart
                                // cannot toggle them during a first import.
                                list.importData = true
                            }
                        }
                    }
                }
                lists.addAll(list)
                // Checked after appending; for example, a cleared list with zero new rows shows
                // the noData view.
                if (lists.size == 0) {
                    databind.noData.root.visibility = View.VISIBLE
                } else {
                    databind.noData.root.visibility = View.GONE
                }
                adapter?.notifyDataSetChanged()
            }
        }
        databind.mainOkrSrlcontrol.setOnLoadMoreListener {
            // pagenum is raised before the request, so the first load-more asks for page 2;
            // nothing here resets it.
            pagenum++
            meetVm.queryMeetingSummary(pagenum, createUserId ?: "", false)
        }
    }


    /**
     * Shared by the adapter, the observer, importData and imporSummart.
     */
    val lists: MutableList<MeetingSummartDataBean> = mutableListOf()
    lateinit var adapter: AdapterDatabind<MeetingSummartDataBean, AdapterMeetingSummaryNewBinding>
    var pagenum: Int = 1


    /**
     * 导入总结内容
     */
    fun submitData() {
        if (isFirstImportConclusion) {
            importData()
        } else {
            // The confirmation wording depends on the mode; both paths lead to importData if the
            // user confirms.
            if (isSwitchImport) {
                showEnsureDialog("是否要切换为总结模式？", "将覆盖当前内容，请谨慎操作")
            } else {
                showEnsureDialog("是否要重新导入总结？", "重新导入将覆盖当前内容，请谨慎操作")
            }
        }
    }

    /**
     * 导入数据
     */
    private fun importData() {
        // Only chosen rows are converted, in list order; with nothing chosen the callback still
        // gets an empty list and the dialog closes.
        val listTransform = mutableListOf<MeetingInfoSummaryBean>()
        this.lists.forEach { bean ->
            if (bean.chose) {
                listTransform.add(
                    MeetingInfoSummaryBean(
                        attendUserId = bean.createUser?.id,
                        meetingInfoId = meetingInfoId,
                        summaryId = bean.id,
                        summaryTitle = bean.title,
                        submitDate = bean.submitDate,
                        summaryTemplateId = bean.summarizeTemplateId
                    ))
            }
        }
        callback.invoke(listTransform)
        dismiss()
    }

    /**
     * 确认弹窗
     */
    private fun showEnsureDialog(title: String, content: String) {
        // Confirming runs importData; cancelling does nothing and leaves this dialog open.
        MeetingSkipOverDialog.newInstance(title, content).apply {
            sureCallback = {
                importData()
            }
            cancelCallBack = {

            }
        }.show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // The peek height is 70% of the device height, so 2000 px gives 1400 px.
        setBottomSheetPeekHeight((DeviceUtil.getDeviceHeight(activity) * 7) / 10)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 点击包含按钮
     */
    fun imporSummart(position: Int) {
        // On a first import a tap toggles the row unless it was already imported; otherwise a tap
        // can only select a row, never deselect it.
        if (isFirstImportConclusion) {
            if (!lists[position].importData) {
                lists[position].chose = !lists[position].chose
                adapter.notifyDataSetChanged()
            }
        } else {
            if (!lists[position].chose) {
                lists[position].chose = !lists[position].chose
                adapter.notifyDataSetChanged()
            }
        }
    }

}
