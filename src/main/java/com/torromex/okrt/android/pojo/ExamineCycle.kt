/*
 * Carries one cycle record's optional fields through an Android Parcel or Java serialization.
 * writeToParcel and createFromParcel must handle the fields in the same order, with each nullable
 * Int preceded by a 0/1 presence flag.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ExamineCycle(val createDate: String?=null,
                        val cycleClassify: Int?=null,
                        val cycleId: String?=null,
                        val cycleType: Int?=null,
                        val name: String?=null,
                        val sort: Int?=null):Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createDate)
        // A null Int writes only the flag 0. For example, cycleClassify=5 writes 1 then 5.
        if (cycleClassify==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(cycleClassify.toInt())
        }
        parcel.writeString(cycleId)
        if (cycleType==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(cycleType.toInt())
        }
        parcel.writeString(name)
        if (sort==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(sort.toInt())
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamineCycle> {
        override fun createFromParcel(parcel: Parcel): ExamineCycle {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order.
            // Each flag read decides whether the value is read at all.
            return ExamineCycle(
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt())
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<ExamineCycle?> {
            return arrayOfNulls(size)
        }
    }
}
