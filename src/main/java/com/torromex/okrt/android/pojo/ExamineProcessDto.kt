/*
 * Carries examine process data between Android components as a Parcel: two strings, then two
 * nullable step values. createFromParcel must read the fields in the exact order writeToParcel
 * writes them, or later values shift and decode wrongly.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExamineProcessDto(
    val examineProcessDtoList: String? = null,
    val examineId: String? = null,
    val processStep: Int? = null,
    val processOff: Int? = null,
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examineProcessDtoList)
        parcel.writeString(examineId)

        // Each nullable Int is preceded by a presence flag, 0 for null and 1 for set, so the
        // reader knows whether an int follows.
        if (processStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processStep!!)
        }
        if (processOff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(processOff!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamineProcessDto> {
        override fun createFromParcel(parcel: Parcel): ExamineProcessDto {
            // For processStep null and processOff 3, the ints in the stream are 0, 1, 3, which
            // decode back to null and 3.
            return ExamineProcessDto(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExamineProcessDto?> {
            return arrayOfNulls(size)
        }
    }

}
