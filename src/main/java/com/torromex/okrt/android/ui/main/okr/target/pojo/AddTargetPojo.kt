package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.TargetPojo

/**
 * Each new instance gets its own empty mutable list, so callers can add entries without null
 * checks. labelType, confidence and processState start at 2, 5 and 0 unless set.
 */
data class AddTargetPojo(
    var cycleId: String? = null, //周期id
    var collaboratorStr: String? = null, //关注人 逗号分割 成员id
    var cycleInfoId: String? = null, //周期内容id
    var content: String? = null, //目标内容
    var contentSearch: String? = null,
    var labelType: Int = 2, //标签类型
    var confidence: Int = 5, //置信度
    var keyresultsList: MutableList<KeyresultsPojo> = mutableListOf(), //关键结果列表
    var ignoreRuleIdList: MutableList<String> = mutableListOf(), //要忽略的检测
    var objectivesAssociationList: MutableList<ObjAssociationListModel> = mutableListOf(), //子目标列表
    var fatherObjectivesAssociationObjectivesList: MutableList<TargetPojo> = mutableListOf(), //"上级目标列表", 对齐到父目标
    var objectivesPower: ObjectivesPower? = null,
    var processState: Int? = 0
) {
    var invtationpojo: TargetPojo? = null //被对齐的目标

    // 0 when the objective is public, as objectivesPower.lookRulesType says
    val isShare: Int? get() = objectivesPower?.lookRulesType
}
