/*
 * Shows one user's own part of a meeting and lets them edit it, in one of two modes chosen by
 * contentType. Mode 1 is a summary built from a template's custom fields, listed by fieldAdapter
 * over fieldList; any other value is OKR mode, listing imported objectives through fieldOkrAdapter
 * over fieldOkrList. initView reads the arguments, attaches both adapters, registers the
 * schedule-result launcher and the "commentRefresh" receiver, wires clicks and observers, then
 * requests the user content. The meetingInfoUserContent observer parses the stored JSON and merges
 * the server's replenish, permission and comment-count lists into the list items before the
 * adapters bind them. Most taps send a request through MeetingVm or ConclusionVM, and the matching
 * success LiveData calls getMeetingUserContent again, so the screen is rebuilt from the server's
 * answer rather than patched locally.
 */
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
import com.torromex.okrt.android.pojo.MeetingInfoUserContentModify
import com.torromex.okrt.android.ui.main.WebActivity
import com.github.salomonbrys.kotson.fromJson
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.dialog.ConclusionImportProgressHisDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportProjectDialog
import com.torromex.okrt.android.ui.dialog.ConclusionImportTaskDialog
import com.torromex.okrt.android.ui.dialog.CustomMutiMenusDialog
import com.torromex.okrt.android.ui.dialog.EditHtmlBoxDialog
import com.torromex.okrt.android.ui.main.okr.KrDetailsActivity
import com.torromex.okrt.android.ui.schedule.CreateScheduleActivity
import com.torromex.okrt.android.ui.schedule.ScheduleDetailsActivity
import com.torromex.okrt.android.ui.task.ActivityChildTaskDetails
import com.torromex.okrt.android.ui.task.ProjectDetailActivityV2
import com.torromex.okrt.android.ui.task.TaskDetailsActivity
import com.torromex.okrt.android.util.DateTimeUtils
import java.util.Calendar
import android.util.Log
import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.AddTargetExplainSolution
import com.torromex.okrt.android.pojo.MeetingInfoUserContentPermission
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel
import com.torromex.okrt.android.ui.dialog.ConclusionImportOkrDialog
import com.torromex.okrt.android.ui.dialog.MeetingCommentListDialog
import com.google.gson.GsonBuilder
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSave
import com.torromex.okrt.android.ui.dialog.MeetingSkipOverDialog
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.main.PreviewPictureActivity
import com.torromex.okrt.android.ui.main.PreviewUnsupportedActivity

class FragmentMeetingOneSelfAdvance : BaseFragment() {

    /**
     * Meeting passed under the "data" argument. Its meetingId and meetingInfoId are copied into
     * the requests built below. When it is null, getMeetingUserContent sends an empty
     * meetingInfoId and the other requests carry null ids.
     */
    var data: MeetingInfo? = null
    /**
     * Whose content is loaded and who is recorded as creator when a content record is created;
     * read from the "userId" argument, with "" when that argument is missing.
     */
    var userId: String = ""
    /**
     * "0" means the meeting is still running, per the observer's branch; any other value takes the
     * finished branch, which switches both adapters to the hidden state 1.
     */
    var meetingInfoStatus: String = "0"

    var type: Int = 0
    /**
     * Summary template whose customFieldsInfoArray supplies the rows in summary mode. It is set
     * from parsed content, from ConclusionVM after an import, and again at the end of
     * handleDetails. modifyMeetingContent(1) saves it back inside the content JSON.
     */
    var conclusionModel: ConclusionMouldDetailsModel? = null
    /**
     * Saved field values for the template. handleDetails copies them into the template's fields,
     * and setConclusionData reads summarizeTemplateId and the first fieldValue from it.
     */
    var detailsModel: ConclusionDetailsModel? = null

    /**
     * Created through ViewModelProvider(this), so the view model belongs to this fragment rather
     * than to the host activity. It is built lazily on first use, which happens in initObserve.
     */
    val meetVm: MeetingVm by lazy {
        ViewModelProvider(this)[MeetingVm::class.java]
    }

    val conclusionVM: ConclusionVM by lazy {
        ViewModelProvider(this)[ConclusionVM::class.java]
    }

    /**
     * Adapter for summary mode. Its hideOrCommentState mirrors the fragment's field of the same
     * name, and setConclusionData hands it either all of the template's fields or only those whose
     * isPublicHide is not 1.
     */
    val fieldAdapter: AdapterMeetingConclusionField by lazy {
        AdapterMeetingConclusionField()
    }
    /**
     * Adapter for OKR mode. It is fed fieldOkrList after setOkrExplain has merged the replenish
     * and comment data into the objectives and their key results.
     */
    val fieldOkrAdapter : AdapterMeetingImportOkr by lazy {
        AdapterMeetingImportOkr()
    }
    /**
     * Set in getContentView and cleared in onDestroyView, which is why every use goes through
     * binding?.
     */
    private var binding: FragmentMeetingAdvanceBinding? = null



    /**
     * Latest server answer for this user's content. Click handlers search its replenish and
     * permission lists to find the ids for follow-up requests, so it must be loaded before those
     * taps can send anything.
     */
    var meetingInfoUserContent: MeetingInfoUserContent? = null
    /**
     * Attachment last tapped in a file or picture field, kept so the previewUrl observer can put
     * the fetched URL on it before opening WebActivity.
     */
    private var selectedAnnex: AnnexInfoModel? = null

    /**
     * Rows behind fieldAdapter in summary mode. click positions index into it. setConclusionData
     * reassigns it to fieldAdapter.data after filtering. Example: with three fields and the second
     * hidden in state 1, the adapter shows two rows, and itemPosition 1 must resolve to the third
     * template field. Reading fieldAdapter.data gives that mapping.
     */
    var fieldList: MutableList<CustomFieldsInfoArray> = arrayListOf()
    /**
     * Objectives behind fieldOkrAdapter in OKR mode. Each content answer clears it and refills it
     * from okrDetail. The import paths append to it before saving it with modifyMeetingContent(2).
     */
    var fieldOkrList : MutableList<TargetPojo> = arrayListOf()
    /**
     * Passed to the summary import dialog as alreadyDatas.
     */
    private val listsSummary: MutableList<MeetingInfoSummaryBean> = arrayListOf()
    /**
     * Id of the user's content record, taken from the content answer or from the create-record
     * answer. A null or empty value is what importConclusion checks before creating the record
     * with type 1.
     */
    private var meetingInfoUserContentId: String? = ""
    /**
     * 1 for summary mode, any other value for OKR mode. It is read from each content answer and
     * decides which list, adapter and import path every handler uses.
     */
    var contentType = 1
    /**
     * -1 until a schedule or delete tap stores the tapped item. In summary mode it indexes
     * fieldList; in OKR mode it indexes fieldOkrList.
     */
    var adapterPosition: Int = -1//字段的时间推荐适配器所在位置
    /**
     * Index of the objective inside a summary field's okrList. The OKR-mode handlers never set it,
     * and the result handler does not read it in that mode.
     */
    var okrPosition: Int = -1//okr的适配器所在位置
    /**
     * The schedule result handler treats -1 as "the schedule belongs to the objective itself" and
     * any other value as the index of the key result that receives it.
     */
    var krPosition: Int = -1// okr中kr的位置

    var deletePosi: Int = -1
    /**
     * Solution kind of the last add tap: 1 plan, 2 task, 3 project, 4 schedule. The
     * addTargetExplainSolutionSucc observer reloads content for every kind except 1.
     */
    private var solutionType: Int = 1// 解决方案类型

    /**
     * Inflates the view binding and hands its root to BaseFragment; the binding is kept so later
     * methods can reach the views.
     */
    override fun getContentView(): View? {
        binding = FragmentMeetingAdvanceBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * 0 is the editing state and 1 the hidden state, matching the adapter comments below. Every
     * edit dialog opens only at 0. The value is persisted in SPHandle under one fixed key, so it
     * carries over to the next time this screen opens.
     */
    private var hideOrCommentState = 0
    /**
     * The order matters. Arguments come first because getMeetingUserContent needs data and userId.
     * The launcher must be registered before any schedule tap can use it. Observers must exist
     * before the content request whose answer they handle.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing or absent "data" argument leaves data null, and the later requests then
            // carry empty or null meeting ids.
            data = getSerializable("data") as MeetingInfo?
            meetingInfoStatus = getString("meetingInfoStatus") ?: "0"
            // Stored in type but not read anywhere else in this class.
            type = getInt("type")
            userId = getString("userId", "")
        }

        // Read before the first content answer arrives, because the observer uses it to choose the
        // bottom bar and the adapters' state.
        hideOrCommentState = SPHandle.newInstance(context).getInt("hideOrCommentState", 0)
        binding?.apply {
            // Adapters are attached here, once. Later content answers only change their data
            // through setList or notify calls.
            rvMeetingFields.adapter = fieldAdapter
            rvMeetingOkrFields.adapter = fieldOkrAdapter
        }
        // Assigns the lateinit startScheduleActivity. Any schedule tap before this runs would
        // throw UninitializedPropertyAccessException.
        registerScheduleForResult()
        // Registered on the context here and unregistered in onDestroy, so the receiver stays live
        // for the fragment's whole lifetime, not just while it is visible.
        registerBroadcast()
        initClick()
        initObserve()

        // First load. The answer arrives through meetVm.meetingInfoUserContent and fills the
        // screen in initObserve.
        getMeetingUserContent()
    }




    /**
     * Launches CreateScheduleActivity for both objective and key-result schedule taps. The
     * callback finds the target again through adapterPosition, okrPosition and krPosition.
     */
    private lateinit var startScheduleActivity: ActivityResultLauncher<Intent>
    /**
     * Any broadcast with the action "commentRefresh" reloads the content, which updates the
     * comment counts merged in setOkrExplain and setDefineExplain.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "commentRefresh")) {
                getMeetingUserContent()
            }
        }
    }

    /**
     * Listens for just the one "commentRefresh" action; other broadcasts never reach onReceive.
     */
    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction("commentRefresh")
        context?.registerReceiver(receiver, filter)
    }

    /**
     * The result carries a JSON ScheduleInfoModel under "dateInfo". It is appended to the schedule
     * list of the item picked by contentType, adapterPosition, okrPosition and krPosition. Then,
     * for every problem-type replenish (replenishType 2) whose businessId equals that item's id,
     * each schedule solution (solutionType 4) is sent the whole list as JSON. Example: contentType
     * 1, positions 2, 0, 1 appends to
     * fieldList[2].okrList[0].keyresultsList[1].meetingScheduleList.
     */
    private fun registerScheduleForResult() {
        startScheduleActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data != null && result.resultCode == Activity.RESULT_OK) {
                    // Summary mode walks field, then objective, then key result. OKR mode below
                    // skips the field level because fieldOkrList holds the objectives directly.
                    if (contentType == 1) {
                        if (krPosition != -1) {
                            // The getOrNull calls make a stale objective or key-result index yield
                            // null, and the add is then skipped. fieldList[adapterPosition] itself
                            // is indexed directly.
                            val scheduleList =
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.keyresultsList?.getOrNull(krPosition)?.meetingScheduleList
                            // No list is created on this key-result path. When the key result's
                            // meetingScheduleList is null, scheduleList is null and nothing is
                            // appended.
                            scheduleList?.add(
                                Gson().fromJson(
                                    result.data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                            // Matched by the key result's id, so the solution updated is the one
                            // under that key result's problem explanation, not the objective's.
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
                                if (it.businessId == fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.keyresultsList?.getOrNull(krPosition)?.id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                // Sends the complete list, not only the new entry,
                                                // so the stored solution content always equals the
                                                // list shown on screen.
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionContent = Gson().toJson(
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
                            // An empty list is replaced as well as a missing one, so the add below
                            // always has a list to land in.
                            if (fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.meetingScheduleList.isNullOrEmpty()) {
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.meetingScheduleList =
                                    arrayListOf()
                            }
                            // Read back after the possible assignment, so it refers to the list
                            // the objective now holds.
                            val scheduleList =
                                fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.meetingScheduleList
                            scheduleList?.add(
                                Gson().fromJson(
                                    result.data?.getStringExtra("dateInfo").toString(),
                                    ScheduleInfoModel::class.java
                                )
                            )
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach {
                                // Objective-level match: the businessId is compared with the
                                // objective's own id.
                                if (it.businessId == fieldList[adapterPosition].okrList.getOrNull(okrPosition)?.id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionContent = Gson().toJson(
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
                        // Only the field row holding the objective is redrawn; the other rows keep
                        // their state.
                        fieldAdapter.notifyItemChanged(adapterPosition)

                    } else {
                        // OKR mode: adapterPosition is the objective's index in fieldOkrList and
                        // okrPosition plays no part.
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
                                // This match indexes keyresultsList[krPosition] directly, unlike
                                // the append above, which uses getOrNull.
                                if (it.businessId == fieldOkrList[adapterPosition].keyresultsList[krPosition].id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionContent = Gson().toJson(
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
                            // Same creation rule as the summary-mode objective branch: null or
                            // empty is replaced by a new list before the add.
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
                                // Matched against the objective's id in fieldOkrList, so only
                                // replenish records belonging to that objective are updated.
                                if (it.businessId == fieldOkrList[adapterPosition].id) {
                                    if (it.replenishType == 2) {
                                        it.meetingInfoUserContentSolutionList.forEach { its ->
                                            if (its.solutionType == 4) {
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionContent = Gson().toJson(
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
                        // Redraws the objective's card, which includes its key results and their
                        // schedule lists.
                        fieldOkrAdapter.notifyItemChanged(adapterPosition)

                    }
                }
            }
    }

    /**
     * Sends an empty meetingInfoId when data is null. The answer is handled only by the
     * meetingInfoUserContent observer, which rebuilds both lists, so every caller relies on that
     * observer for the refresh.
     */
    private fun getMeetingUserContent(){
        meetVm.getMeetingUserContent(data?.meetingInfoId ?: "", userId)
    }

    /**
     * Observers are bound to the fragment itself. Apart from the toast, preview and unread-count
     * observers, each one either stores a value or calls getMeetingUserContent so the screen is
     * rebuilt from the server.
     */
    private fun initObserve() {
        // Every state event from MeetingVm is shown as a toast with its message.
        meetVm.state.observe(this) {
            showToast(it.message)
        }

        // Main render path. A null answer shows the initial chooser. Otherwise it sets the bottom
        // bar from meetingInfoStatus and hideOrCommentState, the mode labels and the visible list
        // from contentType, and then, when content is not empty, parses the content and fills the
        // list for the current mode.
        meetVm.meetingInfoUserContent.observe(this) {
            meetingInfoUserContent = it
            binding?.apply {

                //第一个默认显示页面显示优化
                if (it != null) {
                    // Content exists, so the first-time import chooser gives way to the content
                    // area.
                    llInitialChoose.visibility = View.GONE
                    llMeetingContent.visibility = View.VISIBLE

                    //获取会议信息用户填写内容id
                    meetingInfoUserContentId = it.meetingInfoUserContentId
                    //页面是总结模式还是OKR模式
                    contentType = it.contentType!!

                    // Meeting running: bar and adapter state follow the stored hideOrCommentState,
                    // so state 1 hides the completion bar and shows the self-edit button.
                    if (meetingInfoStatus == "0") {//会议进行中
                        if (hideOrCommentState == 0) {
                            llMeetingComplete.visibility = View.VISIBLE
                            tvMeetingSelfEdit.visibility = View.GONE
                            //0:默认状态 1:隐藏状态
                            fieldAdapter.hideOrCommentState = 0
                            fieldOkrAdapter.hideOrCommentState = 0
                        } else {
                            llMeetingComplete.visibility = View.GONE
                            tvMeetingSelfEdit.visibility = View.VISIBLE
                            //0:默认状态 1:隐藏状态
                            fieldAdapter.hideOrCommentState = 1
                            fieldOkrAdapter.hideOrCommentState = 1
                        }
                    } else {//会议已结束
                        // Meeting finished: only the adapters are switched to 1; the fragment's
                        // hideOrCommentState field keeps its stored value.
                        llMeetingFinish.visibility = View.GONE
                        //0:默认状态 1:隐藏状态
                        fieldAdapter.hideOrCommentState = 1
                        fieldOkrAdapter.hideOrCommentState = 1
                    }

                    // Summary mode: labels become "re-import summary" and "switch to OKR mode",
                    // and only the field list is shown.
                    if (contentType == 1) {//总结模式
                        tvImportConclusionOkr.text = "重新导入总结"
                        tvSwitchConclusionOkr.text = "切换OKR模式"
                        rvMeetingFields.visibility = View.VISIBLE
                        rvMeetingOkrFields.visibility = View.GONE
                        // Empty content in summary mode clears the rows left from a previous
                        // answer, so a reset on the server shows an empty list instead of stale
                        // fields.
                        if (it.content == "") {
                            fieldList.clear()
                            fieldAdapter.notifyDataSetChanged()
                        }
                    }else{//OKR模式
                        // OKR mode: labels become "import OKR" and "switch to summary mode", and
                        // only the objective list is shown.
                        tvImportConclusionOkr.text = "导入OKR"
                        tvSwitchConclusionOkr.text = "切换总结模式"
                        rvMeetingFields.visibility = View.GONE
                        rvMeetingOkrFields.visibility = View.VISIBLE
                        if (it.content == "") {
                            fieldOkrList.clear()
                            fieldOkrAdapter.notifyDataSetChanged()
                        }
                    }

                    // Content is the JSON written by modifyMeetingContent, holding the template
                    // and details for summary mode or okrDetail for OKR mode.
                    if (it.content != "") {
                        //Json转对象
                        val conclusion = Gson().fromJson<MeetingInfoUserContentModify>(
                            it.content,
                            MeetingInfoUserContentModify::class.java
                        )
                        //导入“定制模板” Model
                        conclusionModel = conclusion.conclusionMould
                        //总结模板自定义字段 Model
                        detailsModel = conclusion.conclusionDetail
                        // Refilled in both modes. A content saved in summary mode has no
                        // okrDetail, so the objective list ends up empty.
                        fieldOkrList.clear()
                        conclusion.okrDetail?.let { it1 -> fieldOkrList.addAll(it1) }

                        // The empty-state view appears only when content is an empty string.
                        meetingNoData.root.visibility = View.GONE
                        if (contentType == 1) {//总结模式
                            // Needs conclusionModel and detailsModel from the JSON just parsed,
                            // plus meetingInfoUserContent assigned at the top of this observer.
                            setConclusionData()
                        } else {//OKR模式
                            // Merging runs before setList, so the adapter binds objectives that
                            // already carry their explanations, solutions and comment counts.
                            setOkrExplain()//设置OKR讲解
                            fieldOkrAdapter.setList(fieldOkrList)
                        }
                    } else {
                        meetingNoData.root.visibility = View.VISIBLE
                    }
                } else {
                    llInitialChoose.visibility = View.VISIBLE
                    llMeetingContent.visibility = View.GONE
                }
            }

        }

        // A template from an import arrives here and is saved at once as summary content. The save
        // uses whatever detailsModel holds at that moment, because the details observer below only
        // stores its value and never saves.
        conclusionVM.mouldDetailsModel.observe(this) {
            conclusionModel = it
            modifyMeetingContent(1)
        }

        // Only stored. The value is saved the next time the template observer calls
        // modifyMeetingContent(1).
        conclusionVM.conclusionDetailsModel.observe(this) {
            detailsModel = it
        }

        // The create-record answer supplies the id that later saves, explanations and comments
        // attach to.
        meetVm.meetingInfoUserContentSave.observe(this) {
            meetingInfoUserContentId = it.meetingInfoUserContentId
        }

        // Fired by go2Preview for office and text files: the URL is put on selectedAnnex, and the
        // whole attachment goes to WebActivity as JSON under "model".
        conclusionVM.previewUrl.observe(this) {
            val intent = Intent(context, WebActivity::class.java)
            selectedAnnex?.previewUrl = it
            intent.putExtra("model", Gson().toJson(selectedAnnex))
            startActivity(intent)
        }

        //获取推进会议简易信息，返回未读人员
        meetVm.tuijinMeetingAbout.observe(this) {
            // The unread count is pushed only when the host is ActivityTuiJinMeeting; any other
            // host ignores it.
            if (activity is ActivityTuiJinMeeting){
                (activity as ActivityTuiJinMeeting).apply {
                    setUnReadNum(it.readUserCount)
                }
            }
        }

        //导入OKR，刷新获取会议用户填写内容
        meetVm.addTargetExplainSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }

        //删除导入OKR，刷新获取会议用户填写内容
        meetVm.deleteTargetExplainSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }

        //展开或收起导入OKR，刷新获取会议用户填写内容
        meetVm.addTargetExplainSolutionSucc.observe(this) {
            // Adding a plan solution does not reload. Task, project and schedule solutions do, so
            // the new solution ids are present when their import dialogs or the schedule result
            // update them.
            if (it && solutionType != 1) {
                getMeetingUserContent()
            }
        }

        //编辑保存导入内容，刷新获取会议用户填写内容
        meetVm.addContentSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }

        //设置自定义字段公开隐藏，刷新获取会议用户填写内容
        meetVm.setFieldPublicOrHideSucc.observe(this) {
            if (it) {
                getMeetingUserContent()
            }
        }
    }

    /**
     * Runs on every resume, so the host's unread count refreshes after returning from any opened
     * detail screen. "1" is passed through unchanged.
     */
    override fun onResume() {
        super.onResume()
        meetVm.getTuiJinMeetingAboutInfo(data?.meetingInfoId, "1", userId)
    }

    /**
     * handleDetails first fills the template fields with saved values. A summarizeTemplateId of
     * "1" is a free-text summary, shown read-only in the HTML editor from the first field value;
     * otherwise setDefineExplain merges the server lists and the field rows go to the adapter.
     */
    private fun setConclusionData() {
        handleDetails(detailsModel, conclusionModel)//处理自定义字段
        // Points fieldList at the full template list; the regular branch below replaces it with
        // the adapter's filtered list.
        conclusionModel?.customFieldsInfoArray?.let { fieldList = it }//保存自解所有自定义字段
        binding?.apply {

            // Free-text case: only the first entry of fieldValueList is shown, and the field list
            // stays hidden.
            if (detailsModel?.summarizeTemplateId == "1") {//手动输入草稿
                meetingConclusionDetails.visibility = View.VISIBLE
                rvMeetingFields.visibility = View.GONE
                meetingConclusionDetails.html =
                    detailsModel?.fieldValueList?.getOrNull(0)?.fieldValue.toString()
                // The editor is display-only here; edits happen through EditHtmlBoxDialog, not in
                // place.
                meetingConclusionDetails.setInputEnabled(false) // true:可编辑   false:不可编辑
                meetingConclusionDetails.setPadding(16, 18, 12, 0)
            } else {//常规定义草稿
                meetingConclusionDetails.visibility = View.GONE
                rvMeetingFields.visibility = View.VISIBLE
                setDefineExplain()//设置定义格式讲解
                // State 1 drops fields marked isPublicHide 1, so the hidden view lists only public
                // fields.
                if (hideOrCommentState == 1) {
                    fieldAdapter.setList(
                        conclusionModel?.customFieldsInfoArray?.filter { it.isPublicHide != 1 }
                    )
                } else {
                    fieldAdapter.setList(conclusionModel?.customFieldsInfoArray)
                }
                // Taken after setList so positions from click callbacks match the filtered rows.
                fieldList = fieldAdapter.data
            }
        }
    }

    /**
     * 整理okr体质信息数据
     */
    private fun setOkrExplain() {
        //判断是否有预征答的数据
        if (meetingInfoUserContent?.meetingInfoUserContentReplenishList?.isNotEmpty() == true) {
            //遍历目标
            fieldOkrList.forEach { objItem ->
                //目标补充列表
                meetingInfoUserContent?.meetingInfoUserContentReplenishList!!
                    .filter { replenishItem -> replenishItem.businessId == objItem.id && replenishItem.businessType == 0 }
                    .forEach { replenishList ->
                        objItem.meetingObjExplainState = 1
                        // Runs for each replenish record that matches the objective's id with
                        // businessType 0 (objective). replenishType 1 is the work explanation and
                        // fills the expend id and text. replenishType 2 is the problem and also
                        // unpacks its solutions: 1 plan text, 2 task JSON, 3 project JSON, 4
                        // schedule JSON. Empty solution strings are skipped, so the list already
                        // on the objective stays.
                        when (replenishList.replenishType) {
                            1 -> {
                                // The replenish id is kept because comment counts and the comment
                                // dialog look explanations up by this id, not by the objective's
                                // id.
                                objItem.meetingObjExpendId =
                                    replenishList.meetingInfoUserContentReplenishId
                                objItem.meetingObjExpend = replenishList.replenishContent
                            }
                            2 -> {
                                // The problem id doubles as the businessId for type 2 comment
                                // counts and for the problem comment dialog.
                                objItem.meetingObjProblemId =
                                    replenishList.meetingInfoUserContentReplenishId
                                objItem.meetingObjProblem = replenishList.replenishContent
                                replenishList.meetingInfoUserContentSolutionList.forEach { solution ->
                                    when (solution.solutionType) {
                                        1 -> {
                                            objItem.meetingPlanContent =
                                                solution.solutionContent
                                        }
                                        // The target type comes from the property being assigned,
                                        // through kotson's reified fromJson, so each branch
                                        // decodes into the list type that property declares.
                                        2 -> {
                                            if (solution.solutionContent != "") {
                                                objItem.meetingTaskList =
                                                    Gson().fromJson("${solution.solutionContent}")
                                            }
                                        }
                                        3 -> {
                                            if (solution.solutionContent != "") {
                                                objItem.meetingProjectList =
                                                    Gson().fromJson("${solution.solutionContent}")
                                            }
                                        }
                                        4 -> {
                                            if (solution.solutionContent != "") {
                                                objItem.meetingScheduleList =
                                                    Gson().fromJson("${solution.solutionContent}")
                                            }
                                        }
                                    }
                                }

                            }
                        }


                    }

                //关键成果补充列表
                objItem.keyresultsList.forEach { krItem ->
                    meetingInfoUserContent?.meetingInfoUserContentReplenishList!!
                        .filter { replenishItem -> replenishItem.businessId == krItem.id && replenishItem.businessType == 1 }
                        .forEach { replenishList ->
                            krItem.meetingObjExplainState = 1
                            // Same merge for key results, matched by key-result id with
                            // businessType 1. The results go into the meetingKr fields, which the
                            // key-result comment handlers read.
                            when (replenishList.replenishType) {
                                1 -> {
                                    krItem.meetingKrExpendId =
                                        replenishList.meetingInfoUserContentReplenishId
                                    krItem.meetingKrExpend = replenishList.replenishContent
                                }
                                2 -> {
                                    krItem.meetingKrProblemId =
                                        replenishList.meetingInfoUserContentReplenishId
                                    krItem.meetingKrProblem = replenishList.replenishContent
                                    replenishList.meetingInfoUserContentSolutionList.forEach { solution ->
                                        when (solution.solutionType) {
                                            1 -> {
                                                krItem.meetingPlanContent =
                                                    solution.solutionContent
                                            }
                                            2 -> {
                                                if (solution.solutionContent != "") {
                                                    krItem.meetingTaskList =
                                                        Gson().fromJson("${solution.solutionContent}")
                                                }
                                            }
                                            3 -> {
                                                if (solution.solutionContent != "") {
                                                    krItem.meetingProjectList =
                                                        Gson().fromJson("${solution.solutionContent}")
                                                }
                                            }
                                            4 -> {
                                                if (solution.solutionContent != "") {
                                                    krItem.meetingScheduleList =
                                                        Gson().fromJson("${solution.solutionContent}")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }

        }

        //拿到答复列表
        if (meetingInfoUserContent?.meetingInfoUserContentCommentCountList?.isNotEmpty() == true) {
            // Comment counts: businessType 1 matches explanation replenish ids, and 2 matches
            // problem replenish ids. Both are checked on the objective and on each of its key
            // results, so one count can land on whichever of them holds that id.
            fieldOkrList.forEach { objItem ->
                meetingInfoUserContent?.meetingInfoUserContentCommentCountList?.forEach { item ->
                    when (item.businessType) {
                        1 -> {
                            if (item.businessId == objItem.meetingObjExpendId) {
                                // Overwrites only on a match; items with no matching count keep
                                // their previous value.
                                objItem.meetingExpendCommentCount = item.commentCount!!
                            }
                            //关键成果
                            objItem.keyresultsList.forEach { krItem ->
                                if (item.businessId == krItem.meetingKrExpendId) {
                                    krItem.meetingExtendKrCommentCount = item.commentCount!!
                                }
                            }
                        }
                        2 -> {
                            if (item.businessId == objItem.meetingObjProblemId) {
                                objItem.meetingProblemCommentCount = item.commentCount!!
                            }
                            //关键成果
                            objItem.keyresultsList.forEach { krItem ->
                                if (item.businessId == krItem.meetingKrProblemId) {
                                    krItem.meetingProblemKrCommentCount = item.commentCount!!
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Three passes over the template's fields. First, replenish records merge into each field's
     * okrList, with objectives matched at businessType 0 and key results at 1. Second, permission
     * records set the public or hidden flags. Third, comment counts are spread across fields,
     * objectives and key results by businessType.
     */
    private fun setDefineExplain() {
        if (conclusionModel != null && conclusionModel!!.customFieldsInfoArray != null) {
            for (customFieldsInfo in conclusionModel!!.customFieldsInfoArray!!) {
                // The try wraps one field, so a decode failure stops the merge for the rest of
                // that field's objectives. Later fields still run.
                try {
                    for (okrPojo in customFieldsInfo.okrList) {
                        // The key-result loop below sits inside this check as well, so with no
                        // replenish records neither objectives nor key results are touched.
                        if (!meetingInfoUserContent?.meetingInfoUserContentReplenishList.isNullOrEmpty()) {
                            for (replenish in meetingInfoUserContent?.meetingInfoUserContentReplenishList!!) {
                                if (replenish.businessId == okrPojo.id) {
                                    if (replenish.businessType == 0) {
                                        //目标信息
                                        okrPojo.meetingObjExplainState = 1
                                        when (replenish.replenishType) {
                                            1 -> {
                                                //费用解决情况
                                                okrPojo.meetingObjExpendId =
                                                    replenish.meetingInfoUserContentReplenishId
                                                okrPojo.meetingObjExpend =
                                                    replenish.replenishContent
                                            }
                                            2 -> {
                                                //问题解决情况
                                                okrPojo.meetingObjProblemId =
                                                    replenish.meetingInfoUserContentReplenishId
                                                okrPojo.meetingObjProblem =
                                                    replenish.replenishContent
                                                for (solution in replenish.meetingInfoUserContentSolutionList) {
                                                    when (solution.solutionType) {
                                                        1 -> //下一步计划
                                                            okrPojo.meetingPlanContent =
                                                                solution.solutionContent
                                                        // Unlike setOkrExplain, the solution content is
                                                        // decoded here without an empty-string check.
                                                        2 -> //任务列表
                                                        {   val gson = Gson()
                                                            okrPojo.meetingTaskList =
                                                                gson.fromJson(solution.solutionContent.toString())
                                                        }
                                                        3 -> //项目进展
                                                        {   val gson = Gson()
                                                            okrPojo.meetingProjectList =
                                                                gson.fromJson(solution.solutionContent.toString())
                                                        }
                                                        4 -> //进度预警
                                                        {   val gson = Gson()
                                                            okrPojo.meetingScheduleList =
                                                                gson.fromJson(solution.solutionContent.toString())
                                                        }
                                                        else -> {}
                                                    }
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                }
                            }

                            // Key results match replenish records by their own id with
                            // businessType 1. The result goes into the meetingKr fields, parallel
                            // to the objective branch above.
                            for (keyResultsPojo in okrPojo.keyresultsList) {
                                for (replenish in meetingInfoUserContent?.meetingInfoUserContentReplenishList!!) {
                                    if (replenish.businessId == keyResultsPojo.id) {
                                        if (replenish.businessType == 1) {
                                            //KR信息
                                            keyResultsPojo.meetingObjExplainState =
                                                1
                                            when (replenish.replenishType) {
                                                1 -> {
                                                    //费用解决情况
                                                    keyResultsPojo.meetingKrExpendId =
                                                        replenish.meetingInfoUserContentReplenishId
                                                    keyResultsPojo.meetingKrExpend =
                                                        replenish.replenishContent
                                                }
                                                2 -> {
                                                    //问题解决情况
                                                    keyResultsPojo.meetingKrProblemId =
                                                        replenish.meetingInfoUserContentReplenishId
                                                    keyResultsPojo.meetingKrProblem =
                                                        replenish.replenishContent
                                                    for (solution in replenish.meetingInfoUserContentSolutionList) {
                                                        when (solution.solutionType) {
                                                            1 -> //下一步计划
                                                                keyResultsPojo.meetingPlanContent =
                                                                    solution.solutionContent
                                                            2 -> //任务列表
                                                            {   val gson = Gson()
                                                                keyResultsPojo.meetingTaskList =
                                                                    gson.fromJson(solution.solutionContent.toString())
                                                            }
                                                            3 -> //项目进展
                                                            {   val gson = Gson()
                                                                keyResultsPojo.meetingProjectList =
                                                                    gson.fromJson(solution.solutionContent.toString())
                                                            }
                                                            4 -> //进度预警
                                                            {   val gson = Gson()
                                                                keyResultsPojo.meetingScheduleList =
                                                                    gson.fromJson(solution.solutionContent.toString())
                                                            }
                                                            else -> {}
                                                        }
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    println("小结okr新加字段转换错误")
                }
            }
        }
        // Permission businessType 0 matches a field id and sets isPublicHide, which the
        // hidden-state filter reads. Type 1 matches the template-side objExpendId or krExpendId
        // and sets the expend open state. Type 2 matches objProblemId or krProblemId and sets the
        // problem open state.
        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
            //OKR公开隐藏
            if (conclusionModel != null && conclusionModel!!.customFieldsInfoArray != null) {
                for (customFieldsInfo in conclusionModel!!.customFieldsInfoArray!!) {
                    val permissionList =
                        meetingInfoUserContent?.meetingInfoUserContentPermissionList ?: continue
                    for (permission in permissionList) {
                        when (permission.businessType) {
                            0 -> {
                                //OKR
                                if (permission.businessId == customFieldsInfo.id) {
                                    // Copies publicHide as is, including null. The hidden-state
                                    // filter treats anything other than 1 as public.
                                    customFieldsInfo.isPublicHide = permission.publicHide
                                }
                            }
                            1 -> //费用
                            {   for (okrPojo in customFieldsInfo.okrList) {
                                    // These ids come from handleDetails' extendValueArray, not
                                    // from the meeting replenish records, so this flag covers the
                                    // template-side explanation.
                                    if (permission.businessId == okrPojo.objExpendId) {
                                        //目标费用
                                        okrPojo.expendOpenState =
                                            permission.publicHide!!
                                    }
                                    for (keyResultsPojo in okrPojo.keyresultsList) {
                                        if (permission.businessId == keyResultsPojo.krExpendId) {
                                            //KR费用
                                            keyResultsPojo.expendKrOpenState =
                                                permission.publicHide!!
                                        }
                                    }
                                }
                            }
                            2 -> //问题
                            {   for (okrPojo in customFieldsInfo.okrList) {
                                    if (permission.businessId == okrPojo.objProblemId) {
                                        //目标问题
                                        okrPojo.problemOpenState =
                                            permission.publicHide!!
                                    }
                                    for (keyResultsPojo in okrPojo.keyresultsList) {
                                        if (permission.businessId == keyResultsPojo.krProblemId) {
                                            //KR问题
                                            keyResultsPojo.problemKrOpenState =
                                                permission.publicHide!!
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // Count businessType mapping: 0 field id; 1 and 2 the meeting explanation and problem
        // replenish ids; 3 and 4 the template-side objExpendId or krExpendId and objProblemId or
        // krProblemId; 5 the objective id. These are the same types gotoFieldComment sends, so a
        // count lands where its comments were posted.
        if (!meetingInfoUserContent?.meetingInfoUserContentCommentCountList.isNullOrEmpty()) {
          meetingInfoUserContent?.meetingInfoUserContentCommentCountList?.forEach {
              when (it.businessType) {
                  0 -> {
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.id == it.businessId
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.commentCount = it.commentCount
                      }
                  }
                  // A key result is checked only when the objective's own id does not match. A
                  // null count becomes 0.
                  1 -> {
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.okrList.size > 0
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.okrList.forEach { okrPojo ->
                              if(okrPojo.meetingObjExpendId == it.businessId){
                                  okrPojo.meetingExpendCommentCount = it.commentCount?:0
                              } else {
                                  okrPojo.keyresultsList.filter { krPojo ->
                                      krPojo.meetingKrExpendId == it.businessId
                                  }?.forEach { krPojo ->
                                      krPojo.meetingExtendKrCommentCount = it.commentCount?:0
                                  }
                              }
                          }
                      }
                  }
                  2 -> {
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.okrList.size > 0
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.okrList.forEach { okrPojo ->
                              if(okrPojo.meetingObjProblemId == it.businessId){
                                 okrPojo.meetingProblemCommentCount = it.commentCount?:0
                              } else {
                                  okrPojo.keyresultsList.filter { krPojo ->
                                      krPojo.meetingKrProblemId == it.businessId
                                  }?.forEach { krPojo ->
                                      krPojo.meetingProblemKrCommentCount = it.commentCount?:0
                                  }
                              }
                          }
                      }
                  }
                  // Type 3 uses the template-side ids filled by handleDetails, so it works only
                  // after handleDetails has run for the current template.
                  3 -> {
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.okrList.size > 0
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.okrList.forEach { okrPojo ->
                              if(okrPojo.objExpendId == it.businessId){
                                  okrPojo.expendCommentCount = it.commentCount?:0
                              } else {
                                  okrPojo.keyresultsList.filter { krPojo ->
                                      krPojo.krExpendId == it.businessId
                                  }?.forEach { krPojo ->
                                      krPojo.expendKrCommentCount = it.commentCount?:0
                                  }
                              }
                          }
                      }
                  }
                  4 -> {
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.okrList.size > 0
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.okrList.forEach { okrPojo ->
                              if(okrPojo.objProblemId == it.businessId){
                                  okrPojo.problemCommentCount = it.commentCount?:0
                              } else {
                                  okrPojo.keyresultsList.filter { krPojo ->
                                      krPojo.krProblemId == it.businessId
                                  }?.forEach { krPojo ->
                                      krPojo.problemKrCommentCount = it.commentCount?:0
                                  }
                              }
                          }
                      }
                  }
                  // Objective-level comments are counted by the objective's own id and fill
                  // okrCommentCount, which the field list's okr comment tap opens.
                  5 -> {
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.okrList.size > 0
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.okrList.filter {okrPojo ->
                              okrPojo.id == it.businessId
                          }?.forEach { okrPojo ->
                              okrPojo.okrCommentCount = it.commentCount?:0
                          }
                      }
                  }
                  else -> {}
              }
          }
        }
    }

    /**
     * Wires the header buttons, then the two adapters' item callbacks. Each item callback
     * dispatches on the clicked view's id and reads the item from fieldList or fieldOkrList
     * through the positions it receives.
     */
    private fun initClick() {
        binding?.apply {

            tvImportConclusion.setOnClickListener { onImportConclusionClick(it) }
            tvImportOkr.setOnClickListener { onImportOkrClick(it) }
            // One button, two meanings: re-import in summary mode, import OKR in OKR mode;
            // onImportClick decides.
            tvImportConclusionOkr.setOnClickListener { onImportClick(it) }

            // Asks for confirmation before switching, because switching overwrites the current
            // content.
            tvSwitchConclusionOkr.setOnClickListener { onSwitchModeClick(it) }

            // Complete switches to the hidden state (1); self edit switches back to editing (0).
            tvMeetingComplete.setOnClickListener { onSelfEditClick(this, it) }
            tvMeetingSelfEdit.setOnClickListener { onCompleteClick(this, it) }
        }

        // Position meaning in summary mode: itemPosition indexes fieldList. personPosition indexes
        // that field's okrList, or its fileList for attachments. position is a key-result index,
        // or an item index in an objective's own list. childPosition is -1 when the item belongs
        // to the objective, otherwise an index in the key result's list.
        fieldAdapter.setOnViewClickListener(object :
            AdapterMeetingConclusionField.OnViewClickListener {

            override fun onViewClick(
                itemPosition: Int,
                personPosition: Int,
                position: Int,
                childPosition: Int,
                view: View
            ) {
                when (view.id) {
                    R.id.annex_name, R.id.annex_pic -> {
                        // Stored before go2Preview because the preview URL may arrive later
                        // through the previewUrl observer.
                        selectedAnnex = fieldList[itemPosition].fileList!![personPosition]
                        go2Preview(selectedAnnex)
                    }
                    R.id.cl_okr_comment -> {
                        // Type 5 with the field id attached, matching okrCommentCount in
                        // setDefineExplain.
                        gotoFieldComment(
                            fieldList[itemPosition].okrList!![personPosition].id,
                            5,
                            fieldList[itemPosition].id
                        )
                    }
                    R.id.tv_meeting_add_kr_explain -> {
                        // Marked locally at once so the row shows the explanation editor.
                        // addTargetExplain then creates the server records, and the success
                        // observer reloads.
                        fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingObjExplainState =
                            1
                        addTargetExplain(
                            fieldList[itemPosition].id,
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].id,
                            1
                        )
                    }
                    R.id.tv_meeting_add_target_explain -> {
                        // A missing objective sends an empty business id and leaves no local mark.
                        fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExplainState =
                            1
                        addTargetExplain(
                            fieldList[itemPosition].id,
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.id ?: "",
                            0
                        )
                    }
                    R.id.item_meeting_conclusion_schedule -> {
                        // childPosition picks the key result's list when it is not -1, otherwise
                        // the objective's. The open uses only the schedule's id, sent as a string.
                        var meetingScheduleList= if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingScheduleList?.get(position)
                        }
                        val go2Details = Intent(
                            context,
                            ScheduleDetailsActivity::class.java
                        )
                        go2Details.putExtra("id", meetingScheduleList?.id.toString())
                        startActivity(go2Details)

                    }
                    R.id.tv_meeting_delete_kr_explain -> {
                        // Unmarked locally, then removed on the server. The row is redrawn now,
                        // and deleteTargetExplainSucc reloads the full content.
                        fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingObjExplainState =
                            0
                        deleteTargetExplain(
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].id,
                            1
                        )
                        fieldAdapter.notifyItemChanged(itemPosition)
                    }
                    R.id.tv_meeting_delete_target_explain -> {
                        fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExplainState =
                            0
                        deleteTargetExplain(
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.id ?: "",
                            0
                        )
                        fieldAdapter.notifyItemChanged(itemPosition)

                    }

                    R.id.ll_meeting_obj_explain, R.id.tv_meeting_obj_explain -> {
                        // Edit dialogs open only in the editing state 0. The dialog is seeded with
                        // the current text, and the callback gets the fragment and positions to
                        // locate the same objective.
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标工作说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExpend
                                    ?: "",
                                true
                            ).apply {
                                callback = OnMeetingObjExpendChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition)
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_obj_plan_explain, R.id.tv_meeting_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            // Starts a reload while the dialog opens. The dialog's initial text is
                            // read from the list as it is now, before that reload returns.
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标计划说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                callback = OnViewClickPlanContent(itemPosition, personPosition, this@FragmentMeetingOneSelfAdvance)
                            }.show(childFragmentManager)
                        }

                    }
                    R.id.ll_meeting_obj_problem, R.id.tv_meeting_obj_problem -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标遇到的问题",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjProblem
                                    ?: "",
                                true
                            ).apply {
                                callback = OnViewClickObjProblem(itemPosition, personPosition, this@FragmentMeetingOneSelfAdvance)
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_kr_explain,R.id.tv_meeting_kr_explain -> {
                        // Key-result dialogs carry the extra position so the callback can reach
                        // keyresultsList[position] of the same objective.
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR工作说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingKrExpend
                                    ?: "",
                                true
                            ).apply {
                                callback = OnMeetingKrExpendChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition, position)
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.ll_meeting_kr_plan_explain,R.id.tv_meeting_kr_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR计划说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                callback = OnMeetingPlanContentChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition, position)
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.ll_meeting_kr_problem,R.id.tv_meeting_kr_problem -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR遇到的问题",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingKrProblem
                                    ?: "",
                                true
                            ).apply {
                                callback = OnMeetingKrProblemChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition, position)
                            }.show(childFragmentManager)
                        }
                    }
                    // Toggles key-result explanation visibility, but only when a permission list
                    // exists. With a record of type 1 for krExpendId: publicHide 0 sends 1 and
                    // sets open state 1; any other value sends 0. With no record it sends 1.
                    // Example: publicHide 0 becomes open state 1.
                    R.id.tv_kr_explain_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val kr =
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == kr?.krExpendId && permission.businessType == 1
                                }
                            // Only the first matching record is consulted, so a second record for
                            // the same id is never read.
                            if (!permission.isNullOrEmpty()) {
                                if (permission[0].publicHide == 0) {
                                    // 隐藏-->展开
                                    setFieldPublicOrHide(kr?.krExpendId.toString(), 1, 1)
                                    kr?.expendKrOpenState = 1
                                } else {
                                    // 展开-->隐藏
                                    setFieldPublicOrHide(kr?.krExpendId.toString(), 1, 0)
                                    kr?.expendKrOpenState = 0
                                }
                            } else {
                                // The request is skipped when the key result has no krExpendId,
                                // but the local open state is still set to 1.
                                kr?.krExpendId?.let {
                                    setFieldPublicOrHide(it, 1, 1)
                                }
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
                                    position
                                )?.expendKrOpenState = 1
                            }
                        }
                    }
                    // Same toggle for the key-result problem, keyed by krProblemId and permission
                    // businessType 2.
                    R.id.tv_kr_problem_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val kr =
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == kr?.krProblemId && permission.businessType == 2
                                }
                            if (!permission.isNullOrEmpty()) {
                                if (permission[0].publicHide == 0) {
                                    // 隐藏-->展开
                                    setFieldPublicOrHide(kr?.krProblemId.toString(), 2, 1)
                                    kr?.problemKrOpenState = 1
                                } else {
                                    // 展开-->隐藏
                                    setFieldPublicOrHide(kr?.krProblemId.toString(), 2, 0)
                                    kr?.problemKrOpenState = 0
                                }
                            } else {
                                kr?.krProblemId?.let {
                                    setFieldPublicOrHide(it, 2, 1)
                                }
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
                                    position
                                )?.problemKrOpenState = 1
                            }
                        }
                    }
                    // Objective-level explanation toggle, keyed by objExpendId with businessType
                    // 1. With no matching record it sends 1, so the first tap makes it public.
                    R.id.tv_obj_explain_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val okr = fieldList[itemPosition].okrList.getOrNull(personPosition)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == okr?.objExpendId && permission.businessType == 1
                                }
                            if (!permission.isNullOrEmpty()) {
                                if (permission[0].publicHide == 0) {
                                    // 隐藏-->展开
                                    setFieldPublicOrHide(
                                        okr?.objExpendId.toString(),
                                        1,
                                        1
                                    )
                                    okr?.expendOpenState = 1
                                } else {
                                    // 展开-->隐藏
                                    setFieldPublicOrHide(okr?.objExpendId.toString(), 1, 0)
                                    okr?.expendOpenState = 0
                                }
                            } else {
                                okr?.objExpendId?.let {

                                    setFieldPublicOrHide(it, 1, 1)
                                }
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.expendOpenState =
                                    1
                            }
                        }
                    }
                    // Objective-level problem toggle, keyed by objProblemId with businessType 2.
                    R.id.tv_obj_problem_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val okr = fieldList[itemPosition].okrList.getOrNull(personPosition)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == okr?.objProblemId && permission.businessType == 2
                                }
                            if (!permission.isNullOrEmpty()) {
                                if (permission[0].publicHide == 0) {
                                    // 隐藏-->展开
                                    setFieldPublicOrHide(okr?.objProblemId.toString(), 2, 1)
                                    okr?.problemOpenState = 1
                                } else {
                                    // 展开-->隐藏
                                    setFieldPublicOrHide(okr?.objProblemId.toString(), 2, 0)
                                    okr?.problemOpenState = 0
                                }
                            } else {
                                okr?.objProblemId?.let {

                                    setFieldPublicOrHide(it, 2, 1)
                                }
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.problemOpenState =
                                    1
                            }
                        }
                    }
                    R.id.tv_meeting_kr_add_plan -> {
                        // Set before the request so the success observer sees 1 and skips the
                        // reload.
                        solutionType = 1
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 1)
                    }
                    R.id.tv_meeting_kr_add_project -> {
                        // The solution record is requested first; the project dialog opens right
                        // away without waiting for it.
                        solutionType = 3
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 3)
                        // 导入项目
                        ConclusionImportProjectDialog.newInstance().apply {
                            callback = OnMeetingProjectListSelected(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition, position)
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_kr_add_task -> {
                        solutionType = 2
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            callback = OnMeetingKrTaskListSelected(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition, position)
                        }.show(childFragmentManager)

                    }

                    R.id.tv_meeting_kr_add_schedule -> {
                        // The positions are stored because the result arrives in the launcher
                        // callback with no positions of its own. The current time goes in under
                        // "dataInfo"; the callback reads the answer under "dateInfo".
                        solutionType = 4
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 4)
                        adapterPosition = itemPosition
                        okrPosition = personPosition
                        krPosition = position
                        deletePosi = childPosition
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        intent.putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        startScheduleActivity.launch(intent)
                    }
                    R.id.tv_meeting_obj_add_plan -> {
                        solutionType = 1
                        // 更新
                        addTargetExplainSolution(itemPosition, personPosition, 1)
                    }
                    R.id.tv_meeting_obj_add_project -> {
                        solutionType = 3
                        // 更新
                        addTargetExplainSolution(itemPosition, personPosition, 3)
                        // 导入项目
                        ConclusionImportProjectDialog.newInstance().apply {
                            callback = OnViewClickProjectList(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition)
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_obj_add_task -> {
                        solutionType = 2
                        // 更新
                        addTargetExplainSolution(itemPosition, personPosition, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            callback = OnViewClickTaskList(itemPosition, personPosition, this@FragmentMeetingOneSelfAdvance)
                        }.show(childFragmentManager)

                    }
                    R.id.tv_meeting_obj_add_schedule -> {
                        solutionType = 4
                        // 更新
                        addTargetExplainSolution(itemPosition, personPosition, 4)
                        adapterPosition = itemPosition
                        okrPosition = personPosition
                        // For an objective tap, position must be -1 for the result handler to take
                        // the objective branch.
                        krPosition = position
                        deletePosi = childPosition
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        intent.putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        startScheduleActivity.launch(intent)
                    }
                    R.id.tv_meeting_kr_import_explain -> {
                        // Opens the key result's progress history for picking, only in the editing
                        // state.
                        if (hideOrCommentState == 0) {
                            ConclusionImportProgressHisDialog.newInstance(
                                fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position]
                            ).apply {
                                callback = OnMeetingKrHisProgressSelected(this@FragmentMeetingOneSelfAdvance, itemPosition, personPosition, position)
                            }.show(childFragmentManager)
                        }

                    }
                    // Template-side explanation comments use type 3. A null objExpendId returns
                    // from onViewClick without opening anything.
                    R.id.iv_obj_explain_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].objExpendId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            3,
                        )
                    }
                    // Template-side problem comments use type 4 with objProblemId.
                    R.id.iv_obj_problem_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].objProblemId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            4,
                        )
                    }
                    R.id.iv_kr_explain_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].krExpendId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            3,
                        )
                    }
                    R.id.iv_kr_problem_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].krProblemId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            4,
                        )
                    }

                    // Meeting-side explanation comments use type 1 with the replenish id from
                    // setDefineExplain. They return when no explanation has been added.
                    R.id.iv_meeting_kr_explain_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingKrExpendId
                                ?: return
                        gotoFieldComment(questionId, 1)
                    }
                    // Meeting-side problem comments use type 2 with the problem replenish id.
                    R.id.iv_meeting_kr_problem_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingKrProblemId
                                ?: return
                        gotoFieldComment(questionId, 2)
                    }
                    R.id.iv_meeting_obj_explain_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].meetingObjExpendId
                                ?: return
                        gotoFieldComment(questionId, 1)
                    }
                    R.id.iv_meeting_obj_problem_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].meetingObjProblemId
                                ?: return
                        gotoFieldComment(questionId, 2)
                    }
                    R.id.iv_meeting_operate -> {
                        // Field-level comments use type 0 with the field id, matching the field
                        // commentCount.
                        gotoFieldComment(fieldList[itemPosition].id, 0)
                    }
                    R.id.progress_bar, R.id.iv_automation_progress, R.id.details_tv_pk1, R.id.details_check_pk1, R.id.details_tv_pk3 -> {
                        // Opens the objective's details with the whole objective as JSON and the
                        // tapped position, under request code 2.
                        val pojo = fieldList[itemPosition].okrList!![personPosition]
                        val intent = Intent(context, KrDetailsActivity::class.java)
                        intent.putExtra("targetId", pojo.id)
                        intent.putExtra("data", Gson().toJson(pojo))
                        intent.putExtra("position", position)
                        intent.putExtra("sharerEnable", true)
                        startActivityForResult(
                            intent,
                            2
                        )
                    }
                    R.id.iv_meeting_delete_kr_plan_explain -> {
                        // Clears the plan locally. It then sends an empty update to each plan
                        // solution (type 1) under the key result's problem replenish, so the
                        // server text is emptied too.
                        if (hideOrCommentState == 0) {
                            val kr = fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                            kr?.meetingPlanContent = null
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenishmentMode ->
                                if (replenishmentMode.businessId == fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
                                        position
                                    )?.id
                                ) {
                                    if (replenishmentMode.replenishType == 2) {
                                        replenishmentMode.meetingInfoUserContentSolutionList.forEach { solutionMode ->
                                            if (solutionMode.solutionType == 1)
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionMode.meetingInfoUserContentSolutionId,
                                                        ""
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                            fieldAdapter.notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.conclusion_task_item -> {
                        // Template-side tasks (taskList). childPosition picks the key-result list
                        // when not -1. A missing item returns without navigating.
                        val taskInfoModel=if (childPosition != -1) {
                            fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.taskList?.getOrNull(childPosition)
                        } else {
                            fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.taskList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent()
                        // A task with a fatherTaskTitle is a sub-task and opens the child-task
                        // screen; otherwise the task details screen.
                        if (taskInfoModel.fatherTaskTitle.isNullOrEmpty()) {
                            go2Details.setClass(
                                requireContext(),
                                TaskDetailsActivity::class.java
                            )
                        } else {
                            go2Details.setClass(
                                requireContext(),
                                ActivityChildTaskDetails::class.java
                            )
                        }
                        go2Details.putExtra("TaskId", taskInfoModel.id)
                        startActivity(go2Details)
                    }
                    R.id.item_conclusion_meeting_task -> {
                        // Same routing for tasks added during the meeting (meetingTaskList) rather
                        // than the template-side taskList.
                        val taskInfoModel=if (childPosition != -1) {
                            fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingTaskList?.getOrNull(childPosition)
                        } else {
                            fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.meetingTaskList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent()
                        if (taskInfoModel.fatherTaskTitle.isNullOrEmpty()) {
                            go2Details.setClass(
                                requireContext(),
                                TaskDetailsActivity::class.java
                            )
                        } else {
                            go2Details.setClass(
                                requireContext(),
                                ActivityChildTaskDetails::class.java
                            )
                        }
                        go2Details.putExtra("TaskId", taskInfoModel.id)
                        startActivity(go2Details)
                    }
                    R.id.item_conclusion_schedule -> {
                        // Template-side schedules (scheduleList); the meeting-added ones are
                        // handled by item_meeting_conclusion_schedule above.
                        var scheduleInfoModel=if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.scheduleList?.get(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.scheduleList?.get(position)
                        }
                        val go2Details = Intent(
                            context,
                            ScheduleDetailsActivity::class.java
                        )
                        go2Details.putExtra("id", scheduleInfoModel?.id.toString())
                        startActivity(go2Details)

                    }
                    R.id.project_item -> {
                        // The project's defaultView is passed as "index" beside its id.
                        val projectInfoModel=if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.projectList?.getOrNull(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.projectList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent(context, ProjectDetailActivityV2::class.java)
                        go2Details.putExtra(
                            "index", projectInfoModel.defaultView
                        )
                        go2Details.putExtra("projectId", projectInfoModel.id)
                        startActivity(go2Details)
                    }
                    R.id.meeting_project_item -> {
                        val projectInfoModel=if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingProjectList?.getOrNull(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingProjectList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent(context, ProjectDetailActivityV2::class.java)
                        go2Details.putExtra(
                            "index", projectInfoModel.defaultView
                        )
                        go2Details.putExtra("projectId", projectInfoModel.id)
                        startActivity(go2Details)
                    }
                    R.id.iv_meeting_delete_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            // Objective plan deletion sets the local text to "" and empties every
                            // plan solution under the objective's problem replenish.
                            val okr = fieldList[itemPosition].okrList.getOrNull(personPosition)
                            okr?.meetingPlanContent = ""
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenishmentMode ->
                                if (replenishmentMode.businessId == fieldList[itemPosition].okrList.getOrNull(personPosition)?.id) {
                                    if (replenishmentMode.replenishType == 2) {
                                        replenishmentMode.meetingInfoUserContentSolutionList.forEach { solutionMode ->
                                            if (solutionMode.solutionType == 1)
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionMode.meetingInfoUserContentSolutionId,
                                                        ""
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                            fieldAdapter.notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.delete_task -> {
                        // Only the in-memory list and the row change here; no request is sent for
                        // this removal.
                        if (childPosition != -1) {
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![
                                position
                            ].meetingTaskList!!.removeAt(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingTaskList?.removeAt(
                                position
                            )
                        }
                        fieldAdapter.notifyItemChanged(itemPosition)
                    }
                    R.id.delete_project -> {
                        if (childPosition != -1) {
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingProjectList!!.removeAt(
                                childPosition
                            )
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingProjectList?.removeAt(position)
                        }
                        fieldAdapter.notifyItemChanged(itemPosition)
                    }
                    R.id.delete_schedule -> {
                        // Positions are stored as for adding a schedule. A schedule with
                        // repeatType 0 is deleted by id alone; any other repeatType also sends the
                        // day of its endDate and "3".
                        adapterPosition = itemPosition
                        okrPosition = personPosition
                        krPosition = position
                        deletePosi = childPosition
                        val scheduleEntity = if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingScheduleList?.get(position)
                        }
                        if (scheduleEntity?.repeatType == 0) {
                            conclusionVM.deleteSchedule(scheduleEntity.id ?: "")
                        } else {
                            conclusionVM.deleteSchedule(
                                scheduleEntity?.id ?: "",
                                DateTimeUtils.conversion2Day(
                                    DateTimeUtils.conversion2Long(
                                        scheduleEntity?.endDate
                                    )
                                ),"3"
                            )
                        }
                    }
                    R.id.wb_progress ,R.id.wb_obj_score, R.id.wb_kr_count, R.id.wb_index, R.id.wb_content -> {
                        // All five ids load the same menu array. The dialog callback only redraws
                        // the row.
                        var stringArray: Array<String>? = null
                        when (view.id) {
                            R.id.wb_progress -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_obj_score -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_kr_count -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_index -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_content -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                        }
                        if (stringArray != null) {
                            var bec = CustomMutiMenusDialog.newInstance(stringArray, -1)
                            bec.callback = {
                                fieldAdapter.notifyItemChanged(itemPosition)
                            }
                            bec.show(this@FragmentMeetingOneSelfAdvance.childFragmentManager)
                        }
                    }
                    else -> {
                        // Any other tap on a field of a listed attribute toggles that field's
                        // public or hidden state through fieldSetPublicOrHide.
                        when (fieldList[itemPosition].fieldAttribute) {
                            "text", "number", "date", "picture", "file", "singleChoice", "multipleChoice", "okrt", "task" -> {
                                fieldSetPublicOrHide(itemPosition)
                            }
                        }
                    }
                }
            }

        })

        fieldOkrAdapter.setOnViewClickListener(object :
            AdapterMeetingImportOkr.OnObjItemSelectedListener {
            // Here itemPosition is the objective itself in fieldOkrList, so there is no
            // person index. position and childPosition follow the same rule as the field list:
            // childPosition -1 means the item belongs to the objective at index position.
            override fun onSelected(
                view: View,
                itemPosition: Int,
                position: Int,
                childPosition: Int
            ) {
                when (view.id) {
                    R.id.tv_meeting_add_kr_explain -> {
                        fieldOkrList[itemPosition].keyresultsList!![position].meetingObjExplainState =
                            0
                        // There is no field in OKR mode, so the field id is sent empty.
                        addTargetExplain(
                            "",
                            fieldOkrList[itemPosition].keyresultsList!![
                                position
                            ].id,
                            1
                        )
                    }
                    R.id.tv_meeting_add_target_explain -> {
                        fieldOkrList[itemPosition].meetingObjExplainState = 0
                        addTargetExplain(
                            "",
                            fieldOkrList[itemPosition].id,
                            0
                        )
                    }
                    R.id.tv_meeting_delete_kr_explain -> {
                        fieldOkrList[itemPosition].keyresultsList!![position].meetingObjExplainState =
                            1
                        // The local state is set before the delete request, and the row is redrawn
                        // at once.
                        deleteTargetExplain(
                            fieldOkrList[itemPosition].keyresultsList!![
                                position
                            ].id,
                            1
                        )
                        fieldOkrAdapter.notifyItemChanged(itemPosition)
                    }
                    R.id.tv_meeting_delete_target_explain -> {
                        fieldOkrList[itemPosition].meetingObjExplainState = 1
                        deleteTargetExplain(
                            fieldOkrList[itemPosition].id,
                            0
                        )
                        fieldOkrAdapter.notifyItemChanged(itemPosition)
                    }

                    R.id.ll_meeting_obj_explain, R.id.tv_meeting_obj_explain -> {
                        if (hideOrCommentState == 0) {
                            // Same edit dialogs as summary mode, gated by the editing state, but
                            // the callbacks get only the objective index and key-result index.
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标工作说明",
                                fieldOkrList[itemPosition].meetingObjExpend
                                    ?: "",
                                true
                            ).apply {
                                callback = OnFieldObjExpendSelected(this@FragmentMeetingOneSelfAdvance, itemPosition)
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_obj_plan_explain, R.id.tv_meeting_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            // Reload and dialog run together, as in summary mode; the dialog is
                            // seeded before the reload returns.
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标计划说明",
                                fieldOkrList[itemPosition].meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                callback = OnFieldObjPlanContentChanged(this@FragmentMeetingOneSelfAdvance, itemPosition)
                            }.show(childFragmentManager)
                        }

                    }
                    R.id.ll_meeting_obj_problem, R.id.tv_meeting_obj_problem -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标遇到的问题",
                                fieldOkrList[itemPosition].meetingObjProblem
                                    ?: "",
                                true
                            ).apply {
                                callback = OnFieldObjProblemChanged(this@FragmentMeetingOneSelfAdvance, itemPosition)
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_kr_explain,R.id.tv_meeting_kr_explain -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR工作说明",
                                fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.meetingKrExpend
                                    ?: "",
                                true
                            ).apply {
                                callback = OnFieldKrExpendChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, position)
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.ll_meeting_kr_plan_explain,R.id.tv_meeting_kr_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR计划说明",
                                fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                callback = OnFieldKrPlanContentChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, position)
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.ll_meeting_kr_problem,R.id.tv_meeting_kr_problem -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR遇到的问题",
                                fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingKrProblem
                                    ?: "",
                                true
                            ).apply {
                                callback = OnFieldKrProblemChanged(this@FragmentMeetingOneSelfAdvance, itemPosition, position)
                            }.show(childFragmentManager)
                        }
                    }

                    R.id.tv_meeting_kr_import_explain -> {
                        if (hideOrCommentState == 0) {
                            // The history dialog receives the key result itself; the callback gets
                            // the two indexes to write back.
                            ConclusionImportProgressHisDialog.newInstance(
                                fieldOkrList[itemPosition].keyresultsList!![position]
                            ).apply {
                                callback = OnFieldKrHisProgressSelected(this@FragmentMeetingOneSelfAdvance, itemPosition, position)
                            }.show(childFragmentManager)
                        }

                    }
                    // Only meeting-side comments (types 1 and 2) exist in OKR mode; a missing
                    // replenish id returns without opening.
                    R.id.iv_meeting_obj_explain_comment -> {
                        val questionId =
                            fieldOkrList[itemPosition].meetingObjExpendId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            1,
                        )
                    }
                    R.id.iv_meeting_obj_problem_comment -> {
                        val questionId =
                            fieldOkrList[itemPosition].meetingObjProblemId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            2,
                        )
                    }

                    R.id.iv_meeting_kr_explain_comment -> {
                        val questionId = fieldOkrList[itemPosition]
                            .keyresultsList!![position].meetingKrExpendId ?: return
                        gotoFieldComment(questionId, 1)

                    }
                    R.id.iv_meeting_kr_problem_comment -> {
                        val questionId = fieldOkrList[itemPosition]
                            .keyresultsList!![position].meetingKrProblemId ?: return
                        gotoFieldComment(questionId, 2)

                    }
                    R.id.progress_bar, R.id.iv_automation_progress, R.id.details_tv_pk1, R.id.details_check_pk1, R.id.details_tv_pk3 -> {
                        // Here the objective comes straight from fieldOkrList; the extras match
                        // summary mode.
                        val pojo = fieldOkrList[itemPosition]
                        val intent = Intent(context, KrDetailsActivity::class.java)
                        intent.putExtra("targetId", pojo.id)
                        intent.putExtra("data", Gson().toJson(pojo))
                        intent.putExtra("position", position)
                        intent.putExtra("sharerEnable", true)
                        startActivityForResult(
                            intent,
                            2
                        )
                    }
                    R.id.iv_meeting_delete_kr_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            // Same clearing as in summary mode: local text to null, then an empty
                            // update to each plan solution under the key result's problem
                            // replenish.
                            val kr = fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)
                            kr?.meetingPlanContent = null
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenishmentMode ->
                                if (replenishmentMode.businessId == fieldOkrList[itemPosition].keyresultsList?.getOrNull(
                                        position
                                    )?.id
                                ) {
                                    if (replenishmentMode.replenishType == 2) {
                                        replenishmentMode.meetingInfoUserContentSolutionList.forEach { solutionMode ->
                                            if (solutionMode.solutionType == 1)
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionMode.meetingInfoUserContentSolutionId,
                                                        ""
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                            fieldOkrAdapter.notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.iv_meeting_delete_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            // Unlike the summary-mode objective case, the plan is cleared to null
                            // here, not to "".
                            fieldOkrList[itemPosition].meetingPlanContent = null
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenishmentMode ->
                                if (replenishmentMode.businessId == fieldOkrList[itemPosition].id) {
                                    if (replenishmentMode.replenishType == 2) {
                                        replenishmentMode.meetingInfoUserContentSolutionList.forEach { solutionMode ->
                                            if (solutionMode.solutionType == 1)
                                                updateTargetExplainSolution(
                                                    UpdateExplainSolution(
                                                        solutionMode.meetingInfoUserContentSolutionId,
                                                        ""
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                            fieldOkrAdapter.notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.conclusion_task_item -> {
                        // In OKR mode the task item reads meetingTaskList, since objectives here
                        // have no template-side task list.
                        val taskInfoModel=if (childPosition != -1) {
                            fieldOkrList.getOrNull(itemPosition)?.keyresultsList?.getOrNull(position)?.meetingTaskList?.getOrNull(childPosition)
                        } else {
                            fieldOkrList.getOrNull(itemPosition)?.meetingTaskList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent()
                        if (taskInfoModel.fatherTaskTitle.isNullOrEmpty()) {
                            go2Details.setClass(
                                requireContext(),
                                TaskDetailsActivity::class.java
                            )
                        } else {
                            go2Details.setClass(
                                requireContext(),
                                ActivityChildTaskDetails::class.java
                            )
                        }
                        go2Details.putExtra("TaskId", taskInfoModel.id)
                        startActivity(go2Details)
                    }
                    R.id.item_conclusion_schedule -> {
                        var scheduleInfoModel=if (childPosition != -1) {
                            // Both branches read meetingScheduleList; get throws if the index is
                            // out of range, whereas the project branch below uses getOrNull.
                            fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            fieldOkrList[itemPosition].meetingScheduleList?.get(position)
                        }
                        val go2Details=Intent(context, ScheduleDetailsActivity::class.java)
                        go2Details.putExtra("id", scheduleInfoModel?.id.toString())
                        startActivity(go2Details)

                    }
                    R.id.project_item -> {
                        val projectInfoModel=if (childPosition != -1) {
                            fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingProjectList?.getOrNull(childPosition)
                        } else {
                            fieldOkrList[itemPosition].meetingProjectList?.getOrNull(position)
                        } ?: return
                        val go2Details = Intent(context, ProjectDetailActivityV2::class.java)
                        go2Details.putExtra(
                            "index", projectInfoModel.defaultView
                        )
                        go2Details.putExtra("projectId", projectInfoModel.id)
                        startActivity(go2Details)
                    }
                    R.id.delete_task -> {
                        // Removal is in memory only, and the objective's card is redrawn.
                        if (childPosition != -1) {
                            fieldOkrList[itemPosition].keyresultsList!![
                                position
                            ].meetingTaskList!!.removeAt(childPosition)
                        } else {
                            fieldOkrList[itemPosition].meetingTaskList?.removeAt(
                                position
                            )
                        }
                        fieldOkrAdapter.notifyItemChanged(itemPosition)
                    }
                    R.id.delete_project -> {
                        if (childPosition != -1) {
                            fieldOkrList[itemPosition].keyresultsList!![position].meetingProjectList!!.removeAt(
                                childPosition
                            )
                        } else {
                            fieldOkrList[itemPosition].meetingProjectList?.removeAt(position)
                        }
                        fieldOkrAdapter.notifyItemChanged(itemPosition)
                    }
                    R.id.delete_schedule -> {
                        // okrPosition is not touched in OKR mode; only the objective and
                        // key-result indexes are stored.
                        adapterPosition = itemPosition
                        krPosition = position
                        deletePosi = childPosition
                        val scheduleEntity = if (childPosition != -1) {
                            fieldOkrList[itemPosition].keyresultsList?.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            fieldOkrList[itemPosition].meetingScheduleList?.get(position)
                        }
                        if (scheduleEntity?.repeatType == 0) {
                            conclusionVM.deleteSchedule(scheduleEntity.id ?: "")
                        } else {
                            conclusionVM.deleteSchedule(
                                scheduleEntity?.id ?: "",
                                DateTimeUtils.conversion2Day(
                                    DateTimeUtils.conversion2Long(
                                        scheduleEntity?.endDate
                                    )
                                ), "3"
                            )
                        }
                    }
                    R.id.tv_meeting_kr_add_plan -> {
                        // The plan path adds a solution record and nothing else; the text is
                        // entered through the plan dialog.
                        solutionType = 1
                        // 更新
                        addOkrKrExplainSolution(itemPosition, position, 1)
                    }
                    R.id.tv_meeting_obj_add_plan -> {
                        solutionType = 1
                        // 更新
                        addOkrExplainSolution(itemPosition, 1)
                    }
                    R.id.tv_meeting_kr_add_project -> {
                        solutionType = 3
                        // 更新
                        addOkrKrExplainSolution(itemPosition, position, 3)
                        // 导入项目
                        ConclusionImportProjectDialog.newInstance().apply {
                            callback = OnFieldKrProjectListSelected(this@FragmentMeetingOneSelfAdvance, itemPosition, position)
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_obj_add_project -> {
                        solutionType = 3
                        // 更新
                        addOkrExplainSolution(itemPosition, 3)
                        // 导入项目
                        ConclusionImportProjectDialog.newInstance().apply {
                            callback = OnFieldObjProjectListSelected(this@FragmentMeetingOneSelfAdvance, itemPosition)
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_kr_add_task -> {
                        solutionType = 2
                        // 更新
                        addOkrKrExplainSolution(itemPosition, position, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            callback = OnMeetingTaskListSelected(this@FragmentMeetingOneSelfAdvance, itemPosition, position)
                        }.show(childFragmentManager)

                    }
                    R.id.tv_meeting_obj_add_task -> {
                        solutionType = 2
                        // 更新
                        addOkrExplainSolution(itemPosition, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            callback = OnFieldObjTaskListSelected(this@FragmentMeetingOneSelfAdvance, itemPosition)
                        }.show(childFragmentManager)

                    }
                    R.id.tv_meeting_kr_add_schedule -> {
                        // The result handler reads adapterPosition and krPosition in OKR mode.
                        // krPosition -1 selects the objective's own schedule list.
                        solutionType = 4
                        // 更新
                        addOkrKrExplainSolution(itemPosition, position, 4)
                        adapterPosition = itemPosition
                        krPosition = position
                        deletePosi = childPosition
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        intent.putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        startScheduleActivity.launch(intent)
                    }
                    R.id.tv_meeting_obj_add_schedule -> {
                        solutionType = 4
                        // 更新
                        addOkrExplainSolution(itemPosition, 4)
                        adapterPosition = itemPosition
                        // Objective schedule taps store position too, so the adapter's value
                        // decides between the objective and key-result branches in the handler.
                        krPosition = position
                        deletePosi = childPosition
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        intent.putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        startScheduleActivity.launch(intent)
                    }
                    R.id.wb_progress ,R.id.wb_obj_score, R.id.wb_kr_count, R.id.wb_index, R.id.wb_content -> {
                        var stringArray: Array<String>? = null
                        when (view.id) {
                            R.id.wb_progress -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_obj_score -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_kr_count -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_index -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                            R.id.wb_content -> {
                                stringArray =
                                    resources.getStringArray(R.array.conclusion_okr_menu)
                            }
                        }
                        // stringArray is always set by one of the branches above, so the dialog
                        // always opens for these ids.
                        if (stringArray != null) {
                            var bec = CustomMutiMenusDialog.newInstance(stringArray!!, -1)
                            bec.callback = {
                                fieldOkrAdapter.notifyItemChanged(itemPosition)
                            }
                            bec.show(this@FragmentMeetingOneSelfAdvance.childFragmentManager)
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the comment list for one item. The meeting id, meeting-info id and content id go as
     * strings ("null" when missing), along with the business type and id. "0" is passed unchanged.
     * fieldId defaults to empty and is given only for objective comments from the field list.
     */
    private fun gotoFieldComment(businessId: String, businessType: Int, fieldId: String = "") {
        MeetingCommentListDialog.getInstance(
            data?.meetingId.toString(),
            data?.meetingInfoId.toString(),
            meetingInfoUserContentId.toString(),
            businessType.toString(),
            businessId,
            "0",
            fieldId
        ).show(childFragmentManager)
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addTargetExplainSolution(
        itemPosition: Int,
        personPosition: Int,
        solutionType: Int
    ) {
        // Adds a solution of the given kind under the objective's problem explanation. Only
        // replenish records with replenishType 2 whose businessId equals the objective's id
        // qualify. When no explanation has been added yet, nothing is sent. Example: one matching
        // problem record with solutionType 3 sends a single request.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldList[itemPosition].okrList.getOrNull(personPosition)?.id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        meetingInfoUserContentReplenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = data?.meetingId,
                        meetingInfoId = (data?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }
            }
        }
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addKrExplainSolution(
        itemPosition: Int,
        personPosition: Int,
        position: Int,
        solutionType: Int
    ) {
        // Key-result version: matches the key result's id inside the field's objective. A missing
        // objective or key result yields a null id, which matches only records with a null
        // businessId.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        meetingInfoUserContentReplenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = data?.meetingId,
                        meetingInfoId = (data?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }
            }
        }
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addOkrKrExplainSolution(
        itemPosition: Int,
        position: Int,
        solutionType: Int
    ) {
        // OKR-mode key-result version, indexing fieldOkrList directly without a field level.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldOkrList[itemPosition].keyresultsList.getOrNull(position)?.id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        meetingInfoUserContentReplenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = data?.meetingId,
                        meetingInfoId = (data?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }
            }
        }
    }

    /**
     * 添加补充说明的解决操作
     */
    private fun addOkrExplainSolution(itemPosition: Int, solutionType: Int) {
        // OKR-mode objective version, matched against the objective's id in fieldOkrList.
        meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenish->
            if (replenish.businessId == fieldOkrList[itemPosition].id) {
                if (replenish.replenishType == 2){
                    val solution = AddTargetExplainSolution(
                        meetingInfoUserContentReplenishId = replenish.meetingInfoUserContentReplenishId,
                        meetingInfoUserContentId = meetingInfoUserContentId,
                        meetingId = data?.meetingId,
                        meetingInfoId = (data?.meetingInfoId),
                        solutionType = solutionType
                    )
                    addExplainSolution(solution)
                }

            }
        }
    }

    // Flips the field's publicHide flag; a field without a matching permission record gets 1.
    private fun fieldSetPublicOrHide(position: Int) {
        // With no content, no permission list or an empty one, the field is made public (1) and
        // marked locally.
        val permissionList = meetingInfoUserContent?.meetingInfoUserContentPermissionList
        if (meetingInfoUserContent == null || permissionList == null || permissionList.isEmpty()){
            setFieldPublicOrHide(fieldList[position].id, 0, 1)
            fieldList[position].isPublicHide = 1
            return
        }
        val fieldPermissionList = meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter {
            it.businessId == fieldList[position].id && it.businessType == 0
        }
        // No record for this field counts as hidden, so the first tap sends 1.
        if (fieldPermissionList.isNullOrEmpty()){
            setFieldPublicOrHide(fieldList[position].id, 0, 1)
            fieldList[position].isPublicHide = 1
        }else{
            // Example: a record with publicHide 0 sends 1 and marks the field 1; a record with 1,
            // or with null, sends 0. The success observer then reloads the content.
            if (fieldPermissionList[0].publicHide == 0){
                setFieldPublicOrHide(fieldList[position].id, 0, 1)
                fieldList[position].isPublicHide = 1
            }else{
                setFieldPublicOrHide(fieldList[position].id, 0, 0)
                fieldList[position].isPublicHide = 0
            }

        }

    }

    /**
     * Builds one permission record for the current content. businessType is 0 for a field, 1 for
     * an explanation and 2 for a problem, per the callers; publicState is the value to store.
     */
    private fun setFieldPublicOrHide(businessId: String, businessType: Int, publicState: Int) {
        val permission = MeetingInfoUserContentPermission(
            meetingInfoUserContentId = meetingInfoUserContentId,
            meetingId = data?.meetingId,
            meetingInfoId = data?.meetingInfoId,
            businessId = businessId,
            businessType = businessType,
            publicHide = publicState
        )
        meetVm.setFieldPublicOrHide(permission)
    }


    /**
     * Saves only one mode's data: type 1 writes the template and details, and any other type
     * writes okrDetail. The content saved therefore drops the other mode's part. HTML escaping is
     * off so rich text keeps its angle brackets and ampersands in the stored JSON.
     */
    private fun modifyMeetingContent(type: Int) {
        val model = MeetingInfoUserContentModify()
        if (type == 1) {
            model.conclusionMould = conclusionModel
            model.conclusionDetail = detailsModel
        } else {
            model.okrDetail = fieldOkrList
        }
        meetVm.modifyMeetingContent(
            MeetingInfoUserContentSaveModel(
                meetingInfoUserContentId,
                content = GsonBuilder().disableHtmlEscaping().create().toJson(model)
            )
        )
    }

    private fun addExplainSolution(addTargetExplainSolution: AddTargetExplainSolution) {
        // Its success is reported through addTargetExplainSolutionSucc, whose reload depends on
        // solutionType.
        meetVm.addTargetExplainSolution(addTargetExplainSolution)
    }

    /**
     * Internal, so it is reachable elsewhere in the module. Here the schedule result handler and
     * the plan deletions call it.
     */
    internal fun updateTargetExplainSolution(updateTargetExplainSolution: UpdateExplainSolution) {
        meetVm.updateTargetExplainSolution(updateTargetExplainSolution)
    }

    /**
     * Internal and not called from this class; it forwards an explanation update to MeetingVm.
     */
    internal fun updateOkrExplainContent(updateExplain: AddTargetExplain) {
        meetVm.updateOkrExplainContent(updateExplain)
    }

    /**
     * Creates both explanation records for one objective or key result in a single request:
     * replenishType 1 for the work explanation and 2 for the problem. Later solution additions
     * look for the type 2 record.
     */
    private fun addTargetExplain(fieldId: String, targetId: String, businessType: Int) {
        val explainList: MutableList<AddTargetExplain> = mutableListOf()
        explainList.clear()
        val explain = AddTargetExplain(
            meetingInfoUserContentId = meetingInfoUserContentId,
            meetingId = data?.meetingId,
            meetingInfoId = data?.meetingInfoId,
            fieldId = fieldId,
            businessId = targetId,
            businessType = businessType,
            replenishType = 1
        )
        val explain1 = AddTargetExplain(
            meetingInfoUserContentId = meetingInfoUserContentId,
            meetingId = data?.meetingId,
            meetingInfoId = data?.meetingInfoId,
            fieldId = fieldId,
            businessId = targetId,
            businessType = businessType,
            replenishType = 2
        )
        explainList.add(explain)
        explainList.add(explain1)
        // The success observer reloads content, which brings back the new replenish ids used by
        // comments and solutions.
        meetVm.addTargetExplain(explainList)
    }

    /**
     * Identified by content id, business id and business type only.
     */
    private fun deleteTargetExplain(targetId: String, businessType: Int) {
        meetVm.deleteTargetExplain(
            AddTargetExplain(
                meetingInfoUserContentId = meetingInfoUserContentId,
                businessId = targetId,
                businessType = businessType
            )
        )
    }

    /**
     * Appends the picked objectives to the current list rather than replacing it, then saves the
     * list as OKR content. The dialog is dismissed whether or not anything was picked.
     */
    private fun importOkr() {
        val dialog = ConclusionImportOkrDialog.newInstance()
        dialog.callback = { modelList ->
            if (modelList.isNotEmpty()) {
                fieldOkrList.addAll(modelList)
                modifyMeetingContent(2)
            }
            dialog.dismiss()
        }
        dialog.show(childFragmentManager)
    }

    private fun onImportConclusionClick(v: View) {
        importConclusion()
    }

    private fun onImportOkrClick(v: View) {
        importMeetingOkr()
    }

    /**
     * Summary mode asks to confirm before re-importing because the import overwrites the current
     * content. OKR mode opens the import right away, and the picks are appended.
     */
    private fun onImportClick(v: View) {
        if (contentType == 1) {
            showEnsureDialog("是否要重新导入总结？", "重新导入将覆盖当前内容，请谨慎操作")
        } else {
            importOkr()
        }
    }

    /**
     * Each switch shows a confirmation dialog first; the mode change itself happens only in that
     * dialog's sure callback.
     */
    private fun onSwitchModeClick(v: View) {
        if (contentType == 1) {
            showOKREnsureDialog("是否要切换为OKR模式？", "将覆盖当前内容，请谨慎操作")
        } else {
            showConclusionEnsureDialog("是否要切换为总结模式？", "将覆盖当前内容，请谨慎操作")
        }
        Log.e("Tag", "contentType==$contentType")
    }

    /**
     * Wired to tvMeetingComplete. Summary mode passes the adapter only fields not marked hidden.
     * The state is written to SPHandle so it persists.
     */
    private fun onSelfEditClick(binding: FragmentMeetingAdvanceBinding, v: View) {
        binding.llMeetingComplete.visibility = View.GONE
        binding.tvMeetingSelfEdit.visibility = View.VISIBLE
        if (contentType == 1) {
            fieldAdapter.hideOrCommentState = 1
            // fieldList is not reassigned here, unlike in setConclusionData.
            fieldAdapter.setList(conclusionModel?.customFieldsInfoArray?.filterNot {
                it.isPublicHide == 1
            })
        } else {
            fieldOkrAdapter.hideOrCommentState = 1
            fieldOkrAdapter.notifyDataSetChanged()
        }
        hideOrCommentState = 1
        SPHandle.newInstance(context).putInt("hideOrCommentState", 1)
    }

    /**
     * Wired to tvMeetingSelfEdit. Restores the editing state, gives the adapter the full field
     * list again and persists 0.
     */
    private fun onCompleteClick(binding: FragmentMeetingAdvanceBinding, v: View) {
        binding.llMeetingComplete.visibility = View.VISIBLE
        binding.tvMeetingSelfEdit.visibility = View.GONE
        if (contentType == 1) {
            fieldAdapter.hideOrCommentState = 0
            fieldAdapter.setList(conclusionModel?.customFieldsInfoArray)
            fieldAdapter.notifyDataSetChanged()
        } else {
            fieldOkrAdapter.hideOrCommentState = 0
            fieldOkrAdapter.notifyDataSetChanged()
        }
        hideOrCommentState = 0
        SPHandle.newInstance(context).putInt("hideOrCommentState", 0)
    }

    private fun importConclusion() {
        // Only the first selected summary is used. When no content record exists yet, one is
        // created as summary type before the template is requested. The template then arrives in
        // the mouldDetailsModel observer, which saves it.
        val dmmci = DialogMeMeetingConclusionImport {
            if (it.isNotEmpty()) {
                // Create the user content first when none exists yet
                if (meetingInfoUserContentId.isNullOrEmpty()) {
                    getMeetingInfoUserContentSave(1)
                }
                conclusionVM.getMeetingConclusionDetail(it[0].summaryId.toString(),it[0].summaryTemplateId)
            } }.apply {
            // Passes listsSummary as the dialog's alreadyDatas, together with this user as creator
            // and the meeting-info id, or "" when data is null.
            alreadyDatas = listsSummary
            createUserId = userId
            meetingInfoId = data?.meetingInfoId.orEmpty()
        }
        dmmci.show(childFragmentManager)
    }

    /**
     * On confirm the mode is set to 2, the content is reloaded, and the OKR import dialog opens.
     * These three run in this order without waiting for each other.
     */
    private fun showOKREnsureDialog(title: String, content: String) {
        val dialog= MeetingSkipOverDialog.newInstance(title, content)
        dialog.sureCallback={
            modifyMeetingType(2)
            getMeetingUserContent()
            importOkr()
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Mirror of the OKR switch: type 1, a reload, then the summary import.
     */
    private fun showConclusionEnsureDialog(title: String, content: String) {
        val dialog= MeetingSkipOverDialog.newInstance(title, content)
        dialog.sureCallback={
            modifyMeetingType(1)
            getMeetingUserContent()
            importConclusion()
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Re-import only; the content type stays as it is.
     */
    private fun showEnsureDialog(title: String, content: String) {
        val dialog= MeetingSkipOverDialog.newInstance(title, content)
        dialog.sureCallback={
            importConclusion()
        }
        dialog.show(childFragmentManager)
    }
    /**
     * Used from the initial chooser. A non-empty pick creates the content record as OKR type,
     * appends to fieldOkrList and saves. The dialog is not dismissed here, unlike importOkr.
     */
    private fun importMeetingOkr() {
        val dialog =
            ConclusionImportOkrDialog.newInstance()
        dialog.callback = { modelList: List<TargetPojo> ->
            if (modelList.isNotEmpty()) {
                getMeetingInfoUserContentSave(2)
                fieldOkrList.addAll(modelList)
                modifyMeetingContent(2)
            }
        }
        dialog.show(childFragmentManager)
    }

    private fun modifyMeetingType(contentType: Int){
        // Only the content type changes in this request; the content itself is carried by
        // modifyMeetingContent.
        meetVm.modifyMeetingType(MeetingInfoUserContentSaveModel(meetingInfoUserContentId, contentType = contentType))

    }

    private fun getMeetingInfoUserContentSave(contentType: Int){
        // Creates the content record for this user with the given type; its id returns through
        // meetingInfoUserContentSave.
        meetVm.meetingInfoUserContentSave(MeetingInfoUserContentSave(data?.meetingId,data?.meetingInfoId,userId,contentType))

    }

    // Fills the custom fields of the template with the values saved in the conclusion details.
    private fun handleDetails(taskDetai: ConclusionDetailsModel?, fieldDic: ConclusionMouldDetailsModel?) {
        // Fills each template field from the value whose fieldId equals the field's id; only the
        // first match is used. Files, pictures and tasks are decoded and appended to the existing
        // list. Multiple choice is cleared before appending. Single choice and plain values are
        // stored as text, with "--" for a null value. Each decode sits in its own try, so one bad
        // value leaves the other fields intact.
        fieldDic?.customFieldsInfoArray?.forEach {
            when (it.fieldAttribute) {
                "picture", "file" -> {
                    val fileList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    try {
                        fileList?.let { it1 -> it.fileList.addAll(Gson().fromJson<List<AnnexInfoModel>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的文件转换错误")
                    }
                }
                "multipleChoice" -> {
                    it.choiceList.clear()
                    val choiceList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    try {
                        choiceList?.let { it1 -> it.choiceList.addAll(Gson().fromJson<List<String>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的多选转换错误")
                    }
                }
                "singleChoice" -> {
                    val choiceList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    if (choiceList == null) {
                        // With no saved value the field keeps whatever contentValue it already
                        // had.
                        return@forEach
                    }
                    try {
                        it.contentValue = choiceList
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的单选转换错误")
                    }
                }
                "task" -> {
                    val taskList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    try {
                        taskList?.let { it1 -> it.taskList.addAll(Gson().fromJson<List<TaskInfoModel>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的任务转换错误")
                    }
                }
                "okrt" -> {
                    // OKR fields decode the objective list. Then extendValueArray adds the
                    // template-side explanation (type 1) and problem (type 2) to objectives
                    // (businessType 1) and key results (businessType 2). Problem solutions unpack
                    // as in setOkrExplain: 1 plan, 2 tasks, 3 projects, 4 schedules.
                    if (taskDetai == null) {
                        return@forEach
                    }
                    val okrList = taskDetai.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0) ?: return@forEach
                    try {
                        okrList.fieldValue?.let { it1 -> it.okrList.addAll(Gson().fromJson<List<TargetPojo>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的okr转换错误")
                    }

                    // A separate try from the decode above, so objectives still show when only the
                    // extra explanation data fails.
                    try {
                        it.okrList.forEach { pojo ->
                            okrList.extendValueArray?.filter { ext ->
                                ext.businessId == pojo.id && ext.businessType == 1
                            }?.forEach { value ->
                                when (value.type) {
                                    1 -> {
                                        pojo.objExpendId = value.id
                                        pojo.objExpend = value.content
                                    }
                                    2 -> {
                                        pojo.objProblemId = value.id
                                        pojo.objProblem = value.content
                                        value.extendSolutionArray?.forEach { value1 ->
                                            when (value1.type) {
                                                1 -> {
                                                    pojo.planContent = value1.solution
                                                }
                                                2 -> {
                                                    pojo.taskList = Gson().fromJson("${value1.solution}")
                                                }
                                                3 -> {
                                                    pojo.projectList = Gson().fromJson("${value1.solution}")
                                                }
                                                4 -> {
                                                    pojo.scheduleList = Gson().fromJson("${value1.solution}")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Key results are matched with businessType 2 here, unlike the
                            // replenish records, where key results use 1.
                            pojo.keyresultsList.forEach { it1 ->
                                okrList.extendValueArray?.filter { ext ->
                                    ext.businessId == it1.id && ext.businessType == 2
                                }?.forEach { value ->
                                    when (value.type) {
                                        1 -> {
                                            it1.krExpendId = value.id
                                            it1.krExpend = value.content
                                        }
                                        2 -> {
                                            it1.krProblemId = value.id
                                            it1.krProblem = value.content
                                            value.extendSolutionArray?.forEach { value1 ->
                                                when (value1.type) {
                                                    1 -> {
                                                        it1.planContent = value1.solution
                                                    }
                                                    2 -> {
                                                        it1.taskList = Gson().fromJson("${value1.solution}")
                                                    }
                                                    3 -> {
                                                        it1.projectList = Gson().fromJson("${value1.solution}")
                                                    }
                                                    4 -> {
                                                        it1.scheduleList = Gson().fromJson("${value1.solution}")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        println("小结okr新加字段转换错误")
                    }
                }
                else -> {
                    if (taskDetai == null) {
                        return@forEach
                    }
                    val value = taskDetai.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0) ?: return@forEach
                    // Fields of any attribute not handled above show "--" when the saved value is
                    // null.
                    it.contentValue = value.fieldValue ?: "--"
                }
            }
        }

        // Makes the filled template current, so setConclusionData reads the same object
        // afterwards.
        fieldDic?.let { conclusionModel = it }
    }

    // Routes an attachment to the right preview: office/text files are fetched
    // for preview, images open the picture viewer, anything else is unsupported.
    private fun go2Preview(model: AnnexInfoModel?) {
        if (model != null && model.mimeType != null) {
            // mimeType is compared exactly as stored. Office and text types ask ConclusionVM for a
            // preview URL and return silently when there is no downloadUrl. jpg, png and jpeg open
            // the picture viewer. Anything else, including "PDF" in capitals, goes to the
            // unsupported screen.
            when (model.mimeType!!) {
                "doc",
                "xls",
                "ppt",
                "pdf",
                "txt",
                "docx",
                "xlsx",
                "pptx",
                -> {
                    conclusionVM.getPreviewFile(model.downloadUrl ?: return)
                }

                "jpg",
                "png",
                "jpeg",
                -> {
                    val intent = Intent(context, PreviewPictureActivity::class.java)
                    intent.putExtra("model", Gson().toJson(model))
                    startActivity(intent)
                }

                else -> {
                    val intent = Intent(context, PreviewUnsupportedActivity::class.java)
                    intent.putExtra("model", Gson().toJson(model))
                    startActivity(intent)
                }
            }
        } else {
            // A null attachment or mimeType also opens the unsupported screen; with a null model
            // the extra is the JSON for null.
            val intent = Intent(context, PreviewUnsupportedActivity::class.java)
            intent.putExtra("model", Gson().toJson(model))
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerBroadcast in initView; after this, "commentRefresh" broadcasts no
        // longer reload content.
        context?.unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held. Later binding?. calls become
        // no-ops until the view is created again.
        binding = null
    }
}
