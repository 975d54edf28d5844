package com.torromex.okrt.android.ui.meeting

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.databinding.FragmentMeetingAdvanceBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.torromex.okrt.android.sp.SPHandle
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.vm.ConclusionVM
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.google.gson.Gson

class FragmentMeetingOneSelfAdvance : BaseFragment() {

    var data: MeetingInfo? = null
    var userId: String = ""
    var meetingInfoStatus: String = "0"

    var type: Int = 0
    var conclusionModel: ConclusionMouldDetailsModel? = null
    var detailsModel: ConclusionDetailsModel? = null

    val meetVm: MeetingVm by lazy {
        ViewModelProvider(this)[MeetingVm::class.java]
    }

    private val conclusionVM: ConclusionVM by lazy {
        ViewModelProvider(this)[ConclusionVM::class.java]
    }

    private val fieldAdapter: AdapterMeetingConclusionField by lazy {
        AdapterMeetingConclusionField()
    }
    private val fieldOkrAdapter : AdapterMeetingImportOkr by lazy {
        AdapterMeetingImportOkr()
    }
    private var binding: FragmentMeetingAdvanceBinding? = null



    private var meetingInfoUserContent: MeetingInfoUserContent? = null
    private var selectedAnnex: AnnexInfoModel? = null

    var fieldList: List<CustomFieldsInfoArray> = arrayListOf()
    var fieldOkrList : List<TargetPojo> = arrayListOf()
    private val listsSummary: List<MeetingInfoSummaryBean> = arrayListOf()
    private var meetingInfoUserContentId: String = ""
    /**
     * 1 sends a schedule result into fieldList; any other value sends it into fieldOkrList.
     */
    var contentType = 1
    var adapterPosition: Int = -1//字段的时间推荐适配器所在位置
    var okrPosition: Int = -1//okr的适配器所在位置
    /**
     * All three are -1 when unset; krPosition left at -1 makes a schedule result target the
     * objective itself.
     */
    var krPosition: Int = -1// okr中kr的位置

    var deletePosi: Int = -1
    private var solutionType: Int = 1// 解决方案类型

    override fun getContentView(): View? {
        binding = FragmentMeetingAdvanceBinding.inflate(layoutInflater)
        return binding?.root
    }

    private var hideOrCommentState = 0
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            data = getSerializable("data") as MeetingInfo?
            meetingInfoStatus = getString("meetingInfoStatus") ?: "0"
            type = getInt("type")
            userId = getString("userId", "")
        }

        // Defaults to 0 when nothing has been stored yet.
        hideOrCommentState = SPHandle.newInstance(context).getInt("hideOrCommentState", 0)
        binding?.apply {
            rvMeetingFields.adapter = fieldAdapter
            rvMeetingOkrFields.adapter = fieldOkrAdapter
        }
        // The launcher and receiver are set up before the first load, and the load runs last so
        // adapters and observers are attached when content arrives.
        registerScheduleForResult()
        registerBroadcast()
        initClick()
        initObserve()

        getMeetingUserContent()
    }




    private lateinit var startScheduleActivity: ActivityResultLauncher<Intent>
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any "commentRefresh" broadcast reloads the user content from scratch.
            if (TextUtils.equals(intent.action, "commentRefresh")) {
                getMeetingUserContent()
            }
        }
    }

    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction("commentRefresh")
        context?.registerReceiver(receiver, filter)
    }

    private fun registerScheduleForResult() {
        // The launcher must exist before any row opens the schedule screen, since
        // startScheduleActivity is lateinit and using it earlier throws. A result is applied only
        // when the screen returns RESULT_OK with data; a cancel leaves every list untouched.
        startScheduleActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    // contentType 1 routes the result into fieldList and fieldAdapter, any other
                    // value into fieldOkrList and fieldOkrAdapter. adapterPosition must index the
                    // chosen list or the lookup throws.
                    if (contentType == 1) {
                        // krPosition -1 means the schedule belongs to the objective at
                        // okrPosition; any other value targets that key result's list.
                        if (krPosition != -1) {
                            // A key result whose list is null gets no list created here, so the
                            // add is skipped for it.
                            val scheduleList =
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.keyresultsList?.getOrNull(krPosition)?.meetingScheduleList
                            scheduleList?.add(
                                Gson().fromJson(
                                    result.data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                            // Each matching supplement of type 2 has every solution of type 4
                            // overwritten with the whole schedule list as JSON, not only the entry
                            // just added, so each pick sends the full list.
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
                                if (it.businessId == fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.keyresultsList?.getOrNull(krPosition)?.id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        explainSolution = Gson().toJson(
                                                            scheduleList
                                                        ), meetingInfoUserContentSolutionId = its.meetingInfoUserContentSolutionId
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            // The objective's list is created on demand so the new entry always
                            // has a list to go into.
                            if (fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.meetingScheduleList.isNullOrEmpty()) {
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.meetingScheduleList =
                                    arrayListOf()
                            }
                            val scheduleList =
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.meetingScheduleList
                            scheduleList?.add(
                                Gson().fromJson(
                                    result.data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
                                if (it.businessId == fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        explainSolution = Gson().toJson(
                                                            scheduleList
                                                        ), meetingInfoUserContentSolutionId = its.meetingInfoUserContentSolutionId
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only the touched row is redrawn; its list was changed in place.
                        fieldAdapter.notifyItemChanged(adapterPosition)

                    } else {
                        if (krPosition != -1) {
                            val scheduleList =
                                fieldOkrList[adapterPosition].keyresultsList.getOrNull(krPosition)?.meetingScheduleList
                            scheduleList?.add(
                                Gson().fromJson(
                                    result.data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
                                // Unlike the lookup above, this indexes keyresultsList directly,
                                // so krPosition must be in range here or it throws.
                                if (it.businessId == fieldOkrList[adapterPosition].keyresultsList[krPosition].id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        explainSolution = Gson().toJson(
                                                            scheduleList
                                                        ), meetingInfoUserContentSolutionId = its.meetingInfoUserContentSolutionId
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same on-demand creation as for fieldList, so an objective without
                            // schedules still receives the new entry.
                            if (fieldOkrList[adapterPosition].meetingScheduleList.isNullOrEmpty()) {
                                fieldOkrList[adapterPosition].meetingScheduleList =
                                    arrayListOf()
                            }
                            val scheduleList = fieldOkrList[adapterPosition].meetingScheduleList
                            scheduleList?.add(
                                Gson().fromJson(
                                    result.data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
                                if (it.businessId == fieldOkrList[adapterPosition].id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        explainSolution = Gson().toJson(
                                                            scheduleList
                                                        ), meetingInfoUserContentSolutionId = its.meetingInfoUserContentSolutionId
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only the touched row of the OKR list is redrawn.
                        fieldOkrAdapter.notifyItemChanged(adapterPosition)

                    }
                }
            }
    }

}
