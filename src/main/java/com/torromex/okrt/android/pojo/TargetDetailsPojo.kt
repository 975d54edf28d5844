/*
 * Holds one detail record as a mutable data class whose constructor parameters all have defaults,
 * so an instance can be built with no arguments and filled in later. The generated equals,
 * hashCode, toString and copy cover every property. Related data such as the parent object, rule
 * matches, permissions and the list of sharers are kept as references to other pojo types.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.ui.main.okr.details.pojo.FatherDetailObjectPojo

/**
 * Each list default builds a fresh ArrayList per instance, so two default-built objects never
 * share a list. The nullable lists start empty rather than null, though a caller may still set
 * them to null, while objectivesSharedUserList can never be null. score is typed Number?, so it
 * can hold an Int or a Double and stays null until assigned.
 */
data class TargetDetailsPojo(var id: String = "",
                               var content: String = "",
                          var chargeUserId: String? = "",
                               var progressRete: Double = 0.0,
                               var laudCount: Int = 0,
                               var confidence: Int = 0,
                               var isShare: Int = 0,
                               var labelType: Int = 0,
                               var userName: String = "",
                               var userAvatar: String = "",
                               var status: Int = 0,
                               var cycleInfoStatus: Int = 0,
                               var userRoleType: Int = 0,
                               var commentCount: Int = 0,
                               var commentUserAvatar: String = "",
                               var laudUserAvatar: String = "",
                               var keyCount: Int = 0,
                               var isLaud: Int = 0,
                               var laud: Boolean? = false,
                               var fatherObjectives: FatherDetailObjectPojo? = null,
                               var keyresultsList: MutableList<KeyresultsPojo>? = arrayListOf(),
                               var childList: MutableList<ChildPojo>? = arrayListOf(),
                               var ignoreObjectivesRuleMatchDtoList: MutableList<IgnoreRuleModel>? = arrayListOf(),
                               var cycleId: String? = "",
                               var objectivesRuleMatchDto: ObjectivesRuleMatchDto? = null,
                               var isVisible: Int? = 0,
                               var objectivesPower: ObjectivesPower? = null,
                               var objectivesLookRecordingDto: ObjectivesLookRecordingDto?=null,
                               var objectivesSharedUserList: MutableList<OkrSharerModel> = arrayListOf(),
                               var score: Number? = null,
                               var canBeScored: Int = 0,
                               var automationState: Int? = 0
) {
}
