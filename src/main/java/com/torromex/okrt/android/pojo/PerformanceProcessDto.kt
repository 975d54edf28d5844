/*
 * Carries one performance process record between Android components by flattening its fields into
 * a Parcel and rebuilding them in the same order. writeToParcel emits every field in declaration
 * order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in
 * exactly that order. Adding, removing or reordering a field therefore requires changing both
 * sides together.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class PerformanceProcessDto(
    val examineId: String? = null,
    val examineProcessStep: Int? = null,
    val examineProcessStepNum: Int? = null,
    val examineTemplateId: String? = null,
    val gradeScoreName: String? = null,
    val operatorId: String? = null,
    val operatorUser: UserInfo? = null,
    val performanceId: String? = null,
    val performanceProcessId: String? = null,
    val score: String? = null,
    val status: Int? = null,
    val templateId: String? = null,
    val userId: String? = null,
    val weight: String? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel step for step; for each nullable Int a leading flag of 0
     * means null and no value follows, so status written as null yields 0 and is read back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel
            .readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel
            .readString(),
        parcel
            .readString(),
        parcel
            .readString(),
        parcel
            .readSerializable() as UserInfo?,
        parcel
            .readString(),
        parcel
            .readString(),
        parcel
            .readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel
            .readString(),
        parcel
            .readString(),
        parcel
            .readString()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(examineId)
        // Nullable Int is encoded as a presence flag then the value: null writes only 0, while 3
        // writes 1 then 3.
        if (examineProcessStep == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel
                .writeInt(examineProcessStep)
        }
        if (examineProcessStepNum == null) parcel.writeInt(
            0
        ) else {
            parcel.writeInt(1)
            parcel
                .writeInt(examineProcessStepNum)
        }
        parcel.writeString(examineTemplateId)
        parcel.writeString(gradeScoreName)
        parcel.writeString(operatorId)
        // Stored through Java serialization and cast back on read, so the UserInfo object must be
        // Serializable.
        parcel.writeSerializable(operatorUser)
        parcel.writeString(performanceId)
        parcel.writeString(performanceProcessId)
        parcel.writeString(score)
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel
                .writeInt(status)
        }
        parcel.writeString(templateId)
        parcel.writeString(userId)
        parcel.writeString(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this name is
     * required.
     */
    companion object CREATOR : Parcelable.Creator<PerformanceProcessDto> {
        override fun createFromParcel(parcel: Parcel): PerformanceProcessDto {
            return PerformanceProcessDto(
                parcel
            )
        }

        override fun newArray(size: Int): Array<PerformanceProcessDto?> {
            return arrayOfNulls(size)
        }
    }
}
