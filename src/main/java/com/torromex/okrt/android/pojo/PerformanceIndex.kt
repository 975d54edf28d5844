/*
 * Holds one performance indicator row with its template fields and scorer entries, and answers
 * what the screens ask of it: a display name, which fields still need entry, whether self or
 * member scoring is done, and the effective weight. Field values are edited in place through
 * setFiledValue, which also stamps an operation type on the field. For weight fields matched by
 * name, setFiledValue also copies the number into weight, which weightValue falls back to.
 * objValue is parsed with Gson on every access to pull out a linked id. Parcel support is
 * hand-written, and writeToParcel and createFromParcel must handle the same fields in the same
 * order.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import android.text.TextUtils
import com.torromex.okrt.android.application.MyApplication
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * createFromParcel passes values positionally, so adding or reordering a property needs matching
 * changes in both writeToParcel and createFromParcel; as a data class, equality also compares the
 * mutable lists and select.
 */
data class PerformanceIndex(
    val templateIndexId: String? = null,//附加 指标/目标id
    val templateIndexGroupId: String? = null,//附加 维度ID
    val name: String? = null,//指标名称
    val type: Int = 0,//     指标(0)/dq(0),目标(1)/dq(1),自定义指标(2)/dq(2),kr(3)/dq(3)
    var weight: Int? = null,//权重 0~100
    val explainIndex: String? = null,//指标说明
    val explainScore: String? = null,//评分说明
    val scoreWay: Int = 0,//评分方式;0不评分，1员工自评+成员点评，2员工自评，3成员点评(目标：0不评分，1独立评分，2上下级联动)
    val templateIndexComputeId: String? = null,//计算方法Id
    val appType: Int = 0,//是否直评指标，应用于数字化，0默认，1直评指标
    val objValue: String? = null,//关联对象值(JSON)
    val fatherIndexId: String? = null,//指标父节点Id(绩效指标穿透父绩效指标Id)
    val sort: String? = null,//排序
    var templateDimensionIndexType: Int? = null,//直评是否通检 审批 绩效 默认不需要 -1 不通检 0通检
    val templateIndexComputeName: String? = null,//计算公式
    val templateIndexGroupDto: TemplateIndexGroupDto? = null,
    var templateFieldList: List<PerformanceField>? = null,//字段值，有则回显，否则显示空 （指标名称 TypeIdentifying 0，权重 TypeIdentifying 1,目标名称 TypeIdentifying 2，目标量化 TypeIdentifying 3）

    var performanceProcessScoreUserInfoDtoList: List<PerformanceProcessScoreUserInfoDto>? = null,//评分人列表
    val performanceProcessScoreUserInfoDto: PerformanceProcessScoreUserInfoDto? = null,//评分

    var templateIndexOperationType: Int = 0,  //（0 没改变， 1 修改， 2新添加， 3 删除）
    var okrContent: String? = null,
    var select:Boolean =false,
    var assignType: Int? = null,//同步方式，3：同步kr
    var keyResultsId: String? = null,//同步的kr id

    ) :Parcelable{
    // With an empty name the label uses the 1-based position: position 0 with type 3 gives "KR1",
    // and any other type gives "目标1".
    fun getOkrName(position: Int): String? {
        return if (!name.isNullOrEmpty()) {
            name.toString()
        } else if (type == 3) {
            "KR" + (position + 1)
        } else {
            "目标" + (position + 1)
        }
    }

    /**
     * 获取录入字段值可修改 、不可被选中的字段集合
     *  powerEdit 1(可录入，可修改，必填项) && CompleteValueEnter == 1
     */
    fun getEnterFiledList(): List<PerformanceField>? {
        // Returns null when templateFieldList is null but an empty list when nothing matches, so
        // callers can get two different empty results.
        return templateFieldList?.filter { it.powerEdit == 1 && it.completeValueEnter == 1 }
    }

    /**
     * 获取录入字段值可修改、可以导入录入的字段集合
     */
    fun getEnterFiledShowList(): List<PerformanceField>? {
        // Wider than getEnterFiledList because powerEdit is not checked; isEntered relies on this
        // list.
        return templateFieldList?.filter { it.completeValueEnter == 1 }
    }

    /**
     * 获取可编辑的第一个找不到值字段
     */
    fun getEditFiled(examineProcessFieldEnterInfoDtoList: List<PerformanceField>? = null): PerformanceField? {
        // Picks the first field that is editable, is not an entry field, has an empty value, and
        // has no counterpart in the given list, matched by equal templateFieldId or by that
        // entry's fatherTemplateFieldId; with the default null list the inner lookup is null, so
        // only the first three conditions decide.
        return templateFieldList?.firstOrNull {
            it.powerEdit == 1 && it.completeValueEnter != 1 && TextUtils.isEmpty(it.value) &&
                    examineProcessFieldEnterInfoDtoList?.firstOrNull { field ->
                        field.templateFieldId == it.templateFieldId || field.fatherTemplateFieldId == it.templateFieldId
                    } == null
        }
    }

    /**
     * 是否完全输入
     * @see #getEnterFiledShowList()
     */
    val isEntered: Boolean
        get() {
            val filterList = getEnterFiledShowList()
            // An indicator with no field list, or with no entry fields, counts as fully entered.
            if (filterList.isNullOrEmpty()) {
                return true
            }
            // A single empty value among the entry fields makes the result false.
            return filterList.none { TextUtils.isEmpty(it.value) }
        }

    /**
     * 员工自评是否完成评分,评语
     */
    fun isScoredEmployeeSelf(): Boolean {
        // Without the single score entry, any list entry with userType 0 counts as done, without
        // checking its score or comment.
        if (performanceProcessScoreUserInfoDto == null) {
            return performanceProcessScoreUserInfoDtoList?.any { it.userType == 0 } ?: false
        }
        // A score is needed only when offScore is 1; if neither offScore nor offComment is 1, the
        // entry counts as done even with an empty score and comment.
        if (performanceProcessScoreUserInfoDto.offScore ==1 && TextUtils.isEmpty(
                performanceProcessScoreUserInfoDto.score
            )
        ) {
            return false
        }
        if (performanceProcessScoreUserInfoDto.offComment ==1 && TextUtils.isEmpty(
                performanceProcessScoreUserInfoDto.comment
            )
        ) {
            return false
        }
        return true
    }

    /**
     * 上级评分是否完成评分,评语
     */
    fun isScoredMemberRating(): Boolean {
        if (performanceProcessScoreUserInfoDto == null) {
            // The list fallback counts only userType 1 entries whose non-empty judgesId equals the
            // signed-in user's id from MyApplication, so entries left by other judges do not
            // count.
            return performanceProcessScoreUserInfoDtoList?.any {
                it.userType == 1 && !TextUtils.isEmpty(it.judgesId) && it.judgesId == MyApplication.getInstance().userPojo?.userInfo?.id
            } ?: false
        }
        // These are the same checks as for self-evaluation; the single entry's userType and judge
        // are not examined here.
        if (performanceProcessScoreUserInfoDto.offScore==1 && TextUtils.isEmpty(
                performanceProcessScoreUserInfoDto.score
            )
        ) {
            return false
        }
        if (performanceProcessScoreUserInfoDto.offComment==1 && TextUtils.isEmpty(
                performanceProcessScoreUserInfoDto.comment
            )
        ) {
            return false
        }
        return true
    }

    /**
     * 评分是否需要评分、评语
     */
    fun isNeedScoreOrComment(): Boolean {
        // Returns false when the single entry is null, even if the list holds entries that need
        // scoring.
        return performanceProcessScoreUserInfoDto?.offScore ==1 || performanceProcessScoreUserInfoDto?.offComment ==1
    }

    /**
     * 获取字段是弹框选取的单位字段
     */
    fun getUnitFiled(): PerformanceField? {
        // Only the first field with typeIdentifying 4 is returned; later ones are ignored.
        return templateFieldList?.firstOrNull { it.typeIdentifying == 4 }
    }

    fun getWeightFiled(): PerformanceField? {
        // The weight field and the weight property are linked only through setFiledValue's by-name
        // path and through weightValue.
        return templateFieldList?.firstOrNull { it.typeIdentifying == 1 }
    }

    val weightValue: Int
        get() {
            val weightFiled = getWeightFiled()
            // A non-empty field value wins even when it is not an int: field "30" with weight 50
            // gives 30, field "12.5" gives 0, and an empty field with weight 50 gives 50.
            return if (!TextUtils.isEmpty(weightFiled?.value)) {
                weightFiled?.value?.toIntOrNull() ?: 0
            } else {
                weight ?: 0
            }
        }

    fun getField(templateFieldId: String?): PerformanceField? {
        // A null id matches the first field whose templateFieldId is also null.
        return templateFieldList?.firstOrNull { it.templateFieldId == templateFieldId }
    }

    /**
     * 设置字段值
     */
    fun setFiledValue(templateFieldId: String?, value: String?, name: String? = null) {
        // Without an id the field is found by name, so a null name matches the first field with a
        // null name.
        if (templateFieldId.isNullOrEmpty()) {
            templateFieldList?.firstOrNull { it.name == name }?.let { field ->
                field.value = value
                field.templateFieldOperationType= 2
                if (field.typeIdentifying == 1) {
                    // A non-integer value sets weight to null, so weightValue then reads the field
                    // text instead and yields 0.
                    weight = value?.toIntOrNull()
                }
            }
        } else {
            getField(templateFieldId)?.let { field ->
                field.value = value
                // With an id, the operation type is 1 when the field already has a
                // templateFieldValuesId and 2 otherwise; weight is not synced on this path.
                field.templateFieldOperationType= if(field.templateFieldValuesId.isNullOrEmpty()) 2 else 1
            }
        }
    }

    val okrObjValueModel: TargetPojo?
        get() = try {
            // Parsed anew on each read with no caching; a null objValue gives null from Gson, and
            // malformed JSON is caught and also gives null.
            Gson().fromJson(objValue, TargetPojo::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

    /**
     * 联动的okr目标Id
     */
    fun getOkrObjValue(): String? {
        val targetPojo = okrObjValueModel
        // When objValue does not parse as an object, such as a bare id string, the raw text is
        // returned.
        return if (targetPojo == null) objValue else targetPojo.id
    }

    /**
     * 联动的OKR KR目标Id
     */
    fun getKrObjValue(): String? {
        try {
            // Parsed as SynchronizeKr rather than TargetPojo; a parsed object with a null id
            // returns null instead of falling back to objValue.
            val synchronizeKr:SynchronizeKr? = Gson().fromJson(objValue, SynchronizeKr::class.java)
            if (synchronizeKr != null) {
                return synchronizeKr.id
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return objValue
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(templateIndexId)
        dest.writeString(templateIndexGroupId)
        dest.writeString(name)
        dest.writeInt(type)
        // A nullable Int is written as flag 0, or as flag 1 followed by the value;
        // createFromParcel reads the flag first, then the value.
        if(weight == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(weight?:0)
        }
        dest.writeString(explainIndex)
        dest.writeString(explainScore)
        dest.writeInt(scoreWay)
        dest.writeString(templateIndexComputeId)
        dest.writeInt(appType)
        dest.writeString(objValue)
        dest.writeString(fatherIndexId)
        dest.writeString(sort)
        if (templateDimensionIndexType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(templateDimensionIndexType?:0)
        }
        dest.writeString(templateIndexComputeName)
        if(templateIndexGroupDto == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The nested object is written inline and read back through parcelableCreator, so its
            // own write and read must agree on layout.
            templateIndexGroupDto.writeToParcel(dest,flags)
        }
        if(templateFieldList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The list layout is a presence flag, the size, then each element; an empty list
            // writes flag 1 and size 0 and comes back as an empty ArrayList, not null.
            dest.writeInt(templateFieldList?.size?:0)
            templateFieldList?.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        if(performanceProcessScoreUserInfoDtoList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(performanceProcessScoreUserInfoDtoList?.size?:0)
            performanceProcessScoreUserInfoDtoList?.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        if(performanceProcessScoreUserInfoDto == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            performanceProcessScoreUserInfoDto.writeToParcel(dest,flags)
        }
        dest.writeInt(templateIndexOperationType)

        dest.writeString(okrContent)
        // The Boolean is stored as 1 or 0 and read back as != 0.
        dest.writeInt(if(select) 1 else 0)
        if(assignType == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(assignType?:0)
        }
        // A new property must be appended here and read at the same position in createFromParcel.
        dest.writeString(keyResultsId)

    }

    companion object CREATOR : Parcelable.Creator<PerformanceIndex> {
        override fun createFromParcel(parcel: Parcel): PerformanceIndex {
            // Kotlin evaluates arguments left to right, so each readInt flag is consumed before
            // its value and the reads follow the written order exactly; one missing or extra read
            // shifts every later field.
            return PerformanceIndex(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if(parcel.readInt() ==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() ==0) null else  parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcelableCreator<TemplateIndexGroupDto>().createFromParcel(parcel),
                if(parcel.readInt()==0) null else ArrayList<PerformanceField>().apply {
                    // t is the element count written after the presence flag, and each element is
                    // rebuilt by its own CREATOR, which must consume exactly what that element's
                    // writeToParcel wrote.
                    val t = parcel.readInt()
                    for (i in 0 until t){
                        add(PerformanceField.CREATOR.createFromParcel(parcel))
                    }
                },

                if(parcel.readInt()==0) null else ArrayList<PerformanceProcessScoreUserInfoDto>().apply {
                    val t = parcel.readInt()
                    for (i in 0 until t){
                        add(PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(parcel))
                    }
                },
                if(parcel.readInt()==0) null else PerformanceProcessScoreUserInfoDto.CREATOR.createFromParcel(parcel),

                parcel.readInt(),

                parcel.readString(),
                parcel.readInt() != 0,
                if(parcel.readInt() ==0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PerformanceIndex?> {
            return arrayOfNulls(size)
        }
    }
}
