/*
 * Holds one score entry (ids, business type, weight, score and creation date) and lets Android
 * pass it between components inside a Parcel. A Parcel stores bare values without names, so
 * writeToParcel and the CREATOR's createFromParcel must handle the fields in exactly the same
 * order. Adding or reordering a field means changing both methods. Only score can be changed after
 * construction.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class PerformanceProcessScoreUserInfoExtendDto(
        val performanceProcessScoreUserInfoExtendId: String? = null,
        val performanceProcessScoreUserInfoId: String? = null,
        val performanceProcessScoreUserId: String? = null,
        val businessType: Int? = null,
        val businessId: String? = null,
        val weight: Int? = null,
        var score: String? = null,
        val createDate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(performanceProcessScoreUserInfoExtendId)
        parcel.writeString(performanceProcessScoreUserInfoId)
        parcel.writeString(performanceProcessScoreUserId)
        // A null business type writes only the 0 flag, while a value of 7 writes two ints, 1 then
        // 7. The reader consumes the second int only when the flag is nonzero.
        if (businessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessType)
        }
        parcel.writeString(businessId)
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        parcel.writeString(score)
        parcel.writeString(createDate)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceProcessScoreUserInfoExtendDto> = object : Parcelable.Creator<PerformanceProcessScoreUserInfoExtendDto> {
            override fun createFromParcel(parcel: Parcel): PerformanceProcessScoreUserInfoExtendDto {
                // Nullable ints are stored as a presence flag followed by the value
                return PerformanceProcessScoreUserInfoExtendDto(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            // Gives a null-filled array of the requested size, used when a Parcel holds an array
            // of these objects.
            override fun newArray(size: Int): Array<PerformanceProcessScoreUserInfoExtendDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
