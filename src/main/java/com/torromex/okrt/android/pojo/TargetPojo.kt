/*
 * Holds one objective record (its counts, owner, key results, alignment links and nested
 * objectives) and moves it between Android components through a hand-written Parcelable
 * implementation. writeToParcel emits the constructor properties in declaration order, marking
 * each nullable value with a 0/1 presence int and each list with its size.
 * CREATOR.createFromParcel reads them back in that same order and calls the primary constructor
 * positionally. Properties declared in the class body, such as the expand states and meeting data,
 * sit outside that stream and outside equals, hashCode and toString, so they return to their
 * defaults after a round trip. labelToString turns labelType into a display label.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.torromex.okrt.android.ui.main.okr.target.pojo.ObjAssociationListModel

/**
 * Every constructor property has a default except objectivesLookRecordingDto, so each call must
 * supply that one, by position or by name. The parameter order is the wire order, because
 * createFromParcel passes values positionally. Adding, removing or reordering a parameter
 * therefore needs matching edits in createFromParcel, writeToParcel, equals, hashCode and
 * toString. Because equals, hashCode and toString are written by hand, the compiler does not
 * generate its own versions, while copy and componentN are still generated.
 */
data class TargetPojo(
    var id: String = "",
    var cycleId: String = "",

    var cycleInfoId: String = "",

    var cycleInfoDto: CycleInfo? = null,

    /**
     * 目标内容
     */
    var content: String = "",

    var contentSearch: String = "",

    /**
     * 目标chargeUser.userId
     */
    var chargeUserId: String = "",

    var progressRete: Float? = 0.0f,

    /**
     * 动态数量
     */
    var dynamicCount: Int? = 0,

    /**
     * 评论数量
     */
    var commentCount: Int? = 0,

    /**
     * 评论人id
     */
    var commentUserId: String = "",

    /**
     * 评论人头像
     */
    var commentUserAvatar: String? = "",

    /**
     * 点赞数量
     */
    var laudCount: Int? = 0,

    /**
     * 子级目标数量
     */
    var childCount: Int = 0,

    /**
     * 点赞人头像
     */
    var laudUserAvatar: String? = "",

    /**
     * 点赞人id
     */
    var laudUserId: String? = "",

    var sunObjCount: Int? = 0,

    /**
     * 关键结果数量
     */
    var keyCount: Int? = 0,

    var progressCount: Int? = 0,

    /**
     * Okr执行情况->进度情况
     */
    var processState: Int? = 0,

    /**
     * Okr执行情况->统计数据
     */
    var objectivesProcessDataDto: ObjectivesProcessDataDto? = null,

    /**
     * 任务数量
     */
    var taskCount: Int? = 0,

    /**
     * 资源数量
     */
    var resourceCount: Int = 0,

    /**
     * 任务完成数量
     */
    var taskFinishCount: Int? = 0,

    /**
     * 信心指数
     */
    var confidence: Int = 5,

    /**
     * 目标状态
     */
    var status: Int? = 0,

    /**
     * 关注状态
     */
    var careState: Int? = 0,

    /**
     * 用户名称
     */
    var userName: String = "",

    /**
     * 头像
     */
    var userAvatar: String = "",

    var createUserid: String = "",
    var updateUserid: String = "",
    var createDate: String = "",
    var isDel: Int? = 0,
    var tenantId: String = "",
    var companyId: String = "",

    /**
     * 标签类型
     */
    var labelType: Int = 0,

    /**
     * 是否可见
     */
    var isVisible: Int? = 0,

    /**
     * 得分
     */
    var score: Double? = 0.0,

    var canBeScored: Int? = 0,

    /**
     * 是否点过赞
     */
    var isLaud: Int? = 0,

    /**
     * 是否自动化
     */
    var automationState: Int? = 0,

    /**
     * 责任人
     */
    var chargeUser: ChargeUser? = null,

    /**
     * 父级对齐
     */
    var fatherObjectivesAssociationList: List<ObjAssociationListModel>? = ArrayList(),

    /**
     * 对齐子级目标
     */
    var childObjectivesAssociationList: MutableList<ObjAssociationListModel>? = ArrayList(),

    /**
     * 权力
     */
    var objectivesPower: ObjectivesPower? = null,

    /**
     * 关键结果列表
     */
    var keyresultsList: MutableList<KeyresultsPojo> = ArrayList(),

    /**
     * 谁看过我
     */
    var objectivesLookRecordingDto: OkrWhoSeeMe?,

    var objectivesRuleMatchDto: ObjRuleMatchDtoModel? = null,

    /**
     * 忽略规则列表
     */
    var ignoreObjectivesRuleMatchDtoList: List<IgnoreRuleModel>? = ArrayList(),

    var fatherObjectivesAssociationObjectivesList: List<TargetPojo> = ArrayList(),

    /**
     * 子目标
     */
    var childObjectivesAssociationObjectivesList: List<TargetPojo> = ArrayList(),

    /**
     * 分享人
     */
    var objectivesSharedUserList: List<OkrSharerModel> = ArrayList(),

    /**
     * 协作人
     */
    var objectivesCollaboratorList: List<ObjCollaboratorListModel> = ArrayList()
) : Parcelable {

    // Body properties from here down are not constructor parameters. copy() does not carry them,
    // writeToParcel does not write them, and equals ignores them, so two objectives differing only
    // in these fields compare equal.
    var itemOpenState = false // 目标展开收起的状态

    /**
     * 目标前提3项
     */
    var objExpendId: String? = null
    // Paired with objExpendId; both start null, and nothing in this class sets or reads them, so
    // callers own their values.
    var objExpend: String? = null

    var objProblemId: String? = null
    var objProblem: String? = null

    var planContent: String? = null

    /**
     * 日程、项目、任务的数据
     */
    var scheduleList: List<ScheduleInfoModel>? = ArrayList()
    var projectList: MutableList<MyProjectList>? = ArrayList()
    var taskList: List<TaskInfoModel>? = ArrayList()
    // Null until a menu position is chosen; like the other body fields, it is lost when the object
    // is parceled.
    var showArray: Int? = null // 总结中OKR展示项菜单所选的位置

    var expendOpenState = 0 // 目标前提展开的状态
    var problemOpenState = 0 // 目标前提问题展开的状态

    /**
     * 评论数量
     */
    var expendCommentCount = 0 // 目标前提评论数量
    var problemCommentCount = 0 // 目标前提待解问题评论数量
    var okrCommentCount = 0 //目标评论总数量

    /**
     * 目标前提3项
     */
    var meetingObjExplainState = 0 // 会议中目标前提展开收起的状态

    // Kept as separate fields from objExpendId and objExpend, so changing the meeting values never
    // changes the non-meeting ones on the same object.
    var meetingObjExpendId: String? = null
    var meetingObjExpend: String? = null

    var meetingObjProblemId: String? = null
    var meetingObjProblem: String? = null

    var meetingPlanContent: String? = null

    /**
     * 日程、项目、任务
     */
    var meetingScheduleList: MutableList<ScheduleInfoModel>? = ArrayList()
    var meetingProjectList: MutableList<MyProjectList>? = ArrayList()
    // meetingScheduleList and meetingTaskList are MutableList, while scheduleList and taskList are
    // typed List, so only the meeting versions accept in-place adds through this type.
    var meetingTaskList: MutableList<TaskInfoModel>? = ArrayList()

    var meetingExpendCommentCount = 0 // 会议中目标前提评论数量
    var meetingProblemCommentCount = 0 // 会议中目标前提待解问题评论数量

    // Recomputed from labelType on every read, and two code ranges share the same labels: 0 and
    // 400 give 个人 (personal), 1 and 200 give 部门 (department), 2 and 100 give 公司 (company), 3 and
    // 300 give 团队 (team). Any other value, for example 5 or -1, matches no branch and yields an
    // empty string, so callers get "" rather than null.
    val labelToString: String
        get() {
            when (labelType) {
                0 -> return "个人"

                1 -> return "部门"

                2 -> return "公司"

                3 -> return "团队"

                100 -> return "公司"

                200 -> return "部门"

                300 -> return "团队"

                400 -> return "个人"

            }
            // Reached only when no branch above returned.
            return ""
        }

    // Named CREATOR so the companion compiles to the static CREATOR field that Android's Parcel
    // looks up when rebuilding a TargetPojo, including the nested TargetPojo lists read below.
    companion object CREATOR : Parcelable.Creator<TargetPojo> {
        /**
         * Covers the unchecked cast of the serializable key result list to
         * MutableList<KeyresultsPojo>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TargetPojo {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // exactly the order writeToParcel wrote it, and one misplaced read shifts every later
            // value. Nullable slots use readInt().takeIf { it != 0 }: a flag of 0 yields null
            // without reading further, and any other flag goes on to read the value. Non-null
            // String slots apply !!, matching writeToParcel, which writes non-null strings there.
            // commentUserAvatar, laudUserAvatar and laudUserId are read without !! because they
            // may be null.
            return TargetPojo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { CycleInfo.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { ObjectivesProcessDataDto.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { ChargeUser.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // After the presence flag come the element count and then each element in its
                    // own layout. Null and empty stay distinct across a round trip: null was
                    // written as a lone 0, while an empty list was written as 1, 0 and comes back
                    // as an empty ArrayList.
                    ArrayList<ObjAssociationListModel>().apply {
                        var len = parcel.readInt()
                        // Counts down from len, so a zero or negative count adds nothing.
                        while (len > 0) {
                            add(ObjAssociationListModel.CREATOR.createFromParcel(parcel))
                            len -= 1
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Same layout as the father list above. The ArrayList also satisfies the
                    // MutableList type of childObjectivesAssociationList.
                    ArrayList<ObjAssociationListModel>().apply {
                        var len = parcel.readInt()
                        while (len > 0) {
                            add(ObjAssociationListModel.CREATOR.createFromParcel(parcel))
                            len -= 1
                        }
                    }
                },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { ObjectivesPower.CREATOR.createFromParcel(parcel) },
                ArrayList<Any?>().apply {
                    // Key results carry no presence flag, because keyresultsList is non-null and
                    // writeToParcel always writes its size. Each element comes back through
                    // readSerializable, so key results travel by Java serialization rather than
                    // their own Parcelable layout. The list is built as ArrayList<Any?> and then
                    // cast, with no per-element type check here.
                    var len = parcel.readInt()
                    while (len > 0) {
                        // readSerializable returns a nullable Serializable, hence the Any? element
                        // type before the cast.
                        add(parcel.readSerializable())
                        len -= 1
                    }
                } as MutableList<KeyresultsPojo>,
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<OkrWhoSeeMe>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }
                    ?.let { ObjRuleMatchDtoModel.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Flagged like the association lists, so a null
                    // ignoreObjectivesRuleMatchDtoList stays null after the round trip.
                    ArrayList<IgnoreRuleModel>().apply {
                        var len = parcel.readInt()
                        while (len > 0) {
                            add(IgnoreRuleModel.CREATOR.createFromParcel(parcel))
                            len -= 1
                        }
                    }
                },
                ArrayList<TargetPojo>().apply {
                    var len = parcel.readInt()
                    while (len > 0) {
                        // Recursive: each nested objective is read by this same createFromParcel,
                        // consuming its whole subtree, nested lists included, before the next
                        // sibling is read.
                        add(TargetPojo.CREATOR.createFromParcel(parcel))
                        len -= 1
                    }
                },
                ArrayList<TargetPojo>().apply {
                    var len = parcel.readInt()
                    while (len > 0) {
                        // Same recursion for the child objectives; the nesting depth follows
                        // whatever writeToParcel wrote.
                        add(TargetPojo.CREATOR.createFromParcel(parcel))
                        len -= 1
                    }
                },
                ArrayList<OkrSharerModel>().apply {
                    var len = parcel.readInt()
                    while (len > 0) {
                        // Sharer and collaborator elements use their own classes' creators, so
                        // those classes define their part of the byte order.
                        add(OkrSharerModel.CREATOR.createFromParcel(parcel))
                        len -= 1
                    }
                },
                ArrayList<ObjCollaboratorListModel>().apply {
                    var len = parcel.readInt()
                    while (len > 0) {
                        add(ObjCollaboratorListModel.CREATOR.createFromParcel(parcel))
                        len -= 1
                    }
                }
            )
        }

        /**
         * Parcel calls this when reading a typed array; every slot starts null for the caller to
         * fill.
         */
        override fun newArray(size: Int): Array<TargetPojo?> {
            return arrayOfNulls(size)
        }
    }

    // 0 means no special contents, such as file descriptors, are flattened into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Mirrors createFromParcel step for step, writing only constructor properties in declaration
    // order. Non-null Strings and non-null Ints go out bare. Each nullable scalar or object gets
    // an int flag: dynamicCount = 7 writes 1 then 7, while dynamicCount = null writes only 0.
    // Nested objects write themselves into this same parcel, so their layouts become part of this
    // one.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cycleId)
        parcel.writeString(cycleInfoId)
        // The !! in the else branch is needed because a mutable property is not smart-cast after a
        // null check; the same pattern repeats for every nullable property below.
        if (cycleInfoDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cycleInfoDto!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(content)
        parcel.writeString(contentSearch)
        parcel.writeString(chargeUserId)
        if (progressRete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(progressRete!!)
        }
        if (dynamicCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dynamicCount!!)
        }
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentCount!!)
        }
        parcel.writeString(commentUserId)
        parcel.writeString(commentUserAvatar)
        if (laudCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(laudCount!!)
        }
        // childCount is a non-null Int, so it is written with no flag, matching the bare readInt()
        // in createFromParcel.
        parcel.writeInt(childCount)
        parcel.writeString(laudUserAvatar)
        parcel.writeString(laudUserId)
        if (sunObjCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sunObjCount!!)
        }
        if (keyCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyCount!!)
        }
        if (progressCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progressCount!!)
        }
        if (processState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processState!!)
        }
        if (objectivesProcessDataDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            objectivesProcessDataDto!!.writeToParcel(parcel, flags)
        }
        if (taskCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskCount!!)
        }
        // resourceCount, confidence and labelType are likewise non-null Ints written without a
        // flag.
        parcel.writeInt(resourceCount)
        if (taskFinishCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskFinishCount!!)
        }
        parcel.writeInt(confidence)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (careState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(careState!!)
        }
        parcel.writeString(userName)
        parcel.writeString(userAvatar)
        parcel.writeString(createUserid)
        parcel.writeString(updateUserid)
        parcel.writeString(createDate)
        if (isDel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDel!!)
        }
        parcel.writeString(tenantId)
        parcel.writeString(companyId)
        parcel.writeInt(labelType)
        if (isVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVisible!!)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(score!!)
        }
        if (canBeScored == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canBeScored!!)
        }
        if (isLaud == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLaud!!)
        }
        if (automationState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(automationState!!)
        }
        if (chargeUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chargeUser!!.writeToParcel(parcel, flags)
        }
        // Nullable lists write flag 1, then the size, then each element. Two associations write 1,
        // 2, element, element; null writes just 0; an empty list writes 1, 0.
        if (fatherObjectivesAssociationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fatherObjectivesAssociationList!!.size)
            for (model in fatherObjectivesAssociationList!!) {
                model.writeToParcel(parcel, flags)
            }
        }
        if (childObjectivesAssociationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childObjectivesAssociationList!!.size)
            for (model in childObjectivesAssociationList!!) {
                model.writeToParcel(parcel, flags)
            }
        }
        if (objectivesPower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            objectivesPower!!.writeToParcel(parcel, flags)
        }
        // No flag, because keyresultsList cannot be null. writeSerializable requires each
        // KeyresultsPojo to be Serializable, and the read side casts the result back.
        parcel.writeInt(keyresultsList.size)
        for (i in keyresultsList.indices) {
            parcel.writeSerializable(keyresultsList[i])
        }
        if (objectivesLookRecordingDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Read back through parcelableCreator<OkrWhoSeeMe>(), which returns that type's
            // CREATOR, so both sides follow OkrWhoSeeMe's own layout.
            objectivesLookRecordingDto!!.writeToParcel(parcel, flags)
        }
        if (objectivesRuleMatchDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            objectivesRuleMatchDto!!.writeToParcel(parcel, flags)
        }
        if (ignoreObjectivesRuleMatchDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ignoreObjectivesRuleMatchDtoList!!.size)
            for (model in ignoreObjectivesRuleMatchDtoList!!) {
                model.writeToParcel(parcel, flags)
            }
        }
        // Each nested TargetPojo writes its full stream recursively, nested lists included, so the
        // parcel grows with every descendant. The body-only fields of nested objectives are not
        // written either.
        parcel.writeInt(fatherObjectivesAssociationObjectivesList.size)
        for (model in fatherObjectivesAssociationObjectivesList) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(childObjectivesAssociationObjectivesList.size)
        for (model in childObjectivesAssociationObjectivesList) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(objectivesSharedUserList.size)
        for (model in objectivesSharedUserList) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(objectivesCollaboratorList.size)
        for (model in objectivesCollaboratorList) {
            model.writeToParcel(parcel, flags)
        }
    }

    // Compares only constructor properties, in the same order as hashCode, which keeps the two
    // consistent; body properties such as itemOpenState and the meeting lists play no part. Lists
    // compare by contents, and nested TargetPojo lists recurse into this method.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetPojo) return false

        if (id != other.id) return false
        if (cycleId != other.cycleId) return false
        if (cycleInfoId != other.cycleInfoId) return false
        if (cycleInfoDto != other.cycleInfoDto) return false
        if (content != other.content) return false
        if (contentSearch != other.contentSearch) return false
        if (chargeUserId != other.chargeUserId) return false
        // Casting to Any? makes the comparison use Float.equals instead of IEEE comparison. Two
        // NaN values therefore count as equal and 0.0f differs from -0.0f, matching the boxed hash
        // in hashCode.
        if ((progressRete as Any?) != other.progressRete) return false
        if (dynamicCount != other.dynamicCount) return false
        if (commentCount != other.commentCount) return false
        if (commentUserId != other.commentUserId) return false
        if (commentUserAvatar != other.commentUserAvatar) return false
        if (laudCount != other.laudCount) return false
        if (childCount != other.childCount) return false
        if (laudUserAvatar != other.laudUserAvatar) return false
        if (laudUserId != other.laudUserId) return false
        if (sunObjCount != other.sunObjCount) return false
        if (keyCount != other.keyCount) return false
        if (progressCount != other.progressCount) return false
        if (processState != other.processState) return false
        if (objectivesProcessDataDto != other.objectivesProcessDataDto) return false
        if (taskCount != other.taskCount) return false
        if (resourceCount != other.resourceCount) return false
        if (taskFinishCount != other.taskFinishCount) return false
        if (confidence != other.confidence) return false
        if (status != other.status) return false
        if (careState != other.careState) return false
        if (userName != other.userName) return false
        if (userAvatar != other.userAvatar) return false
        if (createUserid != other.createUserid) return false
        if (updateUserid != other.updateUserid) return false
        if (createDate != other.createDate) return false
        if (isDel != other.isDel) return false
        if (tenantId != other.tenantId) return false
        if (companyId != other.companyId) return false
        if (labelType != other.labelType) return false
        if (isVisible != other.isVisible) return false
        // Same boxed comparison for the Double score.
        if ((score as Any?) != other.score) return false
        if (canBeScored != other.canBeScored) return false
        if (isLaud != other.isLaud) return false
        if (automationState != other.automationState) return false
        if (chargeUser != other.chargeUser) return false
        if (fatherObjectivesAssociationList != other.fatherObjectivesAssociationList) return false
        if (childObjectivesAssociationList != other.childObjectivesAssociationList) return false
        if (objectivesPower != other.objectivesPower) return false
        if (keyresultsList != other.keyresultsList) return false
        if (objectivesLookRecordingDto != other.objectivesLookRecordingDto) return false
        if (objectivesRuleMatchDto != other.objectivesRuleMatchDto) return false
        if (ignoreObjectivesRuleMatchDtoList != other.ignoreObjectivesRuleMatchDtoList) return false
        if (fatherObjectivesAssociationObjectivesList != other.fatherObjectivesAssociationObjectivesList) return false
        if (childObjectivesAssociationObjectivesList != other.childObjectivesAssociationObjectivesList) return false
        if (objectivesSharedUserList != other.objectivesSharedUserList) return false
        if (objectivesCollaboratorList != other.objectivesCollaboratorList) return false

        return true
    }

    // Folds each constructor property into a running total with the usual multiply-by-31 step,
    // using 0 for nulls; Int overflow simply wraps. Non-null Ints such as childCount are added
    // directly, since an Int's hash is its own value: from result = r, childCount = 3 gives 31 * r
    // + 3.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + cycleId.hashCode()
        result = 31 * result + cycleInfoId.hashCode()
        result = 31 * result + (cycleInfoDto?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + contentSearch.hashCode()
        result = 31 * result + chargeUserId.hashCode()
        // Float.hashCode follows the float's bit pattern, consistent with the boxed equals check
        // on progressRete.
        result = 31 * result + (progressRete?.hashCode() ?: 0)
        result = 31 * result + (dynamicCount?.hashCode() ?: 0)
        result = 31 * result + (commentCount?.hashCode() ?: 0)
        result = 31 * result + commentUserId.hashCode()
        result = 31 * result + (commentUserAvatar?.hashCode() ?: 0)
        result = 31 * result + (laudCount?.hashCode() ?: 0)
        result = 31 * result + childCount
        result = 31 * result + (laudUserAvatar?.hashCode() ?: 0)
        result = 31 * result + (laudUserId?.hashCode() ?: 0)
        result = 31 * result + (sunObjCount?.hashCode() ?: 0)
        result = 31 * result + (keyCount?.hashCode() ?: 0)
        result = 31 * result + (progressCount?.hashCode() ?: 0)
        result = 31 * result + (processState?.hashCode() ?: 0)
        result = 31 * result + (objectivesProcessDataDto?.hashCode() ?: 0)
        result = 31 * result + (taskCount?.hashCode() ?: 0)
        result = 31 * result + resourceCount
        result = 31 * result + (taskFinishCount?.hashCode() ?: 0)
        result = 31 * result + confidence
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (careState?.hashCode() ?: 0)
        result = 31 * result + userName.hashCode()
        result = 31 * result + userAvatar.hashCode()
        result = 31 * result + createUserid.hashCode()
        result = 31 * result + updateUserid.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + (isDel?.hashCode() ?: 0)
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + labelType
        result = 31 * result + (isVisible?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (canBeScored?.hashCode() ?: 0)
        result = 31 * result + (isLaud?.hashCode() ?: 0)
        result = 31 * result + (automationState?.hashCode() ?: 0)
        result = 31 * result + (chargeUser?.hashCode() ?: 0)
        result = 31 * result + (fatherObjectivesAssociationList?.hashCode() ?: 0)
        result = 31 * result + (childObjectivesAssociationList?.hashCode() ?: 0)
        result = 31 * result + (objectivesPower?.hashCode() ?: 0)
        result = 31 * result + keyresultsList.hashCode()
        result = 31 * result + (objectivesLookRecordingDto?.hashCode() ?: 0)
        result = 31 * result + (objectivesRuleMatchDto?.hashCode() ?: 0)
        result = 31 * result + (ignoreObjectivesRuleMatchDtoList?.hashCode() ?: 0)
        result = 31 * result + fatherObjectivesAssociationObjectivesList.hashCode()
        result = 31 * result + childObjectivesAssociationObjectivesList.hashCode()
        result = 31 * result + objectivesSharedUserList.hashCode()
        result = 31 * result + objectivesCollaboratorList.hashCode()
        return result
    }

    // Prints constructor properties only, so body state such as itemOpenState never appears.
    // Nested objectives print through their own toString, so deep trees give long strings.
    override fun toString(): String {
        return "TargetPojo(id=$id, cycleId=$cycleId, cycleInfoId=$cycleInfoId, cycleInfoDto=$cycleInfoDto, content=$content, contentSearch=$contentSearch, chargeUserId=$chargeUserId, progressRete=$progressRete, dynamicCount=$dynamicCount, commentCount=$commentCount, commentUserId=$commentUserId, commentUserAvatar=$commentUserAvatar, laudCount=$laudCount, childCount=$childCount, laudUserAvatar=$laudUserAvatar, laudUserId=$laudUserId, sunObjCount=$sunObjCount, keyCount=$keyCount, progressCount=$progressCount, processState=$processState, objectivesProcessDataDto=$objectivesProcessDataDto, taskCount=$taskCount, resourceCount=$resourceCount, taskFinishCount=$taskFinishCount, confidence=$confidence, status=$status, careState=$careState, userName=$userName, userAvatar=$userAvatar, createUserid=$createUserid, updateUserid=$updateUserid, createDate=$createDate, isDel=$isDel, tenantId=$tenantId, companyId=$companyId, labelType=$labelType, isVisible=$isVisible, score=$score, canBeScored=$canBeScored, isLaud=$isLaud, automationState=$automationState, chargeUser=$chargeUser, fatherObjectivesAssociationList=$fatherObjectivesAssociationList, childObjectivesAssociationList=$childObjectivesAssociationList, objectivesPower=$objectivesPower, keyresultsList=$keyresultsList, objectivesLookRecordingDto=$objectivesLookRecordingDto, objectivesRuleMatchDto=$objectivesRuleMatchDto, ignoreObjectivesRuleMatchDtoList=$ignoreObjectivesRuleMatchDtoList, fatherObjectivesAssociationObjectivesList=$fatherObjectivesAssociationObjectivesList, childObjectivesAssociationObjectivesList=$childObjectivesAssociationObjectivesList, objectivesSharedUserList=$objectivesSharedUserList, objectivesCollaboratorList=$objectivesCollaboratorList)"
    }
}
