package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.ui.base.BaseFragment
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class FragmentMeetingOneSelfAdvance : BaseFragment() {
    private var type = 0
    private var meetingInfoUserContent: MeetingInfoUserContent? = null
    private var conclusionModel: ConclusionMouldDetailsModel? = null
    private var solutionType = 0

    /**
     * Copies one member's meeting content onto the OKR tree of conclusionModel in three passes:
     * filled-in replenish text, public/hidden states, then comment counts. The objects are changed
     * in place. Nothing happens when conclusionModel or its customFieldsInfoArray is null.
     */
    private fun setDefineExplain() {
        // The comment-count pass below matches types 1 and 2 against meetingObjExpendId,
        // meetingObjProblemId, meetingKrExpendId and meetingKrProblemId, which are set here, so
        // this pass has to run first.
        if (conclusionModel != null && conclusionModel!!.customFieldsInfoArray != null) {
            for (customFieldsInfo in conclusionModel!!.customFieldsInfoArray!!) {
                // A failed JSON conversion stops the remaining OKRs of this customFieldsInfo only.
                // The loop then goes on with the next one, so earlier OKRs keep what was already
                // written.
                try {
                    for (okrPojo in customFieldsInfo.okrList) {
                        // The KR loop below sits inside this check too, which is why the list can
                        // be read with !! there.
                        if (!meetingInfoUserContent?.meetingInfoUserContentReplenishList.isNullOrEmpty()) {
                            for (replenish in meetingInfoUserContent?.meetingInfoUserContentReplenishList!!) {
                                if (replenish.businessId == okrPojo.id) {
                                    // businessType 0 means the replenish belongs to an objective
                                    // and 1 to a key result. The same businessId with the other
                                    // type is ignored.
                                    if (replenish.businessType == 0) {
                                        //目标信息
                                        okrPojo.meetingObjExplainState = 1
                                        // When several replenish entries match the same objective
                                        // and type, the last one in the list wins.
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
                                                // Solution types 2 to 4 are stored as JSON text.
                                                // fromJson takes its target type from the property
                                                // being assigned. For example, a solutionContent of
                                                // "[]" gives an empty meetingTaskList.
                                                for (solution in replenish.meetingInfoUserContentSolutionList) {
                                                    when (solution.solutionType) {
                                                        1 -> //下一步计划
                                                            okrPojo.meetingPlanContent =
                                                                solution.solutionContent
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

                            // Same matching as for objectives, but against each key result's id
                            // with businessType 1.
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
        // Only the objExpendId, objProblemId, krExpendId and krProblemId fields are compared here,
        // not the meeting* ids set above.
        if (!meetingInfoUserContent?.meetingInfoUserContentPermissionList.isNullOrEmpty()) {
            //OKR公开隐藏
            if (conclusionModel != null && conclusionModel!!.customFieldsInfoArray != null) {
                for (customFieldsInfo in conclusionModel!!.customFieldsInfoArray!!) {
                    val permissionList =
                        meetingInfoUserContent?.meetingInfoUserContentPermissionList ?: continue
                    for (permission in permissionList) {
                        when (permission.businessType) {
                            // Type 0 hides or shows a whole customFieldsInfo by its id.
                            0 -> {
                                //OKR
                                if (permission.businessId == customFieldsInfo.id) {
                                    customFieldsInfo.publicHide = permission.publicHide
                                }
                            }
                            // Type 1 is matched against every objective and every key result, so
                            // one permission can set several states when ids repeat.
                            1 -> //费用
                            {   for (okrPojo in customFieldsInfo.okrList) {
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

        // Each count entry is routed by businessType: 0 customFieldsInfo, 1 meeting expense, 2
        // meeting problem, 3 expense, 4 problem, 5 objective by id.
        if (!meetingInfoUserContent?.meetingInfoUserContentCommentCountList.isNullOrEmpty()) {
          meetingInfoUserContent?.meetingInfoUserContentCommentCountList?.forEach {
              when (it.businessType) {
                  0 -> {
                      // Here a null commentCount is copied as it is. Types 1 to 5 store 0 instead.
                      conclusionModel?.customFieldsInfoArray?.filter { customFieldsInfo ->
                          customFieldsInfo.id == it.businessId
                      }?.forEach { customFieldsInfo ->
                          customFieldsInfo.commentCount = it.commentCount
                      }
                  }
                  1 -> {
                      getConclusionModel()?.customFieldsInfoArray?.filter { customFieldsInfo ->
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
                      getConclusionModel()?.customFieldsInfoArray?.filter { customFieldsInfo ->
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
                  3 -> {
                      getConclusionModel()?.customFieldsInfoArray?.filter { customFieldsInfo ->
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
                      getConclusionModel()?.customFieldsInfoArray?.filter { customFieldsInfo ->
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
                  // Every objective whose id equals businessId gets the count, across all
                  // customFieldsInfo entries.
                  5 -> {
                      getConclusionModel()?.customFieldsInfoArray?.filter { customFieldsInfo ->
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

}
