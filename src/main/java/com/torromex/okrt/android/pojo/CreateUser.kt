/*
 * Parcelable user whose avatar, id and name are written and read as three strings in that fixed
 * order.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class CreateUser(
        var avatar: String? = "",
        var id: String? = "",
        var name: String? = ""
) : Parcelable {

    /**
     * This order must match the constructor argument order in createFromParcel, or the values
     * swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find the creator that rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreateUser> {
        override fun createFromParcel(parcel: Parcel): CreateUser {
            return CreateUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateUser?> {
            return arrayOfNulls(size)
        }
    }
}
