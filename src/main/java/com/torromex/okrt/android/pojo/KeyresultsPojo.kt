/*
 * Holds one key result as a serializable bean. Its quantification start, end and actual values,
 * task counts, weight and sort come in through the constructor. Plan, krProblem, krExpend,
 * schedule, project and task details sit in mutable body properties, with a meeting* set of each.
 * Nothing here computes or checks values.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Only these constructor parameters take part in the data class's equals, hashCode, toString, copy
 * and componentN. Java serialization also needs every non-null nested value, such as
 * ObjectivesPower or IgnoreRuleModel items, to be Serializable, or writing the object fails.
 */
data class KeyresultsPojo(
        var id: String = "",
        var objId: String = "",
        var title: String = "",
        var titleSearch: String = "",
        var collaboratorStr: String = "",
        var progressRete: Double = 0.0,
        var taskCount: Int = 0,
        var taskPendingCount: Int? = 0,
        var taskProgressCount: Int? = 0,
        var taskFinishCount: Int? = 0,
        var sort: Int = 0,
        var weight: Double = 0.0,
        var quantificationType: Int = 0,
        var quantificationStatus: Int = 0,
        var quantificationUnit: String = "",
        var originalQuantification: String = "",
        var quantificationStart: Double = 0.0,
        var originalQuantificationActualValue: Double = 0.0,
        var quantificationEnd: Double = 0.0,
        var quantificationActualValue: Double = 0.0,
        var ignoreRuleIdList: MutableList<String> = arrayListOf(),
        var ignoreObjectivesRuleMatchDtoList: List<IgnoreRuleModel>? = arrayListOf(),
        var objectivesPower: ObjectivesPower? = null,
        var isVisible: Int = 0,
        var score: Number? = null,
        var automationState: Int? = 0,
        ) : Serializable {
        /**
         * Properties in the body are left out of equals and hashCode, and copy() resets them to
         * these defaults. So two instances can be equal while their plans, lists or counts differ.
         */
        var modifyWeight: Double = 0.0
        var planContent: String? = null
        var krProblem: String? = null
        var krProblemId: String? = null
        var krExpend: String? = null
        var krExpendId: String? = null
        var scheduleList: MutableList<ScheduleInfoModel> = arrayListOf<ScheduleInfoModel>()
        var projectList: MutableList<MyProjectList> = arrayListOf<MyProjectList>()
        var taskList: MutableList<TaskInfoModel> = arrayListOf<TaskInfoModel>()
        /**
         * The meeting* fields are a separate set from the fields above, and nothing in this class
         * keeps the two sets in step.
         */
        var meetingPlanContent: String? = null
        var meetingKrProblem: String? = null
        var meetingKrProblemId: String? = null
        var meetingKrExpend: String? = null
        var meetingKrExpendId: String? = null
        var meetingScheduleList: MutableList<ScheduleInfoModel> = arrayListOf<ScheduleInfoModel>()
        var meetingProjectList: MutableList<MyProjectList> = arrayListOf<MyProjectList>()
        var meetingTaskList: MutableList<TaskInfoModel> = arrayListOf<TaskInfoModel>()
        var problemKrOpenState: Int = 0 // 遇到问题开放状态
        var expendKrOpenState: Int = 0 // 需要的拓展开放状态
        var meetingObjExplainState: Int = 0

        /**
         * Counts start at 0 and are plain Ints, so negative values are not rejected here.
         */
        var problemKrCommentCount:Int = 0 // 遇到问题讨论数
        var expendKrCommentCount:Int = 0 // 需要拓展讨论数
        var meetingProblemKrCommentCount:Int = 0 // 遇到问题讨论数
        var meetingExtendKrCommentCount:Int = 0 // 需要拓展讨论数
}
