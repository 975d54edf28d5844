/*
 * Holds a person's display fields as six nullable strings and lets Android pass them between
 * components through a Parcel. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back by position into the constructor, so the two orders must stay matched. isAligned
 * is not written, so a rebuilt object always has it set to true.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class ChargeUser(
    var avatar: String? = "",
    var departName: String? = "",
    var jobTitle: String? = "",
    var superiorName: String? = "",

    var id: String? = "",
    var name: String? = ""
) : Parcelable {
    // Not part of the data-class identity (equals/hashCode/copy) and not parcelled.
    var isAligned: Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(departName)
        parcel.writeString(jobTitle)
        parcel.writeString(superiorName)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeUser> {
        override fun createFromParcel(parcel: Parcel): ChargeUser {
            return ChargeUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargeUser?> {
            return arrayOfNulls(size)
        }
    }
}
