/*
 * Carries one cycle's fields across Android parcels with a hand-written Parcelable. writeToParcel
 * writes cycleId, defSelected, endDate, id and name as strings. It writes each nullable Int as a
 * presence flag plus the value, with startDate between orderNum and type. CREATOR rebuilds the
 * object by reading in that same order.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * describe : 周期换model
 */
data class CycleInfo(
    var cycleId: String?,
    var defSelected: String?,
    var endDate: String?,
    var id: String?,
    var name: String?,
    var orderNum: Int?,
    var startDate: String?,
    var type: Int?,
    var canBeScored: Int? = 0
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<CycleInfo> {
        override fun createFromParcel(parcel: Parcel): CycleInfo {
            // Kotlin evaluates these arguments left to right, so the read sequence must mirror
            // writeToParcel exactly; for orderNum=5 it reads flag 1, then 5.
            return CycleInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) { null } else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) { null } else parcel.readInt(),
                if (parcel.readInt()==0) { null } else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CycleInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cycleId)
        parcel.writeString(defSelected)
        parcel.writeString(endDate)
        parcel.writeString(id)
        parcel.writeString(name)
        // A null writes only 0, so createFromParcel skips the second read and yields null.
        if(orderNum == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(orderNum!!)
        }

        parcel.writeString(startDate)
        if(type == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }

        if(canBeScored == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(canBeScored!!)
        }
    }

}
