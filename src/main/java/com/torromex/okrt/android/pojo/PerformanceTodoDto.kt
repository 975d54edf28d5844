/*
 * Carries one performance to-do record between Android components by flattening it into a Parcel
 * and rebuilding it. writeToParcel emits the fields in declaration order, and the secondary
 * constructor reads them back in that same order, so the two must stay in lockstep. Nullable Ints
 * and the two nested Parcelable objects are each preceded by a presence int. Strings rely on
 * Parcel's own null handling, and userDto travels through Java serialization. CREATOR is the entry
 * point the framework calls to rebuild instances.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * All fields default to null except currentProcessStep, which defaults to 0 and is therefore
 * parceled without a presence flag.
 */
data class PerformanceTodoDto(
    val businessId: String? = null,  //业务ID
    val businessModuleType: Int? = null,   //业务模块类型
    val businessType: Int? = null,   //业务类型
    val createDate: String? = null,  //创建时间
    val currentProcessStep: Int = 0,  //当前进行到的流程步骤
    val examineId: String? = null,   //流程模板ID
    val examineName: String? = null,   //模板名称
    val operatorId: String? = null,   //操作人ID
    val performanceId: String? = null,  //审批流ID
    val performanceProcessId: String? = null,  //政绩审批流步骤ID
    val performanceProcessStatus: Int? = null,  //政绩审批流步骤进度状态
    val performanceTodoId: String? = null,   //政绩待办ID
    val status: Int? = null,   //代办状态
    val userDto: UserInfo? = null,
    val examineDto: ExamineDto? = null,
    val performanceProcessDto: PerformanceProcessDto? = null,   //政绩审批流步骤详情
    val score: String? = null,
    val gradeScoreName: String? = null
) :Parcelable {
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as UserInfo?,
        if (parcel.readInt() == 0) null else ExamineDto.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) PerformanceProcessDto.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Any field added, removed or reordered here must change the parcel constructor the same way,
     * or every later read takes the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessId)
        // For businessModuleType = 3 this writes 1 then 3. For null it writes only 0, and the
        // reader then skips the second readInt.
        if (businessModuleType == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(businessModuleType)
        }
        if (businessType == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(businessType)
        }
        parcel.writeString(createDate)
        parcel.writeInt(currentProcessStep)
        parcel.writeString(examineId)
        parcel.writeString(examineName)
        parcel.writeString(operatorId)
        parcel.writeString(performanceId)
        parcel.writeString(performanceProcessId)
        if (performanceProcessStatus == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(performanceProcessStatus)
        }
        parcel.writeString(performanceTodoId)
        if (status == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // The cast needs UserInfo to be Serializable at runtime, and the reader restores it with
        // readSerializable.
        parcel.writeSerializable(userDto as Serializable?)
        if (examineDto == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // The nested object writes its fields inline in this parcel, and the reader passes the
            // same parcel to ExamineDto.CREATOR at this position.
            examineDto.writeToParcel(parcel, flags)
        }
        if (performanceProcessDto == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            performanceProcessDto.writeToParcel(parcel, flags)
        }
        parcel.writeString(score)
        parcel.writeString(gradeScoreName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PerformanceTodoDto> {
        override fun createFromParcel(parcel: Parcel): PerformanceTodoDto {
            return PerformanceTodoDto(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<PerformanceTodoDto?> {
            return arrayOfNulls(size)
        }
    }

}
