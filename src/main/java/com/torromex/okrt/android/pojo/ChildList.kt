/*
 * Holds the data for one objective (target) as a mutable model and presents it as an item of a
 * multi-type list. Every constructor parameter has a default except objectivesLookRecordingDto,
 * which must be passed but may be null. Implementing MultiItemEntity lets a multi-item adapter
 * from the imported library read itemType to decide how to lay out each entry.
 */
package com.torromex.okrt.android.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.torromex.okrt.android.ui.main.okr.target.pojo.ObjAssociationListModel

/**
 * Counters default to 0, but confidence defaults to 5. Three list fields are nullable
 * (fatherObjectivesAssociationList, childObjectivesAssociationList and
 * ignoreObjectivesRuleMatchDtoList), so callers must null-check them even though each defaults to
 * an empty ArrayList. The other list fields are non-null.
 */
class ChildList(

    //目标基础信息
    //目标Id
    var id:String ="",
    //周期Id
    var cycleId:String ="",
    //周期区间Id
    var cycleInfoId:String="",
    //周期区间
    var cycleInfoDto:CycleInfo?=null,
    //目标内容
    var content:String="",
    //目标内容搜索关键词
    var contentSearch:String="",
    //责任人Id
    var chargeUserId:String="",
    //进度
    var progressRete:Float?=0F,
    //可目标聊天数
    var dynamicCount:Int?=0,
    //可目标评论数
    var commentCount:Int?=0,
    //评论头像列表
    var commentUserId:String="",
    //评论头像列表--头像
    var commentUserAvatar:String?="",
    //可目标点赞数
    var laudCount:Int?=0,
    //子项数量
    var childCount:Int=0,
    //可目标点赞人头像列表
    var laudUserAvatar:String?="",
    //可目标点赞人id列表
    var laudUserId:String?="",
    //关联（上行阶）目标数
    var sunObjCount:Int?=0,
    //关键结果数
    var keyCount:Int?=0,
    //执行项总数
    var progressCount: Int?=0,
    //流程状态
    var processState:Int?=0,
    //目标流程信息
    var objectivesProcessDataDto:ObjectivesProcessDataDto?=null,
    //任务项总数
    var taskCount:Int?=0,
    //资源数
    var resourceCount:Int=0,
    //完成任务项数
    var taskFinishCount:Int?=0,
    //信心指数
    var confidence:Int=5,
    //状态
    var status:Int?=0,
    //跟踪状态
    var careState:Int?=0,
    //目标创建人信息--用户名
    var userName:String="",
    //目标创建人信息--用户头像
    var userAvatar:String="",
    //创建人id
    var createUserid:String="",
    //跟新人id
    var updateUserid:String="",
    //创建时间
    var createDate:String="",
    //是否删除
    var isDel:Int?=0,
    var tenantId:String="",
    var companyId:String="",
    //目标标签
    var labelType:Int=0,
    //是否可见
    var isVisible:Int?=0,
    //目标分数
    var score:Double?=0.0,
    //是否可以评分
    var canBeScored:Int?=0,
    //是否可以点赞
    var isLaud:Int?=0,
    //是否启用自动量化
    var automationState:Int?=0,
    //负责人用户信息
    var chargeUser: ChargeUser?=null,
    //上阶目标 目标标签(目标关联目标数据)
    var fatherObjectivesAssociationList:List<ObjAssociationListModel>?= ArrayList(),
    //下阶目标 目标标签(目标关联目标数据)
    var childObjectivesAssociationList:List<ObjAssociationListModel>?= ArrayList(),
    //目标权限
    var objectivesPower: ObjectivesPower?=null,
    //目标关键结果数据
    var keyresultsList:List<KeyresultsPojo> = ArrayList(),
    //目标谁看过我数据
    var objectivesLookRecordingDto: OkrWhoSeeMe?,
    //目标规则实体
    var objectivesRuleMatchDto:ObjRuleMatchDtoModel?=null,
    //目标规则匹配忽略列表实体
    var ignoreObjectivesRuleMatchDtoList:List<IgnoreRuleModel>?= ArrayList(),
    //关联上阶--关联列表
    var fatherObjectivesAssociationObjectivesList:List<TargetPojo> = ArrayList(),
    //关联下阶--关联列表
    var childObjectivesAssociationObjectivesList:List<TargetPojo> = ArrayList(),
    //目标共享人列表(外部人员)
    var objectivesSharedUserList:List<OkrSharerModel> = ArrayList(),
    //目标协作人列表
    var objectivesCollaboratorList:List<ObjCollaboratorListModel> = ArrayList()

):MultiItemEntity{
    companion object {

        /**
         * This is the type key the adapter compares against when it picks a layout. Any other
         * entity type shown in the same list needs a different value, or its rows would be treated
         * as this kind.
         */
        const val ItemTypeCHILD = 2
    }
    // The getter has no backing field and always returns ItemTypeCHILD. Because of this, no
    // ChildList instance can report a different type.
    override val itemType: Int
        get() = ItemTypeCHILD
}
