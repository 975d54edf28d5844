package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.ui.base.BaseFragment
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * Shows the user's own progress notes, problems and planned solutions for each objective and key
 * result in a meeting.
 */
class FragmentMeetingOneSelfAdvance : BaseFragment() {
    private var type: Int = 0
    private var solutionType: Int = 0
    /**
     * Set from outside the fragment; while it is null or both lists are empty, the objectives are
     * left unchanged.
     */
    internal var meetingInfoUserContent: MeetingInfoUserContent? = null
    //目标
    private lateinit var fieldOkrList: MutableList<TargetPojo>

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
                        // Only replenishType 1 (expend) and 2 (problem) fill fields; any other
                        // type still marks the objective as explained. If several entries match
                        // one objective with the same type, the last one wins.
                        when (replenishList.replenishType) {
                            1 -> {
                                objItem.meetingObjExpendId =
                                    replenishList.meetingInfoUserContentReplenishId
                                objItem.meetingObjExpend = replenishList.replenishContent
                            }
                            2 -> {
                                objItem.meetingObjProblemId =
                                    replenishList.meetingInfoUserContentReplenishId
                                objItem.meetingObjProblem = replenishList.replenishContent
                                // Solutions are read only for problem entries: type 1 is plain
                                // text, and types 2 to 4 hold JSON lists of tasks, projects and
                                // schedules.
                                replenishList.meetingInfoUserContentSolutionList.forEach { solution ->
                                    when (solution.solutionType) {
                                        1 -> {
                                            objItem.meetingPlanContent =
                                                solution.solutionContent
                                        }
                                        2 -> {
                                            // An empty string skips parsing and keeps the list
                                            // already on the objective.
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
                            // Key-result entries are those with businessType 1 whose businessId
                            // equals the key result's id; they use the same type codes as
                            // objectives.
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
                                    // Solutions parsed here go onto the key result, not onto its
                                    // parent objective.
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
            // This pass must run after the replenish pass, because it matches counts against the
            // expend and problem ids that pass stores. Each count entry is compared with every
            // objective and with every key result under it.
            fieldOkrList.forEach { objItem ->
                meetingInfoUserContent?.meetingInfoUserContentCommentCountList?.forEach { item ->
                    when (item.businessType) {
                        // Here businessType 1 means a count for an expend entry; it is not the 0/1
                        // objective/key-result flag used in the replenish list.
                        1 -> {
                            if (item.businessId == objItem.meetingObjExpendId) {
                                // A matching count entry must carry a non-null commentCount, or
                                // the !! throws.
                                objItem.meetingExpendCommentCount = item.commentCount!!
                            }
                            //关键成果
                            objItem.keyresultsList.forEach { krItem ->
                                if (item.businessId == krItem.meetingKrExpendId) {
                                    krItem.meetingExtendKrCommentCount = item.commentCount!!
                                }
                            }
                        }
                        // businessType 2 means a count for a problem entry; count entries with any
                        // other type are ignored.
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
}
