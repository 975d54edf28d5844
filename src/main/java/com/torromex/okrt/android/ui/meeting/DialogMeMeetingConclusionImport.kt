/*
 * Shows a bottom-sheet list of meeting summaries fetched through MeetingVm, lets the user tick
 * entries, and returns the ticked ones as MeetingInfoSummaryBean objects through the constructor
 * callback. When the view is created it requests page pagenum for createUserId and observes
 * meetingSummaryList. Each delivered page is appended to lists, which is cleared first when
 * needClear is set, and rows whose id matches a summaryId in alreadyDatas are flagged.
 * imporSummart changes selection by position, and the confirm button converts the chosen rows and
 * dismisses.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogMeetingMyConclusionBinding
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingSummartDataBean
import com.torromex.okrt.android.ui.adapter.MeetingImportConclusionAdapter
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.DeviceUtil

class DialogMeMeetingConclusionImport(var callback: ((MutableList<MeetingInfoSummaryBean>) -> Unit)) :
    OkrBottomDialog() {

    private var binding: DialogMeetingMyConclusionBinding? = null

    /**
     * Picks which selection rule imporSummart applies.
     */
    var isFirstImportConclusion = true//true导入第一个总结   false 导入第二个总结

    lateinit var meetVm: MeetingVm

    val adapter by lazy { MeetingImportConclusionAdapter() }

    var createUserId: String? = ""

    var meetingInfoId: String? = ""


    val lists: MutableList<MeetingSummartDataBean> = mutableListOf()

    var pagenum: Int = 1//查询我参与的会议，pagenum字段

    /**
     * Matched against each row id by summaryId; when null, no rows are flagged as imported.
     */
    var alreadyDatas: MutableList<MeetingInfoSummaryBean>? = null


    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun useBottomSheet(): Boolean {
        return true
    }

    override fun getBindingContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogMeetingMyConclusionBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meetVm = ViewModelProvider(this)[MeetingVm::class.java]
        initView()
    }

    private fun initView() {
        binding?.run {
            caCancel.setOnClickListener { dismiss() }
            complete.setOnClickListener {
                importData()
            }

            recyclerView.adapter = adapter


            //查询我参与会议的总结
            meetVm.queryMeetingSummary(pagenum, createUserId ?: "", true)

            // Pages accumulate in lists, so later pages extend the shown list unless the data asks
            // for a clear.
            meetVm.meetingSummaryList.observe(viewLifecycleOwner, { data ->
                if (data.needClear) lists.clear()

                data.rows?.run {
                    // mark summaries that were already imported
                    alreadyDatas?.run {
                        // Compares every row against every earlier import and only ever sets
                        // importData to true.
                        data.rows.forEach { bean ->
                            this.forEach {
                                if (bean.id == it.summaryId) {
                                    bean.importData = true
                                }
                            }
                        }
                    }

                    lists.addAll(this)
                    // Tests the accumulated list, so an empty later page keeps the empty view
                    // hidden; null rows skip this whole block.
                    if (lists.size == 0) {
                        noData.root.visibility = View.VISIBLE
                    } else {
                        noData.root.visibility = View.GONE
                    }
                    adapter.setList(lists)
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    /*
     导入数据
     */
    private fun importData() {
        val midlist = mutableListOf<MeetingInfoSummaryBean>()

        lists.forEach { list ->
            if (list.chose == true) {
                // Arguments are positional; the first and fourth are left null, and meetingInfoId
                // is read at confirm time.
                val summary = MeetingInfoSummaryBean(
                    null,
                    list.createUser?.id,
                    meetingInfoId,
                    null,
                    list.submitDate,
                    list.id,
                    list.title,
                    list.summarizeTemplateId
                )
                midlist.add(summary)
            }
        }
        // With no rows ticked, the callback still runs with an empty list.
        callback.invoke(midlist)
        dismiss()
    }


    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Peek height is 70% of the device height, e.g. 2000 px gives 1400 px.
        setBottomSheetPeekHeight(DeviceUtil.getDeviceHeight(activity) * 7 / 10)
        // -1 is MATCH_PARENT, so the window fills both width and height.
        dialog?.apply { window?.run { setLayout(-1, -1) } }
    }


    var isSwitchImport: Boolean = false
    /**
     * In first mode, a tap toggles only rows not already imported; otherwise it can only set chose
     * to true, never clear it. An out-of-range position throws.
     */
    fun imporSummart(position: Int) {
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held by the dialog.
        binding = null
    }
}
