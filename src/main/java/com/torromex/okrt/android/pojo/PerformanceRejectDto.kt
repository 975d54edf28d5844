/*
 * Holds one reject record, including the user who created it, and makes it passable through an
 * Android Parcel. writeToParcel and createFromParcel walk the fields in the same order, so
 * changing one side alone shifts every later read. The step number uses a presence flag, and
 * createUser goes through Java serialization rather than Parcelable.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PerformanceRejectDto(
        val context: String? = null,
        val examineId: String? = null,
        val examineProcessStep: Int? = null,
        val performanceId: String? = null,
        val performanceRejectId: String? = null,
        val templateId: String? = null,
        val createUser: UserInfo? = null,
        val createDate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(context)
        parcel.writeString(examineId)
        // A null step writes only 0, while step 3 writes 1 then 3, which the reader turns back
        // into 3.
        if (examineProcessStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(examineProcessStep)
        }
        parcel.writeString(performanceId)
        parcel.writeString(performanceRejectId)
        parcel.writeString(templateId)
        // The creator is written as a Serializable object and comes back on read as a newly
        // deserialized instance cast to UserInfo. Null round-trips as null.
        parcel.writeSerializable(createUser as Serializable?)
        parcel.writeString(createDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceRejectDto> = object : Parcelable.Creator<PerformanceRejectDto> {
            override fun createFromParcel(parcel: Parcel): PerformanceRejectDto {
                // The nullable int is stored as a presence flag followed by the value
                return PerformanceRejectDto(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as UserInfo?,
                        parcel.readString()
                )
            }

            // Null-filled array of the requested size, used for Parcel array reads.
            override fun newArray(size: Int): Array<PerformanceRejectDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
