/*
 * Holds one assessment's settings, nested permission, process and grade lists, and moves them
 * between Android components through a Parcel. writeToParcel writes every field in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order by position. Non-null
 * Ints are written bare, nullable Ints as a 0/1 presence flag followed by the value, Strings
 * directly, and lists as a flag, a size and the elements. The nested list elements are written and
 * read by their own types, so both sides must agree on their layout too.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel passes its reads positionally to this constructor, so reordering parameters
 * changes which value lands in which field.
 */
data class ExamineDto(
    //自动提交天数
    val automaticDay: Int = 0,
    //自动提交方式
    val automaticType: Int? = null,
    //考核周期类型
    val cycleType: Int? = null,
    //考核周期年份
    val cycleYear: String?=null,
    //考核结束时间
    val endDate: String?=null,
    //计分考核考核实体ID
    val examineId: String?=null,
    //计分考核权限
    val examinePowerDtoList: List<ExaminePowerDto>?=null,
    //父级ID
    val examineFatherId: String?=null,
    //多人考核权限
    val examinePower: Int?=null,
    //计分考核过程
    val examineProcessDtoList:List<ExamineProcessDto>?=null,
    //考核说明
    val explain: String?=null,
    //考核名称
    val name: String?=null,
    //是否开启自动扣分功能
    val offAutomatic: Int?=null,
    //开始时间
    val startDate: String?=null,
    //考核状态
    val status: Int?=null,
    //计分方式
    val scoreWay: Int?=null,
    //达标率文本左
    val scoreLimitStart:String?=null,
    //达标率文本右
    val scoreLimitEnd:String?=null,
    //总人数
    val userNum: Int?=null,
    //考核分档
    val gradeScoreDtoList:List<GradeScoreDto>?=null,
    // 考核分档文本左
    val gradeScoreStart:String?=null,
    //考核分档文本右
    val gradeScoreEnd:String?=null,
    //考核分档类型
    val gradeDtoType: Int?=null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // automaticDay is non-nullable, so it has no presence flag and the reader takes it with a
        // plain readInt.
        parcel.writeInt(automaticDay)
        // For example, null writes [0] and 3 writes [1, 3], so the reader consumes one int for
        // null and two otherwise.
        if (automaticType == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(automaticType)
        }
        if (cycleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cycleType)
        }
        // writeString accepts null and readString returns it, so Strings need no flag of their
        // own.
        parcel.writeString(cycleYear)
        parcel.writeString(endDate)
        parcel.writeString(examineId)
        // A two-element list writes 1, 2, then both elements, while an empty list writes 1, 0 and
        // reads back as an empty list rather than null.
        if (examinePowerDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(examinePowerDtoList.size)
            for (dto in examinePowerDtoList) {
                // The element is written with the parent's flags and no marker of its own, and
                // reading it back relies on ExaminePowerDto.CREATOR consuming exactly what this
                // call wrote.
                dto.writeToParcel(parcel, flags)
            }
        }
        // This sits between the two lists because examineFatherId follows examinePowerDtoList in
        // the constructor.
        parcel.writeString(examineFatherId)
        if (examinePower == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(examinePower)
        }
        if (examineProcessDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(examineProcessDtoList.size)
            for (dto in examineProcessDtoList) {
                dto.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(explain)
        parcel.writeString(name)
        if (offAutomatic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offAutomatic)
        }
        parcel.writeString(startDate)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (scoreWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreWay)
        }
        parcel.writeString(scoreLimitStart)
        parcel.writeString(scoreLimitEnd)
        if (userNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userNum)
        }
        if (gradeScoreDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gradeScoreDtoList.size)
            for (dto in gradeScoreDtoList) {
                dto.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(gradeScoreStart)
        parcel.writeString(gradeScoreEnd)
        // A field added here must be written and read at the same position in both methods, or
        // every later read shifts.
        if (gradeDtoType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gradeDtoType)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExamineDto> {
        // Lists are written as a null flag, the size, then each element without a per-element flag
        override fun createFromParcel(parcel: Parcel): ExamineDto {
            // Kotlin evaluates these arguments left to right, so each flag read is immediately
            // followed by the value it guards.
            return ExamineDto(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a flag of 1, matching the writer, which omits it
                    // for null lists.
                    val size = parcel.readInt()
                    val list = ArrayList<ExaminePowerDto>(size)
                    // repeat with a size of 0 adds nothing, giving an empty list.
                    repeat(size) { list.add(ExaminePowerDto.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ExamineProcessDto>(size)
                    repeat(size) { list.add(ExamineProcessDto.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<GradeScoreDto>(size)
                    repeat(size) { list.add(GradeScoreDto.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels ExamineDto arrays.
         */
        override fun newArray(size: Int): Array<ExamineDto?> {
            return arrayOfNulls(size)
        }
    }


}
