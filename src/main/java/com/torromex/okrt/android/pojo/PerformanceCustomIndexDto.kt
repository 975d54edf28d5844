/*
 * Carries the link between a performance record, its template dimension and index, and a business
 * item, as a Parcelable that can also embed a full PerformanceInfoModel. Strings are written
 * directly, while the nullable businessType and performanceDto each get a 0/1 presence flag before
 * their data. createFromParcel reads the fields back in the same sequence.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class PerformanceCustomIndexDto(
        val performanceCustomIndexId: String? = null,
        val performanceId: String? = null,
        val templateId: String? = null,
        val templateDimensionId: String? = null,
        val templateIndexId: String? = null,
        val examineId: String? = null,
        val businessType: Int? = null,
        val businessId:String? = null,
        val performanceDto: PerformanceInfoModel? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceCustomIndexDto> = object : Parcelable.Creator<PerformanceCustomIndexDto> {
            override fun createFromParcel(source: Parcel): PerformanceCustomIndexDto {
                // Reads mirror writeToParcel: six strings, the flagged businessType, businessId,
                // then a flag and, if it is 1, the nested model's data decoded by its CREATOR.
                return PerformanceCustomIndexDto(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0 ) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else PerformanceInfoModel.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<PerformanceCustomIndexDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(performanceCustomIndexId)
        out.writeString(performanceId)
        out.writeString(templateId)
        out.writeString(templateDimensionId)
        out.writeString(templateIndexId)
        out.writeString(examineId)
        // For example, a businessType of 3 is written as the ints 1 then 3, while null is written
        // as a single 0.
        if(businessType == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(businessType)
        }
        out.writeString(businessId)
        // The nested model writes its fields inline into this same parcel after a 1 flag. A null
        // model leaves only the 0 flag, so the reader must check the flag before calling
        // PerformanceInfoModel.CREATOR.
        if(performanceDto == null)
            out.writeInt(0)
        else{
            out.writeInt(1)
            performanceDto.writeToParcel(out, flags)
        }

    }

}
