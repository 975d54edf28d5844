package com.torromex.okrt.android.ui.meeting

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.FragmentMeetingAdvanceBinding
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.CustomFieldsInfoArray
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.torromex.okrt.android.ui.base.BaseFragment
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
import com.google.gson.Gson
import java.util.Calendar

/**
 * Handles taps for one user's section of a meeting conclusion, coming from two lists. In the
 * custom-field list each row indexes fieldList and nests OKRs, KRs and their items. In the
 * imported-OKR list each row is an OKR from getFieldOkrList(). Handlers change the shared model
 * objects in place and rebind only the tapped row.
 */
class FragmentMeetingOneSelfAdvance : BaseFragment() {
    private var binding: FragmentMeetingAdvanceBinding? = null

    /**
     * 0 enables the editor, import-history and plan-delete taps in both listeners; any other value
     * leaves those taps inert.
     */
    private var hideOrCommentState = 0

    var meetingInfoUserContent: MeetingInfoUserContent? = null

    private var selectedAnnex: AnnexInfoModel? = null

    /**
     * Field-list itemPosition indexes this list directly, so it must hold the same rows the field
     * adapter shows. Most lookups use [] and throw when the index is out of range.
     */
    var fieldList: List<CustomFieldsInfoArray> = ArrayList()

    /***
     * 1.计划 2.任务 3.项目 4.日程
     */
    private var solutionType = 0

    /**
     * Launched for CreateScheduleActivity. It must be assigned, through registerForActivityResult,
     * before the fragment starts; launching it while uninitialized throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startScheduleActivity: ActivityResultLauncher<Intent>

    /**
     * Wires the header switches, the complete and edit buttons, and the tap listeners of both
     * adapters.
     */
    private fun initClick() {
        binding?.apply {

            tvImportConclusion.setOnClickListener {
                // Each switch flips only its own selected state. initReplenishmentState then reads
                // the switches to rebuild the section, so the flip must come first.
                it.isSelected = !it.isSelected
                initReplenishmentState()
            }
            tvImportOkr.setOnClickListener {
                it.isSelected = !it.isSelected
                initReplenishmentState()
            }
            tvImportConclusionOkr.setOnClickListener {
                it.isSelected = !it.isSelected
                initReplenishmentState()
            }

            tvSwitchConclusionOkr.setOnClickListener {
                it.isSelected = !it.isSelected
                initReplenishmentState()
            }

            tvMeetingComplete.setOnClickListener {
                conclusionVM.completeMeeting(dataInfo.infoYssId)
            }
            tvMeetingSelfEdit.setOnClickListener {
                // Disabled at once so repeated taps cannot send protectionRevolver twice; nothing
                // in this listener turns it back on.
                it.isEnabled = false
                conclusionVM.protectionRevolver(dataInfo.infoYssId, fieldList)
            }
        }

        getFieldAdapter().setOnViewClickListener(object :
            AdapterMeetingConclusionField.OnViewClickListener {

            // itemPosition indexes fieldList. personPosition indexes the row's okrList, or
            // fileList for annex taps. position is a KR index, or an item index when the item
            // hangs directly off the objective. childPosition is the item inside KR position, and
            // is -1 when there is no KR level.
            override fun onViewClick(
                itemPosition: Int,
                personPosition: Int,
                position: Int,
                childPosition: Int,
                view: View
            ) {
                when (view.id) {
                    R.id.annex_name, R.id.annex_pic -> {
                        // For annex taps personPosition indexes fileList, not an OKR. fileList is
                        // assumed non-null for any row that shows an annex.
                        selectedAnnex = fieldList[itemPosition].fileList!![personPosition]
                        go2Preview(selectedAnnex)
                    }
                    R.id.cl_okr_comment -> {
                        // Code 5 is the only comment call that also passes the field id; the
                        // others pass just the item id with codes 0 to 4.
                        gotoFieldComment(
                            fieldList[itemPosition].okrList!![personPosition].id,
                            5,
                            fieldList[itemPosition].id
                        )
                    }
                    R.id.tv_meeting_add_kr_explain -> {
                        // In the field list the state becomes 1 before the add request, and the
                        // delete handlers below set it back to 0. The last argument of
                        // addTargetExplain is 1 for a KR and 0 for an objective.
                        fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingObjExplainState =
                            1
                        addTargetExplain(
                            fieldList[itemPosition].id,
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].id,
                            1
                        )
                    }
                    R.id.tv_meeting_add_target_explain -> {
                        // Objective-level add. When the OKR index is stale, the id falls back to
                        // an empty string instead of throwing.
                        fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExplainState =
                            1
                        addTargetExplain(
                            fieldList[itemPosition].id,
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.id ?: "",
                            0
                        )
                    }
                    R.id.item_meeting_conclusion_schedule -> {
                        // childPosition -1 picks a schedule from the objective's list at index
                        // position; otherwise it picks one from KR position's list.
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
                        fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingObjExplainState =
                            0
                        deleteTargetExplain(
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].id,
                            1
                        )
                        getFieldAdapter().notifyItemChanged(itemPosition)
                    }
                    R.id.tv_meeting_delete_target_explain -> {
                        fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExplainState =
                            0
                        deleteTargetExplain(
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.id ?: "",
                            0
                        )
                        getFieldAdapter().notifyItemChanged(itemPosition)

                    }

                    R.id.ll_meeting_obj_explain, R.id.tv_meeting_obj_explain -> {
                        // Editors open only while hideOrCommentState is 0; in any other state taps
                        // on these texts do nothing.
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标工作说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExpend
                                    ?: "",
                                true
                            ).apply {
                                // The callback writes the edited HTML straight into the model
                                // object and rebinds only this row; nothing is sent to the server
                                // from here.
                                setCallback { content ->
                                    fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjExpend = content
                                    getFieldAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_obj_plan_explain, R.id.tv_meeting_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            // Only the plan editors call getMeetingUserContent before opening.
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标计划说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingPlanContent = content
                                    getFieldAdapter().notifyItemChanged(itemPosition)
                                }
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
                                setCallback { content ->
                                    fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingObjProblem = content
                                    getFieldAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_kr_explain,R.id.tv_meeting_kr_explain -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR工作说明",
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingKrExpend
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingKrExpend = content
                                    getFieldAdapter().notifyItemChanged(itemPosition)
                                }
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
                                setCallback { content ->
                                    fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingPlanContent = content
                                    getFieldAdapter().notifyItemChanged(itemPosition)
                                }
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
                                setCallback { content ->
                                    fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingKrProblem = content
                                    getFieldAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.tv_kr_explain_state -> {
                        // The whole toggle is skipped when the user content has no permission
                        // list, so the tap then changes neither the server nor the local open
                        // state.
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val kr =
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == kr?.krExpendId && permission.businessType == 1
                                }
                            if (!permission.isNullOrEmpty()) {
                                // The first permission entry matching this KR's explain id with
                                // businessType 1 holds the current visibility. publicHide 0 sends
                                // 1 and marks the KR open; any other value sends 0 and marks it
                                // closed, so each tap flips the state.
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
                                // With no matching permission entry, the first tap always sends 1
                                // and opens the KR. When krExpendId is null no request goes out,
                                // but the open state is still set to 1.
                                kr?.krExpendId?.let {
                                    setFieldPublicOrHide(it, 1, 1)
                                }
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(
                                    position
                                )?.expendKrOpenState = 1
                            }
                        }
                    }
                    R.id.tv_kr_problem_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val kr =
                                fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == kr?.krProblemId && permission.businessType == 2
                                }
                            if (!permission.isNullOrEmpty()) {
                                // Same flip as the KR explain, keyed on krProblemId with
                                // businessType 2.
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
                    R.id.tv_obj_explain_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val okr = fieldList[itemPosition].okrList.getOrNull(personPosition)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == okr?.objExpendId && permission.businessType == 1
                                }
                            if (!permission.isNullOrEmpty()) {
                                // Same flip at objective level, keyed on objExpendId with
                                // businessType 1; expendOpenState mirrors the value sent.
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
                    R.id.tv_obj_problem_state -> {
                        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
                            val okr = fieldList[itemPosition].okrList.getOrNull(personPosition)
                            val permission =
                                meetingInfoUserContent?.meetingInfoUserContentPermissionList?.filter { permission ->
                                    permission.businessId == okr?.objProblemId && permission.businessType == 2
                                }
                            if (!permission.isNullOrEmpty()) {
                                // Same flip at objective level, keyed on objProblemId with
                                // businessType 2; problemOpenState mirrors the value sent.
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
                        // solutionType follows the key on the field: 1 plan, 2 task, 3 project, 4
                        // schedule. It is set before the solution is added and before any import
                        // dialog opens. Plans open no dialog.
                        solutionType = 1
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 1)
                    }
                    R.id.tv_meeting_kr_add_project -> {
                        solutionType = 3
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 3)
                        // 导入项目
                        ConclusionImportProjectDialog.newInstance().apply {
                            setCallback { getFieldAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_kr_add_task -> {
                        solutionType = 2
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            setCallback { getFieldAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)

                    }

                    R.id.tv_meeting_kr_add_schedule -> {
                        solutionType = 4
                        // 更新
                        addKrExplainSolution(itemPosition, personPosition, position, 4)
                        // The row, OKR, KR and child indices are stored on the fragment before
                        // launching, because the launcher result carries none of them back. Change
                        // this order and the new schedule has no row to attach to.
                        setAdapterPosition(itemPosition)
                        setOkrPosition(personPosition)
                        setKrPosition(position)
                        setDeletePosi(childPosition)
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        // The create screen receives the current time in milliseconds under
                        // "dataInfo".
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
                            setCallback { getFieldAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_obj_add_task -> {
                        solutionType = 2
                        // 更新
                        addTargetExplainSolution(itemPosition, personPosition, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            setCallback { getFieldAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)

                    }
                    R.id.tv_meeting_obj_add_schedule -> {
                        solutionType = 4
                        // 更新
                        addTargetExplainSolution(itemPosition, personPosition, 4)
                        setAdapterPosition(itemPosition)
                        setOkrPosition(personPosition)
                        setKrPosition(position)
                        setDeletePosi(childPosition)
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        intent.putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        startScheduleActivity.launch(intent)
                    }
                    // The progress-history dialog receives the KR object itself, so anything it
                    // changes lands in this row's model before the rebind.
                    R.id.tv_meeting_kr_import_explain -> {
                        if (hideOrCommentState == 0) {
                            ConclusionImportProgressHisDialog.newInstance(
                                fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position]
                            ).apply {
                                setCallback { getFieldAdapter().notifyItemChanged(itemPosition) }
                            }.show(childFragmentManager)
                        }

                    }
                    // Codes 3 and 4 comment on the objective or KR explain and problem. Codes 1
                    // and 2 below comment on the meeting-level explain and problem.
                    R.id.iv_obj_explain_comment -> {
                        // A null id means there is nothing to comment on, so the tap is ignored.
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].objExpendId
                                ?: return
                        gotoFieldComment(
                            questionId,
                            3,
                        )
                    }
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

                    R.id.iv_meeting_kr_explain_comment -> {
                        val questionId =
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingKrExpendId
                                ?: return
                        gotoFieldComment(questionId, 1)
                    }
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
                        // Code 0 with the field id opens comments for the whole field.
                        gotoFieldComment(fieldList[itemPosition].id, 0)
                    }
                    R.id.progress_bar, R.id.iv_automation_progress, R.id.details_tv_pk1, R.id.details_check_pk1, R.id.details_tv_pk3 -> {
                        val pojo = fieldList[itemPosition].okrList!![personPosition]
                        val intent = Intent(context, KrDetailsActivity::class.java)
                        intent.putExtra("targetId", pojo.id)
                        // The whole objective travels as Gson JSON under "data", with "position"
                        // choosing the KR inside it. Request code 2 identifies this launch's
                        // result.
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
                            val kr = fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)
                            kr?.meetingPlanContent = null
                            // After the local plan text is cleared, each replenish record for this
                            // KR with replenishType 2 is scanned. Every solution of type 1 in it
                            // is updated to empty content, one request per solution.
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
                            getFieldAdapter().notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.conclusion_task_item -> {
                        // The null case returns before any Intent is built, so a stale index just
                        // ignores the tap.
                        val taskInfoModel=if (childPosition != -1) {
                            fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.taskList?.getOrNull(childPosition)
                        } else {
                            fieldList.getOrNull(itemPosition)?.okrList?.getOrNull(personPosition)?.taskList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent()
                        // A null or empty fatherTaskTitle means a top-level task and opens
                        // TaskDetailsActivity; otherwise the child-task screen opens with the same
                        // "TaskId" extra.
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
                    // Same index rule as meeting schedules, reading scheduleList instead of
                    // meetingScheduleList.
                    R.id.item_conclusion_schedule -> {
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
                        val projectInfoModel=if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.projectList?.getOrNull(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.projectList?.getOrNull(position)
                        }?:return
                        val go2Details = Intent(context, ProjectDetailActivityV2::class.java)
                        // The project's defaultView is passed as "index" alongside its id.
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
                            val okr = fieldList[itemPosition].okrList.getOrNull(personPosition)
                            // The objective plan text becomes "" here but null in the KR case.
                            // Both open later as a blank editor, since the editors fall back to
                            // "".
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
                            getFieldAdapter().notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.delete_task -> {
                        // With childPosition set, the task sits inside KR position; otherwise it
                        // sits on the objective at index position. The shared model list loses the
                        // entry, and the whole row is rebound because items are nested inside it.
                        if (childPosition != -1) {
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![
                                position
                            ].meetingTaskList!!.removeAt(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingTaskList?.removeAt(
                                position
                            )
                        }
                        getFieldAdapter().notifyItemChanged(itemPosition)
                    }
                    // Same nesting rule as task removal, applied to meetingProjectList.
                    R.id.delete_project -> {
                        if (childPosition != -1) {
                            fieldList[itemPosition].okrList!![personPosition].keyresultsList!![position].meetingProjectList!!.removeAt(
                                childPosition
                            )
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingProjectList?.removeAt(position)
                        }
                        getFieldAdapter().notifyItemChanged(itemPosition)
                    }
                    R.id.delete_schedule -> {
                        // Positions are saved first because deleteSchedule is given only the id
                        // and a date, none of the row indices.
                        setAdapterPosition(itemPosition)
                        setOkrPosition(personPosition)
                        setKrPosition(position)
                        setDeletePosi(childPosition)
                        val scheduleEntity = if (childPosition != -1) {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.keyresultsList?.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            fieldList[itemPosition].okrList.getOrNull(personPosition)?.meetingScheduleList?.get(position)
                        }
                        // A schedule with repeatType 0 is deleted by id alone. Any other value,
                        // including a null entity, takes the second form with the end date reduced
                        // to a day and the "3" argument.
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
                            // All five ids load the same conclusion_okr_menu array, so stringArray
                            // is set whenever this branch runs. The menu callback only rebinds the
                            // row.
                            var bec = CustomMutiMenusDialog.newInstance(stringArray, -1)
                            bec.setCallback {
                                getFieldAdapter().notifyItemChanged(itemPosition)
                            }
                            bec.show(this@FragmentMeetingOneSelfAdvance.childFragmentManager)
                        }
                    }
                    else -> {
                        // Taps not matched above land here. Only these field attributes toggle the
                        // field's visibility; any other attribute is ignored.
                        when (fieldList[itemPosition].fieldAttribute) {
                            "text", "number", "date", "picture", "file", "singleChoice", "multipleChoice", "okrt", "task" -> {
                                fieldSetPublicOrHide(itemPosition)
                            }
                        }
                    }
                }
            }

        })

        getFieldOkrAdapter().setOnViewClickListener(object :
            AdapterMeetingImportOkr.OnObjItemSelectedListener {
            // Here itemPosition is the objective itself in getFieldOkrList(), so there is no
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
                        // Rows here belong to no custom field, so the field id is sent as an empty
                        // string.
                        getFieldOkrList()[itemPosition].keyresultsList!![position].meetingObjExplainState =
                            0
                        addTargetExplain(
                            "",
                            getFieldOkrList()[itemPosition].keyresultsList!![
                                position
                            ].id,
                            1
                        )
                    }
                    R.id.tv_meeting_add_target_explain -> {
                        getFieldOkrList()[itemPosition].meetingObjExplainState = 0
                        addTargetExplain(
                            "",
                            getFieldOkrList()[itemPosition].id,
                            0
                        )
                    }
                    R.id.tv_meeting_delete_kr_explain -> {
                        getFieldOkrList()[itemPosition].keyresultsList!![position].meetingObjExplainState =
                            1
                        deleteTargetExplain(
                            getFieldOkrList()[itemPosition].keyresultsList!![
                                position
                            ].id,
                            1
                        )
                        getFieldOkrAdapter().notifyItemChanged(itemPosition)
                    }
                    R.id.tv_meeting_delete_target_explain -> {
                        getFieldOkrList()[itemPosition].meetingObjExplainState = 1
                        deleteTargetExplain(
                            getFieldOkrList()[itemPosition].id,
                            0
                        )
                        getFieldOkrAdapter().notifyItemChanged(itemPosition)
                    }

                    R.id.ll_meeting_obj_explain, R.id.tv_meeting_obj_explain -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标工作说明",
                                getFieldOkrList()[itemPosition].meetingObjExpend
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    getFieldOkrList()[itemPosition].meetingObjExpend = content
                                    getFieldOkrAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_obj_plan_explain, R.id.tv_meeting_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标计划说明",
                                getFieldOkrList()[itemPosition].meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    getFieldOkrList()[itemPosition].meetingPlanContent = content
                                    getFieldOkrAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }

                    }
                    R.id.ll_meeting_obj_problem, R.id.tv_meeting_obj_problem -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑目标遇到的问题",
                                getFieldOkrList()[itemPosition].meetingObjProblem
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    getFieldOkrList()[itemPosition].meetingObjProblem = content
                                    getFieldOkrAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }

                    }

                    R.id.ll_meeting_kr_explain,R.id.tv_meeting_kr_explain -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR工作说明",
                                getFieldOkrList()[itemPosition].keyresultsList.getOrNull(position)?.meetingKrExpend
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    getFieldOkrList()[itemPosition].keyresultsList.getOrNull(position)?.meetingKrExpend = content
                                    getFieldOkrAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.ll_meeting_kr_plan_explain,R.id.tv_meeting_kr_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            getMeetingUserContent()
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR计划说明",
                                getFieldOkrList()[itemPosition].keyresultsList.getOrNull(position)?.meetingPlanContent
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    getFieldOkrList()[itemPosition].keyresultsList.getOrNull(position)?.meetingPlanContent = content
                                    getFieldOkrAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }
                    }
                    R.id.ll_meeting_kr_problem,R.id.tv_meeting_kr_problem -> {
                        if (hideOrCommentState == 0) {
                            EditHtmlBoxDialog.newInstance(
                                "编辑KR遇到的问题",
                                getFieldOkrList()[itemPosition].keyresultsList?.getOrNull(position)?.meetingKrProblem
                                    ?: "",
                                true
                            ).apply {
                                setCallback { content ->
                                    getFieldOkrList()[itemPosition].keyresultsList?.getOrNull(position)?.meetingKrProblem = content
                                    getFieldOkrAdapter().notifyItemChanged(itemPosition)
                                }
                            }.show(childFragmentManager)
                        }
                    }

                    R.id.tv_meeting_kr_import_explain -> {
                        if (hideOrCommentState == 0) {
                            ConclusionImportProgressHisDialog.newInstance(
                                getFieldOkrList()[itemPosition].keyresultsList!![position]
                            ).apply {
                                setCallback { getFieldOkrAdapter().notifyItemChanged(itemPosition) }
                            }.show(childFragmentManager)
                        }

                    }
                    R.id.iv_meeting_obj_explain_comment -> {
                        val questionId =
                            getFieldOkrList()[itemPosition].meetingObjExpendId!!
                        gotoFieldComment(
                            questionId,
                            1,
                        )
                    }
                    R.id.iv_meeting_obj_problem_comment -> {
                        val questionId =
                            getFieldOkrList()[itemPosition].meetingObjProblemId!!
                        gotoFieldComment(
                            questionId,
                            2,
                        )
                    }

                    R.id.iv_meeting_kr_explain_comment -> {
                        val questionId = getFieldOkrList()[itemPosition]
                            .keyresultsList!![position].meetingKrExpendId!!
                        gotoFieldComment(questionId, 1)

                    }
                    R.id.iv_meeting_kr_problem_comment -> {
                        val questionId = getFieldOkrList()[itemPosition]
                            .keyresultsList!![position].meetingKrProblemId!!
                        gotoFieldComment(questionId, 2)

                    }
                    R.id.progress_bar, R.id.iv_automation_progress, R.id.details_tv_pk1, R.id.details_check_pk1, R.id.details_tv_pk3 -> {
                        val pojo = getFieldOkrList()[itemPosition]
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
                            val kr = getFieldOkrList()[itemPosition].keyresultsList?.getOrNull(position)
                            kr?.meetingPlanContent = null
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenishmentMode ->
                                if (replenishmentMode.businessId == getFieldOkrList()[itemPosition].keyresultsList?.getOrNull(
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
                            getFieldOkrAdapter().notifyItemChanged(itemPosition)
                        }
                    }
                    // Same clearing rule at objective level, matching replenish records on the
                    // objective id.
                    R.id.iv_meeting_delete_obj_plan_explain -> {
                        if (hideOrCommentState == 0) {
                            getFieldOkrList()[itemPosition].meetingPlanContent = null
                            meetingInfoUserContent?.meetingInfoUserContentReplenishList?.forEach { replenishmentMode ->
                                if (replenishmentMode.businessId == getFieldOkrList()[itemPosition].id) {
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
                            getFieldOkrAdapter().notifyItemChanged(itemPosition)
                        }
                    }
                    R.id.conclusion_task_item -> {
                        val taskInfoModel=if (childPosition != -1) {
                            getFieldOkrList().getOrNull(itemPosition)?.keyresultsList?.getOrNull(position)?.meetingTaskList?.getOrNull(childPosition)
                        } else {
                            getFieldOkrList().getOrNull(itemPosition)?.meetingTaskList?.getOrNull(position)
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
                    // childPosition -1 takes the objective's schedule at index position; otherwise
                    // it takes the one inside KR position.
                    R.id.item_conclusion_schedule -> {
                        var scheduleInfoModel=if (childPosition != -1) {
                            getFieldOkrList()[itemPosition].keyresultsList.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            getFieldOkrList()[itemPosition].meetingScheduleList?.get(position)
                        }
                        val go2Details=Intent(context, ScheduleDetailsActivity::class.java)
                        go2Details.putExtra("id", scheduleInfoModel?.id.toString())
                        startActivity(go2Details)

                    }
                    R.id.project_item -> {
                        val projectInfoModel=if (childPosition != -1) {
                            getFieldOkrList()[itemPosition].keyresultsList?.getOrNull(position)?.meetingProjectList?.getOrNull(childPosition)
                        } else {
                            getFieldOkrList()[itemPosition].meetingProjectList?.getOrNull(position)
                        } ?: return
                        val go2Details = Intent(context, ProjectDetailActivityV2::class.java)
                        go2Details.putExtra(
                            "index", projectInfoModel.defaultView
                        )
                        go2Details.putExtra("projectId", projectInfoModel.id)
                        startActivity(go2Details)
                    }
                    // Same removal rule on the OKR row: childPosition -1 removes from the
                    // objective's own list, otherwise from KR position.
                    R.id.delete_task -> {
                        if (childPosition != -1) {
                            getFieldOkrList()[itemPosition].keyresultsList!![
                                position
                            ].meetingTaskList!!.removeAt(childPosition)
                        } else {
                            getFieldOkrList()[itemPosition].meetingTaskList?.removeAt(
                                position
                            )
                        }
                        getFieldOkrAdapter().notifyItemChanged(itemPosition)
                    }
                    R.id.delete_project -> {
                        if (childPosition != -1) {
                            getFieldOkrList()[itemPosition].keyresultsList!![position].meetingProjectList!!.removeAt(
                                childPosition
                            )
                        } else {
                            getFieldOkrList()[itemPosition].meetingProjectList?.removeAt(position)
                        }
                        getFieldOkrAdapter().notifyItemChanged(itemPosition)
                    }
                    R.id.delete_schedule -> {
                        setAdapterPosition(itemPosition)
                        setKrPosition(position)
                        setDeletePosi(childPosition)
                        val scheduleEntity = if (childPosition != -1) {
                            getFieldOkrList()[itemPosition].keyresultsList?.getOrNull(position)?.meetingScheduleList?.get(childPosition)
                        } else {
                            getFieldOkrList()[itemPosition].meetingScheduleList?.get(position)
                        }
                        // Same rule as the field list: repeatType 0 deletes by id, anything else
                        // also passes the end date as a day and "3".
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
                            setCallback { getFieldOkrAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_obj_add_project -> {
                        solutionType = 3
                        // 更新
                        addOkrExplainSolution(itemPosition, 3)
                        // 导入项目
                        ConclusionImportProjectDialog.newInstance().apply {
                            setCallback { getFieldOkrAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)
                    }
                    R.id.tv_meeting_kr_add_task -> {
                        solutionType = 2
                        // 更新
                        addOkrKrExplainSolution(itemPosition, position, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            setCallback { getFieldOkrAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)

                    }
                    R.id.tv_meeting_obj_add_task -> {
                        solutionType = 2
                        // 更新
                        addOkrExplainSolution(itemPosition, 2)
                        // 导入任务
                        ConclusionImportTaskDialog.newInstance().apply {
                            setCallback { getFieldOkrAdapter().notifyItemChanged(itemPosition) }
                        }.show(childFragmentManager)

                    }
                    R.id.tv_meeting_kr_add_schedule -> {
                        solutionType = 4
                        // 更新
                        addOkrKrExplainSolution(itemPosition, position, 4)
                        setAdapterPosition(itemPosition)
                        setKrPosition(position)
                        setDeletePosi(childPosition)
                        // 导入日程
                        val intent = Intent(context, CreateScheduleActivity::class.java)
                        intent.putExtra("dataInfo", Calendar.getInstance().timeInMillis)
                        startScheduleActivity.launch(intent)
                    }
                    R.id.tv_meeting_obj_add_schedule -> {
                        solutionType = 4
                        // 更新
                        addOkrExplainSolution(itemPosition, 4)
                        // Objective rows here need no okr position: itemPosition already names the
                        // OKR, so only row, KR and child indices are stored.
                        setAdapterPosition(itemPosition)
                        setKrPosition(position)
                        setDeletePosi(childPosition)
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
                        if (stringArray != null) {
                            var bec = CustomMutiMenusDialog.newInstance(stringArray, -1)
                            bec.setCallback {
                                getFieldOkrAdapter().notifyItemChanged(itemPosition)
                            }
                            bec.show(this@FragmentMeetingOneSelfAdvance.childFragmentManager)
                        }
                    }
                }
            }
        })
    }

}
