/*
 * Shows one attendee's meeting content for viewing, loaded by meeting info id and that attendee's
 * user id, with a read-count badge and entry points for comments. Intent extras feed initView,
 * which starts two MeetingVm requests, and initObserve renders whichever result arrives. A
 * contentType of 1 picks the custom-field layout and any other value picks the objective list. For
 * custom fields, handleDetails first copies summary detail values into the template fields, then
 * setDefineExplain overlays meeting explanations, problems, visibility flags and comment counts;
 * setOkrExplain applies the same kind of overlay to the objective list. Adapter click positions
 * index the shared fieldList and fieldOkrList, and an OTHER_COMMENT_REFRESH broadcast refetches
 * the content so that everything is redrawn.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityTuijinOtherDetailsBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.MeetingInfoUserContentModify
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.dialog.MeetingCommentListDialog
import com.torromex.okrt.android.ui.vm.MeetingVm
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * Screen state is held in mutable fields that the content observer rewrites on every delivery. The
 * click handlers read that state later, so the lists they index must stay in step with the rows
 * the adapters show.
 */
class ActivityTuiJinOtherDetails : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs. Any earlier access throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    lateinit var binding: ActivityTuijinOtherDetailsBinding
    /**
     * Read from the "data" extra. A missing extra leaves this null, which makes userId the text
     * "null" and sends an empty attendUserId to the who-saw-me dialog.
     */
    private var attendUser: AttendUser? = null
    /**
     * Read from the "bean" extra. Its meetingInfoId keys both requests, and its meetingId and
     * meetingInfoId go to the comment dialog.
     */
    var bean: MeetingInfo? = null
    /**
     * Created lazily on first access with this activity as the ViewModelProvider owner. The first
     * access is getMeetingUserContent inside initView.
     */
    val meetVm by lazy { ViewModelProvider(this)[MeetingVm::class.java] }

    /**
     * Both models come from the parsed content JSON in the observer, and they are replaced only
     * when the content string is not empty. handleDetails receives conclusionModel as its template
     * and writes the detail values into that same object.
     */
    var detailsModel: ConclusionDetailsModel? = null
    var conclusionModel: ConclusionMouldDetailsModel? = null

    //小结自定义字段
    private val fieldAdapter by lazy {
        // Adapter for the custom-field layout. Its click callback positions are resolved against
        // fieldList.
        AdapterMeetingConclusionField()
    }

    //目标OKR字段
    private val fieldOkrAdapter by lazy {
        // Adapter for the objective layout. It is handed fieldOkrList itself, so setOkrExplain's
        // in-place edits on those objects are what it binds.
        AdapterMeetingImportOkr()
    }

    /**
     * Row source for custom-field clicks. setConclusionData sets it to the adapter's filtered
     * data, so itemPosition selects the same field the user tapped.
     */
    var fieldList: List<CustomFieldsInfoArray> = mutableListOf()//小结自定义字段数据

    /**
     * One list instance is kept for the whole screen. Each non-empty content delivery clears it
     * and refills it with okrDetail, so a refresh replaces the entries instead of appending to
     * them.
     */
    var fieldOkrList: MutableList<TargetPojo> = mutableListOf()//目标OKR字段数据

    /**
     * Built from attendUser?.attendUserId.toString(), so when there is no attendee it becomes the
     * four-letter text "null" rather than an empty string. It is sent to both requests.
     */
    var userId = ""

    /**
     * Latest content delivered by the view model, including null. setOkrExplain and
     * setDefineExplain read their replenish, permission and comment-count lists from here, so it
     * must be assigned before either of them runs.
     */
    private var meetingInfoUserContent: MeetingInfoUserContent? = null
    /**
     * Set from each non-null content delivery. gotoFieldComment passes it through toString, so it
     * is sent as "" before any content arrives.
     */
    private var meetingInfoUserContentId: String? = ""

    /**
     * Chooses the layout: 1 means custom fields and every other value means the objective list.
     * The observer overwrites it with contentType!!, which throws if the server omits the field.
     */
    var contentType: Int = 1

    companion object {
        /**
         * The broadcast action that makes this screen refetch the attendee's content, for example
         * after a comment is posted elsewhere.
         */
        const val OTHER_COMMENT_REFRESH = "otherCommentRefresh"
    }

    /**
     * Order matters here. The binding must exist before initView touches views. initView sends the
     * requests before initObserve attaches the observers. initClick registers adapter listeners
     * only after initView has attached the adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtileUseKt.setFullWindow(this)
        binding = ActivityTuijinOtherDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        registerBroadcast()
        initClick()
        initObserve()
    }

    /**
     * Reads the extras, fills the header, attaches both adapters and then starts the content and
     * read-count requests. Both requests use userId, so it must be set before they are sent.
     */
    private fun initView() {
        // The nullable cast yields null for a missing extra. An extra of another Serializable type
        // throws ClassCastException.
        attendUser = intent.getSerializableExtra("data") as AttendUser?
        bean = intent.getSerializableExtra("bean") as MeetingInfo?
        userId = attendUser?.attendUserId.toString()
        binding.tvOneselfName.text = attendUser?.name
        binding.ivOneselfImg.load(attendUser?.avatar)

        binding.rvMeetingFields.adapter = fieldAdapter
        binding.rvMeetingOkrFields.adapter = fieldOkrAdapter

        // The result comes back through meetVm.meetingInfoUserContent and is rendered in
        // initObserve.
        getMeetingUserContent()
        // The result comes back through meetVm.tuijinMeetingAbout and drives the count badge.
        getReadNum()
    }

    /**
     * Registers the receiver for OTHER_COMMENT_REFRESH only. onDestroy unregisters the same
     * receiver instance, so the two calls must stay paired.
     */
    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction(OTHER_COMMENT_REFRESH)
        registerReceiver(receiver, filter)
    }

    /**
     * Created when the activity is constructed, so it already exists by the time registerBroadcast
     * runs in onCreate.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Repeats the action check, so an intent without that action does nothing.
            if (TextUtils.equals(intent.action, OTHER_COMMENT_REFRESH)) {
                // Only the content request is repeated. The read count is not refreshed by this
                // broadcast.
                getMeetingUserContent()
            }
        }
    }


    /**
     * Wires the back button, the who-saw-me dialog and both adapters' comment icons. Each icon
     * maps to a businessType code that MeetingCommentListDialog receives as a string.
     */
    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        /**
         * 谁看过我弹框
         */
        binding.iconWhoSeeMe.setOnClickListener {
            // A missing attendee id or meeting info id is sent as "" rather than null.
            DialogWhoSeeMeMeeting().apply {
                attendUserId = attendUser?.attendUserId ?: ""
                meetId = bean?.meetingInfoId ?: ""
            }.show(supportFragmentManager)
        }

        /**
         * 小结自定义字段->目标Okr
         */
        fieldAdapter.setOnViewClickListener(object :
            AdapterMeetingConclusionField.OnViewClickListener {
            // itemPosition indexes fieldList, personPosition indexes that field's okrList, and
            // position indexes the objective's keyresultsList; childPosition is not read. An index
            // that does not match the current lists throws IndexOutOfBoundsException.
            override fun onViewClick(
                itemPosition: Int,
                personPosition: Int,
                position: Int,
                childPosition: Int,
                view: View
            ) {
                // Types 1 and 2 use ids from the meeting replenish records merged in
                // setDefineExplain. Types 3 and 4 use ids from the summary detail merged in
                // handleDetails. Type 5 is keyed by the objective itself, and type 0 by the field.
                when (view.id) {
                    /**
                     * 点击总评评论
                     */
                    R.id.cl_okr_comment -> {
                        // This is the only call that passes fieldId, so the dialog gets both the
                        // objective id and the id of its parent field. The objective id is used as
                        // the business id with type 5.
                        gotoFieldComment(fieldList[itemPosition].okrList[personPosition].id, 5,fieldList[itemPosition].id)
                    }
                    /**
                     * 点击目标解释评论
                     */
                    R.id.iv_meeting_obj_explain_comment -> {
                        // The let skips the dialog when no replenish record of replenishType 1
                        // matched this objective, because meetingObjExpendId is then unset.
                        fieldList[itemPosition].okrList[personPosition].meetingObjExpendId?.let {
                            gotoFieldComment(it, 1)
                        }
                    }
                    R.id.iv_meeting_obj_problem_comment -> {
                        fieldList[itemPosition].okrList[personPosition].meetingObjProblemId?.let {
                            gotoFieldComment(it, 2)
                        }
                    }
                    // objExpendId is filled in handleDetails from extendValueArray entries with
                    // businessType 1 and type 1, so the icon opens nothing when the summary has no
                    // such entry.
                    R.id.iv_obj_explain_comment -> {
                        fieldList[itemPosition].okrList[personPosition].objExpendId?.let {
                            gotoFieldComment(it, 3)
                        }
                    }
                    R.id.iv_obj_problem_comment -> {
                        fieldList[itemPosition].okrList[personPosition].objProblemId?.let {
                            gotoFieldComment(it, 4)
                        }
                    }

                    /**
                     * 点击关键结果评论
                     */
                    R.id.iv_meeting_kr_explain_comment -> {
                        // Key-result icons add position to pick the key result under the same
                        // objective. The four key-result codes mirror the objective codes 1 to 4.
                        fieldList[itemPosition].okrList[personPosition].keyresultsList[position].meetingKrExpendId?.let {
                            gotoFieldComment(it, 1)
                        }
                    }
                    R.id.iv_meeting_kr_problem_comment -> {
                        fieldList[itemPosition].okrList[personPosition].keyresultsList[position].meetingKrProblemId?.let {
                            gotoFieldComment(it, 2)
                        }
                    }
                    R.id.iv_kr_explain_comment -> {
                        fieldList[itemPosition].okrList[personPosition].keyresultsList[position].krExpendId?.let {
                            gotoFieldComment(it, 3)
                        }
                    }
                    R.id.iv_kr_problem_comment -> {
                        fieldList[itemPosition].okrList[personPosition].keyresultsList[position].krProblemId?.let {
                            gotoFieldComment(it, 4)
                        }
                    }
                    /**
                     * 点击状态可评论
                     */
                    R.id.iv_meeting_operate -> {
                        // Field-level comments use the field id as the business id with type 0.
                        // The same id and type are matched in setDefineExplain to fill the field's
                        // commentCount.
                        gotoFieldComment(fieldList[itemPosition].id, 0)
                    }
                }
            }
        })


        /**
         * 小结目标okr字段->目标Okr
         */
        fieldOkrAdapter.setOnViewClickListener(object : AdapterMeetingImportOkr.OnObjItemSelectedListener {
            // itemPosition indexes fieldOkrList and position indexes keyresultsList. This layout
            // exposes only meeting explanation (1) and meeting problem (2) comments, whose ids
            // come from setOkrExplain.
            override fun onSelected(
                view: View,
                itemPosition: Int,
                position: Int,
                childPosition: Int
            ) {
                when (view.id) {
                    /**
                     * 点击目标解释评论
                     */
                    R.id.iv_meeting_obj_explain_comment -> {
                        fieldOkrList[itemPosition].meetingObjExpendId?.let {
                            gotoFieldComment(it, 1)
                        }
                    }
                    R.id.iv_meeting_obj_problem_comment -> {
                        fieldOkrList[itemPosition].meetingObjProblemId?.let {
                            gotoFieldComment(it, 2)
                        }
                    }
                    /**
                     * 点击关键结果评论
                     */
                    R.id.iv_meeting_kr_explain_comment -> {
                        fieldOkrList[itemPosition].keyresultsList[position].meetingKrExpendId?.let {
                            gotoFieldComment(it, 1)
                        }
                    }
                    R.id.iv_meeting_kr_problem_comment -> {
                        fieldOkrList[itemPosition].keyresultsList[position].meetingKrProblemId?.let {
                            gotoFieldComment(it, 2)
                        }
                    }
                }
            }

        })

    }

    /**
     * The meeting ids and the content id go through toString, so a missing meeting or content id
     * reaches the dialog as "null". source is always "1".
     */
    private fun gotoFieldComment(
        businessId: String,
        businessType: Int,//0字段 1会议解释 2会议问题 3解释 4问题 5总评
        fieldId:String=""
    ) {
        // businessType is sent as its decimal text; for example, the overall-comment click sends
        // "5". fieldId stays "" for every click except the overall comment.
        MeetingCommentListDialog.getInstance(meetingId = bean?.meetingId.toString(),
            meetingInfoId = bean?.meetingInfoId.toString(),
            meetingInfoUserContentId = meetingInfoUserContentId.toString(),
            businessType = businessType.toString(),
            businessId = businessId,
            source = "1",
            fieldId =fieldId )
            .show(supportFragmentManager)
    }

    /**
     * Unlike getMeetingUserContent, this passes meetingInfoId without an empty-string fallback, so
     * a missing bean sends null. The s argument is fixed at "1".
     */
    private fun getReadNum() {
        meetVm.getTuiJinMeetingAboutInfo(
            meetingInfoId = bean?.meetingInfoId,
            s = "1",
            userId = userId
        )
    }

    /**
     * A missing bean sends "" as the meeting info id. The observer handles both a null result and
     * a result with empty content.
     */
    private fun getMeetingUserContent() {
        meetVm.getMeetingUserContent(
            meetingInfoId = bean?.meetingInfoId ?: "",
            userId = userId
        )
    }

    /**
     * Two observers are tied to this activity's lifecycle. One drives the count badge and the
     * other drives all the content rendering and the shared lists.
     */
    private fun initObserve() {
        meetVm.tuijinMeetingAbout.observe(this) {
            // A count of 0 hides the badge. Any other value is shown as its number; for example, 3
            // shows "3".
            if (it.readUserCount == 0) {
                binding.tvUnreadNum.visibility = View.GONE
            } else {
                binding.tvUnreadNum.text = it.readUserCount.toString()
                binding.tvUnreadNum.visibility = View.VISIBLE
            }
        }


        meetVm.meetingInfoUserContent.observe(this) {
            // The null case is cached too, so a later render does not reuse replenish or comment
            // data from an earlier response.
            meetingInfoUserContent = it
            if (it != null) {
                meetingInfoUserContentId = it.meetingInfoUserContentId
                contentType = it.contentType!!
                // An empty content string skips parsing. In that case conclusionModel,
                // detailsModel and fieldOkrList keep whatever an earlier delivery set.
                if (it.content != "") {
                    val content =
                        Gson().fromJson(it.content, MeetingInfoUserContentModify::class.java)
                    conclusionModel = content.conclusionMould
                    detailsModel = content.conclusionDetail
                    // Clearing first lets the same list instance, already held by fieldOkrAdapter,
                    // reflect only this response's objectives.
                    fieldOkrList.clear()
                    content.okrDetail?.let { it1 -> fieldOkrList.addAll(it1) }
                }
                // Each branch also sets the visibility of both lists, so switching contentType
                // between refreshes hides the other layout.
                if (contentType == 1) {
                    binding.rvMeetingFields.visibility = View.VISIBLE
                    binding.rvMeetingOkrFields.visibility = View.GONE
                    if (it.content != "") {
                        // The state is set before setConclusionData pushes data, so the adapter
                        // binds the new rows with it.
                        fieldAdapter.hideOrCommentState = 1
                        setConclusionData()
                    }
                } else {
                    binding.rvMeetingFields.visibility = View.GONE
                    binding.rvMeetingOkrFields.visibility = View.VISIBLE
                    if (it.content != "") {
                        fieldOkrAdapter.hideOrCommentState = 1
                        // The merge runs before setList because it edits the objects in
                        // fieldOkrList in place, adding meeting explanations, problems, solutions
                        // and comment counts.
                        setOkrExplain()
                        fieldOkrAdapter.setList(fieldOkrList)
                        fieldOkrAdapter.notifyDataSetChanged()
                    }

                }
            } else {
                // A null result shows the empty placeholder and hides the field list and the
                // rich-text view. The visibility of rvMeetingOkrFields is left as it was.
                binding.dataNull.root.visibility = View.VISIBLE
                binding.rvMeetingFields.visibility = View.GONE
                binding.meetingConclusionDetails.visibility = View.GONE
            }
        }
    }

    //总结
    private fun setConclusionData() {
        // handleDetails must run first, so the template fields carry their values and extension
        // ids before the overlay and filter below use them.
        handleDetails(detailsModel, conclusionModel)
        // fieldList is assigned here in case the rich-text branch is taken. The other branch
        // replaces it with the filtered adapter data.
        conclusionModel?.customFieldsInfoArray?.let {
            //小结自定义字段数据
            fieldList = it
        }
        // Template id "1" shows the first detail value as HTML in one view instead of the field
        // list. A missing first value is passed as the text "null", because of toString on null.
        if (detailsModel?.summarizeTemplateId == "1") {
            binding.meetingConclusionDetails.visibility = View.VISIBLE
            binding.rvMeetingFields.visibility = View.GONE
            binding.meetingConclusionDetails.setHtml(
                detailsModel?.fieldValueList?.getOrNull(0)?.fieldValue.toString()
            )
            // The editor is made non-editable, so this view only displays the HTML.
            binding.meetingConclusionDetails.setInputEnabled(false)
            binding.meetingConclusionDetails.setPadding(16, 18, 12, 0)
        } else {
            binding.meetingConclusionDetails.visibility = View.GONE
            binding.rvMeetingFields.visibility = View.VISIBLE
            //查询解释
            setDefineExplain()
            // Fields with isPublicHide equal to 1 are dropped, while 0 and null are kept. For
            // example, fields A(0), B(1), C(null) become A, C.
            fieldAdapter.setList(conclusionModel?.customFieldsInfoArray?.filter {
                it.isPublicHide != 1
            })
            // Resetting fieldList to the adapter's data keeps click positions aligned. In the
            // example above, tapping the second row resolves to C, not B.
            fieldList = fieldAdapter.data
        }
    }

    //目标okr
    private fun setOkrExplain() {
        // For each objective, replenish records with businessType 0 and a matching id fill the
        // meeting explanation (replenishType 1) or the meeting problem with its solutions
        // (replenishType 2). A second pass does the same for key results with businessType 1. A
        // later matching record overwrites an earlier one. Comment counts are applied at the end
        // because they match against ids set in these passes.
        for (obj in fieldOkrList) {
            (meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
                if (list.isNotEmpty()) {
                    for (content in list) {//查询解释  解决方案
                        if (content.businessId == obj.id) {
                            if (content.businessType == 0) {//目标
                                // The state becomes 2 whenever any objective record matches,
                                // whatever its replenishType.
                                obj.meetingObjExplainState = 2
                                when (content.replenishType) {
                                    1 -> {//目标解释
                                        obj.meetingObjExpendId =
                                            content.meetingInfoUserContentReplenishId
                                        obj.meetingObjExpend = content.replenishContent
                                    }
                                    2 -> {//目标问题
                                        obj.meetingObjProblemId =
                                            content.meetingInfoUserContentReplenishId
                                        obj.meetingObjProblem = content.replenishContent
                                        // Solution types map as follows: 1 is plan text, 2 a task
                                        // list, 3 a project list and 4 a schedule list. Types 2 to
                                        // 4 are JSON parsed into the property's declared type
                                        // through kotson's reified fromJson.
                                        for (solution in content.meetingInfoUserContentSolutionList) {//目标问题解决方案
                                            when (solution.solutionType) {
                                                1 -> {
                                                    obj.meetingPlanContent =
                                                        solution.solutionContent
                                                }
                                                2 -> {
                                                    // An empty solution string leaves the previously
                                                    // held list unchanged instead of being parsed.
                                                    if (solution.solutionContent != "") {
                                                        obj.meetingTaskList =
                                                            Gson().fromJson(
                                                                solution.solutionContent.toString()
                                                            )
                                                    }
                                                }
                                                3 -> {
                                                    if (solution.solutionContent != "") {
                                                        obj.meetingProjectList =
                                                            Gson().fromJson(
                                                                solution.solutionContent.toString()
                                                            )
                                                    }
                                                }
                                                4 -> {
                                                    if (solution.solutionContent != "") {
                                                        obj.meetingScheduleList =
                                                            Gson().fromJson(
                                                                solution.solutionContent.toString()
                                                            )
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
            })
                      (meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
                              if (list.isNotEmpty()) {
                                  // Key results are looped on the outside and records on the
                                  // inside, so each key result is compared against every record.
                                  for (krPojo in obj.keyresultsList) {
                                      for (content in list) {//查询解释  解决方案
                                          if (content.businessId == krPojo.id) {
                                              if (content.businessType == 1) {//关键结果
                                                  // Key results reuse meetingObjExplainState and set
                                                  // it to 2 on any match.
                                                  krPojo.meetingObjExplainState = 2
                                                  when (content.replenishType) {
                                                      1 -> {//关键结果解释
                                                          krPojo.meetingKrExpendId =
                                                              content.meetingInfoUserContentReplenishId
                                                          krPojo.meetingKrExpend =
                                                              content.replenishContent
                                                      }
                                                      2 -> {//关键结果问题
                                                          krPojo.meetingKrProblemId =
                                                              content.meetingInfoUserContentReplenishId
                                                          krPojo.meetingKrProblem =
                                                              content.replenishContent
                                                          for (solution in content.meetingInfoUserContentSolutionList) {//关键结果问题解决方案
                                                              when (solution.solutionType) {
                                                                  1 -> {
                                                                      krPojo.meetingPlanContent =
                                                                          solution.solutionContent
                                                                  }
                                                                  // This branch parses the solution text without
                                                                  // checking for an empty string first.
                                                                  2 -> {
                                                                      krPojo.meetingTaskList =
                                                                          Gson().fromJson(
                                                                              solution.solutionContent.toString()
                                                                          )
                                                                  }
                                                                  3 -> {
                                                                      krPojo.meetingProjectList =
                                                                          Gson().fromJson(
                                                                              solution.solutionContent.toString()
                                                                          )
                                                                  }
                                                                  4 -> {
                                                                      krPojo.meetingScheduleList =
                                                                          Gson().fromJson(
                                                                              solution.solutionContent.toString()
                                                                          )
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
                            })
        }
        //解释，问题查看信息评论
        (meetingInfoUserContent?.meetingInfoUserContentCommentCountList)?.let { it ->
            if (it.isNotEmpty()) {
                // Every objective is checked against every count record. Type 1 matches meeting
                // explanation ids and type 2 matches meeting problem ids, on both the objective
                // and its key results.
                for (obj in fieldOkrList) {//目标查询评论数量
                    for (comment in it) {
                        when (comment.businessType) {//1会议解释 2会议问题
                            1 -> {
                                if (comment.businessId == obj.meetingObjExpendId) {//目标解释
                                    // commentCount!! throws if a matching record has no count.
                                    // Nothing in this method catches that.
                                    obj.meetingExpendCommentCount = comment.commentCount!!
                                }
                                for (krPojo in obj.keyresultsList) {
                                    if (comment.businessId == krPojo.meetingKrExpendId) {//关键结果
                                        krPojo.meetingExtendKrCommentCount = comment.commentCount!!
                                    }
                                }
                            }
                            2 -> {
                                if (comment.businessId == obj.meetingObjProblemId) {//目标问题
                                    obj.meetingProblemCommentCount = comment.commentCount!!
                                }
                                for (krPojo in obj.keyresultsList) {
                                    if (comment.businessId == krPojo.meetingKrProblemId) {//关键结果
                                        krPojo.meetingProblemKrCommentCount = comment.commentCount!!
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    //自定义字段的解释、公开状态和评论数
    private fun setDefineExplain() {
        // Applies the same replenish merge to each custom field's objectives, then applies the
        // visibility flags and comment counts to fields, objectives and key results. orEmpty makes
        // a null field array a no-op.
        for (field in conclusionModel?.customFieldsInfoArray.orEmpty()) {
            // The try covers one field at a time. An exception, for example from a malformed
            // solution JSON, skips the rest of that field's objectives and moves on to the next
            // field.
            try {
                for (obj in field.okrList) {
                    (meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
                        if (list.isNotEmpty()) {
                            for (content in list) {//查询解释  解决方案
                                if (content.businessId == obj.id) {
                                    if (content.businessType == 0) {//目标
                                        // The mapping is the same as in setOkrExplain:
                                        // replenishType 1 is the explanation and 2 is the problem
                                        // with its solutions, and any match sets the state to 2.
                                        obj.meetingObjExplainState = 2
                                        when (content.replenishType) {
                                            1 -> {//目标解释
                                                obj.meetingObjExpendId =
                                                    content.meetingInfoUserContentReplenishId
                                                obj.meetingObjExpend = content.replenishContent
                                            }
                                            2 -> {//目标问题
                                                obj.meetingObjProblemId =
                                                    content.meetingInfoUserContentReplenishId
                                                obj.meetingObjProblem = content.replenishContent
                                                for (solution in content.meetingInfoUserContentSolutionList) {//目标问题解决方案
                                                    when (solution.solutionType) {
                                                        1 -> {
                                                            obj.meetingPlanContent =
                                                                solution.solutionContent
                                                        }
                                                        2 -> {
                                                            obj.meetingTaskList =
                                                                Gson().fromJson(
                                                                    solution.solutionContent.toString()
                                                                )
                                                        }
                                                        3 -> {
                                                            obj.meetingProjectList =
                                                                Gson().fromJson(
                                                                    solution.solutionContent.toString()
                                                                )
                                                        }
                                                        4 -> {
                                                            obj.meetingScheduleList =
                                                                Gson().fromJson(
                                                                    solution.solutionContent.toString()
                                                                )
                                                        }
                                                    }
                                                }


                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })

                    (meetingInfoUserContent?.meetingInfoUserContentReplenishList?.let { list ->
                        if (list.isNotEmpty()) {
                            // This handles key results of this objective that have businessType 1
                            // records. It runs in the same try as the objective pass above.
                            for (krPojo in obj.keyresultsList) {
                                for (content in list) {//查询解释  解决方案
                                    if (content.businessId == krPojo.id) {
                                        if (content.businessType == 1) {//关键结果
                                            krPojo.meetingObjExplainState = 2
                                            when (content.replenishType) {
                                                1 -> {//关键结果解释
                                                    krPojo.meetingKrExpendId =
                                                        content.meetingInfoUserContentReplenishId
                                                    krPojo.meetingKrExpend = content.replenishContent
                                                }
                                                2 -> {//关键结果问题
                                                    krPojo.meetingKrProblemId =
                                                        content.meetingInfoUserContentReplenishId
                                                    krPojo.meetingKrProblem = content.replenishContent
                                                    for (solution in content.meetingInfoUserContentSolutionList) {//关键结果问题解决方案
                                                        when (solution.solutionType) {
                                                            1 -> {
                                                                krPojo.meetingPlanContent =
                                                                    solution.solutionContent
                                                            }
                                                            2 -> {
                                                                krPojo.meetingTaskList =
                                                                    Gson().fromJson(
                                                                        solution.solutionContent.toString()
                                                                    )
                                                            }
                                                            3 -> {
                                                                krPojo.meetingProjectList =
                                                                    Gson().fromJson(
                                                                        solution.solutionContent.toString()
                                                                    )
                                                            }
                                                            4 -> {
                                                                krPojo.meetingScheduleList =
                                                                    Gson().fromJson(
                                                                        solution.solutionContent.toString()
                                                                    )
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
                    })


                }
            } catch (e: Exception) {
                // The failure is only printed to standard output. The fields already merged keep
                // their values.
                println("小结okr新加字段转换错误")
            }

        }
        //设置是否公开
        (meetingInfoUserContent?.meetingInfoUserContentPermissionList)?.let { it ->
            if (it.isNotEmpty()) {

                // Every permission record is compared against every field. Type 0 sets the field's
                // isPublicHide, which setConclusionData then filters on. Types 1 and 2 set open
                // states by matching the explanation and problem ids from handleDetails.
                conclusionModel?.customFieldsInfoArray?.let { field ->
                    for (obj in field) {
                        for (permissionObj in it) {
                            when (permissionObj.businessType) {
                                0 -> {//最外层
                                    if (permissionObj.businessId == obj.id) {
                                        obj.isPublicHide = permissionObj.publicHide
                                    }
                                }
                                1 -> {//目标解释
                                    for (objTarget in obj.okrList) {
                                        if (permissionObj.businessId == objTarget.objExpendId) {
                                            // publicHide!! throws on a null flag. Unlike the merge
                                            // above, this block is not inside a try.
                                            objTarget.expendOpenState = permissionObj.publicHide!!
                                        }
                                        for (krObj in objTarget.keyresultsList) {
                                            if (permissionObj.businessId == krObj.krExpendId) {
                                                krObj.expendKrOpenState = permissionObj.publicHide!!
                                            }
                                        }
                                    }
                                }
                                2 -> {//目标问题
                                    for (objTarget in obj.okrList) {
                                        if (permissionObj.businessId == objTarget.objProblemId) {
                                            objTarget.problemOpenState = permissionObj.publicHide!!
                                        }
                                        for (krObj in objTarget.keyresultsList) {
                                            if (permissionObj.businessId == krObj.krProblemId) {
                                                krObj.problemKrOpenState = permissionObj.publicHide!!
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
        //解释，问题查看信息评论
        (meetingInfoUserContent?.meetingInfoUserContentCommentCountList)?.let { it ->
            if (it.isNotEmpty()) {
                // Type 0 targets the field, types 1 and 2 target the meeting replenish ids, and
                // types 3 and 4 target the summary detail ids. Each count can be opened from the
                // matching click code in initClick.
                conclusionModel?.customFieldsInfoArray?.let { field ->
                    for (obj in field) {

                        for (commentCount in it) {
                            when (commentCount.businessType) {
                                0 -> {//最外层
                                    if (commentCount.businessId == obj.id) {
                                        // The field-level count is assigned without !!, so a null
                                        // count stays null. The other branches below throw on a
                                        // null count.
                                        obj.commentCount = commentCount.commentCount
                                    }
                                }
                                1 -> { //目标解释
                                    for (objTarget in obj.okrList) {
                                        if (commentCount.businessId == objTarget.meetingObjExpendId) {//目标
                                            objTarget.meetingExpendCommentCount =
                                                commentCount.commentCount!!
                                        }
                                        for (krObj in objTarget.keyresultsList) {
                                            if (commentCount.businessId == krObj.meetingKrExpendId) {//关键结果
                                                krObj.meetingExtendKrCommentCount =
                                                    commentCount.commentCount!!
                                            }
                                        }
                                    }
                                }
                                2 -> {//目标问题
                                    for (objTarget in obj.okrList) {
                                        if (commentCount.businessId == objTarget.meetingObjProblemId) {//目标
                                            objTarget.meetingProblemCommentCount =
                                                commentCount.commentCount!!
                                        }
                                        for (krObj in objTarget.keyresultsList) {
                                            if (commentCount.businessId == krObj.meetingKrProblemId) {//关键结果
                                                krObj.meetingProblemKrCommentCount =
                                                    commentCount.commentCount!!
                                            }
                                        }
                                    }
                                }
                                // Type 3 compares against objExpendId and krExpendId, which
                                // handleDetails copied from extendValueArray.
                                3 -> {//目标解释
                                    for (objTarget in obj.okrList) {
                                        if (commentCount.businessId == objTarget.objExpendId) {

                                            objTarget.expendCommentCount = commentCount.commentCount!!
                                        }

                                        for (krObj in objTarget.keyresultsList) {
                                            if (commentCount.businessId == krObj.krExpendId) {
                                                krObj.expendKrCommentCount =
                                                    commentCount.commentCount!!
                                            }
                                        }
                                    }
                                }
                                // Type 4 compares against objProblemId and krProblemId from the
                                // same extendValueArray merge.
                                4 -> {//目标问题
                                    for (objTarget in obj.okrList) {
                                        if (commentCount.businessId == objTarget.objProblemId) {
                                            objTarget.problemCommentCount = commentCount.commentCount!!
                                        }

                                        for (krObj in objTarget.keyresultsList) {
                                            if (commentCount.businessId == krObj.krProblemId) {
                                                krObj.problemKrCommentCount = commentCount.commentCount!!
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

    }

    //把小结详情里的字段值填充到模板字段中
    private fun handleDetails(taskDetai: ConclusionDetailsModel?, fieldDic: ConclusionMouldDetailsModel?) {
        //循环所有模板
        fieldDic?.customFieldsInfoArray?.let {
            // Each template field is paired with the detail value whose fieldId equals the field
            // id. How that value is decoded depends on fieldAttribute.
            for (customFieldsInfoArray in it) {
                when (customFieldsInfoArray.fieldAttribute) {
                    "okrt" -> { //okr文件
                        // find returns the first match only, so a duplicate fieldId in
                        // fieldValueList is ignored.
                        val fieldDataDic = taskDetai?.fieldValueList?.find {
                            it.fieldId == customFieldsInfoArray.id
                        }
                        if (fieldDataDic != null) {
                            val fieldValue = fieldDataDic.fieldValue
                            if (fieldValue != null) {
                                try {
                                    // Parsed objectives are appended to okrList. Repeated calls on
                                    // one template would therefore duplicate them, and only a
                                    // fresh parse of the content, as done in the observer, avoids
                                    // that.
                                    customFieldsInfoArray.okrList.addAll(
                                        Gson().fromJson<MutableList<TargetPojo>>(
                                            fieldValue
                                        )
                                    )
                                } catch (error: Exception) {
                                    println("小结详情数据的okr转换错误")
                                }
                            }
                        }

                        // This try also runs when no value was found. In that case the loop walks
                        // whatever okrList already holds, and the null checks inside skip the
                        // extension merge.
                        try {
                            for (obj in customFieldsInfoArray.okrList) {

                                if (fieldDataDic != null) {
                                    fieldDataDic.extendValueArray?.let { extendValueArray ->
                                        extendValueArray
                                            .filter { // 筛选出objId对应的解释和问题内容
                                                // In extendValueArray, businessType 1 marks an
                                                // objective and 2 a key result, while type 1 marks
                                                // an explanation and 2 a problem. For example, the
                                                // entry {businessId = obj.id, businessType = 1, type
                                                // = 2} sets objProblemId and objProblem.
                                                it.businessId == obj.id && it.businessType == 1//1 目标  2 关键结果
                                            }
                                            .forEach {
                                                when (it.type) {
                                                    1 -> {//目标解释
                                                        obj.objExpendId = it.id
                                                        obj.objExpend = it.content
                                                    }
                                                    2 -> {//目标问题
                                                        obj.objProblemId = it.id
                                                        obj.objProblem = it.content
                                                        // Solution types are 1 for plan text, 2 for tasks, 3
                                                        // for projects and 4 for schedules. Types 2 to 4 are
                                                        // JSON text parsed into the target property's type.
                                                        it.extendSolutionArray?.let { solution ->  //目标问题的解决方案
                                                            for (model in solution) {
                                                                when (model.type) {
                                                                    1 -> {
                                                                        obj.planContent = model.solution
                                                                    }
                                                                    2 -> {
                                                                        obj.taskList =
                                                                            Gson().fromJson(
                                                                                model.solution.toString()
                                                                            )
                                                                    }
                                                                    3 -> {

                                                                        obj.projectList =
                                                                            Gson().fromJson(
                                                                                model.solution.toString()
                                                                            )
                                                                    }
                                                                    4 -> {
                                                                        obj.scheduleList =
                                                                            Gson().fromJson(
                                                                                model.solution.toString()
                                                                            )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                }

                                // Key results get the same merge, using entries with businessType
                                // 2 whose businessId equals the key result id.
                                for (keyResult in obj.keyresultsList) {
                                    if (fieldDataDic != null) {
                                        if (fieldDataDic.extendValueArray != null) {
                                            fieldDataDic.extendValueArray!!
                                                .filter {
                                                    // 筛选出objId对应的解释和问题内容
                                                    it.businessId == keyResult.id && it.businessType == 2//1 目标  2 关键结果
                                                }
                                                .forEach {
                                                    when (it.type) {
                                                        1 -> {//关键结果解释
                                                            keyResult.krExpendId = it.id
                                                            keyResult.krExpend = it.content
                                                        }
                                                        2 -> {//关键结果问题
                                                            keyResult.krProblemId = it.id
                                                            keyResult.krProblem = it.content
                                                            // orEmpty lets a problem entry without solutions
                                                            // just set the text and the id.
                                                            for (model in it.extendSolutionArray.orEmpty()) {
                                                                when (model.type) {
                                                                    1 -> {
                                                                        keyResult.planContent = model.solution
                                                                    }
                                                                    2 -> {
                                                                        keyResult.taskList =
                                                                            Gson().fromJson(
                                                                                model.solution.toString()
                                                                            )
                                                                    }
                                                                    3 -> {
                                                                        keyResult.projectList =
                                                                            Gson().fromJson(
                                                                                model.solution.toString()
                                                                            )
                                                                    }
                                                                    4 -> {
                                                                        keyResult.scheduleList =
                                                                            Gson().fromJson(
                                                                                model.solution.toString()
                                                                            )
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
                        } catch (error: Exception) {
                            println("小结okr新加字段转换错误")
                        }
                    }
                    "task" -> {
                        // A present value is parsed as a task list and appended to the field's
                        // taskList. A parse failure is printed and the list is left as it was.
                        val fieldDataDic = taskDetai?.fieldValueList?.firstOrNull {
                            it.fieldId == customFieldsInfoArray.id// 获取指定 fieldId 的数据
                        }?.fieldValue// 获取对应的 FieldData 或 null

                        if (fieldDataDic != null) {
                            try {
                                customFieldsInfoArray.taskList.addAll(
                                    Gson().fromJson<MutableList<TaskInfoModel>>(
                                        fieldDataDic
                                    )
                                )
                            } catch (error: Exception) {
                                println("小结详情数据的任务转换错误")
                            }
                        }

                    }
                    "singleChoice" -> {//单选
                        // The raw value is stored as the selection text without parsing.
                        val fieldDataDic = taskDetai?.fieldValueList?.firstOrNull {
                            it.fieldId == customFieldsInfoArray.id// 获取指定 fieldId 的数据
                        }?.fieldValue// 获取对应的 FieldData 或 null

                        if (fieldDataDic != null) {
                            try {
                                customFieldsInfoArray.contentValue = fieldDataDic
                            } catch (error: Exception) {
                                println("小结详情数据的单选转换错误")
                            }
                        }

                    }
                    "multipleChoice" -> {//多选
                        //多选内容
                        customFieldsInfoArray.choiceList.clear()
                        // choiceList was cleared just above, so this is the only list-valued field
                        // type that does not accumulate across calls. A missing value leaves it
                        // empty.
                        val fieldDataDic = taskDetai?.fieldValueList?.firstOrNull {
                            it.fieldId == customFieldsInfoArray.id// 获取指定 fieldId 的数据
                        }?.fieldValue// 获取对应的 FieldData 或 null
                        fieldDataDic?.let {
                            try {
                                customFieldsInfoArray.choiceList
                                    .addAll(
                                        Gson().fromJson<MutableList<String>>(
                                            fieldDataDic
                                        )
                                    )
                            } catch (error: Exception) {
                                println("小结详情数据的多选转换错误")
                            }

                        }
                    }
                    "picture", "file" -> {//文件，图片
                        // Pictures and files share one decoder that appends to fileList.
                        val fieldDataDic = taskDetai?.fieldValueList?.firstOrNull {
                            it.fieldId == customFieldsInfoArray.id// 获取指定 fieldId 的数据
                        }?.fieldValue// 获取对应的 FieldData 或 null
                        fieldDataDic?.let {
                            try {//文件列表
                                customFieldsInfoArray.fileList
                                    .addAll(
                                        Gson().fromJson<MutableList<AnnexInfoModel>>(
                                            fieldDataDic
                                        ))
                            } catch (error: Exception) {
                                println("小结详情数据的文件转换错误")
                            }
                        }
                    }
                    else -> {
                        // Every other attribute stores the text as it is. A found entry with a
                        // null value shows "--", while a field with no entry keeps its existing
                        // contentValue.
                        val fieldDataDic = taskDetai?.fieldValueList?.firstOrNull {
                            it.fieldId == customFieldsInfoArray.id// 获取指定 fieldId 的数据
                        }

                        if (fieldDataDic != null) {
                            customFieldsInfoArray.contentValue = fieldDataDic.fieldValue ?: "--"
                        }
                    }
                }
            }
        }

        //赋值
        if (fieldDic != null) {
            // The caller passes conclusionModel itself, so this normally reassigns the same
            // object, and a null template leaves the current model untouched.
            this.conclusionModel = fieldDic
        }
    }

    /**
     * This unregisters the receiver registered in onCreate, so that no refresh can reach the
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
