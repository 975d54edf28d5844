/*
 * Carries a nullable power, a user id and user info between Android components as a Parcel;
 * writeToParcel and createFromParcel must keep the same field order: power flag, power, userId,
 * userInfo.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExaminePowerDto(
    val power: Int? = null,
    val userId: String? = null,
    val userInfo: UserInfo? = null
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether power is present
        if (power == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(power)
        }
        parcel.writeString(userId)
        // Written through Java serialization, so a null userInfo reads back as null.
        parcel.writeSerializable(userInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExaminePowerDto> {
        override fun createFromParcel(parcel: Parcel): ExaminePowerDto {
            // Reads in write order: a 0 flag gives null power with no int consumed; flag 1 then 7
            // gives power 7.
            return ExaminePowerDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as UserInfo?
            )
        }

        override fun newArray(size: Int): Array<ExaminePowerDto?> {
            return arrayOfNulls(size)
        }
    }

}
