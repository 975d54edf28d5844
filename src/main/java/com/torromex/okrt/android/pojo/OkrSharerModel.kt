/*
 * Carries a sharer's record for an objective within a cycle so Android can pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed order and puts a 0/1
 * presence flag before each nullable number or nested object. createFromParcel reads them back in
 * exactly that order, so the two methods must always be changed together.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class OkrSharerModel(
    var id: String? = "",
    var cycleInfoId: String? = "",
    var objId: String? = "",
    var userId: String? = "",
    var userType: Int? = 0,
    var user: User? = null,
    var keyProgressCount: Int? = 0,
    var objProgressRete: Double? = 0.0,
    var createDate: String? = "",
    var updateDate: String? = "",
    var task: SharerTask? = null,
    var king: Int = 0
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cycleInfoId)
        parcel.writeString(objId)
        parcel.writeString(userId)
        // Presence flag: 0 means null and no value follows, while 1 means the value comes next;
        // for example, a userType of 5 writes 1 and then 5.
        if( userType  == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(userType!!)
        }
        if (user == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested user writes its own fields inline, so its reader must consume exactly
            // what it writes, or every later field would be read from the wrong position.
            user!!.writeToParcel(parcel,flags)
        }
        if(keyProgressCount == null ){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(keyProgressCount!!)
        }
        if(objProgressRete  == null ){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(objProgressRete!!)
        }
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        if (task == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            task!!.writeToParcel(parcel,flags)
        }
        // king is non-null, so it is written without a presence flag.
        parcel.writeInt(king)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OkrSharerModel> {
        override fun createFromParcel(parcel: Parcel): OkrSharerModel {
            // Kotlin evaluates these arguments left to right, so each read lines up with its
            // matching write, and a flag of 0 skips reading any value.
            return OkrSharerModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)  null else parcel.readInt(),
                if (parcel.readInt() == 0)  null else  User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)  null else parcel.readInt(),
                if (parcel.readInt() == 0)  null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)  null else  SharerTask.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OkrSharerModel?> {
            return arrayOfNulls(size)
        }
    }


}
