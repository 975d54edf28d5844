/*
 * Holds one performance grade entry, with every field nullable, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order. The two methods therefore must
 * change together. The Int field needs a presence flag ahead of its value, so the wire layout
 * mixes strings and ints in a fixed sequence.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class PerformanceGradeDto(
        var comment: String? = null,
        val examineId: String? = null,
        val gradeFrom: String? = null,
        var gradeTo: String? = null,
        val performanceDimensionId: String? = null,
        val performanceGradeId: String? = null,
        val performanceId: String? = null,
        val performanceIndexId: String? = null,
        val performanceProcessId: String? = null,
        val scoreFrom: String? = null,
        var scoreTo: String? = null,
        val templateDimensionId: String? = null,
        val templateId: String? = null,
        val templateIndexId: String? = null,
        val type: Int? = null,
        val userId: String? = null
) : Parcelable {

    /**
     * The order of these writes is the wire format. Adding, removing or reordering a field here
     * without mirroring it in createFromParcel makes every later field read a shifted value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(examineId)
        parcel.writeString(gradeFrom)
        parcel.writeString(gradeTo)
        parcel.writeString(performanceDimensionId)
        parcel.writeString(performanceGradeId)
        parcel.writeString(performanceId)
        parcel.writeString(performanceIndexId)
        parcel.writeString(performanceProcessId)
        parcel.writeString(scoreFrom)
        parcel.writeString(scoreTo)
        parcel.writeString(templateDimensionId)
        parcel.writeString(templateId)
        parcel.writeString(templateIndexId)
        // Nullable type: a presence flag (0 = null, 1 = present) followed by the value
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, type = 3 writes 1 then 3, while null writes only 0.
            parcel.writeInt(type)
        }
        // userId comes after the type block, so it must be read after the flag and optional value.
        parcel.writeString(userId)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceGradeDto> {
        override fun createFromParcel(parcel: Parcel): PerformanceGradeDto {
            // The arguments are positional in constructor order. The type read consumes one int
            // when the flag is 0 and two ints otherwise, so flag 1 followed by 3 yields type = 3.
            return PerformanceGradeDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        /**
         * Parcel uses this to create typed arrays; each slot starts as null.
         */
        override fun newArray(size: Int): Array<PerformanceGradeDto?> {
            return arrayOfNulls(size)
        }
    }
}
